package app.fragments;

import android.util.Log;

import d.d.b.p;
import d.d.b.t;

/**
 * Logs the request error. The fragment argument is not kept.
 */
public class CardErrorListener implements p.a_2 {

    public CardErrorListener(PictureFrameFragment fragment) {
    }

    @Override
    public void a(t error) {
        Log.d("GreetingCardFragment", "onError Response  Api TagError : " + error.getMessage());
    }
}
