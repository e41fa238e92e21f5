/*
 * Compound input row inflated from a layout with a tip label, a symbol label, the edit box and an
 * error line. Construction inflates the children first and then applies the XML attributes through
 * the public setters, so every setter also works at runtime. Two listeners on the edit box keep
 * the labels in step: the tip and symbol appear while the box has focus or text and hide once it
 * is empty and unfocused. An error shown by setError lasts until the next edit or focus loss, and
 * entry is held to 20 characters.
 */
package com.calravik.shanhe.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calravik.shanhe.R;
import com.calravik.shanhe.util.ToastUtil;

/**
 * 描述：editText视图控件
 */

public class CustomTextInputLayout extends LinearLayout{
    TextView mTvTip;
    TextView mEditSymbol;
    EditText mEditText;
    TextView mTvError;

    public CustomTextInputLayout(Context context) {
        this(context,null);
    }

    public CustomTextInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CustomTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Children must be found before initAttr runs, since every setter it calls writes straight
        // to them.
        initView(context);
        initAttr(context,attrs);
    }

    private void initAttr(Context context, AttributeSet attrs) {
        // Attributes are read by raw position in the CustomTextInputLayout styleable, so
        // reordering that declaration changes which value reaches which setter.
        TypedArray typedArray=context.obtainStyledAttributes(attrs, R.styleable.CustomTextInputLayout);
        setTipText(typedArray.getString(10));
        setSymbolText(typedArray.getString(6));
        setText(typedArray.getString(1));
        setEditHint(typedArray.getString(0));
        setSymbolTextColor(typedArray.getResourceId(7, R.color.color_tip));
        setHintTextColor(typedArray.getResourceId(3, R.color.color_hint));
        setTipTextColor(typedArray.getResourceId(11, R.color.color_subtitle));
        setTipSize(typedArray.getDimension(12, getResources().getDimension(R.dimen.sp_12)));
        setSymbolTextSize(typedArray.getDimension(8, getResources().getDimension(R.dimen.sp_16)));
        setEditTextSize(typedArray.getDimension(4, getResources().getDimension(R.dimen.sp_16)));
        // The raw int goes straight to setVisibility, so the attribute must hold a View visibility
        // constant; absent, the tip starts hidden.
        setTipTextVisibility(typedArray.getInt(13,GONE));
        // This runs after setText, which may already have shown the symbol through the text
        // watcher while editSymbolVisible was still 0, so this call decides the final state.
        setSymbolTextVisibility(typedArray.getInt(9, GONE));
        // Calls the override below, so only the inner EditText changes focusability.
        setFocusable(typedArray.getBoolean(5, true));
        typedArray.recycle();
    }

    private void initView(Context context) {
        View contentView= LayoutInflater.from(context).inflate(R.layout.custom_text_input,this,true);
        mTvTip = (TextView) contentView.findViewById(R.id.tv_cloud_speaker_tip);
        mEditSymbol = (TextView) contentView.findViewById(R.id.edit_symbol);
        mEditText = (EditText) contentView.findViewById(R.id.edit_text);
        mTvError = (TextView) contentView.findViewById(R.id.tv_error);
        mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus){
                    mTvTip.setVisibility(VISIBLE);
                    // 0 is View.VISIBLE, so a symbol configured GONE stays hidden even when the
                    // box gains focus.
                    if (editSymbolVisible==0){
                        mEditSymbol.setVisibility(VISIBLE);
                    }
                }else{
                    mTvError.setVisibility(View.GONE);
                    // Tip and symbol stay up while text remains, so an entered value keeps its
                    // label after focus leaves.
                    if(TextUtils.isEmpty(mEditText.getText().toString())){
                        mTvTip.setVisibility(GONE);
                        mEditSymbol.setVisibility(GONE);
                    }
                }
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int editStart;
            private int editEnd;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                temp=charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit wipes an error set by setError.
                mTvError.setText("");
                mTvError.setVisibility(GONE);
                if(TextUtils.isEmpty(charSequence)){
                    mTvTip.setVisibility(GONE);
                    mEditSymbol.setVisibility(GONE);
                }else{
                    mTvTip.setVisibility(VISIBLE);
                    if (editSymbolVisible==0){
                        mEditSymbol.setVisibility(VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // With a collapsed cursor, start and end are equal, so the delete below removes
                // only the character before the cursor.
                editStart = mEditText.getSelectionStart();
                editEnd = mEditText.getSelectionEnd();
                // Limit input to 20 characters by removing the character just typed
                if (editable.length() > 20 && editStart > 0){
                    ToastUtil.showToast("不得超过20个字符");
                    editable.delete(editStart-1, editEnd);
                    mEditText.setText(editable);
                    // setText resets the cursor, so it is moved back to the end.
                    mEditText.setSelection(editable.length());
                }
            }
        });
    }

    public void setError(String errorString){
        mTvError.setText(errorString);
        mTvError.setVisibility(VISIBLE);
    }

    public void setTipText(String tipString){
        mTvTip.setText(tipString);
    }

    public void setText(String editString){
        mEditText.setText(editString);
    }

    public void setEditHint(String hint){
        mEditText.setHint(hint);
    }

    public void setSymbolText(String symbolString){
        mEditSymbol.setText(symbolString);
    }

    public void setTipTextColor(int tipColorResId){
        // Takes a color resource id, not a color value; it is resolved here.
        mTvTip.setTextColor(getResources().getColor(tipColorResId));
    }

    public void setHintTextColor(int hintColorResId){
        mEditText.setHintTextColor(getResources().getColor(hintColorResId));
    }

    public void setEditTextColor(int textColorResId){
        mEditText.setTextColor(getResources().getColor(textColorResId));
    }

    public void setSymbolTextColor(int symbolColorResId){
        mEditSymbol.setTextColor(getResources().getColor(symbolColorResId));
    }

    public void setSymbolTextSize(float size){

        // Size is in pixels; initAttr passes getDimension results, which are already in pixels.
        mEditSymbol.setTextSize(TypedValue.COMPLEX_UNIT_PX,size);
    }

    public void setEditTextSize(float size){
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX,size);
    }

    public void setTipSize(float size){
        mTvTip.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setTipTextVisibility(int visibility){
        mTvTip.setVisibility(visibility);
    }
    /**
     * Defaults to 0 (VISIBLE) until setSymbolTextVisibility stores the configured value; both
     * listeners read it.
     */
    private int editSymbolVisible;
    public void setSymbolTextVisibility(int symbol_visibility){
        this.editSymbolVisible=symbol_visibility;
        mEditSymbol.setVisibility(symbol_visibility);
    }

    @Override
    public void setFocusable(boolean focusable) {
        mEditText.setFocusable(focusable);
        mEditText.setFocusableInTouchMode(focusable);
        mEditText.setCursorVisible(focusable);
    }

    public String getText(){
        return mEditText.getText().toString();
    }
}
