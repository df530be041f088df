/*
 * Bottom-sheet dialog that collects reply text and posts it as a reply to one comment on an
 * official-account item. A caller fills SendCommentBuilder, whose Bundle becomes the fragment
 * arguments; initData copies those into fields and creates the API service, and initView wires the
 * close, send and back handling and raises the keyboard. Send reads the input, rejects empty text
 * with a toast, and calls postComment, which submits a parameter map through Rx with a loading
 * transformer. On success a Reply built from the response's data value and the current user goes
 * out on the event bus as a ReplyEvent and the dialog closes; on error only a toast appears.
 */
package com.daldenia.app.officialaccounts.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quarinex.common.dialog.BaseBottomSheetDialog;
import com.quarinex.common.function.AppConfigManager;
import com.quarinex.common.function.model.LSLoginInfoModel;
import com.quarinex.common.model.BaseDataEntity3;
import com.quarinex.component.eventbus.EventBusHelper;
import com.daldenia.app.officialaccounts.model.Reply;
import com.daldenia.app.officialaccounts.model.User;
import com.daldenia.component.officialaccounts.R;

import app.officialaccounts.net.OfficialAccountApi;
import app.officialaccounts.net.OfficialAccountHost;
import network.ServiceFactory;
import event.ReplyEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements OnKeyListener so the dialog itself handles the back key once initView registers it.
 */
public class LKOfficialAccountSendCommentDialog extends BaseBottomSheetDialog implements DialogInterface.OnKeyListener {

    public static final String KEY_MP_ACCOUNT_ID = "mp_account_id";
    public static final String KEY_TENANT_ID = "tenant_id";
    public static final String KEY_OBJECT_TYPE = "object_Type";
    public static final String KEY_OBJECT_ID = "object_id";
    public static final String KEY_COMMENT_ID = "comment_id";

    public static final String KEY_AVATAR = "avatar";
    public static final String KEY_NAME = "name";

    /**
     * These fields are filled from the arguments in initData; a key the builder never set reads as
     * 0 or null.
     */
    private long mpAccountId;
    private int tenantId;
    private int objectType;
    private String objectId;
    private int commentId;
    private TextView closeView;
    private TextView sendView;
    private EditText contentInput;
    private String userName;
    private String avatarUrl;
    /**
     * Created in initData, so postComment depends on initData having run first.
     */
    private OfficialAccountApi commentService;

    /**
     * Chained setters write into one Bundle that build hands to a new dialog as its arguments.
     */
    public static final class SendCommentBuilder {
        public Bundle bundle;

        public SendCommentBuilder() {
            bundle = new Bundle();
        }

        public SendCommentBuilder setMpAccountId(long mpAccountId) {
            bundle.putLong(KEY_MP_ACCOUNT_ID, mpAccountId);
            return this;
        }

        public SendCommentBuilder setTenantId(int tenantId) {
            bundle.putInt(KEY_TENANT_ID, tenantId);
            return this;
        }

        public SendCommentBuilder setObjectId(String objectId) {
            // Null or empty ids are not stored, so initData later reads null for object_id and the
            // request carries a null value.
            if (!TextUtils.isEmpty(objectId)) {
                bundle.putString(KEY_OBJECT_ID, objectId);
            }
            return this;
        }

        public SendCommentBuilder setCommentId(int commentId) {
            bundle.putInt(KEY_COMMENT_ID, commentId);
            return this;
        }

        public SendCommentBuilder setObjectType(int type) {
            bundle.putInt(KEY_OBJECT_TYPE, type);
            return this;
        }

        public SendCommentBuilder setAvatar(String avatar) {
            bundle.putString(KEY_AVATAR, avatar);
            return this;
        }

        public SendCommentBuilder setName(String name) {
            bundle.putString(KEY_NAME, name);
            return this;
        }

        public LKOfficialAccountSendCommentDialog build() {
            LKOfficialAccountSendCommentDialog dialog = new LKOfficialAccountSendCommentDialog();
            // Arguments go on before the fragment is shown, so initData can read them through
            // getArguments.
            dialog.setArguments(bundle);
            return dialog;
        }
    }

    @Override
    public void bindData(Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.lk_official_account_send_comment_layout;
    }

    @Override
    public void initData(Bundle bundle) {
        // The bundle parameter is ignored; every value comes from the builder's arguments.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mpAccountId = arguments.getLong(KEY_MP_ACCOUNT_ID, 0l);
            tenantId = arguments.getInt(KEY_TENANT_ID, 0);
            objectType = arguments.getInt(KEY_OBJECT_TYPE, 0);
            objectId = arguments.getString(KEY_OBJECT_ID);
            commentId = arguments.getInt(KEY_COMMENT_ID, 0);
            userName = arguments.getString(KEY_NAME);
            avatarUrl = arguments.getString(KEY_AVATAR);
        }
        // Each dialog creates its own service instance here, before any send click can reach
        // postComment.
        commentService = ServiceFactory.create(OfficialAccountApi.class);
    }

    @Override
    public void initView(View view) {
        closeView = view.findViewById(R.id.close);
        sendView = view.findViewById(R.id.send);
        contentInput = view.findViewById(R.id.content);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LKOfficialAccountSendCommentDialog.this.dismissAllowingStateLoss();
            }
        });

        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = LKOfficialAccountSendCommentDialog.this.contentInput.getText().toString();

                // Only a zero-length string is rejected; text of spaces alone passes and is sent.
                if (TextUtils.isEmpty(content)) {
                    LKOfficialAccountSendCommentDialog.this.showToast("回复内容不能为空");
                    return;
                }
                // Passes the values captured in initData together with the typed text.
                LKOfficialAccountSendCommentDialog.this.postComment(LKOfficialAccountSendCommentDialog.this
                                .mpAccountId, LKOfficialAccountSendCommentDialog.this
                                .tenantId, LKOfficialAccountSendCommentDialog.this
                                .objectType, LKOfficialAccountSendCommentDialog.this
                                .objectId, LKOfficialAccountSendCommentDialog.this
                                .commentId,
                        content);

            }
        });

        // Deferred 100 ms on a Handler tied to the thread running initView; the input is made
        // focusable and focused first, since showSoftInput acts on the focused view.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LKOfficialAccountSendCommentDialog.this.contentInput.setFocusable(true);
                LKOfficialAccountSendCommentDialog.this.contentInput.setFocusableInTouchMode(true);
                LKOfficialAccountSendCommentDialog.this.contentInput.requestFocus();
                ((InputMethodManager) LKOfficialAccountSendCommentDialog.this.contentInput.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(LKOfficialAccountSendCommentDialog.this.contentInput, 0);
            }
        }, 100);
        getDialog().setOnKeyListener(this);

    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back is matched on any key action, consumed so the default handling does not also run,
        // and closes the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissAllowingStateLoss();
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Id comes from the stored login info, while avatar and name come from the arguments; with no
     * login info the id is 0.
     */
    private User buildCurrentUser() {
        LSLoginInfoModel lsLoginInfoModel = AppConfigManager.getInstance().getLsLoginInfoModel();
        if (lsLoginInfoModel == null) {
            return new User(0, avatarUrl, userName);
        } else {
            int id = 0;
            // A user id of "42" gives 42, while a non-numeric one such as "abc" throws, is
            // swallowed, and leaves 0.
            try {
                id = Integer.valueOf(lsLoginInfoModel.getUserId());
            } catch (Exception e) {

            }
            return new User(id, avatarUrl, userName);
        }
    }

    private void onCommentSuccess(String content, int commentId, BaseDataEntity3<Integer> baseDataEntity3)
            throws Exception {
        // Time is sent in whole seconds: 12,345 ms becomes 12.
        Reply reply = new Reply(baseDataEntity3.data, 0, 0, content, System.currentTimeMillis() / 1000, buildCurrentUser());
        // The event is keyed by the commentId given to postComment, so subscribers receive the new
        // reply alongside that id.
        EventBusHelper.post(new ReplyEvent(commentId, reply));
        showToast("回复成功");
        dismiss();
    }

    private void onCommentError(Throwable throwable) throws Exception {
        // Errors without a message show nothing, and the dialog stays open with the typed text for
        // another attempt.
        if (!TextUtils.isEmpty(throwable.getMessage())) {
            showToast(throwable.getMessage());
        }
    }

    private void postComment(long mpAccountId, int tenantId, int objectType, String objectId, int commentId,
            String content) {
        // A HashMap accepts the null objectId that appears when the builder skipped an empty id.
        Map<String, Object> param = new HashMap<>();
        param.put("mp_account_id", mpAccountId);
        param.put("object_id", objectId);
        param.put("tenant_id", tenantId);
        param.put("comment_id", commentId);
        param.put("content", content);
        // loadingTransformer(true) from the base class wraps the call; subscribeOn runs the
        // request on io and observeOn brings both callbacks back to the main thread, where toasts
        // and dismiss must run.
        commentService.submitCount(OfficialAccountHost.commentReplyUrl, param)
                .compose(loadingTransformer(true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseDataEntity3<Integer>>() {
                    @Override
                    public void accept(BaseDataEntity3<Integer> baseDataEntity3) throws Exception {
                        onCommentSuccess(content, commentId, baseDataEntity3);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onCommentError(throwable);
                    }
                });

    }

    public interface SendCommentCallback {
        void onCompleted();
    }
}
