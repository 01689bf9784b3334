/*
 * Checks the calculator's rules by driving MainActivity through AppTestBase. Each test writes any
 * preference it needs before start(), then presses keys or picks dialog rows. It then reads the
 * display, button labels, stored preferences or NumberVO.history. Because start() builds a new
 * activity, a test can call it again to see what a later launch reads back from preferences. It
 * calls newProcess() first when the static NumberVO state must be gone as well.
 */
package com.rennolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The rules the jobs rest on, each group worked through the screens. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorRulesTest extends AppTestBase {

    @Test
    public void stateMachine() {
        // The preference is written before start() so the activity reads two decimal digits as it
        // starts; with it, button_00 enters a decimal point.
        prefs().edit().putInt("decimal_point", 2).commit();
        start();
        // Chained operators compute on the way.
        press(R.id.button_2, R.id.button_plus, R.id.button_3, R.id.button_kake, R.id.button_4, R.id.button_equal);
        // Operators apply left to right: 2 + 3 gives 5 when × is pressed, and 5 × 4 gives 20.
        assertEquals("20", display());
        // Digits after a result start anew.
        press(R.id.button_7);
        assertEquals("7", display());
        // "=" right after an operator computes nothing.
        int historyLength = NumberVO.history.length();
        press(R.id.button_plus, R.id.button_equal);
        assertTrue(display().startsWith("7"));
        // An unchanged history length shows that no calculation was recorded.
        assertEquals(historyLength, NumberVO.history.length());
        // A second decimal point is ignored, in either operand.
        press(R.id.button_clear, R.id.button_1, R.id.button_00, R.id.button_5, R.id.button_00, R.id.button_2);
        // 1, point, 5, an ignored point, then 2 builds 1.52.
        assertEquals("1.52", display());
        press(R.id.button_plus, R.id.button_00, R.id.button_5, R.id.button_00, R.id.button_5, R.id.button_equal);
        // The second operand builds as .55 the same way, and 1.52 + 0.55 = 2.07.
        assertEquals("2.07", display());
        // Dividing by 0 gives 0.
        press(R.id.button_9, R.id.button_wari, R.id.button_0, R.id.button_equal);
        // The 9 starts a new number after the last result, so this is 9 ÷ 0.
        assertEquals("0", display());
    }

    @Test
    public void displayRules() {
        start();
        // Without stored decimal digits the key is a double zero.
        assertEquals("00", text(main, R.id.button_00));
        press(R.id.button_1, R.id.button_2, R.id.button_00, R.id.button_plus, R.id.button_3, R.id.button_4,
                R.id.button_equal);
        // 12 then 00 gives 1200, plus 34 is 1234, shown with a thousands separator.
        assertEquals("1,234", display());
        // With no decimal digits a fraction is cut.
        press(R.id.button_2, R.id.button_wari, R.id.button_3, R.id.button_equal);
        // 2 ÷ 3 at no decimal digits shows 0.
        assertEquals("0", display());

        drawerItem(R.id.menu_decimal_point);
        // Row 2 of the decimal dialog gives two digits, as the stored value 2 does in
        // stateMachine, and relabels button_00 as a point.
        choose(2);
        assertEquals(".", text(main, R.id.button_00));
        press(R.id.button_2, R.id.button_wari, R.id.button_3, R.id.button_equal);
        // The same 2 ÷ 3 now keeps two decimal digits.
        assertEquals("0.67", display());
    }

    @Test
    public void roundingAppliesToDivisionDiscountAndTax() {
        prefs().edit().putInt("decimal_point", 2).commit();
        start();
        press(R.id.button_7, R.id.button_wari, R.id.button_2, R.id.button_equal);
        // With no rounding chosen, 7 ÷ 2 keeps its half: 3.5.
        assertEquals("3.5", display());

        drawerItem(R.id.menu_rounding);
        // Row 1 of the rounding dialog rounds the quotient to a whole number, so 3.5 becomes 4.
        choose(1);
        press(R.id.button_7, R.id.button_wari, R.id.button_2, R.id.button_equal);
        assertEquals("4", display());

        // The stored choice holds at the next start of the app as well.
        newProcess();
        // newProcess() has cleared the static NumberVO state, so the 4 below can only come from
        // the rounding choice stored in preferences.
        start();
        press(R.id.button_7, R.id.button_wari, R.id.button_2, R.id.button_equal);
        assertEquals("4", display());
        ((Spinner) main.findViewById(R.id.spinner)).setSelection(3);
        // idle() lets the spinner's selection be handled before the keys are pressed.
        idle();
        press(R.id.button_3, R.id.button_5, R.id.button_off);
        // The discount from spinner row 3 also goes through rounding, leaving the whole number 30.
        assertEquals("30", display());
        press(R.id.button_clear, R.id.button_5, R.id.button_5, R.id.button_tax);
        // At the 8% that button_tax applies with no stored rate (1,000 becomes 1,080 in the jobs
        // test), 55 bears 4.4 of tax, rounded to 4, for a total of 59.
        assertEquals("59", display());
        assertEquals("4", text(main, R.id.textView_tax));
    }

    @Test
    public void historyShowsWholePercentages() {
        // A stored rate of 29.0 must appear in history as TAX 29%, without the fraction.
        prefs().edit().putString("tax_value", "29.0").commit();
        start();
        press(R.id.button_pick);
        // Picker digits 4 and 3 make a 43% discount.
        pick(4, 3);
        press(R.id.button_1, R.id.button_00, R.id.button_off, R.id.button_clear, R.id.button_2, R.id.button_tax);
        // 1 then 00 gives 100; its history line shows the discount as a whole percentage.
        assertTrue(NumberVO.history.toString().contains("100\n43% OFF\n"));
        assertTrue(NumberVO.history.toString().contains("2\nTAX 29%\n"));
    }

    @Test
    public void pickerReadsBackDigitsAndZeroMeansNoDiscount() {
        start();
        press(R.id.button_pick);
        // 0 and 5 make 5%, and reopening the picker must read those digits back.
        pick(0, 5);
        press(R.id.button_pick);
        assertEquals(0, ((NumberPicker) latestDialog().findViewById(R.id.numberPicker1)).getValue());
        assertEquals(5, ((NumberPicker) latestDialog().findViewById(R.id.numberPicker2)).getValue());
        // 0 and 0 turns the discount off: the button gets back its own label, and OFF leaves 40 as
        // it was.
        pick(0, 0);
        assertEquals(main.getString(R.string.bt_pick), text(main, R.id.button_pick));
        press(R.id.button_4, R.id.button_0, R.id.button_off);
        assertEquals("40", display());
    }

    @Test
    public void taxRateScreenReadsWritesAndCancels() {
        // A stored 12.5 should spread over the three pickers as 1, 2 and 5.
        prefs().edit().putString("tax_value", "12.5").commit();
        start();
        drawerItem(R.id.menu_tax);
        Intent intent = nextStarted(main);
        SetTaxActivity screen = open(SetTaxActivity.class, intent);
        // For menu_tax the title ends in 1, the number of the first tax button.
        assertEquals(main.getString(R.string.txt_set_tax_title) + 1, text(screen, R.id.text_title));
        assertEquals(1, ((NumberPicker) screen.findViewById(R.id.numberPicker1)).getValue());
        assertEquals(2, ((NumberPicker) screen.findViewById(R.id.numberPicker2)).getValue());
        assertEquals(5, ((NumberPicker) screen.findViewById(R.id.numberPicker3)).getValue());
        ((NumberPicker) screen.findViewById(R.id.numberPicker3)).setValue(0);
        // Cancel finishes the screen without saving the picker change and leaves the second rate
        // unset.
        screen.findViewById(R.id.bt_cancel).performClick();
        assertTrue(screen.isFinishing());
        assertEquals("12.5", prefs().getString("tax_value", null));
        assertNull(prefs().getString("tax_value2", null));

        // The start labels each tax button with the whole part of its stored rate.
        assertEquals("TAX 12", text(main, R.id.button_tax));
        // With no tax_value2 stored, the second button shows 10.
        assertEquals("TAX 10", text(main, R.id.button_tax2));
    }

    @Test
    public void informationOncePerUpdateAndReviewCounting() {
        start();
        // The first start shows the information dialog.
        assertTrue(latestDialog().isShowing());
        // The reset means any dialog from the next start would be the latest one.
        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());
        // Each start here adds one to open_count.
        assertEquals(2, prefs().getInt("open_count", -1));

        // A declined review stops the counting, and a new update date starts it anew.
        prefs().edit().putInt("noNeed_review_flag", 1).commit();
        start();
        // With the flag set, a further start leaves the count at 2.
        assertEquals(2, prefs().getInt("open_count", -1));
        prefs().edit().putString("update_Date", "20200101").commit();
        // A changed update_Date shows the information again and restarts the count at 1.
        start();
        assertTrue(latestDialog().isShowing());
        assertEquals(1, prefs().getInt("open_count", -1));
    }

    @Test
    public void settingsDialogsStoreRowsAndApplyThem() {
        start();
        Button seven = main.findViewById(R.id.button_7);
        drawerItem(R.id.menu_font);
        // Font row 2 is stored as 2 and sets the keypad text to 32 sp.
        choose(2);
        assertEquals(2, prefs().getInt("font_size", -1));
        assertEquals(32f, textSizeSp(seven), 0.01);

        drawerItem(R.id.menu_input);
        choose(0);
        // Input row 0 shows the spinner and hides the picker button; row 1 below hides the spinner
        // and closes the dialog.
        assertEquals(View.VISIBLE, main.findViewById(R.id.spinner).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.button_pick).getVisibility());
        drawerItem(R.id.menu_input);
        choose(1);
        assertEquals(View.GONE, main.findViewById(R.id.spinner).getVisibility());
        assertFalse(latestDialog().isShowing());

        // A new start reads the stored font and input choices back.
        start();
        seven = main.findViewById(R.id.button_7);
        assertEquals(32f, textSizeSp(seven), 0.01);
        assertEquals(View.VISIBLE, main.findViewById(R.id.button_pick).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.spinner).getVisibility());
    }
}
