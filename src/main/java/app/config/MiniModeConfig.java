/*
 * Holds one mini flag, given at construction and changeable afterwards through setMini.
 */
package app.config;

public class MiniModeConfig {
    private boolean mini;

    public MiniModeConfig(boolean mini) {
        this.mini = mini;
    }

    public boolean isMini() {
        return mini;
    }

    public void setMini(boolean mini) {
        this.mini = mini;
    }
}
