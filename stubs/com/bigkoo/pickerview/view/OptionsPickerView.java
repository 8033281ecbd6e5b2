// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview): a dialog with one
// NumberPicker column of the items; the OK button reports the chosen index to the listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<T> items = new ArrayList<>();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<T> items) {
        this.items = items;
    }

    public void show() {
        final NumberPicker picker = new NumberPicker(context);
        String[] names = new String[items.size()];
        // Labels are String.valueOf of each item, where the library's wheel shows
        // getPickerViewText for items that implement IPickerViewData.
        for (int i = 0; i < names.length; i++) names[i] = String.valueOf(items.get(i));
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, names.length - 1));
        if (names.length > 0) picker.setDisplayedValues(names);
        picker.setWrapSelectorWheel(false);
        new AlertDialog.Builder(context)
                .setView(picker)
                .setPositiveButton(android.R.string.ok, (d, which) -> listener.onOptionsSelect(picker.getValue(), 0, 0, null))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
