/*
 * Record that stores a text length but not the text itself. From a string it counts UTF-16 chars
 * and builds an 18-byte array on the first getData call. From a BiffRecord it reads the length at
 * offset 10. From raw bytes the length stays 0.
 */
package solroren;

import jxl.biff.u_2;
import jxl.biff.x_2;

import binary.ByteOps;

import biff.BiffRecord;
import logging.LogManager;

/**
 * StringRecord
 */
public class StringRecord extends x_2 {
    private static LogManager logger = LogManager.getLogger(StringRecord.class);
    private int textLength;
    private byte[] data;

    public int getTextLength() {
        return textLength;
    }

    @Override
    public byte[] getData() {
        byte[] data2 = data;
        if (data2 != null) {
            return data2;
        }
        // Built once and cached; all bytes outside the three written pairs stay zero.
        data = new byte[18];
        ByteOps.putTwoBytes(530, data, 0);
        // 文本长度
        ByteOps.putTwoBytes(textLength, data, 10);
        ByteOps.putTwoBytes(16, data, 12);
        return data;
    }

    public StringRecord(String tx) {
        super(u_2.n);
        textLength = tx.length();
    }

    public StringRecord(byte[] xls) {
        super(u_2.n);
        data = xls;
    }

    public StringRecord(BiffRecord all) {
        super(all);
        data = getRecord().getData();
        textLength = ByteOps.toInt(data[10], data[11]);
    }
}
