// Stand-in for the Yandex Mobile Ads SDK: nativeads.NativeAdImage, an image asset of a native ad.
package com.yandex.mobile.ads.nativeads;

import android.graphics.Bitmap;

public final class NativeAdImage {

    private final Bitmap bitmap;

    NativeAdImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
