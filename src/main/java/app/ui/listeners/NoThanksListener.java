/*
 * Dialog handler for the no-thanks choice. It logs, dismisses the dialog and then finishes
 * LandingActivity, whichever button value arrives.
 */
package app.ui.listeners;

import android.util.Log;

import com.zenlenia.photoframes.eid2020.eidmubarakwishes.Activities.LandingActivity;

public class NoThanksListener implements d.a.a.g_2.i_2 {
    public final LandingActivity activity;

    public NoThanksListener(LandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.a.a.g_2 dialog, d.a.a.b_2 which) {
        Log.d("myfilters", "onClick: No thanks button click");
        dialog.dismiss();
        activity.finish();

    }
}
