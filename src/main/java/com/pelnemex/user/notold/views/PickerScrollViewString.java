/*
 * Works like PickerScrollView but over AccountNumType items. The value is an index into data, and
 * the listener reports data.get(value).
 */
package com.pelnemex.user.notold.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.pelnemex.user.notold.bean.AccountNumType;

import java.util.ArrayList;

/**
 * A scroll picker over account types: it shows their names and reports each item the user
 * scrolls to through onSelectListener. setSelected only moves the picker; it reports nothing.
 */
public class PickerScrollViewString extends NumberPicker {

    private ArrayList<AccountNumType> data = new ArrayList<>();
    private onSelectListener mSelectListener;

    public PickerScrollViewString(Context context) {
        this(context, null);
    }

    public PickerScrollViewString(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Blocks focus to the inner text field so the wheel can only be scrolled, not typed into.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The blank row for an empty list is at index 0 with no data behind it, so no
                // selection is reported for it.
                if (mSelectListener != null && newVal < data.size()) {
                    mSelectListener.onSelect(data.get(newVal));
                }
            }
        });
    }

    public void setData(ArrayList<AccountNumType> data) {
        // Holds the caller's list itself; the listener later indexes into this same list.
        this.data = data;
        // For three account types this is an array of three names, with names[0] overwritten by
        // the first name; for none it is one blank entry.
        String[] names = new String[Math.max(data.size(), 1)];
        names[0] = "";
        for (int i = 0; i < data.size(); i++) {
            names[i] = data.get(i).getName();
        }
        // Drops the old names before the range changes, so a longer range never indexes past the
        // old array.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(names.length - 1);
        setDisplayedValues(names);
        // Reapplied because changing the range can enable wrapping again.
        setWrapSelectorWheel(false);
    }

    public void setSelected(int selected) {
        setValue(selected);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    public interface onSelectListener {
        void onSelect(AccountNumType accountNumType);
    }
}
