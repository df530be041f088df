/*
 * Centered dialog, not cancelable, that lists accounts and lets the user pick one to hand back to
 * a host. initData reads the title and locates an AccountSource through
 * KidDialogFragment.findListener; bindData restores the last selection from Preferences and asks
 * that source for the list. Tapping a row only changes selectedAccount and redraws the check
 * icons; the choice reaches the source through onAccountSelected only when confirm is pressed,
 * after which the dialog closes.
 */
package com.daldenia.app.officialaccounts.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;
import transform.CircleTransformation;
import com.bumptech.glide.Glide;
import com.quarinex.album.RecyclerSpacingDecoration;
import com.quarinex.basic.utils.preferences.Preferences;
import com.quarinex.common.dialog.BaseCenterDialogFragment;
import com.quarinex.component.base.adapter.KWRecyclerLoadMoreAdapter;
import com.quarinex.component.base.adapter.RecyclerViewHolder;
import com.quarinex.component.dialog.KidDialogFragment;
import com.quarinex.component.util.ScreenUtils;
import com.daldenia.app.officialaccounts.model.PersonInfo;
import com.daldenia.component.officialaccounts.R;

import java.util.List;

public class LKOfficialAccountSwitchDialog extends BaseCenterDialogFragment{

    public String title;
    private TextView confirmView;
    private RecyclerView recyclerView;
    /**
     * The row whose id matches this gets the "on" icon; it stays null until Preferences,
     * showAccounts or a tap sets it.
     */
    private PersonInfo selectedAccount;
    private AccountAdapter accountAdapter;
    public AccountSource listener;
    /**
     * The only type getDataItemViewType returns, so createItemViewHolder builds every data row
     * from it.
     */
    public final int accountViewType = 0x2001F;

    @Override
    public int bindLayoutId() {
        return R.layout.lk_official_account_switch_dialog;
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        // 初始化选中的数据
        selectedAccount=Preferences.getObject(PersonInfo.class);
        AccountSource listener=this.listener;
        if (listener!=null){
            List<PersonInfo> accountList = listener.getAccountList();
            showAccounts(accountList);
        }
    }

    /**
     * With nothing selected the list must be non-empty, since get(0) on an empty list throws.
     */
    public void showAccounts(List<PersonInfo> personInfos){

        if (selectedAccount==null){
            selectedAccount=personInfos.get(0);
        }
        // accountAdapter is created in initView, so this call needs initView to have run.
        accountAdapter.setData(personInfos);
    }
    @Override
    public void initData(@Nullable Bundle bundle, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            title = arguments.getString("title");
            // The source is looked up only when arguments exist; without them no list loads and
            // confirm reports to nobody.
            AccountSource listener = KidDialogFragment.findListener(this, AccountSource.class);
            this.listener = listener;
        }
    }

    private void notifyAccountSelected(PersonInfo personInfo){
        if (listener!=null){
            listener.onAccountSelected(personInfo);
        }

    }

    private void setSelectedAccount(PersonInfo selectedAccount){
        this.selectedAccount = selectedAccount;
    }

    @Override
    public void initView(View view) {
        // Not cancelable, so the only shown way out is confirm with an account selected.
        setCancelable(false);
        confirmView = view.findViewById(R.id.tv_confirm);
        recyclerView = view.findViewById(R.id.bbs_recyclerView);
        accountAdapter = new AccountAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new RecyclerSpacingDecoration(ScreenUtils.dpToPx(getContext(), 10.0f)));
        recyclerView.setAdapter(accountAdapter);

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 调用指定接口，进行数据回调
                if (selectedAccount!=null){
                    notifyAccountSelected(selectedAccount);
                    dismissAllowingStateLoss();
                }
            }
        });
    }

    public static final class SwitchDialogBuilder {

        public Bundle bundle = new Bundle();
        public SwitchDialogBuilder setTitle(String title){
            bundle.putString("title", title);
            return this;
        }

        public LKOfficialAccountSwitchDialog build(){
            LKOfficialAccountSwitchDialog dialog=new LKOfficialAccountSwitchDialog();
            dialog.setArguments(bundle);
            return dialog;
        }

    }

    public static class AccountViewHolder extends RecyclerViewHolder {
        public AccountViewHolder(Context context, View view) {
            super(context, view);
        }
    }

    public interface AccountSource {

        List<PersonInfo> getAccountList();

        void onAccountSelected(PersonInfo info);
    }

    /**
     * Non-static so rows can read and change the dialog's selectedAccount.
     */
    public class AccountAdapter extends KWRecyclerLoadMoreAdapter<PersonInfo> {


        public AccountAdapter(Context context) {
            super(context);
        }

        /**
         * Paging and footer are both off, so the adapter shows exactly the list it was given.
         */
        @Override
        public boolean isLoadMoreEnabled() {
            return false;
        }

        @Override
        public boolean isFooterEnabled() {
            return false;
        }

        @Override
        public int getDataItemViewType(int position) {
           return accountViewType;
        }

        @Override
        public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            if (viewType==accountViewType){
                return new AccountViewHolder(context, LayoutInflater.from(context)
                        .inflate(R.layout.lk_official_account_list_item_layout, parent, false));
            }
            // Any other view type goes to the base adapter.
            return super.createItemViewHolder(parent, viewType);
        }

        @Override
        public void bindItemViewHolder(RecyclerView.ViewHolder holder,final int position) {
            super.bindItemViewHolder(holder, position);
            if (holder instanceof AccountViewHolder) {
                PersonInfo info= getData().get(position);

                AccountViewHolder accountViewHolder= (AccountViewHolder) holder;
                // A tap stores the row's account and rebinds all rows, so the old row's check
                // clears and the new one's shows.
                accountViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 选中对象
                        PersonInfo info= getData().get(position);
                        setSelectedAccount(info);
                        notifyDataSetChanged();
                    }
                });
                TextView titleView = (TextView) accountViewHolder.getView(R.id.tv_title);
                ImageView avatarView = (ImageView) accountViewHolder.getView(R.id.iv_avatar);
                ImageView chooseView = (ImageView) accountViewHolder.getView(R.id.iv_choose);

                titleView.setText(info.getName());
                // Matched by id rather than by object, so a PersonInfo restored from Preferences
                // can still mark its row.
                if (selectedAccount!=null&&selectedAccount.getId() == info.getId()){
                    chooseView.setImageResource(R.drawable.bzui_icon_item_choose_on);
                }else {
                    chooseView.setImageResource(R.drawable.bzui_icon_item_choose_off);
                }
                // Avatars load through Glide in a circle transform, with a placeholder image shown
                // while loading.
                Glide.with(context).load(info.getAvatar()).placeholder(R.drawable.officialaccount_icon_user_avatar).transform(new CircleTransformation(LKOfficialAccountSwitchDialog.this.getContext())).into(avatarView);
            }
        }
    }

}
