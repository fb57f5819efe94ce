/*
 * Source-only int codes for a license's play status. Media.getIsAcquired treats only CAN_PLAY and
 * CAN_PLAY_AND_HAS_BEEN_PLAYED_ON_DEVICE as owned.
 */
package br.com.fennobex.framework.video.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PlayStatus {
    int NEVER_ACQUIRED = 0x0;
    int CAN_PLAY = 0x1;
    int ALREADY_PLAYED = 0x2;
    int CAN_PLAY_AND_HAS_BEEN_PLAYED_ON_DEVICE = 0x3;
}
