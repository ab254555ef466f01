/*
 * Checks the TRI tab (position 0). Its six section buttons switch between a right triangle, a
 * taper, any triangle, an isosceles, a scalene and an obtuse shape. calculate types values into
 * the numbered fields and presses Calculate; results are parsed as doubles within 0.01, and
 * refusals are read from the fragment's toast text. The extra dialog is opened after a calculation
 * to check area, perimeter, radii and heights, then closed. If a toast dialog exists after a test,
 * the test waits for it to close.
 */
package com.beldario.techno.anglecal;

import static com.beldario.techno.anglecal.AppLauncher.tab;
import static com.beldario.techno.anglecal.AppLauncher.waitForToasts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
public class TrigonoFragmentTest {
    /**
     * Indexed from 0, so section(1) clicks iconSectionBtn2.
     */
    private static final int[] SECTIONS = {R.id.iconSectionBtn1, R.id.iconSectionBtn2, R.id.iconSectionBtn3,
            R.id.iconSectionBtn4, R.id.iconSectionBtn5, R.id.iconSectionBtn6};
    /**
     * The right triangle uses the first five fields, with the sixth showing 90°; any triangle uses
     * all six.
     */
    private static final int[] FIELDS = {R.id.xmlEditValue01, R.id.xmlEditValue02, R.id.xmlEditValue03,
            R.id.xmlEditValue04, R.id.xmlEditValue05, R.id.xmlEditValue06};
    private static final int[] RESULTS = {R.id.xmlResultValue01, R.id.xmlResultValue02, R.id.xmlResultValue03};

    private TrigonoFragment tri;

    @Before
    public void openTab() throws Exception {
        tri = (TrigonoFragment) tab(0);
    }

    /** Lets a toast close within the test that showed it. */
    @After
    public void closeToasts() throws InterruptedException {
        // A toast from the test would otherwise still be open when the next test starts.
        if (tri.myAlertDialog != null) {
            waitForToasts();
        }
    }

    private <T extends View> T view(int id) {
        return tri.getView().findViewById(id);
    }

    private void section(int section) {
        view(SECTIONS[section]).performClick();
    }

    /** Types the given values into the fields in order; null leaves a field as it is. */
    private void calculate(String... values) {
        // A shorter array or a null leaves those fields as they are, so tests reset first when
        // they need them empty.
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                this.<TextView>view(FIELDS[i]).setText(values[i]);
            }
        }
        view(R.id.btn_calculate).performClick();
    }

    private String toast() {
        return tri.tvToast.getText().toString();
    }

    private void assertNumbers(int[] ids, double... expected) {
        for (int i = 0; i < expected.length; i++) {
            assertEquals("field " + (i + 1), expected[i], Double.parseDouble(this.<TextView>view(ids[i]).getText().toString()), 0.01);
        }
    }

    @Test
    public void rightTriangleSolvesEveryPairOfSidesAndAngles() {
        // 3-4-5, with a° opposite B and b° opposite A
        String[] known = {"3", "4", "5", "53.1301", "36.8699"};
        // Every pair of the five values except the two angles (3, 4), which are refused for
        // lacking a side.
        int[][] pairs = {{0, 1}, {0, 2}, {0, 3}, {0, 4}, {1, 2}, {1, 3}, {1, 4}, {2, 3}, {2, 4}};
        for (int[] pair : pairs) {
            // Calculate fills all five fields, and three filled values are refused with "Enter any
            // two values", so each pair starts from a reset.
            view(R.id.btn_reset).performClick();
            String[] typed = new String[5];
            typed[pair[0]] = known[pair[0]];
            typed[pair[1]] = known[pair[1]];
            calculate(typed);
            assertNumbers(FIELDS, 3, 4, 5, 53.13, 36.87);
        }
    }

    @Test
    public void rightTriangleAsksForTwoValuesWithASide() {
        // Three sides are one value too many, and two angles with no side are refused as well.
        calculate("3", "4", "5");
        assertEquals("Enter any two values", toast());
        view(R.id.btn_reset).performClick();
        calculate(null, null, null, "30", "60");
        assertEquals("Enter one side at least", toast());
    }

    @Test
    public void resetClearsTheSection() {
        calculate("3", "4");
        view(R.id.btn_reset).performClick();
        for (int i = 0; i < 5; i++) {
            assertEquals("", this.<TextView>view(FIELDS[i]).getText().toString());
        }
        // Reset empties the five fields but puts 90° back in the sixth.
        assertEquals("90°", this.<TextView>view(R.id.xmlEditValue06).getText().toString());
    }

    @Test
    public void taperGivesItsAngles() throws InterruptedException {
        section(1);
        // With 20, 10, 10: atan(10 / ((20 − 10)/2)) = 63.435°, its complement 26.565° and twice
        // that, 53.13°.
        calculate("20", "10", "10");
        assertNumbers(RESULTS, 63.435, 26.565, 53.13);
        calculate("10", "20", "10");
        assertEquals("Enter D2 less than D1", toast());
        Dialog first = tri.myAlertDialog;
        calculate("", "", "");
        assertEquals("Enter D1, D2 and L", toast());
        waitForToasts();
        assertFalse(first.isShowing());
    }

    @Test
    public void anyTriangleSolvesEveryThreeValuesWithASide() {
        // 5-6-7 triangle; a°, b°, c° are opposite A, B, C
        String[] known = {"5", "6", "7", "44.4154", "57.1217", "78.463"};
        // 19 triples, each holding at least one side.
        int[][] triples = {{0, 1, 2}, {0, 4, 2}, {1, 3, 2}, {0, 5, 1}, {0, 1, 3}, {0, 1, 4}, {0, 2, 3}, {0, 2, 5},
                {1, 2, 4}, {1, 2, 5}, {0, 4, 5}, {3, 1, 5}, {3, 4, 2}, {3, 4, 0}, {3, 4, 1}, {3, 5, 0}, {3, 5, 2},
                {4, 5, 1}, {4, 5, 2}};
        section(2);
        for (int[] triple : triples) {
            view(R.id.btn_reset).performClick();
            String[] typed = new String[6];
            for (int field : triple) {
                typed[field] = known[field];
            }
            calculate(typed);
            // For instance the angle opposite 5 is acos((6² + 7² − 5²)/(2·6·7)) = acos(60/84) =
            // 44.415°.
            assertNumbers(FIELDS, 5, 6, 7, 44.415, 57.122, 78.463);
        }
    }

    @Test
    public void anyTriangleRefusesWhatNoTriangleHas() {
        section(2);
        // Each case breaks one rule. Three angles have no side, and two values are too few. 100° +
        // 90° leaves nothing for a third angle. 1 + 2 < 10. Sides 1 and 5 with 60° would need sin
        // = 5·sin 60° > 1. A 0° angle is refused.
        String[][] cases = {
                {null, null, null, "60", "60", "60"}, {"5", "6"}, {"5", null, null, "100", "90"}, {"1", "2", "10"},
                {"1", "5", null, "60"}, {"5", null, "7", null, "0"}};
        String[] toasts = {"Enter at least one side", "Enter exactly three values", "Impossible angles",
                "Triangle is not possible", "Not calculable", "Enter valid values"};
        for (int i = 0; i < cases.length; i++) {
            view(R.id.btn_reset).performClick();
            calculate(cases[i]);
            assertEquals(toasts[i], toast());
        }
    }

    @Test
    public void isoscelesGivesItsAngles() {
        section(3);
        // 4 and 6 make equal sides of √(3² + 4²) = 5, a top angle of 2·atan(3/4) = 73.74° and base
        // angles of atan(4/3) = 53.13°.
        calculate("4", "6");
        assertNumbers(RESULTS, 73.74, 53.13, 53.13);
        calculate("4", "");
        assertEquals("Enter H and C", toast());
    }

    @Test
    public void scaleneGivesItsAngles() {
        section(4);
        // 4, 6, 2 split the base of 6 into 2 and 4 under a height of 4: atan(4/2) = 63.435°,
        // atan(4/4) = 45° and 180° minus both, 71.565°.
        calculate("4", "6", "2");
        assertNumbers(RESULTS, 71.565, 45, 63.435);
        calculate("4", "6", "6");
        assertEquals("Enter W less than C", toast());
    }

    @Test
    public void obtuseGivesItsAngles() {
        section(5);
        // 4, 3, 3 give atan(4/6) = 33.69°, 180° − atan(4/3) = 126.87° and 180° minus both, 19.44°.
        calculate("4", "3", "3");
        assertNumbers(RESULTS, 19.44, 33.69, 126.87);
        calculate("4", "3", "");
        assertEquals("Enter H, C and W", toast());
    }

    /**
     * Compares only as many values as are given, then closes the dialog through its close button.
     */
    private void assertExtra(double... expected) {
        view(R.id.btn_extra).performClick();
        int[] values = {R.id.tvArea, R.id.tvPerimeter, R.id.tvCR, R.id.tvIR, R.id.tvHeight, R.id.tvHeight_02, R.id.tvHeight_03};
        for (int i = 0; i < expected.length; i++) {
            assertEquals("value " + (i + 1), expected[i],
                    Double.parseDouble(((TextView) tri.myDialogExtra.findViewById(values[i])).getText().toString()), 0.01);
        }
        tri.myDialogExtra.findViewById(R.id.xmlIBClose).performClick();
        assertFalse(tri.myDialogExtra.isShowing());
    }

    @Test
    public void extraDialogGivesAreaPerimeterRadiiAndHeights() {
        calculate("3", "4");
        // A 3-4-5 right triangle gives area 6, perimeter 12, circumradius 5/2, inradius (3 + 4 −
        // 5)/2 = 1 and height 12/5 = 2.4. Any triangle also lists 4 and 3, its heights onto sides
        // 3 and 4.
        assertExtra(6, 12, 2.5, 1, 2.4);
        section(2);
        calculate("3", "4", "5");
        assertExtra(6, 12, 2.5, 1, 4, 3, 2.4);
        section(3);
        calculate("4", "6");
        assertExtra(12, 16, 3.125, 1.5, 5);
        section(4);
        calculate("4", "6", "3");
        assertExtra(12, 16, 3.125, 1.5, 5, 5);
        section(5);
        calculate("4", "3", "3");
        // Perimeter 3 + 5 + √(6² + 4²) = 15.21 and area 3·4/2 = 6.
        assertExtra(6, 15.21, 4.51, 0.79, 5, 7.21);
    }

    /**
     * The dialog still opens, with all five value rows gone.
     */
    private void assertExtraHidesItsRows() {
        view(R.id.btn_extra).performClick();
        for (int row : new int[] {R.id.layArea, R.id.layPerimeter, R.id.layCR, R.id.layIR, R.id.layHeight}) {
            assertEquals(View.GONE, tri.myDialogExtra.findViewById(row).getVisibility());
        }
        assertTrue(tri.myDialogExtra.isShowing());
    }

    @Test
    public void extraDialogHidesItsRowsWithoutTheValuesItReads() {
        assertExtraHidesItsRows();
        // the any triangle's circumradius divides by sin a°, which stays empty until Calculate
        section(2);
        // The three sides are typed without pressing Calculate, so the angle fields stay empty.
        this.<TextView>view(FIELDS[0]).setText("3");
        this.<TextView>view(FIELDS[1]).setText("4");
        this.<TextView>view(FIELDS[2]).setText("5");
        assertExtraHidesItsRows();
    }

    @Test
    @Config(qualifiers = "de")
    public void resultsReadTheSameWhereTheLocaleWritesDecimalCommas() {
        // The German locale writes decimal commas, but the fields must still parse with
        // Double.parseDouble.
        calculate("3", "4");
        assertNumbers(FIELDS, 3, 4, 5, 53.13, 36.87);
        assertExtra(6, 12, 2.5, 1, 2.4);
    }
}
