package com.calravik.connector.core;

/**
 * A permission named by the server, equal to any other of the same name.
 */
public final class Permission {

    private final String name;

    /**
     * name must not be null, since equals and hashCode dereference it.
     */
    public Permission(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares names only, so a Permission built from a plain name matches
        // Permissions.TRADING.
        return obj instanceof Permission && name.equals(((Permission) obj).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
