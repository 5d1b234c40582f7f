// Stand-in for the Google Mobile Ads SDK (pre-v20 API): mediation.customevent.CustomEventNative, the native custom
// event AdMob calls by class name.
package com.google.android.gms.ads.mediation.customevent;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.mediation.NativeMediationAdRequest;

public interface CustomEventNative {

    void requestNativeAd(Context context, CustomEventNativeListener listener, String serverParameter,
                         NativeMediationAdRequest request, Bundle customEventExtras);
}
