/*
 * Source-only annotation whose int codes 0 to 3 tag an offer as rental, purchase, subscription or
 * free.
 */
package br.com.fennobex.framework.video.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CommercialType {
    int RENTAL = 0x0;
    int PURCHASE = 0x1;
    int SUBSCRIPTION = 0x2;
    int FREE = 0x3;
}
