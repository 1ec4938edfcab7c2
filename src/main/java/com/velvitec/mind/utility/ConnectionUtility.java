/*
 * Two static helpers. isConnected asks the system's ConnectivityManager for the active network.
 * The dialog helper shows a custom layout whose button sends the user to the wireless settings.
 */
package com.velvitec.mind.utility;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.velvitec.mind.databinding.CustomDialogCheckInternetBinding;

public class ConnectionUtility {

    /**
     * True when the device has an active network that is connected.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, so that case reads
        // as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Tells that there is no connection; the dialog's button opens the network settings.
     */
    public static void AlertDialogForNoConnectionAvaialble(Activity activity) {
        Dialog dialog = new Dialog(activity);
        CustomDialogCheckInternetBinding binding = CustomDialogCheckInternetBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        binding.btnEnableConnection.setOnClickListener(v -> {
            // Dismissing first means the dialog is already gone when the user comes back from the
            // settings.
            dialog.dismiss();
            activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        });
        dialog.show();
    }
}
