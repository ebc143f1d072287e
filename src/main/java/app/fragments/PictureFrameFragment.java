/*
 * Shows a staggered grid of picture frame thumbnails from one JSON endpoint and opens the editor
 * for a tapped frame. T builds the grid, registers a tap listener and starts PictureLoadTask,
 * whose doInBackground only enqueues a Volley request through loadPictureImages and gets back its
 * still-empty list. For each element of the reply, the response handler appends a card model to
 * templates and a thumbnail path to that list, then refreshes the adapter with host-prefixed
 * thumbnails. A tap reaches openEditor, directly or after an interstitial, by indexing templates
 * with its position.
 */
package app.fragments;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import b.o.d.m;

import com.zenlenia.photoframes.eid2020.eidmubarakwishes.Activities.Editor_Activity;
import com.zenlenia.photoframes.eid2020.eidmubarakwishes.Activities.LandingActivity;
import com.zenlenia.photoframes.eid2020.eidmubarakwishes.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.frames.adapter.GreetingAdapter;
import app.callbacks.Action;
import app.callbacks.CallbackHolder;
import app.frame.gallery.NetworkUtils;
import app.frame.gallery.RecyclerTouchListener;
import app.models.GreetingCardItem;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import d.j.b.a.a.k;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unlike GreetingCardFragment, there is no connectivity check and no spinner;
 * LandingActivity.instance must be set before any tap.
 */
@SuppressWarnings("deprecation")
public class PictureFrameFragment extends m {
    public RecyclerView recyclerView;
    public GreetingAdapter imageAdapter;
    public StaggeredGridLayoutManager layoutManager;
    /**
     * Replaced in onPostExecute by the same list object that the response handler fills.
     */
    public ArrayList<String> pictureImages;
    /**
     * Filled in reply order, which is also the grid order, so a tapped position indexes it
     * directly.
     */
    public List<GreetingCardItem> templates = new ArrayList<>();
    public FirebaseAnalytics analytics;

    @Override
    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.picture_frame_fragment, container, false);

        recyclerView = rootView.findViewById(R.id.picture_recyclerView);
        pictureImages = new ArrayList<>();
        analytics = FirebaseAnalytics.getInstance(h());
        // Three columns on a large screen, otherwise two, both vertical.
        if (NetworkUtils.isLargeScreen(h())) {
            layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        } else {
            layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        }

        imageAdapter = new GreetingAdapter(h(), recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(imageAdapter);


        // Starts without a connectivity check; a failed request only logs, leaving the grid empty.
        new PictureLoadTask().execute("http://content.example//api/Greeting_Cards_maker/Festival/Eid_al_Adha/Frames_Eid_ul_Adha/?all=yes");

        // The same three routes as in GreetingCardFragment: a loaded interstitialAd, callbacks on
        // admobInterstitial, or a direct openEditor call.
        recyclerView.z.add(new RecyclerTouchListener(h(), new RecyclerTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                Log.d("GreetingCardFragment", "onItemClick: Click Position -> " + position);

                // LandingActivity.instance must be non-null, or the tap throws here.
                if (LandingActivity.instance.interstitialAd.isAdLoaded()) {


                    LandingActivity.instance.interstitialAd.show();
                    LandingActivity.instance.adShown = false;
                    // Deferred: openEditor runs only when the stored Action's run() is invoked,
                    // and a later tap replaces this action.
                    CallbackHolder.getInstance().action = new Action() {
                        @Override
                        public void run() {
                            openEditor(PictureFrameFragment.this, position);
                        }
                    };

                } else {
                    // c is called with LandingActivity.instance, then b is given a k object; c()
                    // and b(adError) null the field, so a later tap may take the direct route.
                    if (null != LandingActivity.instance.admobInterstitial) {
                        LandingActivity.instance.admobInterstitial.c(LandingActivity.instance);
                        LandingActivity.instance.admobInterstitial.b(new k() {
                            @Override
                            public void c() {
                                // Clears the field without opening the editor; the editor opens
                                // from a() or b(adError).
                                LandingActivity.instance.admobInterstitial = null;
                                Log.d("TAG", "The ad was shown.");

                            }

                            @Override
                            public void b(d.j.b.a.a.a_2 adError) {
                                // Called when fullscreen content failed to show: the editor opens without it.
                                LandingActivity.instance.admobInterstitial = null;
                                openEditor(PictureFrameFragment.this, position);
                            }

                            @Override
                            public void a() {
                                // Called when fullscreen content is dismissed.
                                Log.d("TAG", "The ad was dismissed.");
                                // Opens the editor for the captured position and leaves
                                // admobInterstitial set.
                                openEditor(PictureFrameFragment.this, position);
                            }

                        });
                    } else {
                        // With neither interstitial available, the editor opens at once.
                        openEditor(PictureFrameFragment.this, position);
                    }
                }
            }
        }));

        return rootView;
    }


    /**
     * One URL, one list: onPreExecute only calls super, and no spinner is shown.
     */
    public class PictureLoadTask extends AsyncTask<String, Void, List<String>[]> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public List<String>[] doInBackground(String... strings) {
            // Per AsyncTask, this runs on a worker thread; it only enqueues the request and wraps
            // the still-empty list in a one-element array.
            return new List[]{loadPictureImages(strings[0])};
        }

        @Override
        public void onPostExecute(List<String>[] result) {
            super.onPostExecute(result);
            // The cast holds because loadPictureImages returns an ArrayList.
            pictureImages = (ArrayList<String>) result[0];
        }

    }

    /**
     * Returns its list at once and fills it later in element order. No hand-over check is needed,
     * because the handler uses only imagesList and templates, never the pictureImages field.
     */
    private ArrayList<String> loadPictureImages(String endPoint) {
        final ArrayList<String> imagesList = new ArrayList<>();
        Log.d("GreetingCardFragment", "Enter into The GEt Data from url");
        /* Prepare The Api Request */
        final JsonArrayRequest request = new JsonArrayRequest(endPoint, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                JSONArray jsonArray = null;
                Log.d("GreetingCardFragment", " MAIN " + response.toString());
                try {
                    jsonArray = response;
                    String imageName, templateLink, template_thumb_link, category, id;
                    // Each element must be an object with id, name, category, template_json_link
                    // and thumbnail_link; a missing key throws JSONException and ends the loop.
                    for (int q = 0; q < jsonArray.length(); q++) {
                        JSONObject jsonObjects = null;
                        jsonObjects = (JSONObject) jsonArray.get(q);

                        Log.d("GreetingCardFragment", " JsonObject  " + response.toString());
                        id = jsonObjects.getString("id");
                        imageName = jsonObjects.getString("name");
                        category = jsonObjects.getString("category");
                        templateLink = jsonObjects.getString("template_json_link");
                        template_thumb_link = jsonObjects.getString("thumbnail_link");
                        Log.d("GreetingCardFragment", "JsonResponse  \n\n" + id + "\n\n" + category + "\n\n\n\n" + template_thumb_link + "\n\n" + imageName + "\n\n" + templateLink);

                        // Appended in element order, so on a single load the card at index q
                        // matches the thumbnail at grid position q.
                        templates.add(new GreetingCardItem(imageName, category, templateLink, template_thumb_link));
                        imagesList.add(template_thumb_link);
                    }


                    ArrayList<String> result = new ArrayList<>();

                    // The host prefix is added to each path. The adapter's items are cleared and
                    // handed the growing result on every pass, so the last pass hands over every
                    // thumbnail; an empty reply never enters the loop and leaves the adapter
                    // untouched.
                    for (int index = 0; index < imagesList.size(); index++) {
                        result.add("http://content.example/" + imagesList.get(index));

                        imageAdapter.items.clear();
                        imageAdapter.addItems(result);
                        imageAdapter.a_5.b();
                    }


                } catch (JSONException e) {
                    // Elements parsed before the failure stay in templates and imagesList, but the
                    // adapter is not refreshed.
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only logged; the grid stays as it was and templates stays empty.
                Log.d("GreetingCardFragment", "onError Response  Api TagError : " + error.getMessage());
            }
        });

        // A new queue per call; the list returns before the reply.
        Volley.newRequestQueue(h()).add(request);
        return imagesList;
    }

    /**
     * Same steps as GreetingCardFragment.openEditor, but with the "PictureFrame" category and a
     * frame-labelled analytics bundle.
     */
    public static void openEditor(PictureFrameFragment fragment, int position) {
        try {
            Log.d("GreetingCardFragment", "startActivityOnPositon: Model size is -> " + fragment.templates.size());

            Bundle bundle = new Bundle();
            // A position outside templates throws here, so B0 is never reached and the catch only
            // prints.
            String jsonLink = fragment.templates.get(position).jsonEndPoint;

            Intent intent = new Intent(fragment.h(), Editor_Activity.class);
            intent.putExtra("JSONLINK", jsonLink);
            intent.putExtra("CATEGORY", "PictureFrame");

            bundle.putString("item_id", "Selected picture frame : " + position);
            bundle.putString("content_type", "selected picture frame");

            // The "select_content" event and this bundle go to analytics.a.e before B0 receives
            // the intent.
            fragment.analytics.a.e(null, "select_content", bundle, false, true,null);

            fragment.B0(intent);
        } catch (Exception e) {
            // Any failure in lookup, analytics or B0 ends here with just a stack trace.
            e.printStackTrace();
        }
    }
}
