/*
 * Generates random CPF numbers: nine random digits, then two check digits computed in turn, the
 * second over the first ten so that it covers the first check digit.
 */
package br.com.fennobex.base;

import java.util.Locale;
import java.util.Random;

/**
 * Makes Brazilian documents that pass DocumentValidator, for filling forms with sample data.
 */
public class DocumentFactory {

    private static final Random RANDOM = new Random();

    private DocumentFactory() {
    }

    /**
     * A random CPF with its two mod-11 check digits, written as "###.###.###-##".
     */
    public static String createCPF() {
        int[] digits = new int[11];
        for (int i = 0; i < 9; i++) {
            digits[i] = RANDOM.nextInt(10);
        }
        digits[9] = checkDigit(digits, 9);
        digits[10] = checkDigit(digits, 10);
        return String.format(Locale.ROOT, "%d%d%d.%d%d%d.%d%d%d-%d%d",
                digits[0], digits[1], digits[2], digits[3], digits[4], digits[5],
                digits[6], digits[7], digits[8], digits[9], digits[10]);
    }

    private static int checkDigit(int[] digits, int length) {
        int sum = 0;
        for (int i = 0; i < length; i++) {
            // Weights run from length+1 down to 2, which is 10..2 for the first check digit and
            // 11..2 for the second.
            sum += digits[i] * (length + 1 - i);
        }
        int rest = sum % 11;
        // Rests 0 and 1 both map to 0, so the digit always stays in 0..9.
        return rest < 2 ? 0 : 11 - rest;
    }
}
