/*
 * String constants naming the grouping modes for purchase history, plus a marker annotation.
 */
package br.com.fennobex.framework.video.history;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface PurchaseHistoryGroupOptions {

	/**
	 * The SOURCE retention means the annotation is dropped at compile time.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface Values {}

	String NONE = "None";
	String GROUP_BY_AVAILABILITY = "GroupByAvailability";
	String GROUP_BY_DATE = "GroupByDate";

}
