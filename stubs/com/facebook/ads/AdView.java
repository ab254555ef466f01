// Stand-in for the Audience Network SDK, which the registry does not serve: no network, no ads.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

/** A banner: loadAd() shows a plain grey placeholder of the size's height, destroy() removes it. */
public class AdView extends FrameLayout {
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    public void loadAd() {
        setMinimumHeight(Math.round(adSize.height * getResources().getDisplayMetrics().density));
        setBackgroundColor(Color.LTGRAY);
    }

    public void destroy() {
        setMinimumHeight(0);
        setBackground(null);
    }
}
