/*
 * Holds one page of comments and the paging counters that come with it, as a plain bean filled and
 * read through its setters and getters.
 */
package com.daldenia.app.officialaccounts.model;

import bean.ParcelableModel;

import java.util.List;

/**
 * One page of comments with its paging block. Either may be null when the response has none.
 */
public class CommentInfoList implements ParcelableModel {

    private List<CommentInfo> list;
    private Paginate paginate;

    public List<CommentInfo> getList() {
        return list;
    }

    public void setList(List<CommentInfo> list) {
        this.list = list;
    }

    public Paginate getPaginate() {
        return paginate;
    }

    public void setPaginate(Paginate paginate) {
        this.paginate = paginate;
    }

    /**
     * Paging counters as the response names them; unset fields stay 0, so a reader cannot tell
     * page 0 from a missing value.
     */
    public static class Paginate implements ParcelableModel {
        /**
         * Comparing current_page with total_page shows whether more pages remain: page 2 of 3
         * leaves one more to load, and page 3 of 3 leaves none.
         */
        private int current_page;
        private int total_page;
        /**
         * Number of comments over all pages.
         */
        private int total;

        public int getCurrent_page() {
            return current_page;
        }

        public int getTotal_page() {
            return total_page;
        }

        public int getTotal() {
            return total;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
