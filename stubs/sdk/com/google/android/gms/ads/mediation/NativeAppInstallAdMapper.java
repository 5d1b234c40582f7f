// Stand-in for the Google Mobile Ads SDK (pre-v20 API): mediation.NativeAppInstallAdMapper, an app install ad mapped for AdMob.
package com.google.android.gms.ads.mediation;

public class NativeAppInstallAdMapper extends NativeAdMapper {
}
