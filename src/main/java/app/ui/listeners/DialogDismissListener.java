/*
 * Dialog button handler that cancels the clicked dialog, whichever button was pressed, and does
 * nothing else.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.zenlenia.photoframes.eid2020.eidmubarakwishes.Activities.LandingActivity;

public class DialogDismissListener implements DialogInterface.OnClickListener {
    public final LandingActivity activity;

    public DialogDismissListener(LandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
