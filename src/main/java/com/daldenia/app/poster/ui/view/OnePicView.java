/*
 * A LinearLayout that inflates one_pic_view into itself and keeps a reference to its "pic" image.
 * All constructors chain to the three-argument one, which does the inflation, so every instance
 * has its children in place.
 */
package com.daldenia.app.poster.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.linkkids_poster.R;

public class OnePicView extends LinearLayout {
    private ImageView picView;
    private EditText editText;
    private LinearLayout rootLayout;
    private boolean checked;

    public OnePicView(Context context) {
        this(context, null);
    }

    public void initViews(Context context) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With this as root, the inflated views are attached as children and the returned view is
        // this layout itself.
        View v = layoutInflater.inflate(R.layout.one_pic_view,
                this);
        picView = v.findViewById(R.id.pic);

    }

    public OnePicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OnePicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


}
