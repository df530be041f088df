/*
 * Stand-in for the Landi EPT API card driver classes (com.landicorp.android.eptapi.card,
 * obfuscated; not served by any registry). Only what CardReaderManager calls: the constructors.
 * A driver remembers the client package and the card rack (slot, e.g. "USERCARD") it serves;
 * talking to the reader hardware is the vendor service's work and is not in this build.
 */
package com.landicorp.android.eptapi.card;

/** Contactless (RF) card driver (base of the PRO/CPU and Mifare S50/S70 drivers). */
public class l_2 {

    private final String clientPackageName;
    private final String cardRack;

    public l_2(String clientPackageName, String cardRack) {
        this.clientPackageName = clientPackageName;
        this.cardRack = cardRack;
    }

    public String getClientPackageName() {
        return clientPackageName;
    }

    public String getCardRack() {
        return cardRack;
    }
}
