/*
 * Runs the main calculator screen: it wires the keypad, display views, discount spinner,
 * navigation drawer, banner ad and settings dialogs, and forwards keypad clicks to one Calc
 * instance whose results come back through static fields of NumberVO. After a click the display is
 * rebuilt from NumberVO.numberA, NumberVO.inputOperation and NumberVO.showTax, so this class never
 * reads a return value from calc. Settings live in the default SharedPreferences under keys such
 * as color_type, font_size, waribiki_type, rounding_flag and decimal_point, and each settings
 * dialog commits the chosen list position there and then calls the matching Set method to reapply
 * it. onCreate has to look up the views before colorSet, FontSet, WaribikiSet and DecimalPointSet
 * run, because those methods write to the buttons directly. A tax button has to call getTax or
 * getTax2 before calc.onTax so that NumberVO already holds the chosen rate.
 */
package com.rennolin;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ShareCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;

import java.util.Locale;

/**
 * Implements the three listener interfaces so that this one instance receives drawer item
 * selections, every keypad and summary click, and the long press on the clear button, and it
 * branches on the view or menu id in each callback.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, View.OnLongClickListener {

    /**
     * Created with the activity and used for its whole life. Calls on it return nothing here; the
     * screen reads its results from NumberVO after each call.
     */
    Calc calc = new Calc();

    // 定数設定
    final int BT_ORANGE  = 0;
    /**
     * BT_ORANGE to BT_BLACK are the integers saved under color_type and switched on in colorSet.
     * They must follow the order of the names added in MakeColorList, because the dialog saves the
     * tapped list position as is, so ORANGE at position 0 is BT_ORANGE and BLACK at position 9 is
     * BT_BLACK.
     */
    final int BT_WHITE   = 1;
    final int BT_PINK   = 2;
    final int BT_GREEN = 3;
    final int BT_CALM_RED = 4;
    final int BT_CALM_ORANGE = 5;
    final int BT_COOL_GRAY = 6;
    final int BT_BLUE = 7;
    final int BT_GRAY = 8;
    final int BT_BLACK = 9;

    /**
     * WARI_SELECT, WARI_INPUT and WARI_INPUT_SELECT are the values saved under waribiki_type and
     * must match the order of pick_0, pick_1 and pick_2 in MakePickList. WaribikiSet turns them
     * into visibility: 0 shows only the spinner, 1 only the picker button, 2 both.
     */
    final int WARI_SELECT = 0;
    final int WARI_INPUT = 1;
    final int WARI_INPUT_SELECT = 2;

    /**
     * PopupCheck declares its own local openCount and reviewFlag, which hide these fields inside
     * that method; the counts that persist between launches are the open_count and
     * noNeed_review_flag preference entries.
     */
    int openCount = 0;
    int reviewFlag = 0;
    int reviewTime = 0;

    /**
     * Assigned by findViewById in onCreate. colorSet, FontColorSetBlack, FontColorSetWhite and
     * FontSet write to these fields directly, so they can only run after that lookup.
     */
    Button button0;
    Button button1;
    Button button2;
    Button button3;
    Button button4;
    Button button5;
    Button button6;
    Button button7;
    Button button8;
    Button button9;
    Button button00;
    Button buttonPlus;
    Button buttonMinus;
    Button buttonKake;
    Button buttonWari;
    Button buttonEqual;
    Button buttonClear;
    Button buttonOff;
    Button buttonTax;
    Button buttonTax2;
    Button buttonPick;

    /**
     * Holds the discount choices built in onCreate; its selection listener turns the chosen label
     * into NumberVO.waribikiValue.
     */
    Spinner spinner;

    /**
     * textViewMain shows the current number followed by the pending operator, textViewTax shows
     * NumberVO.showTax, and textViewSum shows the running summary and also acts as a button that
     * adds the current number to that summary.
     */
    TextView textViewMain;
    TextView textViewTax;
    TextView textViewSum;

    /**
     * Wraps the display. The operator and clear handlers scroll it to its right end so the newest
     * digits stay in view when the number is wider than the screen.
     */
    HorizontalScrollView horizontalScrollView;

    /**
     * Label of the most recent spinner choice. The listener compares it with literal strings, so
     * it only changes waribikiValue when it equals one of the labels added in onCreate exactly.
     */
    String spinnerItem;

    ArrayAdapter<String> adapter;

    // 設定項目のダイアログ用変数
    AlertDialog              fontAlertDialog;
    /**
     * Each Make...List method replaces its dialog field when the dialog opens.
     * onDialogClickListener is shared by all of them and finds out which dialog sent a tap by
     * comparing the sender with these fields.
     */
    AlertDialog              colorAlertDialog;
    AlertDialog              waribikiTypeAlertDialog;
    ArrayAdapter<String>     fontAdapter;
    ArrayAdapter<String>     colorAdapter;
    ArrayAdapter<String>     waribikiTypeAdapter;
    ArrayAdapter<String>     shareAdapter;
    ArrayAdapter<String>     roundingAdapter;
    AlertDialog              roundingAlertDialog;
    ArrayAdapter<String>     decimalPointAdapter;
    AlertDialog              decimalPointAlertDialog;
    AlertDialog              shareAlertDialog;

    Toolbar toolbar;
    private DrawerLayout drawerManu;
    /**
     * The default SharedPreferences, assigned in onCreate before the first setting is read.
     * onResume, onClick, getTax, getTax2 and the settings methods read from it.
     */
    SharedPreferences sharedPref;

    /**
     * The banner ad view. The drawer listener hides it while the drawer is open and shows it again
     * when the drawer closes.
     */
    private AdView mAdView;
    private AdView adView;

    /**
     * Compared with the saved update_Date string in PopupCheck. When the two differ, the
     * information dialog is shown once and the review counters are reset, and then this value is
     * saved so later launches skip the dialog.
     */
    private String currentUpdateDate = "20211211";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // setContentView has to come before every findViewById below, because the lookups search
        // the layout it inflates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //** ツールバーの変更 ***********************************************
        // ツールバーの読み込みメソッド
        toolbar = findViewById(R.id.toolbar);
        // ツールバーを自身ActionBarとしてセット
        setSupportActionBar(toolbar);
        // NavigationDrawer のオブジェクトを取得
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // ActionBarDrawerToggleオブジェクトの生成
        ActionBarDrawerToggle toggle
                = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        // Registering the toggle makes the toolbar icon open and close the drawer and animate with
        // it. The listener added next is a second, separate listener.
        drawer.addDrawerListener(toggle);

        // mAdView is assigned further down in onCreate, before the user can drag the drawer, so
        // these callbacks find it set.
        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

                // INVISIBLE keeps the banner's space in the layout, so the screen behind the
                // drawer does not shift; GONE would remove that space.
                mAdView.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onDrawerClosed(View drawerView) {

                mAdView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // Brings the toolbar icon into line with the drawer's current open or closed state once
        // the toggle is attached.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        // Items chosen in the drawer go to onNavigationItemSelected in this class.
        navigationView.setNavigationItemSelectedListener(this);

        mAdView = findViewById(R.id.adView);
        //本番リクエスト
        AdRequest adRequest = new AdRequest.Builder().build();

        // Starts loading the banner in the background. MobileAds.initialize is called at the end
        // of onCreate, after this request has been made.
        mAdView.loadAd(adRequest);

        //プリファレンスの呼び出し
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        //各ボタンの設定
        button0 = findViewById(R.id.button_0);
        button1 = findViewById(R.id.button_1);
        button2 = findViewById(R.id.button_2);
        button3 = findViewById(R.id.button_3);
        button4 = findViewById(R.id.button_4);
        button5 = findViewById(R.id.button_5);
        button6 = findViewById(R.id.button_6);
        button7 = findViewById(R.id.button_7);
        button8 = findViewById(R.id.button_8);
        button9 = findViewById(R.id.button_9);
        button00 = findViewById(R.id.button_00);
        buttonPlus = findViewById(R.id.button_plus);
        buttonKake = findViewById(R.id.button_kake);
        buttonWari = findViewById(R.id.button_wari);
        buttonMinus = findViewById(R.id.button_minus);
        buttonEqual = findViewById(R.id.button_equal);
        buttonClear = findViewById(R.id.button_clear);
        buttonOff = findViewById(R.id.button_off);
        buttonTax = findViewById(R.id.button_tax);
        buttonTax2 = findViewById(R.id.button_tax2);
        buttonPick = findViewById(R.id.button_pick);

        // スピナーアダプタに値を設定
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item);
        // The spinner list is built in a local adapter; position 0, "OFF  ▼", is the first entry
        // and so the starting selection.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // These labels are matched word for word by the selection listener below, which maps each
        // to a price multiplier. A label changed here but not there would select nothing in the
        // listener and leave the previous multiplier in place.
        adapter.add("OFF  ▼");
        adapter.add("5% OFF");
        adapter.add("10% OFF");
        adapter.add("15% OFF");
        adapter.add("20% OFF");
        adapter.add("25% OFF");
        adapter.add("30% OFF");
        adapter.add("40% OFF");
        adapter.add("50% OFF");
        adapter.add("60% OFF");
        adapter.add("70% OFF");
        adapter.add("80% OFF");
        adapter.add("90% OFF");

        spinner = findViewById(R.id.spinner);
        spinner.setAdapter(adapter);

        // ボタンのクリックリスナーを設定
        button0.setOnClickListener(this);
        // Digit, operator, equal, clear, tax, discount and picker buttons all share this activity
        // as click listener; onClick tells them apart by view id.
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
        button5.setOnClickListener(this);
        button6.setOnClickListener(this);
        button7.setOnClickListener(this);
        button8.setOnClickListener(this);
        button9.setOnClickListener(this);
        button00.setOnClickListener(this);
        buttonPlus.setOnClickListener(this);
        buttonKake.setOnClickListener(this);
        buttonWari.setOnClickListener(this);
        buttonMinus.setOnClickListener(this);
        buttonEqual.setOnClickListener(this);
        buttonClear.setOnClickListener(this);
        // Only the clear button gets a long press handler; it resets the summary as well as the
        // current number.
        buttonClear.setOnLongClickListener(this); // longClickの実装

        buttonOff.setOnClickListener(this);
        buttonTax.setOnClickListener(this);
        buttonTax2.setOnClickListener(this);
        // The picker button opens MainFragmentDialog instead of sending a value to calc.
        buttonPick.setOnClickListener(this);

        // 計算結果表示用テキストセット
        textViewMain = findViewById(R.id.textView_main);
        textViewTax = findViewById(R.id.textView_tax);
        textViewSum = findViewById(R.id.textView_summary);

        // サマリ部分のクリックリスナーを設定
        textViewSum.setOnClickListener(this);
        // NumberVO.numberSummary is static, so it outlives this activity instance; a recreated
        // activity shows the running summary it had before.
        textViewSum.setText(getString(R.string.txt_summary) + NumberVO.numberSummary);

        // 水平スクロールビューのセット
        horizontalScrollView = findViewById(R.id.horizon_scroll);

        //ドローアーメニューの設定
        drawerManu = findViewById(R.id.drawer_layout);

        // 設定の読込
        colorSet();
        // Loads the saved button style, text size, discount input mode and rounding mode before
        // the first calculation. colorSet resets text to black before any theme that sets white
        // text, and RoundingSet copies rounding_flag into NumberVO.roundFlag.
        FontSet();
        WaribikiSet();
        RoundingSet();

        // ポップアップチェックの実行
        PopupCheck();

        // Copies decimal_point into NumberVO.decimalPoint, which stringDecimal reads, and relabels
        // button00 so its label matches what onClick will send for it.
        DecimalPointSet();

        //起動時の計算セット
        calc.onClearNumber();
        // The first display uses NumberVO.totalNumber and two trailing spaces; after a click
        // onClick shows numberA and the operator instead.
        textViewMain.setText(NumberVO.totalNumber + "  ");

        // スピナーで選択された割引率を設定
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // getSelectedItem returns the label string from the adapter, so the cast holds
                // because only strings were added.
                spinnerItem = (String) parent.getSelectedItem();

                // Each label maps to a multiplier of one minus its percent, so "30% OFF" gives 0.7
                // and "OFF  ▼" gives 1.0, which leaves a price unchanged. The labels differ from
                // one another, so at most one of these separate if statements matches.
                if (spinnerItem.equals("OFF  ▼")) {
                    NumberVO.waribikiValue = 1.0;
                }

                if (spinnerItem.equals("5% OFF")) {
                    NumberVO.waribikiValue = 0.95;
                }

                if (spinnerItem.equals("10% OFF")) {
                    NumberVO.waribikiValue = 0.9;
                }

                if (spinnerItem.equals("15% OFF")) {
                    NumberVO.waribikiValue = 0.85;
                }

                if (spinnerItem.equals("20% OFF")) {
                    NumberVO.waribikiValue = 0.8;
                }

                if (spinnerItem.equals("25% OFF")) {
                    NumberVO.waribikiValue = 0.75;
                }

                if (spinnerItem.equals("30% OFF")) {
                    NumberVO.waribikiValue = 0.7;
                }

                // The list goes from 30% straight to 40%, so the multipliers jump from 0.7 to 0.6
                // here.
                if (spinnerItem.equals("40% OFF")) {
                    NumberVO.waribikiValue = 0.6;
                }

                if (spinnerItem.equals("50% OFF")) {
                    NumberVO.waribikiValue = 0.5;
                }

                if (spinnerItem.equals("60% OFF")) {
                    NumberVO.waribikiValue = 0.4;
                }

                if (spinnerItem.equals("70% OFF")) {
                    NumberVO.waribikiValue = 0.3;
                }

                if (spinnerItem.equals("80% OFF")) {
                    NumberVO.waribikiValue = 0.2;
                }

                if (spinnerItem.equals("90% OFF")) {
                    NumberVO.waribikiValue = 0.1;
                }
            }

            // With nothing selected the last multiplier in NumberVO.waribikiValue stays as it was.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Initializes the Mobile Ads SDK; the completion callback is empty, so nothing here waits
        // for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

    }

    // The labels are set each time the screen comes back to the front, so a rate stored on the
    // tax-rate screen shows on its button at once.
    @Override
    protected void onResume() {
        // The two labels below keep the first two characters of the saved rate, so the default
        // "08.0" shows as "08" and "10.0" as "10". The saved string needs at least two characters,
        // or substring throws. getTax and getTax2 read the same keys with the same defaults, so a
        // label and its rate agree.
        super.onResume();

        // 消費税の登録値をボタンに表示する。
        //** tax_value の呼び出し **
        String tax_value = sharedPref.getString("tax_value","08.0");
        //** tax_value セット **
        buttonTax.setText(getString(R.string.bt_tax) + tax_value.substring(0, 2));

        // 消費税2の登録値をボタンに表示する。
        //** tax_value2 の呼び出し **
        String tax_value2 = sharedPref.getString("tax_value2","10.0");
        //** tax_value2 セット **
        buttonTax2.setText(getString(R.string.bt_tax) + tax_value2.substring(0, 2));
    }

    // バックキーのイベントリスナー
    @Override
    public void onBackPressed() {
        // While the drawer is open, Back only closes it; the activity receives the normal Back
        // behaviour only when the drawer is already closed.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu, including the history item, appear in the
        // toolbar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_history) {

            // Opens the history screen with request code 1, which tags this launch so a returned
            // result can be matched to it.
            Intent intent = new Intent(this, historyActivity.class);

            startActivityForResult(intent, 1);

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // ナビゲーションドローアーのイベントリスナー
    @Override
    public boolean onNavigationItemSelected(MenuItem inMenu) {

        // The two tax items return before the drawer-closing code at the end, while the other
        // items fall through to it.
        int id = inMenu.getItemId();

        if(id == R.id.menu_tax) {

            Intent intent = new Intent(this, SetTaxActivity.class);
            // TaxType 1 here and 2 below tell the two tax entries apart for SetTaxActivity. When
            // the user comes back, onResume rereads tax_value and tax_value2 and relabels both tax
            // buttons.
            intent.putExtra("TaxType", 1);
            startActivity(intent);

            return true;
        }

        if(id == R.id.menu_tax2) {

            Intent intent = new Intent(this, SetTaxActivity.class);
            intent.putExtra("TaxType", 2);
            startActivity(intent);

            return true;
        }

        // 【COLOR】
        if(id == R.id.menu_color) {
            // Each of these settings items opens a single-choice dialog, and the drawer is closed
            // at the end of this method while the dialog shows.
            MakeColorList();
        }
        // 【FONT】
        if(id == R.id.menu_font) {
            MakeFontList();
        }
        // 【PICK】
        if(id == R.id.menu_input) {
            MakePickList();
        }
        // 【ROUND】
        if(id == R.id.menu_rounding) {
            MakeRoundingList();
        }
        // 【DECIMAL POINT】
        if(id == R.id.menu_decimal_point) {
            MakeDecimalPointList();
        }

        // 【SHARE】
        if(id == R.id.menu_share) {
            // Shares the text of NumberVO.history through the system chooser.
            openChooserToShareThisApp();
        }

        // 【レビュー】
        if(id == R.id.menu_review) {

            // Opens the store listing through a market URI built from the package name.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" +  "com.rennolin"));
            startActivity(intent);

        }

        // The help and privacy items open their pages in whatever app handles a VIEW intent for
        // the URI.
        if(id == R.id.dialog_help){
            CallHelpWeb();
        }

        if(id == R.id.dialog_privacy){
            CallPrivacyWeb();
        }

        // Closing the drawer here also fires onDrawerClosed, which makes the banner visible again.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;

    }

    // カラー選択リスト作成
    private void MakeColorList() {

        // The preselected row comes from color_type, or BT_ORANGE if nothing is saved. Tapping a
        // row passes its position to onDialogClickListener, which saves that position as
        // color_type, so the order of names below is the meaning of the saved value.
        int itemCheckID = 0;

        // リスト内アイテムの作成
        colorAdapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_list_item_single_choice
        );

        // リスト内容の設定
        colorAdapter.add("ORANGE");
        colorAdapter.add("WHITE");
        colorAdapter.add("PINK");
        colorAdapter.add("GREEN");
        colorAdapter.add("CALM RED");
        colorAdapter.add("CALM ORANGE");
        colorAdapter.add("COOL GRAY");
        colorAdapter.add("BLUE");
        colorAdapter.add("GRAY");
        colorAdapter.add("BLACK");

        // A saved index between 0 and 9 checks the matching row; the number is used as a list
        // position directly.
        itemCheckID = sharedPref.getInt("color_type", BT_ORANGE); // カラー設定の呼び出し

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(R.string.txt_color_select);
        alertDialogBuilder.setSingleChoiceItems(colorAdapter, itemCheckID, onDialogClickListener);
        // The built dialog is stored in colorAlertDialog before it is shown so that the shared
        // click listener can recognise it as the sender.
        colorAlertDialog = alertDialogBuilder.create();
        colorAlertDialog.show();

    }

    // フォント選択リスト出力
    private void MakeFontList() {

        // Position 0, 1 or 2 in this list is saved as font_size, which FontSet turns into 16, 24
        // or 32 sp.
        int itemCheckID = 0;

        // リスト内アイテムの作成
        fontAdapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_list_item_single_choice
        );

        // リスト内容の設定
        fontAdapter.add(getString(R.string.font_0));
        fontAdapter.add(getString(R.string.font_1));
        fontAdapter.add(getString(R.string.font_2));

        // 現在の設定を取得
        itemCheckID = sharedPref.getInt("font_size", 0);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(R.string.menu_font);
        alertDialogBuilder.setSingleChoiceItems(fontAdapter, itemCheckID, onDialogClickListener);
        fontAlertDialog = alertDialogBuilder.create();
        fontAlertDialog.show();

    }

    // ピッカー選択リスト出力
    private void MakePickList() {

        // The default WARI_INPUT_SELECT matches the default used by WaribikiSet, so an unsaved
        // setting shows both controls and checks the third row here.
        int itemCheckID = 0;

        // リスト内アイテムの作成
        waribikiTypeAdapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_list_item_single_choice
        );

        // リスト内容の設定
        waribikiTypeAdapter.add(getString(R.string.pick_0));
        waribikiTypeAdapter.add(getString(R.string.pick_1));
        waribikiTypeAdapter.add(getString(R.string.pick_2));

        // 現在の設定を取得
        itemCheckID = sharedPref.getInt("waribiki_type", WARI_INPUT_SELECT);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(R.string.menu_input);
        alertDialogBuilder.setSingleChoiceItems(waribikiTypeAdapter, itemCheckID, onDialogClickListener);
        waribikiTypeAlertDialog = alertDialogBuilder.create();
        waribikiTypeAlertDialog.show();

    }

    // 切上げ・切捨て
    private void MakeRoundingList() {

        // Two rows: position 0 is rounding_no and position 1 is rounding_yes. The position is
        // saved as rounding_flag and copied into NumberVO.roundFlag by RoundingSet.
        int itemCheckID = 0;

        // リスト内アイテムの作成
        roundingAdapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_list_item_single_choice
        );

        // リスト内容の設定
        roundingAdapter.add(getString(R.string.rounding_no));
        roundingAdapter.add(getString(R.string.rounding_yes));

        // 現在の設定を取得
        itemCheckID = sharedPref.getInt("rounding_flag", 0);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(R.string.menu_rounding);
        alertDialogBuilder.setSingleChoiceItems(roundingAdapter, itemCheckID, onDialogClickListener);
        roundingAlertDialog = alertDialogBuilder.create();
        roundingAlertDialog.show();

    }

    // 小数点
    private void MakeDecimalPointList() {
        // Ten rows where the position is the number of decimal places: 0 is the decimal_keta0
        // label and 1 to 9 are shown as digits. The saved decimal_point value sets the places used
        // by stringDecimal and whether button00 enters "00" or a decimal point.
        int itemCheckID = 0;

        // リスト内アイテムの作成
        decimalPointAdapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_list_item_single_choice
        );

        // リスト内容の設定
        decimalPointAdapter.add(getString(R.string.decimal_keta0));
        decimalPointAdapter.add("1");
        decimalPointAdapter.add("2");
        decimalPointAdapter.add("3");
        decimalPointAdapter.add("4");
        decimalPointAdapter.add("5");
        decimalPointAdapter.add("6");
        decimalPointAdapter.add("7");
        decimalPointAdapter.add("8");
        decimalPointAdapter.add("9");

        // 現在の設定を取得
        itemCheckID = sharedPref.getInt("decimal_point", 0);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(R.string.menu_decimal_point);
        alertDialogBuilder.setSingleChoiceItems(decimalPointAdapter, itemCheckID, onDialogClickListener);
        decimalPointAlertDialog = alertDialogBuilder.create();
        decimalPointAlertDialog.show();
    }

    //ダイアログレイアウトとコード連結
    
    private DialogInterface.OnClickListener onDialogClickListener = new DialogInterface.OnClickListener() {
        // All five dialogs share this listener. index is the tapped row, and the sender is matched
        // by equals against the stored dialog fields; a field that was never assigned is null, and
        // equals with null is false, so it cannot match.
        @Override
        public void onClick(DialogInterface dialogInterface, int index) {

            // フォントダイアログ
            if (dialogInterface.equals(fontAlertDialog)) {
                // 選択された項目を保存
                SharedPreferences.Editor editor = sharedPref.edit();
                // commit writes the preference synchronously, and FontSet then reads font_size
                // back from sharedPref to resize the buttons, so the new size shows before the
                // dialog closes.
                editor.putInt("font_size", index).commit();

                // サイズ再設定
                FontSet();

                // ダイアログを終了
                fontAlertDialog.dismiss();
            }

            // カラーダイアログ
            if (dialogInterface.equals(colorAlertDialog)) {

                // 選択された項目を保存
                SharedPreferences.Editor editor = sharedPref.edit();
                // colorSet reads color_type back and repaints buttons, display backgrounds,
                // spinner, picker and toolbar in one pass.
                editor.putInt("color_type", index).commit();

                // 配色を再設定
                colorSet();

                // ダイアログを終了
                colorAlertDialog.dismiss();

            }

            // ピッカー
            if (dialogInterface.equals(waribikiTypeAlertDialog)) {

                // 選択された項目を保存
                SharedPreferences.Editor editor = sharedPref.edit();
                // WaribikiSet rereads waribiki_type and changes which of the spinner and the
                // picker button are visible.
                editor.putInt("waribiki_type", index).commit();

                // 割引入力の表示を再設定
                WaribikiSet();

                // ダイアログを終了
                waribikiTypeAlertDialog.dismiss();

            }

            // 切り上げ・切捨て
            if (dialogInterface.equals(roundingAlertDialog)) {

                // 選択された項目を保存
                SharedPreferences.Editor editor = sharedPref.edit();
                // RoundingSet copies the new rounding_flag into NumberVO.roundFlag, so the next
                // calculation sees it without a restart.
                editor.putInt("rounding_flag", index).commit();

                // 端数処理を再設定
                RoundingSet();

                // ダイアログを終了
                roundingAlertDialog.dismiss();

            }

            // 小数点比較
            if (dialogInterface.equals(decimalPointAlertDialog)) {

                // 選択された項目を保存
                SharedPreferences.Editor editor = sharedPref.edit();
                // DecimalPointSet updates NumberVO.decimalPoint and relabels button00 straight
                // away, so its label and its click action agree again.
                editor.putInt("decimal_point", index).commit();

                // 小数点桁数を再設定
                DecimalPointSet();

                // ダイアログを終了
                decimalPointAlertDialog.dismiss();

            }

        }


    };

    // クリックリスナー
    @Override
    public void onClick(View view) {

        // The first switch acts on the clicked view; after it the display is refreshed from
        // NumberVO, and a second switch handles scrolling.
        switch (view.getId()){
            // Digits go to calc as one-character strings, so the number is built as text.
            case R.id.button_1:
                calc.onButtonNumber("1");
                break;

            case R.id.button_2:
                calc.onButtonNumber("2");
                break;

            case R.id.button_3:
                calc.onButtonNumber("3");
                break;

            case R.id.button_4:
                calc.onButtonNumber("4");
                break;

            case R.id.button_5:
                calc.onButtonNumber("5");
                break;

            case R.id.button_6:
                calc.onButtonNumber("6");
                break;

            case R.id.button_7:
                calc.onButtonNumber("7");
                break;

            case R.id.button_8:
                calc.onButtonNumber("8");
                break;

            case R.id.button_9:
                calc.onButtonNumber("9");
                break;

            case R.id.button_0:
                calc.onButtonNumber("0");
                break;

            case R.id.button_00:

                // button00 has two roles set by decimal_point: with 0 places it enters "00", with
                // 1 to 9 places it enters ".". DecimalPointSet sets its label from the same key.
                if (sharedPref.getInt("decimal_point", 0) == 0) {
                    calc.onButtonNumber("00");
                } else {
                    calc.onButtonNumber(".");
                }

                break;

            case R.id.button_plus:
                // Operators are passed as the symbols "+", "x", "-" and "÷".
                calc.onButtonOperation("+");
                break;

            case R.id.button_kake:
                calc.onButtonOperation("x");
                break;

            case R.id.button_minus:
                calc.onButtonOperation("-");
                break;

            case R.id.button_wari:
                calc.onButtonOperation("÷");
                break;

            case R.id.button_equal:
                calc.onButtonEqual();
                break;

            case R.id.button_tax:
                // getTax has to run first because it writes NumberVO.includeTax and
                // NumberVO.taxOnly, which hold the rate for this press; with "08.0" saved they
                // become 1.08 and 0.08.
                getTax(); // 設定の消費税を取得
                calc.onTax(); // 計算
                break;

            case R.id.button_tax2:
                // Same as the first tax button but with the rate saved under tax_value2, whose
                // default "10.0" gives 1.1 and 0.1.
                getTax2(); // 設定の消費税2を取得
                calc.onTax(); // 計算
                break;

            case R.id.button_off:
                // The multiplier chosen in the spinner is already stored in NumberVO.waribikiValue
                // when this runs.
                calc.onWaribiki();
                break;

            case R.id.button_clear:
                // Scrolls at once here, and the case list after the display update posts another
                // scroll for the clear button.
                calc.onClearNumber();
                horizontalScrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                break;

            case R.id.textView_summary:

                // Adds the current number to the running summary first and clears afterwards,
                // because GetSummary reads NumberVO.numberA, which clearing changes.
                GetSummary();
                calc.onClearNumber();
                break;

            case R.id.button_pick:

                // Opens the picker dialog only; the display refresh below still runs, but NumberVO
                // has not changed at this point.
                showNumberPickDialog();

                break;

        }

        // テキストフィールドに表示
        textViewMain.setText(NumberVO.numberA  + " " + NumberVO.inputOperation);

        // Runs after any handled click, including the summary and picker, so both display lines
        // always match NumberVO after a click.
        textViewTax.setText(NumberVO.showTax);

        // post delays the scroll until the new text has been laid out; scrolling straight away
        // would use the old width and could stop short of the new digits.
        switch (view.getId()){
            case R.id.button_plus:
            case R.id.button_minus:
            case R.id.button_kake:
            case R.id.button_wari:
            case R.id.button_clear:

                horizontalScrollView.post(new Runnable() {
                    public void run() {
                        horizontalScrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                });

                break;
            default:
                break;

        }
    }

    // クリアボタンのロングクリック
    @Override
    public boolean onLongClick(View view) {

        // Resets the summary to "0" and clears the current number, then shows numberA in both the
        // main and tax views.
        switch (view.getId()){

            case R.id.button_clear:
                NumberVO.numberSummary = "0";
                textViewSum.setText(getString(R.string.txt_summary) + NumberVO.numberSummary);
                calc.onClearNumber();
                textViewMain.setText(NumberVO.numberA);
                textViewTax.setText(NumberVO.numberA);
                break;
        }

        // Returning false does not consume the event, so when the finger lifts the normal click on
        // the clear button also runs onClick, clearing again and refreshing the display.
        return false;
    }

    // サマリー計算
    private void GetSummary(){

        // The display strings have grouping commas, so they are removed before parsing: "1,234"
        // becomes 1234.0. Text that still is not a number makes parseDouble throw
        // NumberFormatException.
        double numA = Double.parseDouble(NumberVO.numberA.replace(",",""));
        double numSum = Double.parseDouble(NumberVO.numberSummary.replace(",",""));

        // The sum is formatted by stringDecimal. With summary "1,234" and numberA "0.5": at 0
        // decimal places the result is "1,234" because the fraction is dropped; at 2 places it is
        // "1234.5".
        NumberVO.numberSummary = stringDecimal(numSum + numA);

        textViewSum.setText(getString(R.string.txt_summary) + NumberVO.numberSummary);

    }

    // 小数点表示の整理
    private static String stringDecimal(double data) {

        // The long cast truncates toward zero, so 12.7 gives 12 and -12.7 gives -12. A value with
        // no fractional part prints as a grouped integer, so 1234.0 gives "1,234".
        final long base = (long) data;

        // A whole value takes the grouped integer path whatever decimalPoint is, so 1234.0 gives
        // "1,234".
        if (data == base) {
            return String.format(Locale.US, "%,d", base);
        }
        else {

            // With 0 decimal places a fraction is cut off rather than rounded, so 12.7 prints
            // "12".
            if (NumberVO.decimalPoint == 0) {
                return String.format(Locale.US, "%,d", base);
            } else {
                // The value is rounded to decimalPoint places in US format, then parsed back so
                // Double's string form drops trailing zeros: 2.5 at 3 places gives "2.500", then
                // 2.5, then "2.5". This path has no grouping commas, so 1234.5 prints "1234.5",
                // and Double's string form uses exponent notation from ten million up.
                return String.format("%s", Double.parseDouble(String.format(Locale.US, "%." + NumberVO.decimalPoint + "f", data)));
            }
        }
    }

    // 税金を計算結果に適用（現在値をセット）
    public void getTax() {

        // This uses the same key and default as the buttonTax label in onResume, so the label and
        // the rate come from one stored string. "08.0" gives a tax of 8.0, taxOnly 0.08 and
        // includeTax 1.08.
        String taxValue = sharedPref.getString("tax_value","08.0");
        // parseDouble throws NumberFormatException if the saved string is not a number.
        double tax = Double.parseDouble(taxValue);
        double taxTrans = tax / 100;
        // includeTax is the multiplier for a price including tax, and taxOnly is the rate alone.
        NumberVO.includeTax = 1 + taxTrans;

        // 税金の値を保存
        NumberVO.taxOnly = taxTrans;

    }

    // 税金を計算結果に適用（現在値をセット）
    public void getTax2() {

        // Writes the same NumberVO fields as getTax, so whichever tax button was pressed last sets
        // the rate.
        String taxValue2 = sharedPref.getString("tax_value2","10.0");
        double tax2 = Double.parseDouble(taxValue2);
        double taxTrans2 = tax2 / 100;
        NumberVO.includeTax = 1 + taxTrans2;

        // 税金の値を保存
        NumberVO.taxOnly = taxTrans2;

    }

    // ボタンカラーの設定
    public void colorSet(){


        // 保存された色の呼び出し
        int colorType =  sharedPref.getInt("color_type", BT_ORANGE);

        // 文字色をいったん黒に設定
        FontColorSetBlack();

        // FontColorSetBlack runs before the switch, so moving from GRAY or BLACK back to a light
        // theme brings black text back; only the GRAY and BLACK cases then switch to white. A
        // saved value outside 0 to 9 matches no case, which leaves backgrounds as they were but
        // the text black.
        switch (colorType) {
            case BT_ORANGE:

                button0.setBackgroundResource(R.drawable.bt_design);
                button1.setBackgroundResource(R.drawable.bt_design);
                button2.setBackgroundResource(R.drawable.bt_design);
                button3.setBackgroundResource(R.drawable.bt_design);
                button4.setBackgroundResource(R.drawable.bt_design);
                button5.setBackgroundResource(R.drawable.bt_design);
                button6.setBackgroundResource(R.drawable.bt_design);
                button7.setBackgroundResource(R.drawable.bt_design);
                button8.setBackgroundResource(R.drawable.bt_design);
                button9.setBackgroundResource(R.drawable.bt_design);
                button00.setBackgroundResource(R.drawable.bt_design);
                buttonPlus.setBackgroundResource(R.drawable.bt_design);
                buttonKake.setBackgroundResource(R.drawable.bt_design);
                buttonWari.setBackgroundResource(R.drawable.bt_design);
                buttonMinus.setBackgroundResource(R.drawable.bt_design);
                buttonEqual.setBackgroundResource(R.drawable.bt_design);
                buttonClear.setBackgroundResource(R.drawable.bt_design);
                buttonOff.setBackgroundResource(R.drawable.bt_design);
                buttonTax.setBackgroundResource(R.drawable.bt_design);
                buttonTax2.setBackgroundResource(R.drawable.bt_design);

                textViewMain.setBackgroundResource(R.drawable.text_design);
                textViewTax.setBackgroundResource(R.drawable.text_design);
                spinner.setBackgroundResource(R.drawable.text_design);
                // The picker button uses the display-style drawable rather than the key drawable,
                // so it looks like the display and spinner.
                buttonPick.setBackgroundResource(R.drawable.text_design);

                // Color.parseColor takes a hex string; the six-digit form is fully opaque.
                toolbar.setBackgroundColor(Color.parseColor("#FF8C00"));

                break;

            case BT_WHITE:

                button0.setBackgroundResource(R.drawable.bt_design_white);
                button1.setBackgroundResource(R.drawable.bt_design_white);
                button2.setBackgroundResource(R.drawable.bt_design_white);
                button3.setBackgroundResource(R.drawable.bt_design_white);
                button4.setBackgroundResource(R.drawable.bt_design_white);
                button5.setBackgroundResource(R.drawable.bt_design_white);
                button6.setBackgroundResource(R.drawable.bt_design_white);
                button7.setBackgroundResource(R.drawable.bt_design_white);
                button8.setBackgroundResource(R.drawable.bt_design_white);
                button9.setBackgroundResource(R.drawable.bt_design_white);
                button00.setBackgroundResource(R.drawable.bt_design_white);
                buttonPlus.setBackgroundResource(R.drawable.bt_design_white);
                buttonKake.setBackgroundResource(R.drawable.bt_design_white);
                buttonWari.setBackgroundResource(R.drawable.bt_design_white);
                buttonMinus.setBackgroundResource(R.drawable.bt_design_white);
                buttonEqual.setBackgroundResource(R.drawable.bt_design_white);
                buttonClear.setBackgroundResource(R.drawable.bt_design_white);
                buttonOff.setBackgroundResource(R.drawable.bt_design_white);
                buttonTax.setBackgroundResource(R.drawable.bt_design_white);
                buttonTax2.setBackgroundResource(R.drawable.bt_design_white);

                textViewMain.setBackgroundResource(R.drawable.text_design_white);
                textViewTax.setBackgroundResource(R.drawable.text_design_white);
                spinner.setBackgroundResource(R.drawable.text_design_white);
                buttonPick.setBackgroundResource(R.drawable.text_design_white);

                toolbar.setBackgroundColor(Color.parseColor("#000000"));

                break;

            case BT_PINK:

                button0.setBackgroundResource(R.drawable.bt_design_pink);
                button1.setBackgroundResource(R.drawable.bt_design_pink);
                button2.setBackgroundResource(R.drawable.bt_design_pink);
                button3.setBackgroundResource(R.drawable.bt_design_pink);
                button4.setBackgroundResource(R.drawable.bt_design_pink);
                button5.setBackgroundResource(R.drawable.bt_design_pink);
                button6.setBackgroundResource(R.drawable.bt_design_pink);
                button7.setBackgroundResource(R.drawable.bt_design_pink);
                button8.setBackgroundResource(R.drawable.bt_design_pink);
                button9.setBackgroundResource(R.drawable.bt_design_pink);
                button00.setBackgroundResource(R.drawable.bt_design_pink);
                buttonPlus.setBackgroundResource(R.drawable.bt_design_pink);
                buttonKake.setBackgroundResource(R.drawable.bt_design_pink);
                buttonWari.setBackgroundResource(R.drawable.bt_design_pink);
                buttonMinus.setBackgroundResource(R.drawable.bt_design_pink);
                buttonEqual.setBackgroundResource(R.drawable.bt_design_pink);
                buttonClear.setBackgroundResource(R.drawable.bt_design_pink);
                buttonOff.setBackgroundResource(R.drawable.bt_design_pink);
                buttonTax.setBackgroundResource(R.drawable.bt_design_pink);
                buttonTax2.setBackgroundResource(R.drawable.bt_design_pink);

                textViewMain.setBackgroundResource(R.drawable.text_design_pink);
                textViewTax.setBackgroundResource(R.drawable.text_design_pink);
                spinner.setBackgroundResource(R.drawable.text_design_pink);
                buttonPick.setBackgroundResource(R.drawable.text_design_pink);

                toolbar.setBackgroundColor(Color.parseColor("#f681b8"));

                break;

            case BT_GREEN:

                button0.setBackgroundResource(R.drawable.bt_design_green);
                button1.setBackgroundResource(R.drawable.bt_design_green);
                button2.setBackgroundResource(R.drawable.bt_design_green);
                button3.setBackgroundResource(R.drawable.bt_design_green);
                button4.setBackgroundResource(R.drawable.bt_design_green);
                button5.setBackgroundResource(R.drawable.bt_design_green);
                button6.setBackgroundResource(R.drawable.bt_design_green);
                button7.setBackgroundResource(R.drawable.bt_design_green);
                button8.setBackgroundResource(R.drawable.bt_design_green);
                button9.setBackgroundResource(R.drawable.bt_design_green);
                button00.setBackgroundResource(R.drawable.bt_design_green);
                buttonPlus.setBackgroundResource(R.drawable.bt_design_green);
                buttonKake.setBackgroundResource(R.drawable.bt_design_green);
                buttonWari.setBackgroundResource(R.drawable.bt_design_green);
                buttonMinus.setBackgroundResource(R.drawable.bt_design_green);
                buttonEqual.setBackgroundResource(R.drawable.bt_design_green);
                buttonClear.setBackgroundResource(R.drawable.bt_design_green);
                buttonOff.setBackgroundResource(R.drawable.bt_design_green);
                buttonTax.setBackgroundResource(R.drawable.bt_design_green);
                buttonTax2.setBackgroundResource(R.drawable.bt_design_green);

                textViewMain.setBackgroundResource(R.drawable.text_design_green);
                textViewTax.setBackgroundResource(R.drawable.text_design_green);
                spinner.setBackgroundResource(R.drawable.text_design_green);
                buttonPick.setBackgroundResource(R.drawable.text_design_green);

                toolbar.setBackgroundColor(Color.parseColor("#6EDC00"));

                break;

            case BT_CALM_RED:

                button0.setBackgroundResource(R.drawable.bt_design_calm_red);
                button1.setBackgroundResource(R.drawable.bt_design_calm_red);
                button2.setBackgroundResource(R.drawable.bt_design_calm_red);
                button3.setBackgroundResource(R.drawable.bt_design_calm_red);
                button4.setBackgroundResource(R.drawable.bt_design_calm_red);
                button5.setBackgroundResource(R.drawable.bt_design_calm_red);
                button6.setBackgroundResource(R.drawable.bt_design_calm_red);
                button7.setBackgroundResource(R.drawable.bt_design_calm_red);
                button8.setBackgroundResource(R.drawable.bt_design_calm_red);
                button9.setBackgroundResource(R.drawable.bt_design_calm_red);
                button00.setBackgroundResource(R.drawable.bt_design_calm_red);
                buttonPlus.setBackgroundResource(R.drawable.bt_design_calm_red);
                buttonKake.setBackgroundResource(R.drawable.bt_design_calm_red);
                buttonWari.setBackgroundResource(R.drawable.bt_design_calm_red);
                buttonMinus.setBackgroundResource(R.drawable.bt_design_calm_red);
                buttonEqual.setBackgroundResource(R.drawable.bt_design_calm_red);
                buttonClear.setBackgroundResource(R.drawable.bt_design_calm_red);
                buttonOff.setBackgroundResource(R.drawable.bt_design_calm_red);
                buttonTax.setBackgroundResource(R.drawable.bt_design_calm_red);
                buttonTax2.setBackgroundResource(R.drawable.bt_design_calm_red);

                textViewMain.setBackgroundResource(R.drawable.text_design_calm_red);
                textViewTax.setBackgroundResource(R.drawable.text_design_calm_red);
                spinner.setBackgroundResource(R.drawable.text_design_calm_red);
                buttonPick.setBackgroundResource(R.drawable.text_design_calm_red);

                toolbar.setBackgroundColor(Color.parseColor("#cb6c58"));

                break;

            case BT_CALM_ORANGE:

                button0.setBackgroundResource(R.drawable.bt_design_calm_orange);
                button1.setBackgroundResource(R.drawable.bt_design_calm_orange);
                button2.setBackgroundResource(R.drawable.bt_design_calm_orange);
                button3.setBackgroundResource(R.drawable.bt_design_calm_orange);
                button4.setBackgroundResource(R.drawable.bt_design_calm_orange);
                button5.setBackgroundResource(R.drawable.bt_design_calm_orange);
                button6.setBackgroundResource(R.drawable.bt_design_calm_orange);
                button7.setBackgroundResource(R.drawable.bt_design_calm_orange);
                button8.setBackgroundResource(R.drawable.bt_design_calm_orange);
                button9.setBackgroundResource(R.drawable.bt_design_calm_orange);
                button00.setBackgroundResource(R.drawable.bt_design_calm_orange);
                buttonPlus.setBackgroundResource(R.drawable.bt_design_calm_orange);
                buttonKake.setBackgroundResource(R.drawable.bt_design_calm_orange);
                buttonWari.setBackgroundResource(R.drawable.bt_design_calm_orange);
                buttonMinus.setBackgroundResource(R.drawable.bt_design_calm_orange);
                buttonEqual.setBackgroundResource(R.drawable.bt_design_calm_orange);
                buttonClear.setBackgroundResource(R.drawable.bt_design_calm_orange);
                buttonOff.setBackgroundResource(R.drawable.bt_design_calm_orange);
                buttonTax.setBackgroundResource(R.drawable.bt_design_calm_orange);
                buttonTax2.setBackgroundResource(R.drawable.bt_design_calm_orange);

                textViewMain.setBackgroundResource(R.drawable.text_design_calm_orange);
                textViewTax.setBackgroundResource(R.drawable.text_design_calm_orange);
                spinner.setBackgroundResource(R.drawable.text_design_calm_orange);
                buttonPick.setBackgroundResource(R.drawable.text_design_calm_orange);

                toolbar.setBackgroundColor(Color.parseColor("#EBBA5D"));

                break;

            case BT_COOL_GRAY:

                button0.setBackgroundResource(R.drawable.bt_design_cool_gray);
                button1.setBackgroundResource(R.drawable.bt_design_cool_gray);
                button2.setBackgroundResource(R.drawable.bt_design_cool_gray);
                button3.setBackgroundResource(R.drawable.bt_design_cool_gray);
                button4.setBackgroundResource(R.drawable.bt_design_cool_gray);
                button5.setBackgroundResource(R.drawable.bt_design_cool_gray);
                button6.setBackgroundResource(R.drawable.bt_design_cool_gray);
                button7.setBackgroundResource(R.drawable.bt_design_cool_gray);
                button8.setBackgroundResource(R.drawable.bt_design_cool_gray);
                button9.setBackgroundResource(R.drawable.bt_design_cool_gray);
                button00.setBackgroundResource(R.drawable.bt_design_cool_gray);
                buttonPlus.setBackgroundResource(R.drawable.bt_design_cool_gray);
                buttonKake.setBackgroundResource(R.drawable.bt_design_cool_gray);
                buttonWari.setBackgroundResource(R.drawable.bt_design_cool_gray);
                buttonMinus.setBackgroundResource(R.drawable.bt_design_cool_gray);
                buttonEqual.setBackgroundResource(R.drawable.bt_design_cool_gray);
                buttonClear.setBackgroundResource(R.drawable.bt_design_cool_gray);
                buttonOff.setBackgroundResource(R.drawable.bt_design_cool_gray);
                buttonTax.setBackgroundResource(R.drawable.bt_design_cool_gray);
                buttonTax2.setBackgroundResource(R.drawable.bt_design_cool_gray);

                textViewMain.setBackgroundResource(R.drawable.text_design_cool_gray);
                textViewTax.setBackgroundResource(R.drawable.text_design_cool_gray);
                spinner.setBackgroundResource(R.drawable.text_design_cool_gray);
                buttonPick.setBackgroundResource(R.drawable.text_design_cool_gray);

                toolbar.setBackgroundColor(Color.parseColor("#B6B8AB"));

                break;

            case BT_BLUE:

                button0.setBackgroundResource(R.drawable.bt_design_blue);
                button1.setBackgroundResource(R.drawable.bt_design_blue);
                button2.setBackgroundResource(R.drawable.bt_design_blue);
                button3.setBackgroundResource(R.drawable.bt_design_blue);
                button4.setBackgroundResource(R.drawable.bt_design_blue);
                button5.setBackgroundResource(R.drawable.bt_design_blue);
                button6.setBackgroundResource(R.drawable.bt_design_blue);
                button7.setBackgroundResource(R.drawable.bt_design_blue);
                button8.setBackgroundResource(R.drawable.bt_design_blue);
                button9.setBackgroundResource(R.drawable.bt_design_blue);
                button00.setBackgroundResource(R.drawable.bt_design_blue);
                buttonPlus.setBackgroundResource(R.drawable.bt_design_blue);
                buttonKake.setBackgroundResource(R.drawable.bt_design_blue);
                buttonWari.setBackgroundResource(R.drawable.bt_design_blue);
                buttonMinus.setBackgroundResource(R.drawable.bt_design_blue);
                buttonEqual.setBackgroundResource(R.drawable.bt_design_blue);
                buttonClear.setBackgroundResource(R.drawable.bt_design_blue);
                buttonOff.setBackgroundResource(R.drawable.bt_design_blue);
                buttonTax.setBackgroundResource(R.drawable.bt_design_blue);
                buttonTax2.setBackgroundResource(R.drawable.bt_design_blue);

                textViewMain.setBackgroundResource(R.drawable.text_design_blue);
                textViewTax.setBackgroundResource(R.drawable.text_design_blue);
                spinner.setBackgroundResource(R.drawable.text_design_blue);
                buttonPick.setBackgroundResource(R.drawable.text_design_blue);

                toolbar.setBackgroundColor(Color.parseColor("#58A1D5"));

                break;

            case BT_GRAY:

                button0.setBackgroundResource(R.drawable.bt_design_gray);
                button1.setBackgroundResource(R.drawable.bt_design_gray);
                button2.setBackgroundResource(R.drawable.bt_design_gray);
                button3.setBackgroundResource(R.drawable.bt_design_gray);
                button4.setBackgroundResource(R.drawable.bt_design_gray);
                button5.setBackgroundResource(R.drawable.bt_design_gray);
                button6.setBackgroundResource(R.drawable.bt_design_gray);
                button7.setBackgroundResource(R.drawable.bt_design_gray);
                button8.setBackgroundResource(R.drawable.bt_design_gray);
                button9.setBackgroundResource(R.drawable.bt_design_gray);
                button00.setBackgroundResource(R.drawable.bt_design_gray);
                buttonPlus.setBackgroundResource(R.drawable.bt_design_gray);
                buttonKake.setBackgroundResource(R.drawable.bt_design_gray);
                buttonWari.setBackgroundResource(R.drawable.bt_design_gray);
                buttonMinus.setBackgroundResource(R.drawable.bt_design_gray);
                buttonEqual.setBackgroundResource(R.drawable.bt_design_gray);
                buttonClear.setBackgroundResource(R.drawable.bt_design_gray);
                buttonOff.setBackgroundResource(R.drawable.bt_design_gray);
                buttonTax.setBackgroundResource(R.drawable.bt_design_gray);
                buttonTax2.setBackgroundResource(R.drawable.bt_design_gray);

                textViewMain.setBackgroundResource(R.drawable.text_design_gray);
                textViewTax.setBackgroundResource(R.drawable.text_design_gray);
                spinner.setBackgroundResource(R.drawable.text_design_gray);
                buttonPick.setBackgroundResource(R.drawable.text_design_gray);

                toolbar.setBackgroundColor(Color.parseColor("#6c848d"));

                // The darker gray keys get white text; FontColorSetWhite does not change
                // buttonPick, so the picker keeps the black text set earlier.
                FontColorSetWhite();

                break;

            case BT_BLACK:

                button0.setBackgroundResource(R.drawable.bt_design_black);
                button1.setBackgroundResource(R.drawable.bt_design_black);
                button2.setBackgroundResource(R.drawable.bt_design_black);
                button3.setBackgroundResource(R.drawable.bt_design_black);
                button4.setBackgroundResource(R.drawable.bt_design_black);
                button5.setBackgroundResource(R.drawable.bt_design_black);
                button6.setBackgroundResource(R.drawable.bt_design_black);
                button7.setBackgroundResource(R.drawable.bt_design_black);
                button8.setBackgroundResource(R.drawable.bt_design_black);
                button9.setBackgroundResource(R.drawable.bt_design_black);
                button00.setBackgroundResource(R.drawable.bt_design_black);
                buttonPlus.setBackgroundResource(R.drawable.bt_design_black);
                buttonKake.setBackgroundResource(R.drawable.bt_design_black);
                buttonWari.setBackgroundResource(R.drawable.bt_design_black);
                buttonMinus.setBackgroundResource(R.drawable.bt_design_black);
                buttonEqual.setBackgroundResource(R.drawable.bt_design_black);
                buttonClear.setBackgroundResource(R.drawable.bt_design_black);
                buttonOff.setBackgroundResource(R.drawable.bt_design_black);
                buttonTax.setBackgroundResource(R.drawable.bt_design_black);
                buttonTax2.setBackgroundResource(R.drawable.bt_design_black);

                textViewMain.setBackgroundResource(R.drawable.text_design_black);
                textViewTax.setBackgroundResource(R.drawable.text_design_black);
                spinner.setBackgroundResource(R.drawable.text_design_black);
                buttonPick.setBackgroundResource(R.drawable.text_design_black);

                toolbar.setBackgroundColor(Color.parseColor("#000000"));

                FontColorSetWhite();

                break;

        }
    }

    /**
     * Sets black text on the keypad, both tax buttons, the discount button and the picker button.
     */
    public void FontColorSetBlack(){

        button0.setTextColor(Color.BLACK);
        button1.setTextColor(Color.BLACK);
        button2.setTextColor(Color.BLACK);
        button3.setTextColor(Color.BLACK);
        button4.setTextColor(Color.BLACK);
        button5.setTextColor(Color.BLACK);
        button6.setTextColor(Color.BLACK);
        button7.setTextColor(Color.BLACK);
        button8.setTextColor(Color.BLACK);
        button9.setTextColor(Color.BLACK);
        button00.setTextColor(Color.BLACK);
        buttonPlus.setTextColor(Color.BLACK);
        buttonKake.setTextColor(Color.BLACK);
        buttonWari.setTextColor(Color.BLACK);
        buttonMinus.setTextColor(Color.BLACK);
        buttonEqual.setTextColor(Color.BLACK);
        buttonClear.setTextColor(Color.BLACK);
        buttonOff.setTextColor(Color.BLACK);
        buttonTax.setTextColor(Color.BLACK);
        buttonTax2.setTextColor(Color.BLACK);
        buttonPick.setTextColor(Color.BLACK);

    }

    /**
     * Sets white text on the keypad and both tax buttons; buttonPick is not in this list.
     */
    public void FontColorSetWhite(){

        button0.setTextColor(Color.WHITE);
        button1.setTextColor(Color.WHITE);
        button2.setTextColor(Color.WHITE);
        button3.setTextColor(Color.WHITE);
        button4.setTextColor(Color.WHITE);
        button5.setTextColor(Color.WHITE);
        button6.setTextColor(Color.WHITE);
        button7.setTextColor(Color.WHITE);
        button8.setTextColor(Color.WHITE);
        button9.setTextColor(Color.WHITE);
        button00.setTextColor(Color.WHITE);
        buttonPlus.setTextColor(Color.WHITE);
        buttonKake.setTextColor(Color.WHITE);
        buttonWari.setTextColor(Color.WHITE);
        buttonMinus.setTextColor(Color.WHITE);
        buttonEqual.setTextColor(Color.WHITE);
        buttonClear.setTextColor(Color.WHITE);
        buttonOff.setTextColor(Color.WHITE);
        buttonTax.setTextColor(Color.WHITE);
        buttonTax2.setTextColor(Color.WHITE);

    }


    // フォントサイズの設定
    public void FontSet() {

        // 呼び出し
        int setFontSize = sharedPref.getInt("font_size",0);

        // 0・2以外の値は24
        float btsize = 24;

        // フォントサイズの切り替え
        switch (setFontSize) {
            // setTextSize with a single float uses scaled pixels (sp), so these sizes follow the
            // system font scale.
            case 0:
                btsize = 16;
                break;

            case 1:
                btsize = 24;
                break;
            
            case 2:
                btsize = 32;
                break;
        }

        button0.setTextSize(btsize);
        button1.setTextSize(btsize);
        button2.setTextSize(btsize);
        button3.setTextSize(btsize);
        button4.setTextSize(btsize);
        button5.setTextSize(btsize);
        button6.setTextSize(btsize);
        button7.setTextSize(btsize);
        button8.setTextSize(btsize);
        button9.setTextSize(btsize);
        button00.setTextSize(btsize);
        buttonPlus.setTextSize(btsize);
        buttonKake.setTextSize(btsize);
        buttonWari.setTextSize(btsize);
        buttonMinus.setTextSize(btsize);
        buttonEqual.setTextSize(btsize);
        buttonClear.setTextSize(btsize);
        buttonOff.setTextSize(btsize);
        buttonTax.setTextSize(btsize);
        buttonTax2.setTextSize(btsize);
        buttonPick.setTextSize(btsize);

    }

    // 割引設定で表示されるボタンの設定
    public void WaribikiSet() {

        // The default WARI_INPUT_SELECT shows both the spinner and the picker button when
        // waribiki_type has never been saved. Any other stored value matches no case and leaves
        // both visibilities unchanged.
        int waribikiSet = sharedPref.getInt("waribiki_type", WARI_INPUT_SELECT);

        switch (waribikiSet) {

            case WARI_SELECT:

                // GONE also removes the control's space from the layout, so the visible control
                // can take it.
                spinner.setVisibility(View.VISIBLE);
                buttonPick.setVisibility(View.GONE);

                break;

            case WARI_INPUT:

                spinner.setVisibility(View.GONE);
                buttonPick.setVisibility(View.VISIBLE);

                break;

            case WARI_INPUT_SELECT:

                spinner.setVisibility(View.VISIBLE);
                buttonPick.setVisibility(View.VISIBLE);

                break;

        }

    }

    //  切捨て・切り上げ の設定
    private void RoundingSet() {

        // If rounding_flag has never been saved, 0 is used, which is the rounding_no row of the
        // dialog.
        NumberVO.roundFlag = sharedPref.getInt("rounding_flag", 0);

    }

    // 小数点比較の設定
    private void DecimalPointSet() {

        // decimal_point is the row picked in MakeDecimalPointList, 0 to 9; 0 means no decimal
        // places.
        NumberVO.decimalPoint = sharedPref.getInt("decimal_point", 0);

        if (NumberVO.decimalPoint == 0) {
            // With no decimal places the key enters a double zero, matching the "00" branch in
            // onClick.
            button00.setText("00");
        } else {
            button00.setText(getString(R.string.bt_decimal));
        }

    }

    // ヘルプサイト起動メソッド
    private void CallHelpWeb() {
        // Opens the help page in whatever app handles a VIEW intent for this URI.
        Uri uri = Uri.parse("http://help.example/?eid=14");
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    // プライバシーポリシ起動メソッド
    private void CallPrivacyWeb() {
        Uri uri = Uri.parse("http://help.example/?eid=17");
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    // ポップアップチェック
    private void PopupCheck() {

        // アップデート変更があった場合、情報を追加して表示する。
        if (!sharedPref.getString("update_Date","0").equals(currentUpdateDate)) {

            // インフォメーションの表示
            ShowInformationDialog(
                    getString(R.string.dialog_info_message0),
                    getString(R.string.dialog_info_message1) + "\n\n" + getString(R.string.dialog_info_message2) + "\n\n" + getString(R.string.dialog_info_message3)
            );

            // アップデートのフラッグを更新
            SharedPreferences.Editor editor = sharedPref.edit();
            // A new update value shows the information dialog once and restarts review prompting
            // by clearing the refusal flag and the open count.
            editor.putString("update_Date",currentUpdateDate);
            editor.putInt("noNeed_review_flag",0);
            editor.putInt("open_count",0);
            // Committed before the counts are read back below, so the reset values of 0 are what
            // get incremented.
            editor.commit();

        }

        // These locals hide the fields of the same names. The count goes up on every onCreate
        // while the flag is 0, and that includes recreations after configuration changes.
        int openCount = sharedPref.getInt("open_count", 0);
        int reviewFlag = sharedPref.getInt("noNeed_review_flag", 0);

        // レビュー表示
        if (reviewFlag == 0) {

            // カウントを増やす
            openCount ++;

            // カウントを保存
            SharedPreferences.Editor editor = sharedPref.edit();
            // The new count is saved before the check, so a stored 49 becomes 50 here and triggers
            // the prompt on this launch.
            editor.putInt("open_count",openCount).commit();

            // Prompts at counts 50, 100, 150 and so on while noNeed_review_flag stays 0;
            // ShowInviteReview2 does not set the flag, so prompting goes on every fifty launches.
            if (openCount % 50 == 0 ) {

                ShowInviteReview2();

            }
        }
    }

    // レビュー依頼ダイアログ
    private  void ShowInviteReview() {
        // Three buttons: going to the store or refusing both set noNeed_review_flag to 1, which
        // stops the counting in PopupCheck; "later" has no listener, so it only closes the dialog
        // and changes nothing.
        new AlertDialog.Builder(this)
                .setTitle(R.string.review_title)
                .setMessage(R.string.review_detail)
                // レビューへ行く
                .setPositiveButton(R.string.review_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // 保存
                        SharedPreferences.Editor editor = sharedPref.edit();
                        editor.putInt("noNeed_review_flag",1).commit();

                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" +  "com.rennolin"));
                        startActivity(intent);
                    }
                })
                // レビュー拒否
                .setNeutralButton(R.string.review_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // 保存
                        SharedPreferences.Editor editor = sharedPref.edit();
                        editor.putInt("noNeed_review_flag",1).commit();

                    }
                })
                // あとで聞く
                .setNegativeButton(R.string.review_later, null)
                .show();
    }

    /**
     * Uses the Play In-App Review API in two async steps: requestReviewFlow gets a ReviewInfo, and
     * launchReviewFlow shows the review flow with it. A failed request is silently skipped.
     */
    private void ShowInviteReview2() {

        // 1. インスタンスの作成
        ReviewManager reviewManager = ReviewManagerFactory.create(getApplicationContext());

        // 2. 実行するタイミングでレビューをリクエストする
        reviewManager.requestReviewFlow().addOnCompleteListener(task1 -> {
            // 3. タスクが完了したかチェック
            if (task1.isSuccessful()) {

                // 4. フローを始める
                ReviewInfo reviewInfo = task1.getResult();
                // Inside the lambda, this is the activity, which launchReviewFlow needs to host
                // the review flow.
                Task<Void> flow = reviewManager.launchReviewFlow(this, reviewInfo);
                // 5. フロー終了時にログを出力
                flow.addOnCompleteListener(task2 -> {
                    // The flow has finished. The API does not indicate whether the user
                    // reviewed or not, or even whether the review dialog was shown.
                    Log.d("LOG", "********* review request *************");
                });
            }
        });


    }

    // インフォメーションダイアログ表示
    public void ShowInformationDialog(String title, String message) {

        // A null listener on the OK button means tapping it just closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK",null)
                .show();

    }

    // ピッカーボタンにテキストを説定
    public void SetPickButtonText(String txt) {

        // "00" stands for no rate picked and brings back the default bt_pick label; any other
        // value is shown with a percent sign, so "15" shows as "15%".
        if (txt.equals("00")){
            buttonPick.setText(getString(R.string.bt_pick));
        } else {
            buttonPick.setText(txt + "%");
        }
    }

    // ピッカーボタンからテキストを取得
    public String GetPickButtonText() {

        // Reverses SetPickButtonText: the default label gives "00", and any other label keeps its
        // first two characters, so "15%" gives "15". The round trip holds for two-character
        // values.
        String txt = buttonPick.getText().toString();

        if (txt.equals(getString(R.string.bt_pick))){
            txt = "00";
        } else {
            txt = txt.substring(0, 2);
        }

        return txt;
    }

    // 計算履歴を共有するチューザーを表示
    private void openChooserToShareThisApp() {

        // Builds a plain-text share intent with the app name as subject and the history text as
        // body, then opens the system chooser so the user picks the target app.
        ShareCompat.IntentBuilder intentBuilder = ShareCompat.IntentBuilder.from(this);

        final String shareSubject = getString(R.string.app_name);
        // toString turns NumberVO.history into the text that is shared.
        final String shareText = NumberVO.history.toString();
        final String shareTypePlain = "text/plain";

        intentBuilder.setSubject(shareSubject);
        intentBuilder.setText(shareText);
        intentBuilder.setType(shareTypePlain);

        intentBuilder.startChooser();

    }

    private void showNumberPickDialog() {
        // Shown through the framework FragmentManager from getFragmentManager. The tag names this
        // instance so it can be found by that tag later.
        final MainFragmentDialog span_setting_dialog = new MainFragmentDialog();
        span_setting_dialog.show(getFragmentManager(), "span_setting_dialog");
    }

}
