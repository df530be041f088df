/*
 * Holds the optional location attached to a post and keeps a small row of views in step with it.
 * Tapping the background opens the location picker Activity with the current selection, and the
 * clear control drops that selection. setModel converts a TopicModel location into an
 * AppLocationPoiInfo, and getLocationPoi converts it back, so the location field is the one piece
 * of state both directions pass through. setupView must run before setModel or setLocation,
 * because both refresh the views.
 */
package com.daldenia.app.officialaccounts.ui.view.editlayout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldenia.app.officialaccounts.model.TopicModel;
import com.daldenia.app.officialaccounts.ui.activity.LKOfficalAccountLocationActivity;
import com.daldenia.component.location.model.AppLocationCoordinate;
import com.daldenia.component.location.model.AppLocationInfo;
import com.daldenia.component.location.model.AppLocationPoiInfo;
import com.daldenia.component.officialaccounts.R;

public class PublishLocationHelper {
    private Context context;
    private AppLocationPoiInfo location;
    /**
     * Request code used when launching the location picker.
     */
    public static final int REQUEST_LOCATION = 22001;
    private View llLocation;
    private View arrowView;
    private View clickView;
    private TextView tvLocation;
    private View bgView;
    private View clearArrowView;


    public PublishLocationHelper(Context context) {
        this.context = context;
    }

    public void setupView(ViewGroup container) {
        View view = LayoutInflater.from(context).inflate(getLayoutId(), container);
        llLocation = view.findViewById(R.id.ll_location);
        arrowView = view.findViewById(R.id.iv_location_arraw);
        clickView = view.findViewById(R.id.view_click_Location);
        tvLocation = view.findViewById(R.id.tv_location);
        bgView = view.findViewById(R.id.view_bg);
        // Looks up the same id as arrowView, so in this layout both fields refer to the same view.
        clearArrowView = view.findViewById(R.id.iv_location_arraw);
        bgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an Activity can start another for a result; with any other Context the tap
                // does nothing. The current location goes along as an extra, so the picker
                // receives the existing selection.
                if (context instanceof Activity) {
                    Intent intent = new Intent(context, LKOfficalAccountLocationActivity.class);
                    intent.putExtra(LKOfficalAccountLocationActivity.Companion.getKEY_LOCATION(), location);
                    ((Activity) context).startActivityForResult(intent, REQUEST_LOCATION);
                }
            }
        });
        clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing sets location to null, and the row falls back to the arrow-only state.
                if (location != null) {
                    location = null;
                    updateViews();
                }
            }
        });
        // Sets the initial visibility from whatever location is held at this point.
        updateViews();
    }

    public void setModel(TopicModel model) {
        // A saved location is taken only when the address, short address and id are all non-empty;
        // otherwise the current selection is left unchanged.
        if (model != null && model.getLocation() != null) {
            if (!TextUtils.isEmpty(model.getLocation().getAddress())
                    && !TextUtils.isEmpty(model.getLocation().getAddress_short())
                    && !TextUtils.isEmpty(model.getLocation().getAddress_id())) {
                TopicModel.LocationPoi locationPoi = model.getLocation();
                AppLocationInfo poiInfo = new AppLocationInfo();
                poiInfo.setAdcode(locationPoi.getDistrict_code());
                poiInfo.setProvince(locationPoi.getProvince());
                poiInfo.setCity(locationPoi.getCity());
                poiInfo.setDistrict(locationPoi.getDistrict());

                // Longitude is passed first, then latitude, each converted with Double.valueOf.
                AppLocationCoordinate location = new AppLocationCoordinate(Double.valueOf(locationPoi.getLongitude()), Double.valueOf(locationPoi.getLatitude()));

                AppLocationPoiInfo appLocationInfo = new AppLocationPoiInfo();
                appLocationInfo.setAddress(locationPoi.getAddress());
                appLocationInfo.setAd_info(poiInfo);
                appLocationInfo.setLocation(location);
                // The short address becomes the title, which is the text the row displays.
                appLocationInfo.setTitle(locationPoi.getAddress_short());
                appLocationInfo.setId(locationPoi.getAddress_id());
                setLocation(appLocationInfo);
            }
        }

    }

    public void setLocation(AppLocationPoiInfo info) {
        this.location = info;
        updateViews();
    }

    private void updateViews() {
        // A location with an empty address is treated the same as no location.
        if (location == null || TextUtils.isEmpty(location.getAddress())) {
            arrowView.setVisibility(View.VISIBLE);
            llLocation.setVisibility(View.GONE);
            clickView.setVisibility(View.GONE);
            clearArrowView.setVisibility(View.VISIBLE);
        } else {
            arrowView.setVisibility(View.GONE);
            clearArrowView.setVisibility(View.GONE);
            llLocation.setVisibility(View.VISIBLE);
            clickView.setVisibility(View.VISIBLE);
            // Shows the title, set from the short address in setModel, not the full address.
            tvLocation.setText(location.getTitle());
        }
    }

    public int getLayoutId() {
        return R.layout.lk_official_account_publish_location_layout;

    }

    /**
     * Builds a new LocationPoi on each call, or returns null when nothing is selected. The short
     * address is filled only when ad_info exists, and the coordinates only when a location point
     * exists.
     */
    public TopicModel.LocationPoi getLocationPoi() {
        if (location == null) return null;
        TopicModel.LocationPoi poi = new TopicModel.LocationPoi();
        poi.setAddress(location.getAddress());
        poi.setAddress_id(location.getId());
        if (location.getAd_info() != null) {
            poi.setCity(location.getAd_info().getCity());
            poi.setProvince(location.getAd_info().getProvince());
            poi.setDistrict(location.getAd_info().getDistrict());
            poi.setDistrict_code(location.getAd_info().getAdcode());
            poi.setAddress_short(location.getTitle());
        }

        if (location.getLocation() != null) {
            poi.setLatitude(location.getLocation().getLat());
            poi.setLongitude(location.getLocation().getLng());
        }
        return poi;
    }
}
