// Stand-in for the Audience Network SDK, which the registry does not serve: no network, no ads.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /** The real SDK starts its ad service here; the stand-in has nothing to start. */
    public static void initialize(Context context) {
    }
}
