package com.daldenia.app.pda.check.ui.mvvm.viewmodel;

import androidx.databinding.ObservableField;

import com.quarinex.basic.base.jetpack.JPBaseViewModel;
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Settings of the receiving / return screens: ask for confirmation before a scanned goods is
 * added, and start a new line's quantity at 0 instead of 1. The screen keeps them in prefs pda_sp.
 */
public class PdaCheckSettingViewModel extends JPBaseViewModel {

    private final ObservableField<Boolean> isShowProductConfirmDialog = new ObservableField<>(false);

    private final ObservableField<Boolean> isDefaultProductCountZero = new ObservableField<>(false);

    public final ObservableField<Boolean> isShowProductConfirmDialog() {
        return isShowProductConfirmDialog;
    }

    public final ObservableField<Boolean> isDefaultProductCountZero() {
        return isDefaultProductCountZero;
    }

    @Override
    public List<JetpackBaseViewModel> getRequests() {
        return CollectionsKt.emptyList();
    }
}
