/*
 * Lists storage locations in a RecyclerView with plain view holders, footer and load-more
 * disabled, and marks with a check icon the row matching the location given at construction.
 * Tapping a row's name passes that location to the contract view's showLocationDetail.
 */
package com.daldenia.app.pos.pandian.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarinex.component.base.adapter.KWRecyclerLoadMoreAdapter;
import com.quarinex.pandian.R;
import com.daldenia.app.pos.pandian.model.LocationResponse;
import com.daldenia.app.pos.pandian.ui.mvp.PosSelectLocationContract;

import io.reactivex.annotations.NonNull;

public class PosSelectLocationAdapter extends KWRecyclerLoadMoreAdapter<LocationResponse.LocationInfo> {

     /**
      * Compared against the location code and name joined by a colon; it stays fixed for the
      * adapter's life.
      */
     private String selectedLocation;
     private PosSelectLocationContract.View contractView;

    public PosSelectLocationAdapter(Context context, PosSelectLocationContract.View contractView,  String selectedLocation) {
        super(context);
         this.contractView = contractView;
         this.selectedLocation = selectedLocation;
    }

    @Override
    public boolean isFooterEnabled() {
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new LocationViewHolder(LayoutInflater.from(mContext).inflate(R.layout.pos_select_localtion_item, parent, false));
    }

    public class LocationViewHolder extends RecyclerView.ViewHolder{
        public TextView nameText;
        public ImageView chooseIcon;

        public LocationViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            chooseIcon = itemView.findViewById(R.id.iv_choose);
        }

        public void bindLocation(LocationResponse.LocationInfo location){
            // Example: warehouse "W1" named "Main" with location "A01" named "Rack" reads "W1
            // Main-A01-Rack".
            nameText.setText(location.getWarehouseCode()+"  "+location.getWarehouseName()+"-"+location.getLocationCode()+"-"+location.getLocationName());
            // Only the name text is clickable, not the choose icon.
            nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    contractView.showLocationDetail(location);
                }
            });
            // The key is built as code, colon, name, so "A01" and "Rack" match a selected value of
            // "A01:Rack". A null selected value never matches, since the built key is never null.
            boolean select = TextUtils.equals(selectedLocation,location.getLocationCode()+":"+location.getLocationName());
            // INVISIBLE keeps the icon's space, so unselected rows keep the same layout.
            chooseIcon.setVisibility(select?View.VISIBLE:View.INVISIBLE);
        }
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        super.onBindItemViewHolder(viewHolder, position);
        if (viewHolder instanceof LocationViewHolder){
            ((LocationViewHolder)viewHolder).bindLocation((LocationResponse.LocationInfo) getData().get(position));
        }
    }
}
