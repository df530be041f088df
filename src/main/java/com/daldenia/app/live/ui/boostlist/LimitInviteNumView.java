/*
 * Edits the invite-count limit in place on the bound InviteUserDetailsModel through an EditText,
 * and hides itself when the model is disabled. bindData fills the field and ensures an invite-info
 * object exists, and the text watcher writes every edit straight back into that object, so the
 * model always holds the last valid number typed.
 */
package com.daldenia.app.live.ui.boostlist;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import live.ui.base.LiveRoomViewHolder;
import com.daldenia.app.live.ui.module.InviteUserDetailsModel;
import com.daldenia.app.live.ui.module.LiveRoomInfo;
import app.log.Logger;
import com.daldenia.component.live.R;

public class LimitInviteNumView extends LiveRoomViewHolder<InviteUserDetailsModel> {

    private EditText conditionInput;
    private AssistanceListCallback callback;
    private LiveRoomInfo roomInfo;

    private InviteUserDetailsModel inviteDetails;

    public LimitInviteNumView(Context context) {
        super(context);
    }

    @Override
    public void onViewCreated(final View view) {
        this.view = view;
        conditionInput = (EditText) view.findViewById(R.id.et_content);
        conditionInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int nextcount) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try{
                    long value=0L;
                    // Empty text stores 0; otherwise the text is parsed as a long.
                    if(!TextUtils.isEmpty(s)){

                        value= Long.parseLong(s.toString());
                        // Text that fails to parse, such as one too long for a long, throws, is
                        // logged below and leaves the previous limit unchanged.
                        inviteDetails.getInvite_info().setLimit_invite_num(value);

                    }else{
                        inviteDetails.getInvite_info().setLimit_invite_num(0L);
                    }
                }catch (Exception e){
                    Logger.debug("afterTextChanged",e);
                }

            }
        });
    }

    @Override
    public void bindData(String action, LiveRoomInfo roomInfo, InviteUserDetailsModel object) {
        this.inviteDetails=object;
        this.roomInfo=roomInfo;
        // The model must be non-null; a missing invite-info object is created here so the watcher
        // always has one to write into.
        if(object.getInvite_info()==null){
            object.setInvite_info(new InviteUserDetailsModel.InviteInfoBean());
        }
        // Limits of 0 or less show as empty text; because setText triggers the watcher, an empty
        // field then stores 0, so a bound limit of -3 becomes 0.
        if(object.getInvite_info().getLimit_invite_num()>0){
            conditionInput.setText(object.getInvite_info().getLimit_invite_num()+"");
        }else{
            conditionInput.setText("");
        }
        // Visibility follows isEnable() at bind time only, so toggling the model later needs a
        // fresh bindData.
        if(inviteDetails.isEnable()){
            setVisibility(View.VISIBLE);
        }else{
            setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_view_workbench_boostlist_condition_item;
    }

    public void setAssistanceListCallback(AssistanceListCallback callback) {
        this.callback = callback;
    }

    public interface AssistanceListCallback {
        void onAssistanceChanged(Boolean value);
    }

}
