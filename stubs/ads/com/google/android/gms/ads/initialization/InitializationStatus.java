/*
 * Stand-in for the ad service's initialisation status, which is not rebuilt here: it says nothing.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
