/*
 * Unwraps the batch price answer down to its list of PdaGoodsPrice; result and the list may each
 * be null when the JSON lacks them, so both levels need a check before looping.
 */
package com.daldenia.app.pda.model;

import java.util.List;

/**
 * Content of the batch price query: result.goodsPriceDtoList holds one price per asked goods.
 */
public class PdaGoodsPriceDtocontent {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Static nested so Gson can create it by itself.
     */
    public static class Result {
        private List<PdaGoodsPrice> goodsPriceDtoList;

        public List<PdaGoodsPrice> getGoodsPriceDtoList() {
            return goodsPriceDtoList;
        }

        public void setGoodsPriceDtoList(List<PdaGoodsPrice> goodsPriceDtoList) {
            this.goodsPriceDtoList = goodsPriceDtoList;
        }
    }
}
