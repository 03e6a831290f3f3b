/*
 * Puts a clear icon in the right compound-drawable slot, shown only while the field is focused and
 * has text. A touch that ends over the icon clears the text. Text changes and focus changes both
 * recompute the icon's visibility.
 */
package com.valrerel.common.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带清除按钮的输入框：获得焦点且有内容时右侧显示清除图标，点击图标清空内容。
 */
public class ClearEditText extends EditText {

    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 is the right drawable, so one set in XML becomes the clear icon.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = context.getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
            // setCompoundDrawables uses the drawable's own bounds, so the fallback icon is sized
            // to 1.2× the text size, e.g. 48 px for 40 px text.
            int size = (int) (getTextSize() * 1.2f);
            mClearDrawable.setBounds(0, 0, size, size);
        }
        setClearIconVisible(false);
    }

    private void setClearIconVisible(boolean visible) {
        // Guards calls that can arrive before the field is set.
        if (mClearDrawable == null) {
            return;
        }
        Drawable[] ds = getCompoundDrawables();
        setCompoundDrawables(ds[0], ds[1], visible ? mClearDrawable : null, ds[3]);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        setClearIconVisible(hasFocus() && text.length() > 0);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit zone runs from the icon's left edge (width minus total right padding, which
        // includes the icon) to the inner edge of the right padding.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()
                && event.getX() <= getWidth() - getPaddingRight()) {
            // Clearing triggers onTextChanged, which hides the icon because the text is now empty.
            setText("");
        }
        return super.onTouchEvent(event);
    }
}
