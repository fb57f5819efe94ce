/*
 * Binds the grouped cart items into rows of a RecyclerView. Each row's description gets an
 * episode-count suffix for episodes, and its formatted price gets a Portuguese purchase-type
 * label. Subscription rows instead get a localized prefix on the description and have their price
 * label hidden.
 */
package br.com.fennobex.univer.newPayment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.fennobex.looke.CurrencyUtils;
import br.com.fennobex.looke.models.ShoppingCartModel;

import java.util.List;

import org.universal.univer.R;

class NewShoppingCartAdapter extends RecyclerView.Adapter<NewShoppingCartAdapter.ViewHolder> {

    /**
     * Kept as passed in, and getItemCount reads its size on every call.
     */
    private List<ShoppingCartModel.GroupedItem> groupedItems;
    /**
     * Captured from the parent in onCreateViewHolder; binding uses it only for the subscription
     * prefix and skips the prefix while it is null.
     */
    private Context mContext;

    NewShoppingCartAdapter(List<ShoppingCartModel.GroupedItem> groupedItems) {
        this.groupedItems = groupedItems;
    }

    @SuppressWarnings("SuspiciousNameCombination")
    @Override
   public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_newshopping_cart, parent, false);

        mContext = parent.getContext();
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ShoppingCartModel.GroupedItem item = groupedItems.get(position);
        String description = item.getDescription();
        if (item.isEpisode()) {
            if (item.getEpisodesCount() == 1) {
                description += " - 1 episódio";
            } else if (item.getEpisodesCount() > 1) {
                description += " - " + item.getEpisodesCount() + " episódios";
            }
        }
        String priceAndTransactionType = CurrencyUtils.formatCurrency(item.getPrice());
        // Recycled holders may have been hidden by a subscription item
        holder.labelItemPriceAndTransactionType.setVisibility(View.VISIBLE);
        // equals is called on the purchase type itself; types other than the three listed keep the
        // plain formatted price.
        if(item.getPurchaseType().equals("Buy")){
            priceAndTransactionType += " (Compra)";
        } else if(item.getPurchaseType().equals("Rent")) {
            priceAndTransactionType += " (Aluguel)";
        } else if(item.getPurchaseType().equals("Subscription")){
            if(mContext != null){
                description = mContext.getString(R.string.subscription) + " " + description;
            }
            // Because the existing line above resets visibility on every bind, a recycled row only
            // stays hidden while it shows a subscription.
            holder.labelItemPriceAndTransactionType.setVisibility(View.GONE);
        }
        holder.labelItemDescription.setText(description);
        holder.labelItemPriceAndTransactionType.setText(priceAndTransactionType);
    }

    @Override
    public int getItemCount() {
        return groupedItems.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView labelItemDescription;
        private TextView labelItemPriceAndTransactionType;

        public ViewHolder(View itemView) {
            super(itemView);
            labelItemDescription = (TextView) itemView.findViewById(R.id.labelItemDescription);
            labelItemPriceAndTransactionType = (TextView) itemView.findViewById(R.id.labelItemPriceAndTransactionType);
        }
    }
}
