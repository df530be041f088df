/*
 * Lifecycle hooks onStart and onStop, whose bodies perform no work.
 */
package app.live.mvp;

public class LiveLifecycleHandler {

    public void onStart() {

    }

    public void onStop() {

    }
}
