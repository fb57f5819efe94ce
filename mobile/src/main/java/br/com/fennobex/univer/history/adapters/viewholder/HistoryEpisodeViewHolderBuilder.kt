/*
 * Renders one episode row of the watch history in a RecyclerView. The builder inflates the child
 * layout and wraps it in HistoryViewHolder, whose bind receives the History together with its
 * optional Download and download progress. bind fills in the texts, the watched-progress bar and
 * the thumbnail, and configures the play and download buttons. Those buttons are shown only when
 * canWatch allows it. A download click either posts OnHistoryEpisodeDownloadClick on the default
 * EventBus or lets the DownloadButton act on the existing download.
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
import br.com.fennobex.looke.history.adapter.events.OnHistoryEpisodeDownloadClick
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

class HistoryEpisodeViewHolderBuilder : HistoryViewHolderBuilder {
    /**
     * Inflates without attaching, so RecyclerView can add the row itself.
     */
    override fun getView(parent: ViewGroup, viewType: Int): View =
        LayoutInflater.from(parent.context)
            .inflate(R.layout.view_history_list_child_download, parent, false)

    override fun build(itemView: View): RecyclerView.ViewHolder = HistoryViewHolder(itemView)

    class HistoryViewHolder(itemView: View) :
        BindableViewHolder<Pair<History, Pair<Download?, Long?>>>(itemView) {

        // A null pair or a null History leaves the row untouched, so a recycled row keeps whatever
        // the previous item bound.
        override fun bind(data: Pair<History, Pair<Download?, Long?>>?) {
            data?.let { pair ->
                val history = pair.first
                val downloadInfo = pair.second
                history?.let {
                    val download = downloadInfo.first
                    // A missing progress value is passed to the download button as 0.
                    val downloadProgress = downloadInfo.second ?: 0L

                    // Evaluated once per bind; the same result drives the visibility of both
                    // buttons.
                    val canWatch = canWatch(it)

                    itemView.findViewById<TextView>(R.id.labelEpisodeName).text = it.media.serieInfo.episodeName
                    itemView.findViewById<TextView>(R.id.labelDuration).text = "${it.media.mediaStream.duration} min"

                    // Falls back to 0 so the play button and the progress bar start from the
                    // beginning when there is no play info.
                    val lastPosition = it.media?.playInfo?.lastPosition ?: 0L

                    itemView.findViewById<PlayButton>(R.id.buttonPlay)?.setMedia(it.media, lastPosition)

                    itemView.findViewById<PlayButton>(R.id.buttonPlay).visibility =
                            if (canWatch) View.VISIBLE else View.GONE

                    // Rows are recycled, so the error icon is hidden on each bind; the
                    // DownloadButton receives it next and can show it again.
                    itemView.findViewById<ImageView>(R.id.downloadErrorImageView)?.visibility = View.GONE

                    itemView.findViewById<DownloadButton>(R.id.buttonDownload)?.setErrorImageView(
                        itemView.findViewById(R.id.downloadErrorImageView)
                    )

                    itemView.findViewById<DownloadButton>(R.id.buttonDownload).init(it.media, it.mediaId)
                    itemView.findViewById<DownloadButton>(R.id.buttonDownload)?.updateButtonState(download, downloadProgress)
                    itemView.findViewById<DownloadButton>(R.id.buttonDownload)?.visibility =
                            if(canWatch) View.VISIBLE else View.GONE

                    // With no download, or one that is queued or failed, the click is handed to
                    // EventBus subscribers. Any other state goes to the button's own
                    // downloadAction with the captured download.
                    itemView.findViewById<DownloadButton>(R.id.buttonDownload)?.setOnClickListener {
                        if (download == null || download.state in arrayOf(Download.STATE_QUEUED, Download.STATE_FAILED)) {
                            EventBus.getDefault().post(OnHistoryEpisodeDownloadClick(history))
                        } else {
                            itemView.findViewById<DownloadButton>(R.id.buttonDownload)?.downloadAction(download)
                        }
                    }

                    // Duration is in minutes and max is in milliseconds, so 45 min gives max
                    // 2,700,000 and lastPosition is read on that scale.
                    itemView.findViewById<ProgressBar>(R.id.progressBarItemWatchedStatus).also { progressBar ->
                        progressBar.max = it.media.mediaStream.duration * 60 * 1000
                        progressBar.progress = lastPosition.toInt()
                        progressBar.visibility = View.VISIBLE

                    }

                    // Loads the episode thumbnail and shows the noimage drawable if the load
                    // fails.
                    Picasso.get()
                        .load(MediaImageUtils.getEpisodeThumb(it.media))
                        .error(R.drawable.noimage)
                        .into(itemView.findViewById<ImageView>(R.id.coverImageView))
                }
            }
        }

        // Reports true if the current user can watch the media or a new license can be acquired.
        // If UserManager throws UserNotLoggedException, it reports false, which hides both
        // buttons.
        fun canWatch(history: History): Boolean {
            return try {
                (history.media.canWatch(UserManager.getInstance().user) || history.canAcquireNewLicense)
            } catch (e: UserNotLoggedException) {
                false
            }
        }
    }
}
