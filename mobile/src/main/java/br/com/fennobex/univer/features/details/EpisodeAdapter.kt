/*
 * Shows a list of episode rows whose count and content come from the presenter, which also handles
 * row actions. The adapter registers itself with the presenter when it is built. For each row it
 * asks the presenter to push data into that row's view holder. Each holder implements the
 * presenter's row-view contract: it fills in title, synopsis, cover, cast and directors, and maps
 * each download status to a button state, a label and a click action.
 */
package br.com.fennobex.univer.features.details

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import br.com.fennobex.framework.video.model.Media
import br.com.fennobex.framework.video.model.Person
import br.com.fennobex.looke.databinding.RowDetailEpisodeBinding
import br.com.fennobex.looke.download.DownloadActivity
import br.com.fennobex.looke.ui.components.TagLayout

import com.fennobex.detailview.presenter.DetailContract
import com.squareup.picasso.Picasso

import org.universal.univer.R

class EpisodeAdapter(
        private val picasso: Picasso,
        private val presenter: DetailContract.EpisodeListPresenter) : RecyclerView.Adapter<EpisodeAdapter.EpisodeViewHolder>() {

    init {
        // Binding here, in init, gives the presenter this adapter before RecyclerView asks for a
        // count or a row.
        presenter.bind(this)
    }

    override fun getItemCount(): Int {
        // The row count comes straight from the presenter, so a count of zero gives an empty list.
        return presenter.dataCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeViewHolder {
        // The last argument is false because RecyclerView attaches the row view to the parent
        // itself.
        val dataBinding = DataBindingUtil.inflate<RowDetailEpisodeBinding>(
                LayoutInflater.from(parent.context),
                R.layout.row_detail_episode,
                parent,
                false
        )

        return EpisodeViewHolder(dataBinding)
    }

    override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int) {
        // Nothing is set here. The presenter calls back into the holder, so every bind has to set
        // each view again, since holders are reused for other positions.
        presenter.bindViewAt(position, holder)
    }

    inner class EpisodeViewHolder(val binding: RowDetailEpisodeBinding) :
            RecyclerView.ViewHolder(binding.root), DetailContract.EpisodeRowView {
        override fun setDownloadStatusFailed(media: Media) {
            // A failed download looks and acts the same as idle: state 0, the download label, and
            // a click that asks the presenter to download this media id again.
            binding.downloadButton.state = 0
            binding.labelDownload.setText(R.string.download)
            binding.downloadButton.setOnClickListener { presenter.doDownload(media.id) }
        }

        override fun showTitle(title: String) {
            binding.titleTextView.text = title
        }

        override fun setDownloadStatusIdle(media: Media) {
            binding.downloadButton.state = 0
            binding.labelDownload.setText(R.string.download)
            binding.downloadButton.setOnClickListener { presenter.doDownload(media.id) }
        }

        override fun showCover(media: Media, uri: Uri) {
            // The placeholder drawable shows in the cover view until Picasso has loaded the image.
            picasso.load(uri)
                    .placeholder(R.drawable.ic_no_image_wide_univer).into(binding.coverImageView)

            // Tapping the cover sends the media to the presenter to start streaming.
            binding.coverImageView.setOnClickListener {
                presenter.playStreamingClick(media)
            }
        }

        override fun showDownloadButton(media: Media) {
        }

        override fun showSynopsis(synopsis: String) {
            binding.synopsisTextView.text = synopsis
        }

        override fun setDownloadStatusDownloading(media: Media) {
            // While a download runs, the button does not request it again. A click opens the
            // download screen instead.
            binding.downloadButton.state = 1
            binding.labelDownload.setText(R.string.downloading)
            binding.downloadButton.setOnClickListener {
                val context = binding.downloadButton.context
                startDownloadActivity(context)
            }
        }

        override fun setDownloadError(inError: Boolean) {
            // GONE, not INVISIBLE, so the error icon takes no space when hidden.
            binding.downloadErrorImageView.visibility = if (inError) View.VISIBLE else View.GONE
        }

        override fun setDownloadStatusCompleted(media: Media) {
            binding.downloadButton.state = 2
            binding.labelDownload.setText(R.string.available_offline)
            binding.downloadButton.setOnClickListener {
                val context = binding.downloadButton.context
                startDownloadActivity(context)
            }
        }

        override fun showCasting(casting: List<Person>) {
            binding.tagLayoutCast.labelCloudTitle.setTextColor(binding.root.context.resources.getColor(android.R.color.white))
            binding.tagLayoutCast.labelCloudTitle.setTypeface(null, Typeface.BOLD)
            binding.tagLayoutCast.labelCloudTitle.text = binding.root.context.getString(R.string.starring)
            binding.tagLayoutCast.labelCloudTitle.visibility = View.VISIBLE

            // Clearing the group removes names left from an earlier bind of this reused holder.
            // Adding the title label back keeps it as the first child, ahead of the names.
            binding.tagLayoutCast.tagRoot.removeAllViews()
            binding.tagLayoutCast.tagRoot.addView(binding.tagLayoutCast.labelCloudTitle)

            fillTagLayout(binding.root.context, casting, binding.tagLayoutCast.tagRoot)
        }

        override fun showDirectors(directors: List<Person>) {
            binding.tagLayoutDirectors.labelCloudTitle.setTextColor(binding.root.context.resources.getColor(android.R.color.white))
            binding.tagLayoutDirectors.labelCloudTitle.setTypeface(null, Typeface.BOLD)
            binding.tagLayoutDirectors.labelCloudTitle.text = binding.root.context.getString(R.string.direction)
            binding.tagLayoutDirectors.labelCloudTitle.visibility = View.VISIBLE

            // Same clear-and-refill as the cast block, using the direction title.
            binding.tagLayoutDirectors.tagRoot.removeAllViews()
            binding.tagLayoutDirectors.tagRoot.addView(binding.tagLayoutDirectors.labelCloudTitle)

            fillTagLayout(binding.root.context, directors, binding.tagLayoutDirectors.tagRoot)
        }

        override fun setDownloadStatusQueued(media: Media) {
            binding.downloadButton.state = 0
            // A queued download keeps button state 0 like idle but shows the continue label.
            // Tapping it asks for the download again.
            binding.labelDownload.setText(R.string.label_continue)
            binding.downloadButton.setOnClickListener { presenter.doDownload(media.id) }
        }

        private fun startDownloadActivity(context: Context) {
            // The download screen is started from the button's own context.
            val downloadIntent = Intent(context, DownloadActivity::class.java)
            context.startActivity(downloadIntent)
        }


        /**
         * Adds one inflated name view per person to the given group, after the title label. Both
         * cast and directors use it, whatever the parameter is called. An empty list adds nothing,
         * so only the title shows.
         */
        private fun fillTagLayout(context: Context, casting: List<Person>, viewGroup: TagLayout) {
            val inflater = LayoutInflater.from(context)

            var tagIndex = 0
            for (person in casting) {
                val tagRootView = inflater.inflate(R.layout.view_person_name, viewGroup, false)
                val textView = tagRootView.findViewById<View>(R.id.labelTagName) as TextView
                val labelSeparator = tagRootView.findViewById<View>(R.id.labelSeparator) as TextView
                textView.text = person.name

                // Tapping a name currently does nothing
                textView.setOnClickListener {
                }

                // The separator is hidden only after the last name. For example, with three
                // people, indices 0 and 1 show it and index 2 hides it.
                labelSeparator.visibility = if (tagIndex == casting.size - 1) View.GONE else View.VISIBLE

                viewGroup.addView(tagRootView)
                tagIndex++
            }
        }

        override fun showDownloadProgress(progress: Int) {
            // The progress value goes to the button unchanged, with no scaling or clamping here.
            binding.downloadButton.progress = progress
        }
    }

}
