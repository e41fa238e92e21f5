/*
 * Single-line decimal amount field that keeps a ￥ sign in front of whatever is typed. A watcher
 * rewrites the text with the sign prepended whenever the first character is something else. It
 * also clears the box when only the sign remains and puts back the hint read at construction. The
 * length filter counts the sign, leaving 11 characters for the amount, and getTextMoney strips the
 * first character to return the bare number.
 */
package com.calravik.shanhe.views;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import java.text.DecimalFormat;

/**
 * 自定义金额输入框
 */

public class MoneyEditText extends AppCompatEditText {

    private final int PRICE_LENGTH = 9;
    private String hint = "输入数据过大，请重新输入";
    private CharSequence defaultHint;
    private DecimalFormat decimalFormat;

    public MoneyEditText(Context context) {
        super(context);
        init();
    }

    public MoneyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MoneyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setMaxLines(1);
        setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(12)});
        // Read after the super constructor, so a hint set in XML is the one kept.
        defaultHint=getHint();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String text_price;
                // Prefix text that does not yet start with the currency sign
                if (charSequence.length()>0 && charSequence.charAt(0)!='￥'){
                    text_price="￥"+charSequence;
                    // setText fires this watcher again, but the second call sees the sign first,
                    // so it does not loop. Example: typing 5 gives "￥5" with the cursor at 2.
                    setText(text_price);
                    setSelection(getText().length());
                }
                // Example: deleting the digit from "￥5" leaves "￥", which is cleared so the hint
                // shows; the empty text that follows is skipped by the prefix check.
                if (("￥").equals(charSequence.toString())){
                    setText("");
                }
                // Compares references, so the construction hint is restored whenever the current
                // hint object is any other one.
                if (defaultHint!=getHint()){
                    setHint(defaultHint);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }

    public String getTextMoney(){
        String tempString = getText().toString();
        if(!TextUtils.isEmpty(tempString)){
            // Drops the first character, which is the sign: "￥12.5" gives "12.5". Empty text is
            // returned as is.
            tempString=tempString.substring(1,tempString.length());
        }
        return tempString;
    }
}
