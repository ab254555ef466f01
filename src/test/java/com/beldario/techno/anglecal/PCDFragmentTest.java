/*
 * Checks the PCD tab (position 3). Each case picks a radio mode, types two values and joins the
 * three result fields with " | ", so refused input reads " |  | ". For 6 holes the pitch angle is
 * 360/6 = 60°, and the third field is π·D/6, e.g. 10.472 for D = 20.
 */
package com.beldario.techno.anglecal;

import static com.beldario.techno.anglecal.AppLauncher.tab;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PCDFragmentTest {
    private View pcd;

    @Before
    public void openTab() throws Exception {
        pcd = tab(3).getView();
    }

    private String results(int mode, String first, String second) {
        pcd.findViewById(mode).performClick();
        ((TextView) pcd.findViewById(R.id.xmlEditValue01)).setText(first);
        ((TextView) pcd.findViewById(R.id.xmlEditValue02)).setText(second);
        return ((TextView) pcd.findViewById(R.id.xmlResultValue01)).getText() + " | "
                + ((TextView) pcd.findViewById(R.id.xmlResultValue02)).getText() + " | "
                + ((TextView) pcd.findViewById(R.id.xmlResultValue03)).getText();
    }

    @Test
    public void pcdFromChordAndHoles() {
        // A chord of 10 with 6 holes gives 10 / sin 30° = 20.
        assertEquals("20.0 | 60.0 ° | 10.472", results(R.id.radioButton1, "10", "6"));
    }

    @Test
    public void chordFromPcdAndHoles() {
        // 5 · sin 30° = 2.5 and π·5/6 = 2.618.
        assertEquals("2.5 | 60.0 ° | 2.618", results(R.id.radioButton2, "5", "6"));
    }

    @Test
    public void holesFromPcdAndChord() {
        assertEquals("6.0 | 60.0 ° | 10.472", results(R.id.radioButton3, "20", "10"));
        // Empty inputs, or a chord of 20 with a PCD of 10, leave all three results empty.
        assertEquals(" |  | ", results(R.id.radioButton1, "", ""));
        assertEquals(" |  | ", results(R.id.radioButton3, "10", "20"));
    }
}
