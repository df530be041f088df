package track;

/**
 * The exposure tracker of one page, handed back to the tracking module with each touch, layout
 * and focus event of the page's root view so it can tell which views came into sight.
 */
public interface ExposureTrigger {
}
