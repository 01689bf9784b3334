/*
 * Handles keys while the second operand is typed after an operator. The first operand waits in
 * totalNumber, and an operator or equals key combines the two through NumberVO.calclation.
 */
package com.rennolin;

/*
ナンバBステート
 */

public class NumberBState implements State {

    @Override
    public State numberInput(String n){
        // There is no leading-zero case here, since OperationState has already replaced numberA
        // with the first key.
        if(n == "."){ //n=.だったら小数点が存在しているかﾁｪｯｸ

            if(NumberVO.numberA.indexOf(".") == -1){//インデックスが－１なら小数点なし
                NumberVO.numberA = NumberVO.numberA + n;
            }

        }else{

            NumberVO.numberA = NumberVO.numberA + n;
        }

        return new NumberBState();
    }
    //＋－×÷ボタンクリックイベント再計算
    public State operationInput(String n){
        //数値の再計算
        NumberVO.calclation();

        //入力オペーレションの更新
        NumberVO.inputOperation = n;

        return new OperationState();
    }
    //＝ボタンタッチ
    public State equalInput(){
        //計算
        NumberVO.calclation();

        //初期化は他のステートでも同じやり方で
        NumberVO.inputOperation = "";


        //ナンバCステートへ移動
        return new NumberCState();
    }
    //クリアクリック
    public State clearInput(){
        //ナンバAステートへ移行
        return new NumberAState();
    }
    //割引ボタンタッチ
    public State spinnerInput(){

        //自分の画面維持
        return new NumberBState();

    }
    /**
     * Tax, like discount, is ignored in the middle of an expression.
     */
    public State taxInput(){
        //自分の画面維持
        return new NumberBState();
    }

}
