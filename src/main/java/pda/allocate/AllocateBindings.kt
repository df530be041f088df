/*
 * A data-binding adapter that renders an allocation item's counts as one styled span. It shows
 * outNum, then a slash, at 17sp in different colours, then needNum at 14sp, all centred
 * vertically. A null number renders as empty text.
 */
package pda.allocate

import android.graphics.Color
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.blankj.utilcode.util.SpanUtils
import annotation.AdapterKeep

object AllocateBindings {

    @JvmStatic
    @BindingAdapter(requireAll = true, value = ["binding_pda_allocate_item_outnum", "binding_pda_allocate_item_neednum"])
    @AdapterKeep
    fun setAllocateNumbers(textView: TextView, outNum: String?, needNum: String?) {
        // Each style call applies to the text appended just before it, and create() sets the
        // result on textView.
        SpanUtils.with(textView)
                .append(outNum ?: "")
                .setFontSize(17, true)
                .setForegroundColor(Color.parseColor("#FF37C52D"))
                .append("/")
                .setFontSize(17, true)
                .setForegroundColor(Color.parseColor("#FF121212"))
                .append(needNum ?: "")
                .setFontSize(14, true)
                .setForegroundColor(Color.parseColor("#FF121212"))
                .setVerticalAlign(SpanUtils.ALIGN_CENTER).create()
    }
}
