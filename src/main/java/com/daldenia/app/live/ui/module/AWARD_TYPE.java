/*
 * Maps a prize rank to a label string, a drawable and a text and background colour resource.
 * TYPE4, TYPE5 and UN_KNOW share the same "other" resources.
 */
package com.daldenia.app.live.ui.module;

import com.daldenia.component.live.R;

public enum AWARD_TYPE {
    TYPE1("一等奖", R.drawable.live_boostlist_award_1,R.color.live_bootstlist_award_type_1_color,R.color.live_bootstlist_award_type_1_backgroud_color),
    TYPE2("二等奖", R.drawable.live_boostlist_award_2,R.color.live_bootstlist_award_type_2_color,R.color.live_bootstlist_award_type_2_backgroud_color),
    TYPE3("三等奖", R.drawable.live_boostlist_award_3,R.color.live_bootstlist_award_type_3_color,R.color.live_bootstlist_award_type_3_backgroud_color),
    TYPE4("四等奖", R.drawable.live_boostlist_award_other,R.color.live_bootstlist_award_type_other_color,R.color.live_bootstlist_award_type_other_backgroud_color),
    TYPE5("五等奖", R.drawable.live_boostlist_award_other,R.color.live_bootstlist_award_type_other_color,R.color.live_bootstlist_award_type_other_backgroud_color),
    UN_KNOW("其他奖项", R.drawable.live_boostlist_award_other,R.color.live_bootstlist_award_type_other_color,R.color.live_bootstlist_award_type_other_backgroud_color);
    public String value;
    public int icon;
    public int typeTextColor;
    public int typeBackgroudColor;

    AWARD_TYPE(String value, int icon, int typeTextColor, int typeBackgroudColor) {
        this.value = value;
        this.icon = icon;
        this.typeTextColor = typeTextColor;
        this.typeBackgroudColor = typeBackgroudColor;
    }


    /**
     * Matches by ordinal, which is zero-based declaration order. So 0 gives TYPE1, 4 gives TYPE5,
     * and 5, any negative value or anything above 5 gives UN_KNOW. Reordering or inserting
     * constants changes this mapping.
     */
    public static AWARD_TYPE getAwardType(int type) {
        AWARD_TYPE[] types = AWARD_TYPE.values();
        for (AWARD_TYPE awardType : types) {
            if (awardType.ordinal() == type) {
                return awardType;
            }
        }
        return AWARD_TYPE.UN_KNOW;
    }

}
