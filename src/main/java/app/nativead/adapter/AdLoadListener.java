/*
 * Receives the result of a native ad load from the Yandex loader and hands it on to an AdMob
 * custom-event listener. Each loaded-ad callback checks the formats the mediation request asked
 * for: unified first, then the format that fits the ad, and otherwise it reports no fill. Every ad
 * that is forwarded first goes through prepareAd, which stores it in nativeAd and applies the link
 * mode and an event forwarder. It is then wrapped by a mapper built from the context, the extras
 * and the ad. The context is held weakly, so a load that finishes after the context is collected
 * reports an internal error instead of an ad.
 */
package app.nativead.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.nativead.error.AdErrorMapper;

import com.admob.mobileads.nativeads.NativeAdEventForwarder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.NativeMediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;
import com.yandex.mobile.ads.AdRequestError;
import com.yandex.mobile.ads.nativeads.AppInstallAdMapper;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import com.yandex.mobile.ads.nativeads.NativeAppInstallAd;
import com.yandex.mobile.ads.nativeads.NativeContentAd;
import com.yandex.mobile.ads.nativeads.NativeGenericAd;
import com.yandex.mobile.ads.nativeads.NativeImageAd;
import com.yandex.mobile.ads.nativeads.NativeAdMapperFactory;
import com.yandex.mobile.ads.nativeads.ContentAdMapper;
import com.yandex.mobile.ads.nativeads.UnifiedAdMapper;

import java.lang.ref.WeakReference;

public final class AdLoadListener
        implements NativeAdLoader.OnImageAdLoadListener {

    /**
     * Held weakly so this listener does not keep the context alive; each forwarding path reads it
     * with get() and reports ERROR_CODE_INTERNAL_ERROR when that returns null.
     */
    @NonNull public final WeakReference<Context> contextRef;
    @NonNull public final CustomEventNativeListener listener;
    @NonNull public final NativeMediationAdRequest adRequest;
    /**
     * Passed as is to every mapper factory call, null included.
     */
    @Nullable public final Bundle extras;
    public final boolean openLinksInApp;

    /**
     * Set by prepareAd to the most recent ad handed on; it stays null until an ad is forwarded,
     * and a later failure does not clear it.
     */
    @Nullable public NativeGenericAd nativeAd;

    public AdLoadListener(@NonNull Context context,
                          @NonNull CustomEventNativeListener listener,
                          @NonNull NativeMediationAdRequest adRequest,
                          @Nullable Bundle extras,
                          boolean openLinksInApp) {
        this.contextRef = new WeakReference<>(context);
        this.listener = listener;
        this.adRequest = adRequest;
        this.extras = extras;
        this.openLinksInApp = openLinksInApp;
    }

    @Override
    public final void onImageAdLoaded(@NonNull NativeImageAd nativeImageAd) {
        // Unified takes precedence, so a request that asks for both unified and content ads gets
        // this image ad as unified. Otherwise an image ad is mapped as a content ad when content
        // ads are requested, and is reported as no fill in any other case.
        if (adRequest.isUnifiedNativeAdRequested()) {
            forwardUnifiedAd(nativeImageAd);
            return;
        }

        if (adRequest.isContentAdRequested()) {
            forwardContentAd(nativeImageAd);
            return;
        }

        listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
    }

    @Override
    public final void onAppInstallAdLoaded(@NonNull NativeAppInstallAd nativeAppInstallAd) {
        if (adRequest.isUnifiedNativeAdRequested()) {
            forwardUnifiedAd(nativeAppInstallAd);
            return;
        }

        // An app-install ad gets its own mapper, and only when app-install ads were requested.
        if (adRequest.isAppInstallAdRequested()) {
            // prepareAd runs before the context check, so the ad is stored and wired even when the
            // context is gone and a failure is reported.
            prepareAd(nativeAppInstallAd);
            Context context = contextRef.get();

            if (context != null) {
                AppInstallAdMapper appInstallAd = NativeAdMapperFactory.createAppInstallAdMapper(context, nativeAppInstallAd, extras);
                listener.onAdLoaded(appInstallAd);
            } else {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR);
            }
            return;
        }
        listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
    }

    @Override
    public final void onContentAdLoaded(@NonNull NativeContentAd nativeContentAd) {
        if (adRequest.isUnifiedNativeAdRequested()) {
            forwardUnifiedAd(nativeContentAd);
            return;
        }

        if (adRequest.isContentAdRequested()) {
            forwardContentAd(nativeContentAd);
            return;
        }

        listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
    }

    @Override
    public final void onAdFailedToLoad(@NonNull AdRequestError error) {
        // Yandex load errors are translated to AdMob error codes before they reach the listener.
        int errorCode = AdErrorMapper.toAdMobErrorCode(error);
        listener.onAdFailedToLoad(errorCode);
    }

    /**
     * Shared by all three loaded callbacks whenever a unified ad is requested, so it accepts any
     * NativeGenericAd.
     */
    public final void forwardUnifiedAd(@NonNull NativeGenericAd nativeAd) {
        prepareAd(nativeAd);
        Context context = contextRef.get();

        if (context != null) {
            UnifiedAdMapper unifiedAd = NativeAdMapperFactory.createUnifiedAdMapper(context, nativeAd, extras);
            listener.onAdLoaded(unifiedAd);
        } else {
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR);
        }
    }

    /**
     * Used for both image ads and content ads when content ads are requested.
     */
    public final void forwardContentAd(@NonNull NativeGenericAd nativeAd) {
        prepareAd(nativeAd);

        Context context = contextRef.get();

        if (context != null) {
            ContentAdMapper contentAd = NativeAdMapperFactory.createContentAdMapper(context, nativeAd, extras);
            listener.onAdLoaded(contentAd);
        } else {
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR);
        }
    }

    public final void prepareAd(@NonNull NativeGenericAd nativeAd) {
        this.nativeAd = nativeAd;
        this.nativeAd.shouldOpenLinksInApp(openLinksInApp);
        // Later events from the ad pass through a forwarder that wraps the same listener that
        // receives the load result.
        this.nativeAd.setAdEventListener(new NativeAdEventForwarder(listener));
    }
}
