/*
 * Shows a refreshable list of one shop's coupons and lets the user pick coupons to send, either
 * several at once or a single coupon that is returned immediately. Intent extras set the shop, the
 * selection mode, whether the create-coupon action and bottom bar appear, and whether each row
 * shows a quantity editor. The presenter is given the shop id and keyword, and it reloads the list
 * on search, on a shop change or on a page-refresh event. The adapter draws each row and writes
 * the selection flag and send amount back into that row's CouponDetailsInfo. Multi-select results
 * go out as a CouponList on the event bus when commit is pressed; a single-select result goes to
 * the ResultReceiver passed under FINISHER_KEY, which also gets RESULT_CANCELED on back.
 */
package com.quarinex.decoration.marketing.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarinex.adapter.adapters.AbsAdapter;
import com.quarinex.common.base.refresh.BaseRecyclerRefreshActivity;
import com.quarinex.common.function.event.LSPageRefreshEvent;
import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.eventbus.EventBusHelper;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TitleBarAction;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.decoration.marketing.model.CouponDetailsInfo;
import com.quarinex.decoration.marketing.presenter.SelectCouponContract;
import com.quarinex.decoration.marketing.presenter.SelectCouponPresenter;
import com.quarinex.router.Router;
import com.daldenia.component.coupon.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.math.BigDecimal;
import java.util.ArrayList;

import app.coupon2.CouponList;
import app.ui.DisplayUtils;
import events.ShopEvent;
import app.filter.IntRangeInputFilter;
import app.log.Logger;
import router.Route;

@Route(path = "markettoolcouponlist")
public class SelectCouponActivity extends BaseRecyclerRefreshActivity<SelectCouponContract.View, SelectCouponPresenter, CouponDetailsInfo> implements SelectCouponContract.View {

    @BindView(R.id.tbl_title)
    public TitleBarLayout titleBarLayout;

    @BindView(R.id.bottom)
    public View bottom;

    @BindView(R.id.commit)
    public RelativeLayout commit;

    @BindView(R.id.layout1)
    public LinearLayout shopLayout;

    @BindView(R.id.shop)
    public TextView shop;

    @BindView(R.id.total)
    public TextView total;

    @BindView(R.id.et_keyword)
    public EditText et_keyword;

    @BindView(R.id.tv_search)
    public TextView tv_search;

    @BindView(R.id.srl_layout)
    public SmartRefreshLayout smartRefreshLayout;

    private String shopName;
    private String shopId;

    /**
     * Coupons ticked in multi-select mode, kept only by updateSelectedCoupons and posted as-is on
     * commit, so a list refresh leaves it unchanged.
     */
    private ArrayList<CouponDetailsInfo> selectedCoupons = new ArrayList<>();

    /**
     * When true, a tap toggles the row in and out of selectedCoupons; when false, a tap returns
     * that coupon at once through sendResultAndFinish.
     */
    private boolean selectMulti = true;

    /**
     * Controls both the create-coupon title action and the visibility of the bottom bar.
     */
    private boolean showCreateCouponAction = true;

    /**
     * Read from a string extra, so only text that Boolean.parseBoolean reads as true (in any case)
     * shows the per-row amount editor; a missing extra gives false.
     */
    private boolean showInputAmount = false;

    /**
     * Bundle key under which sendResultAndFinish puts the single picked coupon.
     */
    public final static String ITEM_KEY = "key_item";

    /**
     * Intent extra key expected to hold a ResultReceiver for single-select results and
     * cancellation.
     */
    public final static String FINISHER_KEY = "key_finisher";

    public final static String INPUT_AMOUNT_KEY = "key_input_amount";

    /**
     * Set only when the FINISHER_KEY extra is a ResultReceiver; while it is null, single-select
     * picks and back presses report nothing.
     */
    private ResultReceiver resultReceiver;

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new CouponAdapter(activity);
    }

    @Override
    public SelectCouponPresenter createPresenter() {
        return new SelectCouponPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.coupon_activity_select_coupon;
    }

    @Override
    public void onBackPressed() {
        // The cancel result is sent before the activity finishes, so the caller always hears back
        // when the user leaves with back.
        if (resultReceiver != null) {
            resultReceiver.send(Activity.RESULT_CANCELED, null);
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.register(activity);
        StatusBarHelper.setupStatusBar(this, titleBarLayout, R.drawable.titlebar_gradient_bg, 255, true);
        TitleBarUtils.setupTitleBarBackPress(titleBarLayout, this, "选择发放的优惠券", null, true);
        // Missing or empty shop extras become empty strings, so the label and presenter never
        // receive null here.
        shopName = getIntent().getStringExtra("shopname");
        if (TextUtils.isEmpty(shopName)) {
            shopName = "";
        }
        shopId = getIntent().getStringExtra("shopid");
        if (TextUtils.isEmpty(shopId)) {
            shopId = "";
        }
        selectMulti = getIntent().getBooleanExtra("selectMulti", true);
        showCreateCouponAction = getIntent().getBooleanExtra("showCreateCouponAction", true);
        showInputAmount = Boolean.parseBoolean(getIntent().getStringExtra("showInputAmount"));
        // This starting shop id is replaced later if a ShopEvent arrives.
        presenter.setShopid(shopId);
        shop.setText(shopName);
        if (showCreateCouponAction) {
            titleBarLayout.addAction(new TitleBarAction("新建优惠券 ") {
                @Override
                public void onClick(View v) {
                    Router.getInstance().build("createcoupon").navigation(activity);
                }

                @Override
                public ViewGroup.LayoutParams getLayoutParams() {
                    // Gives the text action a fixed width of 75dp and the full title bar height.
                    return new ViewGroup.LayoutParams(DisplayUtils.dpToPx(75.0f), ViewGroup.LayoutParams.MATCH_PARENT);
                }
            });
        }
        if (showCreateCouponAction) {
            bottom.setVisibility(View.VISIBLE);
        } else {
            bottom.setVisibility(View.GONE);
        }
        // Navigation goes through onBackPressed so the receiver also gets the cancel result.
        titleBarLayout.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        et_keyword.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Clearing the box reruns the search with an empty keyword; typing on its own
                // never triggers a search.
                if (TextUtils.isEmpty(s)) {
                    search();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        et_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the IME send action or an Enter key; event is null for pure IME actions,
                // hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    search();
                    return true;
                }
                return false;
            }
        });
        final Parcelable finisher = getIntent().getParcelableExtra(FINISHER_KEY);
        // instanceof already rejects null, so any other Parcelable type leaves resultReceiver
        // null.
        if (finisher != null && finisher instanceof ResultReceiver) {
            resultReceiver = (ResultReceiver) finisher;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so a destroyed activity gets no more bus
        // events.
        EventBusHelper.unregister(activity);
    }

    /**
     * Handles the shop picked through selectShop: the label shows the name, the presenter gets the
     * code, and the list reloads.
     */
    public void onEventMainThread(ShopEvent event) {
        if (event == null) {
            return;
        }
        shop.setText(event.getName());
        presenter.setShopid(event.getCode());
        presenter.onRefresh();
    }

    @OnClick(R.id.tv_search)
    public void search() {
        // The keyword is passed exactly as typed, without trimming.
        String keyword = et_keyword.getText().toString();
        presenter.setKeyword(keyword);
        presenter.onRefresh();
    }

    @OnClick(R.id.layout1)
    public void selectShop() {
        // Opens the store picker with changeLoc set to "0"; the choice comes back as a ShopEvent.
        Router.getInstance().build("biselectstore").withString("changeLoc", "0").navigation(activity);
    }

    @OnClick(R.id.commit)
    public void setCouponList() {
        // Posts the current selection even when it is empty, then closes the page through
        // finishPage.
        CouponList couponList = new CouponList();
        couponList.setList(selectedCoupons);
        EventBusHelper.post(couponList);
        finishPage();
    }

    /**
     * Binds the presenter's coupon list to rows, keeping each row's selection state and send
     * amount on its CouponDetailsInfo so they survive rebinding.
     */
    public class CouponAdapter extends AbsAdapter<CouponDetailsInfo> {

        private Context context;

        public CouponAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CouponViewHolder(LayoutInflater.from(context).inflate(R.layout.coupon_choice_coupon_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
            final CouponViewHolder couponHolder = (CouponViewHolder) holder;
            final CouponDetailsInfo coupon = getItem(position);

            couponHolder.nameView.setText(coupon.getC_name());
            // Maps c_iscash values 0, 1 and 2 to three type labels; any other value leaves the
            // text the view already had.
            if (coupon.getC_iscash() == 0) {
                couponHolder.typeView.setText("满减券");
            } else if (coupon.getC_iscash() == 1) {
                couponHolder.typeView.setText("现金券");
            } else if (coupon.getC_iscash() == 2) {
                couponHolder.typeView.setText("折扣券");
            }
            // Remaining stock is the issue total minus the count already issued, both parsed from
            // strings: "100" and "30" show 70. A null or non-numeric value throws
            // NumberFormatException during binding.
            couponHolder.numberView.setText(Integer.parseInt(coupon.getC_issuenum()) - Integer.parseInt(coupon.getC_issuednum()) + "");
            couponHolder.timeView.setText(coupon.getC_time());

            if (coupon.isSelect()) {
                couponHolder.selectImage.setImageResource(R.drawable.coupon_choice_icon);
            } else {
                couponHolder.selectImage.setImageResource(R.drawable.coupon_unchoice_icon);
            }
            couponHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Multi mode flips the flag, redraws only this row and mirrors the change into
                    // selectedCoupons; single mode ends the page with this coupon.
                    if (selectMulti) {
                        coupon.setSelect(!coupon.isSelect());
                        notifyItemChanged(position);
                        updateSelectedCoupons(coupon);
                    } else {
                        sendResultAndFinish(coupon);
                    }
                }
            });

            if (showInputAmount) {
                couponHolder.bottomLayout.setVisibility(View.VISIBLE);
            } else {
                couponHolder.bottomLayout.setVisibility(View.GONE);
            }

            couponHolder.numberEdit.setText(coupon.getSend_amount() + "");
            // Subtract is enabled only above 1, the smallest amount allowed.
            couponHolder.subButton.setEnabled(coupon.getSend_amount() > 1);
            // A positive c_maxLimit caps input through IntRangeInputFilter and disables add once
            // the amount reaches the cap; zero or less means no cap, with a filter range up to
            // Integer.MAX_VALUE.
            if (coupon.getC_maxLimit() > 0) {
                couponHolder.timeTipsView.setText(String.format("（每个会员最多发%s张）", coupon.getC_maxLimit()));
                couponHolder.numberEdit.setFilters(new InputFilter[]{new IntRangeInputFilter(1, coupon.getC_maxLimit())}); // 初始化
                couponHolder.addButton.setEnabled(coupon.getSend_amount() >= coupon.getC_maxLimit() ? false : true);
            } else {
                couponHolder.timeTipsView.setText("");
                couponHolder.numberEdit.setFilters(new InputFilter[]{new IntRangeInputFilter(1, Integer.MAX_VALUE)});
                couponHolder.addButton.setEnabled(true);
            }
            couponHolder.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String amountStr = couponHolder.numberEdit.getText().toString();
                    try {
                        // An empty field counts as 0, so add yields 1.
                        BigDecimal amount = BigDecimal.ZERO;
                        if (!TextUtils.isEmpty(amountStr)) {
                            amount = new BigDecimal(amountStr);
                        }
                        amount = amount.add(BigDecimal.ONE);
                        // setText re-enters the row's TextWatcher, which can rewrite the field
                        // before setSend_amount runs below.
                        couponHolder.numberEdit.setText("" + amount.toString());
                        couponHolder.numberEdit.setSelection(couponHolder.numberEdit.getText().length());
                        coupon.setSend_amount(amount.intValue());
                    } catch (Exception e) {
                        showToast("输入无效");
                    }
                }
            });
            couponHolder.subButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String amountStr = couponHolder.numberEdit.getText().toString();
                    try {
                        BigDecimal amount = BigDecimal.ZERO;
                        if (!TextUtils.isEmpty(amountStr)) {
                            amount = new BigDecimal(amountStr);
                        }
                        // An empty field counts as 0 here, so subtract yields -1; setText then
                        // passes the value through the watcher, which rewrites anything at or
                        // below 1 to 1.
                        amount = amount.subtract(BigDecimal.ONE);

                        couponHolder.numberEdit.setText(amount.toString());
                        couponHolder.numberEdit.setSelection(couponHolder.numberEdit.getText().length());
                        coupon.setSend_amount(amount.intValue());
                    } catch (Exception e) {
                        showToast("输入无效");
                    }
                }
            });
            // The tag ties the field to this coupon's c_bid, so the watcher only acts while the
            // field still belongs to the coupon it was created for.
            couponHolder.numberEdit.setTag(coupon.getC_bid());
            // The previous watcher is removed before a new one is added, which keeps one watcher
            // per field across rebinds.
            if (couponHolder.textWatcher != null) {
                couponHolder.numberEdit.removeTextChangedListener(couponHolder.textWatcher);
            }
            couponHolder.textWatcher = new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    if (couponHolder.numberEdit.getTag() != null && TextUtils.equals((String) couponHolder.numberEdit.getTag(), coupon.getC_bid())) {
                        // A cleared field stores 1 without rewriting the text, so the user can
                        // keep typing.
                        if (TextUtils.isEmpty(s)) {
                            coupon.setSend_amount(1);
                            couponHolder.subButton.setEnabled(false);
                            couponHolder.addButton.setEnabled(true);
                        } else {
                            // The watcher detaches while it rewrites the text, otherwise each
                            // setText below would re-enter afterTextChanged; it reattaches at the
                            // end even after a parse failure.
                            couponHolder.numberEdit.removeTextChangedListener(this);
                            BigDecimal amount;
                            try {
                                if (TextUtils.isEmpty(s)) {
                                    amount = BigDecimal.ONE;
                                    couponHolder.numberEdit.setText(amount.toString());
                                    couponHolder.numberEdit.setSelection(couponHolder.numberEdit.getText().length());
                                } else {
                                    amount = new BigDecimal(s.toString());
                                }
                                // Values of 1 or less become 1 and disable subtract: an input of 0
                                // is shown and stored as 1.
                                if (BigDecimal.ONE.compareTo(amount) >= 0) {
                                    amount = BigDecimal.ONE;
                                    couponHolder.subButton.setEnabled(false);
                                    couponHolder.numberEdit.setText(amount.toString());
                                    couponHolder.numberEdit.setSelection(couponHolder.numberEdit.getText().length());
                                } else {
                                    couponHolder.subButton.setEnabled(true);
                                }
                                BigDecimal limit = new BigDecimal(coupon.getC_maxLimit());
                                // With a positive limit, amounts at or above it become the limit
                                // and disable add: with limit 5, an input of 8 becomes 5, and an
                                // input of 5 also disables add. A limit of 0 skips this step.
                                if (limit.compareTo(BigDecimal.ZERO) > 0 && limit.compareTo(amount) <= 0) {
                                    amount = limit;
                                    couponHolder.addButton.setEnabled(false);
                                    couponHolder.numberEdit.setText(amount.toString());
                                    couponHolder.numberEdit.setSelection(couponHolder.numberEdit.getText().length());
                                } else {
                                    couponHolder.addButton.setEnabled(true);
                                }

                                // intValue drops any fraction, so text such as "2.7" stores 2.
                                coupon.setSend_amount(amount.intValue());
                            } catch (Exception e) {
                                // Text that BigDecimal cannot parse is only logged; the field
                                // keeps its text and the stored amount stays as it was.
                                Logger.debug("afterTextChanged", e);
                            }
                            couponHolder.numberEdit.addTextChangedListener(this);
                        }
                    }
                }
            };
            couponHolder.numberEdit.addTextChangedListener(couponHolder.textWatcher);
        }

        @Override
        public int getItemViewType(int position) {
            // Each position gets its own view type, so RecyclerView reuses a holder only for the
            // same position.
            return position;
        }
    }

    /**
     * Caches one row's views once at creation; textWatcher keeps the watcher currently attached to
     * numberEdit so the next bind can remove it.
     */
    public class CouponViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemLayout;
        public TextView nameView;
        public TextView typeView;
        public ImageView selectImage;
        public TextView numberView;
        public TextView timeView;
        public TextView timeTipsView;

        public View bottomLayout;
        public ImageView addButton;
        public ImageView subButton;
        public EditText numberEdit;
        public TextWatcher textWatcher;

        public CouponViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item);
            nameView = itemView.findViewById(R.id.name);
            typeView = itemView.findViewById(R.id.type);
            selectImage = itemView.findViewById(R.id.select);
            numberView = itemView.findViewById(R.id.number);
            timeView = itemView.findViewById(R.id.time);
            timeTipsView = itemView.findViewById(R.id.timeCountTips);
            addButton = itemView.findViewById(R.id.btn_add);
            subButton = itemView.findViewById(R.id.btn_sub);
            numberEdit = itemView.findViewById(R.id.et_num);
            bottomLayout = itemView.findViewById(R.id.layout3);
        }
    }

    /**
     * contains, indexOf and remove rely on CouponDetailsInfo equality. A selected coupon that is
     * already present is replaced in place instead of being added twice, and the count label is
     * refreshed on every call.
     */
    private void updateSelectedCoupons(CouponDetailsInfo coupon) {
        if (coupon.isSelect()) {
            if (selectedCoupons.contains(coupon)) {
                int index = selectedCoupons.indexOf(coupon);
                selectedCoupons.set(index, coupon);
            } else {
                selectedCoupons.add(coupon);
            }
        } else {
            selectedCoupons.remove(coupon);
        }
        total.setText("(已选" + selectedCoupons.size() + "个)");
    }

    /**
     * Sends result code 1 with the coupon under ITEM_KEY, then finishes; with no receiver it only
     * finishes.
     */
    private void sendResultAndFinish(CouponDetailsInfo item) {
        if (item == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable(ITEM_KEY, item);
        if (resultReceiver != null) {
            resultReceiver.send(1, bundle);
        }
        finish();
    }

    /**
     * Any LSPageRefreshEvent on the bus reloads the list through the presenter.
     */
    public void onEventMainThread(LSPageRefreshEvent event) {
        presenter.onRefresh();
    }
}
