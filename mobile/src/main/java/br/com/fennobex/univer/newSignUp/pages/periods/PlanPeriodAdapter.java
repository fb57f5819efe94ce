/*
 * Feeds a RecyclerView with subscription periods held as a map from each displayed period to a
 * list of related periods, with one row per key. Rows are located by position in the map's
 * iteration order: onBindViewHolder reads the keys and the click handler reads the entries, both
 * as arrays. Row N therefore shows and reports the same pair, as long as the map is not changed
 * between bind and click. swapDataSet is the only way to load data and refreshes the whole list. A
 * click hands the chosen key and its list to the OnItemClicked listener.
 */
package br.com.fennobex.univer.newSignUp.pages.periods;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.fennobex.framework.video.subscription.subscriptionperiod.SubscriptionPeriod;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.universal.univer.R;

public class PlanPeriodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public interface OnItemClicked {
    void onSelected(Map.Entry<SubscriptionPeriod, List<SubscriptionPeriod>> dataSet);
  }

  private final String TAG = PlanPeriodAdapter.class.getSimpleName();
  private final PlanPeriodAdapter.OnItemClicked mOnItemClickedListener;

  /**
   * Created in the constructor. swapDataSet still recreates it if it is null before copying.
   */
  private HashMap<SubscriptionPeriod, List<SubscriptionPeriod>> mDataSet;

  public PlanPeriodAdapter(PlanPeriodAdapter.OnItemClicked onItemClickedListener) {
    this.mOnItemClickedListener = onItemClickedListener;
    this.mDataSet = new HashMap<>();
  }

  /**
   * The caller's map is copied into the adapter's own map, so later changes to the argument do not
   * affect the rows. A null argument keeps the current rows but still notifies the list.
   */
  public void swapDataSet(HashMap dataSet) {
    if(mDataSet == null) {
      this.mDataSet = new HashMap<>();
    }
    if(dataSet != null) {
      this.mDataSet.clear();
      this.mDataSet.putAll(dataSet);
    }
    notifyDataSetChanged();
  }

  @Override public PlanPeriodAdapter.PlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    return new PlanPeriodAdapter.PlanViewHolder(inflater.inflate(R.layout.cell_sign_up_plan_period, parent, false), viewType);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The key set is copied to an array on each bind, and position indexes it in HashMap iteration
    // order, which is neither insertion order nor sorted order.
    SubscriptionPeriod subscription = mDataSet.keySet().toArray(new SubscriptionPeriod[]{})[position];
    PlanPeriodAdapter.PlanViewHolder viewHolder = (PlanPeriodAdapter.PlanViewHolder) holder;
    viewHolder.bind(subscription);
  }

  @Override public int getItemCount() {
    return mDataSet == null ? 0 : mDataSet.size();
  }

  public class PlanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.sub_plan_description) TextView mPlanDescriptionTextView;
    @BindView(R.id.sub_plan_period) TextView mPlanPeriodTextView;
    @BindView(R.id.sub_plan_info) TextView mPlanInfoTextView;
    @BindView(R.id.sub_plan_stamp) ViewGroup mViewStamp;
    @BindView(R.id.decorator_textView) TextView mDecoratorTextView;

    public PlanViewHolder(View itemView, int viewType) {
      super(itemView);
      ButterKnife.bind(this, itemView);

      itemView.setOnClickListener(this);
    }

    public void bind(SubscriptionPeriod subscription) {
      mPlanDescriptionTextView.setText(subscription.getSubPlanDescription());
      mPlanPeriodTextView.setText(subscription.getSubPlanName());
      mDecoratorTextView.setText(subscription.getShortDescription());
      mPlanInfoTextView.setText(subscription.getPriceDescription());
      mDecoratorTextView.setText(subscription.getShortDescription());
      // The stamp around the decorator text is hidden when the short description is null or empty,
      // so plans without one show no empty stamp.
      mViewStamp.setVisibility(TextUtils.isEmpty(subscription.getShortDescription()) ? View.GONE : View.VISIBLE);
    }

    @Override public void onClick(View view) {
      if(mOnItemClickedListener != null) {
        int position = getAdapterPosition();
        // Clicks on a row that was removed, or not yet laid out after notifyDataSetChanged, report
        // NO_POSITION and are ignored.
        if(position == RecyclerView.NO_POSITION) {
          return;
        }
        // Uses the same array indexing as onBindViewHolder, but over entries, so the listener gets
        // the key shown in this row together with its list.
        Map.Entry<SubscriptionPeriod, List<SubscriptionPeriod>> mapInfo = mDataSet.entrySet().toArray(new Map.Entry[]{})[position];
        mOnItemClickedListener.onSelected(mapInfo);
      }
    }
  }
}
