/*
 * Groups the types that split the section list into a presenter, a row view holder and a content
 * loader. The adapter, presenter and views depend on these abstractions rather than on each other.
 */
package br.com.fennobex.univer.newHome.section;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import br.com.fennobex.framework.video.catalog.CatalogResponse;
import br.com.fennobex.framework.video.catalog.listsection.Section;
import br.com.fennobex.univer.BaseContentLoader;

import java.util.List;

public class SectionContract {

    public interface AdapterPresenter {

        void setData(List<Section> buckets);

        void showSectionTitle(int index);

        int getSectionCount();

        void setContentProvider(ContentProvider contentProvider);

        void loadSectionContent(int index);

        void setView(AdapterView adapterView);
    }

    /**
     * Base class for row holders. Its abstract title method is package-private, so only types in
     * this package can implement or call it.
     */
    abstract static class AdapterView extends RecyclerView.ViewHolder {

        public AdapterView(View itemView) {
            super(itemView);
        }

        abstract void showSectionTitle(String title);

    }

    interface ContentProvider extends BaseContentLoader<CatalogResponse> {

        void setSectionId(int sectionId);

    }
}
