/*
 * Base for RecyclerView holders whose subclasses fill the views of itemView from one item in bind.
 */
package br.com.fennobex.looke.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder that fills its views from one item of type T.
 */
public abstract class BindableViewHolder<T> extends RecyclerView.ViewHolder {

    public BindableViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T data);
}
