/*
 * Binds subscription plans to a RecyclerView: each row shows one key of the supplied map as a plan
 * name and price, and the row count is the map's size.
 */
package br.com.fennobex.univer.landPage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.fennobex.framework.video.subscription.Subscription;

import java.util.HashMap;
import java.util.List;

import org.universal.univer.R;

public class LandingSubscriptionAdapter extends RecyclerView.Adapter<LandingSubscriptionAdapter.ViewHolder> {

	private HashMap<Subscription, List<Subscription>> mDataset;

	/**
	 * Replaces the whole map and redraws every row; the field holds the caller's map itself.
	 */
	public void setDataset(HashMap<Subscription, List<Subscription>> hashMap) {
		this.mDataset = hashMap;
		notifyDataSetChanged();
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		Context context = parent.getContext();
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.landing_subscription_view, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		// The position indexes an array built from the key set, so row order follows the HashMap's
		// iteration order, which stays fixed only while the map is unchanged.
		Subscription subscription = (Subscription)mDataset.keySet().toArray()[position];
		holder.namePlan.setText(subscription.getSubPlanName());
		// Formats with two decimals in the device's default locale, e.g. 29.9 becomes "R$ 29.90"
		// or "R$ 29,90" depending on the locale.
		holder.pricePlan.setText(String.format("R$ %.2f", subscription.getPrice()));
	}

	@Override
	public int getItemCount() {
		// Reports zero rows until a non-null map is set, so onBindViewHolder never reads a null
		// map.
		return mDataset != null ? mDataset.size() : 0 ;
	}


	public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView namePlan;
        public TextView pricePlan;
		public TextView anualPrice;

        public ViewHolder(View v) {
            super(v);
            namePlan = v.findViewById(R.id.namePlan);
            pricePlan = v.findViewById(R.id.pricePlan);
            anualPrice = v.findViewById(R.id.pricePaymentTicket);
        }
    }
}
