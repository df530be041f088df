/*
 * Base view model that runs Rx network calls and reports UI state through one LiveData. Every
 * transformer getter ends up in handleNetworkRequest, by way of createLoadingTransformer or
 * createNetworkTransformer. That method schedules the call and shows or hides loading. It also
 * turns expired logins into reLogin and unsuccessful results into errors. Each state change is
 * posted as an ActionEvent whose numeric code is fixed by the posting method, and handleError
 * feeds error text into the same channel.
 */
package com.quarinex.basic.base.jetpack

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.quarinex.basic.base.jetpack.livedata.UnStickyMutableLiveData
import com.quarinex.basic.base.mvp.RxPresenter
import com.quarinex.basic.network.bean.ExBaseEntity
import com.quarinex.basic.network.exception.KLoginExpiresException
import com.quarinex.basic.network.exception.KResultException
import com.quarinex.basic.network.transformer.NetworkTransformers
import com.quarinex.common.utils.KeyboardUtils2

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import app.listdata.ActionEvent
import app.listdata.JetpackLoadingView

abstract class JetpackBaseViewModel : JetpackLoadingView, RxPresenter {

    /**
     * The show, hide, error, empty and reLogin methods all write to this one channel, and
     * observers read it through getActionLiveData.
     */
    private val actionEvent: MutableLiveData<ActionEvent> = UnStickyMutableLiveData()

    override fun getActionLiveData(): MutableLiveData<ActionEvent> = actionEvent

    override fun addDisposable(subscription: Disposable?) {}

    override fun disposeAll() {}

    /**
     * The loading getters below all use createLoadingTransformer, so unsuccessful results are
     * thrown as KResultException.
     */
    override fun <T : ExBaseEntity> getLoadingTransformer(): ObservableTransformer<T, T> = getTransformerWithLoading(true)

    override fun <T : ExBaseEntity> getTransformerWithLoading(showLoading: Boolean): ObservableTransformer<T, T> {
        return createLoadingTransformer(showLoading, "")
    }

    override fun <T : ExBaseEntity> getDefaultTransformer(): ObservableTransformer<T, T> {
        return getTransformer(true)
    }

    override fun <T : ExBaseEntity> getTransformer(showLoading: Boolean): ObservableTransformer<T, T> {
        return createLoadingTransformer(showLoading, "")
    }

    override fun <T : ExBaseEntity> getLoadingMessageTransformer(loadingMessage: String): ObservableTransformer<T, T> {
        return createLoadingTransformer(true, loadingMessage)
    }

    override fun <T : ExBaseEntity> getMessageTransformer(loadingMessage: String): ObservableTransformer<T, T> {
        return createLoadingTransformer(true, loadingMessage)
    }

    /**
     * 在接口调用前后做重复的事情
     */
    open fun <T: ExBaseEntity> handleNetworkRequest(
        upstream: Observable<T>,
        showLoading: Boolean,
        loadingMessage: String,
        handleOnlyNetworkResult: Boolean): Observable<T> {
        // The subscribeOn(io) nearest the source runs the request off the main thread. The later
        // subscribeOn(mainThread) makes doOnSubscribe, and so showLoadingMessage, run on the main
        // thread. observeOn moves every later callback there too.
        return upstream.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(NetworkTransformers.ErrorResumeFunction())
            .doOnSubscribe {
                if (showLoading) {
                    showLoadingMessage(loadingMessage)
                }
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Loading is hidden for every emitted item before the success check, so a failed
                // result has already cleared the indicator when it is thrown.
                if (showLoading) {
                    hideLoadingProgress()
                }
            }
            .doOnNext {
                if (it.isExpireLogin) {
                    reLogin()
                }
            }
            .doOnNext {
                // Unsuccessful results become errors unless only the network result is handled
                if (!it.isSuccessful && !handleOnlyNetworkResult) {
                    // Throwing inside doOnNext turns the item into an onError, which then reaches
                    // the doOnError below.
                    throw KResultException(it.code, it.message)
                }
            }
            .doOnError {
                it.printStackTrace()
                // Hiding again here covers errors raised before any item arrived.
                if (showLoading) {
                    hideLoadingProgress()
                }
                if (it is KLoginExpiresException) {
                    reLogin()
                }
            }

    }

    /**
     * Passes false, so unsuccessful results become errors. createNetworkTransformer passes true
     * and lets them through as ordinary items.
     */
    open fun <T: ExBaseEntity> createLoadingTransformer(
        showLoading: Boolean,
        loadingMessage: String): ObservableTransformer<T, T> {
        return ObservableTransformer { observable -> handleNetworkRequest(observable, showLoading, loadingMessage, false) }
    }

    open fun <T : ExBaseEntity> createNetworkTransformer(showLoading: Boolean, loadingMessage: String): ObservableTransformer<T, T> {
        return ObservableTransformer { observable -> handleNetworkRequest(observable, showLoading, loadingMessage, true) }
    }

    override fun getErrorConsumer(defaultErrorInfo: String?): Consumer<Throwable?> =
        Consumer { throwable ->
            if (throwable != null) {
                handleError(throwable, defaultErrorInfo)
            }
        }

    open fun handleError(throwable: Throwable, defaultErrorInfo: String?) {
        hideLoadingProgress()
        // Falls back to the default when the message is null or empty. With default "Request
        // failed", a message of "" shows "Request failed", while "timeout" shows "timeout".
        val errorMessage = if (TextUtils.isEmpty(throwable.message)) defaultErrorInfo else throwable.message
        showErrorMessage(errorMessage)
    }


    override fun hideLoadingProgress() {
        // LiveData.value may only be set on the main thread, so the assignment is wrapped in
        // runOnUiThread. The same pattern repeats in each method below.
        KeyboardUtils2.runOnUiThread {
            actionEvent.value = ActionEvent(
                2
            )
        }
    }

    /** Shows the loading indicator without a message. */
    fun showLoadingMessage() = showLoadingMessage(null)

    override fun showLoadingMessage(message: String?) {
        KeyboardUtils2.runOnUiThread {
            actionEvent.value = ActionEvent(
                1,
                message
            )
        }
    }

    override fun showErrorMessage(message: String?) {
        KeyboardUtils2.runOnUiThread {
            actionEvent.value = ActionEvent(
                3,
                message
            )
        }
    }

    override fun showEmptyView() {
        KeyboardUtils2.runOnUiThread {
            actionEvent.value = ActionEvent(
                5
            )
        }
    }

    /**
     * Posted both for results flagged isExpireLogin and for KLoginExpiresException errors in
     * handleNetworkRequest.
     */
    override fun reLogin() {
        KeyboardUtils2.runOnUiThread {
            actionEvent.value = ActionEvent(
                4
            )
        }
    }

}
