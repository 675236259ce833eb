package com.galmerio.netadmin.device.ui.util;

public class StringUtils {
  private static final String START_BRACE = "{";
  private static final String END_BRACE = "}";

  /**
   * Remove all '{' from 'stringForReplace' if it starts with '{', and all '}' if it ends with '}'.
   */
  public static String replaceBraces(String stringForReplace) {
    String result = stringForReplace;

    if (result.startsWith(START_BRACE)) {
      result = result.replace(START_BRACE, "");
    }
    if (result.endsWith(END_BRACE)) {
      result = result.replace(END_BRACE, "");
    }

    return result;
  }

  /**
   * Determine if a string is empty (null or "").
   */
  public static boolean isEmpty(String string) {
    return string == null || string.equals("");
  }
}
