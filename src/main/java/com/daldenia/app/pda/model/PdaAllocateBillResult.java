/*
 * Holds one page of allocate bills, parsed either into the top-level list and pageCond or into the
 * nested result object. getList and getPageCond read the top-level field first and fall back to
 * result. Callers therefore get the same values whichever shape was filled, and a top-level value
 * hides result's.
 */
package com.daldenia.app.pda.model;

import java.util.List;

/**
 * One page of allocate bills (result.list) and the paging state (result.pageCond.count = all bills).
 */
public class PdaAllocateBillResult {

    private Result result;

    /** The page as the list screens read it: content.result.list and content.result.pageCond. */
    private List<PdaAllocateBill> list;
    private PdaPageCond pageCond;

    public List<PdaAllocateBill> getList() {
        // Returns null only when the top-level list is null and result is null or has no list; an
        // empty top-level list still wins over result.
        return list != null ? list : result == null ? null : result.getList();
    }

    public void setList(List<PdaAllocateBill> list) {
        this.list = list;
    }

    public PdaPageCond getPageCond() {
        return pageCond != null ? pageCond : result == null ? null : result.getPageCond();
    }

    public void setPageCond(PdaPageCond pageCond) {
        this.pageCond = pageCond;
    }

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
