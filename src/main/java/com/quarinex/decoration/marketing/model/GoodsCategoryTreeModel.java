/*
 * Wraps a list of ResultBean category nodes, each of which may hold its own child list, and picks
 * a default node only when the tree never branches: from a single root, getDefaultSubCategory
 * follows the lone child at each level down to a node with no children. ResultBean equality and
 * hashing use id, pPubNavId, pubNavId and pubNavName, leaving out order and subNavList.
 */
package com.quarinex.decoration.marketing.model;

import model.BaseModel;

import java.util.List;

public class GoodsCategoryTreeModel implements BaseModel {
    private List<ResultBean> result;

    /**
     * Returns null for a null, empty or multi-root list; with exactly one root it delegates, so
     * roots [A], where A has a single child B with no children, yield B.
     */
    public ResultBean getDefaultCategory() {
        if (result == null || result.isEmpty()) return null;
        if (result.size() > 1) return null;
        if (result.size() == 1) return getDefaultSubCategory(result.get(0));
        return null;
    }

    /**
     * Recurses once per level: a leaf is returned as is, a node with two or more children gives
     * null, and a node with exactly one child continues into it, so get(0) is reached only on a
     * one-entry list. A null argument throws NullPointerException inside isFinalLevel.
     */
    public ResultBean getDefaultSubCategory(ResultBean subCategory) {
        if (isFinalLevel(subCategory)) return subCategory;
        if (subCategory.getSubNavList().size() > 1) return null;
        return getDefaultSubCategory(subCategory.getSubNavList().get(0));
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * A node counts as a leaf when its child list is null or empty, so both forms are treated
     * alike.
     */
    public boolean isFinalLevel(GoodsCategoryTreeModel.ResultBean subCategory) {
        return subCategory.getSubNavList() == null || subCategory.getSubNavList().isEmpty();
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean implements BaseModel {
        private int id;
        private int order;
        private int pPubNavId;
        private String pubNavId;
        private String pubNavName;
        private List<ResultBean> subNavList;

        /**
         * Two nodes with the same id, pPubNavId, pubNavId and pubNavName are equal even when their
         * order or children differ; null strings match only null.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ResultBean)) return false;

            ResultBean that = (ResultBean) o;

            if (id != that.id) return false;
            if (pPubNavId != that.pPubNavId) return false;
            if (pubNavId != null ? !pubNavId.equals(that.pubNavId) : that.pubNavId != null)
                return false;
            return pubNavName != null ? pubNavName.equals(that.pubNavName) : that.pubNavName == null;
        }

        public int getId() {
            return id;
        }

        public int getOrder() {
            return order;
        }

        public int getPPubNavId() {
            return pPubNavId;
        }

        public String getPubNavId() {
            return pubNavId;
        }

        public String getPubNavName() {
            return pubNavName;
        }

        public List<ResultBean> getSubNavList() {
            return subNavList;
        }

        @Override
        public int hashCode() {
            int result = id;
            result = 31 * result + (pubNavId != null ? pubNavId.hashCode() : 0);
            result = 31 * result + pPubNavId;
            result = 31 * result + (pubNavName != null ? pubNavName.hashCode() : 0);
            return result;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public void setPPubNavId(int pPubNavId) {
            this.pPubNavId = pPubNavId;
        }

        public void setPubNavId(String pubNavId) {
            this.pubNavId = pubNavId;
        }

        public void setPubNavName(String pubNavName) {
            this.pubNavName = pubNavName;
        }

        public void setSubNavList(List<ResultBean> subNavList) {
            this.subNavList = subNavList;
        }
    }
}
