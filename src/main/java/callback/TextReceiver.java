package callback;

/** A poster text component that takes the text colour of the poster's style. */
public interface TextReceiver {

    void setTextColor(String color);
}
