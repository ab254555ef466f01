package com.beldario.techno.anglecal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.vending.billing.InAppBillingService;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The app's start (README): does the host's part, binding the Play billing stand-in with the
 * subscription in its catalogue, builds MainActivity and runs its main looper, then prints what the
 * screen shows and saves it as target/main-screen.png. The tests start the app through start() and tab().
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    static ActivityController<MainActivity> start(boolean subscribed) throws JSONException {
        Application app = RuntimeEnvironment.getApplication();
        InAppBillingService billing = new InAppBillingService(app);
        String subscription = app.getString(R.string.sub_id);
        billing.addProduct(subscription, "subs", "Premium, yearly", 4_990_000, "USD");
        if (subscribed) {
            billing.addPurchase(subscription);
        }
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(InAppBillingService.BIND_INTENT,
                new ComponentName("com.android.vending", InAppBillingService.class.getName()), billing);
        // The billing library's AsyncTask runs in place; its result still comes through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Starts the app, free, and opens the tab at position. */
    static Fragment tab(int position) throws JSONException {
        MainActivity activity = start(false).get();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    /** A tab's toast closes itself 1.5 s after it shows, from a timer that posts to the main looper. */
    static void waitForToasts() throws InterruptedException {
        Thread.sleep(1600);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launch() throws Exception {
        MainActivity activity = start(false).get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("tab: " + tabs.getTabAt(i).getText());
        }
        View screen = activity.getWindow().getDecorView();
        printTexts(screen);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved to target/main-screen.png");
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
