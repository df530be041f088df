/* Stand-in for Android-PickerView (not served by any registry): the app's second name for
 * TimePickerBuilder, taking its DateSelectListener/TimeSelectListener and
 * CustomViewListener/CustomLayoutListener; every setter returns this builder. */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomLayoutListener;
import com.bigkoo.pickerview.listener.CustomViewListener;
import com.bigkoo.pickerview.listener.DateSelectListener;
import com.bigkoo.pickerview.listener.TimeSelectListener;

import java.util.Calendar;

/** Date picker options under the app's other builder name. */
public class DatePickerBuilder extends TimePickerBuilder {

    public DatePickerBuilder(Context context, DateSelectListener listener) {
        super(context, listener == null ? null : listener::onDateSelect);
    }

    public DatePickerBuilder(Context context, TimeSelectListener listener) {
        super(context, listener == null ? null : listener::onTimeSelected);
    }

    public DatePickerBuilder setLayoutRes(int layoutRes, CustomViewListener listener) {
        super.setLayoutRes(layoutRes, listener == null ? null : listener::customLayout);
        return this;
    }

    public DatePickerBuilder setLayoutRes(int layoutRes, CustomLayoutListener listener) {
        super.setLayoutRes(layoutRes, listener == null ? null : listener::onCustomLayout);
        return this;
    }

    @Override
    public DatePickerBuilder setDate(Calendar date) {
        super.setDate(date);
        return this;
    }

    @Override
    public DatePickerBuilder setRangeDate(Calendar startDate, Calendar endDate) {
        super.setRangeDate(startDate, endDate);
        return this;
    }

    @Override
    public DatePickerBuilder setType(boolean[] type) {
        super.setType(type);
        return this;
    }

    @Override
    public DatePickerBuilder isCenterLabel(boolean centerLabel) {
        super.isCenterLabel(centerLabel);
        return this;
    }

    @Override
    public DatePickerBuilder setCenterLabel(boolean centerLabel) {
        super.setCenterLabel(centerLabel);
        return this;
    }

    @Override
    public DatePickerBuilder setDividerColor(int color) {
        super.setDividerColor(color);
        return this;
    }

    @Override
    public DatePickerBuilder setLineSpacingMultiplier(float multiplier) {
        super.setLineSpacingMultiplier(multiplier);
        return this;
    }
}
