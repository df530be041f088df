/* Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served by any registry):
 * only the members this app calls. Collects the options and builds a TimePickerView. */
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/** Options of a date/time wheel picker. */
public class TimePickerBuilder {
    public final Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public CustomListener customListener;
    public int layoutRes;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public boolean[] type = {true, true, true, false, false, false};
    /**
     * Defaults to true here, so the picker opens as a dialog unless told otherwise; the library's
     * builder defaults to false and shows the picker inside the decor view.
     */
    public boolean dialog = true;
    public boolean centerLabel = true;
    public int dividerColor;
    public float lineSpacingMultiplier = 1.6f;
    public ViewGroup decorView;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        this.timeSelectChangeListener = listener;
        return this;
    }

    /** The date the wheels start on. */
    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    /** The earliest and latest selectable dates (either may be null). */
    public TimePickerBuilder setRangeDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /** The app's second name for setRangeDate. */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        return setRangeDate(startDate, endDate);
    }

    /** Which wheels show: year, month, day, hour, minute, second. */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setLayoutRes(int layoutRes, CustomListener listener) {
        this.layoutRes = layoutRes;
        this.customListener = listener;
        return this;
    }

    public TimePickerBuilder isDialog(boolean dialog) {
        this.dialog = dialog;
        return this;
    }

    public TimePickerBuilder setDialog(boolean dialog) {
        return isDialog(dialog);
    }

    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        return this;
    }

    public TimePickerBuilder setCenterLabel(boolean centerLabel) {
        return isCenterLabel(centerLabel);
    }

    public TimePickerBuilder setDividerColor(int color) {
        this.dividerColor = color;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        this.lineSpacingMultiplier = multiplier;
        return this;
    }

    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
