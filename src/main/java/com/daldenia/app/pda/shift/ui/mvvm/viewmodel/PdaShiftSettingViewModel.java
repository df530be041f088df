package com.daldenia.app.pda.shift.ui.mvvm.viewmodel;

import androidx.databinding.ObservableField;

import com.quarinex.basic.base.jetpack.JPBaseViewModel;
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Settings of the location move: whether a move is saved without binding the goods to the
 * store-compare table (kept in prefs pda_sp, key_is_un_bind_store_compare_table).
 */
public class PdaShiftSettingViewModel extends JPBaseViewModel {

    private final ObservableField<Boolean> isUnBindCompareTable = new ObservableField<>(true);

    public final ObservableField<Boolean> getIsUnBindCompareTable() {
        return isUnBindCompareTable;
    }

    @Override
    public List<JetpackBaseViewModel> getRequests() {
        return CollectionsKt.emptyList();
    }
}
