/*
 * Turns a number of seconds into day, hour, minute and second fields, each padded to at least two
 * digits and followed by its unit, and colors only the digits.
 */
package app.util3;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

public class CountdownFormatter {
	// 待开始紧贴效果 03 天12 时30 分20 秒
	public static SpannableStringBuilder buildCountdownText(long timeSeconds) {
		// Example: 304,220 s is 3 days, 12 h, 30 min and 20 s, giving "03 天12 时30 分20 秒". Each
		// comparison is inclusive, so exactly 86,400 gives "01 天00 时00 分00 秒", and exactly 60 gives
		// "01 分00 秒".
		SpannableStringBuilder sb = new SpannableStringBuilder();
		// Fields start as "00", so a unit whose threshold is not reached still prints as two
		// zeros; zero seconds gives "00 天00 时00 分00 秒".
		String day = "00";
		String hour = "00";
		String minute = "00";
		String second = "00";

		// Holds the start and end offsets of each field's digits, recorded right after they are
		// appended, so the spans below cover the numbers and not the unit text.
		int[][] posArray = new int[4][2];
		if (timeSeconds >= 24 * 60 * 60) {
			int days = (int) (timeSeconds / (24 * 60 * 60));
			if (days < 10) {
				day = "0" + days;
			} else {
				// Days of 100 or more print in full, for example "120".
				day = "" + days;
			}
			timeSeconds = timeSeconds % (24 * 60 * 60);
		}
		sb.append(day);
		int[] posDay = new int[2];
		posDay[0] = sb.length() - day.length();
		posDay[1] = sb.length();
		sb.append(" 天");
		posArray[0] = posDay;

		if (timeSeconds >= 60 * 60) {
			int hours = (int) (timeSeconds / (60 * 60));
			if (hours < 10) {
				hour = "0" + hours;
			} else {
				hour = "" + hours;
			}
			timeSeconds = timeSeconds % (60 * 60);
		}
		sb.append(hour);
		int[] posHour = new int[2];
		posHour[0] = sb.length() - hour.length();
		posHour[1] = sb.length();
		sb.append(" 时");
		posArray[1] = posHour;

		if (timeSeconds >= 60) {
			int minutes = (int) (timeSeconds / 60);
			if (minutes < 10) {
				minute = "0" + minutes;
			} else {
				minute = "" + minutes;
			}
			timeSeconds = timeSeconds % 60;
		}
		sb.append(minute);
		int[] posMinute = new int[2];
		posMinute[0] = sb.length() - minute.length();
		posMinute[1] = sb.length();
		sb.append(" 分");
		posArray[2] = posMinute;
		if (timeSeconds < 10) {
			second = "0" + timeSeconds;
		} else {
			second = "" + timeSeconds;
		}
		sb.append(second);
		int[] posSecond = new int[2];
		posSecond[0] = sb.length() - second.length();
		posSecond[1] = sb.length();
		sb.append(" 秒");
		posArray[3] = posSecond;
		for (int[] pos : posArray) {
			// A new span is made for each field because setting the same span object again would
			// move it rather than add a second one.
			ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FFF8A0"));
			sb.setSpan(span, pos[0], pos[1], Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		}
		return sb;
	}

}
