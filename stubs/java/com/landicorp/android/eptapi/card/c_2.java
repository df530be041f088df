/*
 * Stand-in for the Landi EPT API card driver classes (com.landicorp.android.eptapi.card,
 * obfuscated; not served by any registry). Only what CardReaderManager calls: the constructors.
 * A driver remembers the client package and the card rack (slot, e.g. "USERCARD") it serves;
 * talking to the reader hardware is the vendor service's work and is not in this build.
 */
package com.landicorp.android.eptapi.card;

/** AT24Cxx memory card driver; model 0-6 = AT24C01, 02, 04, 08, 16, 32, 64. */
public class c_2 extends h_2 {

    private final int model;

    public c_2(String clientPackageName, int model, String cardRack) {
        super(clientPackageName, cardRack);
        this.model = model;
    }

    public int getModel() {
        return model;
    }
}
