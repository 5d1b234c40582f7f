// Stand-in for the Yandex Mobile Ads SDK: nativeads.NativeContentAd, a content ad.
package com.yandex.mobile.ads.nativeads;

public final class NativeContentAd extends NativeGenericAd {

    NativeContentAd() {
    }
}
