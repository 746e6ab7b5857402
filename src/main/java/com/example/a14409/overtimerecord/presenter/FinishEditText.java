/*
 * Cleans numeric text from statistics input fields and caches it in static strings under a fixed
 * set of labels, each slot starting as "0". GettextString rewrites the view's text and stores it,
 * SettextString copies a stored value back into a view, and textString also raises the shared
 * Constents.ISUPDATE flag first. Every caller in the process shares the same cache.
 */
package com.example.a14409.overtimerecord.presenter;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 获取统计中输入栏的内容
 */

public class FinishEditText {

    /**
     * There are no instances, so every screen that calls these methods reads and writes these same
     * values.
     */
    private static String deduct = "0",rests = "0",restsDeduct = "0",subsidy = "0",leave = "0",society = "0",accumulation = "0",incomeTax = "0";


    public static void textString(String label, EditText finishText){
        Constents.ISUPDATE = true;
        GettextString(label,finishText);
    }

    public static void GettextString(String label, TextView finishText) {
        try{
            // Parsing and then printing the number puts the text in one form: "5" becomes "5.0"
            // and "07.50" becomes "7.5". Anything that fails to parse, including empty text,
            // becomes "0".
            double num = Double.valueOf(finishText.getText().toString());
            finishText.setText(String.valueOf(num));
        }catch (NumberFormatException e){
            e.printStackTrace();
            finishText.setText("0");
        }

        // An empty label or one outside the six cases leaves the cache unchanged, even though the
        // view's text was already rewritten.
        if (!TextUtils.isEmpty(label)) {
            switch (label) {
                case "其他扣款":
                    restsDeduct = finishText.getText().toString();
                    break;
                case "其他补贴":
                    subsidy = finishText.getText().toString();
                    break;
                case "请假":
                    leave = finishText.getText().toString();
                    break;
                case "社保":
                    society = finishText.getText().toString();
                    break;
                case "公积金":
                    accumulation = finishText.getText().toString();
                    break;
                case "所得税":
                    incomeTax = finishText.getText().toString();
                    break;
            }
        }
    }

    /**
     * Unknown or empty labels leave the view's text as it was.
     */
    public static void SettextString(String label,TextView finishText){
        if (!TextUtils.isEmpty(label)) {
            switch (label) {
                case "其他扣款":
                    finishText.setText(restsDeduct);
                    break;
                case "其他补贴":
                    finishText.setText(subsidy);
                    break;
                case "请假":
                    finishText.setText(leave);
                    break;
                case "社保":
                    finishText.setText(society);
                    break;
                case "公积金":
                    finishText.setText(accumulation);
                    break;
                case "所得税":
                    finishText.setText(incomeTax);
                    break;
            }
        }
    }

}
