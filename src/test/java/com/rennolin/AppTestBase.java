package com.rennolin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app as its launcher does and works its screens as a user would. */
public abstract class AppTestBase {

    MainActivity main;
    ActivityController<MainActivity> mainController;

    /** NumberVO's fields live as long as the process: start each test as a new process would. */
    @Before
    public void newProcess() {
        new Calc().onClearNumber();
        NumberVO.numberSummary = "0";
        NumberVO.history.setLength(0);
        NumberVO.waribikiValue = 1.0;
        NumberVO.roundFlag = 0;
        NumberVO.decimalPoint = 0;
    }

    SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    MainActivity start() {
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        idle();
        return main;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the views with these ids, in order. */
    void press(int... ids) {
        for (int id : ids) {
            main.findViewById(id).performClick();
        }
        idle();
    }

    String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A view's text size in sp, the unit the app sets it in. */
    static float textSizeSp(TextView view) {
        return view.getTextSize() / view.getResources().getDisplayMetrics().scaledDensity;
    }

    /** What the main display shows, without its trailing operator space. */
    String display() {
        return text(main, R.id.textView_main).trim();
    }

    void drawerItem(int id) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps a row of the latest single-choice dialog. */
    static void choose(int row) {
        ListView list = latestDialog().getListView();
        shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(row), row, row);
        idle();
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    /** Dials the two digits into the picker dialog that button_pick opened, then OK. */
    static void pick(int tens, int ones) {
        AlertDialog dialog = latestDialog();
        ((NumberPicker) dialog.findViewById(R.id.numberPicker1)).setValue(tens);
        ((NumberPicker) dialog.findViewById(R.id.numberPicker2)).setValue(ones);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
