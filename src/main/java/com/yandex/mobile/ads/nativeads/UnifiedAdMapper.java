package com.yandex.mobile.ads.nativeads;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

/**
 * Adds nothing; a concrete type for NativeAdMapperFactory to create and fill.
 */
public final class UnifiedAdMapper extends UnifiedNativeAdMapper {
}
