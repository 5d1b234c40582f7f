// Stand-in for the Google Mobile Ads SDK (pre-v20 API): mediation.NativeAdMapper, the base of the mapped native ads
// a mediation adapter hands AdMob (only the headline and the images).
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.formats.NativeAd;

import java.util.List;

public abstract class NativeAdMapper {

    private String headline;
    private List<NativeAd.Image> images;

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public void setImages(List<NativeAd.Image> images) {
        this.images = images;
    }

    public List<NativeAd.Image> getImages() {
        return images;
    }
}
