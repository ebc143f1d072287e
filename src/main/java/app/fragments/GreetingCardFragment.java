/*
 * Shows a staggered grid of greeting card thumbnails, fetched as JSON lists chosen by language,
 * and opens the editor for a tapped card. T builds the grid, checks connectivity and starts one of
 * two AsyncTasks, whose doInBackground only enqueues two Volley requests through loadGeneralImages
 * or loadLanguageImages. Each loader returns its still-empty list at once, and onPostExecute
 * stores those lists in generalImages and languageImages. The response handlers fill them later,
 * wait through waitsForHandOver until that hand-over has happened, add card models to templates
 * and push merged, host-prefixed thumbnails to the adapter. A tap reaches openEditor, which
 * indexes templates by position, either directly or after an interstitial.
 */
package app.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.zenlenia.photoframes.eid2020.eidmubarakwishes.Activities.SelectionActivity;
import com.zenlenia.photoframes.eid2020.eidmubarakwishes.R;
import com.github.ybq.android.spinkit.SpinKitView;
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
 * The host returned by h() must be a SelectionActivity, because T casts it to read the language,
 * and LandingActivity.instance must be set before any tap.
 */
@SuppressWarnings({"deprecation", "Convert2Lambda"})
public class GreetingCardFragment extends m {

    private static final String TAG = "myfilters";


    // Card models in the order the grid shows them, language cards first and then general ones;
    // openEditor indexes this list with the tapped position, so the two orders must stay in step.
    public List<GreetingCardItem> templates = new ArrayList<>();
    public RecyclerView recyclerView;
    public GreetingAdapter imageAdapter;
    public StaggeredGridLayoutManager layoutManager;
    // generalImages and languageImages start as fresh lists in T and are replaced by the loaders'
    // own lists in onPostExecute; waitsForHandOver compares against these fields by identity, so
    // reassigning them changes when replies go ahead.
    public ArrayList<String> generalImages;
    public ArrayList<String> languageImages;
    // langAllImages is built by loadLanguageImages and allImages by loadGeneralImages; both hold
    // merged language-then-general thumbnail paths before the host prefix is added.
    public ArrayList<String> langAllImages;
    public ArrayList<String> allImages;
    public FirebaseAnalytics analytics;
    // Made indeterminate by both tasks' onPreExecute and hidden by every reply, parse error or
    // request error, or straight away when offline.
    public SpinKitView progressView;

    @Override
    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootview = inflater.inflate(R.layout.greeting_card_fragment, container, false);
        analytics = FirebaseAnalytics.getInstance(h());
        recyclerView = rootview.findViewById(R.id.greeting_recyclerView);
        progressView = rootview.findViewById(R.id.spin_kit);
        // These are new objects each time T runs, so until a task's onPostExecute replaces them,
        // the response handlers find their own list different from both fields and keep waiting.
        generalImages = new ArrayList<>();
        languageImages = new ArrayList<>();
        allImages = new ArrayList<>();
        langAllImages = new ArrayList<>();


        // Three columns when NetworkUtils.isLargeScreen is true, otherwise two, both vertical.
        if (NetworkUtils.isLargeScreen(h())) {
            layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        } else {
            layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        }

        imageAdapter = new GreetingAdapter(h(), recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(imageAdapter);


        // Counts as online only when the first entry of getConnectionInfo equals "1" or "2"; a
        // NullPointerException during the lookup, for example from a null array, counts as
        // offline.
        boolean isDeviceOnline = false;
        try {
            if (("1").equals(NetworkUtils.getConnectionInfo(h())[0]) ||
                    ("2").equals(NetworkUtils.getConnectionInfo(h())[0])) {
                isDeviceOnline = true;
            }
        } catch (NullPointerException e) {
            isDeviceOnline = false;
        }


        // Dispatch on the language code. "en" runs GeneralLoadTask, and each of the seven other
        // codes runs LanguageLoadTask. Every branch passes the same general list first; the second
        // URL's list always ends up in languageImages and so is shown first. Any other code starts
        // no request.
        if (isDeviceOnline) {
            if (((SelectionActivity) h()).getSelectedLanguage().toString().equals("en")) {
                new GeneralLoadTask().execute(
                        "http://content.example//api/Greeting_Cards_maker/Festival/Eid_al_Adha/Eid_al_Adha_General/?all=yes",

                        "http://content.example//api/Greeting_Cards_maker/Festival/Eid/Eid_Special/?all=yes"
                        );
            } else if (((SelectionActivity) h()).getSelectedLanguage().toString().equals("hi")) {
                new LanguageLoadTask().execute(
                        "http://content.example//api/Greeting_Cards_maker/Festival/Eid_al_Adha/Eid_al_Adha_General/?all=yes",
                        "http://content.example//api/Greeting_Cards_maker/Festival/Eid_al_Adha/Eid_al_Adha_Hindi/");
            } else if (((SelectionActivity) h()).getSelectedLanguage().toString().equals("ar")) {
                new LanguageLoadTask().execute(
                        "http://content.example//api/Greeting_Cards_maker/Festival/Eid_al_Adha/Eid_al_Adha_General/?all=yes",
                        "http://content.example//api/Greeting_Cards_maker/Festival/Eid_al_Adha/Eid_al_Adha_Arabic/");
            } else if (((SelectionActivity) h()).getSelectedLanguage().toString().equals("ur")) {
                new LanguageLoadTask().execute(
                        "http://content.example//api/Greeting_Cards_maker/Festival/Eid_al_Adha/Eid_al_Adha_General/?all=yes",
                        "http://content.example//api/Greeting_Cards_maker/Festival/Eid_al_Adha/Eid_al_Adha_Urdu/");
            } else if (((SelectionActivity) h()).getSelectedLanguage().toString().equals("in")) {
                new LanguageLoadTask().execute(
                        "http://content.example//api/Greeting_Cards_maker/Festival/Eid_al_Adha/Eid_al_Adha_General/?all=yes",
                        "http://content.example//api/Greeting_Cards_maker/Festival/Eid_al_Adha/Eid_al_Adha_Indonasia/");
            } else if (((SelectionActivity) h()).getSelectedLanguage().toString().equals("my")) {
                new LanguageLoadTask().execute(
                        "http://content.example//api/Greeting_Cards_maker/Festival/Eid_al_Adha/Eid_al_Adha_General/?all=yes",
                        "http://content.example//api/Greeting_Cards_maker/Festival/Eid_al_Adha/Eid_al_Adha_Mylasia/");
            } else if (((SelectionActivity) h()).getSelectedLanguage().toString().equals("bn")) {
                new LanguageLoadTask().execute(
                        "http://content.example//api/Greeting_Cards_maker/Festival/Eid_al_Adha/Eid_al_Adha_General/?all=yes",
                 "http://content.example//api/Greeting_Cards_maker/Festival/Eid/Eid_Bangladash/?all=yes"
                );
            }else if (((SelectionActivity) h()).getSelectedLanguage().toString().equals("fr")) {
                new LanguageLoadTask().execute(
                        "http://content.example//api/Greeting_Cards_maker/Festival/Eid_al_Adha/Eid_al_Adha_General/?all=yes",

                       "http://content.example//api/Greeting_Cards_maker/Festival/Eid/Eid_French/?all=yes"
                        );
            }
        } else {
            // NO INTERNET DETECTED
            try {
                {
                    // No request is made offline, so no reply will stop the spinner; it is stopped
                    // and hidden here.
                    progressView.setIndeterminate(false);
                    progressView.setVisibility(View.GONE);
                    // The dialog is built on h(); any exception while building or showing it is
                    // only logged, and the grid stays empty.
                    AlertDialog alertDialog = new AlertDialog.Builder(h()).create();
                    alertDialog.setTitle("No Internet");
                    alertDialog.setMessage("Internet not available, Cross check your internet connectivity and try again");
                    alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }
            } catch (Exception ex) {
                Log.d(TAG, "Show Dialog: " + ex.getMessage());
            }
        }

        // Each tap takes one of three routes to openEditor: a loaded interstitialAd, the callbacks
        // registered on admobInterstitial, or a direct call when neither applies.
        recyclerView.z.add(new RecyclerTouchListener(h(), new RecyclerTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                Log.d(TAG, "onItemClick: Click Position -> " + position);

                // LandingActivity.instance must be non-null here, or the tap throws before any
                // route is taken.
                if (LandingActivity.instance.interstitialAd.isAdLoaded()) {


                    LandingActivity.instance.interstitialAd.show();
                    LandingActivity.instance.adShown = false;
                    // The editor is deferred. The position is captured in an Action stored in the
                    // shared CallbackHolder, and openEditor runs only when that action's run() is
                    // invoked. Storing it replaces any earlier pending action, so only the latest
                    // tap is kept.
                    CallbackHolder.getInstance().action = new Action() {
                        @Override
                        public void run() {
                            openEditor(GreetingCardFragment.this, position);
                        }
                    };

                } else {
                    // c is called with LandingActivity.instance before b is given a k object. Its
                    // c() and b(adError) methods set admobInterstitial to null, so a later tap
                    // without a loaded interstitialAd falls through to the direct openEditor call.
                    if (null != LandingActivity.instance.admobInterstitial) {
                        LandingActivity.instance.admobInterstitial.c(LandingActivity.instance);
                        LandingActivity.instance.admobInterstitial.b(new k() {
                            @Override
                            public void c() {
                                // Clears the field without opening the editor; for this route, the
                                // editor opens only from a() or b(adError).
                                LandingActivity.instance.admobInterstitial = null;
                                Log.d("TAG", "The ad was shown.");

                            }

                            @Override
                            public void b(d.j.b.a.a.a_2 adError) {
                                // Called when fullscreen content failed to show: the editor opens without it.
                                LandingActivity.instance.admobInterstitial = null;
                                openEditor(GreetingCardFragment.this, position);
                            }

                            @Override
                            public void a() {
                                // Called when fullscreen content is dismissed.
                                Log.d("TAG", "The ad was dismissed.");
                                // Opens the editor for the captured position; unlike c() and
                                // b(adError), this method leaves admobInterstitial as it is.
                                openEditor(GreetingCardFragment.this, position);
                            }

                        });
                    } else {
                        // Neither interstitial is available, so the editor opens at once.
                        openEditor(GreetingCardFragment.this, position);
                    }
                }

            }
        }));

        return rootview;
    }


    // Used only for "en". Both URLs go through loadGeneralImages, so the merged paths build up in
    // allImages.
    public class GeneralLoadTask extends AsyncTask<String, Void, List<String>[]> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The spinner spins until the first reply or error hides it.
            progressView.setIndeterminate(true);
        }

        @Override
        public List<String>[] doInBackground(String... strings) {
            // Per AsyncTask, this runs on a worker thread, but it only enqueues two requests; both
            // returned lists are still empty here and fill in as their replies arrive.
            return new List[]{loadGeneralImages(strings[0]), loadGeneralImages(strings[1])};
        }

        @Override
        public void onPostExecute(List<String>[] result) {
            super.onPostExecute(result);
            // Runs on the main thread. From here on, each list is the same object as its field,
            // which is what waitsForHandOver checks. The casts hold because the loaders return
            // ArrayList.
            generalImages = (ArrayList<String>) result[0];
            languageImages = (ArrayList<String>) result[1];
        }
    }

    // Used for every non-English code. Both URLs go through loadLanguageImages, which merges into
    // langAllImages and picks general entries by offset instead of a separate counter.
    public class LanguageLoadTask extends AsyncTask<String, Void, List<String>[]> {


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressView.setIndeterminate(true);
        }

        @Override
        public List<String>[] doInBackground(String... strings) {
            // As in GeneralLoadTask, only enqueues the requests and returns the two still-empty
            // lists.
            return new List[]{loadLanguageImages(strings[0]), loadLanguageImages(strings[1])};
        }

        @Override
        public void onPostExecute(List<String>[] result) {
            super.onPostExecute(result);
            // Same hand-over as GeneralLoadTask: after this, replies for these lists stop waiting.
            generalImages = (ArrayList<String>) result[0];
            languageImages = (ArrayList<String>) result[1];
        }
    }


    /**
     * The task hands imagesList on in onPostExecute; a reply that comes first waits for it and is
     * posted again to the spinner it was made with, so nothing posted to a view that is gone runs.
     */
    private boolean waitsForHandOver(ArrayList<String> imagesList, SpinKitView spinner, Runnable reply) {
        // The check uses identity, not equals: an empty reply list would be equal to an empty
        // field before the hand-over, so only the exact objects count.
        if (imagesList == generalImages || imagesList == languageImages) {
            return false;
        }
        // Queues the same reply again on that spinner's message queue; this repeats on each pass
        // until onPostExecute has assigned the fields.
        spinner.post(reply);
        return true;
    }

    // Enqueues one JSON array request and returns its list at once, still empty. The response
    // handler later fills that same list, which is how the task's onPostExecute and the handler
    // share it.
    public ArrayList<String> loadGeneralImages(String endpoint) {
        final ArrayList<String> imagesList = new ArrayList<>();
        // Captured now, so that retries go to this spinner even if T later assigns a new one to
        // progressView.
        final SpinKitView spinner = progressView;
        Log.d(TAG, "Enter into The GEt Data from url");
        /* Prepare The Api Request */
        final JsonArrayRequest request = new JsonArrayRequest(endpoint,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(final JSONArray response) {
                        // Returns early until the hand-over has happened; the posted lambda calls
                        // onResponse again with the same array.
                        if (waitsForHandOver(imagesList, spinner, () -> onResponse(response))) {
                            return;
                        }
                        JSONArray jsonArray = null;
                        // Every reply hides the spinner, including the first of two, even though
                        // the other list may still be loading.
                        progressView.setIndeterminate(false);
                        progressView.setVisibility(View.GONE);

                        Log.d(TAG, " MAIN " + response.toString());
                        try {
                            jsonArray = response;
                            String imageName, templateLink, template_thumb_link, category, id;
                            // Each element must be an object with id, name, category,
                            // template_json_link and thumbnail_link. A missing key makes getString
                            // throw JSONException, which ends the loop with earlier cards kept.
                            for (int q = 0; q < jsonArray.length(); q++) {
                                JSONObject jsonObjects = null;
                                jsonObjects = (JSONObject) jsonArray.get(q);

                                Log.d(TAG, " JsonObject  " + jsonObjects.toString());
                                id = jsonObjects.getString("id");
                                imageName = jsonObjects.getString("name");
                                category = jsonObjects.getString("category");
                                templateLink = jsonObjects.getString("template_json_link");
                                template_thumb_link = jsonObjects.getString("thumbnail_link");
                                Log.d(TAG, "JsonResponse  \n\n" + id + "\n\n" + category + "\n\n\n\n" + template_thumb_link + "\n\n" + imageName + "\n\n" + templateLink);

                                // The language list is shown first, so its cards go before the general ones.
                                templates.add(imagesList == languageImages ? q : templates.size(), new GreetingCardItem(imageName, category, templateLink, template_thumb_link));
                                // The index chosen above puts language cards at q. For example,
                                // with three general cards already in templates, a two-card
                                // language reply inserts at 0 and 1, giving L0, L1, G0, G1, G2.
                                // General cards always append. Only the bare thumbnail path is
                                // kept here; the host prefix comes later.
                                imagesList.add(template_thumb_link);
                            }


                            ArrayList<String> result = new ArrayList<>();
                            // Counts both lists as they are now; if the other reply has not
                            // arrived yet, its list is empty and only this reply's thumbnails take
                            // part in the merge.
                            int size = generalImages.size() + languageImages.size();
                            Log.d(TAG, "onResponse: After response SIZE IS  -> " + size);
                            Log.d(TAG, "onResponse: images lang list size -> " + languageImages.size());
                            Log.d(TAG, "onResponse: general image array list size -> " + generalImages.size());
                            int generalIndex = 0;
                            // Example: two language and three general paths give size 5. Steps t=0
                            // and 1 take languageImages 0 and 1, and t=2 to 4 take generalImages 0
                            // to 2 through generalIndex, each inserted at position t of allImages.
                            for (int t = 0; t < size; t++) {
                                if (t < languageImages.size()) {
                                    allImages.add(t, languageImages.get(t));
                                } else {
                                    allImages.add(t, generalImages.get(generalIndex));
                                    generalIndex++;
                                }
                            }
                            Log.d(TAG, "onResponse: after loop AllList size -> " + allImages.size());
                            // Each merged path gets the content host prefix. The adapter's items
                            // are cleared and handed the growing result on every pass, so the last
                            // pass hands over all size entries. With size 0, the adapter is not
                            // touched.
                            for (int t = 0; t < size; t++) {
                                if (t < allImages.size()) {
                                    Log.d(TAG, "Result image list size is ==" + size);
                                    result.add("http://content.example/" + allImages.get(t));

                                    imageAdapter.items.clear();
                                    imageAdapter.addItems(result);
                                    imageAdapter.a_5.b();
                                }
                            }
                        } catch (JSONException e) {
                            // On a parse failure, cards parsed before it stay in templates and
                            // imagesList, but this reply does not refresh the adapter.
                            e.printStackTrace();
                            progressView.setIndeterminate(false);
                            progressView.setVisibility(View.GONE);
                            Log.d(TAG, "Error : " + e.getMessage().toString());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a request failure, the spinner is hidden and the error logged;
                        // imagesList stays empty, so later merges contain only the other list.
                        progressView.setIndeterminate(false);
                        progressView.setVisibility(View.GONE);

                        Log.d(TAG, "onError Response  Api TagError : " + error.getMessage());
                    }
                });

        // A new request queue is made from h() on each call, and the list returns before any
        // reply.
        Volley.newRequestQueue(h()).add(request);
        return imagesList;
    }

    /**
     * for languages.
     */
    public ArrayList<String> loadLanguageImages(String endpoint) {
        // Same contract as loadGeneralImages: the returned list is empty at first and is filled by
        // the handler below after the hand-over.
        final ArrayList<String> imagesList = new ArrayList<>();
        final SpinKitView spinner = progressView;

        Log.d(TAG, "Enter into The GEt Data from url ->" + endpoint);
        /* Prepare The Api Request */
        final JsonArrayRequest request = new JsonArrayRequest(endpoint,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(final JSONArray response) {
                        // Waits for LanguageLoadTask's onPostExecute in the same way, reposting
                        // the same array to the captured spinner.
                        if (waitsForHandOver(imagesList, spinner, () -> onResponse(response))) {
                            return;
                        }
                        JSONArray jsonArray = null;
                        progressView.setIndeterminate(false);
                        progressView.setVisibility(View.GONE);

                        Log.d(TAG, " MAIN " + response.toString());
                        try {
                            jsonArray = response;
                            String imageName, templateLink, template_thumb_link, category, id;
                            // Same required keys as in loadGeneralImages; a missing one throws
                            // JSONException and stops the loop.
                            for (int q = 0; q < jsonArray.length(); q++) {
                                JSONObject jsonObjects = null;
                                jsonObjects = (JSONObject) jsonArray.get(q);

                                Log.d(TAG, " JsonObject  " + jsonObjects.toString());
                                id = jsonObjects.getString("id");
                                imageName = jsonObjects.getString("name");
                                category = jsonObjects.getString("category");
                                templateLink = jsonObjects.getString("template_json_link");
                                template_thumb_link = jsonObjects.getString("thumbnail_link");
                                Log.d(TAG, "JsonResponse  \n\n" + id + "\n\n" + category + "\n\n\n\n" + template_thumb_link + "\n\n" + imageName + "\n\n" + templateLink);

                                // The language list is shown first, so its cards go before the general ones.
                                templates.add(imagesList == languageImages ? q : templates.size(), new GreetingCardItem(imageName, category, templateLink, template_thumb_link));
                                imagesList.add(template_thumb_link);
                            }


                            ArrayList<String> result = new ArrayList<>();
                            // Only lists that have already replied contribute; the other one is
                            // still empty at this point.
                            int size = generalImages.size() + languageImages.size();
                            Log.d(TAG, "onResponse: general list size -> " + generalImages.size());
                            Log.d(TAG, "onResponse: languae list size -> " + languageImages.size());
                            // The general entry is read at offset t minus the language count. For
                            // example, with two language and three general paths, t=3 reads
                            // generalImages.get(1) and t=4 reads get(2).
                            for (int t = 0; t < size; t++) {
                                if (t < languageImages.size()) {
                                    langAllImages.add(t, languageImages.get(t));
                                } else {
                                    langAllImages.add(t, generalImages.get(t - languageImages.size()));
                                }
                            }

                            Log.d(TAG, "onResponse: after Loop Lang All List size -> " + langAllImages.size());
                            // Same refresh pattern as in loadGeneralImages: the host prefix is
                            // added and the adapter is handed the growing result on each pass.
                            for (int t = 0; t < size; t++) {
                                if (t < langAllImages.size()) {
                                    result.add("http://content.example/" + langAllImages.get(t));

                                    imageAdapter.items.clear();
                                    imageAdapter.addItems(result);
                                    imageAdapter.a_5.b();
                                }
                            }

                        } catch (JSONException e) {
                            // Parsed cards are kept, the spinner is hidden, and the adapter is not
                            // refreshed for this reply.
                            e.printStackTrace();
                            progressView.setIndeterminate(false);
                            progressView.setVisibility(View.GONE);
                            Log.d(TAG, "Error : " + e.getMessage().toString());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Hides the spinner and logs; this list stays empty.
                        progressView.setIndeterminate(false);
                        progressView.setVisibility(View.GONE);

                        Log.d(TAG, "onError Response  Api TagError : " + error.getMessage());
                    }
                });

        // A separate queue per call; the still-empty list goes back to doInBackground.
        Volley.newRequestQueue(h()).add(request);

        return imagesList;
    }


    // Resolves the tapped position through templates, whose order matches the merged grid, and
    // builds an Editor_Activity intent with that card's JSON link and the "GreetingCards"
    // category.
    public static void openEditor(GreetingCardFragment fragment, int position) {
        try {
            Log.d(TAG, "startActivityOnPositon: Model size is -> " + fragment.templates.size());
            Log.d(TAG, "startActivityOnPositon: Clicked position -> " + position);

            Bundle bundle = new Bundle();
            // A position outside templates throws here, before B0 is reached, so the tap only
            // prints a stack trace.
            String jsonLink = fragment.templates.get(position).jsonEndPoint;

            Intent intent = new Intent(fragment.h(), Editor_Activity.class);
            intent.putExtra("JSONLINK", jsonLink);
            intent.putExtra("CATEGORY", "GreetingCards");

            // The analytics bundle records the position as text, together with a fixed content
            // type.
            bundle.putString("item_id", "Card Position : " + position);
            bundle.putString("content_type", "Selected Greeting Card");

            // The "select_content" event and this bundle go to analytics.a.e before B0 is called
            // with the intent.
            fragment.analytics.a.e(null, "select_content", bundle, false, true,null);

            fragment.B0(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
