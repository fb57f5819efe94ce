/*
 * An adapter for a vertical list of catalog sections. Each row shows the section title and a
 * horizontal grid of that section's items, loaded page by page. The first bind of a position
 * fetches the first page through CatalogManager, then caches the items, the total page count and
 * the request under that position. Later binds reuse a per-position SectionAdapter from
 * mHorizontalAdapterBuffer and restore the last scroll position. Scrolling to the end of a grid
 * fetches the next page and appends it to that cached adapter, and mPageLoading keeps fetches for
 * one position from overlapping.
 */
package br.com.fennobex.univer.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import br.com.fennobex.framework.video.catalog.CatalogManager;
import br.com.fennobex.framework.video.catalog.CatalogResponse;
import br.com.fennobex.framework.video.catalog.listsection.Section;
import br.com.fennobex.looke.adapter.SectionItem;
import br.com.fennobex.looke.requests.LookeCatalogRequest;
import br.com.fennobex.looke.ui.components.TwoWayAbsListView;
import br.com.fennobex.looke.ui.components.TwoWayGridView;
import br.com.fennobex.looke.ui.utils.ToastUtils;
import br.com.fennobex.univer.ui.MoreActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.universal.univer.R;

public class HomeAdapter extends ArrayAdapter<Section> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<Section> mItems;
    private boolean mOnlySubscription;
    /**
     * Holds the first page of items for each position, filled when that page arrives. Its presence
     * tells getView the position is already loaded.
     */
    private Map<Integer, List<SectionItem>> mSectionItems = new HashMap<>();
    /**
     * The first visible grid cell for each position, saved on scroll and restored on rebind.
     */
    private Map<Integer, Integer> mLastHorizontalPosition = new HashMap<>();
    /**
     * Keeps one SectionAdapter per position so that appended pages survive row recycling. The
     * next-page callback appends to the adapter stored here.
     */
    private Map<Integer, SectionAdapter> mHorizontalAdapterBuffer;
    /**
     * The stored request tracks the current page. Next-page loads call nextPage on it and compare
     * getCurrentPage with mTotalPages.
     */
    private HashMap<Integer, LookeCatalogRequest> mRequests = new HashMap<>();
    private HashMap<Integer, Integer> mTotalPages = new HashMap<>();
    private Map<Integer, Boolean> mPageLoading = new HashMap<>();
    private List<CatalogResponse> mCatalogResponses = new ArrayList<>();
    SectionAdapter sectionAdapter = null;

    public HomeAdapter(Context context, List<Section> objects, boolean onlySubscription) {
        super(context, R.layout.section_home, objects);
        mContext = context;
        mInflater = LayoutInflater.from(getContext());
        this.mItems = objects;
        mOnlySubscription = onlySubscription;
        mHorizontalAdapterBuffer = new HashMap<>();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the section id as the row id.
        return mItems.get(position).getId();
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final Section section = getItem(position);

        final ViewHolderItem viewHolder;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.section_home, parent, false);
            viewHolder = new ViewHolderItem();
            viewHolder.sectionName = (TextView) convertView.findViewById(R.id.section_name);
            viewHolder.sectionItemsGridView = (TwoWayGridView) convertView.findViewById(R.id.covers_parent);
            viewHolder.progressBar = convertView.findViewById(R.id.loading_spinner);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderItem) convertView.getTag();
            // A recycled row hides its grid until the adapter for the new position is attached, so
            // the previous section's items do not flash.
            viewHolder.sectionItemsGridView.setVisibility(View.INVISIBLE);
        }

        // Records the bound position so an async response can check whether this holder still
        // shows the row it fetched for.
        viewHolder.position = position;
        viewHolder.sectionName.setText(section.getName());
        viewHolder.sectionName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(parent.getContext(), MoreActivity.class);
                intent.putExtra("title", section.getName());
                intent.putExtra("id", section.getId());
                // Opens the full list for this section and passes its title, its id, type 1 and
                // the subscription-only flag as extras.
                intent.putExtra("type", 1);
                intent.putExtra("only_subscription", mOnlySubscription);
                parent.getContext().startActivity(intent);
            }
        });

        viewHolder.progressBar.getIndeterminateDrawable().setColorFilter(
                ContextCompat.getColor(mContext, R.color.colorProgressBar),
                PorterDuff.Mode.SRC_IN);

        if (!mSectionItems.containsKey(position)) {
            // Sections with id -1 are never fetched and never get a grid adapter.
            if (section.getId() != -1) {
                LookeCatalogRequest req = new LookeCatalogRequest(section.getId(), 15);
                mRequests.put(position, req);

                req.options.onlySVODItens = mOnlySubscription; // Filtering if needed
                final ViewHolderItem finalViewHolder = viewHolder;

                new CatalogManager().fetchRequest(req, new CatalogManager.Callbacks() {
                    @Override
                    public void onCatalogResponse(CatalogResponse catalogResponse) {
                        mCatalogResponses.add(catalogResponse);
                        mTotalPages.put(position, catalogResponse.totalPages);
                        mSectionItems.put(position, new SectionItem().castItems(catalogResponse.medias));

                        // If the holder was rebound to another position while the request was in
                        // flight, the items stay cached. They are attached the next time this
                        // position is bound.
                        if (finalViewHolder.position == position) {
                            setSectionAdapter(finalViewHolder, position, section.getId());
                        }
                    }

                    @Override
                    public void onCatalogResponseError(int responseCode) {
                        // A toast is shown only when the adapter's context is an Activity.
                        if (getContext() instanceof Activity) {
                            Activity a = (Activity) getContext();
                            ToastUtils.showMessage(a, responseCode);
                        }
                    }
                });
            }
        } else {
            setSectionAdapter(viewHolder, position, section.getId());
        }

        return convertView;
    }

    private void setSectionAdapter(ViewHolderItem holder, final int position, final int sectionId) {
        List<SectionItem> items = mSectionItems.get(position);
        if (!mLastHorizontalPosition.containsKey(position)) {   // initialize this to zero the first time around
            mLastHorizontalPosition.put(position, 0);
        }
        if (items != null) {

            sectionAdapter = null;
            // Reusing the buffered adapter keeps the pages appended by earlier scrolls, so the
            // items argument is used only the first time.
            if (mHorizontalAdapterBuffer.containsKey(position)) {
                sectionAdapter = mHorizontalAdapterBuffer.get(position);
            } else {
                sectionAdapter = new SectionAdapter(mContext, items);
                mHorizontalAdapterBuffer.put(position, sectionAdapter);
            }

            final ViewHolderItem finalHolder = holder;
            holder.sectionItemsGridView.setAdapter(sectionAdapter);
            // Restores the saved first visible cell, which is 0 on first display.
            holder.sectionItemsGridView.setSelection(mLastHorizontalPosition.get(position));
            holder.sectionItemsGridView.setVisibility(View.VISIBLE);
            if (sectionId != -1) {
                holder.sectionItemsGridView.setOnScrollListener(new TwoWayAbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(TwoWayAbsListView absListView, int i) {

                    }

                    @Override
                    public void onScroll(final TwoWayAbsListView absListView, int first, int visible, int total) {
                        // The scroll position is saved on every scroll callback, not only when a
                        // page loads.
                        mLastHorizontalPosition.put(position, first);
                        final LookeCatalogRequest req = mRequests.get(position);

                        // A load starts when the last item is visible. For example, first 10,
                        // visible 5 and total 15 reach the end. A page must also remain, and no
                        // load may be in progress for this position.
                        if (first + visible == total && req.getCurrentPage() < mTotalPages.get(position)
                                && !Boolean.TRUE.equals(mPageLoading.get(position))) {
                            // The flag is set before fetching, so scroll events during the request
                            // do not start a second load.
                            mPageLoading.put(position, true);
                            absListView.setAlpha(0.4f);
                            finalHolder.progressBar.setVisibility(View.VISIBLE);

                            new CatalogManager().fetchRequest(req.nextPage(), new CatalogManager.Callbacks() {
                                @Override
                                public void onCatalogResponse(CatalogResponse catalogResponse) {
                                    List<SectionItem> items = new SectionItem().castItems(catalogResponse.medias);
                                    // Appends to the buffered adapter rather than a captured one,
                                    // so the rows stay with this position even after the row is
                                    // recycled.
                                    mHorizontalAdapterBuffer.get(position).addAll(items);
                                    mPageLoading.put(position, false);
                                    finalHolder.progressBar.setVisibility(View.GONE);
                                    absListView.setAlpha(1.0f);
                                }

                                @Override
                                public void onCatalogResponseError(int responseCode) {
                                    // The flag is cleared on failure as well, so the next scroll
                                    // to the end tries again.
                                    mPageLoading.put(position, false);
                                    finalHolder.progressBar.setVisibility(View.GONE);
                                    absListView.setAlpha(1.0f);
                                    if (mContext instanceof Activity) {
                                        ToastUtils.showMessage((Activity) mContext, responseCode);
                                    }
                                }
                            });
                        }
                    }
                });
            }
            holder.progressBar.setVisibility(View.GONE);
        } else {
            // With no cached items, the grid stays hidden and the spinner shows.
            holder.sectionItemsGridView.setVisibility(View.INVISIBLE);
            holder.progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds the row's view references plus the position currently bound to it.
     */
    static class ViewHolderItem {
        TextView sectionName;
        TwoWayGridView sectionItemsGridView;
        ProgressBar progressBar;
        int position;
    }
}
