// Stand-in for Dexter: checks each permission with the platform and reports to the listener, showing no dialog.
package com.karumi.dexter;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

public class Dexter {
    private final Activity activity;
    private String[] permissions = new String[0];
    private MultiplePermissionsListener listener;

    private Dexter(Activity activity) {
        this.activity = activity;
    }

    public static Dexter withActivity(Activity activity) {
        return new Dexter(activity);
    }

    public Dexter withPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public Dexter withListener(MultiplePermissionsListener listener) {
        this.listener = listener;
        return this;
    }

    /** The report is always given on the thread that calls check(). */
    public Dexter onSameThread() {
        return this;
    }

    public void check() {
        MultiplePermissionsReport report = new MultiplePermissionsReport();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                report.allGranted = false;
                // Denied with no rationale to show: the user can only grant it in the settings.
                if (!activity.shouldShowRequestPermissionRationale(permission)) {
                    report.anyPermanentlyDenied = true;
                }
            }
        }
        if (listener != null) listener.onPermissionsChecked(report);
    }
}
