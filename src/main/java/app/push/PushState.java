/*
 * Integer codes for push states, from idle 0 through error 4.
 */
package app.push;

public interface PushState {
    int STATE_IDLE = 0;
    int STATE_RUNNING = 1;
    int STATE_PAUSED = 2;
    int STATE_STOPPED = 3;
    int STATE_ERROR = 4;
}
