// Stand-in for the Google Mobile Ads SDK (pre-v20 API): mediation.NativeContentAdMapper, a content ad mapped for AdMob.
package com.google.android.gms.ads.mediation;

public class NativeContentAdMapper extends NativeAdMapper {
}
