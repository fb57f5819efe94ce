/*
 * Shows subscription groups as a list of plan buttons. Each cell also holds a nested list of that
 * group's details, drawn by PlanDetailAdapter. The adapter owns the group list, and each
 * PlanViewHolder binds one group, using the highlighted background when its groupDefault flag is
 * 1. A tap first reports the group to the SubscriptionGroupClicked listener. It then rewrites the
 * groupDefault flags and every detail's checked flag so only the tapped group is marked, and
 * finally rebinds all cells so the buttons and nested details redraw from those flags.
 */
package br.com.fennobex.univer.newSignUp.pages.plans;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.fennobex.framework.video.subscription.subscriptiongroup.SubscriptionGroup;
import br.com.fennobex.framework.video.subscription.subscriptiongroup.SubscriptionGroupDetail;

import java.util.ArrayList;
import java.util.List;

import org.universal.univer.R;

public class PlanButtonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = PlanButtonAdapter.class.getSimpleName();

    /**
     * Shared with the holders: onClick reads and changes these groups, so the selection state
     * lives in the SubscriptionGroup objects rather than in the views.
     */
    private List<SubscriptionGroup> mDataSet;

    private SubscriptionGroupClicked mSubscriptionGroupClicked;

    /**
     * Clears and refills the current list in place. When the list came from the constructor, the
     * caller's own list is the one emptied and refilled.
     */
    public void swapDataSet(List<SubscriptionGroup> subscriptionGroupList) {

        if (mDataSet == null) {
            mDataSet = new ArrayList<>();
        }
        mDataSet.clear();
        mDataSet.addAll(subscriptionGroupList);
    }

    public interface SubscriptionGroupClicked {
        void onSubscriptionGroupClicked(SubscriptionGroup subscriptionGroup);
    }

    public PlanButtonAdapter(List<SubscriptionGroup> myDataset, SubscriptionGroupClicked onSubscriptionGroupClicked) {
        mDataSet = myDataset;
        mSubscriptionGroupClicked = onSubscriptionGroupClicked;
    }

    @Override
    public PlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new PlanViewHolder(layoutInflater.inflate(R.layout.cell_sign_up_plan_action, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        PlanViewHolder myHolder = (PlanViewHolder) holder;
        myHolder.bind(mDataSet.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list, possible when the constructor got null and swapDataSet was never called,
        // counts as empty.
        return mDataSet == null ? 0 : mDataSet.size();
    }

    private class PlanViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private PlanDetailAdapter mDetailAdapter;

        private Context mContext;

        private final Drawable mButtonBackground;
        private final Drawable mButtonBackgroundDefault;
        private ImageView mDecoratorImageView;
        private Button mButton1;
        private TextView mDecoratorTextview;
        private RecyclerView mPlanDetailRecyclerView;

        public PlanViewHolder(View itemView) {
            super(itemView);

            mContext = itemView.getContext();

            mButton1 = (Button) itemView.findViewById(R.id.button_1);
            mButton1.setOnClickListener(this);

            mDecoratorImageView = (ImageView) itemView.findViewById(R.id.decorator_imageview);
            mDecoratorTextview = (TextView) itemView.findViewById(R.id.decorator_textView);

            mPlanDetailRecyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_plans_detail);
            mPlanDetailRecyclerView.setHasFixedSize(true);
            mPlanDetailRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));

            // Starts with no details; bind fills it through swapDataSet, which also refreshes the
            // nested list.
            mDetailAdapter = new PlanDetailAdapter(null);
            mPlanDetailRecyclerView.setAdapter(mDetailAdapter);

            // Both backgrounds are loaded once per holder, so bind only switches between them.
            mButtonBackground = mContext.getResources().getDrawable(R.drawable.btn_sign_up_plan);
            mButtonBackgroundDefault = mContext.getResources().getDrawable(R.drawable.btn_sign_up_plan_default);
        }

        public void bind(SubscriptionGroup subscriptionGroup) {

            mButton1.setText(subscriptionGroup.getName());
            mDecoratorTextview.setText(subscriptionGroup.getShortDescription());
            // The decorator image shows only when there is a short description; TextUtils.isEmpty
            // treats null as empty too.
            mDecoratorImageView.setVisibility(TextUtils.isEmpty(subscriptionGroup.getShortDescription()) ? View.GONE : View.VISIBLE);

            // A groupDefault of 1 marks the selected group, which gets the default-style
            // background; any other value gets the normal one.
            Drawable toBeUsed = subscriptionGroup.getGroupDefault() == 1 ? mButtonBackgroundDefault : mButtonBackground;
            mButton1.setBackground(toBeUsed);

            if (subscriptionGroup.getSubscriptionGroupDetails() != null) {
                mDetailAdapter.swapDataSet(subscriptionGroup.getSubscriptionGroupDetails());
            }
        }

        @Override
        public void onClick(View view) {

            if (view.getId() == R.id.button_1) {
                int position = getAdapterPosition();
                // NO_POSITION means the holder is being removed or its data is waiting for a
                // layout pass, so the tap is dropped.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The listener receives the group before the flags below change, so at that moment
                // it still sees the old selection state on that object.
                if (mSubscriptionGroupClicked != null) {
                    mSubscriptionGroupClicked.onSubscriptionGroupClicked(mDataSet.get(position));
                }

                // Clearing every flag before setting the tapped one leaves a single selected
                // group. For example, with three groups and a tap at position 2, groups 0 and 1
                // end at 0 and group 2 at 1.
                for (SubscriptionGroup group : mDataSet) {
                    group.setGroupDefault(0);
                }

                mDataSet.get(position).setGroupDefault(1);

                for (SubscriptionGroup group : mDataSet) {
                    if (group.getSubscriptionGroupDetails() == null) {
                        continue;
                    }
                    // Details of the selected group become checked and all others unchecked;
                    // PlanDetailAdapter turns that into the checked background and text style.
                    for (SubscriptionGroupDetail detail : group.getSubscriptionGroupDetails()) {
                        detail.setChecked(group.getGroupDefault() == 1);
                    }
                }

                // Every cell is rebound because the previously selected cell must redraw too; each
                // bind passes its group's details to the nested adapter again.
                notifyDataSetChanged();
            }
        }
    }
}
