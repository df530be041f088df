/*
 * Shows an editable text label on the poster, built like the price label but without decimal input
 * or currency handling. Tapping opens PosterEditDialog with the current text. A confirmed entry
 * replaces the text and marks the attributes as edited. getView picks the edit or preview look
 * from paramsInfo, and setAttr writes the background into the shared gd field that the edit and
 * preview paths also restyle.
 */
package com.daldenia.app.poster.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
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

public class PosterTextView extends BasePosterView implements TextReceiver {

    public TextView textView;
    public RelativeLayout textLayout;
    public GradientDrawable gd;
    public View view;

    public PosterTextView(Context context) {
        textLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.decoration_poster_text_view, null);
        textView = textLayout.findViewById(R.id.text);
        view = textLayout.findViewById(R.id.view);
        if (gd == null) gd = new GradientDrawable();
        this.context = context;
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last argument is the haveEdit flag, which onConfirm below turns on after the
                // first confirmation.
                PosterEditDialog dialog = PosterEditDialog.newInstance("请输入内容", paramsInfo == null ? "" : textView.getText().toString(), false, paramsInfo != null && paramsInfo.getAttr().isHaveEdit());
                dialog.setCallBack(new TextEditCallback() {
                    @Override
                    public void onConfirm(String text) {
                        // Marks the attributes as edited before setting the text, so later dialogs
                        // get true as their last argument; nothing is recorded with no params
                        // bound.
                        if (paramsInfo != null) paramsInfo.getAttr().setHaveEdit(true);
                        textView.setText(text);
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
        // A null paramsInfo counts as edit mode.
        if (paramsInfo == null || paramsInfo.isEdit()) {
            return getEditView();
        } else {
            return getPreviewView();
        }
    }

    @Override
    public View getEditView() {
        if (gd == null) gd = new GradientDrawable();
        view.setVisibility(View.VISIBLE);
        // Without params, gd keeps its previous color and radius.
        if (paramsInfo != null) {
            gd.setColor(CmsUtil.convertColor(paramsInfo.getAttr().getBackgourdColor(), "#ffffff"));
            gd.setCornerRadius(paramsInfo.getAttr().getBackgourdRadius());
        }
        textView.setBackgroundDrawable(gd);
        return textLayout;
    }

    @Override
    public void setEditView() {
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
        // Reads paramsInfo and its attributes directly, so a binding must exist before preview is
        // requested.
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
        // Scaled through PosterUtils.scaleToScreenWidth and applied in raw pixels.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PosterUtils.scaleToScreenWidth(attr.getTextSize()));
        textView.setTextColor(CmsUtil.convertColor(attr.getTextColor(), "#ffffff"));
        // Gravity codes differ from the price label: "1" centered, "2" right, anything else (null
        // included) left.
        if (TextUtils.equals(attr.getTextGravity(), "1")) {
            textView.setGravity(Gravity.CENTER);
        } else if (TextUtils.equals(attr.getTextGravity(), "2")) {
            textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        } else {
            textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }
        // 0 keeps the current max-lines limit.
        if (attr.getTextMaxLines() != 0)
            textView.setMaxLines(attr.getTextMaxLines());
        // The hint attribute becomes the label's displayed text, replacing earlier input.
        textView.setText(attr.getHint());
        textView.getPaint().setStrikeThruText(attr.isStrikeThru());
        // Unlike the price label, this writes to the shared gd, so the edit and preview paths keep
        // restyling the same drawable.
        gd.setColor(CmsUtil.convertColor(attr.getBackgourdColor(), "#ffffff"));
        gd.setCornerRadius(attr.getBackgourdRadius());
        textView.setBackgroundDrawable(gd);
        textView.setPadding(attr.getPaddingLeft(), attr.getPaddingTop(), attr.getPaddingRight(), attr.getPaddingBottom());
        // Preview mode turns off taps and hides the view field.
        if (paramsInfo.isEdit() == false) {
            textView.setClickable(false);
            view.setVisibility(View.GONE);
            gd.setColor(CmsUtil.convertColor(paramsInfo.getAttr().getBackgourdColor(), "#ffffff"));
            gd.setCornerRadius(paramsInfo.getAttr().getBackgourdRadius());
            textView.setBackgroundDrawable(gd);
        }
    }

}
