package app.model;

public class TypedValue {

    public ItemOptions option;
    public Object value;

    /**
     * Stores both arguments as given; neither is checked for null.
     */
    public TypedValue(ItemOptions itemPrefer, Object value) {
        this.option = itemPrefer;
        this.value = value;
    }

}
