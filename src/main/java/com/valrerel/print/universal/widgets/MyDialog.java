/*
 * Builds a two-button confirm dialog entirely in code: a bold title, the content text, a thin
 * rule, then two buttons of equal width with a divider between them. The button clicks go to a
 * listener set after construction, and the dialog does not dismiss itself, so the listener decides
 * whether to close it. The window is made transparent and sized to 80% of the screen width so that
 * the rounded white panel is what shows.
 */
package com.valrerel.print.universal.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 两个按钮的提示对话框：标题、内容，左右按钮分别回调 doLeft / doRight。
 */
public class MyDialog extends Dialog {

    /**
     * Receives the left and right button taps; neither tap closes the dialog, so an implementation
     * that wants the dialog gone must call dismiss itself.
     */
    public interface ClickListenerInterface {
        void doLeft();

        void doRight();
    }

    /**
     * Stays null until setClicklistener is called; until then both buttons ignore taps because of
     * the null checks.
     */
    private ClickListenerInterface clickListenerInterface;

    public MyDialog(Context context, String title, String content, String leftText, String rightText) {
        super(context);
        // Android requires window features to be requested before setContentView, which is why
        // this runs first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        // The 16dp base padding in pixels; at density 2 it gives 32px, so the title gets 16px
        // below it and the buttons get 24px above and below (pad * 3 / 4).
        int pad = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);

        TextView titleView = text(context, title, 18, Color.parseColor("#333333"));
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setPadding(pad, pad, pad, pad / 2);
        root.addView(titleView);
        TextView contentView = text(context, content, 16, Color.parseColor("#666666"));
        contentView.setPadding(pad, pad / 2, pad, pad);
        root.addView(contentView);

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#e5e5e5"));
        // A 1px rule across the full width between the content and the buttons.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        TextView left = text(context, leftText, 16, Color.parseColor("#999999"));
        TextView right = text(context, rightText, 16, Color.parseColor("#1E88E5"));
        left.setPadding(0, pad * 3 / 4, 0, pad * 3 / 4);
        right.setPadding(0, pad * 3 / 4, 0, pad * 3 / 4);
        // A width of 0 with weight 1 on both buttons splits the row evenly, leaving 1px in the
        // middle for the divider.
        buttons.addView(left, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#e5e5e5"));
        buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(right, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListenerInterface != null) {
                    clickListenerInterface.doLeft();
                }
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListenerInterface != null) {
                    clickListenerInterface.doRight();
                }
            }
        });

        setContentView(root);
        // Makes the default window background transparent so that only the rounded
        // GradientDrawable panel shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Sets the width to 80% of the screen, e.g. 864px on a 1080px-wide display, with the
        // height following the content.
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static TextView text(Context context, String text, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
