/*
 * Lists the audio and subtitle tracks of the media playing on the current Cast session and lets
 * the user switch between them. onCreateView takes the tracks from the remote client's current
 * item, appends a "no subtitle" entry, attaches the adapter and asks the receiver for its audio
 * and subtitle lists. Replies come back as EventBus events, which add missing audio tracks, update
 * each track's "selected" flag and push mTracks to the adapter. A click sends a select or turn-off
 * message and, on success, asks for the list again, so the new selection returns through the same
 * handlers. Events reach this fragment only between onStart and onStop, when it is registered.
 */
package br.com.fennobex.looke.chromecast.trackselector;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.fennobex.looke.R;
import br.com.fennobex.looke.chromecast.channels.AudioChannel;
import br.com.fennobex.looke.chromecast.channels.SubtitleChannel;
import br.com.fennobex.looke.chromecast.channels.response.AudioListResponse;
import br.com.fennobex.looke.chromecast.channels.response.SubtitleListResponse;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/** Fragment used to change the audio and subtitle track for external devices (e.g. Google Cast) */
public class TrackSelectorFragment extends Fragment {

    private static final String TAG = TrackSelectorFragment.class.getSimpleName();

    private static final String EXTRA_TRACK_ID = "extra-track-id";

    /**
     * Id of the synthetic "no subtitle" text track; the click listener uses it to tell "turn
     * captions off" apart from "select this caption".
     */
    private static final long DEACTIVATE_CAPTION = -1;

    @BindView(R.id.rv_track_selector)
    RecyclerView mTrackSelectorRecyclerView;

    /**
     * Shared by every handler below; it may start as the current item's own track list, and each
     * handler creates it on demand if it is still null.
     */
    private List<MediaTrack> mTracks;

    private TrackAdapter mAdapter;
    /**
     * Value from the arguments bundle, read in onCreateView (0 when absent) and handed to the
     * adapter on creation and on every swapDataset.
     */
    private int mId;


    @Subscribe
    public void onAudioListResponse(AudioListResponse audioListResponse) {
        if (mTracks == null) {
            mTracks = new ArrayList<>();
        }

        boolean addAudio;
        // Adds one audio track per language code not already in mTracks, comparing the code with
        // the content id of existing audio tracks; e.g. existing "en" and a reply of ["en","pt"]
        // add only "pt", named by Locale's display language for the device locale.
        for (String audio : audioListResponse.getAudioLang()) {
            addAudio = true;
            for (MediaTrack track : mTracks) {
                if (track.getType() == MediaTrack.TYPE_AUDIO
                    && audio.equals(track.getContentId())) {
                    addAudio = false;
                    break;
                }
            }

            if (addAudio) {
                MediaTrack audioTrack =
                    new MediaTrack.Builder(1, MediaTrack.TYPE_AUDIO)
                        .setName(new Locale(audio).getDisplayLanguage())
                        .setContentId(audio)
                        .setCustomData(getIsSelectedMetada(
                            audio.equals(audioListResponse.getCurrentAudio())))
                        .build();
                mTracks.add(audioTrack);
            }
        }

        // Second pass over all audio tracks, so tracks added earlier also lose their flag when the
        // receiver reports a different current language; tracks with no custom data are skipped
        // and keep no flag.
        for (MediaTrack track : mTracks) {
            try {
                if (track.getType() == MediaTrack.TYPE_AUDIO
                    && track.getCustomData() != null) {
                    track.getCustomData().put("selected",
                        track.getContentId() != null
                            && track.getContentId().equals(
                            audioListResponse.getCurrentAudio()));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The adapter is null when buildSubtitleTrackSelector returned early, so the list is still
        // updated but nothing is shown.
        if (mAdapter != null) {
            mAdapter.swapDataset(mTracks, mId);
        }
    }

    @Subscribe
    public void onSubtitleListResponse(SubtitleListResponse subtitleListResponse) {
        if (mTracks == null) {
            mTracks = new ArrayList<>();
        }

        // Unlike the audio handler, no tracks are added here; text tracks are only re-flagged, a
        // track being selected when its content id equals the caption URL the receiver reports.
        for (MediaTrack track : mTracks) {
            try {
                if (track.getType() == MediaTrack.TYPE_TEXT
                    && track.getCustomData() != null) {
                    track.getCustomData().put("selected",
                        track.getContentId() != null
                            && track.getContentId().equals(
                            subtitleListResponse.getCaptionUrl()));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (mAdapter != null) {
            mAdapter.swapDataset(mTracks, mId);
        }
    }

    private final TrackAdapter.TrackListener mTrackListener = new TrackAdapter.TrackListener() {
        @Override
        public void onTrackClicked(final MediaTrack track) {
            // With no active Cast session the click does nothing.
            CastSession castSession =
                CastContext.getSharedInstance(getContext())
                    .getSessionManager()
                    .getCurrentCastSession();

            if (castSession != null) {
                if (track.getType() == MediaTrack.TYPE_TEXT) {
                    final SubtitleChannel subtitle = new SubtitleChannel();
                    //Turn off subtitles
                    if (track.getId() == DEACTIVATE_CAPTION) {
                        subtitle.turnOffSubtitles(castSession, new ResultCallback<Status>() {
                            @Override
                            public void onResult(@NonNull Status status) {
                                if (status.isSuccess()) {
                                    Log.d(TAG, "onResult: " + getArguments().getInt(
                                        EXTRA_TRACK_ID));
                                    // Asking for the list again makes the receiver send a
                                    // SubtitleListResponse, which onSubtitleListResponse uses to
                                    // move the selected flag to the new track.
                                    subtitle.getSubtitleList(castSession, null);
                                }
                            }
                        });
                    } else {
                        // Select subtitle
                        subtitle.selectSubtitle(castSession, new ResultCallback<Status>() {
                            @Override
                            public void onResult(@NonNull Status status) {
                                if (status.isSuccess()) {
                                    subtitle.getSubtitleList(castSession, null);
                                }
                            }
                        }, track.getContentId());
                    }
                } else if (track.getType() == MediaTrack.TYPE_AUDIO) {
                    // Select audio
                    final AudioChannel audio = new AudioChannel();
                    audio.selectAudio(castSession,
                        new ResultCallback<Status>() {
                            @Override
                            public void onResult(@NonNull Status status) {
                                if (status.isSuccess()) {
                                    // The refreshed AudioListResponse reaches onAudioListResponse,
                                    // which re-flags the selected audio track.
                                    audio.getAudioList(castSession, null);
                                }
                            }
                        }, track.getContentId());
                }
            }
        }
    };

    /**
     * The id goes in the arguments bundle so it is kept when the system recreates the fragment,
     * and is read back in onCreateView.
     */
    public static TrackSelectorFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_TRACK_ID, id);
        TrackSelectorFragment fragment = new TrackSelectorFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        final View view =
            inflater.inflate(R.layout.fragment_track_list, container, false);
        // Must run before buildSubtitleTrackSelector, which uses the bound RecyclerView.
        ButterKnife.bind(this, view);

        if (getArguments() != null) {
            mId = getArguments().getInt(EXTRA_TRACK_ID, 0);
        }

        buildSubtitleTrackSelector();

        return view;
    }

    @Override public void onStart() {
        super.onStart();
        // Pairs with the unregister in onStop; replies posted while the fragment is stopped do not
        // reach its handlers.
        EventBus.getDefault().register(this);
    }

    @Override public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    protected void buildSubtitleTrackSelector() {
        mTrackSelectorRecyclerView.setHasFixedSize(true);
        mTrackSelectorRecyclerView.setLayoutManager(
            new LinearLayoutManager(getContext()));

        CastContext castContext =
            CastContext.getSharedInstance(getContext());
        SessionManager sessionManager = castContext.getSessionManager();

        if (sessionManager != null) {
            final CastSession castSession = sessionManager.getCurrentCastSession();
            if (castSession != null) {
                RemoteMediaClient remoteMediaclient =
                    castSession.getRemoteMediaClient();
                // Without a remote client or a current item there are no tracks to show, so no
                // adapter is set and no lists are requested.
                if (remoteMediaclient == null
                    || remoteMediaclient.getCurrentItem() == null) {
                    return;
                }
                MediaInfo mediaInfo =
                    remoteMediaclient.getCurrentItem().getMedia();
                mTracks = mediaInfo.getMediaTracks();

                addNoSubtitleTrack();

                // The adapter starts without the tracks; they reach it only through swapDataset
                // when a list reply arrives.
                mAdapter = new TrackAdapter(mId, mTrackListener);
                mTrackSelectorRecyclerView.setAdapter(mAdapter);

                // Both requests run after the adapter is set so that their replies can refresh it.
                getSubtitleList(castSession);
                getAudioList(castSession);
            }
        }
    }

    private void getSubtitleList(CastSession castSession) {
        Log.d(TAG, "getSubtitleList: " + getArguments().getInt(EXTRA_TRACK_ID));
        SubtitleChannel subtitle = new SubtitleChannel();
        subtitle.getSubtitleList(castSession, null);
    }

    private void getAudioList(CastSession castSession) {
        AudioChannel audio = new AudioChannel();
        audio.getAudioList(castSession, null);
    }

    private void addNoSubtitleTrack() {
        if (mTracks == null) {
            mTracks = new ArrayList<>();
        }

        boolean addNoSubtitle = true;
        // The sentinel id and subtitle subtype together mark an existing "no subtitle" entry, so
        // repeated calls add it only once.
        for (MediaTrack track : mTracks) {
            if (track.getId() == DEACTIVATE_CAPTION
                && track.getSubtype() == MediaTrack.SUBTYPE_SUBTITLES) {
                addNoSubtitle = false;
                break;
            }
        }

        if (addNoSubtitle) {
            MediaTrack noSubtitle =
                new MediaTrack.Builder(DEACTIVATE_CAPTION, MediaTrack.TYPE_TEXT)
                    .setName(getString(R.string.no_subtitle))
                    .setSubtype(MediaTrack.SUBTYPE_SUBTITLES)
                    .setContentId("")
                    .setLanguage("")
                    .setCustomData(getIsSelectedMetada(false))
                    .build();

            mTracks.add(noSubtitle);
        }
    }

    /**
     * Builds the custom data object {"selected": selected} that the list handlers later update in
     * place.
     */
    private JSONObject getIsSelectedMetada(boolean selected) {
        JSONObject extra = new JSONObject();
        try {
            extra.put("selected", selected);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return extra;
    }
}
