/*
 * Names the three purchase kinds as strings; the annotation is kept in source only.
 */
package br.com.fennobex.framework.video.purchase;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PurchaseType {
    String BUY = "Buy";
    String RENT = "Rent";
    String SUBSCRIPTION = "Subscription";
}
