/*
 * Binds a view so that a scanner's confirm keys, or the soft keyboard's Done action, run a
 * callback. bindKeyListeners always sets a key listener, and also sets an editor action listener
 * when the view is an EditText. For an EditText both paths go through one wrapper. The wrapper
 * selects the text, hides the keyboard and drops triggers that come within 200 ms of the last
 * accepted one. That time is kept in a timestamp shared by every bound view.
 */
package com.daldenia.app.pda.utils

import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.quarinex.common.utils.hideKeyboard

object PdaScanHelper {

    /**
     * Time of the last accepted trigger, shared by all views bound through this object, so a scan
     * on one field also suppresses a trigger on another field within the window.
     */
    var mLastScanTimestamp = 0L
    private const val DEFAULT_SCAN_TIME_TS = 200 // 每次扫描间隔时间

    /**
     * True only when Build.MODEL equals one of these strings exactly; a partial match returns
     * false.
     */
    fun isPdaDev(): Boolean = listOf(
        "70 Series",
        "AndroidDev_413630",
        "AUTOID9N",
        "SUPOIN PDA",
        "95W Series"
    ).contains(Build.MODEL)

    /**
     * 获取*扫码枪 / *pda 扫码回调事件 EventCode
     */
    private fun getConfirmKeyCodes(): List<Int> = if(Build.MODEL.contains("SUPOIN")) defaultKeyCodes() else defaultKeyCodes()
    /**
     * Enter, Space, Tab and D-pad center all count as confirm keys, so a hardware Space or Tab
     * press on a bound view is consumed rather than inserted.
     */
    private fun defaultKeyCodes() = arrayListOf(
        KeyEvent.KEYCODE_ENTER,
        KeyEvent.KEYCODE_SPACE,
        KeyEvent.KEYCODE_TAB,
        KeyEvent.KEYCODE_DPAD_CENTER
    )

    /**
     * pda绑定监听
     * @param condition 回车和点击事件结果
     */
    fun bindKeyListeners(
        view: View,
        isAllSelected: Boolean = true,
        isHideKeyboard: Boolean = true,
        condition: () -> Unit
    ) {
        // For a view that is not an EditText this stays the raw callback, so its key listener runs
        // the callback without the 200 ms filter.
        var keyAction: () -> Unit = condition
        fun wrapAction(text: EditText): () -> Unit = {
            if (isAllSelected) {
                // Selection happens before the time check, so even a dropped trigger still selects
                // the text.
                text.selectAll()
            }
            val currentTime = System.currentTimeMillis()
            if (currentTime - mLastScanTimestamp >= DEFAULT_SCAN_TIME_TS) {
                if(isHideKeyboard){
                    text.hideKeyboard()
                }
                mLastScanTimestamp = System.currentTimeMillis()
                condition.invoke()
            }
        }

        if (view is EditText) {
            wrapAction(view).let { wrapped ->
                keyAction = wrapped

                // 软键盘完成键
                val confirmIds = arrayListOf(EditorInfo.IME_ACTION_DONE)

                // Only the Done action is handled and consumed; any other action returns false so
                // the default IME handling continues.
                view.setOnEditorActionListener { _, actionId, _ ->
                    if (confirmIds.contains(actionId)) {
                        wrapped.invoke()
                        return@setOnEditorActionListener true
                    }
                    return@setOnEditorActionListener false
                }
            }
        }

        val keyCodes = getConfirmKeyCodes()
        view.setOnKeyListener { _, keyCode, event ->
            if (keyCodes.contains(keyCode)) {
                // 监听扫码枪回车键 快速触发两次，需要过滤
                if (event.action == KeyEvent.ACTION_UP) {
                    // Key-down events of confirm keys are consumed but ignored; only the release
                    // runs the action, so each key press triggers at most once.
                    keyAction.invoke()
                }
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }

    }
}
