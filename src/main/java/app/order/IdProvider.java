/*
 * Lets an implementing object report an integer id when asked.
 */
package app.order;

public interface IdProvider {

    int provideId();
}
