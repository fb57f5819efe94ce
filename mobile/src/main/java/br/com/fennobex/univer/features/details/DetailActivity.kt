/*
 * Hosts UniverDetailFragment and passes it the media id or unique name that came in the launch
 * intent. onCreate injects the dependencies, sets up an untitled toolbar with an up arrow, and
 * copies the extras into the fragment's arguments. The fragment is added only on a fresh start.
 * The menu adds a cast button. holdScreen shows or hides a blocking loading overlay. The companion
 * builders create the launch intents.
 */
package br.com.fennobex.univer.features.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import br.com.fennobex.looke.ui.AbstractBaseActivity
import com.fennobex.player_module.common.util.DeviceIndividualizer
import com.fennobex.player_module.interactors.player.downloader.ENCDownloadTracker
import com.fennobex.player_module.interactors.player.downloader.LicenseDownloader
import com.google.android.gms.cast.framework.CastButtonFactory
import dagger.android.AndroidInjection
import javax.inject.Inject
import org.universal.univer.R

class DetailActivity : AbstractBaseActivity() {

    /**
     * Assigned in onCreate; holdScreen reads it, so calling holdScreen earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: br.com.fennobex.looke.databinding.ActivityDetailBinding;

    @Inject
    lateinit var mDeviceIndividualizer: DeviceIndividualizer;

    @Inject
    lateinit var mENCDownloadTracker: ENCDownloadTracker;

    @Inject
    lateinit var mENCLicenseDownloader: LicenseDownloader;

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the fields are set before super restores any
        // fragments.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_detail);

        // Setup toolbar
        setSupportActionBar(findViewById<Toolbar>(br.com.fennobex.looke.R.id.mainToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0f
        supportActionBar?.title = ""

        val fragmentArgs = Bundle();

        if (intent.extras != null) {
            // getInt returns 0 when the key is absent, so an intent from startWithUniqueName gives
            // the fragment a media id of 0.
            val mediaId = intent.extras!!.getInt(EXTRA_MEDIA_ID)
            fragmentArgs.putInt(EXTRA_MEDIA_ID, mediaId)

            intent.extras!!.getString(EXTRA_UNIVERSAL_UNIQUE_NAME)?.let { uniqueName ->
                fragmentArgs.putString(EXTRA_UNIVERSAL_UNIQUE_NAME, uniqueName);
            }
        }

        // On recreation the fragment manager restores the existing fragment with its arguments, so
        // replacing it again is skipped.
        if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.contentFrame, UniverDetailFragment().apply { arguments = fragmentArgs })
                    .commit()
        }
    }

    override fun holdScreen(hold: Boolean, message: String?) {
        // The empty click listener makes the overlay clickable, so it takes taps that would
        // otherwise reach the views below. The touch listener returns false so touches still get
        // to that click handling.
        binding.incContentLoadingIndicator.root.setOnClickListener {  }
        binding.incContentLoadingIndicator.root.setOnTouchListener { _, _ -> false }
        binding.incContentLoadingIndicator.root.visibility = if(hold) View.VISIBLE else View.GONE
        // The text is set even when hiding, so a null message clears the previous text.
        binding.incContentLoadingIndicator.messageTextView.text = message
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)

        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.live_player, menu)

        CastButtonFactory.setUpMediaRouteButton(applicationContext, menu, R.id.media_route_menu_item)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // home is the up arrow turned on in onCreate, and pressing it simply finishes this
        // activity.
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun startLoginActivity() {
        // NAO FAZ NADA
    }

    companion object {
        const val EXTRA_MEDIA_ID = "extra-media-id";
        const val EXTRA_UNIVERSAL_UNIQUE_NAME = "extra-unique-name";

        /**
         * Both builders set FLAG_ACTIVITY_SINGLE_TOP, so if this activity is already on top, the
         * intent goes to the existing instance instead of starting a new one. Each builder puts
         * only its own extra.
         */
        fun startWithMediaId(context: Context, mediaId: Int): Intent {
            return Intent(context, DetailActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                putExtra(EXTRA_MEDIA_ID, mediaId)
            }
        }

        fun startWithUniqueName(context: Context, uniqueName: String): Intent {
            return Intent(context, DetailActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                putExtra(EXTRA_UNIVERSAL_UNIQUE_NAME, uniqueName)
            }
        }
    }


}
