// Stand-in for the Google Mobile Ads SDK (pre-v20 API): AdSize, the size of a banner.
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * Has no width or height, unlike the SDK's BANNER, which is 320 by 50 dp.
     */
    public static final AdSize BANNER = new AdSize();
}
