/*
 * String constants that name how items are grouped, with Values as an empty source-only annotation
 * nested next to them.
 */
package br.com.fennobex.framework.video.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface GroupItemsOptions {
    String GROUP = "Group";
    String SINGLE_LIST = "SingleList";
    String GROUP_WITH_EPISODES = "GroupWithEpisodes";

    @Retention(RetentionPolicy.SOURCE)
    @interface Values {
    }
}
