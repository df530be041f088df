/*
 * Inflates a small decoration layout holding an icon, a name and a count, and exposes setData,
 * which writes only the count text.
 */
package com.daldenia.app.live.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldenia.component.live.R;

public class LiveDecorationGoodsView extends LinearLayout {

    private View currentDataView;
    private ImageView iconView;
    private TextView nameView;
    private TextView countView;

    public LiveDecorationGoodsView(Context context) {
        this(context,null);
    }

    public LiveDecorationGoodsView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public LiveDecorationGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Each call inflates and attaches another copy of the layout, because inflate is given this
     * view as the parent; the constructor calls it once.
     */
    public void initView(Context context){
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.live_view_decoration_goods_layout, this);
        currentDataView = rootView.findViewById(R.id.ll_current_data);
        iconView = rootView.findViewById(R.id.iv_current_data_icon);
        nameView = rootView.findViewById(R.id.tv_current_data_name);
        countView = rootView.findViewById(R.id.tv_count);
    }

    public void setData(int asst){
        // Shows the integer in decimal, e.g. 42 becomes "42".
        countView.setText(String.format("%s", asst));
    }
}
