package model;

import android.text.TextUtils;

/**
 * What the monitor reports for one page or action: the page's name and id, the action id, and the
 * parameters (names with their values and extras, index by index). Rules loaded from the monitor
 * config (JSON) also name the page class they apply to.
 */
public class PageRule {

    private String pageClassName;
    private String pageName;
    private String pageId;
    private String actionId;
    private String[] paramNames;
    private String[] paramValues;
    private String[] paramExtras;

    public PageRule() {
    }

    public PageRule(String pageName, String pageId, String actionId, String[] paramNames, String[] paramValues,
                    String[] paramExtras) {
        this.pageName = pageName;
        this.pageId = pageId;
        this.actionId = actionId;
        this.paramNames = paramNames;
        this.paramValues = paramValues;
        this.paramExtras = paramExtras;
        init();
    }

    /**
     * Tidies a rule after loading: trims the class name and makes missing parameter lists empty.
     */
    public void init() {
        if (pageClassName != null) {
            pageClassName = pageClassName.trim();
        }
        if (paramNames == null) {
            paramNames = new String[0];
        }
        if (paramValues == null) {
            paramValues = new String[0];
        }
        if (paramExtras == null) {
            paramExtras = new String[0];
        }
    }

    /**
     * The parameters as a JSON object of name to value, or "" when there are none.
     */
    public String buildParamJson() {
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            for (int i = 0; paramNames != null && i < paramNames.length; i++) {
                if (TextUtils.isEmpty(paramNames[i])) {
                    continue;
                }
                String value = paramValues != null && i < paramValues.length ? paramValues[i] : null;
                json.put(paramNames[i], value == null ? "" : value);
            }
        } catch (org.json.JSONException ignored) {
        }
        return json.length() == 0 ? "" : json.toString();
    }

    public String getPageClassName() {
        return pageClassName;
    }

    public void setPageClassName(String pageClassName) {
        this.pageClassName = pageClassName;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String[] getParamNames() {
        return paramNames;
    }

    public void setParamNames(String[] paramNames) {
        this.paramNames = paramNames;
    }

    public String[] getParamValues() {
        return paramValues;
    }

    public void setParamValues(String[] paramValues) {
        this.paramValues = paramValues;
    }

    public String[] getParamExtras() {
        return paramExtras;
    }

    public void setParamExtras(String[] paramExtras) {
        this.paramExtras = paramExtras;
    }
}
