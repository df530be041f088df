package com.daldenia.app.pda.model;

import java.util.List;

/**
 * One page of allocate bills (result.list) and the paging state (result.pageCond.count = all bills).
 */
public class PdaAllocateBillResult {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        private List<PdaAllocateBill> list;
        private PdaPageCond pageCond;

        public List<PdaAllocateBill> getList() {
            return list;
        }

        public void setList(List<PdaAllocateBill> list) {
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
