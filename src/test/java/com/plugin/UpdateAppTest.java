/*
 * Checks the update prompt through Robolectric's shadow dialogs: prompt() calls DoUpdateApp and
 * checks that the latest dialog shows the version in its title and desc as its message. Cancel
 * must close it without starting a screen; OK on a fresh prompt must start a view intent for the
 * URL.
 */
package com.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class UpdateAppTest extends GameHost {

    private AlertDialog prompt() {
        GameSdk.DoUpdateApp("1.2", "https://example.com/app.apk", "Faster maps");
        // The test thread is the UI thread, so runOnUiThread built and showed the dialog before
        // returning.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getTitle().toString().contains("1.2"));
        assertEquals("Faster maps", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void updatePromptOpensTheUrlOnOkOnly() {
        AlertDialog dialog = prompt();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertNull(nextScreen());
        assertFalse(dialog.isShowing());

        prompt().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent view = nextScreen();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/app.apk", view.getDataString());
    }
}
