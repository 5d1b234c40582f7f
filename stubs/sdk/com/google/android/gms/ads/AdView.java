// Stand-in for the Google Mobile Ads SDK (pre-v20 API): AdView, a banner that loads at once, once its size and ad unit id are set, and is shown when loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private AdListener listener = new AdListener() {
    };
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException("no ad size or ad unit id set before loadAd");
        }
        // Both callbacks fire inside loadAd itself, while the SDK reports them later.
        listener.onAdLoaded();
        listener.onAdImpression();
    }
}
