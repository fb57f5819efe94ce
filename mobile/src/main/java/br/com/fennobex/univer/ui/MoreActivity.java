/*
 * Shows a paged grid of media filtered by genre, section, search term or a fixed kids section,
 * selected through intent extras. onCreate normalises the type and id extras, which may arrive as
 * numbers or strings, builds a MoreRequest and starts the first fetch through CatalogManager, with
 * this activity as the callback. The first response creates the adapter pair and records the total
 * count. Later pages are requested from cacheInBackground and added in onCatalogResponse until the
 * adapter holds every record. Tapping an item opens its detail screen.
 */
package br.com.fennobex.univer.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import br.com.fennobex.base.DebugLog;
import br.com.fennobex.base.adapters.EndlessAdapter;
import br.com.fennobex.framework.video.catalog.CatalogManager;
import br.com.fennobex.framework.video.catalog.CatalogResponse;
import br.com.fennobex.framework.video.model.Media;
import br.com.fennobex.looke.anim.AnimUtils;
import br.com.fennobex.looke.requests.MoreRequest;
import br.com.fennobex.looke.ui.AbstractBaseActivity;
import br.com.fennobex.looke.ui.utils.ToastUtils;
import br.com.fennobex.univer.adapter.MoreAdapter;
import br.com.fennobex.univer.features.details.DetailActivity;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

import org.universal.univer.R;

/**
 * Activity to present a user a specific list of media items. Developers can specify the
 * type/purpose of the list by using the defined {@link #TYPE} bundle extra.
 */
public class MoreActivity extends AbstractBaseActivity implements CatalogManager.Callbacks, EndlessAdapter.EndlessAdapterDelegate {
    /**
     * Key to define the header title of the activity's toolbar.
     */
    public static final String TITLE = "title";
    /**
     * Key to define the ID object.
     */
    public static final String ID = "id";
    /**
     * Key to define the search term during a {@link #TYPE_SEARCH} search.
     */
    public static final String SEARCH_TERM = "search_term";
    /**
     * Key to request only subscription items.
     */
    public static final String ONLY_SUBSCRIPTION = "only_subscription";
    /**
     * Key to define the use case of the activity.
     * Use this key to define if you wish to retrieve section or genre media data.
     */
    public static final String TYPE = "type";
    /**
     * Value to be used with {@link #TYPE} to retrieve genre-specific list.
     */
    public static final int TYPE_GENRE = 0;
    /**
     * Value to be used with {@link #TYPE} to retrieve section-specific list.
     */
    public static final int TYPE_SECTION = 1;
    /**
     * Value to be used with {@link #TYPE} to retrieve series-related list.
     */
    public static final int TYPE_SERIES = 2;
    /**
     * Value to be used with {@link #TYPE} to retrieve search results.
     */
    public static final int TYPE_SEARCH = 3;
    /**
     * Value to be used with {@link #TYPE} to retrieve the kids list.
     */
    public static final int TYPE_KIDS = 4;


    private GridView mGridView;
    private TextView mEmptyView;


    private EndlessAdapter mEndlessAdapter;
    private ProgressBar mLoadingSpinner;
    private MoreAdapter mAdapter;
    private MoreRequest mRequest;

    /**
     * Total record count reported by the first response; it bounds paging in cacheInBackground.
     */
    private int mTotalEntries;

    @Override
    protected void holdScreen(boolean b, String s) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);

        // Phones are locked to portrait; tablets keep free rotation.
        if (!getResources().getBoolean(R.bool.isTablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        mGridView = findViewById(R.id.grid_view);
        if (mGridView != null)
            mGridView.setVisibility(View.INVISIBLE);
        mEmptyView = findViewById(android.R.id.empty);
        mLoadingSpinner = findViewById(R.id.loading_spinner);
        if (mLoadingSpinner != null)
            mLoadingSpinner.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(MoreActivity.this, R.color.colorProgressBar), PorterDuff.Mode.SRC_IN);

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            ToastUtils.showMessage(this, R.string.no_content);
            finish();
            return;
        }

        String title = extras.getString(TITLE);
        int type = extras.getInt(TYPE);
        int id = extras.getInt(ID);

        // A missing TYPE, or one stored as a string, also reads as 0 here, so only this branch
        // checks for a string form. An unmatched name leaves the type as genre.
        if (type == TYPE_GENRE) {
            // The type may also arrive as a name instead of a number
            String typeName = extras.getString(TYPE);
            if (typeName != null) {
                switch (typeName) {
                    case "gender":
                        type = TYPE_GENRE;
                        break;
                    case "section":
                        type = TYPE_SECTION;
                        break;
                    case "kids":
                        type = TYPE_KIDS;
                        setBackgroundWhite();
                        break;
                    case "series":
                        type = TYPE_SERIES;
                        break;
                }
            }
        } else if (type == TYPE_KIDS) {
            setBackgroundWhite();
        }

        // A 0 id may mean the id was stored as a string. If parsing fails, including on a missing
        // value, the id stays 0.
        if (id == 0) {
            String extraId = extras.getString(ID);
            try {
                id = Integer.parseInt(extraId);
            } catch (Exception ignored) {
            }
        }

        Toolbar mainToolbar = findViewById(R.id.main_toolbar);
        if (mainToolbar != null) {
            mainToolbar.setTitle(title);

            setSupportActionBar(mainToolbar);

            if (getSupportActionBar() != null)
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            mainToolbar.setNavigationOnClickListener((l) -> {

                finish();
            });
        }

        mGridView.setOnItemClickListener((adapterView, view, i, l) -> {
            Media selectedItem = mAdapter.getItem(i);
            if (selectedItem != null) {
                Intent detailIntent = DetailActivity.Companion.startWithMediaId(MoreActivity.this, selectedItem.getId());
                startActivity(detailIntent);
            }
        });

        // The request keeps its filters and is reused for each following page through nextPage().
        mRequest = new MoreRequest();
        switch (type) {
            case TYPE_GENRE:
                mRequest.setGenreId(id);
                break;
            case TYPE_SECTION:
                mRequest.setSectionId(id);
                break;
            case TYPE_SERIES:
                // No filter is set for series
                break;
            case TYPE_SEARCH:
                mRequest.setSearchTerm(extras.getString(SEARCH_TERM), true, true);
                break;
            case TYPE_KIDS:
                // The kids list is a fixed section id rather than one taken from the extras.
                mRequest.setSectionId(2724);
                break;
            default:
                throw new InvalidParameterException("Type not recognized.");


        }

        // A missing ONLY_SUBSCRIPTION extra reads as false, so all items are requested.
        mRequest.options.onlySVODItens = extras.getBoolean(ONLY_SUBSCRIPTION);
        new CatalogManager().fetchRequest(mRequest, this);
    }

    /**
     * Used only for the kids type, which gets a white grid background and its own theme.
     */
    private void setBackgroundWhite() {
        mGridView.setBackground(new ColorDrawable(Color.WHITE));
        setTheme(R.style.AppTheme_MoreActivity_Kids);
    }

    @Override
    public void onCatalogResponse(CatalogResponse response) {
        // A null adapter means this is the first page, so the spinner is swapped for the grid and
        // the total is recorded once.
        if (mAdapter == null) {
            DebugLog.d("Adapter null; instantiating with " + response.medias.size() + " items");
            AnimUtils.crossfadeToList(mLoadingSpinner, mGridView, getResources().getInteger(android.R.integer.config_mediumAnimTime));

            if (mAdapter != null)
                mAdapter.clear();

            mTotalEntries = response.totalRecords;

            Drawable emptyViewDrawable = ContextCompat.getDrawable(this, R.drawable.ic_empty_results);
            mEmptyView.setCompoundDrawablesWithIntrinsicBounds(null, emptyViewDrawable, null, null);
            mEmptyView.setText(R.string.empty_movies);

            setupAdapterAndListView(response.medias);
        } else {
            DebugLog.d("Adding " + response.medias.size() + " items");
            mAdapter.addAll(response.medias);
            // Tells the endless adapter that the pending page has arrived, so it can drop its
            // loading footer and allow the next request.
            mEndlessAdapter.appendCachedData();
        }

        // Paging stops once every record is loaded. For example, with totalRecords 45 and pages of
        // 20, 20 and 5 items, the count reaches 45 on the third response.
        if (mAdapter.getCount() == response.totalRecords)
            mEndlessAdapter.stopAppending();
    }

    /**
     * If the grid is still hidden, the first load failed: the grid is shown with an empty adapter,
     * so the empty view displays the error. Otherwise a later page failed, and appending stops.
     */
    @Override
    public void onCatalogResponseError(int errorId) {
        ToastUtils.showMessage(this, errorId);
        updateEmptyView(this, mEmptyView, errorId);

        if (mGridView.getVisibility() != View.VISIBLE) {
            AnimUtils.crossfadeToList(mLoadingSpinner, mGridView, getResources().getInteger(android.R.integer.config_mediumAnimTime));

            if (mAdapter == null) {
                setupAdapterAndListView(new ArrayList<>());
            }
        } else
            mEndlessAdapter.stopAppending();
    }

    /**
     * The grid shows the endless wrapper, not MoreAdapter directly; the wrapper adds the loading
     * footer and calls cacheInBackground as the user scrolls.
     */
    private void setupAdapterAndListView(List<Media> medias) {
        mAdapter = new MoreAdapter(this, medias);
        mGridView.setEmptyView(mEmptyView);

        mEndlessAdapter = new EndlessAdapter(this, mAdapter, R.layout.view_footer_endless, this);
        mGridView.setAdapter(mEndlessAdapter);
    }

    /**
     * The page number is compared with the record total from the first response. A true result
     * starts the next fetch, and its response arrives later in onCatalogResponse.
     */
    @Override
    public boolean cacheInBackground(int currentPage) {
        boolean keepAppending = currentPage < mTotalEntries;

        if (keepAppending)
            new CatalogManager().fetchRequest(mRequest.nextPage(), this);

        return keepAppending;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Only replaces the stored intent; the current list is not reloaded with the new extras.
     */
    @Override
    public void onNewIntent(Intent intent) {
        setIntent(intent);
    }

    @Override
    protected void startLoginActivity() {

    }
}
