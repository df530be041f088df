/*
 * Mutable holder for six byte arrays and an int, with public fields and matching getters and
 * setters. writeToParcel serializes them into an Android Parcel.
 */
package app.scan.params;

import android.os.Parcel;

public class EcParams {

    public byte[] p;
    public byte[] a;
    public byte[] b;
    public byte[] x;
    public byte[] y;
    public byte[] n;
    public int groupBits;

    /**
     * Writes p, a, b, x, y, n and then groupBits; anything reading the parcel back must use this
     * exact order.
     */
    public void writeToParcel(Parcel dest) {
        dest.writeByteArray(this.p);
        dest.writeByteArray(this.a);
        dest.writeByteArray(this.b);
        dest.writeByteArray(this.x);
        dest.writeByteArray(this.y);
        dest.writeByteArray(this.n);
        dest.writeInt(this.groupBits);
    }

    public byte[] getA() {
        return this.a;
    }

    public byte[] getB() {
        return this.b;
    }

    public int getGroupBits() {
        return this.groupBits;
    }

    public byte[] getN() {
        return this.n;
    }

    public byte[] getP() {
        return this.p;
    }

    public byte[] getX() {
        return this.x;
    }

    public byte[] getY() {
        return this.y;
    }

    /**
     * Like every setter here, stores the array reference itself, so later changes to the caller's
     * array show through.
     */
    public void setA(byte[] a) {
        this.a = a;
    }

    public void setB(byte[] b) {
        this.b = b;
    }

    public void setGroupBits(int groupBits) {
        this.groupBits = groupBits;
    }

    public void setN(byte[] n) {
        this.n = n;
    }

    public void setP(byte[] p) {
        this.p = p;
    }

    public void setX(byte[] x) {
        this.x = x;
    }

    public void setY(byte[] y) {
        this.y = y;
    }
}
