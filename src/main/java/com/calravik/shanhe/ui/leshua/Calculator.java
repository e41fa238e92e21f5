/*
 * Implements an amount keypad that keeps two static buffers, one for the number being typed and
 * one for the running total. onKeyEvent routes each key. Digits and the dot go through check,
 * which keeps at most two decimals, drops a lone zero and keeps a whole number under the limit.
 * 'c' clears both buffers, 'b' deletes one character, '+' folds the typed number into the total,
 * and '=' adds the total to the typed number and leaves the sum as the new input. Because the
 * buffers are static, every caller shares one calculation. The remaining methods convert between
 * yuan text and whole fen.
 */
package com.calravik.shanhe.ui.leshua;

import android.util.Log;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class Calculator {
    private static final String TAG = "Calculator";

    // 最大值限制
    private static final double MAX_LIMIT = 1000000;

    // 最大值
    public static final double AMOUNT_MAX_VALUE = 999999.99;

    // 格式化
    private static final String FORMAT = "#.##";

    // 零
    private static final String  ZERO = "0";

    // 点
    private static final String  DOT = ".";

    // 输入缓存
    private static StringBuilder inpBuf = new StringBuilder();

    // 累加缓存
    private static StringBuilder addbuf = new StringBuilder();

    /**
     * 按键列表
     */
    public interface KeyCode {
        char _0 = '0';
        char _1 = '1';
        char _2 = '2';
        char _3 = '3';
        char _4 = '4';
        char _5 = '5';
        char _6 = '6';
        char _7 = '7';
        char _8 = '8';
        char _9 = '9';
        char _D = '.';
        char _B = 'b';
        char _C = 'c';
        char _P = '+';
        char _E = '=';
    }

    /**
     * 按键点击事件
     */
    public static String onKeyEvent(char keyCode) {
        Log.d(TAG, "onKeyEvent [" + keyCode + "]");
        // A key not in KeyCode falls through the switch and returns an empty string, leaving both
        // buffers untouched.
        String result = "";
        switch (keyCode) {
            case KeyCode._0:
            case KeyCode._1:
            case KeyCode._2:
            case KeyCode._3:
            case KeyCode._4:
            case KeyCode._5:
            case KeyCode._6:
            case KeyCode._7:
            case KeyCode._8:
            case KeyCode._9:
            case KeyCode._D:
                result = check(keyCode);
                break;
            case KeyCode._C:
                result = reset();
                break;
            case KeyCode._B:
                result = doBackSpace();
                break;
            case KeyCode._P:
                result = doAdd();
                break;
            case KeyCode._E:
                result = doSum();
                break;
        }
        return result;
    }

    /**
     * 数据检查
     */
    private static String check(char code) {
        // On an empty buffer a leading dot becomes "0.", and a first digit is taken without the
        // limit test.
        if(inpBuf.length() == 0){
            if(code == KeyCode._D){
                inpBuf.append(ZERO);
            }
            inpBuf.append(code);
        }else if(inpBuf.toString().contains(DOT)){
            // Once a dot is present, only digits are accepted, and only while fewer than two
            // follow the dot. For "1.5" the gap is 3 - 1 = 2, so "1.55" is allowed; then 4 - 1 = 3
            // refuses a third decimal. A second dot is always refused.
            if(code != KeyCode._D && (inpBuf.length() - inpBuf.indexOf(DOT)) <= 2){
                inpBuf.append(code);
            }
        }else{
            // Only a lone "0" can reach here with a leading zero, so "0" then "7" gives "7", while
            // "0" then a dot keeps the zero and gives "0.".
            if(inpBuf.charAt(0) == KeyCode._0 && code != KeyCode._D){
                inpBuf.deleteCharAt(0);
            }
            // The value is tested with the new key appended, so "999999" then "9" is refused.
            if(inpBuf.length() == 0 || Double.parseDouble(inpBuf.toString() + code) < MAX_LIMIT){
                inpBuf.append(code);
            }
        }
        return inpBuf.toString();
    }

    /**
     * 清除缓存
     */
    public static String reset(String val){
        // Starts a new calculation with val as the running total and an empty input; val must be
        // numeric text, since doSum and doAdd later parse it with BigDecimal.
        inpBuf = new StringBuilder();
        addbuf = new StringBuilder(val);
        return val;
    }

    /**
     * 清除缓存
     */
    public static String reset(){
        inpBuf = new StringBuilder();
        addbuf = new StringBuilder();
        return ZERO;
    }

    /**
     * 求和
     *      输入缓存 = bigDecimal(实例化) + bigDecimal(实例化)
     *      累加缓存 = 空
     */
    public static String doSum(){
        DecimalFormat df = new DecimalFormat(FORMAT);
        BigDecimal input = new BigDecimal(0);
        BigDecimal add = new BigDecimal(0);
        BigDecimal result;
        // An empty buffer counts as zero, so '=' with only a total returns that total.
        input = (inpBuf.length() > 0) ? new BigDecimal(inpBuf.toString()) : input;
        add = (addbuf.length() > 0) ? new BigDecimal(addbuf.toString()) : add;
        result = input.add(add);
        addbuf = new StringBuilder();
        // The sum goes through double and "#.##", which keeps at most two decimals and drops
        // trailing zeros: total "10.5" plus input "2.5" gives 13.0, shown as "13". The result
        // becomes the input, so further digit keys extend it under check's rules.
        inpBuf = new StringBuilder(df.format(result.doubleValue()));
        return inpBuf.toString();
    }

    /**
     * 累加
     *      累加缓存 = bigDecimal(实例化) + bigDecimal(实例化)
     *      输入缓存 = 空
     */
    public static String doAdd(){
        DecimalFormat df = new DecimalFormat(FORMAT);
        BigDecimal input = new BigDecimal(0);
        BigDecimal add = new BigDecimal(0);
        BigDecimal result;
        input = (inpBuf.length() > 0) ? new BigDecimal(inpBuf.toString()) : input;
        add = (addbuf.length() > 0) ? new BigDecimal(addbuf.toString()) : add;
        result = input.add(add);
        // The same addition as doSum, but the sum becomes the running total and the input is
        // emptied so the next digits start a new addend; e.g. total "3", input "4", then '+' shows
        // "7".
        addbuf = new StringBuilder(df.format(result.doubleValue()));
        inpBuf = new StringBuilder();
        return addbuf.toString();
    }


    /**
     * 退格
     */
    private static String doBackSpace(){
        // Backspace edits the input first and, once the input is empty, shows the total. It trims
        // the total itself only when the input was already empty, and falls back to "0" when both
        // are empty.
        if(inpBuf.length() > 0){
            inpBuf.deleteCharAt(inpBuf.length() - 1);
            return (inpBuf.length() != 0) ? inpBuf.toString() : (addbuf.length() != 0) ? addbuf.toString() : ZERO;
        }else if(addbuf.length() > 0){
            addbuf.deleteCharAt(addbuf.length() - 1);
            return (addbuf.length() != 0) ? addbuf.toString() : ZERO;
        }
        return ZERO;
    }

    // 解析数据
    public static int parserAmount(String amountVal){
        // For example "12.5" becomes 1250 fen; rounding absorbs binary error when the product
        // lands just below a whole number.
        double amount;
        try {
            amount = Double.parseDouble(amountVal);
        } catch (Exception e) {
            return 0;
        }
        // Unparsable or null text gives 0; the product is rounded to the nearest fen.
        return (int) Math.round(amount * 100);
    }

    public static String fen2Yuan(long fen) {
        // Dividing by 100 is exact in BigDecimal, and "0.00" always prints two decimals: 1234
        // gives "12.34" and 5 gives "0.05".
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(new BigDecimal(fen).divide(new BigDecimal(100)).
                doubleValue());
    }

    public static String fen2YuanRmb(long fen) {
        DecimalFormat df = new DecimalFormat("0.00");
        // The same conversion as fen2Yuan with the yuan sign prepended, e.g. 1234 gives "¥12.34".
        return "¥" + df.format(new BigDecimal(fen).divide(new BigDecimal(100)).
                doubleValue());
    }
}
