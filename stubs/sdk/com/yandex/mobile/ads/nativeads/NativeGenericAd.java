// Stand-in for the Yandex Mobile Ads SDK: nativeads.NativeGenericAd, the common part of the native ad kinds. The
// stand-in ad is never clicked, so it neither opens links nor reports events.
package com.yandex.mobile.ads.nativeads;

public class NativeGenericAd {

    private final NativeAdAssets assets = new NativeAdAssets();

    NativeGenericAd() {
    }

    public NativeAdAssets getAdAssets() {
        return assets;
    }

    public void shouldOpenLinksInApp(boolean openLinksInApp) {
    }

    public void setAdEventListener(NativeAdEventListener listener) {
    }
}
