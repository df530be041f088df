package com.daldenia.component.productpool.model;

import model.BaseModel;

import java.util.List;

/**
 * Brands of a platform's new product pool: result holds one page of brands (list) and the total.
 */
public class PTNewProductBrandResponse implements BaseModel {

    private ResultModel result;

    public ResultModel getResult() {
        return result;
    }

    public void setResult(ResultModel result) {
        this.result = result;
    }

    public static class ResultModel implements BaseModel {

        private int total;
        private List<ListModel> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListModel> getList() {
            return list;
        }

        public void setList(List<ListModel> list) {
            this.list = list;
        }

        /** One brand: its code (used as the brand id when filtering) and name. */
        public static class ListModel implements BaseModel {

            private String brandCode;
            private String brandName;

            public String getBrandCode() {
                return brandCode;
            }

            public void setBrandCode(String brandCode) {
                this.brandCode = brandCode;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }
        }
    }
}
