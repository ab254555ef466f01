/*
 * Checks the ARC tab's fragment, opened at position 1 through AppLauncher.tab before each test.
 * Each case clicks a mode button, types two values and reads the result field straight away, with
 * no calculate button pressed. A German-locale run checks that results keep a decimal point, and
 * an angle over 360 checks the refusal toast and that its dialog closes. After each test, if a
 * toast dialog exists, the test waits for it so it closes within that test.
 */
package com.beldario.techno.anglecal;

import static com.beldario.techno.anglecal.AppLauncher.tab;
import static com.beldario.techno.anglecal.AppLauncher.waitForToasts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ArcFragmentTest {
    private ArcFragment arc;

    @Before
    public void openTab() throws Exception {
        arc = (ArcFragment) tab(1);
    }

    /** Lets a toast close within the test that showed it. */
    @After
    public void closeToasts() throws InterruptedException {
        // Waits only when a toast dialog exists, so tests that never showed one skip the 1.6 s
        // sleep.
        if (arc.myAlertDialog != null) {
            waitForToasts();
        }
    }

    private <T extends View> T view(int id) {
        return arc.getView().findViewById(id);
    }

    /**
     * The mode is clicked before typing. The result is read right after the second setText, so the
     * fragment must recompute within each text change.
     */
    private String result(int mode, String first, String second) {
        view(mode).performClick();
        this.<TextView>view(R.id.xmlEditValue01).setText(first);
        this.<TextView>view(R.id.xmlEditValue02).setText(second);
        return this.<TextView>view(R.id.xmlResultValue01).getText().toString();
    }

    @Test
    public void everyModeCalculatesAsTheValuesAreTyped() {
        // Radio 1 gives 10 × 90 × π/180 = 15.708. Radio 2 gives 57.2958, the degrees in 10/10 = 1
        // radian. Radio 3 turns 90 and 15.708 back into 10.
        assertEquals("15.708", result(R.id.radioButton1, "10", "90"));
        assertEquals("57.2958", result(R.id.radioButton2, "10", "10"));
        assertEquals("10.0", result(R.id.radioButton3, "90", "15.708"));
        // With 10 and 60 or 90: 2·10·sin 30° = 10, 10·(1 − cos 30°) = 1.3397, 10²·π·90/360 =
        // 78.5398, and 78.5398 − 10·10/2 = 28.5398.
        assertEquals("10.0", result(R.id.iconSectionBtn2, "10", "60"));
        assertEquals("1.3397", result(R.id.iconSectionBtn3, "10", "60"));
        assertEquals("28.5398", result(R.id.iconSectionBtn4, "10", "90"));
        assertEquals("78.5398", result(R.id.iconSectionBtn5, "10", "90"));
        // Section 1 is clicked after the others and gives radio 1's result for the same inputs.
        assertEquals("15.708", result(R.id.iconSectionBtn1, "10", "90"));
    }

    @Test
    public void sectionButtonsHideTheRadioRow() {
        view(R.id.iconSectionBtn2).performClick();
        assertEquals(View.GONE, view(R.id.xmlLaySelection).getVisibility());
        view(R.id.iconSectionBtn1).performClick();
        assertEquals(View.VISIBLE, view(R.id.xmlLaySelection).getVisibility());
    }

    @Test
    @Config(qualifiers = "de")
    public void resultsReadTheSameWhereTheLocaleWritesDecimalCommas() {
        assertEquals("15.708", result(R.id.radioButton1, "10", "90"));
    }

    @Test
    public void anglesOver360AreRefused() throws InterruptedException {
        // 400 leaves the result empty and sets the toast. The toast text is cleared before the
        // second case, so the next assertion only passes if that refusal sets it again.
        assertEquals("", result(R.id.radioButton1, "10", "400"));
        assertEquals("Enter value of a° less than 360°", arc.tvToast.getText().toString());
        Dialog first = arc.myAlertDialog;
        arc.tvToast.setText("");
        assertEquals("", result(R.id.radioButton3, "400", "10"));
        assertEquals("Enter value of a° less than 360°", arc.tvToast.getText().toString());
        waitForToasts();
        // Only the first toast's dialog is kept, and it must be closed after the wait even though
        // a second toast followed it.
        assertFalse(first.isShowing());
    }
}
