/*
 * Immutable set of permissions built by copying the given set, so later changes to the caller's
 * set have no effect. A null argument fails with the given message, and Guava's copyOf also
 * rejects null elements.
 */
package com.calravik.connector.core;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.UnmodifiableIterator;

import java.util.Set;

public class Permissions implements Iterable<Permission> {

    public static final Permission TRADING = new Permission("TRADING");

    private final ImmutableSet<Permission> permissions;

    public Permissions(Set<Permission> permissions) {
        this.permissions = ImmutableSet.copyOf(Preconditions.checkNotNull(permissions, "Argument 'permissions' shouldn't be null"));
    }

    public boolean contains(Permission permission) {
        return permissions.contains(permission);
    }

    @Override
    public UnmodifiableIterator<Permission> iterator() {
        return permissions.iterator();
    }

}
