/*
 * Static helpers that each write one short printer control sequence to an OutputStream. Each
 * builds a byte array of a fixed command prefix plus an optional parameter and writes it in one
 * call, printing and swallowing any IOException so callers never see a failure. One static flag,
 * set through setNew7s and shared by all callers, chooses which prefix setKanjiEncoding sends, so
 * it must be set before encoding commands go out.
 */
package app.printer2;

import java.io.IOException;
import java.io.OutputStream;

public class PrinterCommands {
	public static final int CHARS_PER_LINE = 32;
	/**
	 * Process-wide; false until setNew7s runs, which selects the else branch in setKanjiEncoding.
	 */
	private static Boolean newModel = false;
	
	public static void setNew7s(boolean isNew7s) {
		newModel = isNew7s;
	}
	
	public static void setInitialize(OutputStream outputStream) {
		byte[] b = { 0x1b, 0x40 };
		try {
			outputStream.write(b, 0, b.length);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void setLineSpacing(OutputStream outputStream, int lineSpacing) {
		// The int is narrowed to one byte, so only its low 8 bits are sent, e.g. 300 goes out as
		// 44.
		byte[] b = { 0x1b, 0x33, (byte) lineSpacing };
		try {
			outputStream.write(b, 0, b.length);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void setDefaultLinewidth(OutputStream outputStream) {
		byte[] b = { 0x1b, 0x32 };
		try {
			outputStream.write(b, 0, b.length);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void setCharSpacing(OutputStream outputStream, int charSpacing) {
		byte[] b = { 0x1b, 0x20, (byte) charSpacing };
		try {
			outputStream.write(b, 0, b.length);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void setAlignment(OutputStream outputStream, int alignment) {
		byte[] b = { 0x1b, 0x61, (byte) alignment };
		try {
			outputStream.write(b, 0, b.length);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void setUnderline(OutputStream outputStream, int underline) {
		byte[] b = { 0x1b, 0x2d, (byte) underline };
		try {
			outputStream.write(b, 0, b.length);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void setRotation(OutputStream outputStream, int rotation) {
		byte[] b = { 0x1b, 0x56, (byte) rotation };
		try {
			outputStream.write(b, 0, b.length);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void setKanjiMode(OutputStream outputStream, int kanjiMode) {
		// Unlike the other commands, this one starts with 0x10 rather than 0x1b.
		byte[] b = { 0x10, (byte) 0xd2, (byte) kanjiMode };
		try {
			outputStream.write(b, 0, b.length);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void setKanjiEncoding(OutputStream outputStream, int enc) {
		// The two branches send the same three-byte shape and differ only in the second byte.
		if (newModel) {
			byte[] b = { 0x10, 0x33, (byte) enc };
			try {
				outputStream.write(b, 0, b.length);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			byte[] b = { 0x10, (byte) 0xd1, (byte) enc };
			try {
				outputStream.write(b, 0, b.length);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public static void feedLines(OutputStream outputStream, int lineCount) {
		// One 0x0A byte per line; a zero or negative count writes nothing, and the first failed
		// write stops the loop so no further lines are attempted.
		for (int i = 0; i < lineCount; i++) {
			try {
				outputStream.write(0xa);
			} catch (IOException e) {
				e.printStackTrace();
				break;
			}
		}
	}
	
	public static void setBarcodeHeight(OutputStream outputStream, int height) {
		// Same narrowing as the other parameters: heights above 255 wrap to their low byte.
		byte[] b = { 0x1d, 0x42, (byte) height };
		try {
			outputStream.write(b, 0, b.length);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
