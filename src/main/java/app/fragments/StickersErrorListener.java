/*
 * Handles a failed sticker-list request by dismissing the fragment's progress dialog, so the
 * loading dialog shown before the request does not stay up, then logs the error message.
 */
package app.fragments;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

 public class StickersErrorListener implements Response.ErrorListener {

     public final StickersFragment fragment;

     public StickersErrorListener(StickersFragment fragment) {
         this.fragment = fragment;
     }

     @Override
     public void onErrorResponse(VolleyError error) {
         fragment.hideProgress();
         Log.d("myfilters",
                 "Enter into the Api Tag of Stickers DataError: " + error.getMessage());
     }
 }
