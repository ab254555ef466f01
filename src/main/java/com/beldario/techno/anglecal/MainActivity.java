/*
 * Hosts the app's four calculator tabs and surrounds them with ads, an in-app subscription and an
 * update prompt. onCreate starts the billing processor, builds the banner and interstitial ads,
 * schedules a repeating ad tick, styles the status bar and links the ViewPager2 pages to their tab
 * titles. The billing callbacks settle the shared subscription field to "free" or "paid".
 * fnCheckSubscription turns that field into either ad loading or ad teardown, and also sets the
 * subscription button's colour and text; the scheduled tick and the purchase callback call it
 * again. A Remote Config string decides whether the update dialog appears.
 */
package com.beldario.techno.anglecal;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MainActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {
    private InterstitialAd interstitialAd;
    private AdView adView;
    /**
     * Single background thread whose only job is the ad tick; onDestroy shuts it down.
     */
    private ScheduledExecutorService scheduler;

    Intent intent;
    TabLayout tabLayout;
    ViewPager2 viewPager;
    Dialog MyDialogInfo, mySubscriptionDialog;
    ImageButton ibDialogClose;
    Button bInfo, bPrivacy, bShareApp, bRateApp, bBeldario, bSubSelect;

    LinearLayout layPrice;
    TextView tvSubPremiumStatus, tvSubAdFree, tvSubPrice, tvSubPerYear;
    String productID;

    private BillingProcessor bp;
    /**
     * Filled in onBillingInitialized; hasSubscription counts it as owned only when both it and its
     * purchaseInfo are non-null.
     */
    private TransactionDetails subscriptionTransactionDetails = null;
    private SkuDetails subs;
    /**
     * Only ever assigned "free" or "paid"; fnCheckSubscription and the subscription dialog compare
     * against these exact strings, so any other value would match none of their branches.
     */
    String subscription = "free";
    String subPrice = "";

    String latest_app_version = "";
    /**
     * Compared as text with the remote latest_app_version, so any difference shows the update
     * dialog, not only a higher remote number.
     */
    String thisVersionCode = "23";
    String urlApp = "https://play.google.com/store/apps/details?id=com.beldario.techno.anglecal";
    private FirebaseRemoteConfig remoteConfig;

    /**
     * Tab labels by page position; the array length is also the page count, and the order must
     * match the switch in createFragment, so index 3 labels the PCDFragment page.
     */
    private String[] titles = new String[] {"TRI", "ARC", "DIA", "PCD"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        checkForUpdate();
        //init BillingProcessor
        bp = new BillingProcessor(MainActivity.this,
                getResources().getString(R.string.google_license),
                MainActivity.this);

        // Initialization finishes later in onBillingInitialized, which is where the subscription
        // state and the first ad loads are decided.
        bp.initialize();

        ///////////  Audience Network Ads Implementation
        AudienceNetworkAds.initialize(this);
        // Only added to the layout here; it is loaded when fnCheckSubscription sees the free
        // state.
        adView = new AdView(this, getResources().getString(R.string.banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        // Create Inerstitial Ad
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstitial));

        //////////   Interstitial Ad first after 30 sec, then every 90 sec
        scheduler = Executors.newSingleThreadScheduledExecutor();
        Runnable runnable = new Runnable() {
            public void run() {
                //Called on Main thread only!
                runOnUiThread(() -> {
                    // Display the ad
                    if (interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    } else {
                        Log.d("TAG", " Interstitial not loaded");
                    }
                    // Re-applying the subscription state after a show requests the next
                    // interstitial, so a free user has a fresh ad ready for the following tick.
                    fnCheckSubscription();
                });
            }
        };
        // Timing example: the first run comes 30 seconds after onCreate and later runs follow at
        // 120, 210, 300 seconds. Each run shows the interstitial only if an earlier loadAd has
        // finished.
        scheduler.scheduleAtFixedRate(runnable, 30, 90, TimeUnit.SECONDS);

        ///////////status bar icons color change if android 6.0 or above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Light status-bar icons can be switched only from Android 6.0 (API 23), hence the
            // version guard; older devices keep the theme's status bar.
            Window window = this.getWindow();
            View decor = window.getDecorView();
            WindowInsetsControllerCompat w = new WindowInsetsControllerCompat(window, decor);
            // Dark status bar icons on a white status bar
            w.setAppearanceLightStatusBars(true);
            window.setStatusBarColor(Color.WHITE);
        }
        ///////////////////status bar icons color change if android 6.0 or above


        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        ViewPagerFragmentSateAdpater viewPagerFragmentSateAdpater = new ViewPagerFragmentSateAdpater(this);

        // The adapter has to be set before TabLayoutMediator.attach below, because attach reads
        // the adapter to build one tab per page.
        viewPager.setAdapter(viewPagerFragmentSateAdpater);

        // Link the TabLayout and the ViewPager2 together to use the names defined for tabs,that are defined in titles array
        new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> tab.setText(titles[position])
        ).attach();


        /////////  About App Dialog
        bInfo = findViewById(R.id.xmlBtnInfo);
        bInfo.setOnClickListener(v -> { fnDialogInfo(); });

        /////////  Developer page on Play Store
        bBeldario = findViewById(R.id.xmlBtnBeldario);
        bBeldario.setOnClickListener(v -> {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=1234567890123456789"));
            startActivity(intent);
        });

        /////////  Subscription Button
        bSubSelect = findViewById(R.id.xmlBtnSub);
        // default value
        bSubSelect.setText(getResources().getString(R.string.status_free));
        // The dialog reads subs and productID, which are assigned only in onBillingInitialized.
        bSubSelect.setOnClickListener(view -> { fnShowSubscriptionPlan(); });
    }



    /**
     * The 10-second minimum fetch interval lets nearly every launch fetch a fresh value. The
     * listener runs when the task completes, whether or not it succeeded, and reads whatever value
     * is then active. Example: local "23" with remote "24" shows the dialog, while remote "23"
     * only logs.
     */
    private void checkForUpdate() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(10)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            latest_app_version = "";
            latest_app_version = remoteConfig.getString("latest_app_version");
            if (!thisVersionCode.equals(latest_app_version)) {
                // Alert Dialog
                Log.d("Update Status", "Update Needed: ");
                launchAlertDialog();
            }else {
                Log.d("Update Status", "No Update Needed: ");
            }
        });
    }


    /**
     * "Later" only dismisses, so the prompt returns on the next onCreate for as long as the
     * versions differ.
     */
    private void launchAlertDialog() {
        // Ask the user to update from the store
        new AlertDialog.Builder(this)
                .setTitle("Updated Version Available")
                .setMessage("Click NOW to update the application")
                .setPositiveButton("NOW", (dialog, which) -> { redirectStore(urlApp); })
                .setNegativeButton("Later", (dialog, which) -> { dialog.dismiss(); })
                .create().show();
    }

    private void redirectStore(String updateUrl) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
        // Starts the store page in its own task instead of stacking it onto this activity's task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void fnDialogInfo() {
        // Each call builds a new Dialog and rebinds the dialog's button fields, replacing the
        // references left by the previous call.
        MyDialogInfo = new Dialog(this);
        MyDialogInfo.requestWindowFeature(Window.FEATURE_NO_TITLE); //to remove title bar from the dialog box
        MyDialogInfo.setContentView(R.layout.dialog_info); // here content view is set to the xml file dialog_info.xml

        // Copies the window's current attributes and changes only the width; they are applied
        // after show so the dialog spans the screen width.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(MyDialogInfo.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        ibDialogClose = MyDialogInfo.findViewById(R.id.xmlIBClose);
        ibDialogClose.setOnClickListener(v -> MyDialogInfo.cancel());


        // Privacy policy link
        bPrivacy = MyDialogInfo.findViewById(R.id.xmlBtnPrivacy);
        bPrivacy.setOnClickListener(v -> {
            Uri uri = Uri.parse("https://developer.example/privacy-policy/");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        });

        // Share App Intent popup
        bShareApp = MyDialogInfo.findViewById(R.id.xmlBtnShareApp);
        bShareApp.setOnClickListener(v -> {
            intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=com.beldario.techno.anglecal");
            intent.setType("text/plain");
            // The chooser lets the user pick the receiving app on every share instead of a
            // remembered default.
            startActivity(Intent.createChooser(intent,"Choose app to share link"));
        });

        // Rate this app link popup
        bRateApp = MyDialogInfo.findViewById(R.id.xmlBtnRate);
        bRateApp.setOnClickListener(v -> {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.beldario.techno.anglecal"));
            startActivity(intent);
        });

        MyDialogInfo.show();
        MyDialogInfo.getWindow().setAttributes(lp);
    }



    // Apply ads and subscription button state for the current subscription
    public void fnCheckSubscription() {
        // Free: request both ads and show status_free in red. Paid: destroy both ad objects and
        // show status_active in green. This runs again on every tick and billing callback, so
        // either branch repeats many times.
        if (subscription.equals("free")) {
            interstitialAd.loadAd();
            adView.loadAd();

            bSubSelect.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorRed));
            bSubSelect.setText(getResources().getString(R.string.status_free));
        }

        if (subscription.equals("paid")) {
            interstitialAd.destroy();
            adView.destroy();

            bSubSelect.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorGreen));
            bSubSelect.setText(getResources().getString(R.string.status_active));
        }
    }

    // Check if we have a subscription
    private boolean hasSubscription() {
        // Both references must be present; a transaction without purchase info counts as no
        // subscription.
        return subscriptionTransactionDetails != null && subscriptionTransactionDetails.purchaseInfo != null;
    }

    // On Purchase History Restored
    @Override
    public void onPurchaseHistoryRestored() {
        Log.d("MainActivity", "onPurchaseHistoryRestored: ");
    }

    // Billing Error
    @Override
    public void onBillingError(int errorCode, Throwable error) {
        Log.d("MainActivity", "onBillingError: ");
    }

    //Initialization of BillingProcessor Complete
    @Override
    public void onBillingInitialized() {
        Log.d("MainActivity", "onBillingInitialized: ");
        // productID and subs are kept in fields for the subscription dialog and its buy button.
        productID = getResources().getString(R.string.sub_id);
        subscriptionTransactionDetails = bp.getSubscriptionTransactionDetails(productID);
        subs = bp.getSubscriptionListingDetails(productID);

        boolean sub = bp.loadOwnedPurchasesFromGoogle();
        // The result is "paid" only when a stored subscription transaction exists and
        // loadOwnedPurchasesFromGoogle returns true; every other combination falls back to "free".
        if (hasSubscription()) {
            if (sub) {
                subscription = "paid";
            } else {
                subscription = "free";
            }
        } else {
            subscription = "free";
        }
        fnCheckSubscription();
    }

    // Purchase completed
    @Override
    public void onProductPurchased(@NonNull String productId, TransactionDetails details) {
        Log.d("MainActivity", "onProductPurchased: ");
        // productId is not checked, so any completed purchase switches to paid and tears down the
        // ads at once.
        subscription = "paid";
        fnCheckSubscription();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing processor gets the first look at every activity result; only results it does
        // not claim go to the default handling.
        if (!bp.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        if (bp != null) {
            bp.release();
        }
        // shutdownNow stops further ticks before the ad objects below are destroyed, so no later
        // tick posts work against them.
        scheduler.shutdownNow();
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }



    // Subscription Dialog  Subscription Dialog  Subscription Dialog  Subscription Dialog  Subscription Dialog
    public void fnShowSubscriptionPlan() {
        // Builds a new dialog on each call; its content and its buy-button action depend on the
        // current subscription value.
        mySubscriptionDialog = new Dialog(this);
        mySubscriptionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //to remove title bar from the dialog box
        mySubscriptionDialog.setContentView(R.layout.dialog_sub); // here content view is set to the xml file dialog_sub.xml

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(mySubscriptionDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        Button bSubBuy = mySubscriptionDialog.findViewById(R.id.xml_btn_select);
        tvSubPremiumStatus = mySubscriptionDialog.findViewById(R.id.xml_txt_getPremium);
        tvSubAdFree = mySubscriptionDialog.findViewById(R.id.xml_txt_adFree);
        tvSubPrice = mySubscriptionDialog.findViewById(R.id.xml_txt_price);
        tvSubPerYear = mySubscriptionDialog.findViewById(R.id.xml_txt_perYear);
        layPrice = mySubscriptionDialog.findViewById(R.id.xml_lay_price);
        layPrice.setVisibility(View.VISIBLE);

        // Price text comes from the listing details fetched in onBillingInitialized.
        subPrice = subs.priceText;

        if (subscription.equals("free")) {
            layPrice.setVisibility(View.VISIBLE);
            tvSubPremiumStatus.setText(getResources().getString(R.string.string_getPremium));
            tvSubPrice.setText(subPrice);
            tvSubAdFree.setText(getResources().getString(R.string.string_adFree));
            tvSubPerYear.setText(getResources().getString(R.string.string_yearly));
            bSubBuy.setText(getResources().getString(R.string.string_select));
            // Starts the subscription flow for productID only when the device supports it, then
            // closes the dialog. The purchase outcome comes back through onActivityResult, where
            // bp handles it.
            bSubBuy.setOnClickListener(v -> {
                if (bp.isSubscriptionUpdateSupported()) {
                    bp.subscribe(MainActivity.this, productID);
                    mySubscriptionDialog.cancel();
                } else {
                    Log.d("MainActivity", "onBillingInitialized: not supported");
                }
            });
        }

        if (subscription.equals("paid")) {
            // Subscribers see no price; their button opens the Play Store subscription management
            // page instead.
            layPrice.setVisibility(View.GONE);
            tvSubPremiumStatus.setText(getResources().getString(R.string.string_premiumVersion));
            tvSubAdFree.setText(getResources().getString(R.string.string_adFree));
            bSubBuy.setText(getResources().getString(R.string.string_buy));
            bSubBuy.setOnClickListener(v -> {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/account/subscriptions")));
            });
        }

        mySubscriptionDialog.show();
        // Same width handling as fnDialogInfo, applied after show.
        mySubscriptionDialog.getWindow().setAttributes(lp);
    }
    // Subscription Dialog  Subscription Dialog  Subscription Dialog  Subscription Dialog  Subscription Dialog








    // created this class to override methods of FragmentStateAdapter class
    public class ViewPagerFragmentSateAdpater extends FragmentStateAdapter {
        /**
         * Inner class so getItemCount can read the activity's titles array.
         */
        public ViewPagerFragmentSateAdpater(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Positions run from 0 to getItemCount() - 1, so for the four titles the default case
            // is never reached.
            switch (position){
                case 0:return new TrigonoFragment();
                case 1:return new ArcFragment();
                case 2:return new DiaFragment();
                case 3:return new PCDFragment();
                default:return new TrigonoFragment();
            }
        }
        @Override
        public int getItemCount() {
            return titles.length;
        }
    }

}
