package com.hjq.permissions;

import java.util.List;

// Stand-in for XXPermissions' OnPermission callback (served by no registry here).
public interface OnPermission {
    /** Some or all permissions are granted; all tells whether every one asked for is. */
    void hasPermission(List<String> granted, boolean all);

    /** Some permissions are refused; quick tells whether the system will no longer ask for one of them. */
    void noPermission(List<String> denied, boolean quick);
}
