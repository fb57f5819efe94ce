/*
 * Receives the transaction type code when rent or buy is tapped.
 */
package br.com.fennobex.transactionview;

public interface OnTransactionViewClickListener {
    void onTransactionButtonClicked(int transactionType);
}
