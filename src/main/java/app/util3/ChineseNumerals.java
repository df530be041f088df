/*
 * Writes a whole number from 1 to 99999 in Chinese numerals by emitting the leading digit with its
 * unit and recursing on the remainder. Zero gives an empty string, and so do six or more digits,
 * since they match no branch.
 */
package app.util3;

public class ChineseNumerals {
    private static char[] DIGITS = new char[]{
            '一', '二', '三', '四', '五',
            '六', '七', '八', '九'
    };

    public static String toChinese(int number) {
        String num = String.valueOf(number);
        String result = "";
        if (num.length() == 1) { // 单位
            if (number == 0) {
                return "";
            }
            result += DIGITS[number - 1];
        } else if (num.length() == 2) { // 十位
            // For teens the leading one is dropped: 11 gives 十 plus toChinese(1), i.e. 十一, and 10
            // stops at 十.
            if (num.substring(0, 1).equals("1")) { // 首位是十位则省略一
                result += "十";
                if (number % 10 == 0) {
                    return result;
                }
            } else {
                result += DIGITS[number / 10 - 1] + "十";
            }
            result += toChinese(number % 10);
        } else if (num.length() == 3) { // 百位
            result += DIGITS[number / 100 - 1] + "百";
            // A remainder shorter than its place needs, such as 5 in 105, inserts 零 once, giving
            // 一百零五.
            if (String.valueOf(number % 100).length() < 2) {
                if (number % 100 == 0) {
                    return result;
                }
                result += "零";
            }
            // The extra 一 restores the one the teen branch drops, so 115 gives 一百 + 一 + 十五 =
            // 一百一十五.
            result += (number % 100 / 10 == 1 ? "一" : "") + toChinese(number % 100);
        } else if (num.length() == 4) { // 千位
            result += DIGITS[number / 1000 - 1] + "千";
            if (String.valueOf(number % 1000).length() < 3) {
                if (number % 1000 == 0) {
                    return result;
                }
                result += "零";
            }
            result += (number % 1000 / 10 == 1 ? "一" : "") + toChinese(number % 1000);
        } else if (num.length() == 5) { // 万位
            result += DIGITS[number / 10000 - 1] + "万";
            if (String.valueOf(number % 10000).length() < 4) {
                if (number % 10000 == 0) {
                    return result;
                }
                result += "零";
            }
            result += (number % 10000 / 10 == 1 ? "一" : "") + toChinese(number % 10000);
        }
        return result;
    }

    public static void printSample(String[] args) {
        System.out.println(toChinese(11));
    }
}
