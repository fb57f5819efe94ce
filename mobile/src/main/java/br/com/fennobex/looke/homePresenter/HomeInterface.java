/*
 * Declares a source of home sections: given a section request, it returns LiveData holding the
 * section list.
 */
package br.com.fennobex.looke.homePresenter;

import androidx.lifecycle.LiveData;

import br.com.fennobex.framework.video.catalog.listsection.Section;
import br.com.fennobex.looke.requests.LookeSectionRequest;

import java.util.List;

public interface HomeInterface {

    LiveData<List<Section>> getSectionsList(LookeSectionRequest request);
}
