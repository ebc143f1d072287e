// Stand-in for Audience Network's AdSize: the banner size asked for.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_90 = new AdSize();
}
