// Stand-in for Volley's JsonArrayRequest: the response body parsed as a JSONArray.
package d.d.b.v;

import d.d.b.n;
import d.d.b.p;

import org.json.JSONArray;
import org.json.JSONException;

public class f_2 extends n {

    public f_2(String url, p.b_2 listener, p.a_2 errorListener) {
        super(url, listener, errorListener);
    }

    @Override
    protected Object parse(String body) throws JSONException {
        return new JSONArray(body);
    }
}
