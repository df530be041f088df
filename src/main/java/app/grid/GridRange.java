/*
 * Immutable bounds on grid size, holding the minimum and maximum column and row counts exactly as
 * given. The constructor does not check that each minimum is at most its maximum.
 */
package app.grid;

public final class GridRange {
    private final int minCols;
    private final int maxCols;
    private final int minRows;
    private final int maxRows;

    public GridRange(int minCols, int maxCols, int minRows, int maxRows) {
        this.minCols = minCols;
        this.maxCols = maxCols;
        this.minRows = minRows;
        this.maxRows = maxRows;
    }

    public int getMaxCols() {
        return maxCols;
    }

    public int getMaxRows() {
        return maxRows;
    }

    public int getMinCols() {
        return minCols;
    }

    public int getMinRows() {
        return minRows;
    }
}
