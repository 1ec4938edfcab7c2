package com.velvitec.mind.utility;

import android.app.Activity;
import android.app.AlertDialog;

import com.velvitec.mind.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class AlertDialogUtility {

    /**
     * Shows the message in an error dialog that OK closes.
     */
    public static void showErrorDialog(Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.error_title)
                .setMessage(message)
                .setPositiveButton(R.string.okay, null)
                .show();
    }

    /**
     * Rewrites a date from one pattern to another, e.g. "2026-03-05" from yyyy-MM-dd to
     * dd-MMM-yyyy gives "05-Mar-2026". A date that does not fit the input pattern is returned as
     * it is.
     */
    public static String formatDate(String inputPattern, String outputPattern, String date) {
        try {
            return new SimpleDateFormat(outputPattern, new Locale("en"))
                    .format(new SimpleDateFormat(inputPattern, new Locale("en")).parse(date));
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }
}
