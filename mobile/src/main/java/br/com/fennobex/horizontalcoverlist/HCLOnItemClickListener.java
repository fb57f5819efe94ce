/*
 * Callback through which HorizontalCoverListView reports a tap, passing the tapped view and the
 * data item at that adapter position.
 */
package br.com.fennobex.horizontalcoverlist;

import android.view.View;

public interface HCLOnItemClickListener {

    void onClick(View view, Object object);
}
