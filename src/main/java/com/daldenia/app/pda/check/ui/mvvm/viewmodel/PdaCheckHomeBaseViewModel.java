package com.daldenia.app.pda.check.ui.mvvm.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.quarinex.basic.base.jetpack.JPBaseViewModel;
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel;
import com.quarinex.component.view.titlebar.ActionList;
import com.daldenia.app.pda.model.PdaBill;
import com.daldenia.app.pda.model.PdaSearchCondition;

import java.util.Collections;
import java.util.List;

/**
 * 验收 / 退货 home: the title bar (title and actions), the search condition the state tabs share,
 * and the bill a tab hands up when one of its rows is tapped; the home opens that bill.
 */
public class PdaCheckHomeBaseViewModel extends JPBaseViewModel {

    private final ObservableField<String> title = new ObservableField<>();

    private final ObservableField<ActionList> actions = new ObservableField<>();

    private final MutableLiveData<PdaSearchCondition> condition = new MutableLiveData<>();

    private final MutableLiveData<PdaBill> selectedPdaBill = new MutableLiveData<>();

    public final ObservableField<String> getTitle() {
        return title;
    }

    public final ObservableField<ActionList> getActions() {
        return actions;
    }

    public final MutableLiveData<PdaSearchCondition> getCondition() {
        return condition;
    }

    public final MutableLiveData<PdaBill> getSelectedPdaBill() {
        return selectedPdaBill;
    }

    @Override
    public List<JetpackBaseViewModel> getRequests() {
        return Collections.emptyList();
    }
}
