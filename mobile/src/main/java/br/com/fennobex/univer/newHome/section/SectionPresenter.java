/*
 * Holds the section list and the one row view currently targeted. It answers the adapter's count
 * and title requests from that list.
 */
package br.com.fennobex.univer.newHome.section;

import br.com.fennobex.framework.video.catalog.listsection.Section;

import java.util.List;

public class SectionPresenter implements SectionContract.AdapterPresenter {

    private SectionContract.AdapterView mView;
    private SectionContract.ContentProvider mContentProvider;
    private List<Section> mData;

    @Override
    public void setData(List<Section> data) {
        this.mData = data;
    }

    @Override
    public void showSectionTitle(int position) {
        // Assumes setData has run and setView has targeted the row for this position. Before
        // setData, mData is null and this call fails.
        Section section = mData.get(position);
        mView.showSectionTitle(section.getName());
    }

    @Override
    public int getSectionCount() {
        return mData.size();
    }

    @Override
    public void setContentProvider(SectionContract.ContentProvider contentProvider) {
        this.mContentProvider = contentProvider;
    }

    @Override
    public void loadSectionContent(int position) {
    }

    @Override
    public void setView(SectionContract.AdapterView adapterView) {
        this.mView = adapterView;
    }
}
