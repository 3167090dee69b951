/*
 * Shows an update prompt from any thread by posting the dialog to the current Unity activity's UI
 * thread. The dialog's title carries controlversion and its message carries desc. OK starts a view
 * intent for updateurl, while Cancel only dismisses.
 */
package com.plugin.updateapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.unity3d.player.UnityPlayer;

/**
 * Prompts the player to update the app.
 */
public class UpdateAppSdk {
    /**
     * On the current activity's UI thread, shows a dialog naming the new version with desc as its
     * message; OK opens updateurl, Cancel closes it. The platform names the channel and isn't shown.
     */
    public static void DoUpateApp(String platform, final String controlversion, final String updateurl,
                                  final String desc) {
        // Unity's activity must already exist; it is read here, before anything is posted.
        final Activity activity = UnityPlayer.currentActivity;
        activity.runOnUiThread(new Runnable() {
            public void run() {
                new AlertDialog.Builder(activity)
                        .setTitle("New version " + controlversion)
                        .setMessage(desc)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // ACTION_VIEW lets the system pick an app for updateurl;
                                // UpdateAppTest checks the intent's action and data.
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateurl)));
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
            }
        });
    }
}
