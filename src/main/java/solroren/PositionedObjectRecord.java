/*
 * Record holding a row, a column and an object id. Built from a BiffRecord, it reads those fields
 * from its data. Built from values, it encodes them into a 12-byte array on the first getData
 * call. Built from a raw array, it returns that array unchanged, and its getters report zero.
 */
package solroren;

import jxl.biff.u_2;
import jxl.biff.x_2;

import binary.ByteOps;

import biff.BiffRecord;
import logging.LogManager;

/**
 * 带行列位置的对象记录
 */
public class PositionedObjectRecord extends x_2 {
    private static LogManager logger = LogManager.getLogger(PositionedObjectRecord.class);
    private int row;
    private int column;

    /**
     * Object Id
     */
    private int objectId;
    private byte[] data;

    /**
     * 列
     */
    public int getColumn() {
        return column;
    }

    @Override
    public byte[] getData() {
        if (data != null) {
            return data;
        } else {
            // The result is cached in data, so the encoding runs once; bytes 4–5 and 10–11 are
            // never written and stay zero.
            data = new byte[12];
            // Row
            ByteOps.putTwoBytes(row, data, 0);
            // Column
            ByteOps.putTwoBytes(column, data, 2);
            // Object Id
            ByteOps.putTwoBytes(objectId, data, 6);
            ByteOps.putTwoBytes(0x0, data, 8);
            return data;
        }
    }

    /**
     * Object Id
     */
    public int getObjectId() {
        return objectId;
    }

    /**
     * 行
     */
    public int getRow() {
        return row;
    }

    /**
     * 构造
     */
    public PositionedObjectRecord(byte[] xls) {
        super(u_2.m);
        data = xls;
    }

    /**
     * 构造
     */
    public PositionedObjectRecord(int c, int r, int or) {
        super(u_2.m);
        row = r;
        column = c;
        objectId = or;
    }

    /**
     * 构造
     *
     * @param all
     */
    public PositionedObjectRecord(BiffRecord all) {
        super(all);
        data = getRecord().getData();
        row = ByteOps.toInt(data[0], data[1]);
        column = ByteOps.toInt(data[2], data[3]);
        objectId = ByteOps.toInt(data[6], data[7]);
    }
}
