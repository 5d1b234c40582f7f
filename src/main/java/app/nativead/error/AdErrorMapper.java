/*
 * Translates the code of a Yandex ad request error into the matching AdMob AdRequest error code.
 */
package app.nativead.error;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.yandex.mobile.ads.AdRequestError;

public final class AdErrorMapper {

    public static int toAdMobErrorCode(@NonNull AdRequestError error) {
        switch (error.getCode()) {
            case AdRequestError.Code.INVALID_REQUEST:
                return AdRequest.ERROR_CODE_INVALID_REQUEST;
            case AdRequestError.Code.NETWORK_ERROR:
                return AdRequest.ERROR_CODE_NETWORK_ERROR;
            case AdRequestError.Code.NO_FILL:
                return AdRequest.ERROR_CODE_NO_FILL;
            // Any other Yandex code reports as an internal error, so the result is always one of
            // these four AdMob codes.
            default:
                return AdRequest.ERROR_CODE_INTERNAL_ERROR;
        }
    }
}
