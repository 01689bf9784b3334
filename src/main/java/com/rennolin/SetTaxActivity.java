/*
 * Lets the user set one of two stored tax rates with three 0–9 pickers. The "TaxType" extra
 * chooses which rate is edited. That rate is read from default shared preferences as text shaped
 * like "08.0" and split into its digits for the pickers. On OK it is rebuilt in the same shape and
 * saved under the same key, while Cancel closes the screen without saving.
 */
package com.rennolin;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/*
　税率選択画面でボタン処理を行う
 */

public class SetTaxActivity extends AppCompatActivity implements View.OnClickListener {

    SharedPreferences sharedPref;
    NumberPicker numPicker1;
    NumberPicker numPicker2;
    NumberPicker numPicker3;
    TextView textTitle;

    /**
     * A value of 1 selects the "tax_value" key; any other value selects "tax_value2".
     */
    int taxType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_tax);

        textTitle = findViewById(R.id.text_title);
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        numPicker1 = findViewById(R.id.numberPicker1);
        numPicker2 = findViewById(R.id.numberPicker2);
        numPicker3 = findViewById(R.id.numberPicker3);

        //ここを調整することで０．００から値の範囲を設定できる(小数点はここでは除いている)
        numPicker1.setMaxValue(9);
        numPicker1.setMinValue(0);
        numPicker2.setMaxValue(9);
        numPicker2.setMinValue(0);
        numPicker3.setMaxValue(9);
        numPicker3.setMinValue(0);

        //セットされた税率を設定する
        String strTax = "";

        //Intentを受け取る
        Intent intent = this.getIntent();
        // With no extra, the first rate is edited.
        taxType = intent.getIntExtra("TaxType",1);

        if(taxType==1) {
            strTax = sharedPref.getString("tax_value" ,"08.0");
        }else{
            strTax = sharedPref.getString("tax_value2","10.0");
        }

        textTitle.setText(getString(R.string.txt_set_tax_title) + taxType);

        // Indexes 0, 1 and 3 skip the point at index 2, so "10.0" fills the pickers with 1, 0 and
        // 0.
        int i1 = Integer.parseInt(strTax.substring(0,1));
        int i2 = Integer.parseInt(strTax.substring(1,2));
        int i3 = Integer.parseInt(strTax.substring(3,4));

        numPicker1.setValue(i1);
        numPicker2.setValue(i2);
        numPicker3.setValue(i3);

        //ボタンの取得を行う
        Button btOK = findViewById(R.id.bt_ok);
        Button btCancel = findViewById(R.id.bt_cancel);
        btOK.setOnClickListener(this);
        btCancel.setOnClickListener(this);
    }



    public void onClick(View v){

        // Both buttons share this listener and are told apart by view id.
        switch(v.getId()){
            case R.id.bt_ok:

                //税金をSharedPreferenceに保存する
                setTax();
                //返るボタン＝画面を閉じる(戻るボタンも画面を閉じる)
                finish();
                break;
            case R.id.bt_cancel:
                //返すボタン＝画面を閉じる
                finish();
                break;
        }

    }


    //　SharedPreferenceに税金使用値を保存する
    public void setTax(){


        // The saved text always has two digits, a point and one digit, which is the shape onCreate
        // parses.
        String strTax = "";

        //ナンバピッカーから表示文字列を取得
        strTax = String.valueOf(numPicker1.getValue())
                + String.valueOf(numPicker2.getValue())
                + "."
                + String.valueOf(numPicker3.getValue())
                ;

        SharedPreferences.Editor editor;
        editor = sharedPref.edit();
        //Editorにセットして、commitで保存
        if(taxType == 1){
            editor.putString("tax_value", strTax);
        }else{
            editor.putString("tax_value2",strTax);
        }
        // commit writes synchronously, so the value is stored before finish closes the screen.
        editor.commit();

    }


}
