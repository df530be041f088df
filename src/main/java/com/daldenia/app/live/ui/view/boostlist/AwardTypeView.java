/*
 * Shows a reward's grant type as a tappable row and lets the user change it through a picker
 * dialog. inflate3 must run before bind, because bind writes to titleView and inflate3 is where
 * titleView is looked up. bind keeps the reward bean, which the dialog callback and applyGrantType
 * later read and change. A tap builds a label list and a matching list of type codes and passes
 * them, with the bean's current type, to LiveTypeDialog. The chosen code is written back into the
 * bean and the title is updated.
 */
package com.daldenia.app.live.ui.view.boostlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.daldenia.app.live.ui.dialog.LiveBoostListAwardTypeDialog;
import com.daldenia.app.live.ui.dialog.LiveTypeDialog;
import com.daldenia.app.live.ui.module.InviteUserDetailsModel;
import com.daldenia.component.live.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import config.AppConfig;

public class AwardTypeView {

    private InviteUserDetailsModel.RewardListBean bean;
    private Context context;
    private TextView titleView;
    private View container;

    public AwardTypeView(Context context) {
        this.context = context;
    }

    /**
     * Static entry point used by the row's click listener; it only forwards to showTypeDialog.
     */
    public static void showDialog(AwardTypeView fragment) {
        fragment.showTypeDialog();
    }

    /**
     * Handed to the Kotlin dialog as its selection function, so it returns null where Kotlin
     * expects Unit.
     */
    private Unit onTypeSelected(Integer i) {


        applyGrantType(i);
        return null;
    }

    private void showTypeDialog() {

        // types and items are parallel lists: the label at index n belongs to the code at index n,
        // so both are filled under the same isTlrApp check. When isTlrApp is false, each list
        // holds only the 门店发奖 entry.
        List<String> types = new ArrayList<>();
        if (AppConfig.isTlrApp())
            types.add("快递配送");
        types.add("门店自提");
        List<Integer> items = new ArrayList<>();
        if (AppConfig.isTlrApp())
            items.add(LiveBoostListAwardTypeDialog.GrantRewardType.配送发奖.getType());
        items.add(LiveBoostListAwardTypeDialog.GrantRewardType.门店发奖.getType());
        // Only a FragmentActivity supplies the fragment manager the dialog needs; with any other
        // context a tap does nothing.
        if (context instanceof FragmentActivity) {
            LiveTypeDialog.Companion.newInstance(
                    bean.getGrant_reward_type(),
                    types,
                    items,
                    i -> onTypeSelected(i)
            ).show(((FragmentActivity) context).getSupportFragmentManager(), null);
        }

    }

    private void applyGrantType(Integer grantType) {
        bean.setGrant_reward_type(grantType);

        // A code that is neither 配送发奖 nor 门店发奖 is still stored in the bean but leaves the title
        // text as it was.
        if (grantType == LiveBoostListAwardTypeDialog.GrantRewardType.配送发奖.getType()) {
            titleView.setText("快递配送");
        } else if (grantType == LiveBoostListAwardTypeDialog.GrantRewardType.门店发奖.getType()) {
            titleView.setText("门店自提");
        }
    }


    public void bind(InviteUserDetailsModel.RewardListBean bean) {
        this.bean = bean;

        int grantRewardType = bean.getGrant_reward_type();

        // 自动发奖、则根据本地的app自动方式、变成某种发奖方式：快递发奖、门店发奖
        if (grantRewardType == LiveBoostListAwardTypeDialog.GrantRewardType.自动发奖.getType()) {
            // The bean is changed in place, so the caller's object holds the resolved type
            // afterwards: isThbApp true gives 门店发奖, otherwise 配送发奖.
            grantRewardType = AppConfig.isThbApp() ?
                    LiveBoostListAwardTypeDialog.GrantRewardType.门店发奖.getType() :
                    LiveBoostListAwardTypeDialog.GrantRewardType.配送发奖.getType();
            bean.setGrant_reward_type(grantRewardType);
        }

        applyGrantType(grantRewardType);
    }

    public void inflate3(ViewGroup container) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With a non-null root, inflate attaches the layout and returns that root, so the lookups
        // below search the whole container.
        View root = inflater.inflate(getLayoutId(), container);

        this.container = root.findViewById(R.id.ll_receive_award_setting);
        titleView = root.findViewById(R.id.tv_receive_award_title);
        this.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AwardTypeView.showDialog(AwardTypeView.this);
            }
        });
    }

    public int getLayoutId() {
        return R.layout.live_boostlist_publish_receiver_type_layout;
    }
}
