/*
 * Groups the live-streaming codes into nested interfaces so callers can compare values by name
 * instead of raw numbers or strings. Every field is implicitly public static final and a
 * compile-time constant, so changing a value means recompiling every class that uses it.
 */
package app.constants2;

public interface LiveConstants {
    String CONFIG_FILE_NAME = "LIVE_CMS_CONFIG_FILE_NAME";

    interface StatusCodeG {
        int FLAG_ONE = 1;
        int FLAG_TWO = 2;
    }

    interface StatusCodeH {
        int CODE_ONE = 1;
        int CODE_TWO = 2;
        int CODE_THREE = 3;
        int CODE_FOUR = 4;
        int CODE_FIVE = 5;
    }

    interface StatusCodeI {
        /**
         * 直播中
         */
        int LEVEL_ONE = 1;
        /**
         * 回看
         */
        int LEVEL_TWO = 2;
        /**
         * 预告
         */
        int LEVEL_THREE = 3;
    }

    interface StatusCodeA {
        /**
         * 批发
         */
        int STATUS_ONE = 1;
        /**
         * 零售
         */
        int STATUS_TWO = 2;
    }

    /**
     * Uses the same 1 to 3 meanings as StatusCodeI and adds 5. There is no constant for 4, so a
     * raw 4 matches none of these names.
     */
    interface StatusCodeB {
        /**
         * 直播中
         */
        int STATE_ONE = 1;
        /**
         * 回看
         */
        int STATE_TWO = 2;
        /**
         * 预告
         */
        int STATE_THREE = 3;
        /**
         * 删除
         */
        int STATE_FIVE = 5;
    }


    interface StatusCodeC {
        int TYPE_ONE = 1;
        int TYPE_TWO = 2;
        int TYPE_THREE = 3;
        int TYPE_FOUR = 4;
        int TYPE_FIVE = 5;
        int TYPE_SIX = 6;
    }

    /**
     * The values are not contiguous (1, 2, 9, 10, 20), so a check must compare against each
     * constant and not test a range.
     */
    interface StatusCodeD {
        //直播类型 1-普通直播 2-全场买手直播 9-店铺直播 10-活动直播 20-趣味互动直播
        int KIND_ONE = 1;
        int KIND_TWO = 2;
        int KIND_NINE = 9;
        int KIND_TEN = 10;
        int KIND_TWENTY = 20;

    }

    interface StatusCodeE {
        int MODE_ONE = 1;
        int MODE_TWO = 2;
    }

    /**
     * The constants are declared with 3 before 2.
     */
    interface StatusCodeF {
        int VALUE_THREE = 3;
        int VALUE_TWO = 2;
    }

    /**
     * These strings mix upper and lower case ("b2c" but "B2b"), so an equals comparison must match
     * the exact case.
     */
    interface SalesChannel {
        String CHANNEL_B2C = "b2c";
        String CHANNEL_B2B = "B2b";
        String CHANNEL_S2B = "S2b";

        String CHANNEL_S2B2C = "S2b2c";
        String CHANNEL_RTC = "RTC";
    }

    interface ChannelCode {
        int CHANNEL_TEN = 10;

        /**
         * Char literals widen to their code points: CHANNEL_A is 97, CHANNEL_B is 98 and CHANNEL_C
         * is 99.
         */
        int CHANNEL_A = 'a';
        int CHANNEL_B = 'b';
        int CHANNEL_C = 'c';

    }

    /**
     * The values are display text, so any comparison against them depends on the exact characters.
     */
    interface DeliveryType {
        //配送方式
        String DELIVERY_EXPRESS = "快递配送";
        String PICKUP_IN_STORE = "门店自提";

    }
}
