/*
 * Wraps an already-loaded drawable and a URI as a Google native-ad image, returning the stored
 * values as they are and a fixed scale of 1.0.
 */
package app.nativead.adapter;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.formats.NativeAd;

public final class AdImage extends NativeAd.Image {

    /**
     * These fields are public and mutable, so each getter returns whatever the field holds at the
     * time of the call.
     */
    @NonNull
    public Drawable drawable;
    @NonNull
    public Uri uri;

    public AdImage(@NonNull Drawable drawable, @NonNull Uri uri) {
        this.drawable = drawable;
        this.uri = uri;
    }

    @NonNull
    @Override
    public final Drawable getDrawable() {
        return drawable;
    }

    @NonNull
    @Override
    public final Uri getUri() {
        return uri;
    }

    @Override
    public final double getScale() {
        return 1.0;
    }
}
