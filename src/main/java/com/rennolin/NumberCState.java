/*
 * Handles keys after equals has shown a result: a digit starts a new calculation, an operator
 * chains onto the result, and discount or tax apply to it.
 */
package com.rennolin;

/*
 ナンバーCステート
 */

public class NumberCState  implements State {

    //計算結果表示後のステート
    //数字が入力された場合は新規入力としてＡステートへ移行
    public State numberInput(String n){
        //次の操作を考えて入力操作をクリアする
        NumberVO.inputOperation = "";
        // The pending operator and the total are cleared so the new number starts fresh.
        NumberVO.totalNumber = "";

        NumberVO.numberA = n;
        return new NumberAState();
    }
    public State operationInput(String n){
        NumberVO.inputOperation = n;
        // totalNumber still holds the result written by calclation, so that result becomes the
        // first operand.
        return new OperationState();
    }

    public State spinnerInput(){
        //前画面のクリックされた数字をトータル数字としてセットする
        NumberVO.totalNumber = NumberVO.numberA;
        //割引を実行し、AState画面に移行
        NumberVO.waribikiCalclation();
        return new NumberAState();
    }

    public State equalInput(){
        //自分の画面維持
        return new NumberCState();
    }
    public State clearInput(){
        return new NumberAState();
    }
    //TAXボタンタッチ
    public State taxInput(){

        NumberVO.totalNumber = NumberVO.numberA;
        NumberVO.taxCalclation();
        return new NumberAState();

    }

}
