/*
 * Shows the detail screen for one media item and acts as the view side of a presenter from
 * DetailBaseFragment. onCreate reads the media id and unique name from the arguments, and
 * onCreateView hands the download tracker and license downloader to the presenter before asking it
 * for the detail. The presenter then calls the show and set methods here to fill the banner,
 * title, cast, related items, episodes and download state; most of them set a bound view and fade
 * it in. Button clicks go back to the presenter, either to play, download, share or retry, or to
 * load the detail of a related item.
 */
package br.com.fennobex.univer.features.details

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.fennobex.framework.video.model.Media
import br.com.fennobex.framework.video.model.Person
import br.com.fennobex.looke.adapter.CatalogAdapter
import br.com.fennobex.looke.anim.AnimUtils
import br.com.fennobex.looke.databinding.FragmentModuleDetailBinding
import br.com.fennobex.looke.download.DownloadActivity
import br.com.fennobex.looke.helpers.MediaUtils
import br.com.fennobex.looke.ui.components.TagLayout
import br.com.fennobex.looke.user.UserManager

import com.fennobex.detailview.presenter.DetailContract
import com.fennobex.detailview.ui.DetailBaseFragment
import com.fennobex.player_module.interactors.player.downloader.ENCDownloadTracker
import com.fennobex.player_module.interactors.player.downloader.LicenseDownloader
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import dagger.android.support.AndroidSupportInjection

import org.koin.android.ext.android.inject
import org.universal.univer.R

import javax.inject.Inject

class UniverDetailFragment : DetailBaseFragment() {

    /**
     * Inflated in onCreateView; every show and set method reads it, so none of them may run before
     * the view is created.
     */
    private lateinit var binding: FragmentModuleDetailBinding

    /**
     * Filled by Dagger in onCreate and handed to the presenter in onCreateView, with
     * licenseDownloader below.
     */
    @Inject
    lateinit var downloadTracker: ENCDownloadTracker

    @Inject
    lateinit var licenseDownloader: LicenseDownloader

    /**
     * Bundle.getInt gives 0 when the key is missing, so this is null only when the fragment has no
     * arguments at all; uniqueName is null in either case.
     */
    var mediaId: Int? = null
    var uniqueName: String? = null

    /**
     * Resolved lazily through Koin, unlike the Dagger-injected fields above. It is shared with the
     * banner load and the episode adapter.
     */
    private val picasso by inject<Picasso>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills the @Inject fields before anything else runs, so they are ready by the time
        // onCreateView passes them on.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        mediaId = arguments?.getInt("extra-media-id")
        uniqueName = arguments?.getString("extra-unique-name")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_module_detail,
            container,
            false
        )

        // Both collaborators are set on the presenter before the detail request, so it has them
        // when it starts reporting download state.
        presenter.setDownloadTracker(downloadTracker)
        presenter.setLicenseDownloader(licenseDownloader)
        // Starts the load that drives the show* callbacks; the mediaId and uniqueName read in
        // onCreate are passed through unchanged, even when null.
        presenter.requestMediaDetail(UserManager.getInstance().userId, mediaId, uniqueName)

        return binding.root
    }

    /**
     * Platform long animation time in milliseconds, read from resources on each call and used for
     * every fade in this screen.
     */
    private fun getAnimDuration(): Long {
        return resources.getInteger(android.R.integer.config_longAnimTime).toLong()
    }

    /**
     * Pads the separator string with one space on each side.
     */
    private fun appendSeparator(sb: StringBuilder) {
        sb.append(" ")
        sb.append(getString(R.string.separator))
        sb.append(" ")
    }

    /**
     * Adds one inflated name view per person to viewGroup without clearing it first, so callers
     * must remove old children themselves.
     */
    private fun fillTagLayout(casting: List<Person>, viewGroup: TagLayout) {
        val inflater = LayoutInflater.from(context)
        casting.forEachIndexed { index, person ->
            val view = inflater.inflate(R.layout.view_person_name, viewGroup, false)
            val labelTagName = view.findViewById<View>(R.id.labelTagName) as TextView
            val labelSeparator = view.findViewById<View>(R.id.labelSeparator) as TextView

            labelTagName.text = person.name

            labelTagName.setOnClickListener {
            }

            // Only the last name hides its separator; with three people, indices 0 and 1 show it
            // and index 2 does not.
            labelSeparator.visibility = if (index == casting.size - 1) View.GONE else View.VISIBLE

            viewGroup.addView(view)
        }
    }

    /**
     * Sets the text only; whether it shows still depends on the showMessage flag given to
     * setVisibilities.
     */
    override fun showMessage(message: String?) {
        binding.errorTextView.text = message
        AnimUtils.fadeInView(binding.errorTextView, getAnimDuration())
    }

    /**
     * Each flag maps on its own to VISIBLE or GONE, and GONE also frees the view's layout space.
     */
    override fun setVisibilities(
        showProgressBar: Boolean,
        showData: Boolean,
        showMessage: Boolean,
        showTryAgain: Boolean
    ) {
        binding.containerData.visibility = if (showData) View.VISIBLE else View.GONE
        binding.loadingIndicator.visibility = if (showProgressBar) View.VISIBLE else View.GONE
        binding.tryAgainButton.visibility = if (showTryAgain) View.VISIBLE else View.GONE
        binding.errorTextView.visibility = if (showMessage) View.VISIBLE else View.GONE
    }

    override fun showBanner(uri: Uri?) {
        // With a null uri nothing is loaded, and the banner and gradient keep their current state.
        uri?.let {
            picasso.load(it).into(binding.bannerImageView, object : Callback {
                override fun onSuccess() {
                    AnimUtils.fadeInView(binding.gradientView, getAnimDuration())
                    AnimUtils.fadeInView(binding.bannerImageView, getAnimDuration())
                }

                // Failure runs the same fades as success, so the gradient and banner area appear
                // even when no image loads.
                override fun onError(e: Exception?) {
                    AnimUtils.fadeInView(binding.gradientView, getAnimDuration())
                    AnimUtils.fadeInView(binding.bannerImageView, getAnimDuration())
                }
            })
        }
    }

    override fun showTitle(title: String) {
        binding.titleTextView.text = title
        AnimUtils.fadeInView(binding.titleTextView, getAnimDuration())
    }

    override fun showClassification(classification: Int) {
        val resourceId = MediaUtils.getClassificationResourceId(classification)
        binding.imageViewClassification.setImageResource(resourceId)

        AnimUtils.fadeInView(binding.imageViewClassification, getAnimDuration())
    }

    /**
     * Each tier is appended and then followed by a padded separator, in list order; an empty list
     * leaves the label empty.
     */
    override fun showTiers(tiers: List<String>) {
        val sb = StringBuilder()
        for (tier in tiers) {
            sb.append(tier)
            appendSeparator(sb)
        }

        binding.labelYearCountryAndDuration.text = sb
        AnimUtils.fadeInView(binding.labelYearCountryAndDuration, getAnimDuration())
    }

    override fun showDistributor(distributor: String) {
        binding.distributorTextView.text = distributor
        AnimUtils.fadeInView(binding.distributorTextView, getAnimDuration())
    }

    override fun showRating(rating: Int) {}

    override fun showTransactionsView(media: Media, showRent: Boolean, showBuy: Boolean) {}

    override fun showShareView(message: String?) {
        AnimUtils.fadeInView(binding.shareImageView, getAnimDuration())
        // The message argument is not read; the presenter's share() builds the share on its own.
        binding.shareImageView.setOnClickListener { presenter.share() }
    }

    override fun showSynopsis(synopsis: String) {
        binding.synopsisTextView.text = synopsis
        AnimUtils.fadeInView(binding.synopsisTextView, getAnimDuration())
    }

    /**
     * Can run more than once, because a related-item click reloads the detail, so it rebuilds the
     * cast layout from scratch each time.
     */
    override fun showCasting(casting: List<Person>) {
        val defaultRoot = binding.tagLayoutCast.tagRoot
        // Hidden before it is refilled; the fade at the end brings it back.
        defaultRoot.visibility = View.GONE

        // Cabeçalho
        val labelCloudTitle = binding.tagLayoutCast.labelCloudTitle
        // Resources.getColor(int) without a theme is deprecated on newer API levels but still
        // returns the color.
        labelCloudTitle.setTextColor(resources.getColor(android.R.color.white))
        labelCloudTitle.setTypeface(null, Typeface.BOLD)
        labelCloudTitle.text = getString(R.string.starring)
        labelCloudTitle.visibility = View.VISIBLE

        // Título
        binding.tagLayoutCast.tagRoot.removeAllViews()
        // The heading is added back as the first child after the clear, so the names from
        // fillTagLayout follow it.
        binding.tagLayoutCast.tagRoot.addView(labelCloudTitle)

        val tagLayout = binding.tagLayoutCast.tagRoot
        fillTagLayout(casting, tagLayout)
        AnimUtils.fadeInView(binding.tagLayoutCast.tagRoot, getAnimDuration())
    }

    /**
     * Same steps as showCasting, on the directors layout and with the direction heading.
     */
    override fun showDirectors(directors: List<Person>) {

        val defaultRoot = binding.tagLayoutDirectors.tagRoot
        defaultRoot.visibility = View.GONE

        // Cabeçalho
        val labelCloudTitle = binding.tagLayoutDirectors.labelCloudTitle
        labelCloudTitle.setTextColor(resources.getColor(android.R.color.white))
        labelCloudTitle.setTypeface(null, Typeface.BOLD)
        labelCloudTitle.text = getString(R.string.direction)
        labelCloudTitle.visibility = View.VISIBLE

        // Título
        binding.tagLayoutDirectors.tagRoot.removeAllViews()
        binding.tagLayoutDirectors.tagRoot.addView(labelCloudTitle)

        val tagLayout = binding.tagLayoutDirectors.tagRoot
        fillTagLayout(directors, tagLayout)

        AnimUtils.fadeInView(binding.tagLayoutDirectors.tagRoot, getAnimDuration())
    }

    override fun showBestButton(mediaId: Int, isBest: Boolean) {
    }

    override fun showWatchButton(position: Long, show: Boolean) {

        if (show) {
            AnimUtils.fadeInView(binding.buttonWatchNow, getAnimDuration())
        } else {
            binding.buttonWatchNow.visibility = View.GONE
        }

        // The listener is set even when the button is hidden.
        binding.buttonWatchNow.setOnClickListener {
            presenter.playStreamingClick()
        }
    }

    override fun showWishButton(mediaId: Int, isWish: Boolean) {}

    /**
     * When hidden, labelDownload keeps whatever visibility it had before.
     */
    override fun showDownloadButton(show: Boolean) {
        if (show) {
            AnimUtils.fadeInView(binding.downloadButton, getAnimDuration())
            AnimUtils.fadeInView(binding.labelDownload, getAnimDuration())
        } else {
            binding.downloadButton.visibility = View.GONE
        }
    }

    override fun showDownloadProgress(progress: Int) {
        binding.downloadButton.setProgress(progress)
    }

    /**
     * Failed, idle and queued all use state 0 and start a download on click, and they differ only
     * in the label. Downloading and completed switch the click to opening DownloadActivity.
     */
    override fun setDownloadStatusFailed(media: Media) {
        binding.downloadButton.setState(0)
        binding.labelDownload.setText(R.string.download)
        binding.downloadButton.setOnClickListener {
            presenter.doDownload()
        }
    }

    override fun setDownloadStatusIdle(media: Media) {
        binding.downloadButton.setState(0)
        binding.labelDownload.setText(R.string.download)
        binding.downloadButton.setOnClickListener {
            presenter.doDownload()
        }
    }

    override fun setDownloadStatusQueued(media: Media) {
        binding.downloadButton.setState(0)
        binding.labelDownload.setText(R.string.label_continue)
        binding.downloadButton.setOnClickListener {
            presenter.doDownload()
        }
    }

    override fun setDownloadStatusDownloading(media: Media) {
        binding.downloadButton.setState(1)
        binding.labelDownload.setText(R.string.downloading)
        binding.downloadButton.setOnClickListener {
            startDownloadActivity()
        }
    }

    override fun setDownloadStatusCompleted(media: Media) {
        binding.downloadButton.setState(2)
        binding.labelDownload.setText(R.string.available_offline)
        binding.downloadButton.setOnClickListener {
            startDownloadActivity()
        }
    }

    override fun setDownloadError(inError: Boolean) {
        binding.downloadErrorImageView.visibility = if (inError) View.VISIBLE else View.GONE
    }

    /**
     * Opens DownloadActivity with no extras, so it does not receive this media.
     */
    private fun startDownloadActivity() {
        val intent = Intent(context, DownloadActivity::class.java)
        startActivity(intent)
    }

    /**
     * Builds a new horizontal adapter on each call, so an earlier related list is replaced rather
     * than extended.
     */
    override fun showRelated(medias: List<Media>) {
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.relatedRecyclerView.layoutManager = layoutManager

        binding.relatedRecyclerView.adapter = CatalogAdapter(CatalogAdapter.OnItemClickListener { media, view ->
            binding.containerData.scrollTo(0, 0)
            // Loads the clicked item into this same fragment, scrolled to the top first, with
            // force set to true. The mediaId and uniqueName fields are not updated, and no unique
            // name is passed for the new item.
            presenter.requestMediaDetail(UserManager.getInstance().userId, media.id, force = true)
        }).apply {
            addValue(medias)
        }

        AnimUtils.fadeInView(binding.relatedContainer, getAnimDuration())
    }

    override fun showAudioInfo(audioInfo: List<String>) {
        val inflater = LayoutInflater.from(context)

        // Clears the container, which also removes any view that showDefinition added earlier. The
        // definition therefore only survives if it arrives after the audio info.
        binding.viewFormatInfo.removeAllViews()

        for (text in audioInfo) {
            val view = inflater.inflate(R.layout.view_media_format_info, binding.viewFormatInfo, false)
            val labelMediaInfo = view.findViewById<View>(R.id.labelMediaInfo) as TextView
            labelMediaInfo.text = text
            binding.viewFormatInfo.addView(view)
        }

        AnimUtils.fadeInView(binding.viewFormatInfo, getAnimDuration())
    }

    override fun showDefinition(definition: String) {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.view_media_format_info, binding.viewFormatInfo, false)
        val labelMediaInfo = view.findViewById<View>(R.id.labelMediaInfo) as TextView
        labelMediaInfo.text = definition
        // Appends to the format container without clearing it; see showAudioInfo for why the call
        // order matters.
        binding.viewFormatInfo.addView(view)
    }

    /**
     * The parameter hides the fragment's own presenter, so the episode adapter works with the
     * episode list presenter only.
     */
    override fun showEpisodes(presenter: DetailContract.EpisodeListPresenter) {
        binding.episodesRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.episodesRecyclerView.adapter = EpisodeAdapter(picasso, presenter)
        AnimUtils.fadeInView(binding.episodesRecyclerView, getAnimDuration())
    }

    /**
     * Captures this request's arguments, so Try again repeats the same request, with the same
     * force value, that failed.
     */
    override fun setupTryAgain(userId: Int?, mediaId: Int?, uniqueName: String?, force: Boolean?) {
        binding.tryAgainButton.setOnClickListener {
            presenter.requestMediaDetail(userId, mediaId, uniqueName, force)
        }
    }

    /**
     * Restart calls playStreaming with no position, while continue passes the saved position
     * through.
     */
    override fun askStartPosition(position: Long) {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.already_watched)
            .setPositiveButton(R.string.restart) { _, _ ->
                presenter.playStreaming()
            }
            .setNegativeButton(R.string.continue_watching) { _, _ ->
                presenter.playStreaming(position)
            }
            .create().show()
    }

}
