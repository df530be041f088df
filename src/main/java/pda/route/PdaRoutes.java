package pda.route;

import org.jetbrains.annotations.NotNull;

import kotlin.Metadata;

@Metadata(
        mv = {1, 4, 1},
        bv = {1, 0, 3},
        k = 1,
        d1 = {"\u0000\f\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0004"},
        d2 = {"Lwh/b;", "", "<init>", "()V", "module_pda_release"}
)
public final class PdaRoutes {
    @NotNull
    public static final String ADD_PAGE = "pdashiftaddpage";
    @NotNull
    public static final String PRODUCT_EDIT_PAGE = "pdashiftproducteditpage";
    @NotNull
    public static final String PRODUCT_PAGE = "pdashiftproductpage";
    @NotNull
    public static final String CHOOSE_DEPT_LIST = "pdashiftchoosedeptlist";
    @NotNull
    public static final String FRAGMENT_PRODUCT_PAGE = "pdashiftfragmentproductpage";
    @NotNull
    public static final String PRODUCT_IN_OUT_LOCATION_LIST = "pdashiftproductinoroutlocationlist";
    @NotNull
    public static final String SETTING = "pdashiftsetting";
    @NotNull
    public static final String LOCATION_MANAGE = "pdashiftlocationmanage";
    @NotNull
    public static final String HISTORY = "pdashifthistory";
    @NotNull
    public static final String HISTORY_DETAIL = "pdashifthistorydetail";
    @NotNull
    public static final String LOCATION_LIST = "pdashiftlocationlist";
    @NotNull
    public static final String ALL_LOCATION_LIST = "pdashiftalllocationlist";
    @NotNull
    public static final PdaRoutes INSTANCE = new PdaRoutes();

    private PdaRoutes() {
    }
}
