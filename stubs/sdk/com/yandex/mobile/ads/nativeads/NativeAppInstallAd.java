// Stand-in for the Yandex Mobile Ads SDK: nativeads.NativeAppInstallAd, an app install ad.
package com.yandex.mobile.ads.nativeads;

public final class NativeAppInstallAd extends NativeGenericAd {

    NativeAppInstallAd() {
    }
}
