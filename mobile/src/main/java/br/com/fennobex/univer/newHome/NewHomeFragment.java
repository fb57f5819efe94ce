/*
 * Implements the new home View. It inflates a layout holding a loading spinner and a RecyclerView
 * of sections, asks its presenter to start on each resume, and renders whatever the presenter
 * pushes back. mPresenter is inherited from BaseFragmentViewImpl and is set from outside when
 * NewHomePresenter's constructor calls setPresenter.
 */
package br.com.fennobex.univer.newHome;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import br.com.fennobex.univer.BaseFragmentViewImpl;

import org.universal.univer.R;

public class NewHomeFragment
        extends BaseFragmentViewImpl<NewHomeContract.Presenter>
        implements NewHomeContract.View {

    private ProgressBar mLoadingSpinner;
    private RecyclerView mSectionList;

    public static NewHomeFragment newInstance(Activity activity) {
        NewHomeFragment fragment = new NewHomeFragment();
        fragment.setActivity(activity);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_newcatalog, container, false);

        mLoadingSpinner = (ProgressBar) root.findViewById(R.id.loadingSpinner);
        mSectionList = (RecyclerView) root.findViewById(R.id.sectionsList);

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();

        // start runs on every resume, so returning to the screen reloads the catalog and replaces
        // the adapter. If the presenter has not been set yet, nothing loads.
        if (mPresenter != null) {
            mPresenter.start();
        }
    }

    @Override
    public void showSections(RecyclerView.Adapter adapter) {
        // A vertical LinearLayoutManager is set on each call, together with the new adapter, so
        // the list is fully replaced.
        mSectionList.setLayoutManager(new LinearLayoutManager(getContext()));
        mSectionList.setAdapter(adapter);
    }

    @Override
    public void showMessage(String messageText) {
        // A Snackbar needs a view to anchor to; before onCreateView or after the view is
        // destroyed, getView is null and the message is dropped.
        if (getView() != null) {
            Snackbar.make(getView(), messageText, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void showMessage(@StringRes int messageId) {
        if (getView() != null) {
            Snackbar.make(getView(), messageId, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        // GONE rather than INVISIBLE, so the hidden spinner takes no space in the layout.
        mLoadingSpinner.setVisibility(active ? View.VISIBLE : View.GONE);
    }
}
