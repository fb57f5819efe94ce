/*
 * Two sets of transaction codes that do not match. Rent is 1 in Request but 0 in Response, so a
 * code must be read with the set it came from. Response uses -1 for none.
 */
package br.com.fennobex.framework.video.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface TransactionType {

    @Retention(RetentionPolicy.SOURCE)
    @interface Request{
        int RENT = 1;
        int BUY = 2;
        int SUBSCRIBER = 3;
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface Response{
        int RENT = 0;
        int BUY = 1;
        int NONE = -1;
    }
}
