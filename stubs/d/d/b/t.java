// Stand-in for Volley's VolleyError: a failed request (HTTP status, IO or JSON error).
package d.d.b;

public class t extends Exception {

    public t(String message) {
        super(message);
    }

    public t(Throwable cause) {
        super(cause);
    }
}
