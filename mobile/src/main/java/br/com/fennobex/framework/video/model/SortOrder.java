/*
 * Sort direction strings ASC and DESC, with Values as an empty source-only annotation nested next
 * to them.
 */
package br.com.fennobex.framework.video.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface SortOrder {
    String ASC = "ASC";
    String DESC = "DESC";

    @Retention(RetentionPolicy.SOURCE)
    @interface Values {
    }
}
