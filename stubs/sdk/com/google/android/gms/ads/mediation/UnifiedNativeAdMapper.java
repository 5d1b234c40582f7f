// Stand-in for the Google Mobile Ads SDK (pre-v20 API): mediation.UnifiedNativeAdMapper, a unified native ad mapped for AdMob.
package com.google.android.gms.ads.mediation;

public class UnifiedNativeAdMapper extends NativeAdMapper {
}
