/*
 * Integer codes for box behavior, with a source-only Values marker for parameters that take them.
 */
package br.com.fennobex.framework.video.catalog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface MovieFindBoxBehavior {
    int SINGLE_LIST = 1;
    int GROUP = 2;
    int GROUP_AND_COPY_FIRST_ITEM = 3;

    @Retention(RetentionPolicy.SOURCE)
    @interface Values {}
}
