// Stand-in for the Yandex Mobile Ads SDK: nativeads.NativeAdAssets, the title and image of a native ad (the image a
// blank bitmap).
package com.yandex.mobile.ads.nativeads;

import android.graphics.Bitmap;

public final class NativeAdAssets {

    private final NativeAdImage image = new NativeAdImage(Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));

    NativeAdAssets() {
    }

    public String getTitle() {
        return "Stand-in native ad";
    }

    public NativeAdImage getImage() {
        return image;
    }
}
