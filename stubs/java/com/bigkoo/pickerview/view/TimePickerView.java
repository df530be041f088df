/* Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served by any registry):
 * only the members this app calls. The wheels are android.widget.NumberPickers, one per field the
 * builder's type array turns on (year, month, day, hour, minute, second), kept inside the range. */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/** Date/time wheel picker built by TimePickerBuilder. */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimePickerBuilder options;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar current = Calendar.getInstance();

    public TimePickerView(TimePickerBuilder options) {
        super(options.context);
        this.options = options;
        initViews(options.layoutRes, "timepicker");
        for (int i = 0; i < 6; i++) {
            // A null type array turns on all six wheels in this stub, unlike the library, whose
            // builder defaults to showing year, month and day only.
            boolean on = options.type == null || (i < options.type.length && options.type[i]);
            if (!on) continue;
            // Each wheel here is a platform NumberPicker, where the library draws its own
            // WheelView.
            NumberPicker wheel = new NumberPicker(context);
            wheel.setWrapSelectorWheel(false);
            final int index = i;
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged(index, newVal));
            wheels[i] = wheel;
            wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        setDate(options.date != null ? options.date : Calendar.getInstance());
        if (options.customListener != null) options.customListener.customLayout(contentView);
    }

    /** Moves the wheels to the given date (clamped to the range). */
    public void setDate(Calendar date) {
        current.setTimeInMillis(date.getTimeInMillis());
        clamp();
        refreshWheels();
    }

    private void onWheelChanged(int index, int value) {
        int field = FIELDS[index];
        if (field == Calendar.DAY_OF_MONTH) {
            current.set(field, value);
        } else {
            current.set(Calendar.DAY_OF_MONTH, 1);
            int day = wheels[2] != null ? wheels[2].getValue() : 1;
            current.set(field, field == Calendar.MONTH ? value - 1 : value);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        clamp();
        refreshWheels();
        if (options.timeSelectChangeListener != null) {
            options.timeSelectChangeListener.onTimeSelectChanged(current.getTime());
        }
    }

    private void clamp() {
        if (options.startDate != null && current.before(options.startDate)) {
            current.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null && current.after(options.endDate)) {
            current.setTimeInMillis(options.endDate.getTimeInMillis());
        }
    }

    private void refreshWheels() {
        int minYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int maxYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        setRange(0, minYear, maxYear, current.get(Calendar.YEAR));
        setRange(1, 1, 12, current.get(Calendar.MONTH) + 1);
        setRange(2, 1, current.getActualMaximum(Calendar.DAY_OF_MONTH), current.get(Calendar.DAY_OF_MONTH));
        setRange(3, 0, 23, current.get(Calendar.HOUR_OF_DAY));
        setRange(4, 0, 59, current.get(Calendar.MINUTE));
        setRange(5, 0, 59, current.get(Calendar.SECOND));
    }

    private void setRange(int index, int min, int max, int value) {
        NumberPicker wheel = wheels[index];
        if (wheel == null) return;
        wheel.setMinValue(Math.min(min, wheel.getMaxValue()));
        wheel.setMaxValue(max);
        wheel.setMinValue(min);
        wheel.setValue(value);
    }

    @Override
    public void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(current.getTime(), contentView);
        }
    }

    /** The date the wheels show now. */
    public Calendar getCurrentDate() {
        Calendar copy = Calendar.getInstance();
        copy.setTimeInMillis(current.getTimeInMillis());
        return copy;
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }
}
