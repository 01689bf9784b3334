/*
 * Keeps the current calculator state and forwards each key press to it, then keeps whichever state
 * the handler returns for the next key.
 */
package com.rennolin;

/*
  状態パターン　電卓クラス
 */
public class Calc {

    // 初期値はナンバAステート
    private State state = new NumberAState();

    //前画面から呼ばれる各ボタンに応じた処理コントローラー

    //数字ボタン
    public void onButtonNumber(String n) {
        state = state.numberInput(n);
    }

    //＋－×÷ボタン
    public void onButtonOperation(String n) {
        state = state.operationInput(n);
    }

    //＝ボタン
    public void onButtonEqual() {
        state = state.equalInput();
    }

    //ＣＬＥＡＲボタン
    public void onClearNumber() {
        // The shared values are reset here, so each state's clear handler only has to pick the
        // next state.
        NumberVO.numberA = "0";
        NumberVO.numberB = "0";
        NumberVO.totalNumber = "0";
        NumberVO.inputOperation = "";
        NumberVO.showTax = "0";
        state = state.clearInput();
    }

    //割引スピナーボタン
    public void onWaribiki() {
        state = state.spinnerInput();
    }

    //税率ボタン
    public void onTax() {
        state = state.taxInput();
    }

}
