/*
 * Lets the user change their password. The screen reads the old, new and confirmation fields and
 * checks them locally in a fixed order. Only when every check passes does it hand the three values
 * to the presenter built in createPresenter. Each validation failure travels as an
 * IllegalArgumentException whose message the click handler shows as a toast, so the user sees one
 * message per tap. When the presenter reports success through onPasswordModified, the screen
 * routes to the login page and closes.
 */
package com.daldenia.app.login.ui.activity;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import app.util.FormatUtils;
import app.util.RepeatCharValidator;

import toast.ToastUtils;

import com.quarinex.common.base.BSBaseActivity;
import com.quarinex.common.utils.TitleBarUtils;
import com.quarinex.component.util.statusbar.StatusBarHelper;
import com.quarinex.component.view.titlebar.TitleBarLayout;
import com.quarinex.router.Router;
import com.daldenia.app.login.R;
import com.daldenia.app.login.mvp.TLRModifyPsdContract;
import com.daldenia.app.login.mvp.TlRModifyPsdPresenter;
import com.daldenia.component.util.MaxLengthInputFilter;

import router.Route;

@Route(path = "lsupdate")
public class TLRModifyPsdActivity extends BSBaseActivity<TLRModifyPsdContract.View, TLRModifyPsdContract.Presenter> implements TLRModifyPsdContract.View {

    private EditText etOldPsd;
    private EditText etNewPsd;
    private EditText etConfirmPsd;
    private View btnConfirm;

    @Override
    public TLRModifyPsdContract.Presenter createPresenter() {
        return new TlRModifyPsdPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_psd;
    }

    @Override
    public void initView(@Nullable View view) {
        etOldPsd = findViewById(R.id.et_old_psd);
        etNewPsd = findViewById(R.id.et_new_psd);
        etConfirmPsd = findViewById(R.id.et_confirm_psd);
        btnConfirm = findViewById(R.id.btn_confirm);
        setupTitleBar();
        initListeners();
    }

    /**
     * Checks run in order and the first failure wins. For example, old "abcd1234" with new
     * "abcd1234" fails the equality check before an empty confirmation is noticed. A 7-character
     * new password fails the length check, and 8 characters pass it. The repeated-character test
     * runs last, only once both entries match.
     */
    private void validateInputs() throws IllegalArgumentException {
        String oldPwd = etOldPsd.getText().toString();
        if (TextUtils.isEmpty(oldPwd)) {
            throw new IllegalArgumentException("请输入原密码");
        }

        String newPwd = etNewPsd.getText().toString();
        if (TextUtils.isEmpty(newPwd)) {
            throw new IllegalArgumentException("请输入新密码");
        }

        if (newPwd.length() < 8) {
            throw new IllegalArgumentException("密码不符合规则请重新输入");
        }

        if (TextUtils.equals(newPwd, oldPwd)) {
            throw new IllegalArgumentException("旧密码与新密码不能相等");
        }

        String confirmPwd = etConfirmPsd.getText().toString();
        if (TextUtils.equals("", confirmPwd)) {
            throw new IllegalArgumentException("请输入确认密码");
        }

        if (!TextUtils.equals(newPwd, confirmPwd)) {
            throw new IllegalArgumentException("两次输入的密码不一致");
        }

        if (RepeatCharValidator.isRepeatedChars(newPwd)) {
            throw new IllegalArgumentException("密码过于简单，请重新设置");
        }
    }

    private void initListeners() {
        // One filter array is shared by the new and confirmation fields, capping both at 20
        // characters with its own message. The old-password field has no cap.
        InputFilter[] filters = {new MaxLengthInputFilter(activity, 20, "密码最大不能超过20位")};
        etNewPsd.setFilters(filters);
        etConfirmPsd.setFilters(filters);
        btnConfirm.setOnClickListener(v -> {
            // The keyboard is hidden before any check, whether validation then passes or fails.
            FormatUtils.hideKeyboard(activity, etConfirmPsd);
            try {
                validateInputs();
            } catch (IllegalArgumentException e) {
                ToastUtils.showToast(TLRModifyPsdActivity.this, e.getMessage());
                return;
            }
            // The texts are read again from the fields rather than reused from validation.
            getPresenter().modifyPassword(etOldPsd.getText().toString(), etNewPsd.getText().toString(), etConfirmPsd.getText().toString());
        });
    }

    private void setupTitleBar() {
        TitleBarLayout tblTitle = findViewById(R.id.tbl_title);
        StatusBarHelper.setupStatusBar(this, tblTitle, R.drawable.titlebar_gradient_bg, true);
        TitleBarUtils.setupTitleBarBackPress(tblTitle, this, "修改密码", null, true);

    }

    @Override
    public void onPasswordModified() {
        // Calling finish() after navigating removes this screen, so going back does not return to
        // it.
        Router.getInstance().build("login").navigation(activity);
        finish();
    }

}
