/*
 * Turns a Yandex native ad into an AdMob mapper. Each create method builds the empty mapper of its
 * kind and passes it to map, which fills in the headline from the ad's title and an image list
 * from its converted image.
 */
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.nativead.adapter.AdImage;
import app.nativead.adapter.ImageConverter;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.mediation.NativeAdMapper;

import java.util.ArrayList;
import java.util.List;

public final class NativeAdMapperFactory {

    @NonNull
    public static AppInstallAdMapper createAppInstallAdMapper(@NonNull Context context, @NonNull NativeAppInstallAd nativeAd, @Nullable Bundle extras) {
        return map(new AppInstallAdMapper(), context, nativeAd);
    }

    @NonNull
    public static ContentAdMapper createContentAdMapper(@NonNull Context context, @NonNull NativeGenericAd nativeAd, @Nullable Bundle extras) {
        return map(new ContentAdMapper(), context, nativeAd);
    }

    @NonNull
    public static UnifiedAdMapper createUnifiedAdMapper(@NonNull Context context, @NonNull NativeGenericAd nativeAd, @Nullable Bundle extras) {
        return map(new UnifiedAdMapper(), context, nativeAd);
    }

    /**
     * Generic so that each create method gets back the concrete mapper type it passed in, filled
     * in place.
     */
    @NonNull
    public static <T extends NativeAdMapper> T map(@NonNull T mapper, @NonNull Context context,
                                                   @NonNull NativeGenericAd nativeAd) {
        NativeAdAssets assets = nativeAd.getAdAssets();
        mapper.setHeadline(assets.getTitle());

        List<NativeAd.Image> images = new ArrayList<>();
        AdImage image = ImageConverter.convert(context, assets.getImage());
        // A null conversion leaves the list empty, so setImages always gets a list that holds no
        // null, with zero or one image.
        if (image != null) {
            images.add(image);
        }
        mapper.setImages(images);
        return mapper;
    }
}
