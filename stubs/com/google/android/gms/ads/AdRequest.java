/*
 * Stand-in for AdMob's AdRequest (ad service, not served by a registry), with AdMob's error-code
 * values. The placeholder ads it asks for are the same for test devices, so none is kept.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;
    public static final String DEVICE_ID_EMULATOR = "emulator";

    /**
     * The stand-in's ad server: answers later on the main looper, where the ad's listener has been
     * set. An empty ad unit id is an invalid request; any other loads a placeholder ad.
     */
    void answer(String adUnitId, Runnable loaded, Runnable invalid) {
        new Handler(Looper.getMainLooper()).post(adUnitId.isEmpty() ? invalid : loaded);
    }

    public static final class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
