/*
 * Validates CPF strings by recomputing both check digits with the same weighting as
 * DocumentFactory.
 */
package br.com.fennobex.base;

/**
 * Checks Brazilian documents by their check digits.
 */
public class DocumentValidator {

    private DocumentValidator() {
    }

    /**
     * A CPF has 11 digits (dots and dash are ignored), not all equal, whose last two are the
     * mod-11 check digits of the ones before them. For example "529.982.247-25" is valid.
     */
    public static boolean isValidCpf(String cpf) {
        if (cpf == null) {
            return false;
        }
        // Only dots, dashes and whitespace are stripped; any other character then fails the
        // eleven-digit match.
        String digits = cpf.replaceAll("[.\\-\\s]", "");
        // Numbers with all digits repeated, such as 111.111.111-11, pass the check-digit
        // arithmetic, so they are rejected here on their own.
        if (!digits.matches("\\d{11}") || digits.chars().distinct().count() == 1) {
            return false;
        }
        return checkDigit(digits, 9) == digits.charAt(9) - '0'
                && checkDigit(digits, 10) == digits.charAt(10) - '0';
    }

    private static int checkDigit(String digits, int length) {
        int sum = 0;
        for (int i = 0; i < length; i++) {
            sum += (digits.charAt(i) - '0') * (length + 1 - i);
        }
        int rest = sum % 11;
        return rest < 2 ? 0 : 11 - rest;
    }
}
