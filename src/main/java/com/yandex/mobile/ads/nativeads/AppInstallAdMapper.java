/*
 * App-install mapper type that NativeAdMapperFactory creates and fills.
 */
package com.yandex.mobile.ads.nativeads;

import com.google.android.gms.ads.mediation.NativeAppInstallAdMapper;

public final class AppInstallAdMapper extends NativeAppInstallAdMapper {
}
