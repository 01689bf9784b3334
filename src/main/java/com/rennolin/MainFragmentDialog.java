/*
 * Builds the discount dialog. Two 0–9 pickers show the current discount percent, read from the
 * main screen's button text. OK turns the two chosen digits into a price multiplier stored in
 * NumberVO.waribikiValue and writes the digits back to that button. A multiplier of 1.0 means no
 * discount and sets both pickers to 0, while Cancel closes the dialog with no change.
 */
package com.rennolin;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

/*
	ダイアログメニュー入れ替え用スピンダイアログクラス
 */
public class MainFragmentDialog extends DialogFragment {

    /**
     * Tens and ones digits of the discount percent, kept as fields so the OK listener can read
     * them.
     */
    NumberPicker numPicker1;
    NumberPicker numPicker2;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState){

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog,null,false);

        //初期値のセットと数字チェック
        numPicker1 = dialogView.findViewById(R.id.numberPicker1);
        numPicker1.setMaxValue(9);
        numPicker1.setMinValue(0);
        numPicker2 = dialogView.findViewById(R.id.numberPicker2);
        numPicker2.setMaxValue(9);
        numPicker2.setMinValue(0);

        //　選択中の割引率を取得
        MainActivity act = (MainActivity) getActivity();
        String pickStr = act.GetPickButtonText();

        // With no discount the button text is not parsed; otherwise its first two characters must
        // be digits.
        int i1,i2;

        //　１００％の場合はナンバー０固定、それ以外はボタンの二文字を格納
        if (NumberVO.waribikiValue == 1.0) {
            i1 = 0;
            i2 = 0;
        } else {

            i1 = Integer.parseInt(pickStr.substring(0,1));  //一文字目を代入
            i2 = Integer.parseInt(pickStr.substring(1,2));  //二文字目を代入

        }

        //ナンバーピッカー側に設定
        numPicker1.setValue(i1);
        numPicker2.setValue(i2);


        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.menu_input));
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which){
                //　ＯＫがおされた時に実行されるメソッド
                String ret;
                int i;
                double w_value;

                //ナンバピッカーから表示文字列を取得
                ret = String.valueOf(numPicker1.getValue()) + String.valueOf(numPicker2.getValue());

                //10 → 0.90に変更
                i = 100 - Integer.parseInt(ret);

                // Example: pickers 1 and 0 give "10", so i is 90 and the multiplier is 0.90, while
                // "00" gives 1.0.
                w_value = ((double) i) / 100;

                //メインプログラムに転送
                NumberVO.waribikiValue = w_value;
                MainActivity act = (MainActivity) getActivity();
                // The button keeps the two-digit percent, which the next opening of this dialog
                // parses again.
                act.SetPickButtonText(ret);

            }
        });

        builder.setNegativeButton("Cancel", null);
        builder.setView(dialogView);
        return builder.create();


    }



}
