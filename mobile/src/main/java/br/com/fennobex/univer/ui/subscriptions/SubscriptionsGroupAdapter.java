/*
 * Shows one card per subscription plan from a SubscriptionGroup, whose map has plans as keys and
 * related subscription options as values. The group comes from the presenter at construction and
 * is swapped through addAll or clear. On bind, the row index picks a key in the map's key-set
 * order, and the card shows its name, price, payment description and free period, plus a highlight
 * for the default plan. A click resolves the row's position again and passes that key and its
 * options to the presenter's proceedToPaymentScreen. An index maps to the same key only while the
 * map is not changed.
 */
package br.com.fennobex.univer.ui.subscriptions;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import br.com.fennobex.framework.video.subscription.Subscription;
import br.com.fennobex.framework.video.subscription.SubscriptionGroup;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.List;

import org.universal.univer.R;

public class SubscriptionsGroupAdapter extends RecyclerView.Adapter<SubscriptionsGroupAdapter.ViewHolder> {

    private SubscriptionsContract.Presenter mPresenter;
    private SubscriptionGroup dataSet;

    public SubscriptionsGroupAdapter(SubscriptionsContract.Presenter presenter) {
        mPresenter = presenter;
        // Before any response arrives, the presenter returns the empty group it created in its
        // constructor, so the list starts with zero rows.
        dataSet = mPresenter.getSubscriptions();
    }

    public void addAll(SubscriptionGroup collection) {
        // The given group is kept by reference, not copied, and notifyDataSetChanged redraws every
        // row.
        dataSet = collection;
        notifyDataSetChanged();
    }

    public void clear() {
        // An empty group rather than null keeps getItemCount returning 0 instead of failing.
        dataSet = new SubscriptionGroup();
        notifyDataSetChanged();
    }

    @Override
    public SubscriptionsGroupAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_subscription, parent, false);

        return new SubscriptionsGroupAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SubscriptionsGroupAdapter.ViewHolder holder, final int position) {
        HashMap<Subscription, List<Subscription>> group = dataSet.getGroup();
        Subscription key = getElementByIndex(group, position);
        List<Subscription> subValue = group.get(key);

        holder.planName.setText(key.getSubPlanName());
        // Uses the default locale with two decimals, so a price of 29.9 shows as "R$ 29.90", or
        // "R$ 29,90" in a Portuguese locale.
        holder.planPrice.setText(String.format("R$ %.2f", key.getPrice()));
        // The credit-card text is the default. It is replaced only when the first payment-ticket
        // option has a different price. For example, a plan at 29.90 with a ticket option at 31.90
        // gets the combined text formatted with 31.90. With equal prices, the credit-card text
        // stays.
        String value = holder.strCreditCardDescription;
        if(subValue != null && !subValue.isEmpty()) {
            // Only the first payment-ticket option is considered
            for (Subscription sub : subValue) {
                if(sub.getAcceptPaymentType() == Subscription.AcceptPayment.PaymentTicket){
                    if(key.getPrice() != sub.getPrice())
                        value = String.format(holder.strCreditCardOrPaymentTicketDescription, sub.getPrice());
                    break;
                }
            }
        }
        holder.planDescription.setText(value);

        // Reset before the check so a recycled cell does not keep an old value. A free period of 0
        // or less shows empty text, while 7 is formatted into strFreePeriod.
        value = "";
        if (key.getFreePeriod() > 0) {
            value = String.format(holder.strFreePeriod, key.getFreePeriod());
        }
        holder.textFreePeriod.setText(value);

        // Only the plan flagged with value 1 is highlighted, and its short-description frame is
        // hidden when that text is null or empty.
        if(key.getSubscriptionDefault() == 1) {
            int visibilityFrame = View.VISIBLE;

            if(TextUtils.isEmpty(key.getShortDescription())) visibilityFrame = View.GONE;

            holder.frameShortDescription.setVisibility(visibilityFrame);
            holder.textShortDescription.setText(key.getShortDescription());

            holder.wrapperContent.setBackgroundResource(R.drawable.shape_subscription_highlight);
        } else {
            holder.frameShortDescription.setVisibility(View.GONE);
            holder.textShortDescription.setText(null);
            ViewCompat.setBackground(holder.wrapperContent, holder.defaultBackground);
        }

        // The click listener is set again on each bind so it captures the group currently shown.
        holder.bind(mPresenter, dataSet);
    }

    @Override
    public int getItemCount() {
        return dataSet.getGroup().size();
    }

    /**
     * Copies every key into a new array on each call, so each lookup takes time linear in the
     * number of plans. An index outside the key count throws.
     */
    public Subscription getElementByIndex(HashMap hashMap, int index) {
        return (Subscription) hashMap.keySet().toArray()[index];
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_plan_name) TextView planName;
        @BindView(R.id.text_plan_price) TextView planPrice;
        @BindView(R.id.text_plan_description) TextView planDescription;
        @BindView(R.id.fl_short_description) FrameLayout frameShortDescription;
        @BindView(R.id.ll_wrapper_content) LinearLayout wrapperContent;
        @BindView(R.id.tv_short_description) TextView textShortDescription;
        @BindView(R.id.text_plan_free_period) TextView textFreePeriod;
        @BindString(R.string.prompt_subscription_creditcard_description) String strCreditCardDescription;
        @BindString(R.string.prompt_subscription_creditcard_or_paymentticket_description) String strCreditCardOrPaymentTicketDescription;
        @BindString(R.string.prompt_free_period) String strFreePeriod;
        /**
         * The wrapper's background from the inflated layout, kept so non-default plans can restore
         * it after a highlight.
         */
        Drawable defaultBackground;


        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // Must follow ButterKnife.bind, because wrapperContent is only assigned there.
            defaultBackground = wrapperContent.getBackground();
        }

        public void bind(final SubscriptionsContract.Presenter presenter, final SubscriptionGroup subscriptions) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // The position is NO_POSITION while the item is removed or awaiting a layout
                    // update, and the click is then ignored.
                    if(position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Reads the group captured at bind time, not the adapter's current dataSet.
                    Subscription key = getElementByIndex(subscriptions.getGroup(), position);
                    List<Subscription> subValue = subscriptions.getGroup().get(key);
                    presenter.proceedToPaymentScreen(key, subValue);
                }
            });
        }
    }
}
