package com.daldenia.app.pda.allocate.ui.mvvm.viewmodel;

import androidx.databinding.ObservableField;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarinex.basic.base.jetpack.JPBaseViewModel;
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel;

import java.util.List;

import kotlin.Metadata;

/**
 * 调拨模块设置ViewModel
 */
@Metadata(bv = {1, 0, 3}, d1 = {"\0\u001e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\u0002\b\n\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b\u000e\u0010\u000fJ\u0010\u0010\u0004\u001a\n\u0012\u0004\u0012\u00020\u0003\u0018\u00010\u0002H\u0016R\u001f\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\u00060\u00058\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u0007\u0010\b\u001a\u0004\b\t\u0010\nR\u001f\u0010\r\u001a\b\u0012\u0004\u0012\u00020\u00060\u00058\u0006@\u0006\u00a2\u0006\f\n\u0004\b\f\u0010\b\u001a\u0004\b\u0007\u0010\n\u00a8\u0006\u0010"}, d2 = {"Lcom/daldenia/app/pda/allocate/ui/mvvm/viewmodel/PdaAllocateSettingViewModel;", "Lcom/quarinex/basic/base/jetpack/JPBaseViewModel;", "", "Lcom/quarinex/basic/base/jetpack/a;", "getRequests", "Landroidx/databinding/ObservableField;", "", "b", "Landroidx/databinding/ObservableField;", "a", "()Landroidx/databinding/ObservableField;", "isDefaultOriginalOrderAmount", "c", "isShowCountConfirmWindow", "<init>", "()V", "module_pda_release"}, k = 1, mv = {1, 4, 1})
public final class PdaAllocateSettingViewModel extends JPBaseViewModel {

    /**
     * 是否默认原单数量
     */
    @NonNull
    private final ObservableField<Boolean> isDefaultOriginalOrderAmount = new ObservableField<>();

    /**
     * 是否显示数量确认弹窗
     */
    @NonNull
    private final ObservableField<Boolean> isShowCountConfirmWindow = new ObservableField<>();

    public PdaAllocateSettingViewModel() {
        this.isDefaultOriginalOrderAmount.set(false);
        this.isShowCountConfirmWindow.set(true);
    }

    @NonNull
    public final ObservableField<Boolean> getIsDefaultOriginalOrderAmount() {
        return this.isDefaultOriginalOrderAmount;
    }

    @NonNull
    public final ObservableField<Boolean> getIsShowCountConfirmWindow() {
        return this.isShowCountConfirmWindow;
    }

    @Override
    @Nullable
    public List<JetpackBaseViewModel> getRequests() {
        return null;
    }
}
