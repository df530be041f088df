/*
 * Stand-in for the Landi EPT API card driver classes (com.landicorp.android.eptapi.card,
 * obfuscated; not served by any registry). Only what CardReaderManager calls: the constructors.
 * A driver remembers the client package and the card rack (slot, e.g. "USERCARD") it serves;
 * talking to the reader hardware is the vendor service's work and is not in this build.
 */
package com.landicorp.android.eptapi.card;

/** AT1608 / AT153 memory card driver. */
public class b_2 extends h_2 {

    public b_2(String clientPackageName, String cardRack) {
        super(clientPackageName, cardRack);
    }
}
