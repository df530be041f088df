/*
 * Turns a stream of Android key events from a keyboard-style scanner into barcode strings. Each
 * call to onKeyEvent first empties the buffer if a new round is starting or if the gap since the
 * previous key is longer than the shared maxKeysInterval. It then updates the one-shot shift flag
 * and maps the key code to a character through appendDigitKey, appendKey or appendNumpadKey, which
 * append it to buffer. Enter or Tab ends the round: the buffer text goes to the ScanListener, and
 * lastKeyTime is set back to 0 so that the next key clears the buffer.
 */
package app.inventory2;

import android.view.KeyEvent;

/**
 * 一个物理键盘扫描类
 */
public class BarcodeScanner {
    /**
     * 默认的间隔是 1.5s
     */
    public static final int DEFAULT_MAX_KEYS_INTERVAL = 1500;

    /**
     * Time in milliseconds of the previous key; 0 marks that no round is in progress, so the next
     * key starts from an empty buffer.
     */
    private long lastKeyTime = 0;
    /**
     * Set on a shift press and consumed by appendKey after one character, so shift affects only
     * the next key that has a shifted form.
     */
    private boolean shiftPressed = false;

    private StringBuilder buffer = new StringBuilder();
    private ScanListener listener = null;
    /**
     * Static, so a value set through setMaxKeysInterval applies to every BarcodeScanner instance
     * at once.
     */
    private static int maxKeysInterval = DEFAULT_MAX_KEYS_INTERVAL;

    public BarcodeScanner(ScanListener listener) {
        this.listener = listener;
    }

    /**
     * Appends shiftKey when shift is pending and clears the flag, otherwise appends key; for
     * example, KEYCODE_1 with shift pending yields '!'.
     */
    private void appendKey(char key, char shiftKey) {
        if (shiftPressed) {
            buffer.append(shiftKey);
            shiftPressed = false;
        } else {
            buffer.append(key);
        }
    }

    private void appendNumpadKey(int keyCode) {
        if (keyCode <= KeyEvent.KEYCODE_NUMPAD_9) {
            // Numpad digit codes are consecutive, so the offset from KEYCODE_NUMPAD_0 is the
            // digit: NUMPAD_7 gives '0' + 7 = '7'. Numpad keys ignore shift.
            buffer.append((char) ('0' + (keyCode - KeyEvent.KEYCODE_NUMPAD_0)));
        } else if (keyCode == KeyEvent.KEYCODE_NUMPAD_DIVIDE) {
            buffer.append('/');
        } else if (keyCode == KeyEvent.KEYCODE_NUMPAD_MULTIPLY) {
            buffer.append('*');
        } else if (keyCode == KeyEvent.KEYCODE_NUMPAD_SUBTRACT) {
            buffer.append('-');
        } else if (keyCode == KeyEvent.KEYCODE_NUMPAD_ADD) {
            buffer.append('+');
        } else if (keyCode == KeyEvent.KEYCODE_NUMPAD_DOT) {
            buffer.append('.');
        }
    }

    private void appendDigitKey(int keyCode) {
        // Repeats the caller's range check, so a non-digit code appends nothing.
        if (keyCode < KeyEvent.KEYCODE_0 || keyCode > KeyEvent.KEYCODE_9) {
            return;
        }

        switch (keyCode) {
            case KeyEvent.KEYCODE_0:
                appendKey('0', ')');
                break;
            case KeyEvent.KEYCODE_1:
                appendKey('1', '!');
                break;
            case KeyEvent.KEYCODE_2:
                appendKey('2', '@');
                break;
            case KeyEvent.KEYCODE_3:
                appendKey('3', '#');
                break;
            case KeyEvent.KEYCODE_4:
                appendKey('4', '$');
                break;
            case KeyEvent.KEYCODE_5:
                appendKey('5', '%');
                break;
            case KeyEvent.KEYCODE_6:
                appendKey('6', '^');
                break;
            case KeyEvent.KEYCODE_7:
                appendKey('7', '&');
                break;
            case KeyEvent.KEYCODE_8:
                appendKey('8', '*');
                break;
            case KeyEvent.KEYCODE_9:
                appendKey('9', '(');
                break;
            default:
                break;
        }
    }

    /**
     * 设置最大的键盘间隔，超出这个时间间隔缓冲区会被清空
     *
     * @param interval 时间间隔，单位为ms
     */
    public static void setMaxKeysInterval(int interval) {
        // Takes effect on the next key of any instance; with 0, any gap of at least 1 ms clears
        // the buffer.
        maxKeysInterval = interval;
    }

    // 返回true表示按键已被处理，false表示未处理
    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        // Both branches refresh lastKeyTime before the key is handled, so the limit is measured
        // between consecutive keys, not from the start of the round.
        if (lastKeyTime == 0) {
            // 新一轮输入，清空缓冲区
            if (buffer.length() > 0) {
                buffer = buffer.delete(0, buffer.length());
            }
            lastKeyTime = System.currentTimeMillis();
        } else {
            // 间隔 maxKeysInterval 都没有输入，清空前面的输入
            if (System.currentTimeMillis() - lastKeyTime > maxKeysInterval && buffer.length() > 0) {
                // With the default 1500, keys at 1000 ms and 2600 ms are 1600 ms apart, which is
                // more than 1500, so the first key is dropped and the buffer holds only the
                // second.
                buffer = buffer.delete(0, buffer.length());
            }
            lastKeyTime = System.currentTimeMillis();
        }

        // Shift events only set or clear the flag; they then reach the default branch below and
        // return false.
        if (keyCode == KeyEvent.KEYCODE_SHIFT_LEFT || keyCode == KeyEvent.KEYCODE_SHIFT_RIGHT) {
            // 记录shift状态
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                shiftPressed = true;
            } else {
                shiftPressed = false;
            }
        }

        // 录入完成，回车或者Tab
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_TAB) {
            // Resetting shift and lastKeyTime leaves buffer intact for the callback; the buffer is
            // emptied by the next key, which sees lastKeyTime 0.
            shiftPressed = false;

            lastKeyTime = 0;
            if (listener != null) {
                // An Enter with nothing typed delivers an empty string. With a null listener the
                // text is dropped, yet the key is still reported as handled.
                listener.onScanComplete(buffer.toString());
            }
            return true;
        }

        // Letter codes are consecutive from KEYCODE_A, so KEYCODE_C, two past it, gives 'c', or
        // 'C' when shift is pending. A numpad code in range that matches no mapping appends
        // nothing but still returns true.
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // 数字行
            appendDigitKey(keyCode);
        } else if (keyCode >= KeyEvent.KEYCODE_A && keyCode <= KeyEvent.KEYCODE_Z) {
            // 字母行
            appendKey((char) ('a' + (keyCode - KeyEvent.KEYCODE_A)),
                    (char) ('A' + (keyCode - KeyEvent.KEYCODE_A)));
        } else if (keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_DOT) {
            // 小键盘
            appendNumpadKey(keyCode);
        } else {
            switch (keyCode) {
                // Space bypasses appendKey, so it neither uses nor clears a pending shift, and the
                // shift carries over to the next character.
                case KeyEvent.KEYCODE_SPACE:
                    // 空格
                    buffer.append(' ');
                    break;
                case KeyEvent.KEYCODE_APOSTROPHE:
                    // 单引号
                    appendKey('\'', '"');
                    break;
                case KeyEvent.KEYCODE_COMMA:
                    // 逗号
                    appendKey(',', '<');
                    break;
                case KeyEvent.KEYCODE_PERIOD:
                    // 句号
                    appendKey('.', '>');
                    break;
                case KeyEvent.KEYCODE_SLASH:
                    // 斜杠
                    appendKey('/', '?');
                    break;
                case KeyEvent.KEYCODE_SEMICOLON:
                    // 分号
                    appendKey(';', ':');
                    break;
                case KeyEvent.KEYCODE_GRAVE:
                    // 反引号 `
                    appendKey('`', '~');
                    break;
                case KeyEvent.KEYCODE_MINUS:
                    // 减号
                    appendKey('-', '_');
                    break;
                case KeyEvent.KEYCODE_EQUALS:
                    // 等号
                    appendKey('=', '+');
                    break;
                case KeyEvent.KEYCODE_LEFT_BRACKET:
                    // 左中括号
                    appendKey('[', '{');
                    break;
                case KeyEvent.KEYCODE_RIGHT_BRACKET:
                    // 右中括号
                    appendKey(']', '}');
                    break;
                case KeyEvent.KEYCODE_BACKSLASH:
                    // 反斜杠
                    appendKey('\\', '|');
                    break;
                default:
                    // Unmapped keys, the shift keys among them, append nothing and return false so
                    // the caller can pass them on.
                    return false;
            }
        }

        return true;
    }


    /**
     * Callback that receives the buffered text when Enter or Tab ends a round.
     */
    public interface ScanListener {
        /**
         * 条码扫描完成回调
         *
         * @param barcode 条形码
         */
        void onScanComplete(String barcode);
    }
}
