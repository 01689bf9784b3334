/*
 * Shows the calculation log built in NumberVO.history in a monospaced text view. The toolbar color
 * comes from the "color_type" preference and the text size from "font_size_hist", both read from
 * default shared preferences. The options menu opens a single-choice list of five sizes. Picking
 * one stores its index, reapplies the size at once and closes the list. The navigation drawer only
 * closes, either when an item is picked or when back is pressed while it is open. Settings are
 * read on create and when a size is picked.
 */
package com.rennolin;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public class historyActivity extends AppCompatActivity
implements NavigationView.OnNavigationItemSelectedListener {

    //フィールド
    Toolbar toolbar;
    /**
     * Shows the log; FontSet sets its size.
     */
    TextView textViewMain;
    //色の設定関連
    SharedPreferences sharedPref;
    //文字サイズ設定関連
    AlertDialog fontAlertDialog;
    /**
     * Built anew each time the size list opens.
     */
    ArrayAdapter<String> fontAdapter;

    //色の設定変数
    final int BT_ORANGE = 0;
    /**
     * Color indexes stored under "color_type"; colorSet maps each one to a toolbar color.
     */
    final int BT_WHITE = 1;
    final int BT_PINK = 2;
    final int BT_GREEN = 3;
    final int BT_CALM_RED = 4;
    final int BT_CALM_ORANGE = 5;
    final int BT_COOL_GRAY = 6;
    final int BT_BLUE = 7;
    final int BT_GRAY = 8;
    final int BT_BLACK = 9;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        // Assigned before colorSet runs, because colorSet reads this field.
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //共通設定の読み込み・セット
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        textViewMain = findViewById(R.id.textView_main);
        textViewMain.setText(NumberVO.history);
        // A fixed-width font keeps the dashed rules and the numbers lined up.
        textViewMain.setTypeface(Typeface.MONOSPACE);   //等幅フォント指定

        //文字サイズセット
        FontSet();

        //色セットして終了
        colorSet();

    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer and leaves the screen only when the drawer is already
        // closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.history, menu);
        // Returning true shows the inflated menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
       if( id == R.id.action_history_fontsize){

           // The font size item opens the size list; other items go to the default handling.
           MakeFontList();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        // Navigation items only close the drawer.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // No item has its own action; each pick just closes the drawer.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    //色変更メソッド
    public void colorSet(){

        int colorType;
        // An unset preference gives orange; an index outside 0–9 falls to default and keeps the
        // layout's toolbar color.
        colorType = sharedPref.getInt("color_type", BT_ORANGE);

        switch(colorType)
        {
            case BT_ORANGE:
                toolbar.setBackgroundColor(Color.parseColor("#FF8C00"));
                break;
            case BT_WHITE:
                // Index 1 gets the same black as index 9.
                toolbar.setBackgroundColor(Color.parseColor("#000000"));
                break;
            case BT_PINK:
                toolbar.setBackgroundColor(Color.parseColor("#f681b8"));
                break;
            case BT_GREEN:
                toolbar.setBackgroundColor(Color.parseColor("#6EDC00"));
                break;
            case BT_CALM_RED:
                toolbar.setBackgroundColor(Color.parseColor("#cb6c58"));
                break;
            case BT_CALM_ORANGE:
                toolbar.setBackgroundColor(Color.parseColor("#EBBA5D"));
                break;
            case BT_COOL_GRAY:
                toolbar.setBackgroundColor(Color.parseColor("#B6B8AB"));
                break;
            case BT_BLUE:
                toolbar.setBackgroundColor(Color.parseColor("#58A1D5"));
                break;
            case BT_GRAY:
                toolbar.setBackgroundColor(Color.parseColor("#6c848d"));
                break;
            case BT_BLACK:
                toolbar.setBackgroundColor(Color.parseColor("#000000"));
                break;
            default:
                break;

            }
    }



    //文字サイズ変更メソッド
    public void FontSet(){

        int fontSize;
        // Indexes 0–4 match the row picked in MakeFontList; an unset value means the smallest
        // size.
        fontSize = sharedPref.getInt("font_size_hist",0);

        float fontSize_f;

        // Sizes step by 2 from 13, so index 2 gives 17.
        switch(fontSize){
            case 0:
                fontSize_f = 13;
                break;
            case 1:
                fontSize_f = 15;
                break;
            case 2:
                fontSize_f = 17;
                break;
            case 3:
                fontSize_f = 19;
                break;
            case 4:
                fontSize_f = 21;
                break;
            default:
                // An unexpected stored index falls back to 15.
                fontSize_f = 15;
        }

        // The one-argument setTextSize takes scaled pixels (sp).
        textViewMain.setTextSize(fontSize_f);

    }


    private void MakeFontList(){

        // Labels 1–5 sit at positions 0–4, and that position is the index saved to the preference.
        fontAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_single_choice);
        fontAdapter.add("1");
        fontAdapter.add("2");
        fontAdapter.add("3");
        fontAdapter.add("4");
        fontAdapter.add("5");

        //sharedPrefから現在の文字サイズ情報を取得
        int fs = sharedPref.getInt("font_size_hist",0);

        // The stored index preselects its row, and the listener fires on each row tap, with no OK
        // button.
        AlertDialog.Builder dlg = new AlertDialog.Builder(historyActivity.this);
        dlg.setTitle(R.string.menu_font);
        //クリックに反応するようにする
        dlg.setSingleChoiceItems(fontAdapter,fs,onDialogClickListener);
        // Kept in a field so the listener can check and dismiss this dialog.
        fontAlertDialog = dlg.create();
        fontAlertDialog.show();

    }

    //ダイアログクリック時処理を行う
    private DialogInterface.OnClickListener onDialogClickListener =
            new DialogInterface.OnClickListener(){
                public void onClick(DialogInterface dialog,
                                    int which){
                    // Only clicks from the size list are acted on.
                    if(dialog.equals(fontAlertDialog)){
                        SharedPreferences.Editor editor;
                        editor = sharedPref.edit();
                        // which is the tapped row, so label "3" is saved as 2 and shown at 17.
                        editor.putInt("font_size_hist",which);
                        editor.commit();
                        // Reapplied at once so the log changes size before the list closes.
                        FontSet();
                        fontAlertDialog.dismiss();
                    }
                }
            };





}
