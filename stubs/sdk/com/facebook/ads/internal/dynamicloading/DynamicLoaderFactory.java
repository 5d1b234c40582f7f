// Stand-in for the Facebook Audience Network SDK: internal.dynamicloading.DynamicLoaderFactory; the stand-in SDK is
// always loaded, never in fallback mode.
package com.facebook.ads.internal.dynamicloading;

public final class DynamicLoaderFactory {

    private DynamicLoaderFactory() {
    }

    public static boolean isFallbackMode() {
        return false;
    }
}
