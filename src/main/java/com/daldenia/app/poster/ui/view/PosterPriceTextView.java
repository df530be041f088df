/*
 * Shows an editable price text. refresh casts cmsModel to Cms4Model31219 and installs a click
 * listener that opens PosterEditDialog with the current text and writes the edited text back into
 * priceText. It then sizes and positions the root from the container, and loadImage applies text
 * size, color, alignment, bold, strike-through and the model's title. When the container disallows
 * editing, clicks are turned off and the tip is hidden. The view getters toggle the tip: shown for
 * the edit view, hidden for preview.
 */
package com.daldenia.app.poster.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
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
import com.daldenia.app.poster.ui.model.Cms4Model31219;

import callback.TextReceiver;
import callback.TextEditCallback;

import ej.PosterUtils;

import poster.PosterComponent;

public class PosterPriceTextView extends PosterComponent implements TextReceiver {

    public RelativeLayout rootLayout;
    public TextView priceText;
    public View tipView;
    private Cms4Model31219 model;

    public PosterPriceTextView(Context context) {
        // Inflated without a parent; refresh later gives the root FrameLayout params.
        rootLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.decoration_poster_price_text_view, null);
        priceText = rootLayout.findViewById(R.id.text);
        tipView = rootLayout.findViewById(R.id.view);
        priceText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
    }


    @Override
    public void refresh() {
        if (context == null || cmsModel == null) {
            return;
        }
        // The cast requires cmsModel to be a Cms4Model31219.
        model = (Cms4Model31219) cmsModel;
        if (model.getData() == null || model.getStyle() == null || model.getStyle().getContainer() == null) {
            return;
        }

        // The edited text only updates the TextView and not model.getData(), so a later refresh or
        // loadImage shows the model's title again.
        priceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PosterEditDialog editDialog = PosterEditDialog.newInstance("请输入内容", priceText.getText().toString(), false,
                        true);
                editDialog.setCallBack(new TextEditCallback() {
                    @Override
                    public void onTextChanged(String text) {
                        priceText.setText(text);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                // The cast requires the inherited context to be an AppCompatActivity; a
                // ClassCastException is not caught here.
                editDialog.show(((AppCompatActivity) context).getSupportFragmentManager(), null);
            }
        });

        // Container values are strings parsed with Integer.valueOf, so non-numeric text throws
        // NumberFormatException before any layout change.
        int width = PosterUtils.scaleToContentWidth(context, Integer.valueOf(model.getStyle().getContainer().getWidth()));
        int height = PosterUtils.scaleToContentWidth(context, Integer.valueOf(model.getStyle().getContainer().getHeight()));
        FrameLayout.LayoutParams anotherRootparams = new FrameLayout.LayoutParams(width, height);
        anotherRootparams.setMargins(
                PosterUtils.scaleToContentWidth(context, Integer.valueOf(model.getStyle().getContainer().getLeft())),
                PosterUtils.scaleToContentWidth(context, Integer.valueOf(model.getStyle().getContainer().getTop())),
                0,
                0);
        // getEditView also makes the tip visible, before loadImage may hide it again for a
        // non-editable container.
        getEditView().setLayoutParams(anotherRootparams);

        loadImage();
    }

    @Override
    public void loadImage() {
        if (model == null || model.getStyle() == null || model.getStyle().getContainer() == null) {
            return;
        }

        Cms4Model31219.TextStyle container = model.getStyle().getContainer();
        // The size is applied in raw pixels and scaled from the container value in the same way as
        // the box, so the text keeps its proportion to the box.
        priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, PosterUtils.scaleToContentWidth(context,
                Integer.valueOf(container.getTextSize())));
        // Passes white as convertColor's fallback color argument.
        priceText.setTextColor(CmsUtil.convertColor(container.getTextColor(), "#ffffff"));

        //对齐方式
        if (container.getTextAlignment() == 1) {
            // Alignment 1 centres the text horizontally, 2 aligns it right, and any other value,
            // including 0, aligns it left; the text always starts at the top.
            priceText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        } else if (container.getTextAlignment() == 2) {
            priceText.setGravity(Gravity.RIGHT | Gravity.TOP);
        } else {
            priceText.setGravity(Gravity.LEFT | Gravity.TOP);
        }
        //是否加粗
        priceText.getPaint().setFakeBoldText(container.isBold());
        //是否删除线
        priceText.getPaint().setStrikeThruText(container.isStrikeThru());

        // Runs after refresh has set the click listener, which makes the view clickable, so
        // setClickable(false) here takes effect.
        if (!container.isAllowEdit()) {
            priceText.setClickable(false);
            tipView.setVisibility(View.GONE);
        }

        // The title is set last; a null title shows as empty text.
        priceText.setText(model.getData().getTitle());
    }

    @Override
    public void release() {
        // Shows the tip again, the same way getEditView does.
        tipView.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearState() {
        tipView.setVisibility(View.GONE);
    }

    @Override
    public View getEditView() {
        // Calling a view getter also sets the tip's visibility: shown for edit, hidden for
        // preview, on the same rootLayout.
        tipView.setVisibility(View.VISIBLE);
        return rootLayout;
    }

    @Override
    public View getPreviewView() {
        tipView.setVisibility(View.GONE);
        return rootLayout;
    }

    @Override
    public View getView() {
        // Only an editable container gets the edit view; a missing model, style or container falls
        // back to preview.
        if (model!=null && model.getStyle()!=null && model.getStyle().getContainer()!=null){
            if (model.getStyle().getContainer().isAllowEdit()){
                return getEditView();
            }else {
                return getPreviewView();
            }
        }else {
            return getPreviewView();
        }
    }

    @Override
    public void setTextColor(String color) {
        // Color.parseColor throws on an unrecognized string, so color must be a valid color such as
        // "#RRGGBB".
        priceText.setTextColor(Color.parseColor(color));
    }
}
