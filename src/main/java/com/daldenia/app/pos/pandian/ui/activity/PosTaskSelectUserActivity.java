/*
 * Lets the user pick the person who will carry out an inventory task for a plan passed in through
 * the intent, then saves that assignment. On first bind it requests the full user list through the
 * view model; the shown list can be narrowed by a keyword confirmed with Enter or the search
 * action. selectedUsers caches the complete list copied from the adapter, and filteredUsers holds
 * the current matches pushed into viewModel.userList. Saving builds a PosTaskSaveUserRequest from
 * the plan, the logged-in user and the chosen user and sends it through viewModel.request.
 */
package com.daldenia.app.pos.pandian.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import build.BR;

import app.listdata.DataBindingConfig;
import app.listdata.ListDataModel;

import router.Route;

import com.quarinex.basic.base.jetpack.JPBaseActivity;
import com.quarinex.basic.base.jetpack.JPBaseViewModel;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.function.model.LSLoginInfoModel;
import com.quarinex.pandian.R;
import com.quarinex.pandian.databinding.PosTaskSelectUserLayoutBinding;
import com.daldenia.app.pos.pandian.model.PosInventoryHistoryResponse;
import com.daldenia.app.pos.pandian.model.PosInventoryPlanInfoResponse;
import com.daldenia.app.pos.pandian.model.PosTaskSaveUserRequest;
import com.daldenia.app.pos.pandian.model.PosTaskSelectUserRequest;
import com.daldenia.app.pos.pandian.model.PosTaskSelectUserResponse;
import com.daldenia.app.pos.pandian.ui.adapter.PosTaskSelectUserAdapter;
import com.daldenia.app.pos.pandian.ui.mvvm.viewmodel.PosTaskSelectUserViewModel;
import com.daldenia.component.ui.view.bbsview.AbsBBSRecyclerView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "pos_task_select_user")
public class PosTaskSelectUserActivity extends JPBaseActivity<PosTaskSelectUserLayoutBinding> {

    private PosTaskSelectUserViewModel viewModel;

    /**
     * Holds every loaded user, copied from the adapter on the first filter or save;
     * requestUserList empties it so the next copy reflects the new response.
     */
    private List<PosTaskSelectUserResponse.ResultBean> selectedUsers = new ArrayList();
    /**
     * Reused between searches: cleared and refilled on each filterUsers call, then handed to the
     * list model.
     */
    private List<PosTaskSelectUserResponse.ResultBean> filteredUsers = new ArrayList();
    private PosTaskSelectUserAdapter adapter;
    /**
     * Read from the "planResultBean" extra in initData; saveUser reads its bill number, department
     * and goods lines.
     */
    private PosInventoryPlanInfoResponse.ResultBean planInfo;

    @Override
    public DataBindingConfig getDataBindingConfig() {

        return new DataBindingConfig(getLayoutId())
                .addBindingParam(BR.viewModel, viewModel)
                .addBindingParam(BR.click, new UserSelectActions())
                .addBindingParam(BR.keyListener, new EnterKeyListener());
    }

    @Override
    public int getLayoutId() {
        return R.layout.pos_task_select_user_layout;
    }

    @Override
    public JPBaseViewModel initViewModel() {

        viewModel = getActivityViewModel(PosTaskSelectUserViewModel.class);

        return viewModel;
    }

    @Override
    public void initData(@Nullable Bundle extras, @Nullable Bundle savedInstanceState) {
        super.initData(extras, savedInstanceState);
        planInfo = (PosInventoryPlanInfoResponse.ResultBean) getIntent().getSerializableExtra("planResultBean");
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        adapter = new PosTaskSelectUserAdapter(activity);
        // Load-more and pull-to-refresh are off and paging starts at 1 because the whole list
        // arrives in one request of up to 9999 rows.
        getBinding().recyclerView.setBBSAdapter(adapter)
                .setLoadMoreEnabled(false)
                .setRefreshEnabled(false)
                .setAutoRefresh(false)
                .setStartPage(1)
                .setBBSRecyclerViewListener(new AbsBBSRecyclerView.BBSRecyclerViewListener() {

                    @Override
                    public void onRequestData(boolean first, int currPage) {
                        // Any data request from the list reloads the full list and ignores
                        // currPage.
                        refreshUserList(PosTaskSelectUserActivity.this);
                    }

                    @Override
                    public void onPageChanged(int currPage) {

                    }
                })
                .build();
    }

    @Override
    public void bindData(@Nullable Bundle savedInstanceState) {
        super.bindData(savedInstanceState);

        // The search box is emptied each time data is bound.
        viewModel.keyword.set("");

        // Asks the server only when the view model holds no list yet, so a list it already holds
        // is shown without a new request.
        if (viewModel.userList.getValue() == null || viewModel.userList.getValue().getList() == null) {
            requestUserList();
        }
    }
    public class EnterKeyListener implements View.OnKeyListener {

        /**
         * Called when a hardware key is dispatched to a view. This allows listeners to
         * get a chance to respond before the target view.
         * <p>Key presses in software keyboards will generally NOT trigger this method,
         * although some may elect to do so in some situations. Do not assume a
         * software input method has to be key-aware.
         *
         * @param v       The view the key has been dispatched to.
         * @param keyCode The code for the physical key that was pressed
         * @param event   The KeyEvent object containing full information about
         *                the event.
         * @return True if the listener has consumed the event, false otherwise.
         */
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {

            // Only the key-down half of Enter triggers a filter, so one press filters once rather
            // than twice.
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                filterUsers();
            }
            // Returns false so the Enter event still reaches the view and any other handler.
            return false;
        }
    }

    public class UserSelectActions {

        /**
         * Empties the keyword and reloads from the server instead of re-filtering the cached
         * users.
         */
        public void clearSearch() {
            viewModel.keyword.set("");
            refreshUserList(PosTaskSelectUserActivity.this);
        }

        public void search() {
            filterUsers();
        }

        public void saveUser() {
            // Before any filter has run the cache is empty, so it is filled from the adapter's
            // rows before looking for a selected user.
            if (selectedUsers.size() == 0) {
                selectedUsers.addAll(adapter.getData());
            }

            LSLoginInfoModel loginUser = AppConfigManager.getInstance().getLsLoginInfoModel();

            // Without a logged-in user the list model is reset to an empty one and nothing is
            // saved.
            if (null == loginUser) {
                viewModel.userList.setValue(new ListDataModel(null, true));
                return;
            }

            PosTaskSelectUserResponse.ResultBean taskUser = null;
            // The loop does not stop at the first match, so if several users are marked selected
            // the last one in list order becomes the task user.
            for (PosTaskSelectUserResponse.ResultBean user : selectedUsers
            ) {
                if (user.isSelect()) {
                    taskUser = user;
                }
            }
            // Shows a toast asking for a task person to be chosen and stops without sending.
            if (null == taskUser) {
                showToast("请选择盘点任务人");
                return;
            }
            {

                PosTaskSaveUserRequest request = new PosTaskSaveUserRequest();
                request.set_platform_num(AppConfigManager.getInstance().getPlatformNum());
                request.setPlanBillNum(planInfo.getPlanBillNum());
                request.setDeptCode(planInfo.getDeptCode());
                request.setDeptName(planInfo.getDeptName());
                request.setTaskOutOfDate("0");
                request.setCountManCode(loginUser.getUserId());
                request.setTaskManCode(taskUser.getCode());
                request.setTaskManName(taskUser.getName());
                // All four task states, 0 to 3, are sent in the state list.
                int[] states = {0, 1, 2, 3};
                request.setTaskStateList(states);
                request.setPageType("1");
                request.setMobile(loginUser.getMobile());
                // Each goods line of the plan becomes one item with its task id, task type and
                // goods code; when the plan has no lines, no item list is set.
                if (null != planInfo.getListBeans()) {
                    List<PosTaskSaveUserRequest.ItemBean> itemBeanList = new ArrayList<>();
                    for (PosInventoryHistoryResponse.ResultBean.DataListBean.ListBean itemData : planInfo.getListBeans()
                    ) {
                        PosTaskSaveUserRequest.ItemBean item = new PosTaskSaveUserRequest.ItemBean();
                        item.setTaskId(itemData.getTaskId());
                        item.setTaskType(itemData.getTaskType());
                        item.setGoodsCode(itemData.getGoodsCode());
                        itemBeanList.add(item);
                    }
                    request.setItem(itemBeanList);
                }
                viewModel.request.saveUser(request);
            }
        }
    }

    private void requestUserList() {
        // Emptying the cache here makes the next filter or save recopy the adapter's rows, which
        // then come from this new response.
        selectedUsers.clear();
        PosTaskSelectUserRequest request = new PosTaskSelectUserRequest();
        request.set_platform_num(AppConfigManager.getInstance().getPlatformNum());
        request.setPageIndex("1");
        // Page 1 with size 9999 asks for all users in one page.
        request.setPageSize("9999");
        viewModel.request.selectUser(request);
    }


    public void filterUsers() {
        // Filtering always runs over the full cached list, not over the previous matches, since
        // the cache is copied once and only cleared by requestUserList.
        if (selectedUsers.size() == 0) {
            selectedUsers.addAll(adapter.getData());
        }
        filteredUsers.clear();

        String filterContent = viewModel.keyword.get();
        for (PosTaskSelectUserResponse.ResultBean user : selectedUsers
        ) {
            // Code and name are joined, so a keyword can match either one or text spanning both;
            // with code "A01" and name "Li", the keyword "01L" matches. The match is
            // case-sensitive.
            String nameStr = user.getCode() + user.getName();
            if (nameStr.contains(filterContent)) {
                filteredUsers.add(user);
            }
        }
        // The keyword is cleared after each search, so the box is empty while the filtered list is
        // shown.
        viewModel.keyword.set("");
        viewModel.userList.setValue(new ListDataModel(filteredUsers, true));

    }

    /**
     * 刷新用户列表
     */
    public static void refreshUserList(PosTaskSelectUserActivity activity) {
        activity.requestUserList();
    }

    /**
     * 获取viewModel
     */
    public static PosTaskSelectUserViewModel getViewModel(PosTaskSelectUserActivity activity) {
        return activity.viewModel;
    }

    /**
     * 获取全部用户数据
     */
    public static List getSelectedUsers(PosTaskSelectUserActivity activity) {
        return activity.selectedUsers;
    }

    /**
     * These static accessors return the activity's live fields, so callers change the same list,
     * adapter and plan the activity uses.
     */
    public static PosTaskSelectUserAdapter getAdapter(PosTaskSelectUserActivity activity) {
        return activity.adapter;
    }

    public static PosInventoryPlanInfoResponse.ResultBean getPlanInfo(PosTaskSelectUserActivity activity) {
        return activity.planInfo;

    }

}
