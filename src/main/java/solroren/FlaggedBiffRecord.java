/*
 * Record extending x_2 that keeps its byte data and a first flag. The flag is false on
 * construction and set only by markFirst. The data comes either from the given array or from the
 * wrapped BiffRecord.
 */
package solroren;

import jxl.biff.u_2;
import jxl.biff.x_2;

import biff.BiffRecord;
import logging.LogManager;

/**
 * 加标记{@link FlaggedBiffRecord#markFirst()}
 */
public class FlaggedBiffRecord extends x_2 {
    private static LogManager logger = LogManager.getLogger(FlaggedBiffRecord.class);
    private boolean first;
    private byte[] data;

    public FlaggedBiffRecord(byte[] d) {
        super(u_2.R0);
        data = d;
        first = false;
    }

    public FlaggedBiffRecord(BiffRecord r) {
        super(r);
        data = getRecord().getData();
        first = false;
    }

    public void markFirst() {
        first = true;
    }

    public boolean isFirst() {
        return first;
    }

    @Override
    public BiffRecord getRecord() {
        return super.getRecord();
    }

    @Override
    public byte[] getData() {
        // Returns the held array itself, not a copy.
        return data;
    }
}
