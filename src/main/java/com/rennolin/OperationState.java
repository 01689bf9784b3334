/*
 * Handles keys right after an operator. The first digit replaces the shown number and moves to
 * NumberBState, and another operator only swaps the pending one. Discount or tax apply to
 * totalNumber.
 */
package com.rennolin;

/*
   演算子ステート→前画面が行ったシグナルをもとに処理をするステート
 */
public class OperationState implements State {



    public State numberInput(String n){

        //前の数値を新しく入力された数字で置き換える
        if(n == ".")
        {
            // A leading point gets a zero in front, so "." shows "0.".
            NumberVO.numberA = "0" + n;
        }
        else
            {
                NumberVO.numberA = n;
            }

        return new NumberBState();
    }
    //＋－×÷ボタンクリックイベント再計算
    public State operationInput(String n){
        //入力オペーレションの更新
        NumberVO.inputOperation = n;

        return new OperationState();
    }
    //＝ボタンタッチ
    public State equalInput(){

        // Equals with no second operand goes back to first-operand entry without calculating.
        return new NumberAState();
    }
    //クリアクリック
    public State clearInput(){
        return new NumberAState();
    }
    //割引ボタンタッチ
    public State spinnerInput(){

        //計算ボタン押す前に割引押された場合,b数値は計算されていないので、
        //そのまま割引計算する

        NumberVO.waribikiCalclation();
        return new OperationState();

    }
    public State taxInput(){
        NumberVO.taxCalclation();
        return new OperationState();
    }


}
