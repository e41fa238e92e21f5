/*
 * Static helpers for the payment flow: yuan text to whole fen, an answer code to a status label,
 * and a timestamped random order number.
 */
package com.calravik.shanhe.ui.leshua;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.Random;

public class LSUtils {

    /**
     * 转换为分
     */
    public static int getAmountOfPenny(String amount) {
        // Rounds half up, e.g. "12.345" gives 1234.5, then 1235; non-numeric text throws instead
        // of returning 0.
        return (new BigDecimal(amount)).multiply(new BigDecimal(100)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
    }

    /**
     * 交易结果状态
     */
    public static String getStatusByAnswerCode(String answerCode) {
        // TextUtils.equals accepts null, so a null code yields the failure label.
        if (TextUtils.equals("00", answerCode) || TextUtils.equals("0", answerCode)) {
            return "交易成功";
        } else if (TextUtils.equals("Z2", answerCode)) {
            return "状态不明";
        } else {
            return "交易失败";
        }
    }

    /**
     * 生成订单号
     */
    public static String getOrderId() {
        Random rand = new Random();
        // nextInt(99) gives 0 to 98, so each two-digit part runs from "00" to "98".
        int randNum1 = rand.nextInt(99);
        int randNum2 = rand.nextInt(99);
        String val1 = String.format("%02d", randNum1);
        String val2 = String.format("%02d", randNum2);
        String orderId = "P1004" + System.currentTimeMillis() + val1 + val2;
        return orderId;
    }
}
