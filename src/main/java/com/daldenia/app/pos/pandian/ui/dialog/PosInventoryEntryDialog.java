/*
 * Asks the user to confirm that the goods match the previously chosen production date, expiry date
 * and/or batch number, and shows whichever of these the flags turn on. newInstance sets the values
 * and the callback into fields. ButterKnife binds the views in onCreateView, onViewCreated fills
 * them and wires the buttons, and onDestroy releases the bindings. Confirm reports an empty string
 * through onResult and cancel reports onCancel, each before the dialog is dismissed.
 */
package com.daldenia.app.pos.pandian.ui.dialog;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quarinex.common.dialog.BaseDialogFragment;
import com.quarinex.pandian.R;

import listener.InputResultListener;
import app.inventory2.DateFormatUtils;

public class PosInventoryEntryDialog extends BaseDialogFragment {

    @BindView(R.id.btnConfirm)
    public TextView btnConfirm;
    @BindView(R.id.btnCancel)
    public TextView btnCancel;
    @BindView(R.id.ll_date)
    public LinearLayout ll_date;
    @BindView(R.id.tv_content)
    public TextView tv_content;
    @BindView(R.id.tv_date)
    public TextView tv_date;
    @BindView(R.id.tv_date_name)
    public TextView tv_date_name;
    @BindView(R.id.ll_batch)
    public LinearLayout ll_batch;
    @BindView(R.id.tv_batch)
    public TextView tv_batch;

    public Unbinder unbinder;

    /**
     * A flag equal to "1" turns its section on; any other value, null included, leaves it hidden.
     * Like the callback, these values live only in fields and are not in the arguments.
     */
    private String produceFlag;
    private String produceDate;
    private String expireFlag;
    private String expireDate;
    private String batchFlag;
    private String batchNumber;
    private InputResultListener callback;

    /**
     * callback should be non-null. It is not restored after recreation, so then the buttons only dismiss.
     */
    public static PosInventoryEntryDialog newInstance(String produceFlag, String produceDate, String expireFlag, String expireDate
            , String batchFlag, String batchNumber
            , InputResultListener callback) {
        PosInventoryEntryDialog dialog = new PosInventoryEntryDialog();
        dialog.produceFlag = produceFlag;
        dialog.produceDate = produceDate;
        dialog.expireFlag = expireFlag;
        dialog.expireDate = expireDate;
        dialog.batchFlag = batchFlag;
        dialog.batchNumber = batchNumber;
        dialog.callback = callback;
        return dialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so the frameless theme takes
        // effect.
        setStyle(STYLE_NO_FRAME, R.style.DialogNoFrame);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pos_inventory_entry_dialog, container, false);
        // The minimum width is 86% of the full display width from system metrics. For example,
        // 1080 px gives 1080*86/100 = 928.
        view.setMinimumWidth((int) (Resources.getSystem().getDisplayMetrics().widthPixels * 86 / 100));
        // Fills the @BindView fields through PosInventoryEntryDialog_ViewBinding. The returned
        // Unbinder clears them and can be unbound only once.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Collects the name of what is being confirmed, for use in the prompt text. It stays empty
        // when no flag is "1".
        String expireName = "";
        if (TextUtils.equals("1", produceFlag)) {
            tv_date_name.setText("生产日期：");
            tv_date.setText(DateFormatUtils.formatDotDateOrToday(produceDate));
            ll_date.setVisibility(View.VISIBLE);
            expireName = "生产日期";
        }
        // There is only one date row, so when both date flags are "1" the expiry date replaces the
        // production date in both label and value, and expireName becomes the expiry name.
        if (TextUtils.equals("1", expireFlag)) {
            tv_date_name.setText("到期日期：");
            tv_date.setText(DateFormatUtils.formatDotDateOrToday(expireDate));
            ll_date.setVisibility(View.VISIBLE);
            expireName = "到期日期";
        }
        // Example: produceFlag "1", expireFlag "0" and batchFlag "1" show the production date row
        // and the batch row, and the prompt names the production date and the batch number joined
        // by 与.
        if (TextUtils.equals("1", batchFlag)) {
            if (TextUtils.isEmpty(expireName)) {
                expireName = "效期批号";
            } else {
                expireName = expireName + "与效期批号";
            }
            tv_batch.setText(batchNumber);
            ll_batch.setVisibility(View.VISIBLE);
        }
        // The prompt also tells the user that answering yes adds one to that batch's counted
        // quantity by default.
        tv_content.setText("请确认商品是否与上一次选择的" + expireName + "一致（选“是”则该批次已盘数量默认+1）");
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // Confirm carries no data; the empty string only signals yes.
                    callback.onResult("");
                }
                dismissAllowingStateLoss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCancel();
                }
                dismissAllowingStateLoss();
            }
        });
    }


}
