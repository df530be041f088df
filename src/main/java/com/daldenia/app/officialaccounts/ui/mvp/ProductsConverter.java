/*
 * Converts product selections between TopicModel.ProductsBean and the three picker models
 * ProductInfo, MKTListModel.ListBean and SalableMarketingListItem, and extracts picture URLs from
 * them. The private per-type mappers do the field work, and the static wrappers reach them through
 * a converter instance. The list methods toSelectedObjects, toProductsBeans and toCoverImgBeans
 * run whole lists through RxJava pipelines and block until the result list is built. The bean's
 * source and is_service fields record which picker type it came from, so toSelectedObjects can
 * rebuild the right type: is_service 1 gives a marketing item, source 2 a ListBean, and source 0,
 * 1 or 4 a ProductInfo.
 */
package com.daldenia.app.officialaccounts.ui.mvp;

import android.text.TextUtils;

import price.PriceUtils;

import com.daldenia.app.officialaccounts.model.TopicModel;
import com.daldenia.component.productpool.model.MKTListModel;
import com.daldenia.component.productpool.model.ProductInfo;
import com.daldenia.component.productpool.model.SalableMarketingListItem;

import app.log.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProductsConverter {

    /**
     * Each static wrapper forwards to the matching private mapper on the converter passed in; a
     * null converter throws NullPointerException.
     */
    public static TopicModel.ProductsBean convertProductInfo(ProductsConverter converter, ProductInfo productInfo){
        return converter.productInfoToProductsBean(productInfo);
    }
    public static TopicModel.ProductsBean convertListBean(ProductsConverter converter,MKTListModel.ListBean listBean){
        return converter.listBeanToProductsBean(listBean);
    }

    public static TopicModel.ProductsBean convertMarketingItem(ProductsConverter converter,SalableMarketingListItem item){
        return converter.marketingItemToProductsBean(item);
    }
    public static SalableMarketingListItem toMarketingItem(ProductsConverter converter,TopicModel.ProductsBean productsBean){
        return converter.productsBeanToMarketingItem(productsBean);
    }
    public static ProductInfo toProductInfo(ProductsConverter converter,TopicModel.ProductsBean productsBean){
        return converter.productsBeanToProductInfo(productsBean);
    }
    public static MKTListModel.ListBean toListBean(ProductsConverter converter,TopicModel.ProductsBean productsBean){
        return converter.productsBeanToListBean(productsBean);
    }

    /**
     * Maps a rule ListBean to a bean with source 2. rule_id and floor_price must be decimal
     * strings, since Long.parseLong throws NumberFormatException otherwise. The three rule fields
     * are packed into actType: rule_type 1, sub type 10 and task type 2 give "1|10|2", which
     * productsBeanToListBean unpacks again.
     */
    private TopicModel.ProductsBean listBeanToProductsBean(MKTListModel.ListBean listBean){
        TopicModel.ProductsBean re=new TopicModel.ProductsBean();

        re.setSkuid(Long.parseLong(listBean.getRule_id()));
        re.setToken(listBean.getRule_token());
        re.setActType(String.format("%s|%s|%s",listBean.getRule_type(),listBean.getRule_sub_type(),listBean.getTask_type()));
        re.setSource(2);
        re.setName(listBean.getTitle());
        List<String> picurls=listBean.getCover_img();
        // Only the first cover image is kept, so a ListBean with three covers loses two of them in
        // the bean.
        if(picurls!=null&&!picurls.isEmpty()){
            re.setPicurl(picurls.get(0));
        }else{
            re.setPicurl(null);
        }
        re.setPrice(Long.parseLong(listBean.getFloor_price()));
        return re;
    }

    /**
     * Keeps the product's own source unless skuFlag is 5, in which case source becomes 4;
     * toSelectedObjects turns source 4 back into a ProductInfo. skuId and skuReferPrice must parse
     * as longs.
     */
    private TopicModel.ProductsBean productInfoToProductsBean(ProductInfo productInfo){
        TopicModel.ProductsBean re=new TopicModel.ProductsBean();

        re.setSkuid(Long.parseLong(productInfo.getSkuId()));
        re.setSource(productInfo.getSource());
        if(productInfo.getSkuFlag()==5){
            re.setSource(4);
        }
        re.setSkuFlag(productInfo.getSkuFlag());
        re.setName(productInfo.getSkuName());
        re.setPicurl(productInfo.getSkuPicUrl());
        // The bean price comes from skuReferPrice. The reverse conversion fills skuReferPrice from
        // price.
        re.setPrice(Long.parseLong(productInfo.getSkuReferPrice()));

        return re;
    }

    /**
     * Marks the bean as a service with is_service 1 and source 3. originalMemPrice is passed as
     * the price without parsing, while stkId must parse as a long.
     */
    private TopicModel.ProductsBean marketingItemToProductsBean(SalableMarketingListItem item){
        TopicModel.ProductsBean re=new TopicModel.ProductsBean();

        re.setSkuid(Long.parseLong(item.getStkId()));
        re.setSource(3);
        re.setIs_service(1);
        re.setName(item.getPkgName());
        re.setPicurl(item.getSkuPic());
        re.setPrice(item.getOriginalMemPrice());

        return re;
    }

    /**
     * Rebuilds a ListBean from a bean. Prices and skuid are written as decimal strings, so price
     * 1990 gives floor_price "1990". cover_img is set only when the picture URL is non-empty;
     * otherwise the new ListBean keeps its initial value.
     */
    private MKTListModel.ListBean productsBeanToListBean(TopicModel.ProductsBean productsBean){
        MKTListModel.ListBean re=new MKTListModel.ListBean();

        re.setTitle(productsBean.getName());
        re.setFloor_price(productsBean.getPrice()+"");
        re.setOriginal_price(productsBean.getMarket_price()+"");
        List<String> picurls=new ArrayList<>();
        if(!TextUtils.isEmpty(productsBean.getPicurl())){
            picurls.add(productsBean.getPicurl());
            re.setCover_img(picurls);
        }
        re.setRule_id(productsBean.getSkuid()+"");
        re.setRule_token(productsBean.getToken());

        // actType must not be null, because equals is called on it. Only the strings listed below
        // set rule fields, and any other actType leaves them at their defaults.
        if(productsBean.getActType().equals("1|10|1")){
            re.setRule_type(1);
            re.setRule_sub_type(10);
            re.setTask_type(1);
        }
        if(productsBean.getActType().equals("1|10|2")){
            re.setRule_type(1);
            re.setRule_sub_type(10);
            re.setTask_type(2);
        }
        if(productsBean.getActType().equals("1|10|3")){
            re.setRule_type(1);
            re.setRule_sub_type(10);
            re.setTask_type(3);
        }

        // For the 1|3 family, the task type is the third number: "1|3|4" matches with groups 1, 3
        // and 4, so task_type becomes 4.
        if(productsBean.getActType().equals("1|3|2")||productsBean.getActType().equals("1|3|3")||productsBean.getActType().equals("1|3|4")){
            re.setRule_type(1);
            re.setRule_sub_type(3);

            String taskType = productsBean.getActType();

            Pattern p = Pattern.compile("(\\d+)\\|(\\d+)\\|(\\d+)");
            Matcher m = p.matcher(taskType);
            if (m.matches() && m.groupCount() == 3) {
                re.setTask_type(Integer.parseInt(m.group(3)));
            }
        }
        // Both "1|1" and "1|1|0" set only rule_type and rule_sub_type; task_type is left unset.
        if(productsBean.getActType().equals("1|1")||productsBean.getActType().equals("1|1|0")){
            re.setRule_type(1);
            re.setRule_sub_type(1);
        }

        return re;
    }

    private ProductInfo productsBeanToProductInfo(TopicModel.ProductsBean productsBean){
        ProductInfo re=new ProductInfo();

        re.setSkuId(""+productsBean.getSkuid());
        // source and skuFlag are copied back unchanged. A bean made from a skuFlag 5 product
        // therefore comes back with source 4, not the product's first source.
        re.setSource(productsBean.getSource());
        re.setSkuFlag(productsBean.getSkuFlag());
        re.setSkuName(productsBean.getName());
        // skuReferPrice is filled from the bean price, so a ProductInfo made here shows the bean
        // price.
        re.setSkuReferPrice(""+productsBean.getPrice());
        re.setSkuPicUrl(productsBean.getPicurl());

        return re;
    }
    /**
     * Rebuilds a marketing item. memPrice is a display string, the ¥ sign followed by
     * PriceUtils.formatPrice of the bean price, while originalMemPrice keeps the raw value.
     */
    private SalableMarketingListItem productsBeanToMarketingItem(TopicModel.ProductsBean productsBean){
        SalableMarketingListItem re=new SalableMarketingListItem();

        re.setStkId(""+productsBean.getSkuid());
        re.setPkgName(productsBean.getName());
        re.setMemPrice("¥"+ PriceUtils.formatPrice(productsBean.getPrice()));
        re.setOriginalMemPrice(productsBean.getPrice());
        re.setOriginalRetailPrice(productsBean.getMarket_price());
        re.setSkuPic(productsBean.getPicurl());

        return re;
    }

    /**
     * Turns saved beans back into selected picker objects. Null input gives an empty list, whereas
     * toProductsBeans returns null. The filter passes only beans the map can convert, so a source
     * 3 bean without is_service 1, or a bean with any other source, is dropped. The checks run in
     * order, so is_service 1 wins over source: a bean with is_service 1 and source 0 becomes a
     * marketing item.
     */
    public List<Object> toSelectedObjects(List<TopicModel.ProductsBean> productsBeans){
        if (productsBeans==null){
            return new ArrayList<>();
        }
        return Observable.fromIterable(productsBeans)
                .filter(new Predicate<TopicModel.ProductsBean>() {
                    @Override
                    public boolean test(TopicModel.ProductsBean productsBean) throws Exception {
                        if (productsBean.getIs_service()==1) return true;
                        if (productsBean.getSource()==0) return true;
                        if (productsBean.getSource()==1) return true;
                        if (productsBean.getSource()==2) return true;
                        if (productsBean.getSource()==4) return true;
                        return false;
                    }
                })
                .map(new Function<TopicModel.ProductsBean, Object>() {
                    @Override
                    public Object apply(TopicModel.ProductsBean productsBean) throws Exception {
                        if (productsBean.getIs_service()==1){
                            SalableMarketingListItem salableMarketingListItem = toMarketingItem(ProductsConverter.this,productsBean);
                            salableMarketingListItem.setSelected(true);
                            return salableMarketingListItem;
                        }
                        if (productsBean.getSource()==0){
                            ProductInfo productInfo = toProductInfo(ProductsConverter.this,productsBean);
                            productInfo.setSelected(true);
                            return productInfo;
                        }
                        if (productsBean.getSource()==1){
                            ProductInfo productInfo = toProductInfo(ProductsConverter.this,productsBean);
                            productInfo.setSelected(true);
                            return productInfo;
                        }
                        if (productsBean.getSource()==2){
                            MKTListModel.ListBean listBean = toListBean(ProductsConverter.this,productsBean);
                            listBean.setSelected(true);
                            return listBean;
                        }
                        if (productsBean.getSource()==4){
                            ProductInfo productInfo = toProductInfo(ProductsConverter.this,productsBean);
                            productInfo.setSelected(true);
                            return productInfo;
                        }
                        return productsBean;
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.debug("convertListFromLive",throwable);
                    }
                }).toList().blockingGet();
    }

    /**
     * Maps a mixed list to beans: each supported picker object is converted by its type, and
     * existing beans pass through unchanged. Other objects are dropped, and null input gives null.
     * blockingGet makes the call synchronous, and a parse error in any mapper reaches the caller.
     */
    public List<TopicModel.ProductsBean> toProductsBeans(List<Object> objects){
        if (objects==null) return null;
        return Observable.fromIterable(objects)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object object) throws Exception {
                        if (object instanceof ProductInfo) return true;
                        if (object instanceof MKTListModel.ListBean) return true;
                        if (object instanceof SalableMarketingListItem) return true;
                        if (object instanceof TopicModel.ProductsBean) return true;
                        return false;
                    }
                })
                .map(new Function<Object, TopicModel.ProductsBean>() {
                    @Override
                    public TopicModel.ProductsBean apply(Object object) throws Exception {
                        if(object instanceof ProductInfo) return ProductsConverter.convertProductInfo(ProductsConverter.this,(ProductInfo) object);
                        if (object instanceof MKTListModel.ListBean) return ProductsConverter.convertListBean(ProductsConverter.this,(MKTListModel.ListBean) object);
                        if (object instanceof SalableMarketingListItem) return ProductsConverter.convertMarketingItem(ProductsConverter.this,(SalableMarketingListItem) object);
                        if (object instanceof TopicModel.ProductsBean) return (TopicModel.ProductsBean) object;
                        return null;
                    }
                })
                .toList()
                .blockingGet();
    }

    /**
     * Emits the bean's picture URL once, or completes empty when it is null.
     */
    public Observable<String> picUrlObservable(final TopicModel.ProductsBean productsBean){
        return Observable.just(productsBean)
                .filter(bean -> bean.getPicurl() != null)
                .map(new Function<TopicModel.ProductsBean, String>() {
                    @Override
                    public String apply(TopicModel.ProductsBean productsBean) throws Exception {
                        return productsBean.getPicurl();
                    }
                });
    }

    /**
     * Emits each cover image URL of the ListBean in list order; a null cover list emits nothing.
     * The URLs are copied into a new list before flatMap iterates them.
     */
    public Observable<String> coverImgObservable(final MKTListModel.ListBean listBean){
        return Observable.just(listBean)
                .map(new Function<MKTListModel.ListBean, List<String>>() {
                    @Override
                    public List<String> apply(MKTListModel.ListBean listBean) throws Exception {
                        List<String> re = new ArrayList<>();
                        if (listBean.getCover_img() != null) {
                            for (String url:listBean.getCover_img()){
                                re.add(url);
                            }
                        }
                        return re;
                    }
                })
                .flatMap(new Function<List<String>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(List<String> list) throws Exception {
                        return Observable.fromIterable(list);
                    }
                });
    }

    /**
     * Emits the product's picture URL once, or nothing when it is null.
     */
    public Observable<String> skuPicUrlObservable(final ProductInfo productInfo){
        return Observable.just(productInfo)
                .filter(info -> info.getSkuPicUrl() != null)
                .map(new Function<ProductInfo, String>() {
                    @Override
                    public String apply(ProductInfo productInfo) throws Exception {
                        return productInfo.getSkuPicUrl();
                    }
                });
    }
    /**
     * Emits the item's picture URL once, or nothing when it is null.
     */
    public Observable<String> skuPicObservable(final SalableMarketingListItem item){
        return Observable.just(item)
                .filter(marketingItem -> marketingItem.getSkuPic() != null)
                .map(new Function<SalableMarketingListItem, String>() {
                    @Override
                    public String apply(SalableMarketingListItem salableMarketingListItem) throws Exception {
                        return salableMarketingListItem.getSkuPic();
                    }
                });
    }


    /**
     * Null input gives null. The output has one CoverImgBean per URL, in selection order, because
     * each inner source emits synchronously. A ListBean adds all its cover images, and each other
     * type adds its one URL; an item without a picture adds none.
     */
    public List<TopicModel.CoverImgBean> toCoverImgBeans(List<Object> selectProducts){
        if (selectProducts==null) return null;
        return Observable.fromIterable(selectProducts)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object object) throws Exception {
                        if (object instanceof ProductInfo) return true;
                        if (object instanceof MKTListModel.ListBean) return true;
                        if (object instanceof SalableMarketingListItem) return true;
                        if (object instanceof TopicModel.ProductsBean) return true;
                        return false;
                    }
                })
                .flatMap(new Function<Object, Observable<String>>() {
                    @Override
                    public Observable<String> apply(Object object) throws Exception {
                        List<Object> picUrls = new ArrayList<>();
                        if (object instanceof ProductInfo) return skuPicUrlObservable((ProductInfo) object);
                        if (object instanceof MKTListModel.ListBean) return coverImgObservable((MKTListModel.ListBean) object);
                        if (object instanceof SalableMarketingListItem) return skuPicObservable((SalableMarketingListItem) object);
                        if (object instanceof TopicModel.ProductsBean) return picUrlObservable((TopicModel.ProductsBean) object);
                        return Observable.empty();
                    }
                })
                .map(new Function<String, TopicModel.CoverImgBean>() {
                    @Override
                    public TopicModel.CoverImgBean apply(String s) throws Exception {
                        TopicModel.CoverImgBean re = new TopicModel.CoverImgBean();
                        re.setUrl(s);
                        return re;
                    }
                })
                .toList()
                .blockingGet();
    }
}
