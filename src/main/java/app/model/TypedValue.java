/*
 * Pairs a value of any type with the ItemOptions that describe it.
 */
package app.model;

public class TypedValue {

    public ItemOptions option;
    public Object value;

    public TypedValue(ItemOptions option, Object value) {
        this.option = option;
        this.value = value;
    }

}
