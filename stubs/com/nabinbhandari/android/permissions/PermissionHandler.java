// Stands in for com.nabinbhandari.android.permissions.PermissionHandler: onGranted() is called once
// every asked permission is granted.
package com.nabinbhandari.android.permissions;

public abstract class PermissionHandler {
    public abstract void onGranted();
}
