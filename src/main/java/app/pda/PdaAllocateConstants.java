package app.pda;

import org.jetbrains.annotations.NotNull;
import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0004\bf\u0018\u00002\u00020\u0001:\u0003\u0002\u0003\u0004\u00a8\u0006\u0005", d2 = {"Lrh/d;",
        "", "a", "b", "c", "module_pda_release"}, k = 1, mv = {1, 4, 1})
public interface PdaAllocateConstants {

    @Metadata(bv = {1, 0, 3}, d1 = "\0\n\n\0\n\u0002\u0010\0\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001:\u0001\u0002\u00a8\u0006\u0003", d2 = {"rh/d$b",
            "", "a", "module_pda_release"}, k = 1, mv = {1, 4, 1})
    interface AllocateOutRoutes {
        @NotNull
        String HOME = "padallocateouthome";
        @NotNull
        String HOME_FRAGMENT = "padallocateouthomefragment";
        @NotNull
        String SETTING = "pdaallocatesetting";
        @NotNull
        String OUT_DETAIL = "pdaallocateoutdetail";
        @NotNull
        String SEARCH = "padallocatesearch";
        @NotNull
        String ORIGINAL_LIST = "padallocateoriginallist";
        @NotNull
        String PRODUCT_LIST = "pdaallocateproductlist";
        @NotNull
        AllocateOutRoutesHolder HOLDER = AllocateOutRoutesHolder.INSTANCE;

        @Metadata(bv = {1, 0, 3}, d1 = "\0\n\n\0\n\u0002\u0010\0\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0004", d2 = {"rh/d$b$a",
                "", "<init>", "()V", "module_pda_release"}, k = 1, mv = {1, 4, 1})
        final class AllocateOutRoutesHolder {
            @NotNull
            public static final String HOME = "padallocateouthome";
            @NotNull
            public static final String HOME_FRAGMENT = "padallocateouthomefragment";
            @NotNull
            public static final String SETTING = "pdaallocatesetting";
            @NotNull
            public static final String OUT_DETAIL = "pdaallocateoutdetail";
            @NotNull
            public static final String SEARCH = "padallocatesearch";
            @NotNull
            public static final String ORIGINAL_LIST = "padallocateoriginallist";
            @NotNull
            public static final String PRODUCT_LIST = "pdaallocateproductlist";
            public static final AllocateOutRoutesHolder INSTANCE = new AllocateOutRoutesHolder();

            private AllocateOutRoutesHolder() {
            }
        }
    }

    @Metadata(bv = {1, 0, 3}, d1 = "\0\n\n\0\n\u0002\u0010\0\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001:\u0001\u0002\u00a8\u0006\u0003", d2 = {"rh/d$a",
            "", "a", "module_pda_release"}, k = 1, mv = {1, 4, 1})
    interface AllocateInRoutes {
        @NotNull
        String HOME = "padallocateinhome";
        @NotNull
        String IN_DETAIL = "pdaallocateindetail";
        @NotNull
        String IN_SCAN_DETAIL = "pdaallocateinscandetail";
        @NotNull
        String IN_SETTING = "pdaallocateinsetting";
        @NotNull
        AllocateInRoutesHolder HOLDER = AllocateInRoutesHolder.INSTANCE;

        @Metadata(bv = {1, 0, 3}, d1 = "\0\n\n\0\n\u0002\u0010\0\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0004", d2 = {"rh/d$a$a",
                "", "<init>", "()V", "module_pda_release"}, k = 1, mv = {1, 4, 1})
        final class AllocateInRoutesHolder {
            @NotNull
            public static final String HOME = "padallocateinhome";
            @NotNull
            public static final String IN_DETAIL = "pdaallocateindetail";
            @NotNull
            public static final String IN_SCAN_DETAIL = "pdaallocateinscandetail";
            @NotNull
            public static final String IN_SETTING = "pdaallocateinsetting";
            public static final AllocateInRoutesHolder INSTANCE = new AllocateInRoutesHolder();

            private AllocateInRoutesHolder() {
            }
        }
    }

    @Metadata(bv = {1, 0, 3}, d1 = "\0\n\n\0\n\u0002\u0010\0\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001:\u0001\u0002\u00a8\u0006\u0003", d2 = {"rh/d$c",
            "", "a", "module_pda_release"}, k = 1, mv = {1, 4, 1})
    interface ListRoutes {
        @NotNull
        String PRODUCT_LIST = "pdaproductlist";
        @NotNull
        String DEPARTMENT_LIST = "pdadepartmentlist";
        @NotNull
        ListRoutesHolder HOLDER = ListRoutesHolder.INSTANCE;

        @Metadata(bv = {1, 0, 3}, d1 = "\0\n\n\0\n\u0002\u0010\0\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0004", d2 = {"rh/d$c$a",
                "", "<init>", "()V", "module_pda_release"}, k = 1, mv = {1, 4, 1})
        final class ListRoutesHolder {
            @NotNull
            public static final String PRODUCT_LIST = "pdaproductlist";
            @NotNull
            public static final String DEPARTMENT_LIST = "pdadepartmentlist";
            public static final ListRoutesHolder INSTANCE = new ListRoutesHolder();

            private ListRoutesHolder() {
            }
        }
    }
}
