// Stand-in for the Yandex Mobile Ads SDK: nativeads.Rating, the mark of a view that can show a rating.
package com.yandex.mobile.ads.nativeads;

public interface Rating {
}
