/*
 * Shows each shopping cart item as one list row: a price formatted as Brazilian currency with a
 * purchase-type label, and the item's description. Row data is read live from the
 * ShoppingCartModel, not from a snapshot, and each view is built by inflating the layout resource
 * given at construction.
 */
package br.com.fennobex.looke.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import br.com.fennobex.looke.LookeApplication;
import br.com.fennobex.looke.R;
import br.com.fennobex.looke.models.ShoppingCartModel;
import br.com.fennobex.looke.models.ShoppingCartModel.Item;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Array adapter whose row count and items always come from the model's current detailed item list.
 */
public class ShoppingCartAdapter extends ArrayAdapter<Item> {

    private ShoppingCartModel mModel;
    private LayoutInflater mLayoutInflater;
    private int mLayoutResource;

    public ShoppingCartAdapter(Context context, int resource, ShoppingCartModel model) {
        // The list is still handed to the superclass, but getCount and getItem below read from the
        // model on every call.
        super(context, resource, model.getDetailedItems());
        mModel = model;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mLayoutResource = resource;
    }

    @Override
    public int getCount() {
        return mModel.getDetailedItems().size();
    }

    @Override
    public Item getItem(int position) {
        return mModel.getDetailedItems().get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, so every field set below must be set on every call.
        if(convertView == null)
            convertView = mLayoutInflater.inflate(mLayoutResource, parent, false);

        TextView textMediaPrice = convertView.findViewById(R.id.textMediaPrice);
        TextView textMediaTitle = convertView.findViewById(R.id.textMediaTitle);

        Item item = getItem(position);

        if(item != null) {
            String extraInfo = "";

            // The match is exact and case-sensitive; any other value, such as "buy", leaves
            // extraInfo empty.
            switch (item.getPurchaseType()) {
                case "Buy":
                    extraInfo = LookeApplication.StringsDictionary.get(R.string.buy);
                    break;

                case "Rent":
                    extraInfo = LookeApplication.StringsDictionary.get(R.string.rent);
                    break;

                case "Subscription":
                    extraInfo = LookeApplication.StringsDictionary.get(R.string.subscription);
                    break;
            }

            // For example, price 19.9 with type "Rent" shows as "R$ 19,90 (<rent label>)", and an
            // unknown type shows as "R$ 19,90 ()".
            textMediaPrice.setText(String.format("%s (%s)", NumberFormat.getCurrencyInstance(
                    new Locale("pt", "BR")).format(item.getPrice()), extraInfo));

            textMediaTitle.setText(item.getDescription());
        }

        return convertView;
    }
}
