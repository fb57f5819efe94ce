package br.com.fennobex.looke.chromecast.trackselector;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.fennobex.looke.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.cast.MediaTrack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

/**
 * Adapter to populate List of Subtitle and Audio selections
 */
public class TrackAdapter extends RecyclerView.Adapter<TrackAdapter.TrackViewHolder>  implements Filterable {

    /**
     * Track type kept by the filter; only tracks whose getType() equals it are shown.
     */
    private int mTypeId;
    private List<MediaTrack> mDataSet;
    /**
     * A read-only view over the caller's list, not a copy. Filtering reads it, so changes to that
     * list show up in later filtering.
     */
    private List<MediaTrack> mUnmodifiableList;
    private TrackListener mMediaTrackListener;

    public class TrackViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.text1)
        TextView mTextView;
        @BindView(R.id.rb_1)
        RadioButton mRadioButton;

        public TrackViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            ButterKnife.bind(this, itemView);
        }

        public void bind(MediaTrack mediaTrack) {
            // Populate data over ViewHolder
            mTextView.setText(mediaTrack.getName());

            //Try to select the correct radio button
            try {
                // A track without customData or without "selected" leaves the radio button as it
                // was.
                if (mediaTrack.getCustomData() != null && mediaTrack.getCustomData().has("selected")) {
                    mRadioButton.setChecked(mediaTrack.getCustomData().getBoolean("selected"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onClick(View view) {
            // This click event is called when a user clicks over a item on List in the activity
            // This method will get the track at the adapter position and pass it to the listener
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            MediaTrack mediaTrack = mDataSet.get(position);
            if (mMediaTrackListener != null) {
                mMediaTrackListener.onTrackClicked(mediaTrack);
            }
        }
    }

    /**
     * Creates a new adapter for the given track type
     * @param typeId type of the tracks to show
     * @param listener {@link TrackListener}
     */
    public TrackAdapter(int typeId, TrackListener listener) {
        mMediaTrackListener = listener;
        // Starts empty so that mDataSet and mUnmodifiableList are non-null before the first bind
        // or filter.
        swapDataset(new ArrayList<MediaTrack>(), typeId);
    }

    @Override
    public TrackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_track_selector, parent, false);
        return new TrackViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TrackViewHolder holder, int position) {
        holder.bind(mDataSet.get(position));
    }

    @Override
    public int getItemCount() {
        // Null-safe, although after construction mDataSet is never null.
        return mDataSet != null ? mDataSet.size() : 0;
    }

    /**
     * Interface to handle user interaction over the {@link RecyclerView}
     *
     */
    public interface TrackListener {

        void onTrackClicked(MediaTrack mediaTrack);
    }

    public void swapDataset(List<MediaTrack> newEntries, int typeId) {
        // A null list is ignored, keeping the previous data and type.
        if (newEntries == null) {
            return;
        }
        mUnmodifiableList = Collections.unmodifiableList(newEntries);

        // Assign the type of data the object is for
        mTypeId = typeId;

        if (mDataSet == null) {
            mDataSet = new ArrayList<>();
        } else {
            mDataSet.clear();
        }
        // Until publishResults runs, mDataSet holds every entry unfiltered.
        mDataSet.addAll(newEntries);

        // The constraint is ignored; filtering is by track type only.
        getFilter().filter("");
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                // This is always an ArrayList, so the cast in publishResults holds.
                final List<MediaTrack> filteredList = new ArrayList<>();
                for (MediaTrack track : mUnmodifiableList) {

                    // Keep only the tracks of the adapter's type
                    if (track.getType() == mTypeId) {
                        filteredList.add(track);
                    }
                }

                FilterResults results = new FilterResults();
                results.values = filteredList;

                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread, so the shown list and the notification change together.
                mDataSet.clear();
                mDataSet.addAll((ArrayList<MediaTrack>) filterResults.values);
                notifyDataSetChanged();
            }
        };
    }
}
