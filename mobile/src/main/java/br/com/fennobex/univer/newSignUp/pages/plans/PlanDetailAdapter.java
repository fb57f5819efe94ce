/*
 * Lists the detail lines of one subscription group inside a plan button cell, drawing each line as
 * checked or unchecked from the detail's own checked flag. PlanButtonAdapter creates it empty and
 * feeds it through swapDataSet whenever a group is bound. That adapter's click handling sets the
 * flag, so this class only reads it.
 */
package br.com.fennobex.univer.newSignUp.pages.plans;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.fennobex.framework.video.subscription.subscriptiongroup.SubscriptionGroupDetail;

import java.util.ArrayList;
import java.util.List;

import org.universal.univer.R;

public class PlanDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = PlanDetailAdapter.class.getSimpleName();

    private List<SubscriptionGroupDetail> mDataSet;

    /**
     * May be null; getItemCount then reports zero until swapDataSet creates a list.
     */
    public PlanDetailAdapter(List<SubscriptionGroupDetail> mDataSet) {
        this.mDataSet = mDataSet;
    }

    /**
     * Reuses the existing list when there is one, so a list passed to the constructor is emptied
     * and refilled in place; every row is then refreshed.
     */
    public void swapDataSet(List<SubscriptionGroupDetail> subscriptionGroupDetailList) {
        if (mDataSet == null) {
            mDataSet = new ArrayList<>();
        } else {
            mDataSet.clear();
        }

        mDataSet.addAll(subscriptionGroupDetailList);
        notifyDataSetChanged();
    }

    @Override
    public PlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new PlanViewHolder(layoutInflater.inflate(R.layout.cell_sign_up_plan, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlanViewHolder myHolder = (PlanViewHolder) holder;
        myHolder.bind(mDataSet.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataSet == null ? 0 : mDataSet.size();
    }

    private class PlanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private View mContainerView;
        private Drawable mUncheckedBackground;
        private Drawable mCheckedBackground;

        private TextView mTextView;

        public PlanViewHolder(View itemView) {
            super(itemView);

            mContainerView = itemView.findViewById(R.id.text_container_1);
            // Both backgrounds are loaded per holder so bind only picks one; the checked
            // background goes with plan_default_text_style and the unchecked one with
            // plan_text_style.
            mUncheckedBackground = itemView.getResources().getDrawable(R.drawable.bg_plan_text);
            mCheckedBackground = itemView.getResources().getDrawable(R.drawable.bg_plan_text_default);

            mTextView = itemView.findViewById(R.id.text_1);
        }

        public void bind(SubscriptionGroupDetail subscriptionGroupDetail) {

            mTextView.setText(subscriptionGroupDetail.getDescription());
            // Background and text style are both set on every bind because a recycled holder may
            // previously have shown a detail in the other state.
            mContainerView.setBackground(subscriptionGroupDetail.isChecked() ? mCheckedBackground : mUncheckedBackground);
            if (subscriptionGroupDetail.isChecked()) {
                mTextView.setTextAppearance(itemView.getContext(), R.style.plan_default_text_style);
            } else {
                mTextView.setTextAppearance(itemView.getContext(), R.style.plan_text_style);
            }
        }

        @Override
        public void onClick(View view) {

        }
    }

}
