/*
 * Turns a JSON array of card records into GreetingCardItem objects on the fragment and collects
 * each thumbnail link into the shared imageUrls list. It then rebuilds the fragment's image
 * adapter from the fragment's pictureImages list, prefixing each entry with the host URL. The
 * listener keeps no state beyond the fragment and list given at construction, and it changes both
 * in place.
 */
package app.fragments;

import android.util.Log;

import app.models.GreetingCardItem;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CardListListener implements Response.Listener<JSONArray> {

    public final ArrayList imageUrls;
    public final PictureFrameFragment fragment;

    public CardListListener(PictureFrameFragment fragment, ArrayList imageUrls) {
        this.imageUrls = imageUrls;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONArray response) {
        Log.d("GreetingCardFragment", " MAIN " + response.toString());
        try {
            // Each element must be an object with all five string keys. A missing key throws
            // JSONException, which ends the loop, keeps the cards already added and skips the
            // adapter rebuild below.
            for (int i = 0; i < response.length(); i++) {
                JSONObject jsonObject = (JSONObject) response.get(i);
                Log.d("GreetingCardFragment", " JsonObject  " + jsonObject.toString());
                String id = jsonObject.getString("id");
                String name = jsonObject.getString("name");
                String category = jsonObject.getString("category");
                String templateJsonLink = jsonObject.getString("template_json_link");
                String thumbnailLink = jsonObject.getString("thumbnail_link");
                Log.d("GreetingCardFragment", "JsonResponse  " + "\n\n" + id + "\n\n" + category + "\n\n\n\n" + thumbnailLink + "\n\n" + name + "\n\n" + templateJsonLink);
                GreetingCardItem card;
                card = new GreetingCardItem(name, category, templateJsonLink, thumbnailLink);
                fragment.templates.add(card);
                imageUrls.add(thumbnailLink);
            }
            // pictureImages is not filled here; it is read as the fragment holds it. With
            // ["a.png", "b.png"], the first pass leaves the adapter with one host-prefixed URL and
            // the second pass leaves it with both, because the items are cleared and the growing
            // list is re-added on each pass.
            ArrayList post_images = new ArrayList();
            int resultlistsize = fragment.pictureImages.size();
            Log.d("GreetingCardFragment", "onResponse: After response image List size -> " + fragment.pictureImages.size());
            for (int i = 0; i < resultlistsize; i++) {
                if (i < resultlistsize) {
                    Log.d("GreetingCardFragment", "Result image list size is ==" + resultlistsize);
                    String imageUrl = "http://cards-host.example/" + (String) fragment.pictureImages.get(i);
                    post_images.add(imageUrl);
                    fragment.imageAdapter.items.clear();
                    fragment.imageAdapter.addItems(post_images);
                    // notify the adapter's observers that the data changed
                    fragment.imageAdapter.a_5.b();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("GreetingCardFragment", "Error : " + e.getMessage().toString());
        }
    }
}
