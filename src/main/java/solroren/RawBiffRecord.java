/*
 * Keeps a byte array as the record data, taken either from a given array or from a BiffRecord, and
 * returns that same array from getData.
 */
package solroren;

import jxl.biff.u_2;
import jxl.biff.x_2;

import biff.BiffRecord;

/**
 * 采用原始Biff格式记录
 */
public class RawBiffRecord extends x_2 {
    private byte[] data;

    @Override
    public byte[] getData() {
        return data;
    }

    /**
     * 构造
     *
     * @param record Biff
     */
    public RawBiffRecord(BiffRecord record) {
        super(record);
        // 此处不拷贝数据，直接引用
        data = record.getData();
    }

    public RawBiffRecord(byte[] xls) {
        super(u_2.S0);
        data = xls;
    }
}
