/*
 * Stand-in for the Landi EPT API card driver classes (com.landicorp.android.eptapi.card,
 * obfuscated; not served by any registry). Only what CardReaderManager calls: the constructors.
 * A driver remembers the client package and the card rack (slot, e.g. "USERCARD") it serves;
 * talking to the reader hardware is the vendor service's work and is not in this build.
 */
package com.landicorp.android.eptapi.card;

/** CPU (T=0/T=1) contact card driver. */
public class g_2 extends h_2 {

    public g_2(String clientPackageName, String cardRack) {
        super(clientPackageName, cardRack);
    }
}
