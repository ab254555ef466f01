/*
 * Runs a six-mode triangle calculator screen, where icon buttons set selectedSection and call
 * fnCallSection, which relabels the screen and shows or hides the input and result rows for that
 * mode. The calculate button runs fnCalculate, which checks the entered fields for the current
 * mode. It then either writes three angles into the result views, or picks a two-digit
 * innerSection code and hands off to fnCalculateSection01 or fnCalculateSection03, which fill the
 * empty input fields in place. The extra button runs fnDialogExtra, which reads the same input
 * fields and shows area, perimeter, circumradius, inradius and heights in a dialog. All of these
 * share the view references and Double scratch fields held on the fragment, and need onCreateView
 * to have bound those views first; messages go through fnToast, a small untitled dialog closed by
 * a timer.
 */
package com.beldario.techno.anglecal;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Inputs, intermediate values and results live in instance fields rather than locals, so the
 * calculation methods communicate through shared state such as selectedSection and innerSection
 * instead of parameters and return values.
 */
public class TrigonoFragment extends Fragment {

    /**
     * Root of the inflated layout; onCreateView looks up every main-screen widget through it,
     * while the two dialogs look up their own views.
     */
    View view;
    /**
     * Current mode, 0 to 5, set by the six icon buttons. fnCallSection, fnClear, fnCalculate and
     * fnDialogExtra all branch on it, so it has to be set before fnCallSection runs for the labels
     * and formulas to match.
     */
    int selectedSection = 0;
    ImageButton ibSection01, ibSection02, ibSection03, ibSection04, ibSection05, ibSection06;
    LinearLayout layResultGroup, layEditGroup02, layEdit01, layEdit02, layEdit03;
    LinearLayout layResult01, layResult02, layResult03;
    /**
     * Input fields. In modes 0 and 2 the first three hold sides A, B, C and the last three the
     * angles a°, b°, c° in degrees. The solvers write computed values back into the fields that
     * were empty, so after a successful run they are all filled.
     */
    EditText etValue01, etValue02, etValue03, etValue04, etValue05, etValue06;
    TextView tvEditTitle01, tvEditTitle02, tvEditTitle03, tvEditTitle04, tvEditTitle05, tvEditTitle06;
    TextView tvResultTitle01, tvResultTitle02, tvResultTitle03;
    /**
     * Result values used by modes 1, 3, 4 and 5; modes 0 and 2 hide the result group and answer in
     * the input fields instead.
     */
    TextView tvResultValue01, tvResultValue02, tvResultValue03;
    Button Submit, btn_reset, btn_extra;
    /**
     * Each is replaced by a new Dialog on every fnToast or fnDialogExtra call, so the field points
     * only at the latest one.
     */
    Dialog myAlertDialog, myDialogExtra;
    TextView tvToast;
    // Fixed symbols so the formatted text always parses back as a double
    DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.US);

    /**
     * Values parsed from the input fields. fnCalculate zeroes them at the start of each run, so a
     * run starts from zero rather than from the previous run's numbers.
     */
    Double dEditVal1, dEditVal2, dEditVal3, dEditVal4, dEditVal5, dEditVal6;
    Double dResultVal1, dResultVal2, dResultVal3;
    /**
     * dResult01 to dResult03 hold full-precision results, and dResultVal1 to dResultVal3 hold the
     * same values rounded to three decimals. The rounded copy is the one written to the screen.
     */
    Double dResult01, dResult02, dResult03;
    Double dCalcVal0, dCalcVal1, dCalcVal2, dCalcVal3, dCalcVal4;
    Double dCalcVal00, dCalcVal000, dCalcVal0000;
    Double dExtraCal01;
    /**
     * Number of filled input fields; modes 0 and 2 demand an exact count of entries before
     * solving.
     */
    int counter = 0;
    /**
     * Sum of the angles entered in mode 2; a total of 180 or more is refused before any solver
     * runs.
     */
    Double counterAngle = 0.000;
    /**
     * Two-digit code naming which fields were given, "01" to "09" for mode 0 and "01" to "19" for
     * mode 2. fnCalculate sets it, and the matching fnCalculateSection method compares it with
     * equals to pick one formula block; empty selects none.
     */
    String innerSection = "";
    /**
     * Mode 2 working values: y0, y1, y2 are sides A, B, C and z0, z1, z2 the angles opposite them,
     * parsed in degrees and then converted to radians in place.
     */
    Double y0, y1, y2, z0, z1, z2;

    /**
     * Figures shown in the extra dialog, each rounded to at most two decimals before display.
     */
    Double dArea, dPerimeter, dCR, dIR, dHeight;
    ImageButton ibDialogClose;
    LinearLayout layArea, layPerimeter, layCR, layIR, layHeight;
    LinearLayout layHeight02, layHeight03;
    TextView tvArea, tvPerimeter, tvCR, tvIR, tvHeight, tvHeightTitle,tvHeight02,tvHeightTitle02,tvHeight03;
    Double dHeight02,dHeight03;


    /**
     * Intermediate values for the extra dialog; their meaning changes per mode, as traced at each
     * branch of fnDialogExtra.
     */
    Double dDialogExtraVal01, dDialogExtraVal02, dDialogExtraVal03, dDialogExtraVal04, dDialogExtraVal05, dDialogExtraVal06, dDialogExtraVal07, dDialogExtraVal08;
    /**
     * Entries read into the extra dialog, the three angle entries being converted to radians in
     * mode 2.
     */
    Double dDialogExtra01, dDialogExtra02, dDialogExtra03, dDialogExtra04, dDialogExtra05, dDialogExtra06;
    /**
     * Mode 5 side lengths in the extra dialog: dSideA from W and H, dSideB equal to C, dSideC from
     * C plus W and H.
     */
    Double dSideA, dSideB, dSideC;

    TextView title;
    ImageView ivMainImage, ivImageExtra;


    /**
     * Adds nothing beyond the superclass; all view setup happens in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }
    /**
     * Shows displayText in a small untitled dialog that closes itself after mDuration
     * milliseconds; every message in this class goes through here. Each call makes its own dialog
     * and timer and doesn't close earlier ones, so rapid calls show several messages, each closing
     * on its own schedule.
     */
    public void fnToast(String displayText)
    {
        int mDuration = 1500;
        myAlertDialog = new Dialog(getActivity());
        myAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myAlertDialog.setContentView(R.layout.custom_toast);
        // A dim amount of 0 leaves the screen behind the message undarkened.
        myAlertDialog.getWindow().setDimAmount(0);
        // Starts from a copy of the window's current attributes so that only the width changes
        // when they are set back.
        final WindowManager.LayoutParams myParams = new WindowManager.LayoutParams();
        myParams.copyFrom(myAlertDialog.getWindow().getAttributes());
        myParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        tvToast = myAlertDialog.findViewById(R.id.txt_toast);
        tvToast.setText(displayText);
        myAlertDialog.show();
        // The attributes are applied after show(), so the wrap-content width takes effect on the
        // shown window.
        myAlertDialog.getWindow().setAttributes(myParams);

        // Captured in a final local so the TimerTask dismisses this dialog even if a later fnToast
        // call reassigns myAlertDialog.
        final Dialog dToast = myAlertDialog;
        final Timer t = new Timer();
        // Runs once after mDuration; t.cancel() then stops the timer, whose thread would otherwise
        // stay waiting for further tasks.
        t.schedule(new TimerTask() {
            public void run() {
                dToast.dismiss();
                t.cancel();
            }
        }, mDuration);
    }

    /**
     * Reset button handler: empties the entered and computed values on screen and zeroes the
     * shared scratch fields, keeping the current mode and its labels.
     */
    public void fnClear(){
        etValue01.setText("");
        etValue02.setText("");
        etValue03.setText("");
        tvResultValue01.setText("");
        tvResultValue02.setText("");
        tvResultValue03 .setText("");
        // The angle fields are reset only in modes 0 and 2, the modes that show them. Mode 0 puts
        // back the fixed 90° for c°, a field that stays disabled.
        if(selectedSection == 0){
            etValue04.setText("");
            etValue05.setText("");
            etValue06.setText("90°");
        }
        if(selectedSection == 2){
            etValue04.setText("");
            etValue05.setText("");
            etValue06.setText("");
        }

        // These zeros match what fnCalculate and fnCalculateSection03 set at their own start,
        // returning the shared state to its starting point.
        y0 = 0.000;
        y1 = 0.000;
        y2 = 0.000;
        z0 = 0.000;
        z1 = 0.000;
        z2 = 0.000;
        dResult01=0.000;
        dResult02=0.000;
        dResult03=0.000;
        dResultVal1=0.000;
        dResultVal2=0.000;
        dResultVal3=0.000;
        dExtraCal01=0.000;
        dEditVal1=0.000;
        dEditVal2=0.000;
        dEditVal3=0.000;
        dEditVal4=0.000;
        dEditVal5=0.000;
        dEditVal6=0.000;
        counter = 0;
        counterAngle = 0.000;
        dCalcVal0=0.000;
        dCalcVal1=0.000;
        dCalcVal2=0.000;
        dCalcVal3=0.000;
        dCalcVal4=0.000;
        dResultVal1 = 0.000;
        dResultVal2 = 0.000;
        dResultVal3 = 0.000;
        innerSection = "";
    }

    /**
     * Puts the screen into the mode in selectedSection. It first makes every row visible and every
     * label and field empty, then hides rows and sets the title, picture and field labels for that
     * mode. Starting from the full layout each time means a mode never inherits rows hidden by the
     * previous one.
     */
    public void fnCallSection(){
        layResultGroup.setVisibility(View.VISIBLE);
        layEditGroup02.setVisibility(View.VISIBLE);
        layEdit01.setVisibility(View.VISIBLE);
        layEdit02.setVisibility(View.VISIBLE);
        layEdit03.setVisibility(View.VISIBLE);
        layResult01.setVisibility(View.VISIBLE);
        layResult02.setVisibility(View.VISIBLE);
        layResult03.setVisibility(View.VISIBLE);

        tvEditTitle01.setText("");
        tvEditTitle02 .setText("");
        tvEditTitle03 .setText("");
        tvEditTitle04 .setText("");
        tvEditTitle05 .setText("");
        tvEditTitle06 .setText("");
        etValue01.setText("");
        etValue02.setText("");
        etValue03.setText("");
        etValue04.setText("");
        etValue05.setText("");
        etValue06.setText("");
        // Mode 0 disables etValue06; enabling it here first lets every other mode use that field
        // normally.
        etValue06.setEnabled(true);
        tvResultTitle01 .setText("");
        tvResultTitle02 .setText("");
        tvResultTitle03 .setText("");
        tvResultValue01 .setText("");
        tvResultValue02 .setText("");
        tvResultValue03 .setText("");
        btn_extra.setVisibility(View.VISIBLE);

        // Mode 0, right triangle: answers go into the input fields, so the result group is hidden,
        // and c° is fixed at 90° and locked.
        if(selectedSection == 0){
            title.setText("Right Triangle (Enter any two values)");
            ivMainImage.setImageResource(R.drawable.image01);

            layResultGroup.setVisibility(View.GONE);
            tvEditTitle01.setText("A");
            tvEditTitle02.setText("B");
            tvEditTitle03.setText("C");
            tvEditTitle04.setText("a°");
            tvEditTitle05.setText("b°");
            tvEditTitle06.setText("c°");
            etValue06.setText("90°");
            etValue06.setEnabled(false);
        }
        // Mode 1, taper: only D1, D2 and L are entered, so the angle row is hidden and three
        // angles appear as results. The extra button is hidden, and fnDialogExtra has no branch
        // for this mode.
        if(selectedSection == 1){
            title.setText("Taper Degree (Enter D1, D2 and L)");
            ivMainImage.setImageResource(R.drawable.image02);

            layEditGroup02.setVisibility(View.GONE);
            tvEditTitle01 .setText("D1");
            tvEditTitle02 .setText("D2");
            tvEditTitle03 .setText("L");
            tvResultTitle01 .setText("a°");
            tvResultTitle02 .setText("b°");
            tvResultTitle03 .setText("t° (taper)");

            btn_extra.setVisibility(View.GONE);
        }
        // Mode 2, general triangle: any three of the six values go in, and the other three are
        // written back into the empty fields, so the result group is hidden as in mode 0.
        if(selectedSection == 2){
            title.setText("Triangle (Enter any 3 values)");
            ivMainImage.setImageResource(R.drawable.image03);

            layResultGroup.setVisibility(View.GONE);
            tvEditTitle01 .setText("A");
            tvEditTitle02 .setText("B");
            tvEditTitle03 .setText("C");
            tvEditTitle04 .setText("a°");
            tvEditTitle05 .setText("b°");
            tvEditTitle06 .setText("c°");
        }
        // Mode 3, isosceles: only H and C are entered, so the third length row and the angle row
        // are hidden.
        if(selectedSection == 3){
            title.setText("Isosceles Triangle (Enter H and C)");
            ivMainImage.setImageResource(R.drawable.image04);

            layEditGroup02.setVisibility(View.GONE);
            layEdit03.setVisibility(View.GONE);
            tvEditTitle01 .setText("H");
            tvEditTitle02 .setText("C");
            tvResultTitle01 .setText("a°");
            tvResultTitle02 .setText("b°");
            tvResultTitle03 .setText("c°");
        }
        // Modes 4 and 5 share a layout of H, C and W in and three angles out; they differ in
        // title, picture and the formulas used in fnCalculate and fnDialogExtra.
        if(selectedSection == 4){
            title.setText("Scalene Triangle (Enter H, C and W)");
            ivMainImage.setImageResource(R.drawable.image05);

            layEditGroup02.setVisibility(View.GONE);
            tvEditTitle01 .setText("H");
            tvEditTitle02 .setText("C");
            tvEditTitle03 .setText("W");
            tvResultTitle01 .setText("a°");
            tvResultTitle02 .setText("b°");
            tvResultTitle03 .setText("c°");
        }
        if(selectedSection == 5){
            title.setText("Obtuse Triangle (Enter H, C and W)");
            ivMainImage.setImageResource(R.drawable.image06);

            layEditGroup02.setVisibility(View.GONE);
            tvEditTitle01 .setText("H");
            tvEditTitle02 .setText("C");
            tvEditTitle03 .setText("W");
            tvResultTitle01 .setText("a°");
            tvResultTitle02 .setText("b°");
            tvResultTitle03 .setText("c°");
        }
    }
    /**
     * Calculate button handler. It resets the scratch state, then runs the branch for
     * selectedSection. Modes 0 and 2 count the filled fields, pick an innerSection code and
     * delegate to fnCalculateSection01 or fnCalculateSection03; modes 1, 3, 4 and 5 compute their
     * three angles here and write them to the result rows. Most invalid input ends in a toast with
     * the fields left as they were.
     */
    public void fnCalculate(){

        // Zeroed at the start of every run so values from a previous run or another mode are not
        // reused.
        dEditVal1=0.000;
        dEditVal2=0.000;
        dEditVal3=0.000;
        dEditVal4=0.000;
        dEditVal5=0.000;
        dEditVal6=0.000;
        counter = 0;
        counterAngle = 0.000;
        dCalcVal0=0.000;
        dCalcVal1=0.000;
        dCalcVal2=0.000;
        dCalcVal3=0.000;
        dCalcVal4=0.000;
        dResultVal1 = 0.000;
        dResultVal2 = 0.000;
        dResultVal3 = 0.000;
        innerSection = "";
        // Section A
        if(selectedSection == 0 ){
            // Counts the five editable fields; etValue06 is left out because in this mode it holds
            // the locked 90°.
            if( etValue01.length() != 0){ counter = counter + 1; }
            if( etValue02.length() != 0){ counter = counter + 1; }
            if( etValue03.length() != 0){ counter = counter + 1; }
            if( etValue04.length() != 0){ counter = counter + 1; }
            if( etValue05.length() != 0){ counter = counter + 1; }

            // Exactly two entries are required. After a successful run all five fields are filled,
            // so pressing Calculate again without Reset lands in the else branch.
            if(counter == 2){
                // Two angles give no length to scale from, so at least one of the two entries must
                // be a side.
                if( etValue04.length() != 0 && etValue05.length() != 0){
                    counter = 0;
                    fnToast("Enter one side at least");
                }
                else{
                    // Pairs are tested in a fixed order, and since exactly two fields are filled
                    // only one test can succeed. The codes run from "01" for A and B to "09" for C
                    // and b°.
                    if(etValue01.length() != 0 && etValue02.length() != 0){
                        innerSection = "01";
                        fnCalculateSection01();
                    }else
                    if(etValue01.length() != 0 && etValue03.length() != 0){
                        innerSection = "02";
                        fnCalculateSection01();
                    }else
                    if(etValue01.length() != 0 && etValue04.length() != 0){
                        innerSection = "03";
                        fnCalculateSection01();
                    }else
                    if(etValue01.length() != 0 && etValue05.length() != 0){
                        innerSection = "04";
                        fnCalculateSection01();
                    }else
                    if(etValue02.length() != 0 && etValue03.length() != 0){
                        innerSection = "05";
                        fnCalculateSection01();
                    }else
                    if(etValue02.length() != 0 && etValue04.length() != 0){
                        innerSection = "06";
                        fnCalculateSection01();
                    }else
                    if(etValue02.length() != 0 && etValue05.length() != 0){
                        innerSection = "07";
                        fnCalculateSection01();
                    }else
                    if(etValue03.length() != 0 && etValue04.length() != 0){
                        innerSection = "08";
                        fnCalculateSection01();
                    }else
                    if(etValue03.length() != 0 && etValue05.length() != 0){
                        innerSection = "09";
                        fnCalculateSection01();
                    }
                }
            }
            else
            {
                // Reached for any count other than two, from no entries up to a fully filled
                // screen.
                fnToast("Enter any two values");
            }
        }
        // Section B
        if(selectedSection == 1){
            // Prefixing "0" makes an empty field parse as 0, and an entry starting with a dot,
            // such as ".5", parse as 0.5.
            dEditVal1 = Double.parseDouble("0" + etValue01.getText().toString());
            dEditVal2 = Double.parseDouble("0" + etValue02.getText().toString());
            dEditVal3 = Double.parseDouble("0" + etValue03.getText().toString());

            // A zero or empty entry fails this test. D1 must also exceed D2, so the
            // half-difference below is positive.
            if( dEditVal1 > 0.000 && dEditVal2 > 0.000 && dEditVal3 > 0.000 ){
                if( dEditVal1 > dEditVal2 ) {
                    // dCalcVal0 is half the diameter difference, and dCalcVal4 is the slanted edge
                    // over length L by Pythagoras. Example D1=20, D2=10, L=50: half-difference 5,
                    // edge √2525 ≈ 50.249.
                    dCalcVal0 = (dEditVal1 / 2.000) - ( dEditVal2 / 2.000);
                    dCalcVal4 = Math.sqrt( (dCalcVal0 * dCalcVal0) + (dEditVal3 * dEditVal3));
                    // a° is the angle whose sine is L over the edge, b° its complement and t°
                    // twice b°. Continuing the example: L/edge ≈ 0.99504, a° ≈ 84.289, b° ≈ 5.711,
                    // t° ≈ 11.421.
                    dResult01 = Math.toDegrees(Math.asin(dEditVal3/dCalcVal4));
                    dResult02 = 90.000 - dResult01;
                    dResult03 = dResult02 * 2.000;

                    // Formatting with "####.###" rounds to at most three decimals and drops
                    // trailing zeros; parsing back gives a Double whose toString is what the user
                    // sees, so 84.28940686 shows as 84.289.
                    dResultVal1 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult01));
                    tvResultValue01.setText(dResultVal1.toString());

                    dResultVal2 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult02));
                    tvResultValue02.setText(dResultVal2.toString());

                    dResultVal3 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult03));
                    tvResultValue03.setText(dResultVal3.toString());
                }
                else {
                    fnToast("Enter D2 less than D1");
                }
            }else{
                fnToast("Enter D1, D2 and L");
            }
        }
        // Section C
        if(selectedSection == 2 ){
            // Sides are counted first, since three angles alone fix no size; with no side entered
            // the run stops before the angles are looked at.
            if( etValue01.length() != 0){ counter = counter + 1; }
            if( etValue02.length() != 0){ counter = counter + 1; }
            if( etValue03.length() != 0){ counter = counter + 1; }

            if( counter < 1){
                fnToast("Enter at least one side");
            }else{
                if( etValue04.length() != 0){ counter = counter + 1; }
                if( etValue05.length() != 0){ counter = counter + 1; }
                if( etValue06.length() != 0){ counter = counter + 1; }

                // The running count now covers all six fields and must be exactly 3. After a
                // successful run all six are filled, so a second press without Reset stops here.
                if(counter != 3){
                    fnToast("Enter exactly three values");
                }
                else{
                    // Each entered angle is parsed and added to counterAngle; an empty one counts
                    // as 0 and adds nothing.
                    if( etValue04.length() != 0){
                        dEditVal4 = Double.parseDouble("0" + etValue04.getText().toString());
                        counterAngle = counterAngle + dEditVal4;
                    }else{ dEditVal4 = 0.000; }

                    if( etValue05.length() != 0){
                        dEditVal5 = Double.parseDouble("0" + etValue05.getText().toString());
                        counterAngle = counterAngle + dEditVal5;
                    }else{ dEditVal5 = 0.000; }

                    if( etValue06.length() != 0){
                        dEditVal6 = Double.parseDouble("0" + etValue06.getText().toString());
                        counterAngle = counterAngle + dEditVal6;
                    }else{ dEditVal6 = 0.000; }

                    // A sum of 180 or more leaves no room for a positive third angle. For example,
                    // 100 and 90 total 190 and are refused.
                    if(counterAngle < 180.000){
                        // Matches the three filled fields to one of 19 codes. Together these cover
                        // every set of three fields except three angles, which the side check has
                        // already ruled out. With exactly three fields filled, just one test
                        // matches.
                        if(etValue01.length() != 0 && etValue02.length() != 0 && etValue03.length() != 0 ){
                            innerSection = "01";
                            fnCalculateSection03();
                        }
                        else if(etValue01.length() != 0 && etValue05.length() != 0 && etValue03.length() != 0 ){
                            innerSection = "02";
                            fnCalculateSection03();
                        }
                        else if(etValue02.length() != 0 && etValue04.length() != 0 && etValue03.length() != 0 ){
                            innerSection = "03";
                            fnCalculateSection03();
                        }
                        else if(etValue01.length() != 0 && etValue06.length() != 0 && etValue02.length() != 0 ){
                            innerSection = "04";
                            fnCalculateSection03();
                        }
                        else if(etValue01.length() != 0 && etValue02.length() != 0 && etValue04.length() != 0 ){
                            innerSection = "05";
                            fnCalculateSection03();
                        }
                        else if(etValue01.length() != 0 && etValue02.length() != 0 && etValue05.length() != 0 ){
                            innerSection = "06";
                            fnCalculateSection03();
                        }
                        else if(etValue01.length() != 0 && etValue03.length() != 0 && etValue04.length() != 0 ){
                            innerSection = "07";
                            fnCalculateSection03();
                        }
                        else if(etValue01.length() != 0 && etValue03.length() != 0 && etValue06.length() != 0 ){
                            innerSection = "08";
                            fnCalculateSection03();
                        }
                        else if(etValue02.length() != 0 && etValue03.length() != 0 && etValue05.length() != 0 ){
                            innerSection = "09";
                            fnCalculateSection03();
                        }
                        else if(etValue02.length() != 0 && etValue03.length() != 0 && etValue06.length() != 0 ){
                            innerSection = "10";
                            fnCalculateSection03();
                        }
                        else if(etValue01.length() != 0 && etValue05.length() != 0 && etValue06.length() != 0 ){
                            innerSection = "11";
                            fnCalculateSection03();
                        }
                        else if(etValue04.length() != 0 && etValue02.length() != 0 && etValue06.length() != 0 ){
                            innerSection = "12";
                            fnCalculateSection03();
                        }
                        else if(etValue04.length() != 0 && etValue05.length() != 0 && etValue03.length() != 0 ){
                            innerSection = "13";
                            fnCalculateSection03();
                        }
                        else if(etValue04.length() != 0 && etValue05.length() != 0 && etValue01.length() != 0 ){
                            innerSection = "14";
                            fnCalculateSection03();
                        }
                        else if(etValue04.length() != 0 && etValue05.length() != 0 && etValue02.length() != 0 ){
                            innerSection = "15";
                            fnCalculateSection03();
                        }
                        else if(etValue04.length() != 0 && etValue06.length() != 0 && etValue01.length() != 0 ){
                            innerSection = "16";
                            fnCalculateSection03();
                        }
                        else if(etValue04.length() != 0 && etValue06.length() != 0 && etValue03.length() != 0 ){
                            innerSection = "17";
                            fnCalculateSection03();
                        }
                        else if(etValue05.length() != 0 && etValue06.length() != 0 && etValue02.length() != 0 ){
                            innerSection = "18";
                            fnCalculateSection03();
                        }
                        else if(etValue05.length() != 0 && etValue06.length() != 0 && etValue03.length() != 0 ){
                            innerSection = "19";
                            fnCalculateSection03();
                        }
                    }else{ fnToast("Impossible angles"); }
                }
            }
        }
        // Section D
        if(selectedSection == 3){
            // Mode 3 reads only H and C; the formulas below treat C/2 and H as the legs of a right
            // triangle.
            dEditVal1 = Double.parseDouble("0" + etValue01.getText().toString());
            dEditVal2 = Double.parseDouble("0" + etValue02.getText().toString());

            if( dEditVal1 > 0.000 && dEditVal2 > 0.000 ){
                // dCalcVal0 becomes the slanted side over the legs C/2 and H. The apex angle a° is
                // twice the angle whose sine is (C/2)/side, and the two base angles split what is
                // left of 180. Example H=4, C=6: side 5, asin 0.6 ≈ 36.87°, so a° ≈ 73.74 and b° =
                // c° ≈ 53.13.
                dCalcVal0 = (dEditVal2 / 2.000) * (dEditVal2 / 2.000) + dEditVal1 * dEditVal1;
                dCalcVal0 = Math.sqrt(dCalcVal0);
                dResult01 = Math.asin((dEditVal2 / 2.000) / dCalcVal0);
                dResult01 = Math.toDegrees(dResult01) * 2.000;

                // Both base angles are (180 − a°)/2, computed twice so each result row has its own
                // field.
                dResult02 = (180.000 - dResult01) / 2.000;
                dResult03 = (180.000 - dResult01) / 2.000;

                dResultVal1 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult01));
                tvResultValue01.setText(dResultVal1.toString());

                dResultVal2 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult02));
                tvResultValue02.setText(dResultVal2.toString());

                dResultVal3 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult03));
                tvResultValue03.setText(dResultVal3.toString());
            }else{
                fnToast("Enter H and C");
            }
        }
        // Section E
        if(selectedSection == 4){
            // Mode 4 requires C greater than W, so that C − W, the horizontal leg on one side of
            // the height, is positive.
            dEditVal1 = Double.parseDouble("0" + etValue01.getText().toString());
            dEditVal2 = Double.parseDouble("0" + etValue02.getText().toString());
            dEditVal3 = Double.parseDouble("0" + etValue03.getText().toString());

            if( dEditVal1 > 0.000 && dEditVal2 > 0.000 && dEditVal3 > 0.000 ){
                if( dEditVal2 > dEditVal3 ){

                    // dCalcVal0 and dCalcVal00 are the two slanted sides, over the legs C − W and
                    // W with height H. Each part of a° is the angle whose sine is its horizontal
                    // leg over its side, and b° and c° are the complements of those parts. Example
                    // H=4, C=7, W=3: legs 4 and 3, sides ≈ 5.657 and 5, parts 45° and 36.87°, so
                    // a° ≈ 81.87, b° = 45 and c° ≈ 53.13.
                    dCalcVal0 = dEditVal1 * dEditVal1 + (dEditVal2 - dEditVal3) * (dEditVal2 - dEditVal3);
                    dCalcVal0 = Math.sqrt(dCalcVal0);
                    dCalcVal00 = dEditVal1 * dEditVal1 + dEditVal3 * dEditVal3;
                    dCalcVal00 = Math.sqrt(dCalcVal00);

                    dCalcVal000 = (dEditVal2 - dEditVal3) / dCalcVal0;
                    dCalcVal000 = Math.toDegrees(Math.asin(dCalcVal000));

                    dCalcVal0000 = dEditVal3 / dCalcVal00;
                    dCalcVal0000 = Math.toDegrees(Math.asin(dCalcVal0000));

                    dResult01 = dCalcVal000 + dCalcVal0000;
                    dResult02 = 90.000 - dCalcVal000;
                    dResult03 = 90.000 - dCalcVal0000;

                    dResultVal1 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult01));
                    tvResultValue01.setText(dResultVal1.toString());

                    dResultVal2 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult02));
                    tvResultValue02.setText(dResultVal2.toString());

                    dResultVal3 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult03));
                    tvResultValue03.setText(dResultVal3.toString());
                }else{ fnToast("Enter W less than C"); }
            }else{
                fnToast("Enter H, C and W");
            }
        }
        // Section F
        if(selectedSection == 5){
            // Mode 5 reads the same three inputs as mode 4 but has no C > W check; its horizontal
            // legs are C + W and W.
            dEditVal1 = Double.parseDouble("0" + etValue01.getText().toString());
            dEditVal2 = Double.parseDouble("0" + etValue02.getText().toString());
            dEditVal3 = Double.parseDouble("0" + etValue03.getText().toString());

            if( dEditVal1 > 0.000 && dEditVal2 > 0.000 && dEditVal3 > 0.000 ){

                // dCalcVal0 is the long side over the leg C + W and dCalcVal00 the short side over
                // W. a° is the difference of their two angles, b° the complement of the larger one
                // and c° the smaller one plus 90°. Example H=4, C=1, W=3: angles 45° and 36.87°,
                // so a° ≈ 8.13, b° = 45 and c° ≈ 126.87, adding up to 180.
                dCalcVal0 = dEditVal1 * dEditVal1 + (dEditVal2 + dEditVal3) * (dEditVal2 + dEditVal3);
                dCalcVal0 = Math.sqrt(dCalcVal0);

                dCalcVal00 = dEditVal1 * dEditVal1 + dEditVal3 * dEditVal3;
                dCalcVal00 = Math.sqrt(dCalcVal00);

                dCalcVal000 = (dEditVal2 + dEditVal3) / dCalcVal0;
                dCalcVal000 = Math.toDegrees(Math.asin(dCalcVal000));

                dCalcVal0000 = dEditVal3 / dCalcVal00;
                dCalcVal0000 = Math.toDegrees(Math.asin(dCalcVal0000));

                dResult01 = dCalcVal000 - dCalcVal0000;
                dResult02 = 90.000 - dCalcVal000;
                dResult03 = dCalcVal0000 + 90.000;

                dResultVal1 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult01));
                tvResultValue01.setText(dResultVal1.toString());

                dResultVal2 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult02));
                tvResultValue02.setText(dResultVal2.toString());

                dResultVal3 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult03));
                tvResultValue03.setText(dResultVal3.toString());
            }else{
                fnToast("Enter H, C and W");
            }
        }
    }

    /**
     * Right-triangle solver for mode 0. innerSection names the two given fields; the block parses
     * them and, only when both are above 0, fills the other three editable fields with rounded
     * results. A typed 0 passes the count in fnCalculate but skips the block here, so nothing
     * changes and no message appears. In every block a° is the angle opposite B, and a° plus b° is
     * 90.
     */
    public void fnCalculateSection01(){
        if(innerSection.equals("01")){
            dEditVal1 = Double.parseDouble("0" + etValue01.getText().toString());
            dEditVal2 = Double.parseDouble("0" + etValue02.getText().toString());
            if( dEditVal1 > 0.000 && dEditVal2 > 0.000 ) {
                // Given A and B: C by Pythagoras, a° from sin a° = B/C, and b° = 90 − a°. Example
                // A=3, B=4: C=5, a° ≈ 53.13, b° ≈ 36.87.
                dResult01 = (dEditVal1 * dEditVal1) + (dEditVal2 * dEditVal2);
                dResult01 = Math.sqrt(dResult01);
                dResult02 = dEditVal2 / dResult01;
                dResult02 = Math.asin(dResult02);
                dResult02 = Math.toDegrees(dResult02);
                dResult03 = 90.000 - dResult02;

                dResultVal1 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult01));
                etValue03.setText(dResultVal1.toString());

                dResultVal2 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult02));
                etValue04.setText(dResultVal2.toString());

                dResultVal3 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult03));
                etValue05.setText(dResultVal3.toString());
            }
        }
        // Given A and C: B = √(C² − A²), which needs C at least A, and a° from sin a° = B/C.
        // Example A=3, C=5: B=4, a° ≈ 53.13, b° ≈ 36.87.
        if(innerSection.equals("02")){
            dEditVal1 = Double.parseDouble("0" + etValue01.getText().toString());
            dEditVal2 = Double.parseDouble("0" + etValue03.getText().toString());
            if( dEditVal1 > 0.000 && dEditVal2 > 0.000 ) {
                dResult01 = (dEditVal2 * dEditVal2) - (dEditVal1 * dEditVal1);
                dResult01 = Math.sqrt(dResult01);
                dResult02 = dResult01 / dEditVal2;
                dResult02 = Math.asin(dResult02);
                dResult02 = Math.toDegrees(dResult02);
                dResult03 = 90.000 - dResult02;

                dResultVal1 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult01));
                etValue02.setText(dResultVal1.toString());

                dResultVal2 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult02));
                etValue04.setText(dResultVal2.toString());

                dResultVal3 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult03));
                etValue05.setText(dResultVal3.toString());
            }
        }
        // Given A and a°: B = A·tan a°, then C by Pythagoras and b° = 90 − a°. Example A=3,
        // a°=53.13: tan ≈ 1.3333, B ≈ 4, C ≈ 5.
        if(innerSection.equals("03")){
            dEditVal1 = Double.parseDouble("0" + etValue01.getText().toString());
            dEditVal2 = Double.parseDouble("0" + etValue04.getText().toString());
            if( dEditVal1 > 0.000 && dEditVal2 > 0.000 ) {
                dResult03 = 90.000 - dEditVal2;
                // Multiplying by π/180 turns degrees into the radians Math.tan expects.
                dResult01 = dEditVal2 * Math.PI / 180.000;
                dResult01 = Math.tan(dResult01) * dEditVal1;
                dResult02 = (dEditVal1 * dEditVal1) + (dResult01 * dResult01);
                dResult02 = Math.sqrt(dResult02);

                dResultVal1 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult01));
                etValue02.setText(dResultVal1.toString());

                dResultVal2 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult02));
                etValue03.setText(dResultVal2.toString());

                dResultVal3 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult03));
                etValue05.setText(dResultVal3.toString());
            }

        }
        // Given A and b°: 90 − b° is a°, so B = A·tan(90 − b°) as in code "03". Example A=3,
        // b°=36.87: tan 53.13° ≈ 1.3333, B ≈ 4, C ≈ 5, a° ≈ 53.13.
        if(innerSection.equals("04")){
            dEditVal1 = Double.parseDouble("0" + etValue01.getText().toString());
            dEditVal2 = Double.parseDouble("0" + etValue05.getText().toString());
            if( dEditVal1 > 0.000 && dEditVal2 > 0.000 ) {
                dResult01 = (90.000 - dEditVal2) * Math.PI / 180.000;
                dResult01 = Math.tan(dResult01) * dEditVal1;
                dResult02 = (dEditVal1 * dEditVal1) + (dResult01 * dResult01);
                dResult02 = Math.sqrt(dResult02);
                dResult03 = 90.000 - dEditVal2;

                dResultVal1 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult01));
                etValue02.setText(dResultVal1.toString());

                dResultVal2 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult02));
                etValue03.setText(dResultVal2.toString());

                dResultVal3 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult03));
                etValue04.setText(dResultVal3.toString());
            }
        }
        // Given B and C: A = √(C² − B²) and a° from sin a° = B/C. Example B=4, C=5: A=3, a° ≈
        // 53.13, b° ≈ 36.87.
        if(innerSection.equals("05")){
            dEditVal1 = Double.parseDouble("0" + etValue02.getText().toString());
            dEditVal2 = Double.parseDouble("0" + etValue03.getText().toString());
            if( dEditVal1 > 0.000 && dEditVal2 > 0.000 ) {
                dResult01 = (dEditVal2 * dEditVal2) - (dEditVal1 * dEditVal1);
                dResult01 = Math.sqrt(dResult01);
                dResult02 = dEditVal1 / dEditVal2;
                dResult02 = Math.asin(dResult02);
                dResult02 = Math.toDegrees(dResult02);
                dResult03 = 90.000 - dResult02;

                dResultVal1 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult01));
                etValue01.setText(dResultVal1.toString());

                dResultVal2 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult02));
                etValue04.setText(dResultVal2.toString());

                dResultVal3 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult03));
                etValue05.setText(dResultVal3.toString());
            }
        }
        // Given B and a°: A = B / tan a°, then C by Pythagoras. Example B=4, a°=53.13: A ≈ 3, C ≈
        // 5, b° ≈ 36.87.
        if(innerSection.equals("06")){
            dEditVal1 = Double.parseDouble("0" + etValue02.getText().toString());
            dEditVal2 = Double.parseDouble("0" + etValue04.getText().toString());
            if( dEditVal1 > 0.000 && dEditVal2 > 0.000 ) {
                dResult03 = 90.000 - dEditVal2;
                dResult01 = dEditVal2 * Math.PI / 180.000;
                dResult01 = dEditVal1 / Math.tan(dResult01);
                dResult02 = (dEditVal1 * dEditVal1) + (dResult01 * dResult01);
                dResult02 = Math.sqrt(dResult02);

                dResultVal1 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult01));
                etValue01.setText(dResultVal1.toString());

                dResultVal2 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult02));
                etValue03.setText(dResultVal2.toString());

                dResultVal3 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult03));
                etValue05.setText(dResultVal3.toString());
            }
        }
        // Given B and b°: A = B·tan b°. Example B=4, b°=36.87: tan ≈ 0.75, A ≈ 3, C ≈ 5, a° ≈
        // 53.13.
        if(innerSection.equals("07")){
            dEditVal1 = Double.parseDouble("0" + etValue02.getText().toString());
            dEditVal2 = Double.parseDouble("0" + etValue05.getText().toString());
            if( dEditVal1 > 0.000 && dEditVal2 > 0.000 ) {
                dResult01 = dEditVal2 * Math.PI / 180.000;
                dResult01 = Math.tan(dResult01);
                dResult01 = dResult01 * dEditVal1;
                dResult02 = (dEditVal1 * dEditVal1) + (dResult01 * dResult01);
                dResult02 = Math.sqrt(dResult02);
                dResult03 = 90.000 - dEditVal2;

                dResultVal1 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult01));
                etValue01.setText(dResultVal1.toString());

                dResultVal2 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult02));
                etValue03.setText(dResultVal2.toString());

                dResultVal3 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult03));
                etValue04.setText(dResultVal3.toString());
            }
        }
        // Given C and a°: A = C·cos a° and B = C·sin a°. dResult02 first holds a° in radians and
        // is then reused for B. Example C=5, a°=53.13: A ≈ 3, B ≈ 4.
        if(innerSection.equals("08")){
            dEditVal1 = Double.parseDouble("0" + etValue03.getText().toString());
            dEditVal2 = Double.parseDouble("0" + etValue04.getText().toString());
            if( dEditVal1 > 0.000 && dEditVal2 > 0.000 ) {
                dResult03 = 90.000 - dEditVal2;
                dResult02 = dEditVal2 * Math.PI / 180.000;
                dResult01 = Math.cos(dResult02);
                dResult01 = dEditVal1 * dResult01;
                dResult02 = Math.sin(dResult02);
                dResult02 = dEditVal1 * dResult02;

                dResultVal1 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult01));
                etValue01.setText(dResultVal1.toString());

                dResultVal2 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult02));
                etValue02.setText(dResultVal2.toString());

                dResultVal3 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult03));
                etValue05.setText(dResultVal3.toString());
            }
        }
        // Given C and b°: B = C·cos b°, then A = √(C² − B²). Example C=5, b°=36.87: B ≈ 4, A ≈ 3,
        // a° ≈ 53.13.
        if(innerSection.equals("09")){
            dEditVal1 = Double.parseDouble("0" + etValue03.getText().toString());
            dEditVal2 = Double.parseDouble("0" + etValue05.getText().toString());
            if( dEditVal1 > 0.000 && dEditVal2 > 0.000 ) {
                dResult02 = dEditVal2 * Math.PI / 180.000;
                dResult02 = Math.cos(dResult02);
                dResult02 = dEditVal1 * dResult02;
                dResult01 = (dEditVal1 * dEditVal1) - (dResult02 * dResult02);
                dResult01 = Math.sqrt(dResult01);
                dResult03 = 90.000 - dEditVal2;

                dResultVal1 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult01));
                etValue01.setText(dResultVal1.toString());

                dResultVal2 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult02));
                etValue02.setText(dResultVal2.toString());

                dResultVal3 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult03));
                etValue04.setText(dResultVal3.toString());
            }
        }
    }
    /**
     * General triangle solver for mode 2. It zeroes its working values; then the block for
     * innerSection parses the three given fields into y (sides) and z (opposite angles), checks
     * they are positive, solves by the law of cosines or of sines, and writes the three missing
     * values into the empty fields. Codes "05" to "10" give two sides and an angle not between
     * them. They toast "Not calculable" when the sine ratio exceeds 1; otherwise they return the
     * solution whose newly found angle lies in the 0 to 90° range of Math.asin.
     */
    public void fnCalculateSection03(){

        y0 = 0.000;
        y1 = 0.000;
        y2 = 0.000;
        z0 = 0.000;
        z1 = 0.000;
        z2 = 0.000;
        dResult01=0.000;
        dResult02=0.000;
        dResult03=0.000;
        dResultVal1=0.000;
        dResultVal2=0.000;
        dResultVal3=0.000;
        dExtraCal01=0.000;
        if(innerSection.equals("01")) {
            y0 = Double.parseDouble("0" + etValue01.getText().toString());
            y1 = Double.parseDouble("0" + etValue02.getText().toString());
            y2 = Double.parseDouble("0" + etValue03.getText().toString());


            // With three sides, each must be shorter than the sum of the other two, so a set such
            // as 1, 2, 3 is refused before acos would see a value outside −1 to 1.
            if( y0 + y1 <= y2 || y0 + y2 <= y1 || y1 + y2 <= y0 ){ fnToast("Triangle is not possible"); }
            else{
                // B² + C² − A² over 2BC is, by the law of cosines, the cosine of the angle
                // opposite A. Example A=3, B=4, C=5: (16+25−9)/40 = 0.8 and acos gives
                // 36.87°; the other two angles come out 53.13° and 90°.
                dResult01 = y1 * y1 + y2 * y2 - y0 * y0;
                dResult01 = dResult01 / (2.000 * y1 * y2);
                dResult01 = Math.acos(dResult01);
                // 180/π is degrees per radian, the same factor Math.toDegrees applies.
                dResult01 = dResult01 * (180 / Math.PI);

                // The same rule rotated: the angle opposite B from A and C, then the angle
                // opposite C from A and B, written to b° and c°.
                dResult02 = y0 * y0 + y2 * y2 - y1 * y1;
                dResult02 = dResult02 / (2.000 * y0 * y2);
                dResult02 = Math.acos(dResult02);
                dResult02 = dResult02 * (180 / Math.PI);

                dResult03 = y0 * y0 + y1 * y1 - y2 * y2;
                dResult03 = dResult03 / (2.000 * y0 * y1);
                dResult03 = Math.acos(dResult03);
                dResult03 = dResult03 * (180 / Math.PI);

                dResultVal1 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult01));
                etValue04.setText(dResultVal1.toString());

                dResultVal2 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult02));
                etValue05.setText(dResultVal2.toString());

                dResultVal3 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult03));
                etValue06.setText(dResultVal3.toString());
            }
        }
        // Given A, b° and C, with b° lying between A and C: B comes from the law of cosines, then
        // the angles opposite A and C from all three sides. Example A=3, C=5, b°=53.13: B² = 9 +
        // 25 − 30·0.6 = 16, so B=4, a° ≈ 36.87, c° ≈ 90.
        if(innerSection.equals("02")) {
            y0  = Double.parseDouble("0" + etValue01.getText().toString());
            z1  = Double.parseDouble("0" + etValue05.getText().toString());
            y2  = Double.parseDouble("0" + etValue03.getText().toString());

            if( y0 > 0.000 && z1 > 0.000 && y2 > 0.000 ) {
                // Degrees to radians, as Math.toRadians does.
                z1  = z1 * Math.PI / 180.0000;
                y1  = y0 * y0 + y2 * y2 - 2.000 * y0 * y2 * Math.cos(z1);
                y1  = Math.sqrt(y1);

                dResult01 = y1;
                dResult02 = y1 * y1 + y2 * y2 - y0 * y0;
                dResult02 = dResult02 / (2.000 * y1 * y2);
                dResult02 = Math.acos(dResult02);
                dResult02 = dResult02 * (180 / Math.PI);

                dResult03 = y0 * y0 + y1 * y1 - y2 * y2;
                dResult03 = dResult03 / (2.000 * y0 * y1);
                dResult03 = Math.acos(dResult03);
                dResult03 = dResult03 * (180 / Math.PI);

                dResultVal1 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult01));
                etValue02.setText(dResultVal1.toString());

                dResultVal2 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult02));
                etValue04.setText(dResultVal2.toString());

                dResultVal3 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult03));
                etValue06.setText(dResultVal3.toString());
            }
            else{ fnToast("Enter valid values"); }
        }
        // Given B, a° and C, with a° lying between B and C: A from the law of cosines, then b° and
        // c°. Example B=4, C=5, a°=36.87: A² = 16 + 25 − 40·0.8 = 9, so A=3, b° ≈ 53.13, c° ≈ 90.
        if(innerSection.equals("03")) {
            y1  = Double.parseDouble("0" + etValue02.getText().toString());
            z0  = Double.parseDouble("0" + etValue04.getText().toString());
            y2  = Double.parseDouble("0" + etValue03.getText().toString());

            if( y1 > 0.000 && z0 > 0.000 && y2 > 0.000 ) {
                z0  = z0 * Math.PI / 180.0000;
                y0  = y1 * y1 + y2 * y2 - 2.000 * y1 * y2 * Math.cos(z0);
                y0  = Math.sqrt(y0);

                dResult01 = y0;
                dResult02 = y0 * y0 + y2 * y2 - y1 * y1;
                dResult02 = dResult02 / (2.000 * y0 * y2);
                dResult02 = Math.acos(dResult02);
                dResult02 = dResult02 * (180 / Math.PI);

                dResult03 = y0 * y0 + y1 * y1 - y2 * y2;
                dResult03 = dResult03 / (2.000 * y0 * y1);
                dResult03 = Math.acos(dResult03);
                dResult03 = dResult03 * (180 / Math.PI);

                dResultVal1 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult01));
                etValue01.setText(dResultVal1.toString());

                dResultVal2 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult02));
                etValue05.setText(dResultVal2.toString());

                dResultVal3 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult03));
                etValue06.setText(dResultVal3.toString());
            }
            else{ fnToast("Enter valid values"); }
        }
        // Given A, c° and B, with c° lying between A and B: C from the law of cosines. Here
        // dResult02 is the angle opposite A and dResult03 the angle opposite B. Example A=3, B=4,
        // c°=90: C=5, a° ≈ 36.87, b° ≈ 53.13.
        if(innerSection.equals("04")) {
            y0  = Double.parseDouble("0" + etValue01.getText().toString());
            z2  = Double.parseDouble("0" + etValue06.getText().toString());
            y1  = Double.parseDouble("0" + etValue02.getText().toString());

            if( y0 > 0.000 && z2 > 0.000 && y1 > 0.000 ) {
                z2  = z2 * Math.PI / 180.0000;
                y2 = y0 * y0 + y1 * y1 - 2.000 * y0 * y1 * Math.cos(z2);
                y2 = Math.sqrt(y2);

                dResult01 = y2;
                dResult02 = y1 * y1 + y2 * y2 - y0 * y0;
                dResult02 = dResult02 / (2.000 * y1 * y2);
                dResult02 = Math.acos(dResult02);
                dResult02 = dResult02 * (180 / Math.PI);

                dResult03 = y0 * y0 + y2 * y2 - y1 * y1;
                dResult03 = dResult03 / (2.000 * y0 * y2);
                dResult03 = Math.acos(dResult03);
                dResult03 = dResult03 * (180 / Math.PI);

                dResultVal1 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult01));
                etValue03.setText(dResultVal1.toString());

                dResultVal2 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult02));
                etValue04.setText(dResultVal2.toString());

                dResultVal3 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult03));
                etValue05.setText(dResultVal3.toString());
            }
            else{ fnToast("Enter valid values"); }
        }
        // Given A, B and a°: the law of sines gives sin b° = B·sin a° / A. dExtraCal01 holds that
        // ratio, and a value above 1 means no angle has that sine, so no triangle fits.
        if(innerSection.equals("05")) {
            y0  = Double.parseDouble("0" + etValue01.getText().toString());
            y1  = Double.parseDouble("0" + etValue02.getText().toString());
            z0  = Double.parseDouble("0" + etValue04.getText().toString());
            if( y0 > 0.000 && y1 > 0.000 && z0 > 0.000 ) {
                z0  = z0 * Math.PI / 180.0000;
                dExtraCal01 = y1 * Math.sin(z0) / y0 ;
                dExtraCal01 = Math.abs(dExtraCal01);

                if(dExtraCal01 > 1){ fnToast("Not calculable"); }
                else {
                    // b° comes from asin, c° is π − a° − b° in radians, and C = B·sin c° / sin b°.
                    // Example A=5, B=4, a°=90: ratio 0.8, b° ≈ 53.13, c° ≈ 36.87, C = 4·0.6/0.8 =
                    // 3.
                    z1 = Math.sin(z0) * y1 / y0;
                    z1 = Math.asin(z1);
                    z2 = Math.PI - z1 - z0;

                    y2 = y1 * Math.sin(z2) / Math.sin(z1);
                    dResult01 = y2;
                    dResult02 = z1 * (180 / Math.PI);
                    dResult03 = z2 * (180 / Math.PI);

                    dResultVal1 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult01));
                    etValue03.setText(dResultVal1.toString());

                    dResultVal2 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult02));
                    etValue05.setText(dResultVal2.toString());

                    dResultVal3 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult03));
                    etValue06.setText(dResultVal3.toString());
                }
            }
            else { fnToast("Enter valid values"); }
        }
        // Given A, B and b°: sin a° = A·sin b° / B, refused above 1; then c° and C = B·sin c° /
        // sin b°. Example A=3, B=5, b°=90: ratio 0.6, a° ≈ 36.87, c° ≈ 53.13, C = 4.
        if(innerSection.equals("06")) {
            y0  = Double.parseDouble("0" + etValue01.getText().toString());
            y1  = Double.parseDouble("0" + etValue02.getText().toString());
            z1  = Double.parseDouble("0" + etValue05.getText().toString());
            if( y0 > 0.000 && y1 > 0.000 && z1 > 0.000 ) {
                z1  = z1 * Math.PI / 180.0000;
                dExtraCal01 = y0 * Math.sin(z1) / y1 ;
                dExtraCal01 = Math.abs(dExtraCal01);

                if(dExtraCal01 > 1){ fnToast("Not calculable"); }
                else {
                    z0 = Math.sin(z1) * y0 / y1;
                    z0 = Math.asin(z0);
                    z2 = Math.PI - z1 - z0;

                    y2 = y1 * Math.sin(z2) / Math.sin(z1);

                    dResult01 = y2;
                    dResult02 = z0 * (180 / Math.PI);
                    dResult03 = z2 * (180 / Math.PI);

                    dResultVal1 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult01));
                    etValue03.setText(dResultVal1.toString());

                    dResultVal2 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult02));
                    etValue04.setText(dResultVal2.toString());

                    dResultVal3 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult03));
                    etValue06.setText(dResultVal3.toString());
                }
            }
            else { fnToast("Enter valid values"); }
        }
        // Given A, C and a°: sin c° = C·sin a° / A, refused above 1; then b° and B = C·sin b° /
        // sin c°. Example A=5, C=3, a°=90: ratio 0.6, c° ≈ 36.87, b° ≈ 53.13, B = 3·0.8/0.6 = 4.
        if(innerSection.equals("07")) {
            y0  = Double.parseDouble("0" + etValue01.getText().toString());
            y2  = Double.parseDouble("0" + etValue03.getText().toString());
            z0  = Double.parseDouble("0" + etValue04.getText().toString());
            if( y0 > 0.000 && y2 > 0.000 && z0 > 0.000 ) {
                z0  = z0 * Math.PI / 180.0000;
                dExtraCal01 = y2 * Math.sin(z0) / y0 ;
                dExtraCal01 = Math.abs(dExtraCal01);

                if(dExtraCal01 > 1){ fnToast("Not calculable"); }
                else {
                    z2 = Math.asin(Math.sin(z0) * y2 / y0);
                    z1 = Math.PI - z2 - z0;

                    y1 = y2 * Math.sin(z1) / Math.sin(z2);

                    dResult01 = y1;
                    dResult02 = z1 * (180 / Math.PI);
                    dResult03 = z2 * (180 / Math.PI);

                    dResultVal1 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult01));
                    etValue02.setText(dResultVal1.toString());

                    dResultVal2 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult02));
                    etValue05.setText(dResultVal2.toString());

                    dResultVal3 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult03));
                    etValue06.setText(dResultVal3.toString());
                }
            }
            else { fnToast("Enter valid values"); }
        }
        // Given A, C and c°: sin a° = A·sin c° / C, refused above 1; then b° and B. Here dResult02
        // is b° and dResult03 is a°, written to etValue05 and etValue04. Example A=3, C=5, c°=90:
        // a° ≈ 36.87, b° ≈ 53.13, B = 4.
        if(innerSection.equals("08")) {
            y0  = Double.parseDouble("0" + etValue01.getText().toString());
            y2  = Double.parseDouble("0" + etValue03.getText().toString());
            z2  = Double.parseDouble("0" + etValue06.getText().toString());
            if( y0 > 0.000 && y2 > 0.000 && z2 > 0.000 ) {
                z2  = z2 * Math.PI / 180.0000;
                dExtraCal01 = y0 * Math.sin(z2) / y2 ;
                dExtraCal01 = Math.abs(dExtraCal01);

                if(dExtraCal01 > 1){ fnToast("Not calculable"); }
                else {
                    z0 = Math.asin(Math.sin(z2) * y0 / y2);
                    z1 = Math.PI - z0 - z2;

                    y1 = y2 * Math.sin(z1) / Math.sin(z2);

                    dResult01 = y1;
                    dResult02 = z1 * (180 / Math.PI);
                    dResult03 = z0 * (180 / Math.PI);

                    dResultVal1 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult01));
                    etValue02.setText(dResultVal1.toString());

                    dResultVal2 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult02));
                    etValue05.setText(dResultVal2.toString());

                    dResultVal3 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult03));
                    etValue04.setText(dResultVal3.toString());
                }
            }
            else { fnToast("Enter valid values"); }
        }
        // Given B, C and b°: sin c° = C·sin b° / B, refused above 1; then a° and A = C·sin a° /
        // sin c°. c° goes to etValue06 and a° to etValue04. Example B=5, C=3, b°=90: c° ≈ 36.87,
        // a° ≈ 53.13, A = 3·0.8/0.6 = 4.
        if(innerSection.equals("09")) {
            y1  = Double.parseDouble("0" + etValue02.getText().toString());
            y2  = Double.parseDouble("0" + etValue03.getText().toString());
            z1  = Double.parseDouble("0" + etValue05.getText().toString());
            if( y1 > 0.000 && y2 > 0.000 && z1 > 0.000 ) {
                z1  = z1 * Math.PI / 180.0000;
                dExtraCal01 = y2 * Math.sin(z1) / y1 ;
                dExtraCal01 = Math.abs(dExtraCal01);

                if(dExtraCal01 > 1){ fnToast("Not calculable"); }
                else {
                    z2 = Math.asin(Math.sin(z1) * y2 / y1);
                    z0 = Math.PI - z2 - z1;

                    y0 = y2 * Math.sin(z0) / Math.sin(z2);

                    dResult01 = y0;
                    dResult02 = z2 * (180 / Math.PI);
                    dResult03 = z0 * (180 / Math.PI);

                    dResultVal1 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult01));
                    etValue01.setText(dResultVal1.toString());

                    dResultVal2 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult02));
                    etValue06.setText(dResultVal2.toString());

                    dResultVal3 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult03));
                    etValue04.setText(dResultVal3.toString());
                }
            }
            else { fnToast("Enter valid values"); }
        }
        // Given B, C and c°: sin b° = B·sin c° / C, refused above 1; then a° and A = C·sin a° /
        // sin c°. Example B=3, C=5, c°=90: b° ≈ 36.87, a° ≈ 53.13, A = 4.
        if(innerSection.equals("10")) {
            y1  = Double.parseDouble("0" + etValue02.getText().toString());
            y2  = Double.parseDouble("0" + etValue03.getText().toString());
            z2  = Double.parseDouble("0" + etValue06.getText().toString());
            if( y1 > 0.000 && y2 > 0.000 && z2 > 0.000 ) {
                z2  = z2 * Math.PI / 180.0000;
                dExtraCal01 = y1 * Math.sin(z2) / y2 ;
                dExtraCal01 = Math.abs(dExtraCal01);

                if(dExtraCal01 > 1){ fnToast("Not calculable"); }
                else {
                    z1 = Math.asin(Math.sin(z2) * y1 / y2);
                    z0 = Math.PI - z1 - z2;

                    y0 = y2 * Math.sin(z0) / Math.sin(z2);

                    dResult01 = y0;
                    dResult02 = z0 * (180 / Math.PI);
                    dResult03 = z1 * (180 / Math.PI);

                    dResultVal1 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult01));
                    etValue01.setText(dResultVal1.toString());

                    dResultVal2 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult02));
                    etValue04.setText(dResultVal2.toString());

                    dResultVal3 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult03));
                    etValue05.setText(dResultVal3.toString());
                }
            }
            else { fnToast("Enter valid values"); }
        }
        // Codes "11" to "19" give two angles and one side. The third angle is π minus the other
        // two, positive because fnCalculate refused sums of 180 or more. Each missing side is the
        // known side times the sine of its opposite angle over the sine of the known side's angle.
        // Here, with A, b° and c° given, example A=4, b°=90, c°=36.87: a° ≈ 53.13, B = 4·1/0.8 =
        // 5, C = 4·0.6/0.8 = 3.
        if(innerSection.equals("11")) {
            y0  = Double.parseDouble("0" + etValue01.getText().toString());
            z1  = Double.parseDouble("0" + etValue05.getText().toString());
            z2  = Double.parseDouble("0" + etValue06.getText().toString());
            if( y0 > 0.000 && z1 > 0.000 && z2 > 0.000 ) {
                z1  = z1 * Math.PI / 180.0000;
                z2  = z2 * Math.PI / 180.0000;
                z0 = Math.PI - z1 - z2;
                y1  = y0 * Math.sin(z1) / Math.sin(z0);
                y2 = y0 * Math.sin(z2) / Math.sin(z0);

                dResult01 = y1;
                dResult02 = y2;
                dResult03 = z0 * (180 / Math.PI);

                dResultVal1 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult01));
                etValue02.setText(dResultVal1.toString());

                dResultVal2 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult02));
                etValue03.setText(dResultVal2.toString());

                dResultVal3 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult03));
                etValue04.setText(dResultVal3.toString());
            }
            else{ fnToast("Enter valid values"); }
        }
        // Given a°, B and c°: b° is the remainder and both sides scale from B over sin b°. Example
        // a°=36.87, c°=53.13, B=5: b° ≈ 90, A ≈ 3, C ≈ 4.
        if(innerSection.equals("12")) {
            z0  = Double.parseDouble("0" + etValue04.getText().toString());
            y1  = Double.parseDouble("0" + etValue02.getText().toString());
            z2  = Double.parseDouble("0" + etValue06.getText().toString());
            if( z0 > 0.000 && y1 > 0.000 && z2 > 0.000 ) {
                z0  = z0 * Math.PI / 180.0000;
                z2  = z2 * Math.PI / 180.0000;
                z1 = Math.PI - z0 - z2;
                y0  = y1 * Math.sin(z0) / Math.sin(z1);
                y2 = y1 * Math.sin(z2) / Math.sin(z1);

                dResult01 = y0;
                dResult02 = y2;
                dResult03 = z1 * (180 / Math.PI);

                dResultVal1 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult01));
                etValue01.setText(dResultVal1.toString());

                dResultVal2 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult02));
                etValue03.setText(dResultVal2.toString());

                dResultVal3 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult03));
                etValue05.setText(dResultVal3.toString());
            }
            else{ fnToast("Enter valid values"); }
        }
        // Given a°, b° and C: c° is the remainder and both sides scale from C over sin c°. Example
        // a°=36.87, b°=53.13, C=5: c° ≈ 90, A ≈ 3, B ≈ 4.
        if(innerSection.equals("13")) {
            z0  = Double.parseDouble("0" + etValue04.getText().toString());
            z1  = Double.parseDouble("0" + etValue05.getText().toString());
            y2  = Double.parseDouble("0" + etValue03.getText().toString());
            if( z0 > 0.000 && z1 > 0.000 && y2 > 0.000 ) {
                z0  = z0 * Math.PI / 180.0000;
                z1  = z1 * Math.PI / 180.0000;
                z2 = Math.PI - z0 - z1;
                y0  = y2 * Math.sin(z0) / Math.sin(z2);
                y1 = y2 * Math.sin(z1) / Math.sin(z2);

                dResult01 = y0;
                dResult02 = y1;
                dResult03 = z2 * (180 / Math.PI);

                dResultVal1 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult01));
                etValue01.setText(dResultVal1.toString());

                dResultVal2 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult02));
                etValue02.setText(dResultVal2.toString());

                dResultVal3 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult03));
                etValue06.setText(dResultVal3.toString());
            }
            else{ fnToast("Enter valid values"); }
        }
        // Given a°, b° and A: c° is the remainder and both sides scale from A over sin a°. Example
        // a°=90, b°=36.87, A=5: c° ≈ 53.13, B ≈ 3, C ≈ 4.
        if(innerSection.equals("14")) {
            z0  = Double.parseDouble("0" + etValue04.getText().toString());
            z1  = Double.parseDouble("0" + etValue05.getText().toString());
            y0  = Double.parseDouble("0" + etValue01.getText().toString());
            if( z0 > 0.000 && z1 > 0.000 && y0 > 0.000 ) {
                z0  = z0 * Math.PI / 180.0000;
                z1  = z1 * Math.PI / 180.0000;
                z2 = Math.PI - z1 - z0;
                y1  = y0 * Math.sin(z1) / Math.sin(z0);
                y2 = y0 * Math.sin(z2) / Math.sin(z0);

                dResult01 = y1;
                dResult02 = y2;
                dResult03 = z2 * (180 / Math.PI);

                dResultVal1 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult01));
                etValue02.setText(dResultVal1.toString());

                dResultVal2 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult02));
                etValue03.setText(dResultVal2.toString());

                dResultVal3 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult03));
                etValue06.setText(dResultVal3.toString());
            }
            else{ fnToast("Enter valid values"); }
        }
        // Given a°, b° and B: c° is the remainder and both sides scale from B over sin b°. Example
        // a°=36.87, b°=90, B=5: c° ≈ 53.13, A ≈ 3, C ≈ 4.
        if(innerSection.equals("15")) {
            z0  = Double.parseDouble("0" + etValue04.getText().toString());
            z1  = Double.parseDouble("0" + etValue05.getText().toString());
            y1  = Double.parseDouble("0" + etValue02.getText().toString());
            if( z0 > 0.000 && z1 > 0.000 && y1 > 0.000 ) {
                z0  = z0 * Math.PI / 180.0000;
                z1  = z1 * Math.PI / 180.0000;
                z2 = Math.PI - z1 - z0;
                y0  = y1 * Math.sin(z0) / Math.sin(z1);
                y2 = y1 * Math.sin(z2) / Math.sin(z1);

                dResult01 = y0;
                dResult02 = y2;
                dResult03 = z2 * (180 / Math.PI);

                dResultVal1 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult01));
                etValue01.setText(dResultVal1.toString());

                dResultVal2 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult02));
                etValue03.setText(dResultVal2.toString());

                dResultVal3 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult03));
                etValue06.setText(dResultVal3.toString());
            }
            else{ fnToast("Enter valid values"); }
        }
        // Given a°, c° and A: b° is the remainder and both sides scale from A over sin a°. Example
        // a°=90, c°=36.87, A=5: b° ≈ 53.13, B ≈ 4, C ≈ 3.
        if(innerSection.equals("16")) {
            z0  = Double.parseDouble("0" + etValue04.getText().toString());
            z2  = Double.parseDouble("0" + etValue06.getText().toString());
            y0  = Double.parseDouble("0" + etValue01.getText().toString());
            if( z0 > 0.000 && z2 > 0.000 && y0 > 0.000 ) {
                z0  = z0 * Math.PI / 180.0000;
                z2  = z2 * Math.PI / 180.0000;
                z1 = Math.PI - z2 - z0;
                y1  = y0 * Math.sin(z1) / Math.sin(z0);
                y2 = y0 * Math.sin(z2) / Math.sin(z0);

                dResult01 = y1;
                dResult02 = y2;
                dResult03 = z1 * (180 / Math.PI);

                dResultVal1 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult01));
                etValue02.setText(dResultVal1.toString());

                dResultVal2 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult02));
                etValue03.setText(dResultVal2.toString());

                dResultVal3 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult03));
                etValue05.setText(dResultVal3.toString());
            }
            else{ fnToast("Enter valid values"); }
        }
        // Given a°, c° and C: b° is the remainder and both sides scale from C over sin c°. Example
        // a°=36.87, c°=90, C=5: b° ≈ 53.13, A ≈ 3, B ≈ 4.
        if(innerSection.equals("17")) {
            z0  = Double.parseDouble("0" + etValue04.getText().toString());
            z2  = Double.parseDouble("0" + etValue06.getText().toString());
            y2  = Double.parseDouble("0" + etValue03.getText().toString());
            if( z0 > 0.000 && z2 > 0.000 && y2 > 0.000 ) {
                z0  = z0 * Math.PI / 180.0000;
                z2  = z2 * Math.PI / 180.0000;
                z1 = Math.PI - z2 - z0;
                y0  = y2 * Math.sin(z0) / Math.sin(z2);
                y1 = y2 * Math.sin(z1) / Math.sin(z2);

                dResult01 = y0;
                dResult02 = y1;
                dResult03 = z1 * (180 / Math.PI);

                dResultVal1 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult01));
                etValue01.setText(dResultVal1.toString());

                dResultVal2 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult02));
                etValue02.setText(dResultVal2.toString());

                dResultVal3 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult03));
                etValue05.setText(dResultVal3.toString());
            }
            else{ fnToast("Enter valid values"); }
        }
        // Given b°, c° and B: a° is the remainder and both sides scale from B over sin b°. Example
        // b°=90, c°=36.87, B=5: a° ≈ 53.13, A ≈ 4, C ≈ 3.
        if(innerSection.equals("18")) {
            z1  = Double.parseDouble("0" + etValue05.getText().toString());
            z2  = Double.parseDouble("0" + etValue06.getText().toString());
            y1  = Double.parseDouble("0" + etValue02.getText().toString());
            if( z1 > 0.000 && z2 > 0.000 && y1 > 0.000 ) {
                z1  = z1 * Math.PI / 180.0000;
                z2  = z2 * Math.PI / 180.0000;
                z0 = Math.PI - z2 - z1;
                y0  = y1 * Math.sin(z0) / Math.sin(z1);
                y2 = y1 * Math.sin(z2) / Math.sin(z1);

                dResult01 = y0;
                dResult02 = y2;
                dResult03 = z0 * (180 / Math.PI);

                dResultVal1 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult01));
                etValue01.setText(dResultVal1.toString());

                dResultVal2 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult02));
                etValue03.setText(dResultVal2.toString());

                dResultVal3 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult03));
                etValue04.setText(dResultVal3.toString());
            }
            else{ fnToast("Enter valid values"); }
        }
        // Given b°, c° and C: a° is the remainder and both sides scale from C over sin c°. Example
        // b°=36.87, c°=90, C=5: a° ≈ 53.13, A ≈ 4, B ≈ 3.
        if(innerSection.equals("19")) {
            z1  = Double.parseDouble("0" + etValue05.getText().toString());
            z2  = Double.parseDouble("0" + etValue06.getText().toString());
            y2  = Double.parseDouble("0" + etValue03.getText().toString());
            if( z1 > 0.000 && z2 > 0.000 && y2 > 0.000 ) {
                z1  = z1 * Math.PI / 180.0000;
                z2  = z2 * Math.PI / 180.0000;
                z0 = Math.PI - z2 - z1;
                y0  = y2 * Math.sin(z0) / Math.sin(z2);
                y1 = y2 * Math.sin(z1) / Math.sin(z2);

                dResult01 = y0;
                dResult02 = y1;
                dResult03 = z0 * (180 / Math.PI);

                dResultVal1 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult01));
                etValue01.setText(dResultVal1.toString());

                dResultVal2 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult02));
                etValue02.setText(dResultVal2.toString());

                dResultVal3 = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dResult03));
                etValue04.setText(dResultVal3.toString());
            }
            else{ fnToast("Enter valid values"); }
        }

    }

    /**
     * Opens a full-width dialog of derived figures for the current mode: area, perimeter,
     * circumradius, inradius and up to three heights or side lengths, each rounded to at most two
     * decimals. It reads the main input fields directly, so in modes 0 and 2 it works from the
     * values Calculate has filled in. When the required fields are empty, the dialog still opens
     * but with every figure row hidden.
     */
    public void fnDialogExtra(){

        // All dialog values are zeroed on each opening, so one mode's figures don't carry into the
        // next.
        dDialogExtraVal01 = 0.000;
        dDialogExtraVal02 = 0.000;
        dDialogExtraVal03 = 0.000;
        dDialogExtraVal04 = 0.000;
        dDialogExtraVal05 = 0.000;
        dDialogExtraVal06 = 0.000;
        dDialogExtraVal07 = 0.000;
        dDialogExtra01 = 0.000;
        dDialogExtra02 = 0.000;
        dDialogExtra03 = 0.000;
        dDialogExtra04 = 0.000;
        dDialogExtra05 = 0.000;
        dDialogExtra06 = 0.000;

        dArea = 0.000;
        dPerimeter = 0.000;
        dCR = 0.000;
        dIR = 0.000;
        dHeight = 0.000;
        dHeight02 = 0.000;
        dHeight03 = 0.000;

        dSideA = 0.000;
        dSideB = 0.000;
        dSideC = 0.000;

        // A new Dialog with its own inflated layout is made on every call, so the view fields
        // below are rebound to that dialog each time.
        myDialogExtra = new Dialog(getActivity());
        myDialogExtra.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialogExtra.setContentView(R.layout.dialog_extra);  // layout
        myDialogExtra.getWindow().setDimAmount(0);
        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(myDialogExtra.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;



        // Rows start visible, and each mode branch then hides the height rows it doesn't use.
        layArea = myDialogExtra.findViewById(R.id.layArea);
        layArea.setVisibility(View.VISIBLE);
        layPerimeter = myDialogExtra.findViewById(R.id.layPerimeter);
        layPerimeter.setVisibility(View.VISIBLE);
        layCR = myDialogExtra.findViewById(R.id.layCR);
        layCR.setVisibility(View.VISIBLE);
        layIR = myDialogExtra.findViewById(R.id.layIR);
        layIR.setVisibility(View.VISIBLE);
        layHeight = myDialogExtra.findViewById(R.id.layHeight);
        layHeight.setVisibility(View.VISIBLE);
        layHeight02 = myDialogExtra.findViewById(R.id.layHeight_02);
        layHeight02.setVisibility(View.VISIBLE);
        layHeight03 = myDialogExtra.findViewById(R.id.layHeight_03);
        layHeight03.setVisibility(View.VISIBLE);

        tvArea = myDialogExtra.findViewById(R.id.tvArea);
        tvPerimeter = myDialogExtra.findViewById(R.id.tvPerimeter);
        tvCR = myDialogExtra.findViewById(R.id.tvCR);
        tvIR = myDialogExtra.findViewById(R.id.tvIR);
        tvHeight = myDialogExtra.findViewById(R.id.tvHeight);
        tvHeightTitle = myDialogExtra.findViewById(R.id.tvHeightTitle);
        tvHeight02 = myDialogExtra.findViewById(R.id.tvHeight_02);
        tvHeightTitle02 = myDialogExtra.findViewById(R.id.tvHeightTitle_02);
        tvHeight03 = myDialogExtra.findViewById(R.id.tvHeight_03);

        ivImageExtra = myDialogExtra.findViewById(R.id.imageViewExtra);

        // Only the first two fields are checked, and in section C also a°, which the circumradius
        // divides by. Branches that read more fields get 0 from any that are empty.
        if(etValue01.length() != 0 && etValue02.length() != 0 && (selectedSection != 2 || etValue04.length() != 0)){
            // A Section
            if(selectedSection == 0 ){
                // Mode 0 dialog. The sides are rebuilt from the three fields: dDialogExtraVal01 =
                // √(C² − B²), dDialogExtraVal02 = √(C² − A²) and dDialogExtraVal03 = √(A² + B²).
                // The three entries must therefore already form a right triangle, as they do after
                // Calculate.
                ivImageExtra.setImageResource(R.drawable.in_01);

                tvHeightTitle.setText("Height (h):");

                layHeight02.setVisibility(View.GONE);
                layHeight03.setVisibility(View.GONE);

                dDialogExtra01 = Double.parseDouble("0" + etValue01.getText().toString());
                dDialogExtra02 = Double.parseDouble("0" + etValue02.getText().toString());
                dDialogExtra03 = Double.parseDouble("0" + etValue03.getText().toString());

                dDialogExtraVal01 = dDialogExtra03 * dDialogExtra03 - dDialogExtra02 * dDialogExtra02;
                dDialogExtraVal01 = Math.sqrt(dDialogExtraVal01);
                dDialogExtraVal02 = dDialogExtra03 * dDialogExtra03 - dDialogExtra01 * dDialogExtra01;
                dDialogExtraVal02 = Math.sqrt(dDialogExtraVal02);
                dDialogExtraVal03 = dDialogExtra01 * dDialogExtra01 + dDialogExtra02 * dDialogExtra02;
                dDialogExtraVal03 = Math.sqrt(dDialogExtraVal03);
                // Height onto the hypotenuse: √((A²/C)·(B²/C)) = A·B/C. For 3, 4, 5 this is
                // √(1.8·3.2) = 2.4.
                dDialogExtraVal04 = (dDialogExtraVal01 * dDialogExtraVal01 / dDialogExtraVal03) * (dDialogExtraVal02 * dDialogExtraVal02 / dDialogExtraVal03);
                dDialogExtraVal04 = Math.sqrt(dDialogExtraVal04);

                // Area is half the product of the legs and the circumradius half the hypotenuse.
                // For 3, 4, 5: area 6, perimeter 12, circumradius 2.5, inradius (3 + 4 − 5)/2 = 1.
                dArea = (dDialogExtraVal01 * dDialogExtraVal02) / 2.000;
                // "####.##" with the fixed US symbols rounds to at most two decimals, using
                // DecimalFormat's default half-even mode, and parses back to a Double for display.
                dArea =  Double.parseDouble(new DecimalFormat("####.##", symbols).format(dArea));

                dPerimeter = dDialogExtraVal01 + dDialogExtraVal02 + dDialogExtraVal03;
                dPerimeter =  Double.parseDouble(new DecimalFormat("####.##", symbols).format(dPerimeter));

                dCR = dDialogExtraVal03 / 2.000;
                dCR =  Double.parseDouble(new DecimalFormat("####.##", symbols).format(dCR));

                // A + B − C, halved below, gives the inradius of a right triangle.
                dIR = dDialogExtraVal01 + dDialogExtraVal02 - dDialogExtraVal03;
                dIR = dIR / 2.000;
                dIR =  Double.parseDouble(new DecimalFormat("####.##", symbols).format(dIR));

                dHeight = dDialogExtraVal04;
                dHeight =  Double.parseDouble(new DecimalFormat("####.##", symbols).format(dHeight));

                tvArea.setText(dArea.toString());
                tvPerimeter.setText(dPerimeter.toString());
                tvCR.setText(dCR.toString());
                tvIR.setText(dIR.toString());
                tvHeight.setText(dHeight.toString());
            }
            // C
            if(selectedSection == 2){
                // Mode 2 dialog: sides come from the first three fields, and angles from etValue04
                // to etValue06, converted to radians. For sides 3, 4, 5 with a° ≈ 36.87, b° ≈
                // 53.13 and c° = 90, this branch gives perimeter 12, area 6, circumradius 2.5,
                // inradius 1 and heights 4, 3 and 2.4.
                ivImageExtra.setImageResource(R.drawable.in_03);

                layHeight02.setVisibility(View.VISIBLE);
                layHeight03.setVisibility(View.VISIBLE);

                tvHeightTitle.setText("Height (a) :");
                tvHeightTitle02.setText("Height (b) :");

                dDialogExtra01 = Double.parseDouble("0" + etValue01.getText().toString());
                dDialogExtra02 = Double.parseDouble("0" + etValue02.getText().toString());
                dDialogExtra03 = Double.parseDouble("0" + etValue03.getText().toString());
                dDialogExtra04 = Double.parseDouble("0" + etValue04.getText().toString());
                dDialogExtra05 = Double.parseDouble("0" + etValue05.getText().toString());
                dDialogExtra06 = Double.parseDouble("0" + etValue06.getText().toString());

                dDialogExtra04 = dDialogExtra04 * Math.PI / 180.000;
                dDialogExtra05 = dDialogExtra05 * Math.PI / 180.000;
                dDialogExtra06 = dDialogExtra06 * Math.PI / 180.000;

                // Perimeter
                dDialogExtraVal01 = dDialogExtra01 + dDialogExtra02 + dDialogExtra03;
                // The unrounded sum feeds the semi-perimeter below.
                dPerimeter = Double.parseDouble(new DecimalFormat("####.##", symbols).format(dDialogExtraVal01));

                // Area - Heron's formula
                dDialogExtraVal02 = dDialogExtraVal01 / 2.000;
                // With semi-perimeter s = 6 in the example, Heron gives √(6·3·2·1) = 6.
                dArea = dDialogExtraVal02 * (dDialogExtraVal02 - dDialogExtra01) * (dDialogExtraVal02 - dDialogExtra02) * (dDialogExtraVal02 - dDialogExtra03);
                dArea = Math.sqrt(dArea);
                dArea = Double.parseDouble(new DecimalFormat("####.##", symbols).format(dArea));

                // CR
                dDialogExtraVal03 = dDialogExtra01 / 2.000;
                // Law of sines: R = A / (2·sin a°); in the example 1.5 / 0.6 = 2.5.
                dDialogExtraVal03 = dDialogExtraVal03 / Math.sin(dDialogExtra04);
                dCR = Double.parseDouble(new DecimalFormat("####.##", symbols).format(dDialogExtraVal03));

                // IR
                dDialogExtraVal04 = dDialogExtraVal03 * 4.000;
                // Inradius r = 4R·sin(a°/2)·sin(b°/2)·sin(c°/2), using the unrounded R in
                // dDialogExtraVal03. In the example 10·0.3162·0.4472·0.7071 ≈ 1.
                dDialogExtraVal04 = dDialogExtraVal04 * Math.sin(dDialogExtra04/2.000);
                dDialogExtraVal04 = dDialogExtraVal04 * Math.sin(dDialogExtra05/2.000);
                dDialogExtraVal04 = dDialogExtraVal04 * Math.sin(dDialogExtra06/2.000);
                dIR = Double.parseDouble(new DecimalFormat("####.##", symbols).format(dDialogExtraVal04));

                // Height a
                dHeight = dDialogExtra03 * Math.sin(dDialogExtra05);
                // The height onto A is C·sin b°, since b° is the angle between A and C; in the
                // example 5·0.8 = 4.
                dHeight = Double.parseDouble(new DecimalFormat("####.##", symbols).format(dHeight));

                // Height b
                dHeight02 = dDialogExtra01 * Math.sin(dDialogExtra06);
                // The height onto B is A·sin c°: 3·1 = 3 in the example.
                dHeight02 = Double.parseDouble(new DecimalFormat("####.##", symbols).format(dHeight02));

                // Height c
                dHeight03 = dDialogExtra02 * Math.sin(dDialogExtra04);
                // The height onto C is B·sin a°: 4·0.6 = 2.4 in the example.
                dHeight03 = Double.parseDouble(new DecimalFormat("####.##", symbols).format(dHeight03));

                tvPerimeter.setText(dPerimeter.toString());
                tvArea.setText(dArea.toString());
                tvCR.setText(dCR.toString());
                tvIR.setText(dIR.toString());
                tvHeight.setText(dHeight.toString());
                tvHeight02.setText(dHeight02.toString());
                tvHeight03.setText(dHeight03.toString());
            }
            // D
            if(selectedSection == 3){
                // Mode 3 dialog from H and C. dDialogExtraVal01 is C/2, dDialogExtraVal02 the
                // equal side √(H² + (C/2)²) shown under "A = B :", and dDialogExtraVal03 the area
                // H·C/2. dDialogExtraVal04 is the circumradius (4H² + C²)/(8H), and
                // dDialogExtraVal05 the inradius C·H/(2·side + C), which is twice the area over
                // the perimeter.
                ivImageExtra.setImageResource(R.drawable.in_04);

                tvHeightTitle.setText("A = B :");

                layHeight02.setVisibility(View.GONE);
                layHeight03.setVisibility(View.GONE);

                dDialogExtra01 = Double.parseDouble("0" + etValue01.getText().toString());
                dDialogExtra02 = Double.parseDouble("0" + etValue02.getText().toString());
                dDialogExtraVal01 = dDialogExtra02 / 2.000;
                dDialogExtraVal02 = dDialogExtra01 * dDialogExtra01 + (dDialogExtraVal01 * dDialogExtraVal01);
                dDialogExtraVal02 = Math.sqrt(dDialogExtraVal02);
                dDialogExtraVal03 = dDialogExtra01 * dDialogExtraVal01;
                // Example H=3, C=8: side 5, area 12, perimeter 18, circumradius 100/24 ≈ 4.17,
                // inradius 24/18 ≈ 1.33.
                dDialogExtraVal04 = (dDialogExtra01 * 4.000 * dDialogExtra01 + dDialogExtra02 * dDialogExtra02) / 8.000 / dDialogExtra01;
                dDialogExtraVal05 = dDialogExtra02 * dDialogExtra01 / (dDialogExtraVal02 * 2.000 + dDialogExtra02);

                dArea = Double.parseDouble(new DecimalFormat("####.##", symbols).format(dDialogExtraVal03));
                dPerimeter = Double.parseDouble(new DecimalFormat("####.##", symbols).format(dDialogExtraVal02 * 2.000 + dDialogExtra02));
                dCR = Double.parseDouble(new DecimalFormat("####.##", symbols).format(dDialogExtraVal04));
                dIR = Double.parseDouble(new DecimalFormat("####.##", symbols).format(dDialogExtraVal05));
                dHeight = Double.parseDouble(new DecimalFormat("####.##", symbols).format(dDialogExtraVal02));

                tvArea.setText(dArea.toString());
                tvPerimeter.setText(dPerimeter.toString());
                tvCR.setText(dCR.toString());
                tvIR.setText(dIR.toString());
                tvHeight.setText(dHeight.toString());
            }
            // E
            if(selectedSection == 4){
                // Mode 4 dialog from H, C and W. The height splits the triangle into right parts
                // with horizontal legs C − W and W; dDialogExtraVal01 and dDialogExtraVal02 are
                // their slanted sides, shown as B and A.
                ivImageExtra.setImageResource(R.drawable.in_05);

                tvHeightTitle.setText("A :");
                tvHeightTitle02.setText("B :");

                layHeight03.setVisibility(View.GONE);

                dDialogExtra01 = Double.parseDouble("0" + etValue01.getText().toString());
                dDialogExtra02 = Double.parseDouble("0" + etValue02.getText().toString());
                dDialogExtra03 = Double.parseDouble("0" + etValue03.getText().toString());

                dDialogExtraVal01 = dDialogExtra02 - dDialogExtra03;
                dDialogExtraVal01 = dDialogExtraVal01 * (dDialogExtra02 - dDialogExtra03) + dDialogExtra01 * dDialogExtra01;
                dDialogExtraVal01 = Math.sqrt(dDialogExtraVal01);

                dDialogExtraVal02 = dDialogExtra03 * dDialogExtra03 + dDialogExtra01 * dDialogExtra01;
                dDialogExtraVal02 = Math.sqrt(dDialogExtraVal02);

                dDialogExtraVal03 = dDialogExtra02 - dDialogExtra03;
                // Each part's area is recovered from its side as √(side² − horizontal²)·√(side² −
                // H²)/2, which equals H·horizontal/2. The two parts add up to the whole area
                // H·C/2.
                dDialogExtraVal04 = Math.sqrt(dDialogExtraVal01*dDialogExtraVal01 - dDialogExtraVal03*dDialogExtraVal03);
                dDialogExtraVal04 = dDialogExtraVal04 * Math.sqrt(dDialogExtraVal01*dDialogExtraVal01 - dDialogExtra01*dDialogExtra01);
                dDialogExtraVal04 = dDialogExtraVal04 / 2.000;

                dDialogExtraVal05 = Math.sqrt(dDialogExtraVal02*dDialogExtraVal02 - dDialogExtra03*dDialogExtra03);
                dDialogExtraVal05 = dDialogExtraVal05 * Math.sqrt(dDialogExtraVal02*dDialogExtraVal02 - dDialogExtra01*dDialogExtra01);
                dDialogExtraVal05 = dDialogExtraVal05 / 2.000;

                // Perimeter, then the product of the three sides, then in dDialogExtraVal08 the
                // root of the four-factor Heron product, which equals four times the area; the
                // circumradius is product / (4·area).
                dDialogExtraVal06 = dDialogExtra02 + dDialogExtraVal01 + dDialogExtraVal02;

                dDialogExtraVal07 = dDialogExtra02 * dDialogExtraVal01 * dDialogExtraVal02;

                dDialogExtraVal08 = (dDialogExtra02 + dDialogExtraVal01 + dDialogExtraVal02);
                dDialogExtraVal08 = dDialogExtraVal08 * (dDialogExtraVal01 + dDialogExtraVal02 - dDialogExtra02);
                dDialogExtraVal08 = dDialogExtraVal08 * (dDialogExtraVal02 + dDialogExtra02 - dDialogExtraVal01);
                dDialogExtraVal08 = dDialogExtraVal08 * (dDialogExtra02 + dDialogExtraVal01 - dDialogExtraVal02);
                dDialogExtraVal08 = Math.sqrt(dDialogExtraVal08);

                dHeight = Double.parseDouble(new DecimalFormat("####.##", symbols).format(dDialogExtraVal02));
                dHeight02 = Double.parseDouble(new DecimalFormat("####.##", symbols).format(dDialogExtraVal01));

                dArea = Double.parseDouble(new DecimalFormat("####.##", symbols).format(dDialogExtraVal04 + dDialogExtraVal05));

                dPerimeter = Double.parseDouble(new DecimalFormat("####.##", symbols).format(dDialogExtraVal06));

                dCR = Double.parseDouble(new DecimalFormat("####.##", symbols).format(dDialogExtraVal07 / dDialogExtraVal08));

                // The inradius is 2·area / perimeter, here using the already rounded dArea.
                // Example H=4, C=7, W=3: sides 7, ≈ 5.657 and 5, area 14, perimeter ≈ 17.66,
                // circumradius ≈ 3.54, inradius ≈ 1.59.
                dIR = dArea * 2.000;
                dIR = Double.parseDouble(new DecimalFormat("####.##", symbols).format(dIR / dDialogExtraVal06));

                tvArea.setText(dArea.toString());
                tvPerimeter.setText(dPerimeter.toString());
                tvCR.setText(dCR.toString());
                tvIR.setText(dIR.toString());
                tvHeight.setText(dHeight.toString());
                tvHeight02.setText(dHeight02.toString());
            }
            // F
            if(selectedSection == 5){
                // Mode 5 dialog: dSideC is the long side over C + W, dSideA the side over W and
                // dSideB the base C. The area is the larger right part H·(C + W)/2 minus the
                // smaller H·W/2, which is H·C/2 again.
                ivImageExtra.setImageResource(R.drawable.in_06);

                tvHeightTitle.setText("A :");
                tvHeightTitle02.setText("B :");

                layHeight03.setVisibility(View.GONE);

                dDialogExtra01 = Double.parseDouble("0" + etValue01.getText().toString());
                dDialogExtra02 = Double.parseDouble("0" + etValue02.getText().toString());
                dDialogExtra03 = Double.parseDouble("0" + etValue03.getText().toString());

                dDialogExtraVal01 = dDialogExtra02 + dDialogExtra03;
                dDialogExtraVal01 = dDialogExtraVal01 * (dDialogExtra02 + dDialogExtra03) + dDialogExtra01 * dDialogExtra01;
                dDialogExtraVal01 = Math.sqrt(dDialogExtraVal01);

                dDialogExtraVal02 = dDialogExtra03 * dDialogExtra03 + dDialogExtra01 * dDialogExtra01;
                dDialogExtraVal02 = Math.sqrt(dDialogExtraVal02);

                dSideA = dDialogExtraVal02;
                dSideB = dDialogExtra02;
                dSideC = dDialogExtraVal01;

                // Same recovery of a right part's area from its side as in mode 4, with C + W as
                // the horizontal leg of the larger part.
                dDialogExtraVal03 = dSideC * dSideC - (dSideB + dDialogExtra03) * (dSideB + dDialogExtra03);
                dDialogExtraVal03 = Math.sqrt(dDialogExtraVal03);
                dDialogExtraVal03 = dDialogExtraVal03 * Math.sqrt(dSideC*dSideC - dDialogExtra01*dDialogExtra01);
                dDialogExtraVal03 = dDialogExtraVal03 / 2.000;

                dDialogExtraVal04 = Math.sqrt(dDialogExtraVal02*dDialogExtraVal02 - dDialogExtra03*dDialogExtra03);
                dDialogExtraVal04 = dDialogExtraVal04 * Math.sqrt(dDialogExtraVal02*dDialogExtraVal02 - dDialogExtra01*dDialogExtra01);
                dDialogExtraVal04 = dDialogExtraVal04 / 2.000;

                dDialogExtraVal05 = dSideA + dSideB + dSideC;

                dDialogExtraVal06 = dSideA * dSideB * dSideC;

                // The root of this four-factor Heron product is four times the area, used for the
                // circumradius product / (4·area). Example H=4, C=1, W=3: sides 5, 1 and ≈ 5.657,
                // area 2, perimeter ≈ 11.66, circumradius ≈ 3.54, inradius ≈ 0.34.
                dDialogExtraVal07 = (dSideA + dSideB + dSideC) * (dSideB + dSideC - dSideA);
                dDialogExtraVal07 = dDialogExtraVal07 * (dSideC + dSideA - dSideB);
                dDialogExtraVal07 = dDialogExtraVal07 * (dSideA + dSideB - dSideC);
                dDialogExtraVal07 = Math.sqrt(dDialogExtraVal07);

                dArea = Double.parseDouble(new DecimalFormat("####.##", symbols).format(dDialogExtraVal03 - dDialogExtraVal04));
                dPerimeter = Double.parseDouble(new DecimalFormat("####.##", symbols).format(dDialogExtraVal05));
                // Unlike mode 4, the inradius here uses the unrounded area difference rather than
                // dArea.
                dIR = Double.parseDouble(new DecimalFormat("####.##", symbols).format((dDialogExtraVal03 - dDialogExtraVal04) * 2.000 / dDialogExtraVal05));
                dCR = Double.parseDouble(new DecimalFormat("####.##", symbols).format(dDialogExtraVal06 / dDialogExtraVal07));

                dHeight = Double.parseDouble(new DecimalFormat("####.##", symbols).format(dSideA));
                dHeight02 = Double.parseDouble(new DecimalFormat("####.##", symbols).format(dSideC));

                tvArea.setText(dArea.toString());
                tvPerimeter.setText(dPerimeter.toString());
                tvCR.setText(dCR.toString());
                tvIR.setText(dIR.toString());
                tvHeight.setText(dHeight.toString());
                tvHeight02.setText(dHeight02.toString());
            }
        }
        else{
            // Without the required entries no figures are computed, and every figure row is
            // hidden.
            layArea.setVisibility(View.GONE);
            layPerimeter.setVisibility(View.GONE);
            layCR.setVisibility(View.GONE);
            layIR.setVisibility(View.GONE);
            layHeight.setVisibility(View.GONE);
            layHeight02.setVisibility(View.GONE);
            layHeight03.setVisibility(View.GONE);
        }

        ibDialogClose = myDialogExtra.findViewById(R.id.xmlIBClose);
        // The close button cancels the dialog.
        ibDialogClose.setOnClickListener(view -> { myDialogExtra.cancel(); });
        myDialogExtra.show();
        // The MATCH_PARENT width is applied after show(), so it takes effect on the shown window.
        myDialogExtra.getWindow().setAttributes(lp);
    }

    /**
     * Builds the screen: inflates the layout, binds every widget to its field, wires the section,
     * calculate, reset and extra buttons, and ends by setting up mode 0. fnCallSection is called
     * last because it touches nearly every bound view, and any view still null would throw a
     * NullPointerException there.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, since the fragment manager adds the returned view to
        // the container.
        view = inflater.inflate(R.layout.fragment_trigono, container, false);

        // A newly created view always starts in mode 0, whatever mode was active before.
        selectedSection = 0;

        // Section icons are set in code; each button below stores its mode index, 0 to 5, and then
        // reapplies the layout.
        ibSection01 = view.findViewById(R.id.iconSectionBtn1);
        ibSection01.setImageResource(R.drawable.i01);

        ibSection02 = view.findViewById(R.id.iconSectionBtn2);
        ibSection02.setImageResource(R.drawable.i02);

        ibSection03 = view.findViewById(R.id.iconSectionBtn3);
        ibSection03.setImageResource(R.drawable.i03);

        ibSection04 = view.findViewById(R.id.iconSectionBtn4);
        ibSection04.setImageResource(R.drawable.i04);

        ibSection05 = view.findViewById(R.id.iconSectionBtn5);
        ibSection05.setImageResource(R.drawable.i05);

        ibSection06 = view.findViewById(R.id.iconSectionBtn6);
        ibSection06.setImageResource(R.drawable.i06);

        title = view.findViewById(R.id.xmlTitle);

        ivMainImage = view.findViewById(R.id.imageView);

        /* When button clicked */
        ibSection01.setOnClickListener(view -> {
            // The lambdas use the views only on click, after the lookups further down have run.
            selectedSection = 0;
            fnCallSection();
        });
        ibSection02.setOnClickListener(view -> {
            selectedSection = 1;
            fnCallSection();
        });
        ibSection03.setOnClickListener(view -> {
            selectedSection = 2;
            fnCallSection();
        });
        ibSection04.setOnClickListener(view -> {
            selectedSection = 3;
            fnCallSection();
        });
        ibSection05.setOnClickListener(view -> {
            selectedSection = 4;
            fnCallSection();
        });
        ibSection06.setOnClickListener(view -> {
            selectedSection = 5;
            fnCallSection();
        });

        // Layouts
        layResultGroup = view.findViewById(R.id.xmlLayResultGroup);
        layEditGroup02 = view.findViewById(R.id.xmlLayEditGroup02);
        layEdit01 = view.findViewById(R.id.xmlLayEdit01);
        layEdit02 = view.findViewById(R.id.xmlLayEdit02);
        layEdit03 = view.findViewById(R.id.xmlLayEdit03);
        layResult01 = view.findViewById(R.id.xmlLayResult01);
        layResult02 = view.findViewById(R.id.xmlLayResult02);
        layResult03 = view.findViewById(R.id.xmlLayResult03);

        //Text views
        tvEditTitle01 = view.findViewById(R.id.xmlEditTitle01);
        tvEditTitle02 = view.findViewById(R.id.xmlEditTitle02);
        tvEditTitle03 = view.findViewById(R.id.xmlEditTitle03);
        tvEditTitle04 = view.findViewById(R.id.xmlEditTitle04);
        tvEditTitle05 = view.findViewById(R.id.xmlEditTitle05);
        tvEditTitle06 = view.findViewById(R.id.xmlEditTitle06);
        etValue01 = view.findViewById(R.id.xmlEditValue01);
        etValue02 = view.findViewById(R.id.xmlEditValue02);
        etValue03 = view.findViewById(R.id.xmlEditValue03);
        etValue04 = view.findViewById(R.id.xmlEditValue04);
        etValue05 = view.findViewById(R.id.xmlEditValue05);
        etValue06 = view.findViewById(R.id.xmlEditValue06);
        tvResultTitle01 = view.findViewById(R.id.xmlResultTitle01);
        tvResultTitle02 = view.findViewById(R.id.xmlResultTitle02);
        tvResultTitle03 = view.findViewById(R.id.xmlResultTitle03);

        // Values
        tvResultValue01 = view.findViewById(R.id.xmlResultValue01);
        tvResultValue02 = view.findViewById(R.id.xmlResultValue02);
        tvResultValue03 = view.findViewById(R.id.xmlResultValue03);

        // Buttons
        Submit = view.findViewById(R.id.btn_calculate);
        // The calculate, reset and extra buttons call fnCalculate, fnClear and fnDialogExtra, each
        // of which acts on the current selectedSection.
        Submit.setOnClickListener(view -> { fnCalculate(); });

        btn_reset = view.findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(view -> { fnClear(); });


        btn_extra = view.findViewById(R.id.btn_extra);
        btn_extra.setOnClickListener(view -> { fnDialogExtra(); });

        // Applies the mode 0 labels and locks c° at 90° before the view is returned.
        fnCallSection();

        return view;
    }

}
