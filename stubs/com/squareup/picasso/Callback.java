// Stand-in for Picasso's Callback: told whether an image was set on its view.
package com.squareup.picasso;

public interface Callback {
    void onSuccess();

    void onError(Exception e);
}
