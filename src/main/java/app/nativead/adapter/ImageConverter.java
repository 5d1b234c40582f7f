/*
 * Turns a Yandex native-ad image into an AdImage by wrapping its bitmap in a drawable and giving
 * it a made-up URI; a null input yields null.
 */
package app.nativead.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.nativeads.NativeAdImage;

public final class ImageConverter {

    @Nullable
    public static AdImage convert(@NonNull Context context,
                                  @Nullable NativeAdImage image) {
        AdImage adImage = null;

        if (image != null) {
            BitmapDrawable drawable = new BitmapDrawable(context.getResources(), image.getBitmap());
            // The URI is only a label built from the image's hash code, e.g. a hash of 42 gives
            // admob.image.url.42, so equal hash codes give equal URIs.
            Uri uri = Uri.parse("admob.image.url." + image.hashCode());

            adImage = new AdImage(drawable, uri);
        }
        return adImage;
    }
}
