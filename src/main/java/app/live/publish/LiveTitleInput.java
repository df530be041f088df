/*
 * Inflates a title field into a parent, limits it to 20 characters, can fill it from a reward's
 * name and checks that it is not empty. addTo must run first, because every other method uses the
 * field it looks up.
 */
package app.live.publish;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import toast.ToastUtils;

import com.daldenia.app.live.ui.module.InviteUserDetailsModel;
import com.daldenia.component.live.R;

public class LiveTitleInput   {
    private Context context;
    private EditText mTitle;

    public LiveTitleInput(Context context){

        this.context = context;
    }
    public void addTo(ViewGroup view){
        // Inflating with a parent attaches the layout and returns the parent itself, so the id
        // lookup searches the whole parent.
        View layout = LayoutInflater.from(context).inflate(getLayoutId(), view);
        mTitle = layout.findViewById(R.id.et_title);
        mTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
    }

    public void bindReward(InviteUserDetailsModel.RewardListBean rewardListBean) {

        mTitle.setText(rewardListBean.getReward_name());
    }

    public int getLayoutId(){
        return R.layout.live_boostlist_publish_title_layout;
    }

    public String getTitle() {
        return mTitle.getText().toString();
    }

    public boolean isInputValid(){
        // Empty text fails, and the field's hint is shown as the toast message.
        if(TextUtils.isEmpty(mTitle.getText())){
            ToastUtils.showToast(context,mTitle.getHint().toString());
            return false;
        }
        return true;
    }

}
