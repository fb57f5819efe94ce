/*
 * Wraps a section list in one object so HomeViewModel can publish it through LiveData.
 */
package br.com.fennobex.looke.homePresenter;

import br.com.fennobex.framework.video.catalog.listsection.Section;

import java.util.List;

public class SectionsObservable {

    public List<Section> mSectionList;

    public SectionsObservable(List< Section > list) {
        mSectionList = list;
    }

}
