/* Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served by any registry):
 * only the members this app calls. Up to three linked NumberPicker wheels; an item's text is its
 * getPickerViewText() when it has one, otherwise toString(). */
package com.bigkoo.pickerview.view;

import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.lang.reflect.Method;
import java.util.List;

/** Linked option wheels built by OptionsPickerBuilder. */
public class OptionsPickerView<T> extends BasePickerView {
    private final OptionsPickerBuilder options;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(OptionsPickerBuilder options) {
        super(options.context);
        this.options = options;
        initViews(options.layoutRes, "optionspicker");
        if (options.customListener != null) options.customListener.customLayout(contentView);
    }

    /** Sets the first wheel's items and the items of the second and third wheel for each of them. */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        wheelsLayout.removeAllViews();
        int count = options3 != null ? 3 : options2 != null ? 2 : 1;
        for (int i = 0; i < count; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setWrapSelectorWheel(false);
            final int level = i;
            wheel.setOnValueChangedListener((p, o, n) -> refresh(level + 1));
            wheels[i] = wheel;
            wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        refresh(0);
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    private void refresh(int fromLevel) {
        for (int level = fromLevel; level < 3; level++) {
            NumberPicker wheel = wheels[level];
            if (wheel == null) break;
            List<?> items = itemsAt(level);
            String[] names = new String[Math.max(1, items == null ? 0 : items.size())];
            names[0] = "";
            if (items != null) for (int i = 0; i < items.size(); i++) names[i] = textOf(items.get(i));
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(names.length - 1);
            wheel.setDisplayedValues(names);
            if (level > fromLevel || fromLevel == 0) wheel.setValue(0);
        }
    }

    private List<?> itemsAt(int level) {
        int a = wheels[0] != null ? wheels[0].getValue() : 0;
        int b = wheels[1] != null ? wheels[1].getValue() : 0;
        if (level == 0) return options1;
        if (level == 1) return options2 != null && a < options2.size() ? options2.get(a) : null;
        if (options3 == null || a >= options3.size()) return null;
        List<List<T>> byCity = options3.get(a);
        return byCity != null && b < byCity.size() ? byCity.get(b) : null;
    }

    /**
     * Any item class with a public no-argument getPickerViewText method has that text shown here,
     * found by reflection. Android-PickerView uses that text only for items that implement its
     * IPickerViewData interface, and shows other items by toString(). Here a getPickerViewText
     * that returns null shows an empty entry, and one that throws falls back to toString().
     */
    private static String textOf(Object item) {
        if (item == null) return "";
        try {
            Method m = item.getClass().getMethod("getPickerViewText");
            Object text = m.invoke(item);
            return text == null ? "" : text.toString();
        } catch (Exception e) {
            return item.toString();
        }
    }

    @Override
    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(value(0), value(1), value(2), contentView);
        }
    }

    private int value(int level) {
        return wheels[level] != null ? wheels[level].getValue() : 0;
    }
}
