/*
 * Shows one editable text block on a poster, placed and styled from the model's container style.
 * refresh must run first: it casts the shared cmsModel, makes a tap on the text open an input
 * dialog, sizes and positions the root, then calls loadImage, which applies text size, color,
 * alignment, line limit, bold, strike-through, spacing and the model title. The edit border is the
 * only element that the state methods toggle, and getView chooses the edit state only when the
 * container allows editing.
 */
package com.daldenia.app.poster.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.linkkids_poster.R;
import com.quarinex.template.CmsUtil;
import com.daldenia.app.poster.ui.dialog.PosterEditDialog;
import com.daldenia.app.poster.ui.model.Cms4Model31217;

import callback.TextEditCallback;
import callback.TextReceiver;

import ej.PosterUtils;

import poster.PosterComponent;

public class PosterTextView2 extends PosterComponent implements TextReceiver {

    public TextView titleText;
    public RelativeLayout rootView;
    /**
     * Frame drawn around the text in edit state; getEditView and release show it, while
     * getPreviewView and clearState hide it.
     */
    public View editBorder;
    private Cms4Model31217 model;

    /**
     * Only inflates the layout; refresh relies on the inherited context and cmsModel fields.
     */
    public PosterTextView2(Context context) {
        rootView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.decoration_poster_text_view, null);
        titleText = rootView.findViewById(R.id.text);
        editBorder = rootView.findViewById(R.id.view);
    }

    @Override
    public void refresh() {

        if (context == null || cmsModel == null)
            return;
        model = (Cms4Model31217) cmsModel;
        if (model.getData() == null)
            return;
        if (model.getStyle() == null || model.getStyle().getContainer() == null)
            return;
        titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog starts with the current text; confirming changes only the TextView,
                // not the model title, so a later loadImage puts the model title back.
                PosterEditDialog editDialog = PosterEditDialog.newInstance("请输入内容", titleText.getText().toString(), false, true);
                editDialog.setCallBack(new TextEditCallback() {
                    @Override
                    public void onConfirm(String content) {
                        titleText.setText(content);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                editDialog.show(((AppCompatActivity) context).getSupportFragmentManager(), null);
            }
        });
        // Integer.valueOf throws NumberFormatException when width or height is not numeric.
        int width = PosterUtils.scaleToContentWidth(context, Integer.valueOf(model.getStyle().getContainer().getWidth()));
        int height = PosterUtils.scaleToContentWidth(context, Integer.valueOf(model.getStyle().getContainer().getHeight()));

        // When all lines fit into the container height, add 2 extra pixels per line
        if (model.getStyle().getContainer().getLineHeight() * model.getStyle().getContainer().getTextMaxLines() <= Integer.valueOf(model.getStyle().getContainer().getHeight())) {
            // The check uses unscaled units but the bonus is added to the scaled height in raw
            // pixels; line height 20, 3 max lines and height 60 give 60 ≤ 60, so 6 px are added.
            height = height + model.getStyle().getContainer().getTextMaxLines() * 2;
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.setMargins(PosterUtils.scaleToContentWidth(context, Integer.valueOf(model.getStyle().getContainer().getLeft())),
                PosterUtils.scaleToContentWidth(context, Integer.valueOf(model.getStyle().getContainer().getTop())), 0, 0);
        // getEditView also makes the edit border visible as a side effect.
        getEditView().setLayoutParams(params);
        loadImage();
    }

    @Override
    public void loadImage() {
        if (model == null || model.getStyle() == null || model.getStyle().getContainer() == null) {
            return;
        }
        Cms4Model31217.TextStyle textStyle = model.getStyle().getContainer();
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, PosterUtils.scaleToContentWidth(context, Integer.valueOf(textStyle.getTextSize())));
        titleText.setTextColor(CmsUtil.convertColor(textStyle.getTextColor(), "#ffffff"));
        // Alignment code 1 centers, 2 aligns right and every other value aligns left.
        if (textStyle.getTextAlignment() == 1) {
            titleText.setGravity(Gravity.CENTER_HORIZONTAL);
        } else if (textStyle.getTextAlignment() == 2) {
            titleText.setGravity(Gravity.RIGHT);
        } else {
            titleText.setGravity(Gravity.LEFT);
        }
        // A value of 0 leaves the TextView's current max lines unchanged.
        if (textStyle.getTextMaxLines() != 0) {
            titleText.setMaxLines(textStyle.getTextMaxLines());
        }
        titleText.getPaint().setFakeBoldText(textStyle.isBold());
        titleText.getPaint().setStrikeThruText(textStyle.isStrikeThru());
        // Once clickability is turned off here, release or getEditView can bring the border back
        // but the text stays unclickable.
        if (!textStyle.isAllowEdit()) {
            titleText.setClickable(false);
            editBorder.setVisibility(View.GONE);
        }
        // Half the surplus becomes extra spacing; line height 30 with text size 24 gives 6, so 3
        // is added.
        int extraTextHeight = textStyle.getLineHeight() - textStyle.getTextSize();
        if (extraTextHeight > 0) {
            titleText.setLineSpacing(extraTextHeight / 2, 1.0f);
        } else {
            // A line height at or below the text size resets any spacing added by an earlier call.
            titleText.setLineSpacing(0, 1.0f);
        }
        titleText.setText(model.getData().getTitle());
    }

    @Override
    public void release() {
        editBorder.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearState() {
        editBorder.setVisibility(View.GONE);
    }

    @Override
    public View getEditView() {
        editBorder.setVisibility(View.VISIBLE);
        return rootView;
    }

    @Override
    public View getPreviewView() {
        editBorder.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public void setTextColor(String textColor) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, unlike the
        // style path in loadImage.
        titleText.setTextColor(Color.parseColor(textColor));
    }

    @Override
    public View getView() {
        // Without a model, style or container, the text is shown without the edit border.
        if (model == null || model.getStyle() == null || model.getStyle().getContainer() == null) {
            return getPreviewView();
        }
        if (model.getStyle().getContainer().isAllowEdit()) {
            return getEditView();
        } else {
            return getPreviewView();
        }
    }
}
