/*
 * Stand-in for the Landi EPT API EMV GPOParameter (not served by any registry). Only the members
 * GpoConfig calls: it is carried as opaque bytes (toBinary / fromBinary); the EMV kernel that reads
 * them is the vendor's and is not in this build.
 */
package com.landicorp.android.eptapi.emv.process.data;

public class GPOParameter {

    private byte[] data = new byte[0];

    public byte[] toBinary() {
        return data.clone();
    }

    /** Keeps the bytes; false for null. */
    public boolean fromBinary(byte[] bytes) {
        if (bytes == null) {
            return false;
        }
        data = bytes.clone();
        return true;
    }
}
