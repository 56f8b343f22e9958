/*
 * Checks that Permissions matches permissions by name, takes its own copy of the set it is given,
 * and refuses a null set with NullPointerException.
 */
package com.calravik.connector.core;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PermissionsTest {

    @Test
    public void containsTradingGrantedByName() {
        Set<Permission> granted = new HashSet<>();
        granted.add(new Permission("TRADING"));
        Permissions permissions = new Permissions(granted);
        assertTrue(permissions.contains(Permissions.TRADING));
        assertFalse(permissions.contains(new Permission("REPORTS")));
    }

    /**
     * The set is changed only after construction, so an empty result proves Permissions holds a
     * copy taken in its constructor and not a view of the caller's set.
     */
    @Test
    public void laterChangesToTheCallersSetAreNotSeen() {
        Set<Permission> granted = new HashSet<>();
        Permissions permissions = new Permissions(granted);
        granted.add(Permissions.TRADING);
        assertFalse(permissions.contains(Permissions.TRADING));
        assertFalse(permissions.iterator().hasNext());
    }

    @Test(expected = NullPointerException.class)
    public void nullSetIsRefused() {
        new Permissions(null);
    }
}
