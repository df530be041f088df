/*
 * Callback interface reporting a new start and end range, and whether the size changed.
 */
package app.listener2;

public interface RangeListener {
   public void onRangeChanged(long start, long end, boolean sizeChanged);
}
