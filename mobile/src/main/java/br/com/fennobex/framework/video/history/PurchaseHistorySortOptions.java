/*
 * String constants naming the sort orders for purchase history, plus a marker annotation.
 */
package br.com.fennobex.framework.video.history;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface PurchaseHistorySortOptions {

	/**
	 * The annotation is SOURCE-retained, so nothing of it remains at runtime.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface Values {}

	String NONE = "None";
	String DATE = "Date";
	String MEDIA_NAME = "MediaName";

}
