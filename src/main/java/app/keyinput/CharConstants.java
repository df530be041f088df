/*
 * Gives a named char constant to every ASCII code from 0 to 127, grouped in code order except that
 * the lowercase letters come before the uppercase ones. KeyEventCharDecoder uses the digit and
 * punctuation constants as the plain and shifted characters for each key. All members are
 * compile-time constants, so their values are copied into the code that uses them.
 */
package app.keyinput;

/**
 * 模拟键盘keycode转char字符用到的ASCII字符
 * <p>
 * 7-16 数字0-9
 * 29-54 字母a-z
 * 144-153	数字小键盘0-9
 * 154	数字小盘/
 * 155	数字小盘*
 * 156	数字小盘-
 * 157	数字小盘+
 * 158	数字小盘.
 */
@Deprecated
public class CharConstants {

    /**
     * Control codes 0 to 31 hold their numeric values. From 16 on, each name ends in its code
     * written in hexadecimal, so CTRL_1B is 0x1B, which is 27.
     */
    public static final char NUL = 0;
    public static final char SOH = 1;
    public static final char STX = 2;
    public static final char ETX = 3;
    public static final char EOT = 4;
    public static final char ENQ = 5;
    public static final char ACK = 6;
    public static final char BEL = 7;
    public static final char BACKSPACE = 8;
    public static final char TAB = 9;
    public static final char LINE_FEED = 10;
    public static final char VERTICAL_TAB = 11;
    public static final char FORM_FEED = 12;
    public static final char CARRIAGE_RETURN = 13;
    public static final char SHIFT_OUT = 14;
    public static final char SHIFT_IN = 15;
    public static final char CTRL_10 = 16;
    public static final char CTRL_11 = 17;
    public static final char CTRL_12 = 18;
    public static final char CTRL_13 = 19;
    public static final char CTRL_14 = 20;
    public static final char CTRL_15 = 21;
    public static final char CTRL_16 = 22;
    public static final char CTRL_17 = 23;
    public static final char CTRL_18 = 24;
    public static final char CTRL_19 = 25;
    public static final char CTRL_1A = 26;
    public static final char CTRL_1B = 27;
    public static final char CTRL_1C = 28;
    public static final char CTRL_1D = 29;
    public static final char CTRL_1E = 30;
    public static final char CTRL_1F = 31;

    /**
     * Codes 32 to 47: space and the punctuation before the digits, in ASCII order, so SPACE is 32
     * and SLASH is 47.
     */
    public static final char SPACE = ' ';
    public static final char EXCLAMATION = '!';
    public static final char DOUBLE_QUOTE = '"';
    public static final char HASH = '#';
    public static final char DOLLAR = '$';
    public static final char PERCENT = '%';
    public static final char AMPERSAND = '&';
    public static final char APOSTROPHE = '\'';
    public static final char LEFT_PAREN = '(';
    public static final char RIGHT_PAREN = ')';
    public static final char ASTERISK = '*';
    public static final char PLUS = '+';
    public static final char COMMA = ',';
    public static final char MINUS = '-';
    public static final char PERIOD = '.';
    public static final char SLASH = '/';

    /**
     * Codes 48 to 57. A digit's value is its constant minus DIGIT_0, so DIGIT_7 minus DIGIT_0
     * gives 7, the same arithmetic appendNumpadKey uses when it adds an offset to '0'.
     */
    public static final char DIGIT_0 = '0';
    public static final char DIGIT_1 = '1';
    public static final char DIGIT_2 = '2';
    public static final char DIGIT_3 = '3';
    public static final char DIGIT_4 = '4';
    public static final char DIGIT_5 = '5';
    public static final char DIGIT_6 = '6';
    public static final char DIGIT_7 = '7';
    public static final char DIGIT_8 = '8';
    public static final char DIGIT_9 = '9';

    /**
     * Codes 58 to 64, between the digits and the uppercase letters.
     */
    public static final char COLON = ':';
    public static final char SEMICOLON = ';';
    public static final char LESS_THAN = '<';
    public static final char EQUALS = '=';
    public static final char GREATER_THAN = '>';
    public static final char QUESTION = '?';
    public static final char AT = '@';

    /**
     * Codes 97 to 122. Each lowercase constant is exactly 32 above its uppercase partner, so
     * LOWER_A (97) minus UPPER_A (65) is 32. The decoder builds letters by arithmetic on key codes
     * rather than from these constants, and its results match them.
     */
    public static final char LOWER_A = 'a';
    public static final char LOWER_B = 'b';
    public static final char LOWER_C = 'c';
    public static final char LOWER_D = 'd';
    public static final char LOWER_E = 'e';
    public static final char LOWER_F = 'f';
    public static final char LOWER_G = 'g';
    public static final char LOWER_H = 'h';
    public static final char LOWER_I = 'i';
    public static final char LOWER_J = 'j';
    public static final char LOWER_K = 'k';
    public static final char LOWER_L = 'l';
    public static final char LOWER_M = 'm';
    public static final char LOWER_N = 'n';
    public static final char LOWER_O = 'o';
    public static final char LOWER_P = 'p';
    public static final char LOWER_Q = 'q';
    public static final char LOWER_R = 'r';
    public static final char LOWER_S = 's';
    public static final char LOWER_T = 't';
    public static final char LOWER_U = 'u';
    public static final char LOWER_V = 'v';
    public static final char LOWER_W = 'w';
    public static final char LOWER_X = 'x';
    public static final char LOWER_Y = 'y';
    public static final char LOWER_Z = 'z';

    /**
     * Codes 65 to 90, declared after the lowercase block even though their values are lower.
     */
    public static final char UPPER_A = 'A';
    public static final char UPPER_B = 'B';
    public static final char UPPER_C = 'C';
    public static final char UPPER_D = 'D';
    public static final char UPPER_E = 'E';
    public static final char UPPER_F = 'F';
    public static final char UPPER_G = 'G';
    public static final char UPPER_H = 'H';
    public static final char UPPER_I = 'I';
    public static final char UPPER_J = 'J';
    public static final char UPPER_K = 'K';
    public static final char UPPER_L = 'L';
    public static final char UPPER_M = 'M';
    public static final char UPPER_N = 'N';
    public static final char UPPER_O = 'O';
    public static final char UPPER_P = 'P';
    public static final char UPPER_Q = 'Q';
    public static final char UPPER_R = 'R';
    public static final char UPPER_S = 'S';
    public static final char UPPER_T = 'T';
    public static final char UPPER_U = 'U';
    public static final char UPPER_V = 'V';
    public static final char UPPER_W = 'W';
    public static final char UPPER_X = 'X';
    public static final char UPPER_Y = 'Y';
    public static final char UPPER_Z = 'Z';

    /**
     * Codes 91 to 96, lying between the two letter blocks. The backslash char literal needs an
     * escape, as the apostrophe one does.
     */
    public static final char LEFT_BRACKET = '[';
    public static final char BACKSLASH = '\\';
    public static final char RIGHT_BRACKET = ']';
    public static final char CARET = '^';
    public static final char UNDERSCORE = '_';
    public static final char BACKTICK = '`';

    /**
     * Codes 123 to 126, the last printable ASCII characters.
     */
    public static final char LEFT_BRACE = '{';
    public static final char PIPE = '|';
    public static final char RIGHT_BRACE = '}';
    public static final char TILDE = '~';
    /**
     * DELETE is 127, the highest ASCII code, written as a number because it has no printable
     * literal.
     */
    public static final char DELETE = 127;


}
