package com.daldenia.app.pda.model;

import java.util.List;

/**
 * Content of the goods lookup: result.data holds the goods that match (the first is the scanned one).
 */
public class PdaProductSpecificationContent {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        private List<PdaProductSpecification> data;

        public List<PdaProductSpecification> getData() {
            return data;
        }

        public void setData(List<PdaProductSpecification> data) {
            this.data = data;
        }
    }
}
