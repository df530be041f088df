package com.daldenia.component.productpool.model;

import java.util.List;

/**
 * The brands a product list can be filtered by.
 */
public class ProductBrandResponse {

    private List<ProductBrand> list;

    public List<ProductBrand> getList() {
        return list;
    }

    public void setList(List<ProductBrand> list) {
        this.list = list;
    }

    /**
     * One brand. select is the filter popup's own state (whether the brand is ticked); it is not
     * sent by the server.
     */
    public static class ProductBrand {

        private String brandId;
        private String brandName;
        private transient boolean select;

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
