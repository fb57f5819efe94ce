/*
 * Callback that items call with the tapped view and the item itself, so one action can serve many
 * items.
 */
package br.com.fennobex.looke.adapter;

import android.view.View;

/**
 * What a tap on a section item does.
 */
public abstract class AbstractActionClick {

    public abstract void onClick(View view, AbstractSectionItem<?> item);
}
