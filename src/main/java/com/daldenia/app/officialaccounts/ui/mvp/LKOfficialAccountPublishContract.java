/*
 * Declares how the posting screen and its presenter talk to each other. The view offers reactive
 * streams of the content text and of the post's validity, along with hooks for showing tags,
 * topics and progress and for reaching the upload queue. The presenter receives lifecycle, back,
 * draft, edit, cancel and publish commands from the screen.
 */
package com.daldenia.app.officialaccounts.ui.mvp;

import android.content.Intent;

import com.blankj.utilcode.util.PermissionUtils;
import com.quarinex.common.base.BSBaseView;
import com.daldenia.app.officialaccounts.model.LKOfficialAccountContentTag;
import com.daldenia.app.officialaccounts.model.TopicModel;
import com.daldenia.app.officialaccounts.ui.view.editlayout.ShareImagePicView;

import io.reactivex.Observable;

import java.util.List;

import fileupload.UploadHubImpl;

/**
 * 社区发帖 视图Contract
 */
public interface LKOfficialAccountPublishContract {


    public interface View extends BSBaseView {

        /**
         * Content is exposed as an Observable stream rather than a single value, so the presenter
         * can subscribe to it.
         */
        Observable<String> observeContent();

        void showContentTags(List<LKOfficialAccountContentTag> contentTags);

        void showTopic(TopicModel topicModel);

        void showProgress();

        Observable<Boolean> observeValidity();

        /**
         * A synchronous check, unlike the Observable-based content and validity accessors.
         */
        boolean hasUnsavedChanges();

        void clearContent();

        UploadHubImpl getUploadQueueManager();

        void onPublishCompleted();

        void showTopicDetail(TopicModel topicModel);

        /**
         * The image picker view for a topic is supplied asynchronously as an Observable.
         */
        Observable<ShareImagePicView> loadImagePicker(TopicModel topicModel);
    }


    public interface Presenter {
        void onBackPressed();

        void onStart();

        void saveAsDraft();

        void onCancel();

        void edit();

        void onEditDone();

        /**
         * Screen arguments arrive as an Intent despite the parameter's name.
         */
        void setBundle(Intent bundle);

        void publish();

        void onActionSelected(PermissionUtils.SimpleCallback bottomAction);
    }
}
