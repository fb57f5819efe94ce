/*
 * Formats a card number while it is typed, as groups of four digits joined by '-'. After each
 * change the whole text is checked, and any wrong character or excess length rebuilds it from its
 * first sixteen digits. Replacing the text fires afterTextChanged again, but the rebuilt text
 * passes the check, so the second pass changes nothing.
 */
package br.com.fennobex.univer.ui.newSignUpUserFlux;

import android.text.Editable;
import android.text.TextWatcher;

public class CreditCardFormattingTextWatcher implements TextWatcher {

    private static final char DIVIDER = '-';
    private static final int TOTAL_SYMBOLS = 19; // size of pattern 0000 0000 0000 0000
    private static final int TOTAL_DIGITS = 16; // max numbers of digits in pattern: 0000 x 4
    private static final int DIVIDER_MODULO = 5; // means divider position is every 5th symbol beginning with 1
    private static final int DIVIDER_POSITION = DIVIDER_MODULO - 1; // means divider position is every 4th symbol beginning with 0

    @Override
    public void afterTextChanged(Editable editable) {
        if(!isInputCorrect(editable, TOTAL_SYMBOLS, DIVIDER_MODULO, DIVIDER)) {
            editable.replace(0, editable.length(), buildCorrectString(getDigitArray(editable,TOTAL_DIGITS),DIVIDER_POSITION, DIVIDER));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Not used
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        //Not used
    }

    /**
     * Positions where (i + 1) is a multiple of 5 (4, 9 and 14) must hold the divider and every
     * other position a digit. For example, "1234-5" passes, while "12345" fails because '5' sits
     * at position 4.
     */
    private boolean isInputCorrect(Editable s, int size, int dividerPosition, char divider) {
        boolean isCorrect = s.length() <= size;
        for (int i = 0; i < s.length(); i++) {
            if (i > 0 && (i + 1) % dividerPosition == 0) {
                isCorrect &= divider == s.charAt(i);
            } else {
                isCorrect &= Character.isDigit(s.charAt(i));
            }
        }
        return isCorrect;
    }

    /**
     * Empty slots hold char 0 and are skipped. A divider follows the digits at indexes 3, 7 and 11
     * but never the last one. For example, the digits 12345 become "1234-5", and exactly four
     * digits give "1234-".
     */
    private String buildCorrectString(char[] digits, int dividerPosition, char divider) {
        final StringBuilder formatted = new StringBuilder();

        for (int i = 0; i<digits.length; i++) {
            if (digits[i] != 0) {
                formatted.append(digits[i]);
                if ((i > 0) && (i < (digits.length - 1)) && (((i + 1) % dividerPosition) == 0)) {
                    formatted.append(divider);
                }
            }
        }

        return formatted.toString();
    }

    /**
     * Keeps the first sixteen digits in order and drops every other character; unfilled slots stay
     * char 0.
     */
    private char[] getDigitArray(final Editable s, final int size) {
        char[] digitArray = new char[size];
        int index = 0;
        for (int i = 0; i<s.length() && index < size; i++) {
            char current = s.charAt(i);
            if (Character.isDigit(current)) {
                digitArray[index] = current;
                index++;
            }
        }
        return digitArray;
    }
}
