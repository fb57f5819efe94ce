/*
 * Callback taking a Section; SeeMoreItemClickHandler invokes it from view clicks.
 */
package br.com.fennobex.looke.helpers;

import br.com.fennobex.framework.video.catalog.listsection.Section;

public interface OnSeeMoreItemClickListener {
    void onSeeMoreItemClicked(Section section);
}
