package com.daldenia.app.pda.model;

/**
 * Answer of the operation-permission query: which bill operations the user may do. A failed call
 * is replaced by an instance with a null result.
 */
public class PdaOperateUserPermissionContent {

    private Result result;

    public PdaOperateUserPermissionContent() {
    }

    public PdaOperateUserPermissionContent(Result result) {
        this.result = result;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        /** granted operation codes, comma separated */
        private String permission;

        public String getPermission() {
            return permission;
        }

        public void setPermission(String permission) {
            this.permission = permission;
        }
    }
}
