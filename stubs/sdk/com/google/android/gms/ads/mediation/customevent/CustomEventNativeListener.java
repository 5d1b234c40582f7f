// Stand-in for the Google Mobile Ads SDK (pre-v20 API): mediation.customevent.CustomEventNativeListener.
package com.google.android.gms.ads.mediation.customevent;

import com.google.android.gms.ads.mediation.NativeAdMapper;

public interface CustomEventNativeListener {

    void onAdLoaded(NativeAdMapper mapper);

    void onAdFailedToLoad(int errorCode);

    void onAdOpened();

    void onAdClosed();

    void onAdLeftApplication();
}
