/*
 * Bridges OnSeeMoreItemClickListener to Android views: setSection returns a View.OnClickListener
 * that captures one Section and passes it to the subclass on every click.
 */
package br.com.fennobex.looke.helpers;

import android.view.View;

import br.com.fennobex.framework.video.catalog.listsection.Section;

public abstract class SeeMoreItemClickHandler implements OnSeeMoreItemClickListener {
    public View.OnClickListener setSection(final Section section) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSeeMoreItemClicked(section);
            }
        };
    }
}
