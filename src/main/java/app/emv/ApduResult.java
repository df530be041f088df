/*
 * Holds an APDU outcome as an integer result and a status word packed into one int. writeToParcel
 * writes the result and then the status word, and refuses to write while no result has been set.
 */
package app.emv;

import android.os.Parcel;

public class ApduResult {
    public int sw1Sw2;
    public Integer result;

    public int getResult() {
        return this.result;
    }

    public int getSw1Sw2() {
        return this.sw1Sw2;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setSW(int sw1Sw2) {
        this.sw1Sw2 = sw1Sw2;
    }

    public void setSw1Sw2(int sw1, int sw2) {
        // The high byte is sw1 and the low byte is sw2, each masked to 8 bits, so 0x90 and 0x00
        // give 0x9000.
        this.sw1Sw2 = ((sw1 & 0xff) << 8) | (sw2 & 0xff);
    }

    public void writeToParcel(Parcel dest) {
        if (this.result == null) {
            throw new IllegalStateException("result show be seted!");
        } else {
            dest.writeInt(this.result);
            dest.writeInt(this.sw1Sw2);
        }
    }
}
