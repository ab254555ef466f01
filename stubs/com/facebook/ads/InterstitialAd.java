// Stand-in for the Audience Network SDK, which the registry does not serve: no network, no ads.
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/** A full-screen ad: loadAd() makes it ready, show() shows a loaded one once as a plain dialog. */
public class InterstitialAd {
    private final Context context;
    private boolean loaded;
    private Dialog dialog;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
    }

    public void loadAd() {
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        TextView placeholder = new TextView(context);
        placeholder.setText("Ad");
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(placeholder);
        dialog.show();
    }

    public void destroy() {
        loaded = false;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
