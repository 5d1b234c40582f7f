// Stand-in for the Google Mobile Ads SDK (pre-v20 API): mediation.NativeMediationAdRequest, the kinds of native ad asked for.
package com.google.android.gms.ads.mediation;

public interface NativeMediationAdRequest {

    boolean isAppInstallAdRequested();

    boolean isContentAdRequested();

    boolean isUnifiedNativeAdRequested();
}
