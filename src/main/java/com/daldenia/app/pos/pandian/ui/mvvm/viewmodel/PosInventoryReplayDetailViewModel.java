/*
 * State for the recount detail screen. It holds name and status fields, LiveData for the save
 * result, the list resource and the selected detail item, and the request manager that cancels or
 * confirms the recount. The detail item uses the list-item type from the history response, so it
 * holds the same entries that history queries return.
 */
package com.daldenia.app.pos.pandian.ui.mvvm.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.quarinex.basic.base.jetpack.JPBaseViewModel;
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel;
import com.daldenia.app.pos.pandian.model.PosInventoryHistoryResponse;
import com.daldenia.app.pos.pandian.ui.mvvm.request.PosInventoryReplayDetailRequestManager;

import app.listdata.ListDataModel;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class PosInventoryReplayDetailViewModel extends JPBaseViewModel {

    /**
     * 定义我们所需要的控件(变量对应的被监听的变量)
     */
    //复盘名称
    public final ObservableField<String> replayName = new ObservableField<>();

    public final ObservableField<Integer> replayStatus = new ObservableField<>();

    public final MutableLiveData<Boolean> saveSuccess = new MutableLiveData<>();

    public final MutableLiveData<ListDataModel> resource = new MutableLiveData<>();

    public final MutableLiveData<PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean> detailItem = new MutableLiveData<>();

    /**
     * Created with this during field initialization, after every field above already exists; the
     * manager only stores the reference.
     */
    public final PosInventoryReplayDetailRequestManager request = new PosInventoryReplayDetailRequestManager(this);

    public PosInventoryReplayDetailViewModel() {
        // Seeds resource with a model holding a null list and the false flag, so observers get a
        // value before any data loads.
        resource.setValue(new ListDataModel(null, false));
    }

    @Nullable
    @Override
    public List<JetpackBaseViewModel> getRequests() {
        // Returns a new single-element list containing only the recount request manager on each
        // call.
        List<JetpackBaseViewModel> requests = new ArrayList<>(1);
        requests.add(request);
        return requests;
    }
}
