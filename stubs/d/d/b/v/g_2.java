// Stand-in for Volley's JsonObjectRequest: the response body parsed as a JSONObject.
package d.d.b.v;

import d.d.b.n;
import d.d.b.p;

import org.json.JSONException;
import org.json.JSONObject;

public class g_2 extends n {

    public g_2(String url, p.b_2 listener, p.a_2 errorListener) {
        super(url, listener, errorListener);
    }

    @Override
    protected Object parse(String body) throws JSONException {
        return new JSONObject(body);
    }
}
