/*
 * Callback that receives a business address, a shop name and a phone number together.
 */
package app.listener;

public interface TriStringCallback {
    void accept(String businessAddress, String shopName, String phone);
}
