/*
 * Integer sort codes kept as interface constants, with a source-only Values marker for parameters.
 * The constants are listed out of numeric order, so check existing values rather than positions
 * when adding one.
 */
package br.com.fennobex.framework.video.catalog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface MovieFindSortOptions {
    int NONE = 0;
    int MEDIA_NAME = 1;
    int ORIGINAL_NAME = 2;
    int MEDIA_YEAR = 10;
    int RELEASE_DATE = 8;
    int NUMBER_OF_DOWNLOADS = 4;
    int PRICE_BUY = 16;
    int PRICE_RENTAL = 32;
    int SALES_ALL_TIME = 64;
    int SALES_LAST_7_DAYS = 128;
    int SALES_LAST_30_DAYS = 256;
    int RANDOM = 512;
    int CUSTOM = 1024;

    @Retention(RetentionPolicy.SOURCE)
    @interface Values {}
}
