/*
 * Loads a properties file, prints the connection, thread pool and retry settings read from it, and
 * clears the password. It then links a market order to a one-cancels-other group of a stop and a
 * limit order and prints all of them. Last, it wraps a fixed operation result in a FutureResult
 * and prints its id and value. The password array is fetched before clearPassword, so the printout
 * shows that same array after zeroing.
 */
import com.calravik.connector.PropertiesConfig;
import com.calravik.connector.ThreadPoolConfig;
import com.calravik.connector.order.group.FutureResult;
import com.calravik.connector.order.group.ResultAdapter;
import com.calravik.connector.order.place.LimitOrderValue;
import com.calravik.connector.order.place.MarketOrderValue;
import com.calravik.connector.order.place.OcoGroupValue;
import com.calravik.connector.order.place.StopOrderValue;
import com.calravik.connector.quote.common.CurrencyPair;

import fip.orders.common.result.Result;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Properties;

/**
 * Reads the settings file named by the first argument, builds a market order whose contingent part
 * is an OCO group of a stop and a limit order, and adapts an operation result to a FutureResult.
 */
public class ConnectorExample {

    public static void main(String[] args) throws IOException {
        Properties properties = new Properties();
        // args[0] must name a readable file: with no argument this throws
        // ArrayIndexOutOfBoundsException, and an unreadable file throws IOException out of main.
        try (InputStream in = new FileInputStream(args[0])) {
            properties.load(in);
        }
        PropertiesConfig config = new PropertiesConfig(properties);
        System.out.println("url=" + config.getUrl() + ", login=" + config.getLogin() + ", standby=" + config.isStandby());
        System.out.println("inbound pool: " + pool(config.getInboundThreadPoolConfig()));
        System.out.println("outbound pool: " + pool(config.getOutboundThreadPoolConfig()));
        System.out.println("recoverable executor: tryLimit=" + config.getRecoverableExecutorConfig().getTryLimit()
                + ", retryTimeout=" + config.getRecoverableExecutorConfig().getRetryTimeout());
        char[] password = config.getPassword();
        // clearPassword zeroes the very array getPassword handed out, as PropertiesConfigTest
        // checks, so the next line prints a 0 for each character.
        config.clearPassword();
        System.out.println("password chars after clearPassword: " + Arrays.toString(new String(password).chars().toArray()));

        CurrencyPair eurUsd = CurrencyPair.getInstance("EUR/USD");
        MarketOrderValue market = new MarketOrderValue(1, 100, eurUsd, 1000);
        OcoGroupValue oco = new OcoGroupValue(2);
        // Both legs carry size -1000, the opposite sign to the market order's 1000, with stop rate
        // 1.05 and limit rate 1.15; each setter links its leg to group 2.
        oco.setStopOrder(new StopOrderValue(3, 100, eurUsd, -1000, 1.05));
        oco.setLimitOrder(new LimitOrderValue(4, 100, eurUsd, -1000, 1.15));
        // Making the group the contingent part sets its master order id to 1, the market order's
        // id.
        market.setContingent(oco);
        System.out.println("market order: " + market);
        System.out.println("its contingent part: " + market.getContingentPart());
        System.out.println("stop order: " + oco.getStopOrder());
        System.out.println("limit order: " + oco.getLimitOrder());

        Result<String, Integer, IOException> result = new Result<String, Integer, IOException>() {
            @Override
            public String getCauseCommand() {
                return "place order 1";
            }

            @Override
            public Integer getOperationResult() {
                return 42;
            }
        };
        // The empty braces make an anonymous subclass; getId then yields the cause command "place
        // order 1" and checkedGet yields 42.
        FutureResult<String, Integer, IOException> future = new ResultAdapter<String, Integer, IOException>(result) {};
        System.out.println("result of '" + future.getId() + "': " + future.checkedGet());
    }

    private static String pool(ThreadPoolConfig pool) {
        return "min=" + pool.getMin() + ", max=" + pool.getMax() + ", inc=" + pool.getInc()
                + ", timeout=" + pool.getTimeout() + ", factor=" + pool.getFactor();
    }
}
