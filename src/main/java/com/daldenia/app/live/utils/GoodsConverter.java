/*
 * Converts goods between the live-room LiveRoomGoods model and four product-pool models:
 * ProductInfo, B2bProductInfo, SPProductInfo and MKTListModel.ListBean. convertToGoods keeps only
 * those four classes from a mixed list and maps each one through a buildGoodsFrom method into
 * LiveRoomGoods. convertGoodsList goes the other way: it keeps obj_type 1, 2 and 3 and picks the
 * target model from obj_type, obj_sub_type, the extend's sku_type and the mode given at
 * construction. Both run an RxJava chain on the calling thread and block for the result list. The
 * type codes written in one direction are the ones read back in the other, so a code changed on
 * one side needs the matching change on the other.
 */
package com.daldenia.app.live.utils;

import android.text.TextUtils;

import app.log.Logger;

import com.daldenia.app.live.ui.module.LiveRoomGoods;
import com.daldenia.component.productpool.model.B2bProductInfo;
import com.daldenia.component.productpool.model.MKTListModel;
import com.daldenia.component.productpool.model.ProductInfo;
import com.daldenia.component.productpool.model.SPProductInfo;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsConverter {
    /**
     * Only compared against 6 in convertGoodsList; the default -1 and every other value take the
     * normal mapping path.
     */
    private int mode = -1;

    public GoodsConverter() {
    }

    public GoodsConverter(int mode) {
        this.mode = mode;
    }

    /**
     * Every B2b item becomes obj_type 3, sub type 1, with sku_type 1 in its extend. That is
     * exactly the condition convertGoodsList uses to turn it back into a B2bProductInfo outside
     * mode 6. Slot is always 1, and the single picUrl becomes a one-entry cover list.
     */
    private LiveRoomGoods buildGoodsFromB2b(B2bProductInfo b2bProductInfo) {
        LiveRoomGoods goods = new LiveRoomGoods();
        goods.setObj_id(b2bProductInfo.getSkuId());
        // isDigitsOnly rejects signs and decimal points, so "1999" sets a price of 1999, while
        // "-5" or "19.99" leaves obj_price untouched. An all-digit string beyond the long range
        // still makes parseLong throw NumberFormatException, which ends the whole conversion.
        if (!TextUtils.isEmpty(b2bProductInfo.getShowPrice()) && TextUtils.isDigitsOnly(b2bProductInfo.getShowPrice())) {
            goods.setObj_price(Long.parseLong(b2bProductInfo.getShowPrice()));
        }
        goods.setObj_name(b2bProductInfo.getSkuName());
        goods.setObj_type(3);
        goods.setObj_sub_type(1);
        goods.setSlot(1);
        LiveRoomGoods.ObjExtend objExtend = new LiveRoomGoods.ObjExtend();
        List<LiveRoomGoods.CoverImage> coverImages = new ArrayList<>();
        LiveRoomGoods.CoverImage coverImage = new LiveRoomGoods.CoverImage();
        coverImage.setUrl(b2bProductInfo.getPicUrl());
        coverImages.add(coverImage);
        objExtend.setCover_img(coverImages);
        objExtend.setSku_type(1L);
        objExtend.setSpu_id(b2bProductInfo.getSpuId());
        // Refer prices ride in the extend only so buildB2bProductInfo can copy them back.
        objExtend.setReferPrice(b2bProductInfo.getReferPrice());
        objExtend.setReferPriceMax(b2bProductInfo.getReferPriceMax());
        goods.setObj_extend(objExtend);
        return goods;
    }

    /**
     * Rule id, title and rule type pass straight through; obj_sub_type starts as rule_sub_type and
     * is refined below.
     */
    private LiveRoomGoods buildGoodsFromListBean(MKTListModel.ListBean listBean) {
        LiveRoomGoods goods = new LiveRoomGoods();
        goods.setObj_id(listBean.getRule_id());
        goods.setObj_name(listBean.getTitle());
        if (!TextUtils.isEmpty(listBean.getFloor_price()) && TextUtils.isDigitsOnly(listBean.getFloor_price())) {
            goods.setObj_price(Long.parseLong(listBean.getFloor_price()));
        }
        goods.setObj_type(listBean.getRule_type());
        goods.setObj_sub_type(listBean.getRule_sub_type());
        goods.setSlot(1);
        // For rule type 1 with rule sub type 10, task_type picks the sub type: task 1 gives 10,
        // task 2 gives 11 and task 3 gives 12. So a bean with rule_type 1, rule_sub_type 10 and
        // task_type 2 ends with obj_sub_type 11, and any other task_type keeps 10. buildListBean
        // reverses this mapping.
        if (listBean.getRule_type() == 1 && listBean.getRule_sub_type() == 10 && listBean.getTask_type() == 1) {
            goods.setObj_sub_type(10);
        }
        if (listBean.getRule_type() == 1 && listBean.getRule_sub_type() == 10 && listBean.getTask_type() == 2) {
            goods.setObj_sub_type(11);
        }
        if (listBean.getRule_type() == 1 && listBean.getRule_sub_type() == 10 && listBean.getTask_type() == 3) {
            goods.setObj_sub_type(12);
        }

        // The sub type 3 and 1 checks set the same value the plain copy already gave, so only the
        // sub type 10 branch changes the result.
        if (listBean.getRule_type() == 1 && listBean.getRule_sub_type() == 3) {
            goods.setObj_sub_type(3);
        }

        if (listBean.getRule_type() == 1 && listBean.getRule_sub_type() == 1) {
            goods.setObj_sub_type(1);
        }


        LiveRoomGoods.ObjExtend objExtend = new LiveRoomGoods.ObjExtend();
        objExtend.setToken(listBean.getRule_token());
        // Token and task_type are kept in the extend so buildListBean can restore them.
        objExtend.setTask_type(listBean.getTask_type());
        List<LiveRoomGoods.CoverImage> coverImages = new ArrayList<>();
        LiveRoomGoods.CoverImage coverImage = new LiveRoomGoods.CoverImage();
        List<String> cover_img = listBean.getCover_img();
        // Only the first cover URL is kept; a null or empty list still yields one cover entry,
        // with a null URL.
        coverImage.setUrl(cover_img != null && !cover_img.isEmpty() ? cover_img.get(0) : null);
        coverImages.add(coverImage);
        objExtend.setCover_img(coverImages);
        goods.setObj_extend(objExtend);
        return goods;
    }

    /**
     * Source 0 maps to obj_type 2 and source 1 maps to obj_type 3, both with sub type 1; any other
     * source leaves obj_type and sub type unset. The price comes from skuReferPrice under the same
     * digits-only rule as the other builders.
     */
    private LiveRoomGoods buildGoodsFromProduct(ProductInfo productInfo) {
        LiveRoomGoods goods = new LiveRoomGoods();
        goods.setObj_id(productInfo.getSkuId());
        if (!TextUtils.isEmpty(productInfo.getSkuReferPrice()) && TextUtils.isDigitsOnly(productInfo.getSkuReferPrice())) {
            goods.setObj_price(Long.parseLong(productInfo.getSkuReferPrice()));
        }
        goods.setObj_name(productInfo.getSkuName());
        if (productInfo.getSource() == 0L) {
            goods.setObj_type(2);
            goods.setObj_sub_type(1);
        }
        if (productInfo.getSource() == 1L) {
            goods.setObj_type(3);
            goods.setObj_sub_type(1);
        }

        goods.setSlot(1);
        LiveRoomGoods.ObjExtend objExtend = new LiveRoomGoods.ObjExtend();
        List<LiveRoomGoods.CoverImage> coverImages = new ArrayList<>();
        LiveRoomGoods.CoverImage coverImage = new LiveRoomGoods.CoverImage();
        coverImage.setUrl(productInfo.getSkuPicUrl());
        coverImages.add(coverImage);
        objExtend.setCover_img(coverImages);
        Logger.debug("佣金=" + productInfo.getProfit());
        // Profit becomes the extend's com only when it is a non-empty all-digit string;
        // buildProductInfo turns com back into a string.
        if (!TextUtils.isEmpty(productInfo.getProfit()) && TextUtils.isDigitsOnly(productInfo.getProfit())) {
            objExtend.setCom(Long.parseLong(productInfo.getProfit()));
        }

        // skuFlag 5 is encoded as sku_type 1 and everything else as 0. With source 1, sku_type 1
        // later sends these goods to buildB2bProductInfo rather than buildProductInfo in
        // convertGoodsList.
        if (productInfo.getSkuFlag() == 5) {
            objExtend.setSku_type(1L);
        } else {
            objExtend.setSku_type(0L);
        }
        goods.setObj_extend(objExtend);
        return goods;
    }

    /**
     * SP items always become obj_type 3, sub type 1, the combination that mode 6 of
     * convertGoodsList turns back into SPProductInfo.
     */
    private LiveRoomGoods buildGoodsFromSp(SPProductInfo spProductInfo) {
        LiveRoomGoods goods = new LiveRoomGoods();
        goods.setObj_id(spProductInfo.getSkuId());
        goods.setObj_name(spProductInfo.getSkuName());
        // storePrice is turned into its string form so the same digit check applies; a form with a
        // sign or a decimal point leaves obj_price unset.
        String storePrice = "" + spProductInfo.getStorePrice();
        if (!TextUtils.isEmpty(storePrice) && TextUtils.isDigitsOnly(storePrice)) {
            goods.setObj_price(Long.parseLong(storePrice));
        }
        goods.setObj_type(3);
        goods.setObj_sub_type(1);
        goods.setSlot(1);
        LiveRoomGoods.ObjExtend objExtend = new LiveRoomGoods.ObjExtend();
        List<LiveRoomGoods.CoverImage> coverImages = new ArrayList<>();
        LiveRoomGoods.CoverImage coverImage = new LiveRoomGoods.CoverImage();
        coverImage.setUrl(spProductInfo.getPicUrl());
        coverImages.add(coverImage);
        objExtend.setCover_img(coverImages);
        objExtend.setSpu_id(spProductInfo.getSpuId());
        // Spu id and bar code ride in the extend so buildSpProductInfo can restore them.
        objExtend.setBar_code(spProductInfo.getBarCode());
        goods.setObj_extend(objExtend);
        return goods;
    }

    /**
     * Reverses buildGoodsFromListBean for obj_type 1 goods. Sub types 10, 11 and 12 all map to
     * rule sub type 10 with task types 1, 2 and 3, while sub types 3 and 1 pass through. Any other
     * sub type, or any obj_type other than 1, leaves rule type and rule sub type unset.
     */
    private MKTListModel.ListBean buildListBean(LiveRoomGoods liveRoomGoods) {
        MKTListModel.ListBean listBean = new MKTListModel.ListBean();

        listBean.setRule_id(liveRoomGoods.getObj_id());

        listBean.setTitle(liveRoomGoods.getObj_name());

        // The price is stored as a decimal string, the form buildGoodsFromListBean parses back.
        listBean.setFloor_price("" + liveRoomGoods.getObj_price());


        if (liveRoomGoods.getObj_type() == 1 && liveRoomGoods.getObj_sub_type() == 10) {
            listBean.setRule_type(1);
            listBean.setRule_sub_type(10);
            listBean.setTask_type(1);
        }

        if (liveRoomGoods.getObj_type() == 1 && liveRoomGoods.getObj_sub_type() == 11) {
            listBean.setRule_type(1);
            listBean.setRule_sub_type(10);
            listBean.setTask_type(2);
        }

        if (liveRoomGoods.getObj_type() == 1 && liveRoomGoods.getObj_sub_type() == 12) {
            listBean.setRule_type(1);
            listBean.setRule_sub_type(10);
            listBean.setTask_type(3);
        }

        if (liveRoomGoods.getObj_type() == 1 && liveRoomGoods.getObj_sub_type() == 3) {
            listBean.setRule_type(1);
            listBean.setRule_sub_type(3);
        }
        if (liveRoomGoods.getObj_type() == 1 && liveRoomGoods.getObj_sub_type() == 1) {
            listBean.setRule_type(1);
            listBean.setRule_sub_type(1);
        }


        LiveRoomGoods.ObjExtend obj_extend = liveRoomGoods.getObj_extend();
        List<LiveRoomGoods.CoverImage> cover_img = null;
        if (obj_extend != null) {
            cover_img = obj_extend.getCover_img();
            listBean.setRule_token(obj_extend.getToken());
            // This runs after the sub type checks, so when an extend exists its task_type replaces
            // the one derived above. For example, goods with sub type 11 whose extend holds task
            // type 3 end with task type 3.
            listBean.setTask_type(obj_extend.getTask_type());
        }

        String url = cover_img != null && !cover_img.isEmpty() ? cover_img.get(0).getUrl() : null;
        List<String> urls = new ArrayList<>();
        // The cover list is set only when the first URL is non-empty; otherwise the bean's cover
        // list is not touched.
        if (!TextUtils.isEmpty(url)) {
            urls.add(url);
            listBean.setCover_img(urls);
        }
        return listBean;
    }

    /**
     * Reverses buildGoodsFromProduct: type 2 with sub type 1 gives source 0, and type 3 with sub
     * type 1 gives source 1. Any other pair leaves source unset.
     */
    private ProductInfo buildProductInfo(LiveRoomGoods liveRoomGoods) {
        ProductInfo productInfo = new ProductInfo();
        productInfo.setSkuId(liveRoomGoods.getObj_id());
        productInfo.setSkuReferPrice("" + liveRoomGoods.getObj_price());
        productInfo.setSkuName(liveRoomGoods.getObj_name());

        if (liveRoomGoods.getObj_type() == 2 && liveRoomGoods.getObj_sub_type() == 1) {
            productInfo.setSource(0L);
        }

        if (liveRoomGoods.getObj_type() == 3 && liveRoomGoods.getObj_sub_type() == 1) {
            productInfo.setSource(1L);
        }

        LiveRoomGoods.ObjExtend obj_extend = liveRoomGoods.getObj_extend();
        // Without an extend, profit, cover and skuFlag stay unset.
        if (obj_extend == null) {
            return productInfo;
        }
        // com is written back in string form, which buildGoodsFromProduct parses again under its
        // digits-only check.
        productInfo.setProfit("" + obj_extend.getCom());
        List<LiveRoomGoods.CoverImage> cover_img = obj_extend.getCover_img();
        if (cover_img != null && !cover_img.isEmpty()) {
            productInfo.setSkuPicUrl(cover_img.get(0).getUrl());
        }

        // Only sku_type 1 sets skuFlag 5; other values leave skuFlag unset rather than writing
        // another flag.
        if (obj_extend.getSku_type() == 1L) {
            productInfo.setSkuFlag(5);
        }
        return productInfo;
    }

    /**
     * Fields that live in the extend (spu id, refer prices, cover) are copied only when the extend
     * is present.
     */
    private B2bProductInfo buildB2bProductInfo(LiveRoomGoods liveRoomGoods) {
        B2bProductInfo b2bProductInfo = new B2bProductInfo();
        b2bProductInfo.setSkuId(liveRoomGoods.getObj_id());
        // The price is written to skuReferPrice. buildGoodsFromB2b reads getShowPrice(), which
        // falls back to skuReferPrice while storePrice is unset, so a round trip keeps the price.
        b2bProductInfo.setSkuReferPrice("" + liveRoomGoods.getObj_price());
        b2bProductInfo.setSkuName(liveRoomGoods.getObj_name());
        LiveRoomGoods.ObjExtend objExtend = liveRoomGoods.getObj_extend();
        List<LiveRoomGoods.CoverImage> coverImages = null;
        if (objExtend != null) {
            coverImages = objExtend.getCover_img();
        }
        if (coverImages != null && !coverImages.isEmpty()) {
            b2bProductInfo.setPicUrl(coverImages.get(0).getUrl());
        }
        if (objExtend != null) {
            b2bProductInfo.setSpuId(objExtend.getSpu_id());
            b2bProductInfo.setReferPrice(objExtend.getReferPrice());
            b2bProductInfo.setReferPriceMax(objExtend.getReferPriceMax());
        }
        return b2bProductInfo;
    }

    /**
     * Unlike the other reverse builders, this passes the price to setStorePrice directly rather
     * than as a string.
     */
    private SPProductInfo buildSpProductInfo(LiveRoomGoods liveRoomGoods) {
        SPProductInfo spProductInfo = new SPProductInfo();
        spProductInfo.setSkuId(liveRoomGoods.getObj_id());
        spProductInfo.setSkuName(liveRoomGoods.getObj_name());
        spProductInfo.setStorePrice(liveRoomGoods.getObj_price());
        LiveRoomGoods.ObjExtend objExtend = liveRoomGoods.getObj_extend();
        List<LiveRoomGoods.CoverImage> coverImages = null;
        if (objExtend != null) {
            coverImages = objExtend.getCover_img();
            spProductInfo.setBarCode(objExtend.getBar_code());
            spProductInfo.setSpuId(objExtend.getSpu_id());
        }
        if (coverImages != null && !coverImages.isEmpty()) {
            spProductInfo.setPicUrl(coverImages.get(0).getUrl());
        }
        return spProductInfo;
    }

    /**
     * A null list gives an empty list. Mode 6 converts only obj_type 3 sub type 1 goods, to
     * SPProductInfo, and returns every other kept item unchanged as LiveRoomGoods; other modes
     * convert every kept item and mark it selected. Example: type 3 goods whose extend has
     * sku_type 1 become a selected B2bProductInfo in mode -1, but in mode 6 with sub type 1 they
     * become an SPProductInfo with no selected flag set.
     */
    public List<Serializable> convertGoodsList(List<LiveRoomGoods> goodsList) {
        if (goodsList == null) {
            return new ArrayList<>();
        }
        return Observable.fromIterable(goodsList)
                .filter(new Predicate<LiveRoomGoods>() {
                    @Override
                    public boolean test(LiveRoomGoods goods) throws Exception {
                        // Goods with any obj_type other than 1, 2 or 3 are dropped, so the output
                        // can be shorter than the input.
                        if (goods.getObj_type() == 1) {
                            return true;
                        }

                        if (goods.getObj_type() == 2) {
                            return true;
                        }

                        if (goods.getObj_type() == 3) {
                            return true;
                        }

                        return false;
                    }
                })
                .map(new Function<LiveRoomGoods, Serializable>() {
                    @Override
                    public Serializable apply(LiveRoomGoods liveRoomGoods) throws Exception {
                        Serializable item = liveRoomGoods;
                        if (getMode() == 6) {

                            if (liveRoomGoods.getObj_type() == 3 && liveRoomGoods.getObj_sub_type() == 1) {
                                SPProductInfo sp = toSpProductInfo(liveRoomGoods);
                                return sp;
                            } else {
                                return item;
                            }
                        } else {
                            if (liveRoomGoods.getObj_type() == 1) {
                                MKTListModel.ListBean listBean = toListBean(liveRoomGoods);
                                listBean.setSelected(true);
                                return listBean;
                            }

                            if (liveRoomGoods.getObj_type() == 2) {
                                ProductInfo productInfo = toProductInfo(liveRoomGoods);
                                productInfo.setSelected(true);
                                return productInfo;
                            }

                            // This must stay before the plain type 3 check. Type 3 goods with
                            // sku_type 1 become B2bProductInfo, and the remaining type 3 goods
                            // become ProductInfo. Type 3 goods without obj_extend also become
                            // ProductInfo.
                            if (liveRoomGoods.getObj_type() == 3 && liveRoomGoods.getObj_extend() != null && liveRoomGoods.getObj_extend().getSku_type() == 1L)  {
                                B2bProductInfo b2b =toB2bProductInfo(liveRoomGoods);
                                b2b.setSelected(true);
                                return b2b;
                            }

                            if (liveRoomGoods.getObj_type() == 3) {
                                ProductInfo productInfo = toProductInfo(liveRoomGoods);
                                productInfo.setSelected(true);
                                return productInfo;
                            }
                        }
                        // Reached only outside mode 6 for types other than 1, 2 and 3, which the
                        // filter has already removed.
                        return item;
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // doOnError only logs. The error still ends the stream, and blockingGet
                        // throws it to the caller. A null element in the list ends the stream the
                        // same way, since RxJava streams reject nulls.
                        Logger.error("convertListFromLive", throwable);
                    }
                }).toList().blockingGet();
    }

    /**
     * Unlike convertGoodsList, a null input returns null rather than an empty list. Items of other
     * classes are dropped, and the rest keep their order.
     */
    public List<LiveRoomGoods> convertToGoods(List<Object> items) {
        if (items == null) {
            return null;
        }
        return Observable.fromIterable(items)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        if (o instanceof ProductInfo) {
                            return true;
                        }

                        if (o instanceof MKTListModel.ListBean) {
                            return true;
                        }

                        if (o instanceof B2bProductInfo) {
                            return true;
                        }

                        if (o instanceof SPProductInfo) {
                            return true;
                        }

                        return false;
                    }
                }). map(new Function<Object, LiveRoomGoods>() {
                    @Override
                    public LiveRoomGoods apply(Object o) throws Exception {
                        // The filter above admits only these four classes, so the trailing null
                        // return is not reached; RxJava would reject a null returned from map.
                        if (o instanceof ProductInfo) {
                            return convertProduct((ProductInfo) o);
                        } else if (o instanceof MKTListModel.ListBean) {
                            return convertListBean((MKTListModel.ListBean) o);
                        } else if (o instanceof B2bProductInfo) {
                            return convertB2b((B2bProductInfo)o);
                        } else if (o instanceof SPProductInfo) {
                            return convertSp((SPProductInfo) o);
                        }

                        return null;
                    }
                }).toList()
                .blockingGet();
    }

    /**
     * The convert and to helpers below each delegate to a single build method.
     */
    private LiveRoomGoods convertB2b(B2bProductInfo b2bProductInfo) {
        return buildGoodsFromB2b(b2bProductInfo);
    }

    private LiveRoomGoods convertSp(SPProductInfo spProductInfo) {
        return buildGoodsFromSp(spProductInfo);
    }

    private LiveRoomGoods convertProduct(ProductInfo productInfo) {
        return buildGoodsFromProduct(productInfo);
    }

    private LiveRoomGoods convertListBean(MKTListModel.ListBean item) {
        return buildGoodsFromListBean(item);
    }


    private int getMode() {
        return mode;
    }

    private SPProductInfo toSpProductInfo(LiveRoomGoods liveRoomGoods) {
        return buildSpProductInfo(liveRoomGoods);
    }

    private MKTListModel.ListBean toListBean(LiveRoomGoods liveRoomGoods) {
        return buildListBean(liveRoomGoods);
    }

    private ProductInfo toProductInfo(LiveRoomGoods liveRoomGoods) {
        return buildProductInfo(liveRoomGoods);
    }

    private B2bProductInfo toB2bProductInfo(LiveRoomGoods liveRoomGoods) {
        return buildB2bProductInfo(liveRoomGoods);
    }
}
