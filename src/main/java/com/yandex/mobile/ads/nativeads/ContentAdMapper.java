/*
 * Content mapper type that NativeAdMapperFactory creates and fills.
 */
package com.yandex.mobile.ads.nativeads;

import com.google.android.gms.ads.mediation.NativeContentAdMapper;

public final class ContentAdMapper extends NativeContentAdMapper {
}
