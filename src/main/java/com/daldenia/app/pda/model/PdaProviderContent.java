package com.daldenia.app.pda.model;

import java.util.List;

/**
 * Content of the supplier search: result.list holds one page of suppliers.
 */
public class PdaProviderContent {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        private List<PdaProvider> list;

        public List<PdaProvider> getList() {
            return list;
        }

        public void setList(List<PdaProvider> list) {
            this.list = list;
        }
    }
}
