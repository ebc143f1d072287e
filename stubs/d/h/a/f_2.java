// Stand-in for the colour picker's colour-changed listener.
package d.h.a;

public interface f_2 {
    void a(int color);
}
