/*
 * Downloads a template as JSON with Volley and starts a BackgroundLoadTask on it, showing the
 * editor's loading view during the request. Only the first object of the "template" array is read;
 * its "shapes", "textviews" and "bkg" arrays go to the task, with a new ElementDrawer for each
 * fetch.
 */
package sticker.template;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;

import com.zenlenia.photoframes.eid2020.eidmubarakwishes.Activities.Editor_Activity;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONObject;

public class TemplateFetcher {
    /**
     * Keys looked up in the template object by index: 0 stickers, 1 shapes, 2 textviews, 3 bkg.
     */
    public String[] templateSections = {"stickers", "shapes", "textviews", "bkg"};
    /**
     * Holds the parsed "version" field of the last response, or 0 when it is absent or not a
     * number.
     */
    public float templateVersion = 0.0f;
    public Editor_Activity editor;
    public ProgressDialog progressDialog;

    public TemplateFetcher(Editor_Activity editor) {
        this.editor = editor;
    }

    public void fetchTemplate(final String fileName) {
        this.editor.loadingView.setVisibility(View.VISIBLE);
        this.editor.loadingView.setIndeterminate(true);
        // A new request queue is created for every fetch, and the file name is appended to a fixed
        // base address as it is.
        RequestQueue queue = Volley.newRequestQueue(this.editor);
        Log.d("GreetingCardFragment", "file name is : " + fileName);
        StringBuilder sb = new StringBuilder();
        sb.append("http://templates.example/");
        sb.append(fileName);
        String url = sb.toString();
        Log.d("GreetingCardFragment", "file name is : " + url);
        queue.add(new JsonObjectRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject responseJson) {
                try {
                    JSONArray templateArray = responseJson.getJSONArray("template");
                    try {
                        templateVersion = Float.parseFloat(responseJson.getString("version"));
                    } catch (Exception unused) {
                        templateVersion = 0.0f;
                    }
                    Log.d("myfilters", "Getting Version code is " + templateVersion);
                    JSONArray stickers = templateArray.getJSONObject(0).getJSONArray(templateSections[0]);
                    JSONArray shapes = templateArray.getJSONObject(0).getJSONArray(templateSections[1]);
                    JSONArray textViews = templateArray.getJSONObject(0).getJSONArray(templateSections[2]);
                    JSONArray background = templateArray.getJSONObject(0).getJSONArray(templateSections[3]);
                    ElementDrawer elementDrawer = new ElementDrawer(editor);
                    // Argument order matters: the shapes array fills the task's stickerArray and
                    // is drawn with drawSticker.
                    new BackgroundLoadTask(elementDrawer, background, shapes, textViews).execute();
                    // execute runs onPreExecute at once, so the background is already decoded
                    // here, but shapes and texts are drawn later when the posted applier runs.
                    editor.loadingView.setVisibility(View.GONE);
                    editor.loadingView.setIndeterminate(false);
                } catch (Exception e) {
                    e.printStackTrace();
                    editor.loadingView.setVisibility(View.GONE);
                    editor.loadingView.setIndeterminate(false);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or parse error only the visibility is reset; the indeterminate flag
                // stays set.
                Log.d("GreetingCardFragment", "onError Response  Api TagError : " + error.getMessage());
                error.printStackTrace();
                try {
                    editor.loadingView.setVisibility(View.GONE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }));
    }
}
