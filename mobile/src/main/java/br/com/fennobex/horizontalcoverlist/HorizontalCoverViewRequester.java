/*
 * Fetches pages for one HorizontalCoverListView and keeps the view so results can be delivered
 * back, for instance through onRequestMoreFinished. request is called with 0 first and later with
 * the adapter's item count.
 */
package br.com.fennobex.horizontalcoverlist;

public abstract class HorizontalCoverViewRequester {

    protected final HorizontalCoverListView mHorizontalCoverListView;

    public HorizontalCoverViewRequester(HorizontalCoverListView _mHorizontalCoverListView) {
        this.mHorizontalCoverListView = _mHorizontalCoverListView;
    }

    public abstract void request(int currentPage);

    public abstract void onDispose();
}
