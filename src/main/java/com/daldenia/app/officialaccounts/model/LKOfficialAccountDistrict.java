package com.daldenia.app.officialaccounts.model;

import com.daldenia.component.location.model.AppLocationDistrict;


/**
 * 地区选择器的一项，包装定位组件的行政区。The picker shows the region's short name, falling back to
 * the full name.
 */
public class LKOfficialAccountDistrict {
    private final AppLocationDistrict district;

    public LKOfficialAccountDistrict(AppLocationDistrict district) {
        this.district = district;
    }

    public AppLocationDistrict getDistrict() {
        return district;
    }

    public String getPickerViewText() {
        if (district == null) {
            return "";
        }
        return district.getName() != null ? district.getName() : district.getFullname();
    }
}
