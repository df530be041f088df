/*
 * Holds the print-setting screen's source tag and observable title. getRequests supplies an empty
 * list, so this view model issues no requests.
 */
package com.quarinex.printer.ui.mvvm.viewmodel;

import androidx.databinding.ObservableField;

import com.quarinex.basic.base.jetpack.JPBaseViewModel;
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;

public class PrintSettingViewModel extends JPBaseViewModel {
    /**
     * Set by PrintSettingActivity from its launch bundle; may be null.
     */
    public String source;

    public final ObservableField<String> title = new ObservableField<>();

    @Nullable
    @Override
    public List<JetpackBaseViewModel> getRequests() {
        List<JetpackBaseViewModel> requests = new ArrayList<>(1);
        return requests;
    }

}
