/*
 * Holds six byte-array fields and an int of group bits, reached through single-letter accessor
 * pairs. Everything can be written to a Parcel in one fixed order.
 */
package app.emv;

import android.os.Parcel;

public class CardRecord {
    public byte[] pan;
    public byte[] aid;
    public byte[] balance;
    public byte[] expiry;
    public byte[] serviceCode;
    public byte[] cardHolder;
    public int groupBits;

    /**
     * The order is pan, aid, balance, expiry, serviceCode, cardHolder, then groupBits. Whatever
     * reads this back must consume the fields in exactly this sequence.
     */
    public void writeToParcel(Parcel dest) {
        dest.writeByteArray(this.pan);
        dest.writeByteArray(this.aid);
        dest.writeByteArray(this.balance);
        dest.writeByteArray(this.expiry);
        dest.writeByteArray(this.serviceCode);
        dest.writeByteArray(this.cardHolder);
        dest.writeInt(this.groupBits);
    }

    /**
     * The single letters map as A to aid, B to balance, N to cardHolder, P to pan, X to expiry and
     * Y to serviceCode, and the setters use the same letters.
     */
    public byte[] getA() {
        return this.aid;
    }

    public byte[] getB() {
        return this.balance;
    }

    public int getGroupBits() {
        return this.groupBits;
    }

    public byte[] getN() {
        return this.cardHolder;
    }

    public byte[] getP() {
        return this.pan;
    }

    public byte[] getX() {
        return this.expiry;
    }

    public byte[] getY() {
        return this.serviceCode;
    }

    /**
     * Setters keep the caller's array reference rather than a copy, so later changes to that array
     * show through this record.
     */
    public void setA(byte[] aid) {
        this.aid = aid;
    }

    public void setB(byte[] balance) {
        this.balance = balance;
    }

    public void setGroupBits(int groupBits) {
        this.groupBits = groupBits;
    }

    public void setN(byte[] cardHolder) {
        this.cardHolder = cardHolder;
    }

    public void setP(byte[] pan) {
        this.pan = pan;
    }

    public void setX(byte[] expiry) {
        this.expiry = expiry;
    }

    public void setY(byte[] serviceCode) {
        this.serviceCode = serviceCode;
    }
}
