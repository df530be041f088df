/*
 * Dialog handler whose onStop retries entering the chat room with the presenter, app id and chat
 * id held by a SignFailureConsumer.
 */
package com.daldenia.app.live.ui.mvp;

import app.live.mvp.LiveLifecycleHandler;

/**
 * 重新进入聊天室
 */
class RetryEnterAction extends LiveLifecycleHandler {
    public final SignFailureConsumer consumer;

    public RetryEnterAction(SignFailureConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onStop() {
        LiveIMPresenter.enterFromCallback(consumer.presenter, consumer.appId, consumer.chatId);
    }
}
