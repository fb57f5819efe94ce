/*
 * Long-press callback forwarded by HorizontalCoverListView; its return value becomes the
 * long-click result, so true consumes the event.
 */
package br.com.fennobex.horizontalcoverlist;

import android.view.View;

public interface HCLOnLongClickListener {

	boolean onLongClick(View view, Object object);
}
