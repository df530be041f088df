/*
 * String constants for the C2C and Group conversation type names.
 */
package app.live.chat2;

public interface ConversationType {
    String TYPE_C2C = "C2C";
    String TYPE_GROUP = "Group";
}
