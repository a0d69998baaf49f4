/*
 * The picker's value is an index into data: value i shows data.get(i).getName() and reports
 * data.get(i). setData replaces the list and the range together, and the value-change listener
 * reads the list that is current at that time.
 */
package com.pelnemex.user.notold.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.pelnemex.user.notold.bean.ExpressBean;

import java.util.ArrayList;

/**
 * A scroll picker over express companies: it shows their names and reports each item the user
 * scrolls to through onSelectListener. setSelected only moves the picker; it reports nothing.
 */
public class PickerScrollView extends NumberPicker {

    private ArrayList<ExpressBean.DataBean.InfosBean> data = new ArrayList<>();
    private onSelectListener mSelectListener;

    public PickerScrollView(Context context) {
        this(context, null);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeps the picker's text field from taking focus, so no keyboard opens and names can't be
        // typed.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The size check skips the blank row setData shows for an empty list.
                if (mSelectListener != null && newVal < data.size()) {
                    mSelectListener.onSelect(data.get(newVal));
                }
            }
        });
    }

    public void setData(ArrayList<ExpressBean.DataBean.InfosBean> data) {
        // The caller's list is kept, not copied, so later changes to it change what a selection
        // reports.
        this.data = data;
        // An empty list still gets one blank row, since the picker needs at least one displayed
        // value.
        String[] names = new String[Math.max(data.size(), 1)];
        names[0] = "";
        for (int i = 0; i < data.size(); i++) {
            names[i] = data.get(i).getName();
        }
        // Clearing the names first stops the picker from looking up names in the old array while
        // its range changes.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(names.length - 1);
        setDisplayedValues(names);
        // Setting the range can turn wrapping back on, so it is switched off again.
        setWrapSelectorWheel(false);
    }

    public void setSelected(int selected) {
        setValue(selected);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    public interface onSelectListener {
        void onSelect(ExpressBean.DataBean.InfosBean infosBean);
    }
}
