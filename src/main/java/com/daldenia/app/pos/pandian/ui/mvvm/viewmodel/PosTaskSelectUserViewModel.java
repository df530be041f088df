/*
 * State for picking a user to assign a task: the search keyword, the chosen name, loading and the
 * candidate list. PosTaskUserRequestManager writes fetched users into userList.
 */
package com.daldenia.app.pos.pandian.ui.mvvm.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.quarinex.basic.base.jetpack.JPBaseViewModel;
import com.quarinex.basic.base.jetpack.JetpackBaseViewModel;
import com.daldenia.app.pos.pandian.ui.mvvm.request.PosTaskUserRequestManager;

import app.listdata.ListDataModel;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class PosTaskSelectUserViewModel extends JPBaseViewModel {

    /**
     * 定义我们所需要的控件(变量对应的被监听的变量)
     */
    //输入框内容
    public final ObservableField<String> keyword = new ObservableField<>();

    public final ObservableField<String> selectedUserName = new ObservableField<>();

    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public final MutableLiveData<ListDataModel> userList = new MutableLiveData<>();

    /**
     * Built with this while fields are being initialized; by then userList already exists for
     * selectUser to write into.
     */
    public final PosTaskUserRequestManager request = new PosTaskUserRequestManager(this);

    public PosTaskSelectUserViewModel() {
        // The seed with a null list and the false flag is replaced by the first successful
        // selectUser call.
        userList.setValue(new ListDataModel(null, false));
    }

    @Nullable
    @Override
    public List<JetpackBaseViewModel> getRequests() {
        // Returns a fresh list containing only the user request manager.
        List<JetpackBaseViewModel> requests = new ArrayList<>(1);
        requests.add(request);
        return requests;
    }
}
