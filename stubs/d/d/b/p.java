// Stand-in for Volley's Response: holds the result and error listener interfaces.
package d.d.b;

public class p {

    public interface a_2 {
        void a(t error);
    }

    public interface b_2 {
        void a(Object response);
    }
}
