package events;

/**
 * Posted on the event bus when the user picks a store in the store picker: its name and its code
 * (the store id).
 */
public class ShopEvent {

    private String name;
    private String code;

    public ShopEvent() {
    }

    public ShopEvent(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
