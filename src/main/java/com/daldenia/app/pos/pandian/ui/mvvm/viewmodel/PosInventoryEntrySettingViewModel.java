package com.daldenia.app.pos.pandian.ui.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.quarinex.basic.base.jetpack.JPBaseViewModel;
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * State of the count-entry settings screen: whether the location of a scanned product is filled
 * in automatically. The layout reads the same value as "enable".
 */
public class PosInventoryEntrySettingViewModel extends JPBaseViewModel {

    public final MutableLiveData<Boolean> isAutoFillLocation = new MutableLiveData<>();

    /** The layout's name for isAutoFillLocation. */
    public MutableLiveData<Boolean> getEnable() {
        return isAutoFillLocation;
    }

    @Override
    public List<JetpackBaseViewModel> getRequests() {
        // Settings are local preferences; nothing is requested.
        return new ArrayList<>();
    }
}
