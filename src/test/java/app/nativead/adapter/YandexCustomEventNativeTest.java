/*
 * Runs YandexCustomEventNative.requestNativeAd under Robolectric with a recording AdMob listener
 * and checks what AdMob receives. Each request must produce one callback, carrying a mapper of the
 * kind asked for with its image as AdImage. A Yandex no-fill error must arrive as AdMob's no-fill
 * code.
 */
package app.nativead.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.NativeAdMapper;
import com.google.android.gms.ads.mediation.NativeAppInstallAdMapper;
import com.google.android.gms.ads.mediation.NativeContentAdMapper;
import com.google.android.gms.ads.mediation.NativeMediationAdRequest;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;
import com.yandex.mobile.ads.AdRequestError;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YandexCustomEventNativeTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Log of what AdMob receives, in order: each loaded mapper and each failure code; the other
     * three callbacks record nothing.
     */
    private final List<Object> toAdMob = new ArrayList<>();
    private final CustomEventNativeListener admob = new CustomEventNativeListener() {
        @Override public void onAdLoaded(NativeAdMapper mapper) { toAdMob.add(mapper); }
        @Override public void onAdFailedToLoad(int errorCode) { toAdMob.add(errorCode); }
        @Override public void onAdOpened() { }
        @Override public void onAdClosed() { }
        @Override public void onAdLeftApplication() { }
    };

    /**
     * Builds a request that reports which native formats are wanted.
     */
    private static NativeMediationAdRequest asking(boolean appInstall, boolean content, boolean unified) {
        return new NativeMediationAdRequest() {
            @Override public boolean isAppInstallAdRequested() { return appInstall; }
            @Override public boolean isContentAdRequested() { return content; }
            @Override public boolean isUnifiedNativeAdRequested() { return unified; }
        };
    }

    /**
     * Clears the log, makes one request and requires exactly one callback, which must arrive
     * before requestNativeAd returns.
     */
    private Object request(NativeMediationAdRequest request) {
        toAdMob.clear();
        new YandexCustomEventNative().requestNativeAd(context, admob, "R-M-000000-1", request, new Bundle());
        assertEquals(1, toAdMob.size());
        return toAdMob.get(0);
    }

    @Test
    public void eachKindAskedForReachesAdMobMappedAndAFailureAsAdMobsCode() {
        Object appInstall = request(asking(true, false, false));
        assertTrue(appInstall instanceof NativeAppInstallAdMapper);
        // The single image of the app-install result must be the converted AdImage.
        assertTrue(((NativeAdMapper) appInstall).getImages().get(0) instanceof AdImage);
        assertTrue(request(asking(false, true, false)) instanceof NativeContentAdMapper);
        // With all three formats requested the result is unified, so unified wins over the other
        // two.
        assertTrue(request(asking(true, true, true)) instanceof UnifiedNativeAdMapper);

        // The failure path is driven on AdLoadListener directly, with a NO_FILL error.
        toAdMob.clear();
        new AdLoadListener(context, admob, asking(false, true, false), null, false)
                .onAdFailedToLoad(new AdRequestError(AdRequestError.Code.NO_FILL));
        assertEquals(AdRequest.ERROR_CODE_NO_FILL, toAdMob.get(0));
    }
}
