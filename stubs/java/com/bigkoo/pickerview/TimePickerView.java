/*
 * Stand-in for Android-PickerView 3.2.x (com.bigkoo.pickerview.TimePickerView), which no registry
 * serves. show() opens an android.app.AlertDialog with a DatePicker (and a 24-hour TimePicker for
 * Type.YEAR_MONTH_DAY_HOUR_MIN) starting at the current date; its "确定" button
 * calls the listener with the picked date (seconds 0) and the dialog closes.
 */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    /**
     * The library's enum has more types (ALL, HOURS_MINS, YEAR_MONTH and others). This stub knows
     * only these two, so any type other than YEAR_MONTH_DAY_HOUR_MIN shows the DatePicker alone.
     */
    public enum Type {
        YEAR_MONTH_DAY, YEAR_MONTH_DAY_HOUR_MIN
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener timeSelectListener;
        private Type type = Type.YEAR_MONTH_DAY_HOUR_MIN;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private final Context context;
    private final OnTimeSelectListener timeSelectListener;
    private final Type type;

    private TimePickerView(Builder builder) {
        context = builder.context;
        timeSelectListener = builder.timeSelectListener;
        type = builder.type;
    }

    public void show() {
        Calendar date = Calendar.getInstance();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        DatePicker datePicker = new DatePicker(context);
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        layout.addView(datePicker);
        TimePicker timePicker = null;
        if (type == Type.YEAR_MONTH_DAY_HOUR_MIN) {
            timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            timePicker.setHour(date.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(date.get(Calendar.MINUTE));
            layout.addView(timePicker);
        }
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(layout);
        final TimePicker shownTimePicker = timePicker;
        // There is only a 确定 button, unlike the library's picker, which also shows a 取消 button.
        // Here the dialog is left with the back key, and the listener is not called then.
        new AlertDialog.Builder(context)
                .setView(scrollView)
                .setPositiveButton("确定", (d, which) -> {
                    Calendar picked = (Calendar) date.clone();
                    picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    if (shownTimePicker != null) {
                        picked.set(Calendar.HOUR_OF_DAY, shownTimePicker.getHour());
                        picked.set(Calendar.MINUTE, shownTimePicker.getMinute());
                    }
                    picked.set(Calendar.SECOND, 0);
                    picked.set(Calendar.MILLISECOND, 0);
                    if (timeSelectListener != null) {
                        timeSelectListener.onTimeSelect(picked.getTime(), null);
                    }
                })
                .show();
    }
}
