/*
 * Tab fragment that, whenever its view is created, sends a catalog request for items related to
 * the media id given to newInstance and registers itself to receive the response.
 */
package br.com.fennobex.univer.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.fennobex.framework.video.catalog.CatalogManager;
import br.com.fennobex.framework.video.catalog.CatalogResponse;
import br.com.fennobex.looke.LookeApplication;
import br.com.fennobex.looke.requests.MoreRequest;

import org.universal.univer.R;

/**
 * Tab fragment that requests the catalog items related to a media
 */

public class RelatedFragment extends br.com.fennobex.looke.ui.BaseHomeFragment  implements CatalogManager.Callbacks{

    public static final String FRAGMENT_TAG = "related_fragment";
    private static final String MEDIA_ID = "media_id";

    public static RelatedFragment newInstance(int mediaId) {

        final RelatedFragment fragment = new RelatedFragment();
        final Bundle args = new Bundle();

        // The id goes into the arguments Bundle, which Android keeps when it recreates the
        // fragment, so onCreateView can read it back after recreation.
        args.putInt(MEDIA_ID, mediaId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View layout = inflater.inflate(R.layout.view_about, container, false);

        // getInt yields 0 when the key is absent, for instance if the fragment was created without
        // newInstance.
        final int mediaId = getArguments().getInt(MEDIA_ID);

        final MoreRequest request = new MoreRequest();
        request.setRelatedId(mediaId);
        final CatalogManager service = new CatalogManager();
        // A new request is sent each time the view is created, e.g. again whenever the view is
        // rebuilt.
        service.fetchRequest(request, this);

        return layout;
    }

    @Override
    public String getTitle() {
        return  LookeApplication.StringsDictionary.get(R.string.title_tab_related);
    }

    @Override
    public String getFragmentTag() {
        return FRAGMENT_TAG;
    }

    @Override
    public void onCatalogResponse (CatalogResponse response) {
    }

    @Override
    public void onCatalogResponseError (int errorMessageId) {

    }
}
