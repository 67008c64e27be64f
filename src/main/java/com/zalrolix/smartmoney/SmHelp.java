/*
 * Static helpers used by the activities: a modal alert with a single close button, conversions
 * between date text and Date using a caller-supplied SimpleDateFormat pattern, and conversions
 * between EditText input, float values and currency text in the device's default locale.
 */
package com.zalrolix.smartmoney;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;

public class SmHelp {

    /**
     * Because of setCancelable(false), back or an outside tap does not dismiss the dialog; only
     * the close button does.
     */
    public static void showAlertDialog(Activity activity, String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.close, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public static String toStringDate(String format, Date date) {
        SimpleDateFormat df = new SimpleDateFormat(format);
        return df.format(date);
    }

    /**
     * A date string that doesn't parse with the given pattern yields the current time instead of
     * an exception, so bad stored dates display as today.
     */
    public static Date toDate(String format, String date) {
        SimpleDateFormat df = new SimpleDateFormat(format);
        Date d;
        try {
            d = df.parse(date);
        } catch (Exception ex) {
            d = Calendar.getInstance().getTime();
        }
        return d;
    }

    /**
     * Parses with the default locale's number format, so the decimal separator depends on the
     * device. Parsing reads a leading number, so "12abc" gives 12. Text with no leading number,
     * such as an empty field, gives 0.
     */
    public static float getFloatFromEditText(EditText editText) {
        float floatValue = 0;
        try {
            NumberFormat format = NumberFormat.getInstance();
            floatValue = format.parse(editText.getText().toString()).floatValue();
        } catch (ParseException ex) {
            floatValue = 0;
        }
        return floatValue;
    }

    /**
     * Formats the value as money in the default locale's currency, with at most two fraction
     * digits.
     */
    public static String getStringFromFloat(float value) {
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance();
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setCurrency(Currency.getInstance(Locale.getDefault()));
        return numberFormat.format(value);
    }
}
