/*
 * Section row holder that looks up its title label once, at construction, and writes titles
 * directly into it.
 */
package br.com.fennobex.univer.newHome.section;

import android.view.View;
import android.widget.TextView;

import org.universal.univer.R;

class SectionView extends SectionContract.AdapterView {

    private TextView mLabelSectionTitle;

    SectionView(View itemView) {
        super(itemView);
        mLabelSectionTitle = (TextView) itemView.findViewById(R.id.labelSectionTitle);
    }

    @Override
    public void showSectionTitle(String title) {
        mLabelSectionTitle.setText(title);
    }
}
