/*
 * Stand-in for the Mobile Ads SDK's banner view (play-services-ads is not served here):
 * a plain empty view that takes the banner's place in the layout and loads no ads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
