/*
 * Binds one pick bill row. The bill model (vm) and an acceptor fill the row's text views, and a
 * bit mask of dirty flags records which inputs changed, so executeBindings only rewrites the views
 * those inputs affect. setVm and setAcceptor each store their argument, set their bit and request
 * a rebind, while invalidateAll sets a separate bit that refreshes every view. executeBindings
 * takes and clears the mask under the object lock. It then derives the display values (state text,
 * sending flag, formatted creation time, pick sign, receiving department texts) and pushes them
 * through TextViewBindingAdapter and the project's BindingAdapters.
 */
package com.daldenia.app.pick.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import build.BR;

import util.DateUtil;

import com.quarinex.basic.base.jetpack.binding_adapter.BindingAdapters;
import com.daldenia.app.pick.R;
import com.daldenia.app.pick.model.PdaPdaPickBill;
import com.daldenia.app.pick.model.PickAcceptor;
import com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickBaseBillListViewModel;
import com.daldenia.app.pick.ui.mvvm.viewmodel.PdaPickBillListViewModel;

public class PdaPickBillListItemLayoutBindingImpl extends PdaPickBillListItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdSparseArray;

    static {
        includedLayouts = null;
        // Views with no binding expression are looked up by id and placed in slots 10 to 13 of the
        // array that mapBindings fills; the lower slots hold the root and the views that carry
        // expressions.
        viewIdSparseArray = new SparseIntArray();
        viewIdSparseArray.put(R.id.tv_bill_number_desc, 10);
        viewIdSparseArray.put(R.id.tv_send_department_desc, 11);
        viewIdSparseArray.put(R.id.tv_pick_user, 12);
        viewIdSparseArray.put(R.id.tv_pick_time_desc, 13);
    }
    // views
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView6;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PdaPickBillListItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: root at 0, views with expressions at 1 to 9, id-only views at 10 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewIdSparseArray));
    }
    private PdaPickBillListItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange returns false. The arguments follow the superclass constructor's parameter
        // order, not slot order, e.g. slot 4 is passed before slot 1.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            );
        // Clearing the tags removes the layout markers that mapBindings read, before setRootTag
        // attaches this binding to the root.
        this.root.setTag(null);
        this.mboundView1 = (TextView) bindings[3];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[5];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[7];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[8];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[9];
        this.mboundView6.setTag(null);
        this.tvReceiveDept.setTag(null);
        this.tvBillNumber.setTag(null);
        this.tvStatus.setTag(null);
        this.tvCount.setTag(null);
        setRootTag(root);
        // Marks the full-refresh bit and requests the first bind, so a new row gets its values on
        // the next pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone already selects every view write in
                // executeBindings, because it lies in both masks 0x9 and 0xd.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell this layout has no such variable; a
        // value of the wrong type fails the cast with ClassCastException.
        if (BR.vm == variableId) {
            setVm((PdaPdaPickBill) variable);
        }
        else if (BR.pageVm == variableId) {
            setPageVm((PdaPickBillListViewModel) variable);
        }
        else if (BR.acceptor == variableId) {
            setAcceptor((PickAcceptor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable PdaPdaPickBill vm) {
        this.vm = vm;
        synchronized(this) {
            // Bit 0x1 is in both masks 0x9 and 0xd, so a new bill refreshes every bound view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setPageVm(@Nullable PdaPickBillListViewModel pageVm) {
        this.pageVm = pageVm;
    }
    @Override
    public void setAcceptor(@Nullable PickAcceptor acceptor) {
        this.acceptor = acceptor;
        synchronized(this) {
            // Bit 0x4 lies only in mask 0xd, so a new acceptor rewrites just the two receiving
            // department texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.acceptor);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declared zero observed fields, so no change callback ever reaches a real
        // slot here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing under the lock means a setter that runs during binding sets its bit
        // again and triggers another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PdaPdaPickBill vm = this.vm;
        PickAcceptor acceptor = this.acceptor;
        String text;
        String vmDistAmount0;
        String str;
        int formatMissing;
        boolean hasPickSign;
        String receiveDeptText;
        String pickSign;
        String sendDeptText;
        String format;
        String billNumber;
        String receiveDeptDesc;
        boolean dist;

        // Mask 0xd is vm, acceptor or full refresh; if none is set, every value falls back to null
        // or false.
        if ((dirtyFlags & 0xdL) != 0) {
            // Bill-derived values are recomputed only when the bill or full-refresh bit is set. An
            // acceptor-only change (0x4) takes the else branch, which leaves them null, and they
            // are not written.
            long flag = dirtyFlags & 0x9L;
            if (flag != 0) {
                Long vmCreateTime;
                Integer vmPickState;
                String vmDistAmount;
                if (vm != null) {
                    vmCreateTime = vm.getCreateTime();
                    vmPickState = vm.getPickState();
                    pickSign = vm.getPickSign();
                    sendDeptText = vm.showSendDeptText();
                    billNumber = vm.getBillNumber();
                    vmDistAmount = vm.getDistAmount();
                } else {
                    vmCreateTime = null;
                    vmPickState = null;
                    vmDistAmount = null;
                    pickSign = null;
                    sendDeptText = null;
                    billNumber = null;
                }
                // safeUnbox turns a null creation time into 0, so formatDate is always given a
                // number.
                long createTime = ViewDataBinding.safeUnbox(vmCreateTime);
                PdaPickBaseBillListViewModel.Companion stateHelper = PdaPickBaseBillListViewModel.Companion;
                // The companion's helpers take the possibly null Integer state; the sending result
                // picks the count label and the status colour.
                dist = stateHelper.isSending(vmPickState);
                text = stateHelper.getBillStateText(vmPickState);
                boolean pickSignEmpty = TextUtils.isEmpty(pickSign);
                // Concatenation turns the amount into text; a null amount yields the literal text
                // null rather than an empty string.
                vmDistAmount0 = "" + vmDistAmount;
                if (flag != 0) {
                    if (dist) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                format = DateUtil.formatDate(createTime);
                // The first label is used when the bill is sending, the second otherwise.
                str = dist ? "发货数量" : "拣货数量";
                formatMissing = 1;
                hasPickSign = !pickSignEmpty;
                // formatMissing stays 1 only when formatDate returns null; the date text below
                // then becomes an empty string.
                if (format != null) {
                    formatMissing = 0;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (formatMissing != 0) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            } else {
                vmDistAmount0 = null;
                format = null;
                text = null;
                hasPickSign = false;
                str = null;
                formatMissing = 0;
                pickSign = null;
                sendDeptText = null;
                billNumber = null;
                dist = false;
            }
            // The receiving department texts depend on both the bill and the acceptor, so any bit
            // in 0xd recomputes them. A null bill clears them even when an acceptor is set.
            if (vm != null) {
                receiveDeptText = vm.showReceiveDeptText(acceptor);
                receiveDeptDesc = vm.showReceiveDeptDesc(acceptor);
            } else {
                receiveDeptText = null;
                receiveDeptDesc = null;
            }
        } else {
            dist = false;
            pickSign = null;
            vmDistAmount0 = null;
            billNumber = null;
            text = null;
            hasPickSign = false;
            sendDeptText = null;
            str = null;
            formatMissing = 0;
            format = null;
            receiveDeptDesc = null;
            receiveDeptText = null;
        }

        // vmFlag decides whether the bill-derived views are written. For example, a dirty value of
        // 0x4 gives vmFlag 0, so only the two receiving texts at the end change.
        long vmFlag = dirtyFlags & 0x9L;
        // a missing creation time is shown as an empty text
        String date = vmFlag != 0 ? formatMissing != 0 ? "" : format : null;
        if (vmFlag != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, sendDeptText);
            TextViewBindingAdapter.setText(this.mboundView3, vmDistAmount0);
            TextViewBindingAdapter.setText(this.mboundView4, pickSign);
            // Visibility follows whether the pick sign is non-empty; the sign text itself is still
            // written just above, even when empty.
            BindingAdapters.setPickSignVisibility(this.mboundView4, hasPickSign, false);
            TextViewBindingAdapter.setText(this.mboundView6, date);
            TextViewBindingAdapter.setText(this.tvBillNumber, billNumber);
            TextViewBindingAdapter.setText(this.tvStatus, text);
            BindingAdapters.setTextColorForState(this.tvStatus, dist);
            TextViewBindingAdapter.setText(this.tvCount, str);
        }

        // Runs for the same vm, acceptor or full-refresh bits under which the receiving texts were
        // computed.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, receiveDeptText);
            TextViewBindingAdapter.setText(this.tvReceiveDept, receiveDeptDesc);
        }

    }


}
