/*
 * Gathers everything describing one topic post: title, body, profile text, cover and activity
 * images, share image, location, labels, linked products, talk references, an ExtendBean of extra
 * media and counters, and a publish flag. Nested static types model each structured part, and
 * TopicModel holds them by reference in lists or single fields. Only extend starts non-null. Every
 * other object or list field is null until set, so readers must check before iterating. The video
 * and cover image types also keep a transient reference to a local model alongside their url,
 * width and height.
 */
package com.daldenia.app.officialaccounts.model;

import bean.ParcelableModel;

import java.util.List;

/**
 * 文章模型
 */
public class TopicModel implements ParcelableModel {

    /**
     * Uses the nested TopicModel.CoverImgBean, not the productpool CoverImgBean that DongtaiInfo
     * imports. There is no import here, so the name resolves to the nested class. The same holds
     * for cover_img.
     */
    private List<CoverImgBean> activity_img;
    private String activity_title;
    private String activity_url;
    private String content;
    private List<CoverImgBean> cover_img;
    private String create_by_name;
    /**
     * The only field given a starting value, so getExtend returns an ExtendBean unless setExtend
     * is called with null.
     */
    private ExtendBean extend = new ExtendBean();
    private List<ContentTagLabel> label;
    private int link_type;
    private LocationPoi location;
    private int online_time;
    private List<ProductsBean> products;
    private String profile;
    private String share_img_url;
    /**
     * A long that is 0 when never set. Nothing in this class interprets the value.
     */
    private long status;
    private List<TalkBean> talk;
    private String title;
    private String topic_id;
    /**
     * A long, whereas TopicType exposes its codes as int. Comparing the two widens the int, so a
     * type of 2L equals ARTICLE.getType().
     */
    private long type;
    /**
     * 是否发布
     */
    private boolean is_publish;

    public List<CoverImgBean> getActivity_img() {
        return activity_img;
    }

    public String getActivity_title() {
        return activity_title;
    }

    public String getActivity_url() {
        return activity_url;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the stored list or null. Callers get the same list object, so changes made through
     * it show up in this model.
     */
    public List<CoverImgBean> getCover_img() {
        return cover_img;
    }

    public String getCreate_by_name() {
        return create_by_name;
    }

    /**
     * Non-null on a fresh model because of the field initializer, so getExtend().getRead_num()
     * works without a check. After setExtend(null) it no longer does.
     */
    public ExtendBean getExtend() {
        return extend;
    }

    public List<ContentTagLabel> getLabel() {
        return label;
    }

    public int getLink_type() {
        return link_type;
    }

    public LocationPoi getLocation() {
        return location;
    }

    public int getOnline_time() {
        return online_time;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public String getProfile() {
        return profile;
    }

    public String getShare_img_url() {
        return share_img_url;
    }

    public long getStatus() {
        return status;
    }

    public List<TalkBean> getTalk() {
        return talk;
    }

    public String getTitle() {
        return title;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public long getType() {
        return type;
    }

    public boolean isIs_publish() {
        return is_publish;
    }

    public void setActivity_img(List<CoverImgBean> activity_img) {
        this.activity_img = activity_img;
    }

    public void setActivity_title(String activity_title) {
        this.activity_title = activity_title;
    }

    public void setActivity_url(String activity_url) {
        this.activity_url = activity_url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCover_img(List<CoverImgBean> cover_img) {
        this.cover_img = cover_img;
    }

    public void setCreate_by_name(String create_by_name) {
        this.create_by_name = create_by_name;
    }

    public void setExtend(ExtendBean extend) {
        this.extend = extend;
    }

    public void setIs_publish(boolean is_publish) {
        this.is_publish = is_publish;
    }

    public void setLabel(List<ContentTagLabel> label) {
        this.label = label;
    }

    public void setLink_type(int link_type) {
        this.link_type = link_type;
    }

    public void setLocation(LocationPoi location) {
        this.location = location;
    }

    public void setOnline_time(int online_time) {
        this.online_time = online_time;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setShare_img_url(String share_img_url) {
        this.share_img_url = share_img_url;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    /**
     * The only outer setter that returns the model, so calls can be chained, for example new
     * TopicModel().setTalk(list).
     */
    public TopicModel setTalk(List<TalkBean> talk) {
        this.talk = talk;
        return this;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public void setType(long type) {
        this.type = type;
    }

    /**
     * Pairs a talk id with a title.
     */
    public static class TalkBean implements ParcelableModel {

        public String getTalk_id() {
            return talk_id;
        }

        public void setTalk_id(String talk_id) {
            this.talk_id = talk_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        private String talk_id;
        private String title;
    }

    /**
     * Point of interest with province, city and district names, a district code, full and short
     * address text, an address id, and coordinates.
     */
    public static class LocationPoi implements ParcelableModel {

        private String city;
        private String district;
        private String province;
        /**
         * Latitude and longitude are primitive doubles, so coordinates that were never set read
         * 0.0. In value, that cannot be told apart from a real 0.0.
         */
        private double latitude;
        private String district_code;
        private String address;
        private String address_short;
        private String address_id;
        private double longitude;


        public String getAddress() {
            return address;
        }

        public String getAddress_id() {
            return address_id;
        }

        public String getAddress_short() {
            return address_short;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getDistrict_code() {
            return district_code;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getProvince() {
            return province;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAddress_id(String address_id) {
            this.address_id = address_id;
        }

        public void setAddress_short(String address_short) {
            this.address_short = address_short;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setDistrict_code(String district_code) {
            this.district_code = district_code;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setProvince(String province) {
            this.province = province;
        }
    }

    /**
     * Label made of one int in first, a list of ints in second and a list of names in second_name.
     * The two lists are set independently of each other.
     */
    public static class ContentTagLabel implements ParcelableModel {

        private int first;
        private List<Integer> second;
        private List<String> second_name;

        public int getFirst() {
            return first;
        }

        public List<Integer> getSecond() {
            return second;
        }

        public List<String> getSecond_name() {
            return second_name;
        }

        public void setFirst(int first) {
            this.first = first;
        }

        public void setSecond(List<Integer> second) {
            this.second = second;
        }

        public void setSecond_name(List<String> second_name) {
            this.second_name = second_name;
        }
    }

    /**
     * Product linked to the topic, with catalogue codes, stock, prices, name, picture url, flags,
     * a token, a source and a sort position. Prices and stock are whole-number longs, and this
     * class fixes no unit for them.
     */
    public static class ProductsBean implements ParcelableModel {

        private String erpCode;
        private long stock_num;
        private String actType;
        private long market_price;
        private String picurl;
        private long price;
        private String name;
        /**
         * Explicitly starts at 0, which equals the default for a long, so an unset product reads
         * is_service 0.
         */
        private long is_service = 0;
        private long skuid;
        private long multiprice;
        private String spuid;
        private String promoName_text;
        private int skuFlag;
        private String token;
        private long source;
        private int sort;

        public String getActType() {
            return actType;
        }

        public String getErpCode() {
            return erpCode;
        }

        public long getIs_service() {
            return is_service;
        }

        public long getMarket_price() {
            return market_price;
        }

        public long getMultiprice() {
            return multiprice;
        }

        public String getName() {
            return name;
        }

        public String getPicurl() {
            return picurl;
        }

        public long getPrice() {
            return price;
        }

        public String getPromoName_text() {
            return promoName_text;
        }

        public int getSkuFlag() {
            return skuFlag;
        }

        public long getSkuid() {
            return skuid;
        }

        public int getSort() {
            return sort;
        }

        public long getSource() {
            return source;
        }

        public String getSpuid() {
            return spuid;
        }

        public long getStock_num() {
            return stock_num;
        }

        public String getToken() {
            return token;
        }

        public void setActType(String actType) {
            this.actType = actType;
        }

        public void setErpCode(String erpCode) {
            this.erpCode = erpCode;
        }

        /**
         * Returns this so it can chain, for example product.setIs_service(1).setToken(t). setToken
         * is the only other setter in this class that does the same.
         */
        public ProductsBean setIs_service(long is_service) {
            this.is_service = is_service;
            return this;
        }

        public void setMarket_price(long market_price) {
            this.market_price = market_price;
        }

        public void setMultiprice(long multiprice) {
            this.multiprice = multiprice;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public void setPrice(long price) {
            this.price = price;
        }

        public void setPromoName_text(String promoName_text) {
            this.promoName_text = promoName_text;
        }

        public void setSkuFlag(int skuFlag) {
            this.skuFlag = skuFlag;
        }

        public void setSkuid(long skuid) {
            this.skuid = skuid;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setSource(long source) {
            this.source = source;
        }

        public void setSpuid(String spuid) {
            this.spuid = spuid;
        }

        public void setStock_num(long stock_num) {
            this.stock_num = stock_num;
        }

        public ProductsBean setToken(String token) {
            this.token = token;
            return this;
        }
    }

    /**
     * Extra data for a topic: category ids, videos, poster images, a commodity, and read and
     * upvote counts. All of its object and list fields start null.
     */
    public static class ExtendBean implements ParcelableModel {

        private String product_cate_id;
        /**
         * Category ids as a list of Integer, while product_cate_id is a single string. The two are
         * set independently.
         */
        private List<Integer> cate_id;
        private List<VideoBean> video_url;
        /**
         * Read and upvote counts are longs, 0 when never set.
         */
        private long read_num;
        private long up_num;
        private List<PosterImgBean> poster_img;
        private CommodityBean commodity;

        public List<Integer> getCate_id() {
            return cate_id;
        }

        public CommodityBean getCommodity() {
            return commodity;
        }

        public List<PosterImgBean> getPoster_img() {
            return poster_img;
        }

        public String getProduct_cate_id() {
            return product_cate_id;
        }

        public long getRead_num() {
            return read_num;
        }

        public long getUp_num() {
            return up_num;
        }

        /**
         * Null until set, unlike the outer model's extend.
         */
        public List<VideoBean> getVideo_url() {
            return video_url;
        }

        public void setCate_id(List<Integer> cate_id) {
            this.cate_id = cate_id;
        }

        public void setCommodity(CommodityBean commodity) {
            this.commodity = commodity;
        }

        public void setPoster_img(List<PosterImgBean> poster_img) {
            this.poster_img = poster_img;
        }

        public void setProduct_cate_id(String product_cate_id) {
            this.product_cate_id = product_cate_id;
        }

        public void setRead_num(long read_num) {
            this.read_num = read_num;
        }

        public void setUp_num(long up_num) {
            this.up_num = up_num;
        }

        public void setVideo_url(List<VideoBean> video_url) {
            this.video_url = video_url;
        }

        /**
         * Remote video with a url and pixel size. It can also hold a local VideoModel.
         */
        public static class VideoBean implements ParcelableModel {

            private String url;
            private int height;
            private int width;

            /**
             * Marked transient, so Java serialization and any serializer that honours the modifier
             * skip it. Only url, height and width survive such a round trip, and localVideo comes
             * back null.
             */
            private transient VideoModel localVideo;

            public int getHeight() {
                return height;
            }

            public VideoModel getLocalVideo() {
                return localVideo;
            }

            public String getUrl() {
                return url;
            }

            public int getWidth() {
                return width;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setLocalVideo(VideoModel localVideo) {
                this.localVideo = localVideo;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setWidth(int width) {
                this.width = width;
            }
        }

        /**
         * Poster image with url and size only. Unlike CoverImgBean, it keeps no local model
         * reference.
         */
        public static class PosterImgBean implements ParcelableModel {

            private String url;
            private int width;
            private int height;

            public int getHeight() {
                return height;
            }

            public String getUrl() {
                return url;
            }

            public int getWidth() {
                return width;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setWidth(int width) {
                this.width = width;
            }
        }

        /**
         * Single commodity with a title, a price stored as a long and a sku number.
         */
        public static class CommodityBean implements ParcelableModel {

            private String title;
            private long price;
            private long sku;

            public long getPrice() {
                return price;
            }

            public long getSku() {
                return sku;
            }

            public String getTitle() {
                return title;
            }

            public void setPrice(long price) {
                this.price = price;
            }

            public void setSku(long sku) {
                this.sku = sku;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

    /**
     * Image entry used by cover_img and activity_img. The url, width and height describe the
     * image, and localImage can hold an ImageModel upload object.
     */
    public static class CoverImgBean implements ParcelableModel {
        private String url;
        private int height;
        private int width;

        /**
         * Transient like VideoBean.localVideo, so serialization that honours the modifier drops it
         * and it reads null after such a round trip.
         */
        private transient ImageModel localImage;

        public int getHeight() {
            return height;
        }

        public ImageModel getLocalImage() {
            return localImage;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        /**
         * Stores the given reference, so later changes to that ImageModel are seen through
         * getLocalImage.
         */
        public void setLocalImage(ImageModel localImage) {
            this.localImage = localImage;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

}
