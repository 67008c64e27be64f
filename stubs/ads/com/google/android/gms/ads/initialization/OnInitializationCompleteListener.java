/*
 * Stand-in for the ad service's initialisation callback, which is not rebuilt here.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
