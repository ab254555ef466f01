/*
 * Computes two sizes for a chosen shape from its edge lengths and updates them on every edit.
 * selectedSection picks the shape from six image buttons: triangle (0), square (1), rectangle (2),
 * pentagon (3), hexagon (4) or octagon (5). fnCallSection relabels and clears the form, showing
 * the second edge field only for the rectangle. Both field watchers call fnCheckParam, which
 * validates the parsed inputs and then has fnCalculate fill both results, rounded to three
 * decimals.
 */
package com.beldario.techno.anglecal;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class DiaFragment extends Fragment {

    View view;
    /**
     * Shape index shared by fnCallSection, fnCheckParam and fnCalculate; onCreateView resets it to
     * 0 whenever the view is created.
     */
    int selectedSection = 0;
    ImageButton ibSection01, ibSection02, ibSection03, ibSection04, ibSection05, ibSection06;
    ImageView ivMainImage;
    LinearLayout layEdit02;
    TextView tvTitle, tvEditTitle01, tvEditTitle02, tvResultValue01,tvResultValue02;
    EditText etValue01, etValue02;
    Double dCalcVal1;
    Double dCalcVal2;
    Double dEditVal1, dEditVal2;
    Double dResultVal1, dResultVal2;
    Double dDiameter, dInner;
    String sVal1 = "";
    String sVal2 = "";
    String sDoubleResult01, sDoubleResult02;

    public DiaFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Clears both inputs and results, hides the second field, then sets the title, picture and
     * labels. Clearing the fields fires the watchers, and fnCheckParam then reads zeros and blanks
     * the results.
     */
    public void fnCallSection() {

        layEdit02.setVisibility(View.GONE);
        tvEditTitle01.setText("");
        tvEditTitle02.setText("");
        etValue01.setText("");
        etValue02.setText("");
        tvResultValue01.setText("");
        tvResultValue02.setText("");

        if ((selectedSection == 0) || (selectedSection == 1) || (selectedSection == 3) || (selectedSection == 4) || (selectedSection == 5)) {

            tvEditTitle01.setText("Edge Length");
            layEdit02.setVisibility(View.GONE);

            if (selectedSection == 0) { tvTitle.setText("Triangle"); ivMainImage.setImageResource(R.drawable.dia_image01);}
            if (selectedSection == 1) { tvTitle.setText("Square"); ivMainImage.setImageResource(R.drawable.dia_image02);}
            if (selectedSection == 3) { tvTitle.setText("Pentagon"); ivMainImage.setImageResource(R.drawable.dia_image04);}
            if (selectedSection == 4) { tvTitle.setText("Hexagon"); ivMainImage.setImageResource(R.drawable.dia_image05);}
            if (selectedSection == 5) { tvTitle.setText("Octagon"); ivMainImage.setImageResource(R.drawable.dia_image06);}
        }

        if (selectedSection == 2) {

            tvTitle.setText("Rectangle"); ivMainImage.setImageResource(R.drawable.dia_image03);
            layEdit02.setVisibility(View.VISIBLE);
            tvEditTitle01.setText("Edge Length A");
            tvEditTitle02.setText("Edge Length B");
        }
    }

    /**
     * Parses each field with a "0" prefix so an empty field reads as 0: "" → 0.0, and "3" → "03" →
     * 3.0.
     */
    public void fnCheckParam() {

        if ((selectedSection == 0) || (selectedSection == 1) || (selectedSection == 3) || (selectedSection == 4) || (selectedSection == 5)) {

            sVal1 = "";
            dEditVal1 = 0.0;
            sVal1 = "0" + etValue01.getText().toString();
            dEditVal1 = Double.parseDouble(sVal1);

            // Regular shapes need a positive edge; a zero edge blanks both results.
            if (dEditVal1 > 0) {
                fnCalculate();
            }
            else {

                tvResultValue01.setText("");
                tvResultValue02.setText("");
            }
        }

        if (selectedSection == 2) {

            sVal1 = "";
            sVal2 = "";
            dEditVal1 = 0.0;
            dEditVal2 = 0.0;

            sVal1 = "0" + etValue01.getText().toString();
            sVal2 = "0" + etValue02.getText().toString();

            dEditVal1 = Double.parseDouble(sVal1);
            dEditVal2 = Double.parseDouble(sVal2);

            // For the rectangle, results are computed only when A is below B: A = 3 and B = 4 give
            // 5 and 3, while A = 4, B = 3 or equal edges blank the results. An empty A with B = 4
            // still passes and gives 4 and 0.
            if ((dEditVal1 > 0) || (dEditVal2 > 0)) {

                if (dEditVal1 < dEditVal2) {
                    fnCalculate();
                }
                else {

                    tvResultValue01.setText("");
                    tvResultValue02.setText("");
                }
            }
            else if (((dEditVal1.equals(0.0) || (dEditVal2.equals(0.0))))) {

                tvResultValue01.setText("");
                tvResultValue02.setText("");
            }
        }
    }

    /**
     * The first result is the diameter of the circle through the vertices, which is the diagonal
     * for the square and rectangle. The second is twice the apothem for the regular shapes and
     * edge A for the rectangle. dEditVal2 is read only for the rectangle.
     */
    public void fnCalculate() {

        dCalcVal1 = dCalcVal2 = 0.0;
        dResultVal1 = 0.0;
        dDiameter = 0.0;
        dInner = 0.0;

        if (selectedSection == 0) {
            // Triangle: 2a/√3 and a/√3, so a = 3 gives 3.464 and 1.732.
            dDiameter = 2 * (Math.sqrt(3) / 3) * dEditVal1;
            dInner = 2 * (Math.sqrt(3) / 6) * dEditVal1;
        }
        if (selectedSection == 1) {
            // Square: the diagonal √(2a²) and the edge itself, so a = 1 gives 1.414 and 1.0.
            dDiameter = Math.sqrt((dEditVal1 * dEditVal1) + (dEditVal1 * dEditVal1));
            dInner = dEditVal1;
        }
        if (selectedSection == 2) {
            dDiameter = Math.sqrt((dEditVal1 * dEditVal1) + (dEditVal2 * dEditVal2));
            dInner = dEditVal1;
        }
        if (selectedSection == 3) {
            // Pentagon: circumradius (a/10)√(50 + 10√5) and apothem (a/10)√(25 + 10√5), each
            // doubled, so a = 1 gives 1.701 and 1.376.
            dDiameter = 2 * ((dEditVal1 / 10) * Math.sqrt(50 + (10 * Math.sqrt(5))));
            dInner = 2 * ((dEditVal1 / 10) * Math.sqrt(25 + (10 * Math.sqrt(5))));

        }
        if (selectedSection == 4) {
            // Hexagon: the circumradius equals the edge, so D = 2a, and twice the apothem is √3·a.
            // For a = 2 this gives 4.0 and 3.464.
            dDiameter = dEditVal1 * 2;
            dInner = 2 * ((dEditVal1 / 2) * Math.sqrt(3));
        }
        if (selectedSection == 5) {
            // Octagon: circumradius (a/2)√(4 + 2√2) and apothem (a/2)(1 + √2), each doubled, so a
            // = 1 gives 2.613 and 2.414.
            dDiameter = 2 * ((dEditVal1 / 2) * Math.sqrt(4 + (2 * Math.sqrt(2))));
            dInner = 2 * ((dEditVal1 / 2) * (1 + Math.sqrt(2)));
        }

        // The three-digit pattern with US symbols and no grouping produces text Double.parseDouble
        // reads back on any locale. String.valueOf then shows whole values as, for example, "4.0".
        DecimalFormat numberFormat = new DecimalFormat("####.###", DecimalFormatSymbols.getInstance(Locale.US));

        dResultVal1 = Double.parseDouble(numberFormat.format(dDiameter));
        sDoubleResult01 = String.valueOf(dResultVal1);
        tvResultValue01.setText(sDoubleResult01);

        dResultVal2 = Double.parseDouble(numberFormat.format(dInner));
        sDoubleResult02 = String.valueOf(dResultVal2);
        tvResultValue02.setText(sDoubleResult02);
    }

    /**
     * Binds the views, sets the six icons, wires the buttons and watchers, then shows the triangle
     * form. fnCallSection runs last because it touches every field bound here.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             final Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_dia, container, false);

        selectedSection = 0;

        ibSection01 = (ImageButton) view.findViewById(R.id.iconSectionBtn1);
        ibSection01.setImageResource(R.drawable.dia_i01);

        ibSection02 = (ImageButton) view.findViewById(R.id.iconSectionBtn2);
        ibSection02.setImageResource(R.drawable.dia_i02);

        ibSection03 = (ImageButton) view.findViewById(R.id.iconSectionBtn3);
        ibSection03.setImageResource(R.drawable.dia_i03);

        ibSection04 = (ImageButton) view.findViewById(R.id.iconSectionBtn4);
        ibSection04.setImageResource(R.drawable.dia_i04);

        ibSection05 = (ImageButton) view.findViewById(R.id.iconSectionBtn5);
        ibSection05.setImageResource(R.drawable.dia_i05);

        ibSection06 = (ImageButton) view.findViewById(R.id.iconSectionBtn6);
        ibSection06.setImageResource(R.drawable.dia_i06);

        ivMainImage = (ImageView) view.findViewById(R.id.imageView);

        // These listeners have no same-shape guard, so tapping the current shape's button still
        // clears the inputs.
        ibSection01.setOnClickListener(view -> {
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

        layEdit02 = (LinearLayout) view.findViewById(R.id.xmlLayEdit02);

        tvTitle = (TextView) view.findViewById(R.id.xmlTitle);
        tvEditTitle01 = (TextView) view.findViewById(R.id.xmlEditTitle01);
        tvEditTitle02 = (TextView) view.findViewById(R.id.xmlEditTitle02);
        etValue01 = (EditText) view.findViewById(R.id.xmlEditValue01);
        etValue02 = (EditText) view.findViewById(R.id.xmlEditValue02);
        tvResultValue01 = (TextView) view.findViewById(R.id.xmlResultValue01);
        tvResultValue02 = (TextView) view.findViewById(R.id.xmlResultValue02);

        // Fires on typing and on the programmatic clears in fnCallSection.
        etValue01.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                fnCheckParam();
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        etValue02.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                fnCheckParam();
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        fnCallSection();

        return view;
    }
}
