package app.ui.listeners;

import android.content.Intent;
import android.util.Log;

import com.zenlenia.photoframes.eid2020.eidmubarakwishes.Activities.SelectionActivity;
import com.zenlenia.photoframes.eid2020.eidmubarakwishes.Activities.gallery;

public class SaveAdCallback extends d.j.b.a.a.k {
    public final SaveImageTask saveTask;

    public SaveAdCallback(SaveImageTask saveTask) {
        this.saveTask = saveTask;
    }

    /**
     * When this callback is attached, the save flow reaches the gallery only from here or b.
     */
    @Override
    public void a() {
        // Called when fullscreen content is dismissed.
        Log.d("TAG", "The ad was dismissed.");

        Intent intent = new Intent(saveTask.activity, gallery.class);
        saveTask.activity.startActivity(intent);


    }

    /**
     * Called when fullscreen content failed to show: the ad is dropped and the gallery opens.
     */
    @Override
    public void b(d.j.b.a.a.a_2 adError) {
        SelectionActivity.instance.admobInterstitial = null;
        saveTask.activity.startActivity(new Intent(saveTask.activity, gallery.class));
    }

    /**
     * Clearing the shared field makes the next save find null and open the gallery directly unless
     * a new ad has loaded.
     */
    @Override
    public void c() {
        // Called when fullscreen content is shown.
        SelectionActivity.instance.admobInterstitial = null;
        Log.d("TAG", "The ad was shown.");
    }
}
