/*
 * Holds a category navigation tree. result lists the top-level ResultModel nodes, and each node
 * can hold child nodes of the same type in subNavList, so depth is open-ended. Each node carries
 * its own select flag, and nothing here passes a selection on to parents or children.
 */
package com.daldenia.component.productpool.model;

import model.BaseModel;

import java.util.List;

public class PTNewProductCategoryResponse implements BaseModel {

    /**
     * Has no initializer, so getResult returns null until setResult is called.
     */
    private List<ResultModel> result;


    public List<ResultModel> getResult() {
        return result;
    }

    public void setResult(List<ResultModel> result) {
        this.result = result;
    }

    public static class ResultModel implements BaseModel {

        /**
         * end and order are kept as strings and never parsed here, so sorting by order as a number
         * needs a parse in the caller.
         */
        private String end;
        private String id;
        private String order;
        /**
         * Holds a separate id string, and this class does not check that it names a real node. Its
         * accessors are getPPubNavId and setPPubNavId.
         */
        private String pPubNavId;
        private String pubNavId;
        private String pubNavName;
        /**
         * Null when unset. Code walking the tree should treat both null and an empty list as a
         * leaf.
         */
        private List<ResultModel> subNavList;
        /**
         * Defaults to false and is set per node only. Clearing a parent leaves its children's
         * flags as they were.
         */
        private boolean select;

        public String getEnd() {
            return end;
        }

        public String getId() {
            return id;
        }

        public String getOrder() {
            return order;
        }

        public String getPPubNavId() {
            return pPubNavId;
        }

        public String getPubNavId() {
            return pubNavId;
        }

        public String getPubNavName() {
            return pubNavName;
        }

        public List<ResultModel> getSubNavList() {
            return subNavList;
        }

        public boolean isSelect() {
            return select;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public void setPPubNavId(String pPubNavId) {
            this.pPubNavId = pPubNavId;
        }

        public void setPubNavId(String pubNavId) {
            this.pubNavId = pubNavId;
        }

        public void setPubNavName(String pubNavName) {
            this.pubNavName = pubNavName;
        }

        public void setSubNavList(List<ResultModel> subNavList) {
            this.subNavList = subNavList;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

    }
}
