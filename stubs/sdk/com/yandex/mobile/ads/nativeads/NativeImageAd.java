// Stand-in for the Yandex Mobile Ads SDK: nativeads.NativeImageAd, an image ad.
package com.yandex.mobile.ads.nativeads;

public final class NativeImageAd extends NativeGenericAd {

    NativeImageAd() {
    }
}
