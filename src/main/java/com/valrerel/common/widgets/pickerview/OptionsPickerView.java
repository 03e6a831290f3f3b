/*
 * Shows a dialog of three NumberPicker columns filled from nested lists given to setPicker, which
 * must run before show. Changing column one refills columns two and three; changing column two
 * refills column three. On confirm, the listener gets the three positions.
 */
package com.valrerel.common.widgets.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 三级联动选择弹窗（如省/市/区），确定后回调三列的选中位置。
 */
public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(OptionsPickerView view, int options1, int option2, int options3);
    }

    private final Context context;
    /**
     * options2Items.get(i) is column two for column-one position i; options3Items.get(i).get(j) is
     * column three for positions i and j.
     */
    private ArrayList<T> options1Items;
    private ArrayList<ArrayList<T>> options2Items;
    private ArrayList<ArrayList<ArrayList<T>>> options3Items;
    /**
     * When false, columns two and three always show the lists at index 0 of their level, whatever
     * column one shows.
     */
    private boolean linkage;
    /**
     * Wrap setting for columns one, two and three, in that order.
     */
    private boolean[] cyclic = {false, false, false};
    private OnOptionsSelectListener listener;
    private NumberPicker picker1;
    private NumberPicker picker2;
    private NumberPicker picker3;

    public OptionsPickerView(Context context) {
        this.context = context;
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                          ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        this.linkage = linkage;
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        cyclic = new boolean[]{cyclic1, cyclic2, cyclic3};
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        picker1 = addPicker(layout);
        picker2 = addPicker(layout);
        picker3 = addPicker(layout);
        fill(picker1, options1Items, cyclic[0]);
        NumberPicker.OnValueChangeListener change = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // picker3 has no listener, so moving it refills nothing.
                if (picker == picker1) {
                    fill(picker2, list2(), cyclic[1]);
                }
                fill(picker3, list3(), cyclic[2]);
            }
        };
        picker1.setOnValueChangedListener(change);
        picker2.setOnValueChangedListener(change);
        // Column one starts at 0, so the lists for position 0 appear first.
        fill(picker2, list2(), cyclic[1]);
        fill(picker3, list3(), cyclic[2]);

        new AlertDialog.Builder(context)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // Column one is reported as is; columns two and three are clamped,
                            // since either may show only the blank placeholder.
                            listener.onOptionsSelect(OptionsPickerView.this, picker1.getValue(),
                                    index(picker2, list2()), index(picker3, list3()));
                        }
                    }
                })
                .show();
    }

    private NumberPicker addPicker(LinearLayout layout) {
        NumberPicker picker = new NumberPicker(context);
        // Keeps the picker's inner text field from taking focus, so taps do not open the keyboard.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Width 0 with weight 1 gives each column a third of the row.
        layout.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private List<T> list2() {
        if (options2Items == null || options2Items.isEmpty()) {
            return null;
        }
        return options2Items.get(linkage ? picker1.getValue() : 0);
    }

    private List<T> list3() {
        if (options3Items == null || options3Items.isEmpty()) {
            return null;
        }
        List<ArrayList<T>> cities = options3Items.get(linkage ? picker1.getValue() : 0);
        int p2 = linkage ? index(picker2, list2()) : 0;
        // Returns null when column two's position has no third-level list; fill shows that as the
        // blank placeholder.
        return p2 < cities.size() ? cities.get(p2) : null;
    }

    /** 当前选中位置，限制在列表范围内 */
    private int index(NumberPicker picker, List<T> items) {
        int size = items == null ? 0 : items.size();
        // Clamps into [0, size−1]; a null or empty list gives max(0, −1) = 0.
        return Math.max(0, Math.min(picker.getValue(), size - 1));
    }

    private void fill(NumberPicker picker, List<T> items, boolean wrap) {
        String[] values;
        if (items == null || items.isEmpty()) {
            // A single blank entry keeps the picker's range valid (min 0, max 0) when there is
            // nothing to show.
            values = new String[]{""};
        } else {
            values = new String[items.size()];
            for (int i = 0; i < values.length; i++) {
                values[i] = String.valueOf(items.get(i));
            }
        }
        // Clearing the displayed values first stops the new range being checked against the old,
        // possibly shorter array.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        // Each refill resets the selection to the first entry.
        picker.setValue(0);
        picker.setWrapSelectorWheel(wrap);
    }
}
