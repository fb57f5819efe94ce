/*
 * Requests catalog sections flagged for SVOD as soon as the view is created and lists them through
 * HomeAdapter. The request runs asynchronously, so each callback relies on onCreateView having
 * already set mListView and mEmptyView, and each one skips its UI work when getActivity() returns
 * null. A successful response always builds a new adapter over the returned sections. Both failure
 * callbacks show a toast, fade the hidden list in, set the empty view's text and fall back to an
 * empty adapter only when no adapter exists yet.
 */
package br.com.fennobex.univer.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import br.com.fennobex.framework.video.catalog.listsection.ListSectionManager;
import br.com.fennobex.framework.video.catalog.listsection.ListSectionResponse;
import br.com.fennobex.framework.video.catalog.listsection.Section;
import br.com.fennobex.framework.video.catalog.listsection.SectionRequest;
import br.com.fennobex.looke.LookeApplication;
import br.com.fennobex.looke.anim.AnimUtils;
import br.com.fennobex.looke.requests.LookeSectionRequest;
import br.com.fennobex.looke.ui.AbstractBaseActivity;
import br.com.fennobex.looke.ui.utils.ToastUtils;
import br.com.fennobex.univer.adapter.HomeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.universal.univer.R;

/**
 * Home catalog: sections are fetched once when the view is created and shown through HomeAdapter.
 */
public class SubscribersFragment extends BaseHomeFragment implements ListSectionManager.Callbacks {

    public static final String FRAGMENT_TAG = "subscribers_fragment";
    private ListView mListView;
    private TextView mEmptyView;
    /**
     * Null until a response or a failure attaches one. The failure callbacks read it to decide
     * whether an empty list is still needed.
     */
    private HomeAdapter mHomeAdapter;
    /**
     * Built anew on each onCreateView, so a recreated view sends a fresh request.
     */
    private SectionRequest request;
    private ListSectionManager mManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_catalog, container, false);
        mListView = (ListView) view.findViewById(R.id.list_view);
        // Kept invisible while the request runs. The failure paths crossfade it in.
        mListView.setVisibility(View.INVISIBLE);
        mEmptyView = (TextView) view.findViewById(android.R.id.empty);
        request = new LookeSectionRequest();
        // Asks for SVOD sections.
        request.withSVOD = true;
        mManager = new ListSectionManager();
        // The request starts before the view is returned. Callbacks may arrive after detach, hence
        // the activity checks.
        mManager.fetchRequest(request, this);
        return view;
    }

    @Override
    public String getTitle() {
        return LookeApplication.StringsDictionary.get(R.string.home);
    }

    @Override
    public void onListSectionRequestFinished(ListSectionResponse response) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AbstractBaseActivity.updateEmptyView(activity, mEmptyView, -1);
            mHomeAdapter = new HomeAdapter(activity, response.sections, true);
            mListView.setEmptyView(mEmptyView);
            mListView.setAdapter(mHomeAdapter);
        }
    }

    @Override
    public void onListSectionRequestFailed(@StringRes int messageId) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ToastUtils.showMessage(activity, messageId);
            // The fade lasts the platform's medium animation time, the same as in the
            // string-message failure path.
            AnimUtils.crossfadeToList(null, mListView, getResources().getInteger(android.R.integer.config_mediumAnimTime));
            AbstractBaseActivity.updateEmptyView(getActivity(), mEmptyView, messageId);
            // Attach an empty adapter only if none exists, so earlier sections stay listed.
            if (mHomeAdapter == null) {
                setupAdapterAndListView(new ArrayList<Section>());
            }
        }
    }

    @Override
    public void onListSectionRequestFailed(String errorMessage) {
        // Same steps as the resource-id failure, but it returns early instead of nesting, and the
        // toast shows the raw message.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        ToastUtils.showMessage(activity, errorMessage);
        AnimUtils.crossfadeToList(null, mListView, getResources().getInteger(android.R.integer.config_mediumAnimTime));
        // The empty view always shows server_response_error here, not the received message.
        AbstractBaseActivity.updateEmptyView(getActivity(), mEmptyView, R.string.server_response_error);
        if (mHomeAdapter == null) {
            setupAdapterAndListView(new ArrayList<Section>());
        }
    }

    /**
     * Shared by both failure paths with an empty list; like the success path, it does nothing once
     * the fragment is detached.
     */
    private void setupAdapterAndListView(List<Section> sections) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            mHomeAdapter = new HomeAdapter(activity, sections, true);
            mListView.setEmptyView(mEmptyView);
            mListView.setAdapter(mHomeAdapter);
        }
    }

    @Override
    public String getFragmentTag() {
        return FRAGMENT_TAG;
    }
}
