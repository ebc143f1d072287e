/*
 * Dialog button handler that cancels the dialog first and then passes the LandingActivity to its
 * static openAppSettings, whichever button was pressed.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.zenlenia.photoframes.eid2020.eidmubarakwishes.Activities.LandingActivity;

public class ExitConfirmListener implements DialogInterface.OnClickListener {
    public final LandingActivity activity;

    public ExitConfirmListener(LandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        LandingActivity.openAppSettings(activity);
    }
}
