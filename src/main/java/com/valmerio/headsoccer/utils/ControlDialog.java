/*
 * Shows a full-screen, translucent, non-cancelable check that asks for the sum of two random
 * numbers, and enables its button only while the typed text equals that sum. The constructor
 * builds the dialog at once but shows it only when CONSTANTS.dialogOpen is false. Showing records
 * how long CONSTANTS.runTime has been running. Pressing the button dismisses the dialog, clears
 * the two shared locks and shifts runTime so the span the dialog stayed open is not counted.
 */
package com.valmerio.headsoccer.utils;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmerio.headsoccer.R;

import java.util.Random;
import java.util.concurrent.TimeUnit;

public class ControlDialog {

    Activity activity = null;
    View view_ranking;
    LayoutInflater inflater;
    Dialog dialog;
    LinearLayout layout_null;
    View null_layout;
    Button hesapla;
    int sumAnswer;
    Long stoptime = 0L;

    public ControlDialog(Activity activity) {

        this.activity = activity;
        showSumCheck();
    }

    public void showSumCheck() {
        dialog = new Dialog(activity, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_calculator);
        // nextInt(100) gives 0 to 99, so the sum lies between 0 and 198.
        int int_random1 = new Random().nextInt(100);
        int int_random2 = new Random().nextInt(100);
        sumAnswer = int_random1 + int_random2;
        ((TextView) dialog.findViewById(R.id.calculator_sayi1)).setText("" + int_random1);
        ((TextView) dialog.findViewById(R.id.calculator_sayi2)).setText("" + int_random2);
        EditText sonucText = dialog.findViewById(R.id.calculator_sonuc);
        // The hint shows the expected sum inside the empty field.
        sonucText.setHint("" + sumAnswer);
        hesapla = dialog.findViewById(R.id.calculator_hesapla);
        hesapla.setEnabled(false);
        // The button is enabled only while the typed answer equals the sum
        sonucText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The check is an exact text match: for a sum of 57, "57" enables the button,
                // while " 57" or "057" does not.
                if (s.toString().equals("" + sumAnswer)) {
                    CONSTANTS.logCat("buraya mi geldi");
                    hesapla.setEnabled(true);
                } else {
                    hesapla.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        hesapla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                CONSTANTS.logCat("kontrol digalogu kapandi");
                CONSTANTS.usagePointLock = false;
                CONSTANTS.dialogOpen = false;
                CONSTANTS.runTime = System.currentTimeMillis();
                // Example: runTime 1000 with the dialog shown at 6000 gives stoptime 5000. Closing
                // at 20000 sets runTime to 15000, so now minus runTime is again 5000.
                CONSTANTS.runTime = CONSTANTS.runTime - stoptime;
            }
        });
        CONSTANTS.logCat("operator sonucu = "+!CONSTANTS.dialogOpen);
        // If another check is open, this one is built but never shown, and stoptime stays 0.
        if (!CONSTANTS.dialogOpen) {
            dialog.show();
            CONSTANTS.dialogOpen = true;
            stoptime = System.currentTimeMillis() - CONSTANTS.runTime;
            CONSTANTS.logCat("dialog acicak = " + TimeUnit.MILLISECONDS.toSeconds(stoptime));
        }
    }

}
