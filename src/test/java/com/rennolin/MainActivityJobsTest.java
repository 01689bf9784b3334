/*
 * Runs each user job from MainActivity through AppTestBase. Keys, drawer items, menu actions and
 * dialogs go in. The test then reads the display, labels, preferences, NumberVO.history or the
 * intent the activity started. Robolectric only records a started intent, so open() builds each
 * further screen from it. For SetTaxActivity the main activity is paused and stopped around that
 * screen, as happens when the screen covers it.
 */
package com.rennolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.time.Duration;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** One test a job of shared/JOBS.md, run from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityJobsTest extends AppTestBase {

    @Test
    public void arithmeticShowsResultAndKeepsHistory() {
        start();
        // Besides the result, history records each operand, the operator line, a dashed rule and
        // the result.
        press(R.id.button_1, R.id.button_2, R.id.button_plus, R.id.button_3, R.id.button_equal);
        assertEquals("15", display());
        assertTrue(NumberVO.history.toString().contains("12\n+ 3\n------------\n15\n"));
        // 5, 00, 00 builds 50000, and 50000 × 50000 = 2,500,000,000, past the int range, is shown
        // whole with separators.
        press(R.id.button_5, R.id.button_00, R.id.button_00, R.id.button_kake, R.id.button_5, R.id.button_00,
                R.id.button_00, R.id.button_equal);
        assertEquals("2,500,000,000", display());
    }

    @Test
    public void clearAndLongPressClear() {
        start();
        // Tapping the summary adds 5 to the sum; clear then empties only the display, so the sum
        // stays 5.
        press(R.id.button_5, R.id.textView_summary, R.id.button_7, R.id.button_clear);
        assertEquals("0", display());
        assertEquals("SUM  5", text(main, R.id.textView_summary));

        // A long press clears the sum as well.
        main.findViewById(R.id.button_clear).performLongClick();
        assertEquals("SUM  0", text(main, R.id.textView_summary));
    }

    @Test
    public void summaryAddsShownNumber() {
        start();
        // 250 goes to the sum and the display returns to 0; then 1, 00, 0, 0 makes 10000, for a
        // sum of 10,250.
        press(R.id.button_2, R.id.button_5, R.id.button_0, R.id.textView_summary);
        press(R.id.button_1, R.id.button_00, R.id.button_0, R.id.button_0, R.id.textView_summary);
        assertEquals("SUM  10,250", text(main, R.id.textView_summary));
        assertEquals("0", display());
        // 3, four double zeros and a 0 make 3,000,000,000; the sum 3,000,010,250 is past the int
        // range.
        press(R.id.button_3, R.id.button_00, R.id.button_00, R.id.button_00, R.id.button_00, R.id.button_0,
                R.id.textView_summary);
        assertEquals("SUM  3,000,010,250", text(main, R.id.textView_summary));

        // A device whose locale writes a decimal comma.
        main.findViewById(R.id.button_clear).performLongClick();
        // Under the German locale, which writes a decimal comma, with two decimal digits chosen,
        // 1234 + .25 must still reach the sum as 1234.25.
        Locale.setDefault(Locale.GERMANY);
        drawerItem(R.id.menu_decimal_point);
        choose(2);
        press(R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4, R.id.button_plus, R.id.button_00,
                R.id.button_2, R.id.button_5, R.id.button_equal, R.id.textView_summary);
        assertEquals("SUM  1234.25", text(main, R.id.textView_summary));
    }

    @Test
    public void spinnerDiscount() {
        start();
        ((Spinner) main.findViewById(R.id.spinner)).setSelection(2);
        idle();
        press(R.id.button_8, R.id.button_00, R.id.button_off);
        assertEquals("720", display());
        assertTrue(NumberVO.history.toString().contains("800\n10% OFF\n------------\n720\n"));
    }

    @Test
    public void pickerDiscount() {
        start();
        press(R.id.button_pick);
        // Digits 1 and 5 make 15%, shown on the button; 200 less 15% is 170.
        pick(1, 5);
        assertEquals("15%", text(main, R.id.button_pick));
        press(R.id.button_2, R.id.button_00, R.id.button_off);
        assertEquals("170", display());
    }

    @Test
    public void taxButtonsApplyStoredRates() {
        start();
        // 1, 00, 0 builds 1000; the first button's 8% adds 80, which is shown separately.
        press(R.id.button_1, R.id.button_00, R.id.button_0, R.id.button_tax);
        assertEquals("1,080", display());
        assertEquals("80", text(main, R.id.textView_tax));
        // The second button's 10% turns 500 into 550, with 50 shown as its tax.
        press(R.id.button_clear, R.id.button_5, R.id.button_00, R.id.button_tax2);
        assertEquals("550", display());
        assertEquals("50", text(main, R.id.textView_tax));
    }

    @Test
    public void taxRateScreenStoresRate() {
        start();
        drawerItem(R.id.menu_tax2);
        Intent intent = nextStarted(main);
        // The intent only names the screen, so the screen is built from it below.
        assertEquals(SetTaxActivity.class.getName(), intent.getComponent().getClassName());
        // Pausing and stopping the main activity, then restarting and resuming it below, lets it
        // read the new rate as it comes back in front.
        mainController.pause().stop();
        SetTaxActivity screen = open(SetTaxActivity.class, intent);
        ((NumberPicker) screen.findViewById(R.id.numberPicker1)).setValue(2);
        ((NumberPicker) screen.findViewById(R.id.numberPicker2)).setValue(0);
        screen.findViewById(R.id.bt_ok).performClick();
        assertTrue(screen.isFinishing());
        // Digits 2 and 0 are stored as the string 20.0.
        assertEquals("20.0", prefs().getString("tax_value2", null));
        mainController.restart().resume();
        idle();
        assertEquals("TAX 20", text(main, R.id.button_tax2));

        press(R.id.button_1, R.id.button_00, R.id.button_tax2);
        // 100 at 20% gives 120.
        assertEquals("120", display());
    }

    @Test
    @Config(qualifiers = "w320dp")
    public void displayShowsNumberAtRightEdgeOnNarrowScreen() {
        start();
        View scroll = main.findViewById(R.id.horizon_scroll);
        View display = main.findViewById(R.id.textView_main);
        // At a 320dp width the display stays scrolled so its right edge meets the scroll view's,
        // at start and after three digits.
        assertEquals(scroll.getWidth(), display.getRight() - scroll.getScrollX());
        press(R.id.button_1, R.id.button_2, R.id.button_3);
        assertEquals(scroll.getWidth(), display.getRight() - scroll.getScrollX());
    }

    @Test
    public void historyScreenShowsHistoryAndChangesFontSize() {
        // The colour choice is stored before start so the history screen built later reads it for
        // its toolbar.
        prefs().edit().putInt("color_type", 7).commit();
        start();
        press(R.id.button_6, R.id.button_kake, R.id.button_7, R.id.button_equal);
        // The action_history menu item starts the history screen, which shows NumberVO.history as
        // its text.
        shadowOf(main).clickMenuItem(R.id.action_history);
        historyActivity history = open(historyActivity.class, nextStarted(main));
        assertEquals(NumberVO.history.toString(), text(history, R.id.textView_main));
        Toolbar toolbar = history.findViewById(R.id.toolbar);
        assertEquals(0xFF58A1D5, ((ColorDrawable) toolbar.getBackground()).getColor());

        shadowOf(history).clickMenuItem(R.id.action_history_fontsize);
        // History font row 4 gives 21 sp and is stored under its own key, apart from the keypad's
        // font_size.
        choose(4);
        TextView textView = history.findViewById(R.id.textView_main);
        assertEquals(21f, textSizeSp(textView), 0.01);
        assertEquals(4, prefs().getInt("font_size_hist", -1));
    }

    @Test
    public void settingsDialogStoresAndAppliesChoice() {
        start();
        drawerItem(R.id.menu_color);
        // Colour row 9 is stored as 9 and recolours the keypad text at once; the new start below
        // applies it to the toolbar as well.
        choose(9);
        assertEquals(9, prefs().getInt("color_type", -1));
        assertEquals(0xFFFFFFFF, ((Button) main.findViewById(R.id.button_7)).getCurrentTextColor());

        start();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertEquals(0xFF000000, ((ColorDrawable) toolbar.getBackground()).getColor());
        assertEquals(0xFFFFFFFF, ((Button) main.findViewById(R.id.button_7)).getCurrentTextColor());
    }

    @Test
    public void shareSendsHistoryAsPlainText() {
        start();
        press(R.id.button_2, R.id.button_plus, R.id.button_2, R.id.button_equal);
        // Sharing wraps a plain-text send intent in a chooser, and the text is the whole history.
        drawerItem(R.id.menu_share);
        Intent chooser = nextStarted(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals(NumberVO.history.toString(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void reviewHelpAndPrivacyOpenTheirPages() {
        start();
        drawerItem(R.id.menu_review);
        // Review opens the store page of the app's package; help and privacy open web pages that
        // differ only in their eid parameter.
        assertEquals("market://details?id=com.rennolin", nextStarted(main).getDataString());
        drawerItem(R.id.dialog_help);
        assertEquals("http://help.example/?eid=14", nextStarted(main).getDataString());
        drawerItem(R.id.dialog_privacy);
        Intent privacy = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("http://help.example/?eid=17", privacy.getDataString());
    }

    @Test
    public void fiftiethStartRunsReviewFlow() {
        // Each start() builds a new activity, so the loop makes starts 1 through 50. The review
        // tasks here complete at once, so the one log under the tag LOG appears during the
        // fiftieth start itself.
        start();
        for (int i = 2; i <= 50; i++) {
            assertTrue(ShadowLog.getLogsForTag("LOG").isEmpty());
            start();
        }
        assertEquals(50, prefs().getInt("open_count", -1));
        assertEquals(1, ShadowLog.getLogsForTag("LOG").size());
    }

    @Test
    public void drawerHidesAdAndBackClosesItFirst() {
        start();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        View ad = main.findViewById(R.id.adView);
        // Opening without animation lets idle() settle the drawer; an open drawer makes the ad
        // invisible.
        drawer.openDrawer(GravityCompat.START, false);
        idle();
        assertEquals(View.INVISIBLE, ad.getVisibility());

        // Back with the drawer open closes the drawer and does not finish the activity.
        main.onBackPressed();
        // Robolectric draws no frames, and the drawer slides in computeScroll: run the frames here.
        for (int frame = 0; frame < 60; frame++) {
            // 60 frames of 16 ms give the slide close to a second to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());
        // Once the drawer is closed, the ad is shown again.
        assertEquals(View.VISIBLE, ad.getVisibility());
    }
}
