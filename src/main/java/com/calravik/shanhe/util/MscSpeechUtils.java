/*
 * Builds a sentence from the pay channel and the amount and speaks it through one shared
 * TextToSpeech engine, created on first use. The engine starts asynchronously, so text that
 * arrives before it is ready waits in pending and is spoken from the init callback. All three
 * static fields are read and written under the class lock.
 */
package com.calravik.shanhe.util;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Announces a received payment and its channel with the platform TextToSpeech.
 * The voice switch and the voice style come from the settings of SetVoiceActivity.
 */
public class MscSpeechUtils {

    private static TextToSpeech tts;
    private static boolean ready;
    /**
     * Holds only one text, so a second call before init finishes overwrites it and only the last
     * announcement is spoken.
     */
    private static String pending;

    public static synchronized void speech(Context context, String amount, String payType) {
        if (!Global.getSpGlobalUtil().getVoice()) {
            return;
        }
        // ttsMsg true is the normal voice ("微信收款…"), false the wallet style ("微信到账…").
        String text = payName(payType) + (Global.getSpGlobalUtil().getTtsMsg() ? "收款" : "到账") + amount + "元";
        if (ready) {
            speak(text);
            return;
        }
        // Example: payType "WECHAT", amount "12.50" and ttsMsg true give "微信收款12.50元".
        pending = text;
        if (tts == null) {
            tts = new TextToSpeech(context.getApplicationContext(), status -> {
                synchronized (MscSpeechUtils.class) {
                    // On failure tts is reset to null so the next call creates a new engine.
                    // pending is cleared in both cases.
                    ready = status == TextToSpeech.SUCCESS;
                    if (ready) {
                        tts.setLanguage(Locale.CHINA);
                        if (pending != null) {
                            speak(pending);
                        }
                    } else {
                        tts = null;
                    }
                    pending = null;
                }
            });
        }
    }

    private static void speak(String text) {
        // QUEUE_ADD places a new announcement behind any earlier one instead of cutting it off.
        // The current time serves as the utterance id.
        tts.speak(text, TextToSpeech.QUEUE_ADD, null, String.valueOf(System.currentTimeMillis()));
    }

    private static String payName(String payType) {
        if (payType == null) {
            return "";
        }
        switch (payType) {
            case "WECHAT":
                return "微信";
            case "ALIPAY":
                return "支付宝";
            case "UNIONPAY":
                return "云闪付";
            case "JD":
                return "京东";
            case "bankCard":
                return "银行卡";
            case "vip":
                return "会员";
            default:
                // A null or unknown channel gives an empty name, so only text like "收款12元" is
                // spoken.
                return "";
        }
    }
}
