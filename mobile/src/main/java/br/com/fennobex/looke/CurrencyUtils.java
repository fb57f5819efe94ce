/*
 * Turns money amounts into display text with a fixed currency format.
 */
package br.com.fennobex.looke;

import java.text.NumberFormat;
import java.util.Locale;

public class CurrencyUtils {

    /**
     * Always formats as Brazilian real, whatever the device locale; 12.5 becomes "R$ 12,50".
     */
    public static String formatCurrency(double value) {
        // Creating the format on each call means no NumberFormat instance is shared between
        // threads.
        NumberFormat format = NumberFormat.getCurrencyInstance(new Locale("pt", "BR"));
        return format.format(value);
    }
}
