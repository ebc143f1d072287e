// Stand-in for AdMob's InterstitialAdLoadCallback: told whether an interstitial loaded, each a no-op unless overridden.
package d.j.b.a.a.x;

import d.j.b.a.a.l;

public abstract class b_2 {

    public void a(l error) {
    }

    public void b(Object interstitialAd) {
    }
}
