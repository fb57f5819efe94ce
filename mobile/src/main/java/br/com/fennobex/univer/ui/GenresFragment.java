/*
 * Lists section names as plain text rows and opens MoreActivity for the tapped row. A section
 * request is fired when the view is created and again on each pull-to-refresh. The finished
 * callback swaps the spinner for the list, ends any refresh with a toast, and rebuilds the adapter
 * from the section names. Failures also end the spinner and the refresh, then show a toast with
 * the status code or the message.
 */
package br.com.fennobex.univer.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.fennobex.framework.video.catalog.listsection.ListSectionManager;
import br.com.fennobex.framework.video.catalog.listsection.ListSectionResponse;
import br.com.fennobex.framework.video.catalog.listsection.Section;
import br.com.fennobex.looke.LookeApplication;
import br.com.fennobex.looke.anim.AnimUtils;
import br.com.fennobex.looke.requests.LookeSectionRequest;
import br.com.fennobex.looke.ui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.universal.univer.R;

public class GenresFragment extends BaseHomeFragment implements ListSectionManager.Callbacks, SwipeRefreshLayout.OnRefreshListener {

    public static final String FRAGMENT_TAG = "genres_fragment";    
    private Context mContext;
    private TextView mEmptyView;
    private ListView mListView;
    private ProgressBar mProgressBar;
    private SwipeRefreshLayout mSwipeLayout;

    /**
     * Sections from the last response, in the same order as the adapter's titles, so a row index
     * maps directly to its section.
     */
    private List<Section> mSections;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_genres, container, false);

        mContext = inflater.getContext();

        mListView = root.findViewById(R.id.list_view);
        mListView.setVisibility(View.INVISIBLE);

        mEmptyView = root.findViewById(android.R.id.empty);
        mProgressBar = root.findViewById(R.id.loading_spinner);
        mSwipeLayout = root.findViewById(R.id.swipe_refresh_layout);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(R.color.blue, R.color.darker_blue);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The click index is used directly as an index into mSections; this holds because
                // the list has no header and the titles were built in section order. The extras
                // carry the section name, its id and a type of 1.
                Intent intent = new Intent(mContext, MoreActivity.class);
                intent.putExtra("title", mSections.get(i).getName());
                intent.putExtra("id", mSections.get(i).getId());
                intent.putExtra("type", 1);

                mContext.startActivity(intent);
            }
        });

        // triggers request to get list of genres
        LookeSectionRequest request = new LookeSectionRequest ();
        ListSectionManager manager = new ListSectionManager();
        manager.fetchRequest(request, this);

        return root;
    }

    @Override
    public String getTitle() {
        return LookeApplication.StringsDictionary.get(R.string.genres);
    }

    @Override
    public void onRefresh() {
        // Each refresh builds a fresh request and manager; the result comes back through the same
        // callbacks as the first load.
        LookeSectionRequest request = new LookeSectionRequest();
        ListSectionManager manager = new ListSectionManager();
        manager.fetchRequest(request, this);
    }

    @Override
    public void onListSectionRequestFinished(ListSectionResponse response) {
        AnimUtils.crossfadeToList(mProgressBar, mListView, getResources().getInteger(android.R.integer.config_mediumAnimTime));

        // in case this was called to refresh - in results in the swipe pull below
        if (mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
            Toast.makeText(getActivity(), R.string.refresh_done, Toast.LENGTH_SHORT).show();
        }

        mSections = response.sections;
        List <String> listTitles = new ArrayList<>();
        for (Section s : mSections) {
            listTitles.add(s.getName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.cell_genre, android.R.id.text1, listTitles);
        mListView.setEmptyView(mEmptyView);
        mListView.setAdapter(adapter);
    }

    @Override
    public void onListSectionRequestFailed(int httpStatusCode) {
        // The view updates are skipped once the fragment is detached, since getResources throws
        // without a host activity; the toast is still attempted.
        if (getActivity() != null) {
            AnimUtils.crossfadeToList(mProgressBar, mListView, getResources().getInteger(android.R.integer.config_mediumAnimTime));
            mSwipeLayout.setRefreshing(false);
        }
        ToastUtils.showMessage(getActivity(), httpStatusCode);
    }

    @Override
    public void onListSectionRequestFailed(String errorMessage) {
        if (getActivity() != null) {
            AnimUtils.crossfadeToList(mProgressBar, mListView, getResources().getInteger(android.R.integer.config_mediumAnimTime));
            mSwipeLayout.setRefreshing(false);
        }
        ToastUtils.showMessage(getActivity(), errorMessage);
    }

    @Override
    public String getFragmentTag() {
        return FRAGMENT_TAG;
    }
}
