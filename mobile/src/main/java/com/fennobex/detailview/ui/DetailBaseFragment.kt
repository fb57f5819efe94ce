/*
 * Base fragment that binds itself to the injected presenter when its view is created, and unbinds
 * before the view is torn down.
 */
package com.fennobex.detailview.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fennobex.detailview.presenter.DetailContract
import org.koin.android.ext.android.inject

abstract class DetailBaseFragment : Fragment(), DetailContract.View {

    protected val presenter: DetailContract.Presenter by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        presenter.bindView(this)
        // Returning null leaves the fragment without a view unless a subclass override supplies
        // one.
        return null
    }

    override fun onDestroyView() {
        presenter.unbindView(this)
        super.onDestroyView()
    }
}
