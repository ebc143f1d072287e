/*
 * Click handler on the landing screen: it calls dismiss on the given dialog, then asks the system
 * to open a store web address in whichever app handles ACTION_VIEW.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenlenia.photoframes.eid2020.eidmubarakwishes.Activities.LandingActivity;

public class PromotionClickListener implements View.OnClickListener {
    public final LandingActivity activity;
    public final d.a.a.g_2 dialog;

    public PromotionClickListener(LandingActivity activity, d.a.a.g_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * The promotion points at the developer's store page.
     */
    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
    }
}
