/*
 * Renders a RecyclerView of section rows by inflating each row and leaving all data decisions to
 * an AdapterPresenter. The presenter keeps a single current view. Creation and binding both point
 * it at the holder being worked on before it is asked to show anything.
 */
package br.com.fennobex.univer.newHome.section;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.universal.univer.R;

public class SectionAdapter extends RecyclerView.Adapter<SectionContract.AdapterView> {

    private SectionContract.AdapterPresenter mPresenter;

    public SectionAdapter(SectionContract.AdapterPresenter adapterPresenter) {
        this.mPresenter = adapterPresenter;
    }

    @Override
    public SectionContract.AdapterView onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View sectionView = inflater.inflate(R.layout.view_section, parent, false);
        SectionView sectionViewHolder = new SectionView(sectionView);
        mPresenter.setView(sectionViewHolder);
        return sectionViewHolder;
    }

    @Override
    public void onBindViewHolder(final SectionContract.AdapterView holder, int position) {
        // The presenter has to be re-pointed here because the holder passed in may be a recycled
        // one rather than the last one created. Without this, the title would be written into the
        // wrong row.
        mPresenter.setView((SectionView) holder);
        mPresenter.showSectionTitle(position);
    }

    @Override
    public int getItemCount() {
        return mPresenter.getSectionCount();
    }
}
