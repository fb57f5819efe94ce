/*
 * Defines the request states a holder can report. The IntDef with SOURCE retention lets lint flag
 * ints outside these four, and IDLE is -1.
 */
package br.com.fennobex.looke.models;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Status {

    public static final int SUCCESS = 0;
    public static final int ERROR = 1;
    public static final int LOADING = 2;
    public static final int IDLE = -1;

    @IntDef({SUCCESS, ERROR, LOADING, IDLE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RequestStatus {

    }
}
