/*
 * Media type codes held as constants of an annotation type. Apart from NONE and ALL, each is a
 * distinct power of two, and ALL, which is Integer.MAX_VALUE, has every non-sign bit set.
 */
package br.com.fennobex.framework.video.catalog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MovieMediaType {
    int NONE = 0;
    int BOX = 1;
    int CONTENT = 2;
    int EPISODE = 4;
    int MOVIE = 8;
    int CLIP = 16;
    int AllWithClip = 32;
    int BANNER = 64;
    int LIVE = 128;
    int LIVE_GRID = 256;
    int CHANNEL = 512;
    int ALL = Integer.MAX_VALUE;
}
