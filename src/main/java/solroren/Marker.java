/*
 * The private constructor limits instances to these three, so markers can be compared by identity.
 */
package solroren;

final public class Marker {
    // 特殊标记
    public static final Marker markerA = new Marker();
    // 特殊标记
    public static final Marker markerB = new Marker();
    // 特殊标记
    public static final Marker markerC = new Marker();

    private Marker() {
    }
}
