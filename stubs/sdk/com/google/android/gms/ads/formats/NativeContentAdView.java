// Stand-in for the Google Mobile Ads SDK (pre-v20 API): formats.NativeContentAdView. No asset view is registered
// in the stand-in, so each getter answers null.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeContentAdView extends FrameLayout {

    public NativeContentAdView(Context context) {
        super(context);
    }

    public View getHeadlineView() {
        return null;
    }

    public View getBodyView() {
        return null;
    }

    public View getCallToActionView() {
        return null;
    }

    public View getImageView() {
        return null;
    }

    public View getAdvertiserView() {
        return null;
    }
}
