/*
 * Contract between the adapter and HorizontalCoverListView for item clicks, loading state and page
 * requests.
 */
package br.com.fennobex.horizontalcoverlist;

import android.view.View;

interface HorizontalCoverViewListener {

    void onClicked(View view, Object object);

    boolean onLongClicked(View view, Object object);

    boolean isLoading(boolean active);

    void requestMore(int currentPage);

    void request();
}
