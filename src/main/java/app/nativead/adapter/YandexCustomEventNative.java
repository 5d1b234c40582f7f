/*
 * AdMob mediation custom event that serves native ads from Yandex. Each request builds a new
 * NativeAdLoader with the server parameter as its block id, attaches an AdLoadListener that holds
 * the AdMob listener, request and extras, and starts the load; the result reaches AdMob only
 * through that listener.
 */
package app.nativead.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.mediation.NativeMediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventNative;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import com.yandex.mobile.ads.nativeads.NativeAdType;

public final class YandexCustomEventNative implements CustomEventNative {

    @Override
    public final void requestNativeAd(@NonNull Context context,
                                      @NonNull CustomEventNativeListener listener,
                                      @Nullable String serverParameter,
                                      @NonNull NativeMediationAdRequest adRequest,
                                      @Nullable Bundle extras) {
        NativeAdLoader loader = new NativeAdLoader(context, serverParameter);
        loader.setNativeAdLoadListener(new AdLoadListener(context, listener, adRequest, extras, false));
        // An app-install ad when the AdMob request asks for one, otherwise a content ad; an image
        // ad is never requested here.
        loader.loadAd(adRequest.isAppInstallAdRequested() ? NativeAdType.APP_INSTALL : NativeAdType.CONTENT);
    }
}
