// Stand-in for the Yandex Mobile Ads SDK: nativeads.NativeAdType, the kind of native ad a load asks for.
package com.yandex.mobile.ads.nativeads;

public enum NativeAdType {
    APP_INSTALL,
    CONTENT
}
