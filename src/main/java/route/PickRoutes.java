package route;

import androidx.annotation.NonNull;

import kotlin.Metadata;

/**
 * @Description: 订单拣货页面跳转
 * 路由路径
 */
@Metadata(bv = {1, 0, 3}, d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0004"}, d2 = {"Lfi/a;", "", "<init>", "()V", "module_pda_oder_pick_release"}, k = 1, mv = {1, 4, 1})
public final class PickRoutes {
    @NonNull
    public static final String PICK_BILL_DETAIL = "pdapickbilldetail";
    @NonNull
    public static final String PICK_BILL_LIST = "pdapickbilllist";
    @NonNull
    public static final String PICK_REPEAT_CHECK_BILL_LIST = "pdapickrepeatcheckbilllist";
    @NonNull
    public static final String PICK_REPEAT_CHECK_SETTING = "pickrepeatchecksetting";
    @NonNull
    public static final String PICK_SEND_PRODUCT_DETAIL = "pdapicksendproductdetail";
    @NonNull
    public static final String REPEAT_CHECK_BILL_DETAIL = "pdarepeatcheckbilldetail";
    @NonNull
    public static final PickRoutes INSTANCE = new PickRoutes();

    private PickRoutes() {
    }
}
