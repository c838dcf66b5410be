/*
 * Stand-in for Android-PickerView 3.2.x (com.bigkoo.pickerview.OptionsPickerView), which no
 * registry serves. show() opens an android.app.AlertDialog with a single-choice list of the
 * first-level options (their toString()); clicking an item dismisses the dialog and calls the
 * listener with that index (the second and third levels are not used by the app: 0 is passed).
 * Its 确定 button, like the library's, confirms the wheel's resting row, the first (index 0),
 * also when the list is empty.
 * The list given to setNPicker is read when show() is called, so items added later are shown.
 */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import java.util.List;

public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener optionsSelectListener;
    private List<T> options1Items;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener optionsSelectListener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.optionsSelectListener = listener;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }

    private OptionsPickerView(Builder builder) {
        context = builder.context;
        optionsSelectListener = builder.optionsSelectListener;
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        this.options1Items = options1Items;
    }

    public void show() {
        int size = options1Items == null ? 0 : options1Items.size();
        CharSequence[] items = new CharSequence[size];
        for (int i = 0; i < size; i++) {
            items[i] = String.valueOf(options1Items.get(i));
        }
        new AlertDialog.Builder(context)
                .setSingleChoiceItems(items, -1, (d, which) -> {
                    d.dismiss();
                    if (optionsSelectListener != null) {
                        optionsSelectListener.onOptionsSelect(which, 0, 0, null);
                    }
                })
                .setPositiveButton("确定", (d, which) -> {
                    if (optionsSelectListener != null) {
                        optionsSelectListener.onOptionsSelect(0, 0, 0, null);
                    }
                })
                .show();
    }
}
