// Stand-in for AdMob's FullScreenContentCallback: interstitial show events, each a no-op unless overridden.
package d.j.b.a.a;

public abstract class k {

    public void a() {
    }

    public void b(a_2 error) {
    }

    public void c() {
    }
}
