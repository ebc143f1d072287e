/*
 * Parses the sticker-list response into GreetingCardItem objects on StickersFragment.cards and
 * into full image URLs. It then appends those URLs to the fragment's adapter and dismisses the
 * progress dialog. Each URL is the host prefix plus template_json_link, not the thumbnail link.
 */
package app.fragments;

import android.util.Log;

import app.frames.adapter.PagingStickerAdapter;
import app.models.GreetingCardItem;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StickersListener implements Response.Listener<JSONArray> {
    public final ArrayList imageUrls;
    public final StickersFragment fragment;

    public StickersListener(StickersFragment fragment, ArrayList imageUrls) {
        this.imageUrls = imageUrls;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONArray response) {
        Log.d("myfilters", " MAIN in Stickers Data " + response.toString());

        try {
            // A missing key throws JSONException and ends parsing: cards added so far stay in
            // fragment.cards, but no URL reaches the adapter, and the catch still dismisses the
            // dialog.
            for (int i = 0; i < response.length(); i++) {

                JSONObject jsonObject = (JSONObject) response.get(i);
                Log.d("myfilters", jsonObject.toString());
                String id = jsonObject.getString("id");
                String name = jsonObject.getString("name");
                String category = jsonObject.getString("category");
                String templateJsonLink = jsonObject.getString("template_json_link");
                String thumbnailLink = jsonObject.getString("thumbnail_link");

                Log.d("myfilters", "ID ->" + id + "\b\n" + "category ->" + category + "\b\n" + "json Image linkk->" + templateJsonLink + "\b\n" + "thumbnail_link ->" + thumbnailLink);
                GreetingCardItem card = new GreetingCardItem(name, category, templateJsonLink, thumbnailLink);
                fragment.cards.add(card);

                imageUrls.add("http://cards-host.example/" + templateJsonLink);
            }

            PagingStickerAdapter adapter = fragment.adapter;
            ArrayList imageUrls = this.imageUrls;

            // The insert is reported from the old size: with 8 items already present and 12 new
            // URLs, the range starts at 8 and spans 12. An empty response makes addAll return
            // false, so nothing is reported.
            int size = adapter.items.size();
            if (adapter.items.addAll(imageUrls)) {
                // notify the adapter's observers about the inserted range
                adapter.a_5.d(size, imageUrls.size());
            }
            fragment.hideProgress();
        } catch (JSONException e) {
            fragment.hideProgress();

            e.printStackTrace();
        }
    }
}
