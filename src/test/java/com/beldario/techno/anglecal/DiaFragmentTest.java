/*
 * Checks the DIA tab (position 2). Each case clicks a shape button, types its edges and joins the
 * two result fields with a space, so a refused input reads as a single space. A German-locale run
 * checks the decimal point, and a rectangle typed longer edge first is refused.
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
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DiaFragmentTest {
    private View dia;

    @Before
    public void openTab() throws Exception {
        dia = tab(2).getView();
    }

    /**
     * Only the rectangle passes a second edge; for the other shapes field 2 is left as it is.
     */
    private String diameters(int shape, String... edges) {
        dia.findViewById(shape).performClick();
        ((TextView) dia.findViewById(R.id.xmlEditValue01)).setText(edges[0]);
        if (edges.length > 1) {
            ((TextView) dia.findViewById(R.id.xmlEditValue02)).setText(edges[1]);
        }
        return ((TextView) dia.findViewById(R.id.xmlResultValue01)).getText() + " "
                + ((TextView) dia.findViewById(R.id.xmlResultValue02)).getText();
    }

    @Test
    public void everyShapeGivesItsCircumscribedAndInscribedDiameters() {
        // For edge 1 the pairs match 1/sin(180°/n) and 1/tan(180°/n) for n = 3, 4, 5, 6 and 8,
        // e.g. 1/sin 60° = 1.155 and 1/tan 60° = 0.577. The 3 by 4 rectangle gives its diagonal 5
        // and its shorter edge 3.
        assertEquals("1.155 0.577", diameters(R.id.iconSectionBtn1, "1"));
        assertEquals("1.414 1.0", diameters(R.id.iconSectionBtn2, "1"));
        assertEquals("5.0 3.0", diameters(R.id.iconSectionBtn3, "3", "4"));
        assertEquals("1.701 1.376", diameters(R.id.iconSectionBtn4, "1"));
        assertEquals("2.0 1.732", diameters(R.id.iconSectionBtn5, "1"));
        assertEquals("2.613 2.414", diameters(R.id.iconSectionBtn6, "1"));
    }

    @Test
    @Config(qualifiers = "de")
    public void resultsReadTheSameWhereTheLocaleWritesDecimalCommas() {
        assertEquals("1.155 0.577", diameters(R.id.iconSectionBtn1, "1"));
    }

    @Test
    public void rectangleNeedsTheShorterEdgeFirst() {
        // 4 before 3 empties both results, while the title still reads Rectangle, so the shape
        // stays selected.
        assertEquals(" ", diameters(R.id.iconSectionBtn3, "4", "3"));
        assertEquals("Rectangle", ((TextView) dia.findViewById(R.id.xmlTitle)).getText().toString());
    }
}
