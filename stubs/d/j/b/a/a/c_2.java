// Stand-in for AdMob's AdListener: banner events, each a no-op unless overridden.
package d.j.b.a.a;

public abstract class c_2 {

    public void F() {
    }

    public void c(l error) {
    }

    public void d() {
    }

    public void f() {
    }
}
