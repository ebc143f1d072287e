// Stand-in for Volley's Request: a GET of one URL whose body is parsed and handed to the listener.
package d.d.b;

import org.json.JSONException;

public abstract class n {
    public final String url;
    final p.b_2 listener;
    final p.a_2 errorListener;

    protected n(String url, p.b_2 listener, p.a_2 errorListener) {
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    /** Turns the response body into the object handed to the listener. */
    protected abstract Object parse(String body) throws JSONException;
}
