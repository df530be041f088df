/*
 * Exposes an integer order value, with a default implementation that returns 1000.
 */
package app.order;

public interface Orderable {
    int getOrder();

    class DefaultOrder implements Orderable {

        @Override
        public int getOrder() {
            return 1000;
        }
    }
}
