package com.beldario.techno.anglecal;

import static com.beldario.techno.anglecal.AppLauncher.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The update dialog, the share text and the rate button all use this page.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.beldario.techno.anglecal";

    @Before
    public void sameVersionOnServer() throws IOException {
        // 23 shows no dialog and 24 shows one, so every test starts with no update offered.
        serverVersion("23");
    }

    private static void serverVersion(String version) throws IOException {
        // Each call writes a new temp file and repoints the property, so the last call before
        // start wins. The file is removed when the JVM exits.
        File server = File.createTempFile("remote_config", ".properties");
        server.deleteOnExit();
        Files.writeString(server.toPath(), "latest_app_version=" + version);
        System.setProperty(FirebaseRemoteConfig.SERVER_PROPERTY, server.getPath());
    }

    /**
     * Returns the first AlertDialog still showing, or null, which the no-dialog test relies on.
     */
    private static AlertDialog updateDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so successive calls read successive
     * links. With nothing started it gives null and getDataString throws.
     */
    private static String opened(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    /**
     * The banner is the container's first child: an AdView whose minimum height is above zero for
     * free users and zero for paid ones.
     */
    private static View banner(MainActivity activity) {
        return ((ViewGroup) activity.findViewById(R.id.banner_container)).getChildAt(0);
    }

    /**
     * text is a string resource and color a color resource. Both are resolved through the activity
     * so they follow its configuration.
     */
    private static void assertSubscriptionButton(MainActivity activity, int text, int color) {
        Button button = activity.findViewById(R.id.xmlBtnSub);
        assertEquals(activity.getString(text), button.getText().toString());
        assertEquals(ContextCompat.getColor(activity, color), button.getCurrentTextColor());
    }

    @Test
    public void launchShowsFourTabsBannerAndWhiteStatusBar() throws Exception {
        MainActivity activity = start(false).get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        Class<?>[] fragments = {TrigonoFragment.class, ArcFragment.class, DiaFragment.class, PCDFragment.class};
        String[] titles = {"TRI", "ARC", "DIA", "PCD"};
        assertEquals(4, tabs.getTabCount());
        // Each tab is selected and the looper idled before checking. ViewPager2 tags the fragments
        // it creates "f" plus their position.
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText());
            tabs.getTabAt(i).select();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            assertEquals(fragments[i], activity.getSupportFragmentManager().findFragmentByTag("f" + i).getClass());
        }
        assertTrue(banner(activity) instanceof AdView);
        assertEquals(activity.getString(R.string.status_free), ((Button) activity.findViewById(R.id.xmlBtnSub)).getText().toString());
        // White background with dark icons, which isAppearanceLightStatusBars reports as true.
        assertEquals(Color.WHITE, activity.getWindow().getStatusBarColor());
        assertTrue(new WindowInsetsControllerCompat(activity.getWindow(), activity.getWindow().getDecorView())
                .isAppearanceLightStatusBars());
    }

    @Test
    public void newerVersionOnServerOffersTheStorePage() throws Exception {
        serverVersion("24");
        MainActivity activity = start(false).get();
        AlertDialog dialog = updateDialog();
        assertEquals("Updated Version Available",
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The positive button opens the store page in a new task.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(STORE_PAGE, store.getDataString());
        assertTrue((store.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void updateDialogLaterClosesIt() throws Exception {
        serverVersion("24");
        start(false);
        AlertDialog dialog = updateDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void sameVersionOnServerShowsNoDialog() throws Exception {
        start(false);
        assertNull(updateDialog());
    }

    @Test
    public void aboutDialogLinksAndCloses() throws Exception {
        MainActivity activity = start(false).get();
        activity.findViewById(R.id.xmlBtnInfo).performClick();
        // The about dialog is reached through the activity's field, since it has no id to find it
        // by.
        Dialog about = activity.MyDialogInfo;
        assertTrue(about.isShowing());

        // Each link consumes one started intent, so the checks must follow the clicks in this
        // order.
        about.findViewById(R.id.xmlBtnPrivacy).performClick();
        assertEquals("https://developer.example/privacy-policy/", opened(activity));

        about.findViewById(R.id.xmlBtnShareApp).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent is wrapped in the chooser as EXTRA_INTENT and carries the store page as
        // its text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(STORE_PAGE, share.getStringExtra(Intent.EXTRA_TEXT));

        about.findViewById(R.id.xmlBtnRate).performClick();
        assertEquals(STORE_PAGE, opened(activity));

        about.findViewById(R.id.xmlIBClose).performClick();
        assertFalse(about.isShowing());
    }

    @Test
    public void developerButtonOpensTheDeveloperPage() throws Exception {
        MainActivity activity = start(false).get();
        activity.findViewById(R.id.xmlBtnBeldario).performClick();
        assertEquals("https://play.google.com/store/apps/dev?id=1234567890123456789", opened(activity));
    }

    @Test
    public void unpaidStoreMeansFreeWithAds() throws Exception {
        MainActivity activity = start(false).get();
        assertSubscriptionButton(activity, R.string.status_free, R.color.colorRed);
        assertTrue(banner(activity).getMinimumHeight() > 0);
    }

    @Test
    public void subscriptionInStoreMeansPaidWithoutAds() throws Exception {
        MainActivity activity = start(true).get();
        assertSubscriptionButton(activity, R.string.status_active, R.color.colorGreen);
        assertEquals(0, banner(activity).getMinimumHeight());
    }

    @Test
    public void purchaseMakesTheUserPaid() throws Exception {
        MainActivity activity = start(false).get();
        activity.onProductPurchased(activity.getString(R.string.sub_id), null);
        assertSubscriptionButton(activity, R.string.status_active, R.color.colorGreen);
        assertEquals(0, banner(activity).getMinimumHeight());
    }

    @Test
    public void subscriptionDialogForFreeUserShowsPriceAndStartsSubscribing() throws Exception {
        MainActivity activity = start(false).get();
        activity.findViewById(R.id.xmlBtnSub).performClick();
        Dialog dialog = activity.mySubscriptionDialog;
        assertEquals("$4.99", ((TextView) dialog.findViewById(R.id.xml_txt_price)).getText().toString());
        assertEquals(activity.getString(R.string.string_getPremium),
                ((TextView) dialog.findViewById(R.id.xml_txt_getPremium)).getText().toString());
        assertEquals(activity.getString(R.string.string_yearly),
                ((TextView) dialog.findViewById(R.id.xml_txt_perYear)).getText().toString());

        Button select = dialog.findViewById(R.id.xml_btn_select);
        assertEquals(activity.getString(R.string.string_select), select.getText().toString());
        select.performClick();
        // The purchase flow is launched through an IntentSender with request code 32459. The
        // refusal test feeds a result back under that code.
        assertEquals(32459, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void subscriptionDialogForPaidUserOpensTheStoreSubscriptions() throws Exception {
        MainActivity activity = start(true).get();
        activity.findViewById(R.id.xmlBtnSub).performClick();
        Dialog dialog = activity.mySubscriptionDialog;
        // A paid user gets no price row, and the same button opens the store's subscriptions page
        // instead of buying.
        assertEquals(View.GONE, dialog.findViewById(R.id.xml_lay_price).getVisibility());
        assertEquals(activity.getString(R.string.string_premiumVersion),
                ((TextView) dialog.findViewById(R.id.xml_txt_getPremium)).getText().toString());
        Button manage = dialog.findViewById(R.id.xml_btn_select);
        assertEquals(activity.getString(R.string.string_buy), manage.getText().toString());
        manage.performClick();
        assertEquals("https://play.google.com/store/account/subscriptions", opened(activity));
    }

    @Test
    public void purchaseResultGoesToBillingWhichRefusesAnUnsignedPurchase() throws Exception {
        MainActivity activity = start(false).get();
        // This looks like a successful purchase of the subscription but carries an empty
        // signature.
        Intent result = new Intent()
                .putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"" + activity.getString(R.string.sub_id)
                        + "\",\"purchaseToken\":\"token\"}")
                .putExtra("INAPP_DATA_SIGNATURE", "");
        // Under the purchase request code the result reaches billing, which refuses it. A log
        // under the MainActivity tag starting with onBillingError shows this, and the user stays
        // free.
        shadowOf(activity).callOnActivityResult(32459, Activity.RESULT_OK, result);
        assertTrue(ShadowLog.getLogsForTag("MainActivity").stream().anyMatch(log -> log.msg.startsWith("onBillingError")));
        assertSubscriptionButton(activity, R.string.status_free, R.color.colorRed);
    }

    @Test
    public void destroyReleasesBilling() throws Exception {
        ActivityController<MainActivity> controller = start(false);
        controller.destroy();
        // Exactly one service connection is unbound: the billing one bound in start.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size());
    }

    /**
     * The interstitial is any showing dialog that is not an AlertDialog and whose context wraps
     * the given activity, so the other activity's dialogs don't match.
     */
    private static Dialog interstitial(MainActivity activity) {
        return ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> ((ContextWrapper) dialog.getContext()).getBaseContext() == activity
                        && !(dialog instanceof AlertDialog) && dialog.isShowing())
                .findFirst().orElse(null);
    }

    @Test
    public void interstitialShowsAfterThirtySecondsWhileTheActivityLives() throws Exception {
        // Two activities start; one is destroyed before 30 s pass. After 31 s of real sleep and an
        // idled looper, only the live one shows an interstitial, and the destroyed one's banner
        // has zero minimum height.
        MainActivity activity = start(false).get();
        ActivityController<MainActivity> destroyed = start(false);
        destroyed.destroy();
        Thread.sleep(31_000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(interstitial(activity));
        assertNull(interstitial(destroyed.get()));
        assertEquals(0, banner(destroyed.get()).getMinimumHeight());
    }
}
