package app.pda;

import org.jetbrains.annotations.NotNull;
import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u000b\bf\u0018\u00002\u00020\u0001:\n\u0002\u0003\u0004\u0005\u0006\u0007\b\t\n\u000b\u00a8\u0006\f", d2 = {"Lrh/c;",
        "", "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "module_pda_oder_pick_release"}, k = 1, mv = {1, 4, 1})
public interface PickConstants {

    @Metadata(bv = {1, 0, 3}, d1 = "\0\n\n\0\n\u0002\u0010\0\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001:\u0001\u0002\u00a8\u0006\u0003", d2 = {"rh/c$h",
            "", "a", "module_pda_oder_pick_release"}, k = 1, mv = {1, 4, 1})
    interface Option {
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        @NotNull
        Holder HOLDER = Holder.INSTANCE;

        @Metadata(bv = {1, 0, 3}, d1 = "\0\n\n\0\n\u0002\u0010\0\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0004", d2 = {"rh/c$h$a",
                "", "<init>", "()V", "module_pda_oder_pick_release"}, k = 1, mv = {1, 4, 1})
        final class Holder {
            public static final int VALUE_1 = 1;
            public static final int VALUE_2 = 2;
            public static final Holder INSTANCE = new Holder();

            private Holder() {
            }
        }
    }

    @Metadata(bv = {1, 0, 3}, d1 = "\0\n\n\0\n\u0002\u0010\0\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001:\u0001\u0002\u00a8\u0006\u0003", d2 = {"rh/c$j",
            "", "a", "module_pda_oder_pick_release"}, k = 1, mv = {1, 4, 1})
    interface PickSetting {
        @NotNull
        String PREFS_NAME = "pick_setting_sp";
        @NotNull
        String REPEAT_CHECK_TYPE_KEY = "key_repeat_check_type";
        @NotNull
        Holder HOLDER = Holder.INSTANCE;

        @Metadata(bv = {1, 0, 3}, d1 = "\0\n\n\0\n\u0002\u0010\0\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0004", d2 = {"rh/c$j$a",
                "", "<init>", "()V", "module_pda_oder_pick_release"}, k = 1, mv = {1, 4, 1})
        final class Holder {
            @NotNull
            public static final String PREFS_NAME = "pick_setting_sp";
            @NotNull
            public static final String REPEAT_CHECK_TYPE_KEY = "key_repeat_check_type";
            public static final Holder INSTANCE = new Holder();

            private Holder() {
            }
        }
    }

    @Metadata(bv = {1, 0, 3}, d1 = "\0\n\n\0\n\u0002\u0010\0\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001:\u0001\u0002\u00a8\u0006\u0003", d2 = {"rh/c$i",
            "", "a", "module_pda_oder_pick_release"}, k = 1, mv = {1, 4, 1})
    interface BillCache {
        @NotNull
        String PREFS_NAME = "pick_bill_cache_sp";
        @NotNull
        String BILL_DETAIL_KEY = "key_bill_detail";
        @NotNull
        Holder HOLDER = Holder.INSTANCE;

        @Metadata(bv = {1, 0, 3}, d1 = "\0\n\n\0\n\u0002\u0010\0\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0004", d2 = {"rh/c$i$a",
                "", "<init>", "()V", "module_pda_oder_pick_release"}, k = 1, mv = {1, 4, 1})
        final class Holder {
            @NotNull
            public static final String PREFS_NAME = "pick_bill_cache_sp";
            @NotNull
            public static final String BILL_DETAIL_KEY = "key_bill_detail";
            public static final Holder INSTANCE = new Holder();

            private Holder() {
            }
        }
    }

    @Metadata(bv = {1, 0, 3}, d1 = "\0\n\n\0\n\u0002\u0010\0\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001:\u0001\u0002\u00a8\u0006\u0003", d2 = {"rh/c$g",
            "", "a", "module_pda_oder_pick_release"}, k = 1, mv = {1, 4, 1})
    interface Flag {
        int VALUE_1 = 1;
        int VALUE_0 = 0;
        @NotNull
        Holder HOLDER = Holder.INSTANCE;

        @Metadata(bv = {1, 0, 3}, d1 = "\0\n\n\0\n\u0002\u0010\0\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0004", d2 = {"rh/c$g$a",
                "", "<init>", "()V", "module_pda_oder_pick_release"}, k = 1, mv = {1, 4, 1})
        final class Holder {
            public static final int VALUE_1 = 1;
            public static final int VALUE_0 = 0;
            public static final Holder INSTANCE = new Holder();

            private Holder() {
            }
        }
    }

    @Metadata(bv = {1, 0, 3}, d1 = "\0\n\n\0\n\u0002\u0010\0\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001:\u0001\u0002\u00a8\u0006\u0003", d2 = {"rh/c$b",
            "", "a", "module_pda_oder_pick_release"}, k = 1, mv = {1, 4, 1})
    interface Mode {
        int MODE_0 = 0;
        int MODE_1 = 1;
        int MODE_2 = 2;
        @NotNull
        Holder HOLDER = Holder.INSTANCE;

        @Metadata(bv = {1, 0, 3}, d1 = "\0\n\n\0\n\u0002\u0010\0\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0004", d2 = {"rh/c$b$a",
                "", "<init>", "()V", "module_pda_oder_pick_release"}, k = 1, mv = {1, 4, 1})
        final class Holder {
            public static final int MODE_0 = 0;
            public static final int MODE_1 = 1;
            public static final int MODE_2 = 2;
            public static final Holder INSTANCE = new Holder();

            private Holder() {
            }
        }
    }

    @Metadata(bv = {1, 0, 3}, d1 = "\0\n\n\0\n\u0002\u0010\0\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001:\u0001\u0002\u00a8\u0006\u0003", d2 = {"rh/c$a",
            "", "a", "module_pda_oder_pick_release"}, k = 1, mv = {1, 4, 1})
    interface ResultKeys {
        @NotNull
        String KEY_SAVE_SUCCESS = "KEY_SAVE_SUCCESS";
        @NotNull
        String BILL_NUMBER = "billNumber";
        @NotNull
        Holder HOLDER = Holder.INSTANCE;

        @Metadata(bv = {1, 0, 3}, d1 = "\0\n\n\0\n\u0002\u0010\0\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0004", d2 = {"rh/c$a$a",
                "", "<init>", "()V", "module_pda_oder_pick_release"}, k = 1, mv = {1, 4, 1})
        final class Holder {
            @NotNull
            public static final String KEY_SAVE_SUCCESS = "KEY_SAVE_SUCCESS";
            @NotNull
            public static final String BILL_NUMBER = "billNumber";
            public static final Holder INSTANCE = new Holder();

            private Holder() {
            }
        }
    }

    @Metadata(bv = {1, 0, 3}, d1 = "\0\n\n\0\n\u0002\u0010\0\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001:\u0001\u0002\u00a8\u0006\u0003", d2 = {"rh/c$c",
            "", "a", "module_pda_oder_pick_release"}, k = 1, mv = {1, 4, 1})
    interface Status {
        int STATUS_0 = 0;
        int STATUS_1 = 1;
        int STATUS_MINUS_1 = -1;
        int STATUS_MINUS_2 = -2;
        int STATUS_3 = 3;
        @NotNull
        Holder HOLDER = Holder.INSTANCE;

        @Metadata(bv = {1, 0, 3}, d1 = "\0\n\n\0\n\u0002\u0010\0\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0004", d2 = {"rh/c$c$a",
                "", "<init>", "()V", "module_pda_oder_pick_release"}, k = 1, mv = {1, 4, 1})
        final class Holder {
            public static final int STATUS_0 = 0;
            public static final int STATUS_1 = 1;
            public static final int STATUS_MINUS_1 = -1;
            public static final int STATUS_MINUS_2 = -2;
            public static final int STATUS_3 = 3;
            public static final Holder INSTANCE = new Holder();

            private Holder() {
            }
        }
    }

    @Metadata(bv = {1, 0, 3}, d1 = "\0\n\n\0\n\u0002\u0010\0\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001:\u0001\u0002\u00a8\u0006\u0003", d2 = {"rh/c$e",
            "", "a", "module_pda_oder_pick_release"}, k = 1, mv = {1, 4, 1})
    interface Action {
        int ACTION_MINUS_1 = -1;
        int ACTION_1 = 1;
        int ACTION_2 = 2;
        @NotNull
        Holder HOLDER = Holder.INSTANCE;

        @Metadata(bv = {1, 0, 3}, d1 = "\0\n\n\0\n\u0002\u0010\0\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0004", d2 = {"rh/c$e$a",
                "", "<init>", "()V", "module_pda_oder_pick_release"}, k = 1, mv = {1, 4, 1})
        final class Holder {
            public static final int ACTION_MINUS_1 = -1;
            public static final int ACTION_1 = 1;
            public static final int ACTION_2 = 2;
            public static final Holder INSTANCE = new Holder();

            private Holder() {
            }
        }
    }

    @Metadata(bv = {1, 0, 3}, d1 = "\0\n\n\0\n\u0002\u0010\0\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001:\u0001\u0002\u00a8\u0006\u0003", d2 = {"rh/c$d",
            "", "a", "module_pda_oder_pick_release"}, k = 1, mv = {1, 4, 1})
    interface Page {
        int PAGE_1 = 1;
        int PAGE_2 = 2;
        int PAGE_3 = 3;
        @NotNull
        Holder HOLDER = Holder.INSTANCE;

        @Metadata(bv = {1, 0, 3}, d1 = "\0\n\n\0\n\u0002\u0010\0\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0004", d2 = {"rh/c$d$a",
                "", "<init>", "()V", "module_pda_oder_pick_release"}, k = 1, mv = {1, 4, 1})
        final class Holder {
            public static final int PAGE_1 = 1;
            public static final int PAGE_2 = 2;
            public static final int PAGE_3 = 3;
            public static final Holder INSTANCE = new Holder();

            private Holder() {
            }
        }
    }

    @Metadata(bv = {1, 0, 3}, d1 = "\0\n\n\0\n\u0002\u0010\0\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001:\u0001\u0002\u00a8\u0006\u0003", d2 = {"rh/c$f",
            "", "a", "module_pda_oder_pick_release"}, k = 1, mv = {1, 4, 1})
    interface Level {
        int LEVEL_0 = 0;
        int LEVEL_1 = 1;
        int LEVEL_2 = 2;
        int LEVEL_3 = 3;
        int LEVEL_MINUS_1 = -1;
        @NotNull
        Holder HOLDER = Holder.INSTANCE;

        @Metadata(bv = {1, 0, 3}, d1 = "\0\n\n\0\n\u0002\u0010\0\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0004", d2 = {"rh/c$f$a",
                "", "<init>", "()V", "module_pda_oder_pick_release"}, k = 1, mv = {1, 4, 1})
        final class Holder {
            public static final int LEVEL_0 = 0;
            public static final int LEVEL_1 = 1;
            public static final int LEVEL_2 = 2;
            public static final int LEVEL_3 = 3;
            public static final int LEVEL_MINUS_1 = -1;
            public static final Holder INSTANCE = new Holder();

            private Holder() {
            }
        }
    }
}
