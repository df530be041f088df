package span;

/**
 * A label drawn over a rounded background of one colour (a GradientSpan whose two ends are the
 * same colour).
 */
public class TagSpan extends GradientSpan {

    public TagSpan(int backgroundColor, int textColor, int size, int padding) {
        super(backgroundColor, backgroundColor, textColor, size, padding);
    }
}
