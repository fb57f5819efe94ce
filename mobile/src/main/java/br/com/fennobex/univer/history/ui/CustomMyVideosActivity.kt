/*
 * Hosts the "my videos" screen on top of HistoryActivity, swapping list fragments into
 * R.id.list_myvideos and letting the user redeem a gift code. A button tap or the keyboard action
 * sends the typed code to CustomMyVideosViewModel. The view model answers through three LiveData
 * streams: loading, error and result. These drive holdScreen, a Snackbar, and a data refresh on
 * the inherited viewModel. The observers are registered in onCreate after the view model exists
 * and are removed again in onDestroy.
 */
package br.com.fennobex.univer.history.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import br.com.fennobex.looke.history.HistoryActivity
import br.com.fennobex.looke.history.recents.MyVideosEpisodesFragment
import br.com.fennobex.looke.history.recents.MyVideosMainFragment
import br.com.fennobex.univer.history.viewmodel.CustomMyVideosViewModel
import br.com.fennobex.univer.history.viewmodel.CustomMyVideosViewModelFactory
import com.google.android.material.snackbar.Snackbar
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.myvideos_layout.*
import org.universal.univer.R

class CustomMyVideosActivity : HistoryActivity() {
    @Inject
    lateinit var customMyVideosViewModelFactory: CustomMyVideosViewModelFactory

    lateinit var customMyVideosViewModel: CustomMyVideosViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the factory field is set before the view model
        // is built below.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.myvideos_layout)

        setupCustomToolbar()

        // The provider scopes the view model to this activity, so a request in flight survives
        // configuration changes; the factory supplies its dependencies.
        customMyVideosViewModel = ViewModelProviders
            .of(this, customMyVideosViewModelFactory)
            .get(CustomMyVideosViewModel::class.java)
        startObservers()

        rescue_btn.setOnClickListener { performGiftClick() }
        // Returning false leaves the editor's default handling of the action in place after the
        // purchase is triggered.
        gift_edt.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, event ->
                // IME actions such as "done" arrive without a key event
                if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                    performGiftClick()
                }
                return@OnEditorActionListener false
            }
        )

        val fragmentTransaction = supportFragmentManager.beginTransaction()

        // A fragment already tagged "myvideos-episode" in the manager is reused with its state;
        // otherwise the main list is shown under the "myvideos-main" tag.
        val lastFragment = supportFragmentManager.findFragmentByTag("myvideos-episode")
        if (lastFragment != null) {
            fragmentTransaction.replace(R.id.list_myvideos, lastFragment, "myvideos-episode")
                .addToBackStack(null)
        } else {
            fragmentTransaction.replace(
                R.id.list_myvideos,
                MyVideosMainFragment(),
                "myvideos-main"
            )
            fragmentTransaction.commit()
        }
    }

    fun setupCustomToolbar() {
        setSupportActionBar(main_toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDefaultDisplayHomeAsUpEnabled(true)
    }

    /**
     * Sends the field's current text unchecked; the view model turns an empty code into an error
     * that the error observer shows.
     */
    private fun performGiftClick(): Boolean {
        gift_edt.apply {
            customMyVideosViewModel.performGiftCodePurchase(text.toString())
        }
        return true
    }

    override fun onDestroy() {
        stopObservers()
        super.onDestroy()
    }

    /**
     * Detaches the three observers registered in startObservers from this lifecycle owner.
     */
    fun stopObservers() {
        customMyVideosViewModel.loadingData.removeObservers(this)
        customMyVideosViewModel.errorData.removeObservers(this)
        customMyVideosViewModel.resultData.removeObservers(this)
    }

    fun startObservers() {
        // True shows the blocking "requesting" state and false releases it; the view model posts
        // false on success, error and dispose.
        customMyVideosViewModel.loadingData.observe(this, Observer {
            holdScreen(it, getString(R.string.requesting_giftcode))

        })

        customMyVideosViewModel.errorData.observe(this, Observer {
            // A throwable with a null message falls back to the generic server error string.
            showMessage(it?.message ?: getString(com.fennobex.data.R.string.server_response_error))
        })

        customMyVideosViewModel.resultData.observe(this, Observer {
            // On a successful redemption the response text is shown, then the inherited viewModel
            // is asked to request its data again with true.
            showMessage(it)
            viewModel.requestData(true)
        })
    }

    override fun showMessage(msg: String) {
        // Long-duration message anchored to container_myvideos, with the accent color from the
        // auth UI library as background.
        Snackbar.make(container_myvideos, msg, Snackbar.LENGTH_LONG).apply {
            setActionTextColor(Color.WHITE)
            view.setBackgroundColor(
                ContextCompat.getColor(
                    this@CustomMyVideosActivity,
                    com.firebase.ui.auth.R.color.colorAccent
                )
            )
        }.show()
    }

    /**
     * The back stack entry lets Back return to the previous list, and the "myvideos-episode" tag
     * is the one onCreate looks up to reuse this fragment.
     */
    override fun loadEpisodesFragment(mediaId: Int) {
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
            .addToBackStack(null)
            .replace(
                R.id.list_myvideos,
                MyVideosEpisodesFragment.newInstance(mediaId),
                "myvideos-episode"
            ).commit()
    }

    companion object {
        @JvmStatic
        fun start(context: Context): Intent {
            return Intent(context, CustomMyVideosActivity::class.java)
        }
    }
}
