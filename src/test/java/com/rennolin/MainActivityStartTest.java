/*
 * Launches MainActivity straight from Robolectric, without AppTestBase. It checks the first
 * screen: the keypad labels its digits, the display shows 0, and the information dialog is
 * showing.
 */
package com.rennolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    @Test
    public void startShowsKeypadZeroAndInformation() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("7", ((Button) activity.findViewById(R.id.button_7)).getText().toString());
        assertEquals("0", ((TextView) activity.findViewById(R.id.textView_main)).getText().toString().trim());
        AlertDialog info = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        // The first information message must appear in the title view of the AppCompat alert
        // layout.
        assertEquals(activity.getString(R.string.dialog_info_message0),
                ((TextView) info.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }
}
