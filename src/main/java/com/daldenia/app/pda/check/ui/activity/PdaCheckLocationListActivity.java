/*
 * Lets a line editor pick a storage location for one goods. start packs the bill direction,
 * department code and product into an explicit intent. bindData copies the direction, the
 * department and the product's goods code into the view model and then asks its request to load
 * the locations, which fill a single-page list. A tap returns the location under KEY_LOCATION, and
 * callers read it back with getLocationInfo.
 */
package com.daldenia.app.pda.check.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quarinex.basic.base.jetpack.JPBaseActivity;
import com.quarinex.basic.base.jetpack.JPBaseViewModel;
import com.daldenia.app.pda.R;
import com.daldenia.app.pda.adapter.PdaPickAdapter;
import com.daldenia.app.pda.check.ui.mvvm.viewmodel.PdaCheckLocationListViewModel;
import com.daldenia.app.pda.databinding.PdaCheckLocationListLayoutBinding;
import com.daldenia.app.pda.model.PdaLocationInfo;
import com.daldenia.app.pda.model.PdaProduct;

import app.listdata.DataBindingConfig;
import app.pda.PdaConstants;
import build.BR;
import router.Route;

/**
 * Picks the location (储位) of a product on a receiving / return bill: the locations of the
 * department for that goods and bill direction. A tap returns the location; read it with
 * getLocationInfo.
 */
@Route(path = "padchecklocationlist")
public class PdaCheckLocationListActivity extends JPBaseActivity<PdaCheckLocationListLayoutBinding> {

    public static final String KEY_LOCATION = "key_location";
    public static final String KEY_BILL_DIRECTION = "key_bill_direction";
    public static final String KEY_DEPT_CODE = "key_dept_code";
    /**
     * The product travels under the shared PdaConstants key, while the other keys are local
     * strings.
     */
    public static final String KEY_PRODUCT = PdaConstants.IntentKeys.PRODUCT;

    private PdaCheckLocationListViewModel mPageViewModel;

    /** Opens the picker for the goods of product in deptCode; the result comes to requestCode. */
    public static void start(Activity activity, int requestCode, int billDirection,
            @Nullable String deptCode, @Nullable PdaProduct product) {
        // An explicit intent is used here, so start reaches this screen without going through the
        // router.
        Intent intent = new Intent(activity, PdaCheckLocationListActivity.class);
        intent.putExtra(KEY_BILL_DIRECTION, billDirection);
        intent.putExtra(KEY_DEPT_CODE, deptCode);
        intent.putExtra(KEY_PRODUCT, product);
        // The result arrives in the caller's onActivityResult under requestCode;
        // PdaCheckRefundProductEditActivity uses 20002.
        activity.startActivityForResult(intent, requestCode);
    }

    /** The location picked, or null when the result carries none. */
    @Nullable
    public static PdaLocationInfo getLocationInfo(@Nullable Intent data) {
        // getParcelableExtra gives null when the key is missing, so a result without a location
        // also yields null.
        return data == null ? null : data.getParcelableExtra(KEY_LOCATION);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pda_check_location_list_layout;
    }

    @Override
    public JPBaseViewModel initViewModel() {
        mPageViewModel = getActivityViewModel(PdaCheckLocationListViewModel.class);
        return mPageViewModel;
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(getLayoutId()).addBindingParam(BR.vm, mPageViewModel);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        getBinding().recyclerView.setBBSAdapter(new PdaPickAdapter<PdaLocationInfo>(
                this, R.layout.pda_check_location_list_item_layout, this::returnLocation))
                .setBBSLayoutManager(new LinearLayoutManager(this))
                .setRefreshEnabled(false)
                .setLoadMoreEnabled(false)
                .build();
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        Intent intent = getIntent();
        // With no intent the view model keeps its earlier values and the load still runs.
        if (intent != null) {
            // The direction falls back to 1 when absent; the return line editor passes -1.
            mPageViewModel.getBillDirection().set(intent.getIntExtra(KEY_BILL_DIRECTION, 1));
            mPageViewModel.getDeptCode().set(intent.getStringExtra(KEY_DEPT_CODE));
            PdaProduct product = intent.getParcelableExtra(KEY_PRODUCT);
            // Only the goods code is kept from the product; with no product it is set to null.
            mPageViewModel.getGoodsCode().set(product == null ? null : product.getGoodsCode());
        }
        // loadLocations is passed nothing, so the direction, department and goods code are put
        // into the view model first.
        mPageViewModel.getRequest().loadLocations();
    }

    private void returnLocation(PdaLocationInfo location) {
        // Only this path sets RESULT_OK; backing out leaves the result cancelled, which the
        // caller's onActivityResult skips.
        setResult(Activity.RESULT_OK, new Intent().putExtra(KEY_LOCATION, location));
        finish();
    }
}
