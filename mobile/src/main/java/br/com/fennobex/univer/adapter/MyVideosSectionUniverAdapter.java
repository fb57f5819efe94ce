/*
 * Holds a list of History entries for a RecyclerView, reporting its size as the item count and
 * appending through addAll with a full refresh.
 */
package br.com.fennobex.univer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.fennobex.framework.video.history.History;

import java.util.ArrayList;

public class MyVideosSectionUniverAdapter extends RecyclerView.Adapter<MyVideosSectionUniverAdapter.MyVideosSectionViewHolder> {

    private ArrayList<History> mData;


    /**
     * Keeps the caller's list by reference, so addAll also grows that list; it must be non-null
     * because getItemCount reads its size. The context is not stored.
     */
    public MyVideosSectionUniverAdapter(Context context, ArrayList<History> data) {
        this.mData = data;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Appends without removing duplicates, then redraws every row.
     */
    public void addAll(ArrayList<History> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull MyVideosSectionViewHolder holder, int position) {

    }

    @Override
    public MyVideosSectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    public class MyVideosSectionViewHolder extends RecyclerView.ViewHolder {

        public MyVideosSectionViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
