/*
 * Request body that pairs a phaseId with a list of SkuListBean entries, each holding a skuId, a
 * sort value and a source. The list has no default and is whatever object setPhaseSkuList stored.
 */
package com.daldenia.component.productpool.model;

import model.BaseModel;

import java.util.List;

public class EditNewPoolGoodsRequest implements BaseModel {

    private String phaseId;
    private List<SkuListBean> phaseSkuList;

    public String getPhaseId() {
        return phaseId;
    }

    public void setPhaseId(String phaseId) {
        this.phaseId = phaseId;
    }

    public List<SkuListBean> getPhaseSkuList() {
        return phaseSkuList;
    }

    public void setPhaseSkuList(List<SkuListBean> phaseSkuList) {
        this.phaseSkuList = phaseSkuList;
    }

    /**
     * Empties the stored list in place, so any caller holding the same list object sees it emptied
     * too. phaseSkuList must be set first: it starts null, and clear would then throw
     * NullPointerException.
     */
    public void clear(){
        this.phaseSkuList.clear();
    }

    public static class SkuListBean implements BaseModel{

        private String skuId;
        /**
         * sort is an int and source is a long. Both read as 0 when never set.
         */
        private int sort;
        private long source;

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public long getSource() {
            return source;
        }

        public void setSource(long source) {
            this.source = source;
        }
    }
}
