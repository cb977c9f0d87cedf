/*
 * Removes whitespace, rejects lengths outside 15 to 34, moves the first four characters to the
 * end, and accepts the IBAN only when its digit form leaves remainder 1 modulo 97.
 */
package app.onboarding;

import java.util.regex.Pattern;

import x1.m.b.i;

public final class IbanValidator {
  public static final boolean isValidIban(String iban) {
    i.d(iban, "iban");

    String pureIban;

    int length;
    long remainder = 0L;
    i.d("\\s", "pattern");
    Pattern nativePattern = Pattern.compile("\\s");
    i.c(nativePattern, "Pattern.compile(pattern)");
    i.d(nativePattern, "nativePattern");
    i.d(iban, "input");
    i.d("", "replacement");
    Pattern pattern = nativePattern;
    CharSequence input = iban;
    pureIban = pattern.matcher(input).replaceAll("");
    i.c(pureIban, "nativePattern.matcher(in…).replaceAll(replacement)");

    if ((pureIban.length() < 15)
        || (pureIban.length() > 34)) {
      return false;
    }

    pureIban = pureIban.substring(4) + pureIban.substring(0, 4);

    length = pureIban.length();
    for (int index = 0; index < length; index++) {
      int charValue = Character.getNumericValue(pureIban.charAt(index));

      if (charValue < 0 || charValue > 35) {
        // Invalid character.
        return false;
      }
      // A letter adds two digits and a digit adds one: remainder 5 followed by 'B' (11) becomes
      // 511, and followed by '3' becomes 53.
      remainder = remainder * (charValue > 9 ? 100 : 10) + charValue;

      // Reducing early keeps the value small and leaves the result modulo 97 unchanged.
      if (remainder > 999999999) {
        remainder %= 97;
      }
    }

    return remainder % 97 == 1;
  }
}
