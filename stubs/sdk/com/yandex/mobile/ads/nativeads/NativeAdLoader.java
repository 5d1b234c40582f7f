// Stand-in for the Yandex Mobile Ads SDK: nativeads.NativeAdLoader; a load delivers at once one ad of the kind asked for.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;

import com.yandex.mobile.ads.AdRequestError;

public final class NativeAdLoader {

    public interface OnImageAdLoadListener {

        void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd);

        void onContentAdLoaded(NativeContentAd nativeContentAd);

        void onImageAdLoaded(NativeImageAd nativeImageAd);

        void onAdFailedToLoad(AdRequestError error);
    }

    private OnImageAdLoadListener listener;

    public NativeAdLoader(Context context, String blockId) {
    }

    public void setNativeAdLoadListener(OnImageAdLoadListener listener) {
        this.listener = listener;
    }

    /**
     * Never fails, ignores the block id and answers on the caller's thread; the real SDK loads
     * over the network and may report onAdFailedToLoad.
     */
    public void loadAd(NativeAdType type) {
        if (listener == null) {
            return;
        }
        if (type == NativeAdType.APP_INSTALL) {
            listener.onAppInstallAdLoaded(new NativeAppInstallAd());
        } else {
            listener.onContentAdLoaded(new NativeContentAd());
        }
    }
}
