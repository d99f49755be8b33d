/*
 * Formats a count of seconds as zero-padded minutes and seconds, so 125 gives 02:05.
 */
package com.cyrivia.android.customerservice.utils;

public class TimeUtil {
  public static String formatTime(long time) {
    if (time == 0) return "00:00";
    long min = time / 60;
    long sec = time % 60;
    return String.format("%02d:%02d", min, sec);
  }
}
