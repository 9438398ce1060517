// Stand-in for the Google Mobile Ads banner size (an ad service, not rebuilt).
package com.google.android.gms.ads;

public class AdSize {
    /**
     * Carries no size, unlike the library's 320x50 banner.
     */
    public static final AdSize BANNER = new AdSize();
}
