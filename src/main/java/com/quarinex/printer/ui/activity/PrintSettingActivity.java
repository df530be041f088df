/*
 * Lets the user turn printing on or off for one calling source and reach the Bluetooth printer
 * list. initData takes the source from the "source" extra, and bindData reads the saved switch for
 * that source. Each tap on on or off writes the preference at once, so save only closes the page.
 * The row opens the "printersetting" route, which BluetoothBondListActivity is registered under.
 */
package com.quarinex.printer.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.quarinex.basic.base.jetpack.JPBaseActivity;
import com.quarinex.basic.base.jetpack.JPBaseViewModel;
import com.quarinex.basic.utils.preferences.PreferencesUtils;
import com.quarinex.printer.R;
import com.quarinex.printer.databinding.PrintSettingLayoutBinding;
import com.quarinex.printer.ui.mvvm.viewmodel.PrintSettingViewModel;
import com.quarinex.router.Router;

import app.listdata.DataBindingConfig;
import bindingids.PrinterBindings;
import androidx.annotation.Nullable;
import router.Route;

@Route(path = "app_print_setting")
public class PrintSettingActivity extends JPBaseActivity<PrintSettingLayoutBinding> implements View.OnClickListener {

    private PrintSettingViewModel viewModel;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Depends on createViewModel having already set viewModel; otherwise null is bound as the
        // view model.
        return new DataBindingConfig(getLayoutId())
                .addBindingParam(PrinterBindings.VIEW_MODEL, viewModel);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        PrintSettingLayoutBinding binding = getBinding();
        binding.printOn.setOnClickListener(this);
        binding.printOff.setOnClickListener(this);
        binding.rlLy.setOnClickListener(this);
        binding.save.setOnClickListener(this);
    }

    @Override
    public JPBaseViewModel createViewModel() {
        viewModel = obtainViewModel(PrintSettingViewModel.class);
        return viewModel;
    }

    @Override
    public void initData(@Nullable Bundle bundle, @Nullable Bundle savedInstanceState) {
        super.initData(bundle, savedInstanceState);
        // A missing bundle or extra leaves source null, which the key-building code below treats
        // as an empty prefix.
        viewModel.source = bundle != null ? bundle.getString("source") : null;
    }

    @Override
    public void bindData(@Nullable Bundle bundle) {
        super.bindData(bundle);
        viewModel.title.set("设置");
        // The key is the source plus "_print_switch": source "order" gives "order_print_switch",
        // and a null source gives "_print_switch". The value 0, also the default, means printing
        // is on.
        updateCheckIcons(PreferencesUtils.getInt((viewModel.source != null ? viewModel.source : "") + "_print_switch", 0));
    }

    @Override
    public int getLayoutId() {
        return R.layout.print_setting_layout;
    }


    @Override
    public void onClick(View v) {
        String source = viewModel.source != null ? viewModel.source : "";
        int id = v.getId();
        if (id == R.id.print_on) {
            PreferencesUtils.putInt(source + "_print_switch", 0);
            updateCheckIcons(0);
        } else if (id == R.id.print_off) {
            PreferencesUtils.putInt(source + "_print_switch", 1);
            updateCheckIcons(1);
        } else if (id == R.id.save) {
            finishPage();
        } else if (id == R.id.rl_ly) {
            // Opens the Bluetooth device list, using this activity as the context.
            Router.getInstance().build("printersetting").navigation(activity);
        }
    }

    /**
     * The value 0 ticks the on option; any other value ticks off.
     */
    private void updateCheckIcons(int value) {
        PrintSettingLayoutBinding binding = getBinding();
        if (value == 0) {
            binding.printOn.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.app_common_check_on_icon, 0, 0, 0);
            binding.printOff.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.app_common_check_off_icon, 0, 0, 0);
        } else {
            binding.printOn.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.app_common_check_off_icon, 0, 0, 0);
            binding.printOff.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.app_common_check_on_icon, 0, 0, 0);
        }
    }

}
