/*
 * Shows a bottom sheet that lists PosKeyNameResponse entries by name and hands a tapped entry to
 * an OnInventoryTypeClickListener. The list is not filled when the view is created: initView only
 * looks up the RecyclerView and cancel view, then calls InitListener.onInit. show, which supplies
 * the data and click listener, uses those views, so it can only run after initView, for example
 * from onInit. In onStart, the type string picks the sheet height, and newInstance passes "1".
 */
package com.daldenia.app.pos.pandian.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.DisplayUtils;

import com.quarinex.adapter.adapters.AbsAdapter;
import com.quarinex.common.dialog.BaseBottomSheetDialog;
import com.quarinex.component.util.ScreenUtils;
import com.quarinex.pandian.R;
import com.daldenia.app.pos.pandian.model.PosKeyNameResponse;
import com.daldenia.app.pos.pandian.util.PosCommonItemDecoration;

import java.util.List;

/**
 * Bottom sheet listing selectable inventory types.
 */

public class PosInventoryTypeDialog extends BaseBottomSheetDialog {


    private RecyclerView recyclerView;
    private View cancelView;
    public InitListener initListener;
    /**
     * Set only by the factory methods. An instance built directly with a constructor leaves it
     * null, which TextUtils.equals treats as unequal to "1", so onStart takes the
     * three-quarter-height branch.
     */
    private String type;

    public PosInventoryTypeDialog() {
    }

    public PosInventoryTypeDialog(InitListener initListener) {
        this.initListener = initListener;
    }


    public static PosInventoryTypeDialog newInstance(InitListener initListener) {
        return newInstanceWithType(initListener, "1");
    }

    public static PosInventoryTypeDialog newInstanceWithType(InitListener initListener, String type) {
        PosInventoryTypeDialog dialog = new PosInventoryTypeDialog(initListener);
        dialog.type = type;
        return dialog;
    }


    /**
     * Builds a new TypeAdapter with the given list and listener, attaches it with a vertical
     * layout and a 1 dp divider in line_color_DBDBDB, and makes the cancel view dismiss. It
     * dereferences recyclerView and cancelView, so initView must have run first.
     */
    public void show(Context context, List<PosKeyNameResponse> list, OnInventoryTypeClickListener listener) {
        TypeAdapter typeAdapter = new TypeAdapter(context);
        typeAdapter.setOnInventoryTypeClickListener(listener);
        typeAdapter.addItems(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new PosCommonItemDecoration(getActivity(), LinearLayoutManager.VERTICAL,
                DisplayUtils.dpToPx(1.0F), getResources().getColor(R.color.line_color_DBDBDB)));
        recyclerView.setAdapter(typeAdapter);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.pos_inventory_type_dialog;
    }


    @Override
    public void bindData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(View rootView) {
        recyclerView = rootView.findViewById(R.id.recycler_view);
        cancelView = rootView.findViewById(R.id.cancel);
        // onInit is called last, after both views are found, so a listener can call show from
        // here.
        if (initListener != null) {
                initListener.onInit();
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Restyles the window on every start. A transparent background and zero decor padding let the
     * sheet reach the screen edges, pinned to the bottom at full width.
     */
    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();

        window.setBackgroundDrawable(new ColorDrawable(0));

        DisplayMetrics dm = new DisplayMetrics();

        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams attributes = window.getAttributes();

        attributes.gravity = Gravity.BOTTOM;

        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;

        // type "1" wraps its content, any other type takes three quarters of the screen height
        if (TextUtils.equals("1", type)) {
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            // For example, a 2400 px tall screen gives 3 * 2400 / 4 = 1800 px.
            attributes.height = 3 * ScreenUtils.getScreenHeight(getContext()) / 4;
        }
        window.setAttributes(attributes);
    }


    /**
     * Receives the tapped entry after the sheet has already been dismissed.
     */
    public interface OnInventoryTypeClickListener{
        void onItemClick(PosKeyNameResponse posKeyNameResponse);
    }


    public interface InitListener {
        void onInit();
    }

   /**
    * The click listener is read when a row is tapped, not when it is bound, so setting it after
    * binding still takes effect.
    */
   public class TypeAdapter extends AbsAdapter<PosKeyNameResponse> {
        private final LayoutInflater inflater;
        private OnInventoryTypeClickListener clickListener;

        public TypeAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TypeViewHolder(inflater.inflate(R.layout.pos_inventory_plan_type_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TypeViewHolder) holder).bind(getItem(position));
        }

        public void setOnInventoryTypeClickListener(OnInventoryTypeClickListener listener){
            this.clickListener = listener;
        }

        public class TypeViewHolder extends RecyclerView.ViewHolder {

            public TextView stockView;

            public TextView nameView;
            public TextView priceView;
            public TextView tagView;

            public TextView countView;

            public TypeViewHolder(View view) {
                super(view);
                nameView = view.findViewById(R.id.tv_content);
            }

            public void bind(final PosKeyNameResponse item) {
                nameView.setText(item.getName());
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener, a tap does nothing and the sheet stays open. With one,
                        // the sheet is dismissed before the listener gets the item.
                        if(clickListener != null){
                            dismiss();
                            clickListener.onItemClick(item);
                        }
                    }
                });
            }
        }

    }


}
