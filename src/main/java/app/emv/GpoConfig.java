/*
 * Bundles five int flags with a GPOParameter and converts them to and from one byte array. The
 * five flags come first, as four-byte ints in declaration order, followed by whatever the
 * GPOParameter serializes itself to. toBinary and fromBinary must keep this same layout, and
 * StringCodec does the int conversions on both sides.
 */
package app.emv;

import app.serial.BinaryModel;
import app.serial.StringCodec;

import com.landicorp.android.eptapi.emv.process.data.GPOParameter;

public class GpoConfig implements BinaryModel {
    public int pseFlag;
    public int flashCardFlag;
    public int autoMatchAppVersion;
    public int recoveryFlag;
    public int iccLogQueryEnabled;
    public GPOParameter gpoParameter = new GPOParameter();

    @Override
    public byte[] toBinary() {
        byte[] gpo = this.gpoParameter.toBinary();
        return StringCodec.concat(StringCodec.toBytes(this.pseFlag), StringCodec.toBytes(this.flashCardFlag), StringCodec.toBytes(this.autoMatchAppVersion), StringCodec.toBytes(this.recoveryFlag), StringCodec.toBytes(this.iccLogQueryEnabled), gpo);
    }

    @Override
    public boolean fromBinary(byte[] bytes) {
        int position = 0;
        // Each flag takes four bytes, so the offsets run 0, 4, 8, 12 and 16, and the GPOParameter
        // bytes start at offset 20.
        this.pseFlag = StringCodec.toInt(StringCodec.subArray(bytes, position, 4));
        int position2 = position + 4;
        this.flashCardFlag = StringCodec.toInt(StringCodec.subArray(bytes, position2, 4));
        int position3 = position2 + 4;
        this.autoMatchAppVersion = StringCodec.toInt(StringCodec.subArray(bytes, position3, 4));
        int position4 = position3 + 4;
        this.recoveryFlag = StringCodec.toInt(StringCodec.subArray(bytes, position4, 4));
        int position5 = position4 + 4;
        this.iccLogQueryEnabled = StringCodec.toInt(StringCodec.subArray(bytes, position5, 4));
        // The tail from offset 20 is passed with length -1. The method returns only what
        // gpoParameter.fromBinary reports, and the flags themselves are not checked.
        return this.gpoParameter.fromBinary(StringCodec.subArray(bytes, position5 + 4, -1));
    }

    public GPOParameter getGPOParameter() {
        return this.gpoParameter;
    }

    public void setAutoMatchAppVersion(int autoMatchAppVersion) {
        this.autoMatchAppVersion = autoMatchAppVersion;
    }

    public void setFlashCardFlag(int flashCardFlag) {
        this.flashCardFlag = flashCardFlag;
    }

    public void setGPOParameter(GPOParameter gpoParameter) {
        this.gpoParameter = gpoParameter;
    }

    /**
     * Stored as 1 or 0 so it fills the same four-byte int slot as the other flags.
     */
    public void setICCLogQueryEnabled(boolean enabled) {
        this.iccLogQueryEnabled = enabled ? 1 : 0;
    }

    public void setPSEFlag(int pseFlag) {
        this.pseFlag = pseFlag;
    }

    public void setRecoveryFlag(int recoveryFlag) {
        this.recoveryFlag = recoveryFlag;
    }
}
