/*
 * Logs the message of a failed card-list request under the GreetingCardFragment tag; the fragment
 * given to the constructor is not kept.
 */
package app.fragments;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class CardErrorListener implements Response.ErrorListener {

    public CardErrorListener(PictureFrameFragment fragment) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("GreetingCardFragment", "onError Response  Api TagError : " + error.getMessage());
    }
}
