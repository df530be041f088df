/*
 * Holds one socket message: a version, a type code and a string payload. Beans are built through
 * one of the constructors and setters, and copy makes a separate bean with the same three values.
 */
package app.protocol;

public class MessageBean implements SocketPacket{

    /**
     * version is set only through setVersion or copy; neither type-taking constructor sets it, so
     * it stays 0.
     */
    private int version;
    private int type;

    private String dataMessage;

    /**
     * Leaves type and version at 0 and dataMessage null.
     */
    public MessageBean() {

    }

    /**
     * The copy is a distinct object, so later setter calls on either bean do not affect the other;
     * the payload string itself is immutable and can be shared.
     */
    public MessageBean copy() {
        MessageBean bean = new MessageBean();
        bean.setDataMessage(dataMessage);
        bean.setType(type);
        bean.setVersion(version);
        return bean;
    }

    public String getDataMessage() {
        return dataMessage;
    }

    public int getType() {
        return type;
    }

    public int getVersion() {
        return version;
    }

    public void setDataMessage(String dataMessage) {
        this.dataMessage = dataMessage;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Only the type is set here; dataMessage stays null.
     */
    public MessageBean(int type) {
        super();
        this.type = type;
    }

    public MessageBean(int type, String dataMessage) {
        super();
        this.type = type;
        this.dataMessage = dataMessage;
    }
}
