/*
 * Shows a list of platforms received under the "platformList" intent extra, lets the user mark
 * one, and returns that platform's number as "platformNum" with RESULT_OK. The activity field
 * selectedPlatform is the shared state: the adapter sets it to the first row when binding and
 * changes it on each row tap, and the confirm handler reads it. onCreate has to find views before
 * initData writes the tip text, and load the list before setupRecyclerView hands it to the
 * adapter.
 */
package com.daldenia.app.login.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarinex.common.function.model.LSLoginInfoModel;
import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.base.KidBaseActivity;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.daldenia.app.login.R;
import com.quarinex.component.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import router.Route;

@Route(path = "selectplatform")
public class SelectPlatformNumActivity extends KidBaseActivity {
    public TextView tipsText;
    public TitleBarLayout titleBar;
    public RecyclerView recyclerView;
    /**
     * Compared by reference, not by equals. It stays null until a row is bound or tapped, so with
     * an empty list it is never set.
     */
    public LSLoginInfoModel.Platform selectedPlatform;
    private View confirmView;
    /**
     * Never null once initData has run, because a missing extra becomes an empty list.
     */
    public ArrayList<LSLoginInfoModel.Platform> platforms;

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets the same list instance as the activity field, not a copy.
        PlatformAdapter adapter = new PlatformAdapter(R.layout.item_select_platform_layout, platforms);
        recyclerView.setAdapter(adapter);
    }

    private void setupTitleBar() {
        TitleBarUtils.setupTitleBarBackPress(titleBar, this, "选择租户", null, true);
        StatusBarUtils.setupStatusBar(this, titleBar, R.drawable.titlebar_gradient_bg, true);
        titleBar.setDividerColor(ContextCompat.getColor(this, com.daldenia.component.R.color.line));
    }


    private void initData() {
        // The key matches the one TLRLoginActivity.showPlatforms writes.
        platforms = getIntent().getParcelableArrayListExtra("platformList");
        if (platforms == null) {
            platforms = new ArrayList<>();
        }
        // The count goes into the format string as text, so three platforms give "3" and an empty
        // list gives "0".
        tipsText.setText(String.format(getResources().getString(R.string.login_string_select_platform), String.valueOf(platforms.size())));
    }

    private void initView() {
        tipsText = findViewById(R.id.tv_tips);
        titleBar = findViewById(R.id.title_bar);
        recyclerView = findViewById(R.id.recycler_view);
        confirmView = findViewById(R.id.tv_confirm_login);
    }

    /**
     * Lets the inner adapter reach the base class's mContext for inflating rows.
     */
    public static Context getActivityContext(SelectPlatformNumActivity activity) {
        return activity.mContext;
    }

    /**
     * A non-static inner class, so row binding and clicks can read and write the outer
     * selectedPlatform directly.
     */
    public class PlatformAdapter extends RecyclerView.Adapter {

        public int layoutRes;
        public List<LSLoginInfoModel.Platform> platforms;

        public PlatformAdapter(int layoutRes, List<LSLoginInfoModel.Platform> platforms) {
            this.layoutRes = layoutRes;
            this.platforms = platforms;
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows instead of throwing.
            return platforms == null ? 0 : platforms.size();
        }

        public class PlatformViewHolder extends RecyclerView.ViewHolder {
            public TextView nameText;
            public ImageView checkIcon;

            public PlatformViewHolder(View itemView) {
                super(itemView);
                nameText = itemView.findViewById(R.id.tv_platform_name);
                checkIcon = itemView.findViewById(R.id.img_item_select);
            }
        }
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The default selection is made only during binding, so it depends on row 0 being
            // bound at least once.
            LSLoginInfoModel.Platform platform = platforms.get(position);
            // 未选择时默认选中第一项
            if (selectedPlatform == null && position == 0) {
                selectedPlatform = platform;
            }
            String name = platform.getCompanyName();
            String number = platform.getPlatformNum();
            // With both fields null the row text ends up null.
            if(name == null){
                name = number;
            }
            // 名称不以编号开头时，在前面拼上编号
            if(name != null && number != null && !name.trim().startsWith(number.trim())){
                // For example, name "Acme" and number "A01" show "A01Acme". If the name is null it
                // is replaced by "A01", which already starts with the number, so the number is not
                // added twice.
                name = number + name;
            }
            PlatformViewHolder platformViewHolder = (PlatformViewHolder) holder;
            platformViewHolder.nameText.setText(name);
            // Reference equality, so only the exact object stored in selectedPlatform shows the
            // selected icon.
            if (selectedPlatform == platform) {
                platformViewHolder.checkIcon.setImageResource(R.drawable.login_platform_selected);
            } else {
                platformViewHolder.checkIcon.setImageResource(R.drawable.login_platform_normal);
            }
            platformViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedPlatform = platform;
                    // Rebinds every row so the previously checked row switches back to the normal
                    // icon.
                    notifyDataSetChanged();
                }
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself. Passing the
            // parent still lets the layout params be read.
            return new PlatformViewHolder(LayoutInflater.from(getActivityContext(SelectPlatformNumActivity.this)).inflate(layoutRes, viewGroup, false));
        }
    }

    private void setupConfirmClick() {
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no selection, for example an empty list, the tap does nothing and the
                // screen stays open.
                if(selectedPlatform == null){
                    return;
                }
                Intent intent = new Intent();
                // TLRLoginActivity.onActivityResult reads this key for PLATFORM_REQUEST_CODE.
                intent.putExtra("platformNum", selectedPlatform.getPlatformNum());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_platform);
        initView();
        initData();
        setupTitleBar();
        setupConfirmClick();
        setupRecyclerView();
    }
}
