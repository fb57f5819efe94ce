/*
 * Formats amounts as Brazilian real currency text using the pt-BR locale.
 */
package br.com.fennobex.transactionview;

import java.text.NumberFormat;
import java.util.Locale;

class CurrencyFormatter {

    static String formatter(double value){

        return NumberFormat.getCurrencyInstance(new Locale("pt", "BR")).format(value);
    }
}
