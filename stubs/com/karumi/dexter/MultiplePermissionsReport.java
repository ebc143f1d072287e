// Stand-in for Dexter's MultiplePermissionsReport: the outcome of one permission check.
package com.karumi.dexter;

public class MultiplePermissionsReport {
    boolean allGranted = true;
    boolean anyPermanentlyDenied;

    public boolean areAllPermissionsGranted() {
        return allGranted;
    }

    public boolean isAnyPermissionPermanentlyDenied() {
        return anyPermanentlyDenied;
    }
}
