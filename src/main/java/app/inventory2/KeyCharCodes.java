/*
 * Names the char values 0 through 127 as constants CHAR_n, each equal to the number in its name;
 * the trailing comments give the character for 32 onward. Because they are char constants, they
 * can be compared with characters or used as switch labels directly, and the contiguous runs below
 * allow arithmetic between them.
 */
package app.inventory2;

public class KeyCharCodes {
    /**
     * This run sits below CHAR_32, the lowest value given a character comment here.
     */
    public static final char CHAR_0 = 0;
    public static final char CHAR_1 = 1;
    public static final char CHAR_2 = 2;
    public static final char CHAR_3 = 3;
    public static final char CHAR_4 = 4;
    public static final char CHAR_5 = 5;
    public static final char CHAR_6 = 6;
    public static final char CHAR_7 = 7;
    public static final char CHAR_8 = 8;
    public static final char CHAR_9 = 9;
    public static final char CHAR_10 = 10;
    public static final char CHAR_11 = 11;
    public static final char CHAR_12 = 12;
    public static final char CHAR_13 = 13;
    public static final char CHAR_14 = 14;
    public static final char CHAR_15 = 15;
    public static final char CHAR_16 = 16;
    public static final char CHAR_17 = 17;
    public static final char CHAR_18 = 18;
    public static final char CHAR_19 = 19;
    public static final char CHAR_20 = 20;
    public static final char CHAR_21 = 21;
    public static final char CHAR_22 = 22;
    public static final char CHAR_23 = 23;
    public static final char CHAR_24 = 24;
    public static final char CHAR_25 = 25;
    public static final char CHAR_26 = 26;
    public static final char CHAR_27 = 27;
    public static final char CHAR_28 = 28;
    public static final char CHAR_29 = 29;
    public static final char CHAR_30 = 30;
    public static final char CHAR_31 = 31;
    /**
     * 32 is also the distance between each uppercase letter and its lowercase form further down.
     */
    public static final char CHAR_32 = 32;      // 空格

    /**
     * Symbols from 33 to 47 come before the digits, and those from 58 to 64 come after them.
     */
    public static final char CHAR_33 = 33;      // !
    public static final char CHAR_34 = 34;      // "
    public static final char CHAR_35 = 35;      // #
    public static final char CHAR_36 = 36;      // $
    public static final char CHAR_37 = 37;      // %
    public static final char CHAR_38 = 38;      // &
    public static final char CHAR_39 = 39;      // '
    public static final char CHAR_40 = 40;      // (
    public static final char CHAR_41 = 41;      // )
    public static final char CHAR_42 = 42;      // *
    public static final char CHAR_43 = 43;      // +
    public static final char CHAR_44 = 44;      // ,
    public static final char CHAR_45 = 45;      // -
    public static final char CHAR_46 = 46;      // .
    public static final char CHAR_47 = 47;      // /
    /**
     * Digits run contiguously from 48, so a digit's value is its char minus CHAR_48: '7' is 55,
     * and 55 - 48 = 7.
     */
    public static final char CHAR_48 = 48;      // 0
    public static final char CHAR_49 = 49;      // 1
    public static final char CHAR_50 = 50;      // 2
    public static final char CHAR_51 = 51;      // 3
    public static final char CHAR_52 = 52;      // 4
    public static final char CHAR_53 = 53;      // 5
    public static final char CHAR_54 = 54;      // 6
    public static final char CHAR_55 = 55;      // 7
    public static final char CHAR_56 = 56;      // 8
    public static final char CHAR_57 = 57;      // 9
    public static final char CHAR_58 = 58;      // :
    public static final char CHAR_59 = 59;      // ;
    public static final char CHAR_60 = 60;      // <
    public static final char CHAR_61 = 61;      // =
    public static final char CHAR_62 = 62;      // >
    public static final char CHAR_63 = 63;      // ?
    public static final char CHAR_64 = 64;      // @

    /**
     * Uppercase letters run contiguously from 65 to 90, which is 26 values, so 'A' + 2 = 67 = 'C'.
     */
    public static final char CHAR_65 = 65;      // A
    public static final char CHAR_66 = 66;      // B
    public static final char CHAR_67 = 67;      // C
    public static final char CHAR_68 = 68;      // D
    public static final char CHAR_69 = 69;      // E
    public static final char CHAR_70 = 70;      // F
    public static final char CHAR_71 = 71;      // G
    public static final char CHAR_72 = 72;      // H
    public static final char CHAR_73 = 73;      // I
    public static final char CHAR_74 = 74;      // J
    public static final char CHAR_75 = 75;      // K
    public static final char CHAR_76 = 76;      // L
    public static final char CHAR_77 = 77;      // M
    public static final char CHAR_78 = 78;      // N
    public static final char CHAR_79 = 79;      // O
    public static final char CHAR_80 = 80;      // P
    public static final char CHAR_81 = 81;      // Q
    public static final char CHAR_82 = 82;      // R
    public static final char CHAR_83 = 83;      // S
    public static final char CHAR_84 = 84;      // T
    public static final char CHAR_85 = 85;      // U
    public static final char CHAR_86 = 86;      // V
    public static final char CHAR_87 = 87;      // W
    public static final char CHAR_88 = 88;      // X
    public static final char CHAR_89 = 89;      // Y
    public static final char CHAR_90 = 90;      // Z

    /**
     * Six symbols, 91 to 96, sit between the two letter runs, so a check for 65 to 122 also lets
     * them through.
     */
    public static final char CHAR_91 = 91;      // [
    public static final char CHAR_92 = 92;      // \
    public static final char CHAR_93 = 93;      // ]
    public static final char CHAR_94 = 94;      // ^
    public static final char CHAR_95 = 95;      // _
    public static final char CHAR_96 = 96;      // `

    /**
     * Lowercase letters run from 97 to 122, each equal to its uppercase value plus 32: 'a' is 65 +
     * 32 = 97, and subtracting 32 gives back 'A'.
     */
    public static final char CHAR_97 = 97;      // a
    public static final char CHAR_98 = 98;      // b
    public static final char CHAR_99 = 99;      // c
    public static final char CHAR_100 = 100;      // d
    public static final char CHAR_101 = 101;      // e
    public static final char CHAR_102 = 102;      // f
    public static final char CHAR_103 = 103;      // g
    public static final char CHAR_104 = 104;      // h
    public static final char CHAR_105 = 105;      // i
    public static final char CHAR_106 = 106;      // j
    public static final char CHAR_107 = 107;      // k
    public static final char CHAR_108 = 108;      // l
    public static final char CHAR_109 = 109;      // m
    public static final char CHAR_110 = 110;      // n
    public static final char CHAR_111 = 111;      // o
    public static final char CHAR_112 = 112;      // p
    public static final char CHAR_113 = 113;      // q
    public static final char CHAR_114 = 114;      // r
    public static final char CHAR_115 = 115;      // s
    public static final char CHAR_116 = 116;      // t
    public static final char CHAR_117 = 117;      // u
    public static final char CHAR_118 = 118;      // v
    public static final char CHAR_119 = 119;      // w
    public static final char CHAR_120 = 120;      // x
    public static final char CHAR_121 = 121;      // y
    public static final char CHAR_122 = 122;      // z

    /**
     * The last symbols end at 126, and 127 is the highest constant, so every value fits in 7 bits.
     */
    public static final char CHAR_123 = 123;      // {
    public static final char CHAR_124 = 124;      // |
    public static final char CHAR_125 = 125;      // }
    public static final char CHAR_126 = 126;      // ~
    public static final char CHAR_127 = 127;      // DEL
}
