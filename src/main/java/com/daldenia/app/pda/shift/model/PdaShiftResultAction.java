package com.daldenia.app.pda.shift.model;

/**
 * What a shift (stock move) screen should do with a result: SUCCESS hands the info on (or closes),
 * CLOSE closes the screen with the info as a message, EMPTY means nothing was found.
 */
public enum PdaShiftResultAction {
    SUCCESS,
    CLOSE,
    EMPTY
}
