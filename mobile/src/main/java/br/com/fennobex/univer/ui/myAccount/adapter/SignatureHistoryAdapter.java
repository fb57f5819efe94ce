/*
 * Shows a list of subscription plan records in a RecyclerView, one row per record with its date,
 * price, payment method and period. swapData replaces the held list with a copy of the given one
 * and refreshes the list. getItemCount limits the visible rows to the first three while collapsed,
 * which is the starting state, and setCollapsed switches between the capped and full counts. Each
 * view holder looks up its four text views once, and onBindViewHolder fills only the fields whose
 * source values are present.
 */
package br.com.fennobex.univer.ui.myAccount.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.fennobex.framework.video.subscription.SubscriptionPlans;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.universal.univer.R;

public class SignatureHistoryAdapter extends RecyclerView.Adapter<SignatureHistoryAdapter.SignatureHistoryViewHolder> {


    /**
     * Row cap while collapsed: with five records only the first three show, and with two records
     * both show.
     */
    public static final int MAX_ITENS_WHEN_COLLAPSED = 3;
    private List<SubscriptionPlans> mSignatureHistoryList;
    private Context mContext;
    /**
     * Starts true, so a new adapter shows at most MAX_ITENS_WHEN_COLLAPSED rows until
     * setCollapsed(false) is called. It is boxed, so a null passed to setCollapsed is unboxed in
     * getItemCount and throws.
     */
    private Boolean mIsCollapsed = true;

    public SignatureHistoryAdapter(Context context) {
        mContext = context;
        mSignatureHistoryList = new ArrayList<>();
    }

    /**
     * Produces a two-digit day and month and a four-digit year, separated by slashes, in the
     * default locale; a null date gives an empty string. A new formatter is built on every call.
     */
    private String convertDateToString(Date date) {

        if (date != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

            return sdf.format(date);
        } else {
            return "";
        }
    }

    /**
     * Copies into a new list, so later changes to the caller's list do not reach the adapter until
     * swapData is called again; a null argument throws in addAll.
     */
    public void swapData(List<SubscriptionPlans> subscriptionPlans){
        mSignatureHistoryList = new ArrayList<>();
        mSignatureHistoryList.addAll(subscriptionPlans);
        notifyDataSetChanged();
    }

    @Override
    public SignatureHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.signature_history_cell, parent, false);
        return new SignatureHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SignatureHistoryViewHolder holder, int position) {

        // With an empty list getItemCount returns 0, so this guard matters only if a bind is
        // requested anyway.
        if (mSignatureHistoryList.size() > 0) {
            SubscriptionPlans subscriptionPlans = mSignatureHistoryList.get(position);
            if (subscriptionPlans.getDate() != null) {
                holder.dateTxt.setText(convertDateToString(subscriptionPlans.getDate()));
            }

            // A zero or negative value leaves the price view untouched; a positive value is passed
            // to the any_price format string.
            if (subscriptionPlans.getValue() > 0f) {
                holder.priceTxt.setText(mContext.getResources().getString(R.string.any_price, subscriptionPlans.getValue()));
            }

            if (subscriptionPlans.getPaymentMethodName() != null) {
                // Appends a " - " separator after the method name before it is shown.
                String paymentMethodName = subscriptionPlans.getPaymentMethodName().concat(" - ");
                holder.payMethodTxt.setText(paymentMethodName);
            }

            if(subscriptionPlans.getPeriod() != null){
                holder.dateIntervalTxt.setText(subscriptionPlans.getPeriod());
            }
        }
    }

    @Override
    public int getItemCount() {

        // The collapsed count is min(3, size): 0 records give 0 rows, and 7 records give 3.
        if (mIsCollapsed) {
            return Math.min(MAX_ITENS_WHEN_COLLAPSED, mSignatureHistoryList.size());
        } else {
            return mSignatureHistoryList.size();
        }
    }

    public class SignatureHistoryViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView dateTxt;
        AppCompatTextView priceTxt;
        AppCompatTextView payMethodTxt;
        AppCompatTextView dateIntervalTxt;


        public SignatureHistoryViewHolder(View itemView) {
            super(itemView);

            dateTxt = itemView.findViewById(R.id.date_txt);
            priceTxt = itemView.findViewById(R.id.price_txt);
            payMethodTxt = itemView.findViewById(R.id.payment_method_txt);
            dateIntervalTxt = itemView.findViewById(R.id.date_interval_txt);
        }


    }

    /**
     * Changing the flag changes getItemCount, so the full data-set refresh is needed for the list
     * to add or drop rows.
     */
    public void setCollapsed(Boolean collapsed) {

        mIsCollapsed = collapsed;
        notifyDataSetChanged();

    }
}
