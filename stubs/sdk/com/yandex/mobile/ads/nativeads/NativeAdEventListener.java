// Stand-in for the Yandex Mobile Ads SDK: nativeads.NativeAdEventListener, the events of a clicked native ad.
package com.yandex.mobile.ads.nativeads;

public interface NativeAdEventListener {

    void onAdOpened();

    void onAdClosed();

    void onAdLeftApplication();
}
