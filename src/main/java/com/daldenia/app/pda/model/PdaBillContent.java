/*
 * Wraps one page of the bill list answer: result.list holds the bills of that page and
 * result.pageCond.count the number that match in all, which a caller can compare with the bills
 * loaded so far.
 */
package com.daldenia.app.pda.model;

import java.util.List;

/**
 * One page of receiving / return bills (result.list) and the paging state.
 */
public class PdaBillContent {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Static nested so Gson can build it without an outer instance.
     */
    public static class Result {
        private List<PdaBill> list;
        private PdaPageCond pageCond;

        public List<PdaBill> getList() {
            return list;
        }

        public void setList(List<PdaBill> list) {
            this.list = list;
        }

        public PdaPageCond getPageCond() {
            return pageCond;
        }

        public void setPageCond(PdaPageCond pageCond) {
            this.pageCond = pageCond;
        }
    }
}
