/*
 * Turns a picked product SKU into a page selection and broadcasts it on the event bus. It loads a
 * page template from a raw JSON resource with Gson and writes the SKU id into the template's first
 * link parameter. It then builds a choose-item event from the SKU's id, name, price and picture,
 * and posts both together as a MarketSelection.
 */
package com.quarinex.decoration.live.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quarinex.common.event.LSChooseMarketItemEvent;
import com.quarinex.component.eventbus.EventBusHelper;
import com.quarinex.decoration.R;
import com.quarinex.decoration.live.model.PageItemModel;

import market.MarketSelection;
import product.SkuInfo;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ProductChooseHelper {
    public static void postSkuChoose(Context context, SkuInfo data) {
        Gson gson = new Gson();
        // The reader is closed in the finally block, so it is released even when parsing throws.
        // An IOException on close is ignored.
        InputStreamReader reader = new InputStreamReader(context.getResources()
                .openRawResource(R.raw.page_choose_product));
        PageItemModel pageItemModel;
        try {
            pageItemModel = gson.fromJson(reader,
                    new TypeToken<PageItemModel>() {
                    }.getType());
        } finally {
            try {
                reader.close();
            } catch (IOException ignored) {
            }
        }

        // Gson returns null for an empty document. In that case nothing is posted.
        if (pageItemModel == null) {
            return;
        }
        if (pageItemModel.getLink_params() != null && !pageItemModel.getLink_params().isEmpty()) {
            // Fills only the first link parameter, which is the one that dispatchPageLink later
            // substitutes into the link.
            pageItemModel.getLink_params().get(0).setKey_value(data.getInfo().getSkuId());
        }

        LSChooseMarketItemEvent chooseMarketItemEvent = new LSChooseMarketItemEvent();
        chooseMarketItemEvent.setObj_type(5);
        chooseMarketItemEvent.setObj_sub_type(1);
        chooseMarketItemEvent.setObj_id(data.getInfo().getSkuId());
        chooseMarketItemEvent.setObj_name(data.getInfo().getSkuName());
        // The reference price must be a whole-number string. For example, "1999" becomes 1999L,
        // while "19.99" makes parseLong throw NumberFormatException before anything is posted.
        chooseMarketItemEvent.setObj_price(Long.parseLong(data.getInfo().getSkuReferPrice()));
        LSChooseMarketItemEvent.ObjExtendBean objExtendBean = new LSChooseMarketItemEvent.ObjExtendBean();
        List<LSChooseMarketItemEvent.ObjExtendBean.CoverImgBeanX> coverImgBeanX = new ArrayList<>();
        LSChooseMarketItemEvent.ObjExtendBean.CoverImgBeanX coverImgBeanX1 = new LSChooseMarketItemEvent.ObjExtendBean.CoverImgBeanX();
        coverImgBeanX1.setUrl(data.getInfo().getSkuPicUrl());
        coverImgBeanX.add(coverImgBeanX1);
        objExtendBean.setCover_img(coverImgBeanX);
        chooseMarketItemEvent.setObj_extend(objExtendBean);


        MarketSelection selection = new MarketSelection();
        selection.setPageItemModel(pageItemModel);
        selection.setChooseMarketItemEvent(chooseMarketItemEvent);

        EventBusHelper.post(selection);

    }
}
