/*
 * Shows a centered dialog for editing one promotion text. newInstance puts the starting text in
 * the arguments and keeps the listener in a field. initData reads that text into mText, and
 * bindData writes mText into the field and focuses it. initView limits input to 15 characters and
 * wires the two buttons. Both buttons hide the keyboard and dismiss the dialog, and confirm first
 * passes the typed text to the listener.
 */
package com.daldenia.app.live.ui.dialog

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.quarinex.common.dialog.BaseCenterDialogFragment
import com.quarinex.common.utils.KeyboardUtils2
import com.daldenia.component.live.R
import com.daldenia.component.util.MaxLengthInputFilter

class LiveShoppingBagPromotionEditDialog : BaseCenterDialogFragment<ViewDataBinding>() {

    var mText: String? = null

    override fun bindData(bundle: Bundle?) {
        super.bindData(bundle)
        requireView().findViewById<EditText>(R.id.et_text).run {
            KeyboardUtils2.setText(this, mText)
            isFocusableInTouchMode = true
            requestFocus()
            // The keyboard opens 100 ms later. The field is looked up again through the dialog's
            // view, so nothing happens if that view is null by then.
            postDelayed({
                view?.findViewById<EditText>(R.id.et_text)?.let {
                    KeyboardUtils2.showSoftInput(it)
                }
            }, 100)
        }
    }

    override fun bindLayoutId(): Int {
        return R.layout.live_shopping_bag_promotion_dialog
    }

    override fun initData(bundle: Bundle?, savedInstanceState: Bundle?) {
        arguments?.run {
            // If no text was passed, the key is absent and mText becomes null.
            mText = getString(TEXT)
        }
    }

    override fun initView(view: View?) {
        super.initView(view)
        activity?.run {
            requireView().findViewById<EditText>(R.id.et_text).apply {
                // 输入框长度限制
                filters = arrayOf<InputFilter>(MaxLengthInputFilter(this@run, 15, "最多15个字"))
            }
        }
        KeyboardUtils2.setOnClick(requireView().findViewById<TextView>(R.id.tv_cancel)) {
            activity?.run {
                KeyboardUtils2.hideSoftInput(this)
            }
            dismiss()
        }
        KeyboardUtils2.setOnClick(requireView().findViewById<TextView>(R.id.tv_confirm)) {
            // The listener is called only when it is non-null. The text is read from the field at
            // click time, so it includes the user's edits.
            mOnEditPromotionListener?.run {
                val editText = requireView().findViewById<EditText>(R.id.et_text)
                onTextEdited(editText.text.toString())
            }
            activity?.run {
                KeyboardUtils2.hideSoftInput(this)
            }
            dismiss()
        }
    }

    var mOnEditPromotionListener: OnEditPromotionListener? = null

    interface OnEditPromotionListener {
        fun onTextEdited(text: String?)
    }

    companion object {

        private const val TEXT = "text"

        fun newInstance(text: String?, listener: OnEditPromotionListener): LiveShoppingBagPromotionEditDialog {
            val dialog = LiveShoppingBagPromotionEditDialog()
            dialog.mOnEditPromotionListener = listener
            dialog.arguments = Bundle().apply {
                // A null text leaves the bundle empty, which initData then reads as null.
                text?.run {
                    putString(TEXT, this)
                }
            }
            return dialog
        }
    }
}
