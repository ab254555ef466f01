/*
 * Computes one arc quantity from two typed numbers and shows it live, with the active mode held in
 * selectedSection. The image buttons pick modes 0 to 4: arc length, chord, depth, segment area and
 * sector area, each from radius and degrees. The radio buttons pick modes 0, 5 and 6, and
 * fnCallSection then relabels the inputs and clears them. Every edit in either field runs
 * onTextClicked, which calls fnCheckParam only when both numbers are positive. fnCheckParam checks
 * the fields and the degree limit, and fnCalculate evaluates the mode's formula and writes the
 * rounded result; messages go through fnToast, a dialog that closes itself after 1.5 seconds.
 */
package com.beldario.techno.anglecal;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class ArcFragment extends Fragment {

    View view;
    /**
     * Mode index read by fnCallSection, fnCheckParam and fnCalculate. Values 0 to 4 come from the
     * five image buttons and 5 and 6 from the second and third radio buttons; any other value
     * would match no branch.
     */
    int selectedSection = 0;
    LinearLayout layEdit01, layEdit02, layResult, laySelection;
    ImageButton ibSection01, ibSection02, ibSection03, ibSection04, ibSection05;
    ImageView ivMainImage;
    TextView tvEditTitle01, tvEditTitle02, tvResultTitle01, tvResultValue01;
    EditText etValue01, etValue02;
    RadioButton radioButton1, radioButton2, radioButton3;
    TextView tvToast;
    Dialog myAlertDialog;

    Double dCalcValueFinal;
    Double dCalcVal0;
    Double dCalcVal1, dCalcVal2, dCalcVal3;
    Double dResultVal;
    /**
     * Used only by onTextClicked, to test whether both fields hold positive numbers.
     */
    Double dTemp01 = 0.0, dTemp02 = 0.0;
    Double dEditVal1, dEditVal2;

    String sVal1 = "";
    String sVal2 = "";
    String sDoubleResult01;

    public ArcFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Shows sMessage in a titleless, undimmed dialog built from the custom_toast layout and closes
     * it after 1500 ms. Each call builds a new dialog and overwrites myAlertDialog.
     */
    public void fnToast(String sMessage){
        myAlertDialog = new Dialog(getActivity());
        myAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myAlertDialog.setContentView(R.layout.custom_toast);
        myAlertDialog.getWindow().setDimAmount((float) 0.00);

        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        lWindowParams.copyFrom(myAlertDialog.getWindow().getAttributes());
        lWindowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;

        tvToast = (TextView) myAlertDialog.findViewById(R.id.txt_toast);
        tvToast.setText(sMessage);

        myAlertDialog.show();
        // The copied window attributes, with only the width changed to WRAP_CONTENT, are written
        // back to the shown dialog's window.
        myAlertDialog.getWindow().setAttributes(lWindowParams);

        // Captured in a local so the timer closes this dialog even if a later fnToast call has
        // already replaced myAlertDialog.
        Dialog dToast = myAlertDialog;
        Timer t = new Timer();
        t.schedule(new TimerTask() {
            public void run() {
                dToast.dismiss(); // close the dialog
                t.cancel(); // stop the timer thread
            }
        }, 1500); // after 1500 milliseconds
    }

    /**
     * Recomputes after any edit in either field. Prefixing "0" lets an empty field parse as 0
     * instead of throwing: "" becomes "0" → 0.0, "2.5" becomes "02.5" → 2.5, and ".5" becomes
     * "0.5" → 0.5.
     */
    public void onTextClicked() {

        sVal1 = "";
        sVal2 = "";
        dTemp01 = dTemp02 = 0.0;
        sVal1 = "0" + etValue01.getText().toString();
        sVal2 = "0" + etValue02.getText().toString();
        dTemp01 = Double.parseDouble(sVal1);
        dTemp02 = Double.parseDouble(sVal2);
        // The full check runs only when both numbers are positive, so a half-filled form shows no
        // result and no toast.
        if ((dTemp01 > 0) && (dTemp02 > 0)) {
            fnCheckParam();
        }
        else if ((dTemp01.equals(0.0) || (dTemp02.equals(0.0)))) {
            tvResultValue01.setText("");
        }
    }

    /**
     * Resets both inputs and the result, then sets the picture and labels for selectedSection.
     * Clearing the fields fires their watchers, which read zeros and blank the result. The radio
     * group in laySelection is visible only in modes 0, 5 and 6, so modes 5 and 6 can be chosen
     * only from one of those three screens.
     */
    public void fnCallSection() {

        tvEditTitle01.setText("");
        tvEditTitle02.setText("");
        etValue01.setText("");
        etValue02.setText("");
        tvResultTitle01.setText("");
        tvResultValue01.setText("");

        if (selectedSection == 0) {
            ivMainImage.setImageResource(R.drawable.arc_image01);
            tvEditTitle01.setText("r (radius)");
            tvEditTitle02.setText("a\u00B0 (degree)");
            tvResultTitle01.setText("L (Arc Length)");
            laySelection.setVisibility(View.VISIBLE);
        }
        if (selectedSection == 5) {
            ivMainImage.setImageResource(R.drawable.arc_image06);
            tvEditTitle01.setText("r (radius)");
            tvEditTitle02.setText("L (Arc Length)");
            tvResultTitle01.setText("a\u00B0 (degree)");
            laySelection.setVisibility(View.VISIBLE);
        }
        if (selectedSection == 6) {
            ivMainImage.setImageResource(R.drawable.arc_image07);
            tvEditTitle01.setText("a\u00B0 (degree)");
            tvEditTitle02.setText("L (Arc Length)");
            tvResultTitle01.setText("r (radius)");
            laySelection.setVisibility(View.VISIBLE);
        }
        if (selectedSection == 1) {
            ivMainImage.setImageResource(R.drawable.arc_image02);
            tvEditTitle01.setText("r (radius)");
            tvEditTitle02.setText("a\u00B0 (degree)");
            tvResultTitle01.setText("C (Arc Chord)");
            laySelection.setVisibility(View.GONE);
        }
        if (selectedSection == 2) {
            ivMainImage.setImageResource(R.drawable.arc_image03);
            tvEditTitle01.setText("r (radius)");
            tvEditTitle02.setText("a\u00B0 (degree)");
            tvResultTitle01.setText("D (Arc Depth)");
            laySelection.setVisibility(View.GONE);
        }
        if (selectedSection == 3) {
            ivMainImage.setImageResource(R.drawable.arc_image04);
            tvEditTitle01.setText("r (radius)");
            tvEditTitle02.setText("a\u00B0 (degree)");
            tvResultTitle01.setText("A (Arc Segment Area)");
            laySelection.setVisibility(View.GONE);
        }
        if (selectedSection == 4) {
            ivMainImage.setImageResource(R.drawable.arc_image05);
            tvEditTitle01.setText("r (radius)");
            tvEditTitle02.setText("a\u00B0 (degree)");
            tvResultTitle01.setText("A (Arc Sector Area)");
            laySelection.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the raw text again, without the "0" prefix, and requires both fields to be non-empty
     * before parsing. A degree input must be at most 360: that is the second field in modes 0 to 4
     * and the first in mode 6. So 360 passes, while 360.5 shows a toast and blanks the result;
     * mode 5 has no degree input and skips the limit.
     */
    public void fnCheckParam() {

        dEditVal1 = 0.0;
        dEditVal2= 0.0;

        if ((selectedSection == 0) || (selectedSection == 1) || (selectedSection == 2) || (selectedSection == 3) || (selectedSection == 4)) {
            sVal1 = etValue01.getText().toString();
            sVal2 = etValue02.getText().toString();

            if ((!sVal1.equals("")) && (!sVal2.equals("")) ) {

                dEditVal1 = Double.parseDouble(etValue01.getText().toString());
                dEditVal2 = Double.parseDouble(etValue02.getText().toString());

                if (dEditVal2 <= 360) {
                    fnCalculate();
                }
                else {
                    fnToast("Enter value of a\u00B0 less than 360\u00B0");
                    tvResultValue01.setText("");
                }
            }
            else {
                fnToast("Enter value of r and a\u00B0");
                tvResultValue01.setText("");
            }
        }

        if (selectedSection == 5) {
            sVal1 = etValue01.getText().toString();
            sVal2 = etValue02.getText().toString();

            if ((!sVal1.equals("")) && (!sVal2.equals("")) ) {

                dEditVal1 = Double.parseDouble(etValue01.getText().toString());
                dEditVal2 = Double.parseDouble(etValue02.getText().toString());

                fnCalculate();
            }
            else {
                fnToast("Enter value of r and L");
                tvResultValue01.setText("");
            }
        }

        if (selectedSection == 6) {
            sVal1 = etValue01.getText().toString();
            sVal2 = etValue02.getText().toString();

            if ((!sVal1.equals("")) && (!sVal2.equals("")) ) {

                dEditVal1 = Double.parseDouble(etValue01.getText().toString());
                dEditVal2 = Double.parseDouble(etValue02.getText().toString());

                if (dEditVal1 <= 360) {
                    fnCalculate();
                }
                else {
                    fnToast("Enter value of a\u00B0 less than 360\u00B0");
                    tvResultValue01.setText("");
                }
            }
            else {
                fnToast("Enter value of a\u00B0 and L");
                tvResultValue01.setText("");
            }
        }
    }

    /**
     * Evaluates the formula for selectedSection from dEditVal1 and dEditVal2, which fnCheckParam
     * sets first, then rounds and displays the result. The examples below use r = 10 and a = 90.
     */
    public void fnCalculate() {

        dCalcValueFinal = 0.0;
        dCalcVal0 = 0.0;
        dCalcVal1 = dCalcVal2 = dCalcVal3 = 0.0;
        dResultVal = 0.0;

        if (selectedSection == 0) {
            // Arc length is 2πr·a/360: 62.8319 · 0.25 = 15.70796, shown as 15.708.
            dCalcValueFinal = (2 * Math.PI * dEditVal1) * (dEditVal2 / 360);
        }

        if (selectedSection == 5) {
            // Degrees from radius and length are (L/r)·180/π, so r = 10 and L = 15.70796 give 90.
            dCalcValueFinal = ((dEditVal2/ dEditVal1) * (180 / Math.PI));
        }

        if (selectedSection == 6) {
            // Uses the same expression as mode 5, second field over first times 180/π, with the
            // first field labelled degrees and the second length.
            dCalcValueFinal = ((dEditVal2/ dEditVal1) * (180 / Math.PI));
        }

        if (selectedSection == 1) {
            // Degrees become radians first, because Math.cos takes radians; here θ = π/2.
            // dCalcVal1 is the depth h = r(1 − cos θ/2) = 2.9289, and the chord 2√(2rh − h²) =
            // 2√50 = 14.1421.
            dCalcVal0 = (Math.PI * dEditVal2 / 180);
            dCalcVal1 = (1 - Math.cos(dCalcVal0 / 2)) * dEditVal1;
            dCalcValueFinal = 2 * Math.sqrt((2*dEditVal1*dCalcVal1) - (dCalcVal1*dCalcVal1));
        }

        if (selectedSection == 2) {
            dCalcVal0 = (Math.PI * dEditVal2 / 180);
            // Depth is r(1 − cos(θ/2)) = 10 · (1 − 0.7071) = 2.9289.
            dCalcValueFinal = dEditVal1 * (1 - Math.cos(dCalcVal0 / 2));
        }

        if (selectedSection == 3) {
            // Segment area is the sector area r·L/2 minus the triangle chord·(r − h)/2. With L =
            // 15.708 the sector is 78.54, and 14.142 · 7.071 / 2 = 50.0, so the result is 28.54;
            // dCalcVal2 and dCalcVal3 repeat the depth and chord steps.
            dCalcVal0 = (2 * Math.PI * dEditVal1) * (dEditVal2/ 360);
            dCalcVal1 = (Math.PI * dEditVal2 / 180);
            dCalcVal2 = dEditVal1 * (1 - Math.cos(dCalcVal1 / 2));
            dCalcVal3 = 2 * Math.sqrt((2 * dEditVal1 * dCalcVal2) - (dCalcVal2 * dCalcVal2));
            dCalcValueFinal = (dEditVal1 * dCalcVal0 / 2) - (dCalcVal3 * (dEditVal1 - dCalcVal2) / 2);
        }

        if (selectedSection == 4) {
            // Sector area is πr²·a/360 = 314.159 · 0.25 = 78.5398.
            dCalcValueFinal = (Math.PI * dEditVal1 * dEditVal1) * (dEditVal2 / 360);
        }

        // US symbols and no grouping keep the text in a form Double.parseDouble reads on any
        // device locale. The pattern keeps at most four fraction digits, rounds half-even and
        // drops trailing zeros. String.valueOf then prints whole numbers as, for example, "90.0".
        DecimalFormat numberFormat = new DecimalFormat("####.####", DecimalFormatSymbols.getInstance(Locale.US));

        dResultVal = Double.parseDouble(numberFormat.format(dCalcValueFinal));
        sDoubleResult01 = String.valueOf(dResultVal);
        tvResultValue01.setText(sDoubleResult01);
    }

    /**
     * Binds every view, sets the five icons and wires the buttons and watchers. radioButton1
     * starts checked to match the initial selectedSection of 0.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             final Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_arc, container, false);

        ibSection01 = (ImageButton) view.findViewById(R.id.iconSectionBtn1);
        ibSection01.setImageResource(R.drawable.arc_i01);

        ibSection02 = (ImageButton) view.findViewById(R.id.iconSectionBtn2);
        ibSection02.setImageResource(R.drawable.arc_i02);

        ibSection03 = (ImageButton) view.findViewById(R.id.iconSectionBtn3);
        ibSection03.setImageResource(R.drawable.arc_i03);

        ibSection04 = (ImageButton) view.findViewById(R.id.iconSectionBtn4);
        ibSection04.setImageResource(R.drawable.arc_i04);

        ibSection05 = (ImageButton) view.findViewById(R.id.iconSectionBtn5);
        ibSection05.setImageResource(R.drawable.arc_i05);

        radioButton1 = (RadioButton) view.findViewById(R.id.radioButton1);
        radioButton2 = (RadioButton) view.findViewById(R.id.radioButton2);
        radioButton3 = (RadioButton) view.findViewById(R.id.radioButton3);
        radioButton1.setChecked(true);

        ivMainImage = (ImageView) view.findViewById(R.id.imageView);

        // Tapping the active mode's button does nothing, so typed values survive. Returning to
        // mode 0 also checks radioButton1, which may have been left unchecked after mode 5 or 6.
        ibSection01.setOnClickListener(view -> {
            if (selectedSection != 0) {
                selectedSection = 0;
                radioButton1.setChecked(true);
                fnCallSection();
            }
        });

        ibSection02.setOnClickListener(view -> {
            if (selectedSection != 1) {
                selectedSection = 1;
                fnCallSection();
            }
        });

        ibSection03.setOnClickListener(view -> {
            if (selectedSection != 2) {
                selectedSection = 2;
                fnCallSection();
            }
        });

        ibSection04.setOnClickListener(view -> {
            if (selectedSection != 3) {
                selectedSection = 3;
                fnCallSection();
            }
        });

        ibSection05.setOnClickListener(view -> {
            if (selectedSection != 4) {
                selectedSection = 4;
                fnCallSection();
            }
        });

        layEdit01 = (LinearLayout) view.findViewById(R.id.xmlLayEdit01);
        layEdit02 = (LinearLayout) view.findViewById(R.id.xmlLayEdit02);
        layResult = (LinearLayout) view.findViewById(R.id.xmllayResult);
        laySelection = (LinearLayout) view.findViewById(R.id.xmlLaySelection);

        tvEditTitle01 = (TextView) view.findViewById(R.id.xmlEditTitle01);
        tvEditTitle02 = (TextView) view.findViewById(R.id.xmlEditTitle02);
        etValue01 = (EditText) view.findViewById(R.id.xmlEditValue01);
        etValue02 = (EditText) view.findViewById(R.id.xmlEditValue02);
        tvResultTitle01 = (TextView) view.findViewById(R.id.xmlResultTitle01);
        tvResultValue01 = (TextView) view.findViewById(R.id.xmlResultValue01);

        // Fires for typed edits and for the programmatic clears in fnCallSection alike.
        etValue01.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                onTextClicked();
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        etValue02.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                onTextClicked();
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // Radio buttons switch only among modes 0, 5 and 6, and skip the reset when the mode is
        // unchanged.
        radioButton1.setOnClickListener(view -> {
            if (selectedSection != 0) {
                selectedSection = 0;
                fnCallSection();
            }
        });

        radioButton2.setOnClickListener(view -> {
            if (selectedSection != 5) {
                selectedSection = 5;
                fnCallSection();
            }
        });

        radioButton3.setOnClickListener(view -> {
            if (selectedSection != 6) {
                selectedSection = 6;
                fnCallSection();
            }
        });

        // Runs last, because fnCallSection and the watchers it triggers touch every field bound
        // above.
        fnCallSection();

        return view;
    }
}
