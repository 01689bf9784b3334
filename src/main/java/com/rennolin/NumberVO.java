/*
 * Holds the calculator's shared values as static fields and does the arithmetic the states ask
 * for. calclation combines totalNumber with numberA, while waribikiCalclation and taxCalclation
 * adjust totalNumber. Each writes its formatted result to both totalNumber and numberA and appends
 * a block to history. Numbers are stored as text with comma grouping, so every method strips the
 * commas before parsing.
 */
package com.rennolin;

import java.util.Locale;

/*
   [NumberVO]
   電卓自体に使用するデータフィールドをまとめあげる
 */
class NumberVO {

    //初期化
    public static String numberA="0"; // 一番表示される数字画面
    public static String numberB="0";  //　計算開始する数字を一時保存する為に使用
    public static String totalNumber; //　トータルを入れる画面数字
    public static String inputOperation;
    public static String showTax="0"; //　税金を現す為
    public static StringBuilder history = new StringBuilder();  //　計算履歴
    public static String numberSummary="0";
    /**
     * Price multiplier: 1.0 for no discount, 0.90 for 10% off.
     */
    public static double waribikiValue = 1.0; //　割引の計算に必要なフィールド
    public static double taxOnly=0.0;
    public static double includeTax=0.0;
    /**
     * A nonzero value makes division, discount and tax round to whole numbers.
     */
    public static int roundFlag=0;
    /**
     * Digits kept after the point by stringDecimal; 0 drops the fraction.
     */
    public static int decimalPoint=0;

    public static void calclation(){

        double result = 0.0;
        double tmpA = 0.0;
        double tmpB = 0.0;

        tmpA = Double.parseDouble(totalNumber.replace(",",""));
        tmpB = Double.parseDouble(numberA.replace(",",""));

        // Example: totalNumber "1,200", numberA "3" and operator "x" give 3600, stored as "3,600".
        if(inputOperation.equals("+")) result = tmpA + tmpB;
        if(inputOperation.equals("-")) result = tmpA - tmpB;
        if(inputOperation.equals("÷")) {
            // Division by zero leaves result at 0.0; with rounding on, 7 ÷ 2 gives 4.
            if(tmpB !=0){
                if(roundFlag==0){
                    result = tmpA / tmpB;
                }else{
                    result = Math.round(tmpA / tmpB);
                }
            }
        }
        if(inputOperation.equals("x")) result = tmpA * tmpB;

        String resultStr = stringDecimal(result);
        String totalStr = stringDecimal(tmpA);
        String numberAStr = stringDecimal(tmpB);

        // The history block is the first operand, then the operator with the second operand, a
        // rule, and the result.
        totalNumber = resultStr;
        numberA = resultStr;

        //計算履歴の追加
        history.append(totalStr + "\n");
        history.append(inputOperation + " " + numberAStr + "\n");
        history.append("------------\n");
        history.append(resultStr + "\n\n");

    }

    //割引用計算メソッド
    static public void waribikiCalclation(){

        double tmpA = 0.0;
        String resultStr;

        tmpA = Double.parseDouble(totalNumber.replace(",",""));
        if(roundFlag ==0){
            resultStr = stringDecimal(tmpA * waribikiValue);
        }else{
            // Rounding example: 1,234 at 0.90 is 1110.6, stored as "1,111".
            resultStr = stringDecimal(Math.round(tmpA * waribikiValue));
        }

        totalNumber = resultStr;
        numberA = resultStr;

        //計算履歴に挿入
        String total;
        // A multiplier of 0.90 is logged as "10% OFF".
        int disc_rate = 100 - (int) Math.round(waribikiValue * 100);

        total = stringDecimal(tmpA);
        history.append(total + "\n");
        history.append(disc_rate + "% OFF" + "\n");
        history.append("------------" + "\n");
        history.append(resultStr + "\n\n");

    }

    static public void taxCalclation(){
        double tmpA = 0.0;
        double tmpB = 0.0;
        double result = 0.0;
        String resultStr;

        tmpA = Double.parseDouble(totalNumber.replace(",",""));
        if(roundFlag==0){
            tmpB = tmpA * taxOnly;
            result = tmpA + tmpB;
            showTax = stringDecimal(tmpB);
        }else{
            // Rounding example: 1,234 at 0.08 adds 98.72, rounded to 99, so the result is "1,333"
            // and showTax is "99".
            long i = Math.round(tmpA * taxOnly);
            result = tmpA + i;
            showTax = String.valueOf(i);
        }

        resultStr = stringDecimal(result);

        totalNumber = resultStr;
        numberA = resultStr;

        //履歴追加
        String total;
        // A rate of 0.08 is logged as "TAX 8%".
        int tax_per_int = (int) Math.round(taxOnly * 100);

        total = stringDecimal(tmpA);
        history.append(total + "\n");
        history.append("TAX " + tax_per_int + "%" + "\n");
        history.append("------------" + "\n");
        history.append(resultStr + "\n\n");
    }

    //自動的に小数点処理もする
    private static String stringDecimal(double value){

        // Whole values get comma grouping; other values are cut at the point when decimalPoint is
        // 0, or else rounded to decimalPoint digits.
        long i = 0;
        String ret = "";

        //doubleからlongへ数値変換
        i = (long) value;

        //小数点があるかないかを判断
        if(value == i){
            //整数の場合は単に文字列化
            ret = String.format(Locale.US, "%,d",i);
        } else {
            //小数点がある場合の処理       格納された小数点桁数を抽出
            if(decimalPoint == 0){
                // The cast truncates, so 2.7 gives "2".
                ret = String.format(Locale.US, "%,d",i);
            }else{
                // Passing the text through parseDouble drops trailing zeros, so 3.10 at two digits
                // becomes "3.1", with no grouping commas.
                ret = String.format("%s",  Double.parseDouble
                    (  String.format(Locale.US, "%." + decimalPoint + "f",value)  )
                    );
            }
        }

        return ret;
    }



}
