package app.fragments;

import android.util.Log;

import d.d.b.p;
import d.d.b.t;

 public class StickersErrorListener implements p.a_2 {

     public final StickersFragment fragment;

     public StickersErrorListener(StickersFragment fragment) {
         this.fragment = fragment;
     }

     @Override
     public void a(t error) {
         // Dismisses the dialog shown before the request so it does not stay up after a failure.
         fragment.hideProgress();
         Log.d("myfilters",
                 "Enter into the Api Tag of Stickers DataError: " + error.getMessage());
     }
 }
