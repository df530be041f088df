/*
 * Stand-in for the Landi EPT API card driver classes (com.landicorp.android.eptapi.card,
 * obfuscated; not served by any registry). Only what CardReaderManager calls: the constructors.
 * A driver remembers the client package and the card rack (slot, e.g. "USERCARD") it serves;
 * talking to the reader hardware is the vendor service's work and is not in this build.
 */
package com.landicorp.android.eptapi.card;

/** AT102 memory card driver; type is the chip variant code (the app uses 4). */
public class a_2 extends h_2 {

    private final int type;

    public a_2(String clientPackageName, int type) {
        this(clientPackageName, type, "USERCARD");
    }

    public a_2(String clientPackageName, int type, String cardRack) {
        super(clientPackageName, cardRack);
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
