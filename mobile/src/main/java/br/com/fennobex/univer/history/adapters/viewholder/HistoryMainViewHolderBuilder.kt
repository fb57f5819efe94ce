/*
 * Renders a top-level row of the watch history list. The builder inflates the group layout and
 * wraps it in HistoryViewHolder, whose bind receives a History plus its optional Download and
 * progress. A click on the whole row posts OnHistoryItemClick on the default EventBus. bind fills
 * in the title, genres, classification icon, year/country/duration label and cover image. It also
 * sets the watched-progress bar. The media type decides whether the row shows the arrow or the
 * play and download buttons, and canWatch further gates those buttons.
 */
package br.com.fennobex.univer.history.adapters.viewholder

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.fennobex.framework.video.history.History
import br.com.fennobex.framework.video.login.UserNotLoggedException
import br.com.fennobex.looke.helpers.MediaUtils
import br.com.fennobex.looke.history.adapter.events.OnHistoryItemClick
import br.com.fennobex.looke.history.adapter.viewholder.HistoryViewHolderBuilder
import br.com.fennobex.looke.ui.BindableViewHolder
import br.com.fennobex.looke.ui.components.PlayButton
import br.com.fennobex.looke.ui.components.downloadbutton.DownloadButton
import br.com.fennobex.looke.user.UserManager
import br.com.fennobex.looke.utils.MediaImageUtils

import com.google.android.exoplayer2.offline.Download
import com.squareup.picasso.Picasso

import org.greenrobot.eventbus.EventBus
import org.universal.univer.R

class HistoryMainViewHolderBuilder : HistoryViewHolderBuilder {
    override fun getView(parent: ViewGroup, viewType: Int): View =
        LayoutInflater.from(parent.context)
            .inflate(R.layout.view_history_list_group_download, parent, false)

    /**
     * The returned holder is the nested class below, and it has no shared state with the builder.
     */
    override fun build(itemView: View): RecyclerView.ViewHolder = HistoryViewHolder(itemView)

    class HistoryViewHolder(itemView: View) :
        BindableViewHolder<Pair<History, Pair<Download?, Long?>>>(itemView) {


        // Null data or a null History skips binding entirely, including the click listener.
        override fun bind(data: Pair<History, Pair<Download?, Long?>>?) {
            data?.let { pair ->
                val history = pair.first
                val downloadInfo = pair.second
                history?.let {
                    val download = downloadInfo.first
                    val downloadProgress = downloadInfo.second ?: 0L

                    // The listener is replaced on every bind and captures this item's History, so
                    // a recycled row posts the item it currently shows.
                    itemView.setOnClickListener {
                        EventBus.getDefault().post(OnHistoryItemClick(history))
                    }

                    // The play and download buttons need both conditions. For example, a type-8
                    // item whose user is not logged in shows neither the buttons nor the arrow.
                    val canWatch: Boolean = canWatch(it)
                    // Media type 8 shows the play and download buttons instead of the arrow
                    val isPlayableType = it.media.mediaDetails.movieMediaType == 8


                    itemView.findViewById<TextView>(R.id.labelMediaTitle)?.text = it.media.mediaDetails.name

                    itemView.findViewById<TextView>(R.id.labelGenres)
                        ?.text = MediaUtils.getGenres(it.media, itemView.context)

                    itemView.findViewById<ImageView>(R.id.imageViewClassification)?.setImageResource(
                        MediaUtils.getClassificationResourceId(it.media.mediaDetails.classification)
                    )

                    // The bar is visible only for items without episodes. Its values are still
                    // written below either way.
                    itemView.findViewById<ProgressBar>(R.id.progressBarWatchedStatus)?.visibility =
                        if (!it.hasEpisodes()) View.VISIBLE else View.GONE
                    // Read from the History's own play info rather than from the media.
                    val lastPosition = it.playInfo?.lastPosition ?: 0L

                    // Without play info, max is not set and the progress is reset to zero.
                    it.playInfo?.let { playInfo ->

                        itemView.findViewById<ProgressBar>(R.id.progressBarWatchedStatus).also { progressBar ->
                            progressBar.max = it.media.mediaStream.duration * 60 * 1000
                            progressBar.progress = playInfo.lastPosition.toInt()
                        }
                    }
                    // Clearing progress matters because rows are recycled; without it, a row could
                    // keep the progress of the item bound before.
                    if (it.playInfo == null) {
                        itemView.findViewById<ProgressBar>(R.id.progressBarWatchedStatus)?.progress = 0
                    }

                    itemView.findViewById<TextView>(R.id.labelYearCountryAndDuration)?.text =
                        MediaUtils.getYearCountryAndDuration(itemView.context, it.media.mediaDetails.year.toInt(), it.media.mediaStream.duration, it.media.mediaDetails.country)
                    // Set to GONE here, then overwritten below once the media type is known.
                    itemView.findViewById<ImageView>(R.id.arrow)?.visibility = View.GONE

                    // Requests the image of type -2 from the media images. A null URL or a failed
                    // load shows ic_no_image.
                    itemView.findViewById<ImageView>(R.id.imageViewCover)?.let { imageView ->
                        Picasso.get().load(
                            MediaImageUtils.getImageByType(
                                -2,
                                it.media.mediaImages
                            )?.getImageUrl()
                        )
                            .error(R.drawable.ic_no_image)
                            .into(imageView)
                    }

                    itemView.findViewById<ImageView>(R.id.arrow)?.visibility =
                        if(isPlayableType) View.GONE else View.VISIBLE

                    itemView.findViewById<PlayButton>(R.id.buttonPlay)?.visibility =
                        if (canWatch && isPlayableType) View.VISIBLE else View.GONE

                    // The media and position are set even when the button is hidden, so it always
                    // holds the current item.
                    itemView.findViewById<PlayButton>(R.id.buttonPlay)?.setMedia(it.media, lastPosition)

                    itemView.findViewById<ImageView>(R.id.downloadErrorImageView)?.visibility = View.GONE

                    // init receives only the media here, and the error icon is handed over before
                    // the state update. The button visibility uses the same rule as the play
                    // button.
                    itemView.findViewById<DownloadButton>(R.id.buttonDownload)?.let { downloadButton ->
                        downloadButton.setErrorImageView(itemView.findViewById(R.id.downloadErrorImageView))
                        downloadButton.init(it.media)
                        downloadButton.updateButtonState(
                            download,
                            downloadProgress
                        )
                        downloadButton.visibility =
                            if(canWatch && isPlayableType) View.VISIBLE else View.GONE
                    }
                }
            }
        }


        // True when the user can watch the media or a new license is obtainable. It returns false
        // instead of propagating UserNotLoggedException from UserManager.
        fun canWatch(history: History): Boolean {
            return try {
                (history.media.canWatch(UserManager.getInstance().user)
                        || history.canAcquireNewLicense)
            } catch (e: UserNotLoggedException) {
                false
            }
        }
    }
}
