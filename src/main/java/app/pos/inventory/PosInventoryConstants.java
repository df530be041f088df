/*
 * Groups one settings key name and three option values, the strings "0", "1" and "2", under nested
 * constant interfaces.
 */
package app.pos.inventory;

public interface PosInventoryConstants {

    interface EntrySettingKeys {
        public static final String ENTRY_SETTING_KEY = "pos_inventory_entry_setting";
    }

    interface InventoryOptions {
        public static final String OPTION_FIRST  = "0";
        public static final String OPTION_SECOND = "1";
        public static final String OPTION_THIRD  = "2";
    }
}
