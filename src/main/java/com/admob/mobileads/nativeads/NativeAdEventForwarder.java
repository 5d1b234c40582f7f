/*
 * Forwards the three native-ad events shown (opening, closing and leaving the app) from the Yandex
 * listener interface to the same-named AdMob custom-event listener callbacks.
 */
package com.admob.mobileads.nativeads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;
import com.yandex.mobile.ads.nativeads.NativeAdEventListener;

public final class NativeAdEventForwarder implements NativeAdEventListener {

    /**
     * The only state, set once by the constructor.
     */
    @NonNull public final CustomEventNativeListener listener;

    public NativeAdEventForwarder(@NonNull CustomEventNativeListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdOpened() {
        listener.onAdOpened();
    }

    @Override
    public final void onAdClosed() {
        listener.onAdClosed();
    }

    @Override
    public final void onAdLeftApplication() {
        listener.onAdLeftApplication();
    }
}
