package app.pda;

import androidx.annotation.NonNull;
import kotlin.Metadata;

@Metadata(
    bv = {1, 0, 3},
    d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0014\b\u00c6\u0002\u0018\u00002\u00020\u0001:\u0011\u0004\u0005\u0006\u0007\b\t\n\u000b\f\r\u000e\u000f\u0010\u0011\u0012\u0013\u0014B\t\b\u0002\u00a2\u0006\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0015"},
    d2 = {"Lrh/b;", "", "<init>", "()V", "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "module_pda_release"},
    k = 1,
    mv = {1, 4, 1}
)
public final class PdaConstants {
    @NonNull
    public static final String MASK_TEXT = "****";
    @NonNull
    public static final PdaConstants INSTANCE = new PdaConstants();

    private PdaConstants() {
    }

    @Metadata(
        bv = {1, 0, 3},
        d1 = {"\0\n\n\0\n\u0002\u0010\0\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0004"},
        d2 = {"rh/b$e", "", "<init>", "()V", "module_pda_release"},
        k = 1,
        mv = {1, 4, 1}
    )
    public static final class ResultCode {
        public static final int CODE_ZERO = 0;
        public static final int CODE_MINUS_ONE = -1;
        public static final int CODE_ONE = 1;
        public static final int CODE_THREE = 3;
        public static final int CODE_TWO = 2;
        public static final int CODE_MINUS_TWO = -2;
        public static final int CODE_MINUS_HUNDRED = -100;

        @NonNull
        public static final PdaConstants.ResultCode INSTANCE = new PdaConstants.ResultCode();

        private ResultCode() {
        }
    }

    @Metadata(
        bv = {1, 0, 3},
        d1 = {"\0\n\n\0\n\u0002\u0010\0\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0004"},
        d2 = {"rh/b$f", "", "<init>", "()V", "module_pda_release"},
        k = 1,
        mv = {1, 4, 1}
    )
    public static final class BillStatusText {
        @NonNull
        public static final String DRAFT = "草稿";
        @NonNull
        public static final String PENDING_AUDIT = "待审核";
        @NonNull
        public static final String AUDITED = "已审核";
        @NonNull
        public static final String VOIDED = "作废";
        @NonNull
        public static final String PENDING_ACCEPT = "待验收";
        @NonNull
        public static final String ACCEPTED = "已验收";
        @NonNull
        public static final String STASHED = "已暂存";
        @NonNull
        public static final String ALL = "全部";

        @NonNull
        public static final PdaConstants.BillStatusText INSTANCE = new PdaConstants.BillStatusText();

        private BillStatusText() {
        }
    }

    @Metadata(
        bv = {1, 0, 3},
        d1 = {"\0\n\n\0\n\u0002\u0010\0\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0004"},
        d2 = {"rh/b$o", "", "<init>", "()V", "module_pda_release"},
        k = 1,
        mv = {1, 4, 1}
    )
    public static final class BillMode {
        public static final int FIRST = 1;
        public static final int SECOND = 1;

        @NonNull
        public static final PdaConstants.BillMode INSTANCE = new PdaConstants.BillMode();

        private BillMode() {
        }
    }

    @Metadata(
        bv = {1, 0, 3},
        d1 = {"\0\n\n\0\n\u0002\u0010\0\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0004"},
        d2 = {"rh/b$m", "", "<init>", "()V", "module_pda_release"},
        k = 1,
        mv = {1, 4, 1}
    )
    public static final class IntentKeys {
        @NonNull
        public static final String BILL = "key_bill";
        @NonNull
        public static final String BILL_NUMBER = "key_bill_number";
        @NonNull
        public static final String BILL_ID = "key_bill_id";
        @NonNull
        public static final String PRODUCT = "key_product";
        @NonNull
        public static final String PROVIDER = "key_provider";
        @NonNull
        public static final String DEPARTMENT = "key_department";
        @NonNull
        public static final String BATCH_GOOD_SUPPORT = "key_IS_SUPPORT_BATCH_GOOD";
        @NonNull
        public static final String BILL_STATUS = "KEY_BILL_STATUS";
        @NonNull
        public static final String PARAMETER = "parameter";
        @NonNull
        public static final String BILL_TYPE = "bill_type";
        @NonNull
        public static final String CONTRACT_NUMBER = "key_contract_number";
        @NonNull
        public static final String STASH = "key_stash";

        @NonNull
        public static final PdaConstants.IntentKeys INSTANCE = new PdaConstants.IntentKeys();

        private IntentKeys() {
        }
    }

    @Metadata(
        bv = {1, 0, 3},
        d1 = {"\0\n\n\0\n\u0002\u0010\0\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0004"},
        d2 = {"rh/b$n", "", "<init>", "()V", "module_pda_release"},
        k = 1,
        mv = {1, 4, 1}
    )
    public static final class ConfigKeys {
        @NonNull
        public static final String ORDER_BILL_ACCEPT_MODE = "ORDERBILLACCEPTMODE";
        @NonNull
        public static final String PURCH_PRICE_CONTROL = "PURCHPRICECONTROL";
        @NonNull
        public static final String BILL_USE_CONFIRM = "BILLUSECONFIRM";
        @NonNull
        public static final String ACCEPT_CONTROL = "ACCEPTCONTROL";
        @NonNull
        public static final String PURCH_ORDER_DEF_AMOUNT = "PURCHORDERDEFAMOUNT";
        @NonNull
        public static final String REDEPLOY_M_CONTROL = "REDEPLOYMCONTROL";
        @NonNull
        public static final String EDIT_REDEPLOY_PRICE = "EDITREPLOYPRICE";
        @NonNull
        public static final String REDEF_APP_CONTROL_MOD = "REDEFYAPPCONTROALMOD";
        @NonNull
        public static final String RED_INACTUAL_INCOME = "REDINACTUALINCOME";
        @NonNull
        public static final String BILL_USE_CONFIRM_2 = "BILLUSECONFIRM";
        @NonNull
        public static final String TEMP_STORAGE_OPEN_OTHER_BILL = "TEMPSTORAGEOPENOTHERBILL";
        @NonNull
        public static final String STORE_BILL_ALLOW_NEG_STOCK = "ISSTOREBILLALLOWNEGSTOCK";
        @NonNull
        public static final String ENABLE_CONTRACT = "ISENABLEDCONTRACT";
        @NonNull
        public static final String USE_REFUND_LOCATION = "ISUSEREFUNDLOCATION";
        @NonNull
        public static final String STORE_BILL_ALLOW_NEG_STOCK_2 = "ISSTOREBILLALLOWNEGSTOCK";
        @NonNull
        public static final String TEMP_STORAGE_OPEN_OTHER_BILL_2 = "TEMPSTORAGEOPENOTHERBILL";
        @NonNull
        public static final String MAX_BILL_AMOUNT = "MAXBILLAMOUNT";
        @NonNull
        public static final String MAX_BILL_MONEY = "MAXBILLMONEY";
        @NonNull
        public static final String DISPLAY_OWN_STOCK = "ISDISPLAYOWNSTOCK";
        @NonNull
        public static final String DISPLAY_OTHER_STOCK = "ISDISPLAYOTHERSTOCK";

        @NonNull
        public static final PdaConstants.ConfigKeys INSTANCE = new PdaConstants.ConfigKeys();

        private ConfigKeys() {
        }
    }

    @Metadata(
        bv = {1, 0, 3},
        d1 = {"\0\n\n\0\n\u0002\u0010\0\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0004"},
        d2 = {"rh/b$d", "", "<init>", "()V", "module_pda_release"},
        k = 1,
        mv = {1, 4, 1}
    )
    public static final class TypeCode {
        @NonNull
        public static final String ONE = "1";
        @NonNull
        public static final String TWO = "2";

        @NonNull
        public static final PdaConstants.TypeCode INSTANCE = new PdaConstants.TypeCode();

        private TypeCode() {
        }
    }

    @Metadata(
        bv = {1, 0, 3},
        d1 = {"\0\n\n\0\n\u0002\u0010\0\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0004"},
        d2 = {"rh/b$l", "", "<init>", "()V", "module_pda_release"},
        k = 1,
        mv = {1, 4, 1}
    )
    public static final class Flag {
        public static final int ZERO = 0;
        public static final int ONE = 1;
        public static final int TWO = 2;

        @NonNull
        public static final PdaConstants.Flag INSTANCE = new PdaConstants.Flag();

        private Flag() {
        }
    }

    @Metadata(
        bv = {1, 0, 3},
        d1 = {"\0\n\n\0\n\u0002\u0010\0\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0004"},
        d2 = {"rh/b$p", "", "<init>", "()V", "module_pda_release"},
        k = 1,
        mv = {1, 4, 1}
    )
    public static final class PageMode {
        public static final int FIRST = 1;
        public static final int SECOND = 1;

        @NonNull
        public static final PdaConstants.PageMode INSTANCE = new PdaConstants.PageMode();

        private PageMode() {
        }
    }

    @Metadata(
        bv = {1, 0, 3},
        d1 = {"\0\n\n\0\n\u0002\u0010\0\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0004"},
        d2 = {"rh/b$q", "", "<init>", "()V", "module_pda_release"},
        k = 1,
        mv = {1, 4, 1}
    )
    public static final class RequestCode {
        public static final int SEVEN = 7;

        @NonNull
        public static final PdaConstants.RequestCode INSTANCE = new PdaConstants.RequestCode();

        private RequestCode() {
        }
    }

    @Metadata(
        bv = {1, 0, 3},
        d1 = {"\0\n\n\0\n\u0002\u0010\0\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0004"},
        d2 = {"rh/b$h", "", "<init>", "()V", "module_pda_release"},
        k = 1,
        mv = {1, 4, 1}
    )
    public static final class Step {
        public static final int STEP_ONE = 1;
        public static final int STEP_TWO = 2;
        public static final int STEP_THREE = 3;

        @NonNull
        public static final PdaConstants.Step INSTANCE = new PdaConstants.Step();

        private Step() {
        }
    }

    @Metadata(
        bv = {1, 0, 3},
        d1 = {"\0\n\n\0\n\u0002\u0010\0\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0004"},
        d2 = {"rh/b$a", "", "<init>", "()V", "module_pda_release"},
        k = 1,
        mv = {1, 4, 1}
    )
    public static final class Direction {
        public static final int TWO = 2;
        public static final int ONE = 1;

        @NonNull
        public static final PdaConstants.Direction INSTANCE = new PdaConstants.Direction();

        private Direction() {
        }
    }

    @Metadata(
        bv = {1, 0, 3},
        d1 = {"\0\n\n\0\n\u0002\u0010\0\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0004"},
        d2 = {"rh/b$i", "", "<init>", "()V", "module_pda_release"},
        k = 1,
        mv = {1, 4, 1}
    )
    public static final class StatusFlag {
        @NonNull
        public static final String ZERO = "0";
        @NonNull
        public static final String ONE = "1";
        @NonNull
        public static final String TWO = "2";

        @NonNull
        public static final PdaConstants.StatusFlag INSTANCE = new PdaConstants.StatusFlag();

        private StatusFlag() {
        }
    }

    @Metadata(
        bv = {1, 0, 3},
        d1 = {"\0\n\n\0\n\u0002\u0010\0\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0004"},
        d2 = {"rh/b$j", "", "<init>", "()V", "module_pda_release"},
        k = 1,
        mv = {1, 4, 1}
    )
    public static final class StoreTypeText {
        @NonNull
        public static final String EMPTY = "";
        @NonNull
        public static final String STORE = "门店";
        @NonNull
        public static final String DELIVERY = "配送";

        @NonNull
        public static final PdaConstants.StoreTypeText INSTANCE = new PdaConstants.StoreTypeText();

        private StoreTypeText() {
        }
    }

    @Metadata(
        bv = {1, 0, 3},
        d1 = {"\0\n\n\0\n\u0002\u0010\0\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0004"},
        d2 = {"rh/b$b", "", "<init>", "()V", "module_pda_release"},
        k = 1,
        mv = {1, 4, 1}
    )
    public static final class Choice {
        public static final int MINUS_ONE = -1;
        public static final int ONE = 1;
        public static final int ONE_ALT = 1;
        public static final int MINUS_ONE_ALT = -1;

        @NonNull
        public static final PdaConstants.Choice INSTANCE = new PdaConstants.Choice();

        private Choice() {
        }
    }

    @Metadata(
        bv = {1, 0, 3},
        d1 = {"\0\n\n\0\n\u0002\u0010\0\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0004"},
        d2 = {"rh/b$k", "", "<init>", "()V", "module_pda_release"},
        k = 1,
        mv = {1, 4, 1}
    )
    public static final class Tab {
        public static final int ONE = 1;
        public static final int TWO = 2;
        public static final int THREE = 3;

        @NonNull
        public static final PdaConstants.Tab INSTANCE = new PdaConstants.Tab();

        private Tab() {
        }
    }

    @Metadata(
        bv = {1, 0, 3},
        d1 = {"\0\n\n\0\n\u0002\u0010\0\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0004"},
        d2 = {"rh/b$g", "", "<init>", "()V", "module_pda_release"},
        k = 1,
        mv = {1, 4, 1}
    )
    public static final class Action2 {
        public static final int THIRTEEN = 13;
        public static final int TWO = 2;
        public static final int THREE = 3;
        public static final int MINUS_ONE = -1;
        public static final int MINUS_TWO = -2;

        @NonNull
        public static final PdaConstants.Action2 INSTANCE = new PdaConstants.Action2();

        private Action2() {
        }
    }

    @Metadata(
        bv = {1, 0, 3},
        d1 = {"\0\n\n\0\n\u0002\u0010\0\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0002\u0010\u0003\u00a8\u0006\u0004"},
        d2 = {"rh/b$c", "", "<init>", "()V", "module_pda_release"},
        k = 1,
        mv = {1, 4, 1}
    )
    public static final class Level {
        public static final int ZERO = 0;
        public static final int ONE = 1;
        public static final int TWO = 2;

        @NonNull
        public static final PdaConstants.Level INSTANCE = new PdaConstants.Level();

        private Level() {
        }
    }
}
