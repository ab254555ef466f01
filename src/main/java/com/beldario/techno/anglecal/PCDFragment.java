/*
 * Pitch-circle calculator for evenly spaced holes, with three modes selected by radio buttons: PCD
 * from chord and hole count, chord from PCD and hole count, and hole count from PCD and chord.
 * Every edit in either input field runs onTextClicked, which parses both fields and checks them.
 * If the values pass, it calls fnCalculate, which writes the main result, the angle between holes
 * and the arc length. selectedSection is the shared state that both methods branch on.
 * fnCallSection clears and relabels the screen whenever the mode changes.
 */
package com.beldario.techno.anglecal;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class PCDFragment extends Fragment {
    RadioButton radioButton1, radioButton2, radioButton3;
    View view;
    ImageView ivMainImage;

    LinearLayout layResult;
    TextView tvEditTitle01,tvEditTitle02,tvResultTitle01,tvResultValue01,tvResultTitle02,tvResultValue02,tvResultTitle03,tvResultValue03;
    EditText etValue01,etValue02;

    String sDoubleResult01,sDoubleResult02,sDoubleResult03;
    Double dEditVal1,dEditVal2,dCalcVal1,dCalcVal2,dCalcVal0,dCalcVal3,dCalcVal4,dCalcValueFinal,
           dResultVal,dResultDeg,dResultArc,
           dCalcValDegree,dCalcValArc;
    /**
     * 0 solves the PCD, 1 solves the chord length, 2 solves the hole count.
     */
    int selectedSection = 0;
    /**
     * Degree sign with a leading space, appended to the angle result only.
     */
    String sDegree = " \u00B0";

    @Override
    public void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState); }

    public void onTextClicked () {
        dEditVal1 = dEditVal2 = 0.0;
        // The "0" prefix keeps text such as ".5" parseable as 0.5, while "12" reads as "012",
        // which is 12.
        dEditVal1 = Double.parseDouble("0" + etValue01.getText().toString());
        dEditVal2 = Double.parseDouble("0" + etValue02.getText().toString());

        // Section 0 needs more than one hole: with one hole the half angle is 180°, whose sine is
        // about zero, so the PCD division would blow up.
        if (selectedSection == 0) { if (dEditVal1 > 0 && dEditVal2 > 1) { fnCalculate(); } }
        if (selectedSection == 1 || selectedSection == 2) {
            if (dEditVal1 > 0 && dEditVal2 > 0) {
                // Only section 2 compares them: a chord longer than the diameter would make the
                // square root in fnCalculate negative.
                if (selectedSection == 1 || dEditVal1 >= dEditVal2) { fnCalculate(); }
            }
        }
    }

    /**
     * Also runs once from onCreateView. Clearing the edit fields fires both TextWatchers, but the
     * cleared values fail the positive-value checks, so nothing is calculated.
     */
    public void fnCallSection() {
        tvEditTitle01.setText(""); tvEditTitle02.setText("");
        etValue01.setText(""); etValue02.setText("");
        tvResultTitle01.setText(""); tvResultValue01.setText("");
        tvResultTitle02.setText(""); tvResultValue02.setText(""); tvResultValue03.setText("");

        if (selectedSection == 0) {
            ivMainImage.setImageResource(R.drawable.pcd_image);
            tvEditTitle01.setText("Chord Length"); tvEditTitle02.setText("No. of Holes");
            // A plain number takes whole hole counts only; section 2 below adds the decimal flag
            // for chord lengths.
            etValue02.setInputType(InputType.TYPE_CLASS_NUMBER);
            tvResultTitle01.setText("PCD (Dia.)"); tvResultTitle02.setText("Angle\u00B0"); tvResultTitle03.setText("Arc Length");
        }
        if (selectedSection == 1) {
            ivMainImage.setImageResource(R.drawable.pcd_image);
            tvEditTitle01.setText("PCD (Dia.)"); tvEditTitle02.setText("No. of Holes");
            // Hole counts are entered as whole numbers, both here and in section 0.
            etValue02.setInputType(InputType.TYPE_CLASS_NUMBER);
            tvResultTitle01.setText("Chord Length"); tvResultTitle02.setText("Angle\u00B0"); tvResultTitle03.setText("Arc Length");
        }
        if (selectedSection == 2) {
            ivMainImage.setImageResource(R.drawable.pcd_image);
            tvEditTitle01.setText("PCD (Dia.)"); tvEditTitle02.setText("Chord Length");
            etValue02.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            tvResultTitle01.setText("No. of Holes"); tvResultTitle02.setText("Angle\u00B0"); tvResultTitle03.setText("Arc Length");
        }
    }

    /**
     * Each section produces a main value, the angle between adjacent holes (360/n) and the arc
     * length between them (PCD·π/n), all based on the half angle 180/n.
     */
    public void fnCalculate() {
        dCalcValueFinal=dCalcVal0=dCalcVal1=dCalcVal2=dCalcVal3=dResultVal=dResultDeg=dCalcValDegree =0.0;
        if (selectedSection == 0) {  // To Calculate PCD (Dia.)
            // Example: chord 10 with 6 holes gives a half angle of 30°, sin = 0.5, so PCD = 20;
            // the angle is 60° and the arc is 20π/6 ≈ 10.472.
            dCalcVal0 = 180/dEditVal2; dCalcVal1 = Math.toRadians(dCalcVal0);
            dCalcValueFinal = dEditVal1/Math.sin(dCalcVal1);
            // calculation for arc length and angle
            dCalcValDegree = 360/dEditVal2;
            dCalcValArc = (dCalcValueFinal * Math.PI) / dEditVal2;
        }

        if (selectedSection == 1) {  // To Calculate Chord Length
            dCalcVal0 = 180/dEditVal2; dCalcVal1 = Math.toRadians(dCalcVal0);
            // Example: PCD 100 with 4 holes gives sin 45° × 100 ≈ 70.711; the angle is 90° and the
            // arc is 25π ≈ 78.54.
            dCalcValueFinal = Math.sin(dCalcVal1) * dEditVal1;
            // calculation for arc length and angle
            dCalcValDegree = 360/dEditVal2;
            dCalcValArc = (dEditVal1 * Math.PI) / dEditVal2;
        }

        if (selectedSection == 2) {  // To Calculate No. of Holes
            dCalcVal0 = dEditVal1/2; dCalcVal1 = dEditVal2/2;
            // Example: PCD 20 with chord 10 gives radius 10 and half chord 5, then sqrt(100 − 25)
            // ≈ 8.660. asin(0.866) = 60°, so the half angle is 30° and 360/60 = 6 holes, matching
            // the section 0 example. A chord equal to the PCD gives 2 holes. The count is not
            // rounded to a whole number.
            dCalcVal2 = Math.sqrt(((dEditVal1/2) * (dEditVal1/2)) - ((dEditVal2/2) * (dEditVal2/2)));
            dCalcVal3 = Math.toDegrees(Math.asin(dCalcVal2/dCalcVal0));
            dCalcVal4 = 90 - dCalcVal3;
            dCalcValueFinal = 360/(dCalcVal4*2);

            // calculation for arc length and angle
            dCalcValDegree = 360/dCalcValueFinal;
            dCalcValArc = (dEditVal1 * Math.PI) / dCalcValueFinal;
        }

        // Fixed symbols so the formatted text always parses back as a double
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.US);

        // "####.###" keeps at most three decimals, and String.valueOf adds ".0" to whole numbers:
        // 20 formats as "20" and shows as "20.0", while 10.47197… shows as "10.472".
        dResultVal = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dCalcValueFinal));
        sDoubleResult01 = String.valueOf(dResultVal);
        tvResultValue01.setText(sDoubleResult01);

        dResultDeg = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dCalcValDegree));
        sDoubleResult02 = String.valueOf(dResultDeg);
        tvResultValue02.setText(sDoubleResult02 + sDegree);

        dResultArc = Double.parseDouble(new DecimalFormat("####.###", symbols).format(dCalcValArc));
        sDoubleResult03 = String.valueOf(dResultArc);
        tvResultValue03.setText(sDoubleResult03);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_pcd, container, false);
        radioButton1 = view.findViewById(R.id.radioButton1); radioButton2 = view.findViewById(R.id.radioButton2);
        radioButton3 = view.findViewById(R.id.radioButton3);
        // Every time the view is inflated, the page restarts in section 0 with the first radio
        // button checked.
        radioButton1.setChecked(true); selectedSection = 0;

        ivMainImage = view.findViewById(R.id.imageView);

        layResult = view.findViewById(R.id.xmlResult);
        tvEditTitle01 = view.findViewById(R.id.xmlEditTitle01); tvEditTitle02 = view.findViewById(R.id.xmlEditTitle02);
        etValue01 = view.findViewById(R.id.xmlEditValue01); etValue02 = view.findViewById(R.id.xmlEditValue02);
        tvResultTitle01 = view.findViewById(R.id.xmlResultTitle01); tvResultValue01 = view.findViewById(R.id.xmlResultValue01);
        tvResultTitle02 = view.findViewById(R.id.xmlResultTitle02); tvResultValue02 = view.findViewById(R.id.xmlResultValue02);
        tvResultTitle03 = view.findViewById(R.id.xmlResultTitle03); tvResultValue03 = view.findViewById(R.id.xmlResultValue03);

        // Edit Text Listender for Page
        etValue01.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void afterTextChanged(Editable editable) {
                onTextClicked();
            }
        });

        etValue02.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void afterTextChanged(Editable editable) {
                onTextClicked();
            }
        });


        // setOnclickListener for radio buttons to switch between different section for this page
        radioButton1.setOnClickListener(view -> {
            // The guard keeps a tap on the already selected mode from clearing the user's inputs.
            if (selectedSection != 0) {
                selectedSection = 0;
                fnCallSection();
            }
        });

        radioButton2.setOnClickListener(view -> {
            if (selectedSection != 1) {
                selectedSection = 1;
                fnCallSection();
            }
        });

        radioButton3.setOnClickListener(view -> {
            if (selectedSection != 2) {
                selectedSection = 2;
                fnCallSection();
            }
        });

        // Applies the labels and input type for the initial section 0 before the view is returned.
        fnCallSection();

        return view;
    }
}
