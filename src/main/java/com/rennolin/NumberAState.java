/*
 * Handles keys while the first operand is typed into NumberVO.numberA. An operator copies it to
 * totalNumber and moves to OperationState, while discount and tax apply at once to the shown
 * number.
 */
package com.rennolin;

/*
 ナンバーA入力ステート
 */
public class NumberAState implements State{

    //番号入力ラベルクリックイベント
    public State numberInput(String n){
        // A lone "0" is replaced by a digit, or kept in front of a point, so "0" then "." gives
        // "0.".
        if(NumberVO.numberA == "0"){  //aが０の場合.をつけるか or 数字の置き換えか判断

            if(n == "."){

                NumberVO.numberA = NumberVO.numberA + n;

            }else{

                NumberVO.numberA = n;

            }

        }else if(n == "."){ //すでに入力されていた場合　n=.だったら小数点が存在しているかﾁｪｯｸ

            // A second point is ignored, so "1.5" then "." stays "1.5".
            if(NumberVO.numberA.indexOf(".") == -1){
                NumberVO.numberA = NumberVO.numberA + n;
            }

        }else{ //すでに数字が入力されている場合、単に数字を繋げる

        NumberVO.numberA = NumberVO.numberA + n;
        }
        return new NumberAState();
    }
    //＋－×÷ボタンクリックイベント
    public State operationInput(String n){

        //前画面のクリックされた数字をトータル数字としてセットする
        NumberVO.totalNumber = NumberVO.numberA;

        //次のステートはオペレーション入力ステート
        NumberVO.inputOperation = n;
        return new OperationState();

    }
    //=指定クリックイベント
    public State equalInput(){
        //自分の画面をそのままリプレイス
        return new NumberAState();
    }
    //クリアクリックイベント
    public State clearInput(){

        return new NumberAState();

    }
    //割引スピナークリックイベント
    public State spinnerInput(){
        //前画面のクリックされた数字をトータル数字としてセットする
        NumberVO.totalNumber = NumberVO.numberA;

        //割引を実行する
        NumberVO.waribikiCalclation();
        // Staying in this state lets further digits extend the discounted result.
        return new NumberAState();
    }
    //TAXボタンタッチ
    public State taxInput(){

        NumberVO.totalNumber = NumberVO.numberA;
        NumberVO.taxCalclation();
        return new NumberAState();

    }


}
