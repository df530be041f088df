/*
 * Bundles a key string, an aseType string and the integers start and rows with an inherited
 * Context. The accessors only store and return values.
 */
package app.model2;

public class RangeParams  extends ContextHolder {
    /**
     * keyStr and aseType start as null when never set.
     */
    private String keyStr;
    private String aseType;
    /**
     * start and rows default to 0, and nothing here ties them to each other or rejects negative
     * values.
     */
    private int start;
    private int rows;

    public String getAseType() {
        return aseType;
    }

    public String getKeyStr() {
        return keyStr;
    }

    public int getRows() {
        return rows;
    }

    public int getStart() {
        return start;
    }

    public void setAseType(String aseType) {
        this.aseType = aseType;
    }

    public void setKeyStr(String keyStr) {
        this.keyStr = keyStr;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setStart(int start) {
        this.start = start;
    }
}
