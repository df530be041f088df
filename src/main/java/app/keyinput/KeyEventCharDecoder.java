/*
 * Rebuilds text typed by a keyboard-style scanner, turning Android key codes into characters in a
 * buffer. Keys are grouped by timing. When a key arrives more than keyInterval milliseconds after
 * the previous one, the buffer goes to the listener and is cleared before that key is handled, so
 * each scan is delivered only when the next one starts. A shift-down flags the next shift-aware
 * key; space and numpad keys neither use nor clear the flag.
 */
package app.keyinput;

import android.view.KeyEvent;

/**
 * 获取扫码器输入的keyEvent得到相应的字符串
 */
@Deprecated
public class KeyEventCharDecoder {

    /**
     * Checked first for every key. Returning true makes handleKey skip the key without touching
     * timing, buffer or shift state.
     */
    public interface KeyFilter {
        boolean isFilter();
    }


    /**
     * Gets one scan's text, which is empty when the burst held only keys that map to no character,
     * such as shift alone.
     */
    public interface DecodeListener {
        void onDecoded(String scanCode);
    }

    /**
     * Zero only until the first key passes the filter. Afterwards it holds the latest key's time,
     * so the reset branch in handleKey runs once per instance.
     */
    private long lastKeyTime = 0L;
    private boolean shiftPressed = false;
    private StringBuilder buffer = new StringBuilder();
    private DecodeListener listener;
    private KeyFilter filter;


    public static final int DEFAULT_KEY_INTERVAL = 100;

    /**
     * Static, so setMaxKeysInterval changes the gap for every decoder, existing ones included.
     */
    private static int keyInterval = DEFAULT_KEY_INTERVAL;

    public static void setMaxKeysInterval(int intervalMillis) {
        keyInterval = intervalMillis;
    }

    /**
     * Shift covers a single character: the shifted form is appended and the flag cleared, so the
     * next key needs a fresh shift-down.
     */
    private void appendChar(char base, char shifted) {
        if (shiftPressed) {
            buffer.append(shifted);
            shiftPressed = false;
        } else {
            buffer.append(base);
        }
    }
    public KeyEventCharDecoder(DecodeListener listener) {
        this.listener = listener;
    }

    public KeyEventCharDecoder(DecodeListener listener, KeyFilter filter) {
        this.listener = listener;
        this.filter = filter;
    }

    /**
     * Passes on ACTION_UP events, excluding DEL and BACK, and shift ACTION_DOWN events so the shift
     * flag is set. It returns true for those up events even when handleKey ignored the key.
     */
    public boolean handleKeyUp(KeyEvent event) {
        // Shift-down goes through handleKey and counts toward timing, yet this method returns
        // false for it.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && (event.getKeyCode() == KeyEvent.KEYCODE_SHIFT_LEFT || event.getKeyCode() == KeyEvent.KEYCODE_SHIFT_RIGHT)) {
            handleKey(event.getKeyCode(), event);
        }
        // Shift's own up event also comes here and clears the flag, so a key is shifted only if
        // its up event arrives before shift's.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (event.getKeyCode() != KeyEvent.KEYCODE_DEL &&event.getKeyCode() !=KeyEvent.KEYCODE_BACK  ) {

                handleKey(event.getKeyCode(),event);
                return true;
            }
        }
        return false;
    }

    public boolean handleKey(int keyCode, KeyEvent event) {
        if(filter !=null){
            if(filter.isFilter()){
                return false;
            }
        }
        //如果上一次记录为0则认为这是个新输入,清除缓存，忽略时间间隔
        if (lastKeyTime == 0) {
            if (buffer.length() > 0) {
                buffer = buffer.delete(0, buffer.length());//清理之前的情况
            }
            lastKeyTime = System.currentTimeMillis();

        } else {
            // A gap longer than keyInterval ends the scan. The buffer goes to the listener, and
            // this key starts the next code.
            if (System.currentTimeMillis() - lastKeyTime <= keyInterval) {
                lastKeyTime = System.currentTimeMillis();
            } else {
                shiftPressed = false;//上侧是另一组扫码命令，所以将之前是否shift为true的情况重置
                if (listener != null) {
                    listener.onDecoded(buffer.toString());
                }
                buffer = buffer.delete(0, buffer.length());
                lastKeyTime = System.currentTimeMillis();
            }
        }

        // Shift maps to no character, so after setting or clearing the flag it falls through to
        // return false.
        if (keyCode == KeyEvent.KEYCODE_SHIFT_RIGHT || keyCode == KeyEvent.KEYCODE_SHIFT_LEFT) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                shiftPressed = true;
            } else {
                shiftPressed = false;
            }
        }

        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            appendDigitKey(keyCode);
            return true;
        }

        if (keyCode >= KeyEvent.KEYCODE_A && keyCode <= KeyEvent.KEYCODE_Z) {
            // Key codes A to Z run from 29 upward, so adding 68 gives lowercase and adding 36
            // gives uppercase: KEYCODE_A, 29, becomes 97 'a' or 65 'A'.
            appendChar((char) (keyCode + 68), (char) (keyCode + 36));
            return true;
        }

        if (keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_DOT) {
            appendNumpadKey(keyCode);
            return true;
        }

        switch (keyCode) {
            case KeyEvent.KEYCODE_SPACE:
                buffer.append(CharConstants.SPACE);
                return true;
            case KeyEvent.KEYCODE_PERIOD:
                appendChar(CharConstants.PERIOD, CharConstants.GREATER_THAN);
                return true;
            case KeyEvent.KEYCODE_COMMA:
                appendChar(CharConstants.COMMA, CharConstants.LESS_THAN);
                return true;
            case KeyEvent.KEYCODE_GRAVE:
                appendChar(CharConstants.BACKTICK, CharConstants.TILDE);
                return true;
            case KeyEvent.KEYCODE_MINUS:
                appendChar(CharConstants.MINUS, CharConstants.UNDERSCORE);
                return true;
            case KeyEvent.KEYCODE_EQUALS:
                appendChar(CharConstants.EQUALS, CharConstants.PLUS);
                return true;
            case KeyEvent.KEYCODE_BACKSLASH:
                appendChar(CharConstants.BACKSLASH, CharConstants.PIPE);
                return true;
            case KeyEvent.KEYCODE_LEFT_BRACKET:
                appendChar(CharConstants.LEFT_BRACKET, CharConstants.LEFT_BRACE);
                return true;
            case KeyEvent.KEYCODE_RIGHT_BRACKET:
                appendChar(CharConstants.RIGHT_BRACKET, CharConstants.RIGHT_BRACE);
                return true;
            case KeyEvent.KEYCODE_APOSTROPHE:
                appendChar(CharConstants.APOSTROPHE, CharConstants.DOUBLE_QUOTE);
                return true;
            case KeyEvent.KEYCODE_SEMICOLON:
                appendChar(CharConstants.SEMICOLON, CharConstants.COLON);
                return true;
            case KeyEvent.KEYCODE_SLASH:
                appendChar(CharConstants.SLASH, CharConstants.QUESTION);
                return true;
        }

        // Unmapped keys such as enter return false after they have already updated timing and
        // possibly flushed the buffer.
        return false;
    }

    private void appendNumpadKey(int keyCode) {
        if (keyCode <= KeyEvent.KEYCODE_NUMPAD_9) {
            // Numpad digits are consecutive, so their offset from KEYCODE_NUMPAD_0 is added to
            // '0': NUMPAD_7 gives '7'.
            buffer.append((char) ('0' + (keyCode - KeyEvent.KEYCODE_NUMPAD_0)));
        } else {
            switch (keyCode) {
                case KeyEvent.KEYCODE_NUMPAD_DIVIDE: buffer.append('/'); break;
                case KeyEvent.KEYCODE_NUMPAD_MULTIPLY: buffer.append('*'); break;
                case KeyEvent.KEYCODE_NUMPAD_SUBTRACT: buffer.append('-'); break;
                case KeyEvent.KEYCODE_NUMPAD_ADD: buffer.append('+'); break;
                case KeyEvent.KEYCODE_NUMPAD_DOT: buffer.append('.'); break;
            }
        }
    }

    /**
     * Each top-row digit gives the digit, or with shift the US-layout symbol above it, such as '@'
     * for 2.
     */
    private void appendDigitKey(int keyCode) {
        // Handle digits (using Shift for symbols)
        switch (keyCode) {
            case KeyEvent.KEYCODE_0:
                appendChar(CharConstants.DIGIT_0, CharConstants.RIGHT_PAREN);
                break;
            case KeyEvent.KEYCODE_1:
                appendChar(CharConstants.DIGIT_1, CharConstants.EXCLAMATION);
                break;
            case KeyEvent.KEYCODE_2:
                appendChar(CharConstants.DIGIT_2, CharConstants.AT);
                break;
            case KeyEvent.KEYCODE_3:
                appendChar(CharConstants.DIGIT_3, CharConstants.HASH);
                break;
            case KeyEvent.KEYCODE_4:
                appendChar(CharConstants.DIGIT_4, CharConstants.DOLLAR);
                break;
            case KeyEvent.KEYCODE_5:
                appendChar(CharConstants.DIGIT_5, CharConstants.PERCENT);
                break;
            case KeyEvent.KEYCODE_6:
                appendChar(CharConstants.DIGIT_6, CharConstants.CARET);
                break;
            case KeyEvent.KEYCODE_7:
                appendChar(CharConstants.DIGIT_7, CharConstants.AMPERSAND);
                break;
            case KeyEvent.KEYCODE_8:
                appendChar(CharConstants.DIGIT_8, CharConstants.ASTERISK);
                break;
            case KeyEvent.KEYCODE_9:
                appendChar(CharConstants.DIGIT_9, CharConstants.LEFT_PAREN);
                break;
        }
    }

}
