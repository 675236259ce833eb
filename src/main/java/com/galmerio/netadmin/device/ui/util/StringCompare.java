package com.galmerio.netadmin.device.ui.util;

import java.text.Collator;

public class StringCompare {

  /**
   * Compare two Strings, with special handling of digits (0-9). See {@link #byDigit(String, String, boolean, Collator)}
   * for details.
   *
   * @param s1  first String to compare
   * @param s2  second String to compare
   * @return a positive number if s1 comes later than s2, a negative number if s1 comes earlier than s2 or zero if
   *         the Strings are equal.
   */
  public static int byDigit(String s1, String s2) {
    return byDigit(s1, s2, true, null);
  }

  /**
   * Compare two Strings, with case-insensitive matching, and with special handling of digits (0-9). See {@link
   * #byDigit(String, String, boolean, Collator)} for details.
   *
   * @param s1  first String to compare
   * @param s2  second String to compare
   * @return a positive number if s1 comes later than s2, a negative number if s1 comes earlier than s2 or zero if
   *         the Strings are equal.
   */
  public static int byDigitIgnoreCase(String s1, String s2) {
    return byDigit(s1, s2, false, null);
  }

  /**
   * Compare of two Strings, with special handling of digits (0-9). Where both Strings have a run of digits at the
   * same position, the runs are compared by their numeric value, so "a2" comes before "a10". Leading zeros are
   * skipped; their count only decides when both Strings end in numbers of equal value.
   * <br>
   * Sequences without digits are compared with the collator if one is given, otherwise character by character.
   * A String that is a prefix of the other comes first.
   *
   * @param s1  the first String to compare.
   * @param s2  The second String to compare.
   * @param caseSensitive  determines whether letter-case is matched exactly (true) or whether case-differences are
   *                       ignored (false). Not used when a collator is given.
   * @param collator  Used to determine the order of digit-less character-sequences. If null then character order is
   *                  used for digit-less character sequences.
   * @return a positive number if s1 comes later than s2, a negative number if s1 comes earlier than s2 or zero if
   *         the Strings are equal.
   */
  public static int byDigit(String s1, String s2, boolean caseSensitive, Collator collator) {
    int i1 = 0, i2 = 0;
    final int len1 = s1.length(), len2 = s2.length();
    char c1, c2;

    while (!((i1 == len1) && (i2 == len2))) {
      // Condition 1. If one String is exhausted, then it necessarily comes before the other
      if (len1 == i1) return -1;
      if (len2 == i2) return 1;

      // get the next characters from each string
      c1 = s1.charAt(i1);
      c2 = s2.charAt(i2);

      // Condition 2. Process digits.
      final boolean s1IsDigit = Character.isDigit(c1);
      final boolean s2IsDigit = Character.isDigit(c2);
      if (s1IsDigit && s2IsDigit) {

        // Both strings have a digit here: compare the digit runs by numeric value.
        // Leading zeros are skipped and counted; the counts are only used when both
        // strings end in numbers of equal value.

        int s1LeadingZeros = 0, s2LeadingZeros = 0;

        // a. count zeroes from string1
        while (c1 == '0') {
          s1LeadingZeros++;
          if (++i1 == len1) break;
          c1 = s1.charAt(i1);
        }

        // a. count zeroes from string2
        while (c2 == '0') {
          s2LeadingZeros++;
          if (++i2 == len2) break;
          c2 = s2.charAt(i2);
        }

        // b. A run of only zeros is the smallest value.
        final boolean s1Empty = (i1 == len1) || !Character.isDigit(c1);
        final boolean s2Empty = (i2 == len2) || !Character.isDigit(c2);
        if (s1Empty && s2Empty && (i1 == len1) && (i2 == len2))
          return s1LeadingZeros - s2LeadingZeros;  // both strings end in zeros only
        if (s1Empty && s2Empty) continue;  // both runs are nothing but zeros
        if (s1Empty && !s2Empty) return -1;  // only the run of s1 is all zeros
        if (s2Empty) return 1;  // only the run of s2 is all zeros

        // Both runs have a non-zero digit. The longer run is larger; with equal length the first
        // differing digit decides.
        int digitDiff = 0;
        while(true) {
          if (digitDiff == 0) // then no non-equal corresponding digits have been found.
            digitDiff = c1 - c2;  // the first non-equal corresponding digits are the most significant

          // advance on both strings
          i1++;
          i2++;

          if ((i1 == len1) && (i2 == len2)) {   // both strings end in digits
            if (digitDiff != 0)
              return digitDiff;  // return the difference between the first differing digits.
            // Both numbers have the same value. Decide between them on the basis of the
            // zeros that preceded them.
            return s1LeadingZeros - s2LeadingZeros;
          }
          if (i1 == len1) {    // s1 is exhausted.
            if (digitDiff == 0) return -1; // equal so far and s2 goes on
            // a longer number in s2 is larger, otherwise the first differing digit decides
            return Character.isDigit(s2.charAt(i2)) ? -1 : digitDiff;
          }
          // for symmetry, we do the same for s2
          if (i2 == len2 ) {   // s2 is exhausted.
            if (digitDiff == 0) return 1; // equal so far and s1 goes on
            // a longer number in s1 is larger, otherwise the first differing digit decides
            return Character.isDigit(s1.charAt(i1)) ? 1 : digitDiff;
          }

          // read the next characters
          c1 = s1.charAt(i1);
          c2 = s2.charAt(i2);

          final boolean s1Next = Character.isDigit(c1);
          final boolean s2Next = Character.isDigit(c2);

          if (!s1Next && !s2Next) { // both runs ended with the same length
            if (digitDiff == 0) // equal numbers, so go on with the rest of the strings
              break; // continue with the outer loop
            return digitDiff; // return the first difference found
          }
          // only one run goes on, so its number is larger.
          if (!s1Next) return -1;
          if (!s2Next) return 1;
        }
      } else if (collator != null) { // Condition 3. Process nondigit sequences with internationalized ordering
        final int as = i1, bs = i2;

        // up to the next digit, or the end of whichever string, advance their counters.
        while((++i1 < len1) && (!Character.isDigit(s1.charAt(i1)))) ;
        while((++i2 < len2) && (!Character.isDigit(s2.charAt(i2)))) ;

        final String subWord1 = s1.substring(as, i1);
        final String subWord2 = s2.substring(bs, i2);

        final int subwordResult = collator.compare(subWord1, subWord2);
        if (subwordResult != 0) return subwordResult;

        // else, the sequences were equal, continue to the next section of word.
      } else { // Condition 4. Process nondigit sequences with string-order.

        // Process both strings by advancing i1, i2 until a difference is found, at least one string
        // is exhausted or a digit is reached.

        while(true) {
          // compare the current characters, ignoring case if requested
          if (c1 != c2) {
            if (caseSensitive) return c1 - c2;
            c1 = Character.toUpperCase(c1);
            c2 = Character.toUpperCase(c2);
            if (c1 != c2) {
              c1 = Character.toLowerCase(c1);
              c2 = Character.toLowerCase(c2);
              if (c1 != c2) return c1 - c2;
            }
          }

          // These characters matched. (at least to the extent that case does not matter).
          // Lets check for the possibility that one or both strings are now exhausted

          // get the next characters
          i1++;
          i2++;

          if ((i1 == len1) || (i2 == len2)) { // One or both strings are exhausted
            if ((i1 == len1) && (i2 == len2)) // both strings ended
              return 0;  // There are no more characters left and all have matched so far: s1 == s2
            return (i1 == len1) ? -1 : 1;  // the shorter string, equal so far, comes first
          } else {   // There are further characters in both strings.
            c1 = s1.charAt(i1);
            c2 = s2.charAt(i2);
            final boolean s1NextIsDigit = Character.isDigit(c1);
            final boolean s2NextIsDigit = Character.isDigit(c2);
            if (s1NextIsDigit || s2NextIsDigit) break;
            // Either/both strings continue beyond this point with a digit,
            // so we escape to the top of the while (!((i1 == len1) && (i2 == len2))) loop.
          }
        }
      }
    }
    return 0; // both strings are exhausted and equal
  }
}
