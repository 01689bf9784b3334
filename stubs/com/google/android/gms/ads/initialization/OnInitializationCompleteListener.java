/*
 * Stand-in for the Mobile Ads SDK's initialization callback (play-services-ads is not served here).
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
