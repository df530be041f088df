/*
 * Static helpers for the publish page view; getPublishStatus emits one empty string and completes,
 * whatever view is passed.
 */
package app.officialaccounts;

import com.daldenia.app.officialaccounts.ui.mvp.LKOfficialAccountPublishContract;

import io.reactivex.Observable;

import java.util.List;

/**
 * 发布页 View 的默认实现
 */
public final class PublishViewHelper {
    public static Observable getPublishStatus(
            LKOfficialAccountPublishContract.View view) {
        return Observable.just("");
    }

    public static void clearState(LKOfficialAccountPublishContract.View view) {
    }

    public static void setItems(LKOfficialAccountPublishContract.View view, List items) {
    }
}
