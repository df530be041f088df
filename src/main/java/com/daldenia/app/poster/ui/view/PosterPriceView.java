/*
 * Shows an editable price label on the poster: a text view in an inflated layout, plus a second
 * view that is shown while editing and hidden in preview. Tapping the text opens PosterEditDialog
 * with the current value minus any leading "¥", and a confirmed entry is written back with its
 * first character shrunk. getView picks the edit or preview look from paramsInfo. setAttr applies
 * the bound size, color, gravity, line limit, hint, strike-through, background and padding.
 */
package com.daldenia.app.poster.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.linkkids_poster.R;
import com.quarinex.template.CmsUtil;
import com.daldenia.app.poster.ui.dialog.PosterEditDialog;
import com.daldenia.app.poster.ui.model.ParamsInfo;

import callback.TextEditCallback;
import callback.TextReceiver;
import ej.PosterUtils;

public class PosterPriceView extends BasePosterView implements TextReceiver {

    public TextView textView;
    public RelativeLayout textLayout;
    public GradientDrawable gd;
    public View   view;

    public PosterPriceView(Context context) {
        textLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.decoration_poster_price_text_view, null);
        textView = textLayout.findViewById(R.id.text);
        view = textLayout.findViewById(R.id.view);
        textView.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
        textView.getPaint().setFakeBoldText(true);
        if (gd == null) gd = new GradientDrawable();
        this.context = context;
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = textView.getText().toString();
                // Strips one leading "¥" so the dialog edits only the number, e.g. "¥99" becomes
                // "99"; an empty label is passed unchanged.
                if (!TextUtils.isEmpty(text) && text.startsWith("¥")) {
                    text = text.substring(1, text.length());
                }
                // With no params bound, the dialog starts empty; the last argument is the
                // attribute's haveEdit flag, which this class never sets.
                PosterEditDialog dialog = PosterEditDialog.newInstance("请输入内容", paramsInfo == null ? "" : text, true, paramsInfo != null && paramsInfo.getAttr().isHaveEdit());
                dialog.setCallBack(new TextEditCallback() {
                    @Override
                    public void onConfirm(String text) {
                        // shrink the leading currency sign
                        SpannableString ss = new SpannableString(text);
                        // The span covers index 0 to 1 only, so just the first character is drawn
                        // at 0.6 of the size; with a 20px text size it draws at 12px.
                        ss.setSpan(new RelativeSizeSpan(0.6f), 0, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textView.setText(ss);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                // The context must be an AppCompatActivity or this cast throws.
                dialog.show(((AppCompatActivity) context).getSupportFragmentManager(), null);
            }
        });
    }

    @Override
    public View getView() {
        // A null paramsInfo counts as edit mode, so an unbound view gets the edit look.
        if (paramsInfo == null || paramsInfo.isEdit()) {
            return getEditView();
        } else {
            return getPreviewView();
        }
    }

    @Override
    public View getEditView() {
        // Without params, gd keeps the color and radius it last had.
        if (gd == null) gd = new GradientDrawable();
        view.setVisibility(View.VISIBLE);
        if (paramsInfo != null) {
            gd.setColor(CmsUtil.convertColor(paramsInfo.getAttr().getBackgourdColor(), "#ffffff"));
            gd.setCornerRadius(paramsInfo.getAttr().getBackgourdRadius());
        }
        textView.setBackgroundDrawable(gd);
        return textLayout;
    }

    @Override
    public void setEditView() {
        // Returns early when no params are bound or editing is off.
        if (paramsInfo == null || paramsInfo.isEdit() == false) return;
        view.setVisibility(View.VISIBLE);
        gd.setColor(CmsUtil.convertColor(paramsInfo.getAttr().getBackgourdColor(), "#ffffff"));
        gd.setCornerRadius(paramsInfo.getAttr().getBackgourdRadius());
        textView.setBackgroundDrawable(gd);
    }

    @Override
    public View getPreviewView() {
        if (gd == null) gd = new GradientDrawable();
        view.setVisibility(View.GONE);
        // Requires paramsInfo and its attributes to be bound, since both are read directly here
        // and in setPreviewView.
        gd.setColor(CmsUtil.convertColor(paramsInfo.getAttr().getBackgourdColor(), "#ffffff"));
        gd.setCornerRadius(paramsInfo.getAttr().getBackgourdRadius());
        textView.setBackgroundDrawable(gd);
        return textLayout;
    }

    @Override
    public void setPreviewView() {
        view.setVisibility(View.GONE);
        gd.setColor(CmsUtil.convertColor(paramsInfo.getAttr().getBackgourdColor(), "#ffffff"));
        gd.setCornerRadius(paramsInfo.getAttr().getBackgourdRadius());
        textView.setBackgroundDrawable(gd);
    }

    @Override
    public void setTextColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        textView.setTextColor(Color.parseColor(color));
    }

    @Override
    public void setAttr() {
        if (paramsInfo == null || paramsInfo.getAttr() == null) return;
        ParamsInfo.Attr attr = paramsInfo.getAttr();
        // The attribute size passes through PosterUtils.scaleToScreenWidth and is applied in raw
        // pixels, not sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PosterUtils.scaleToScreenWidth(attr.getTextSize()));
        textView.setTextColor(CmsUtil.convertColor(attr.getTextColor(), "#ffffff"));
        // Gravity codes here: "0" left, "2" right, anything else (null included) centered.
        if (TextUtils.equals(attr.getTextGravity(), "0")) {
            textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        } else if (TextUtils.equals(attr.getTextGravity(), "2")) {
            textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        } else {
            textView.setGravity(Gravity.CENTER);
        }
        // A max-lines value of 0 leaves the current limit in place.
        if (attr.getTextMaxLines() != 0)
            textView.setMaxLines(attr.getTextMaxLines());
        textView.setText(attr.getHint());
        textView.getPaint().setStrikeThruText(attr.isStrikeThru());
        // A new drawable is built here, so the shared gd field is untouched by this method; the
        // edit and preview methods later restyle gd instead.
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(CmsUtil.convertColor(attr.getBackgourdColor(), "#ffffff"));
        gd.setCornerRadius(attr.getBackgourdRadius());
        textView.setBackgroundDrawable(gd);
        textView.setPadding(attr.getPaddingLeft(), attr.getPaddingTop(), attr.getPaddingRight(), attr.getPaddingBottom());
        // In preview mode the label stops taking taps and the view field is hidden.
        if (paramsInfo.isEdit() == false) {
            textView.setClickable(false);
            view.setVisibility(View.GONE);
            gd.setColor(CmsUtil.convertColor(paramsInfo.getAttr().getBackgourdColor(), "#ffffff"));
            gd.setCornerRadius(paramsInfo.getAttr().getBackgourdRadius());
            textView.setBackgroundDrawable(gd);
        }
    }
}
