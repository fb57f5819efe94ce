/*
 * Loads subtitle files in the background and shows the cue that matches the player position in a
 * TextView. Callers register URLs with addTrack, set an activity and a text view, and call
 * parseTracks. SubtitleParser's result is stored only if the view and activity are set at that
 * moment. start runs a 100 ms timer that compares DashPlayer's position with the cue at the
 * lastSubtitleItem cursor and advances the cursor one cue per tick. resync and selectTrack move
 * that cursor directly, and the status field gates which calls take effect.
 */
package br.com.fennobex.widevineplayer.subtitle;

import android.app.Activity;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

import br.com.fennobex.widevineplayer.player.DashPlayer;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class Subtitle {

    private OnSubtitleParsedListener onSubtitleParsedListener;

    private OnFinishParserListener onFinishParserlistener;

    //the millisecond time to trigger each item
    private static final int defaultDelay = 100;

    private static final String TAG = "LookeSubtitleParser";
    private Activity playerActivity;
    protected TextView subtitleTextView;
    private DashPlayer mDashPlayer;

    private ArrayList<SubtitleURL> subtitleUrls;

    private ArrayList<SubtitleTrack> tracks;
    /**
     * Index into tracks, where -1 means no track selected. It is stored as a byte, so indexes
     * above 127 wrap.
     */
    private byte selectedTrack = -1;
    /**
     * Cursor into the selected track's items. It only moves forward during playback and is reset
     * by stop or moved by resync.
     */
    private int lastSubtitleItem = 0;
    private SubtitleStatus status = SubtitleStatus.UNPREPARED;

    public void setOnSubtitleParsedListener(OnSubtitleParsedListener onSubtitleParsedListener) {
        this.onSubtitleParsedListener = onSubtitleParsedListener;
    }

    /**
     * Needs tracks to be non-null, since the logging loop iterates over it before the listener is
     * stored.
     */
    public void onFinishParserListener(OnFinishParserListener onFinishParserlistener){
        for(SubtitleTrack v: this.tracks) {
            Log.v(TAG,"total in " + v.language + " is " + String.valueOf(v.items.size()));
        }
        this.onFinishParserlistener = onFinishParserlistener;
    }

    public void setPlayer(DashPlayer dashPlayer){
        this.mDashPlayer = dashPlayer;
    }


    /**
     * With tracks present, status becomes DISABLED when no track is selected and PREPARED
     * otherwise. The activity must be set first.
     */
    public void setTextView(TextView textView) throws Exception {
        if(this.playerActivity == null){
            throw new Exception("Activity is null");
        }

        this.subtitleTextView = textView;

        if(this.subtitleTextView != null && this.playerActivity != null) {
            if (this.tracks != null && this.tracks.size() > 0) {
                if (this.selectedTrack == -1) {
                    this.status = SubtitleStatus.DISABLED;
                }
                else {
                    this.status = SubtitleStatus.PREPARED;
                }
            }
        }
    }

    public void addTrack(String url, String language){
        SubtitleURL v = new SubtitleURL();
        v.url = url;
        v.language = language;
        if(this.subtitleUrls == null){
            this.subtitleUrls = new ArrayList<>();
        }
        this.subtitleUrls.add(v);
    }

    /**
     * The parser task is created and executed on the UI thread, which AsyncTask requires. The URL
     * list passed in is the live field.
     */
    public void parseTracks() throws Exception {
        if(this.subtitleUrls == null || this.subtitleUrls.size() == 0){
            throw new Exception("There is no track to parse");
        }

        this.playerActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SubtitleParser subtitleParser = new SubtitleParser();
                subtitleParser.onFinishCallback(new OnFinishParserListener() {
                    @Override
                    public void onFinish(ArrayList<SubtitleTrack> tracks) {
                        // An empty or null result leaves tracks and status untouched, but the
                        // parsed listener is still notified.
                        if(tracks != null && tracks.size() > 0){
                            if(subtitleTextView != null && playerActivity != null) {
                                Subtitle.this.tracks = tracks;
                                status = SubtitleStatus.PREPARED;
                            }
                        }

                        if(Subtitle.this.onSubtitleParsedListener != null) {
                            onSubtitleParsedListener.onSubtitleParsed();
                        }
                    }
                });
                subtitleParser.execute(subtitleUrls);
            }
        });
    }

    public byte getSelectedTrack() {
        return this.selectedTrack;
    }

    /**
     * Unlike setTextView, this marks the subtitles PREPARED without checking whether a track is
     * selected.
     */
    public void setActivity(Activity playerActivity){
        this.playerActivity = playerActivity;
        if(this.subtitleTextView != null && this.playerActivity != null) {
            if (this.tracks != null && this.tracks.size() > 0) {
                this.status = SubtitleStatus.PREPARED;
            }
        }
    }

    public void resetTracks(){
        this.tracks = new ArrayList<>();
        this.subtitleUrls = new ArrayList<>();
        this.status = SubtitleStatus.UNPREPARED;
        this.selectedTrack = -1;
    }

    public int getTotalTracks(){
        if(this.tracks != null){
            return  this.tracks.size();
        }else{
            return 0;
        }
    }

    public SubtitleTrack getTrack(int index){
        return this.tracks.get(index);
    }

    public SubtitleStatus getStatus() {
        Log.i(TAG,String.valueOf(this.status));
        return status;
    }

    public void start() throws Exception {
        Log.v(TAG,"selected track: " + String.valueOf(this.selectedTrack));

        if(this.playerActivity == null){
            throw new Exception("Activity is null");
        }

        // With no track selected, start only clears the text and leaves status as it was.
        if(this.selectedTrack > -1) {
            if (this.status == null) {
                throw new Exception("There is no subtitle status");
            }

            if (this.playerActivity == null) {
                throw new Exception("There is no activity set");
            }

            if (this.tracks == null || this.tracks.size() == 0) {
                throw new Exception("There are no tracks parsed");
            }

            // Calling start while already PLAYING does nothing, so only one timer is created per
            // play. A previous timer cancels itself on its first tick after status leaves PLAYING.
            if (status == SubtitleStatus.STOPPED || status == SubtitleStatus.PAUSED || status == SubtitleStatus.PREPARED) {
                status = SubtitleStatus.PLAYING;
                final int totalItems = this.tracks.get(this.selectedTrack).items.size();

                Timer timer = new Timer();
                timer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        // This check runs on the timer thread, while status may change again
                        // before the UI runnable executes. That is why the runnable re-checks it.
                        if (lastSubtitleItem >= totalItems || status != SubtitleStatus.PLAYING) {
                            this.cancel();
                        }
                        playerActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Moving past the last item resets the cursor to 0 and sets STOPPED;
                                // the timer has already been cancelled on this tick.
                                if (lastSubtitleItem >= totalItems) {
                                    stop();
                                } else if(status == SubtitleStatus.DISABLED) {
                                    subtitleTextView.setText("");
                                }else {
                                    if (selectedTrack > -1 && selectedTrack < tracks.size() && lastSubtitleItem < tracks.get(selectedTrack).items.size()) {
                                        SubtitleItem currentItem = tracks.get(selectedTrack).items.get(lastSubtitleItem);
                                        long currentTime = mDashPlayer.getCurrentPosition();
                                        // A position before the cue's start leaves the text as it
                                        // was. Each tick past a cue's end advances only one cue,
                                        // so a jump of 50 cues ahead takes 50 ticks, about 5
                                        // seconds, unless resync is called.
                                        if (currentTime >= currentItem.startTime && currentTime <= currentItem.endTime) {
                                            subtitleTextView.setText(Html.fromHtml(currentItem.text));
                                        } else if (currentTime > currentItem.endTime) {
                                            subtitleTextView.setText("");
                                            lastSubtitleItem++;
                                        }
                                    }
                                }
                            }

                        });
                    }
                }, defaultDelay, defaultDelay);
            }
        }else{
            if(this.subtitleTextView != null)
                this.subtitleTextView.setText("");
        }
    }

    /**
     * Returns an empty string when no track is selected or the cursor is out of range, because any
     * exception is caught.
     */
    public String getCurrentText(){
        try {
            return this.tracks.get(this.selectedTrack).items.get(this.lastSubtitleItem).text;
        }catch (Exception e){
            return "";
        }
    }

    public void stop(){
        this.lastSubtitleItem = 0;
        status = SubtitleStatus.STOPPED;
    }

    public void pause(){
        status = SubtitleStatus.PAUSED;
    }

    /**
     * Exceptions from the lookup, such as missing tracks or an out-of-range index, are swallowed,
     * and the cursor is kept as it was.
     */
    public void resync(long time){
        if(this.selectedTrack > -1) {
            try {
                findCurrentItemBasedOnTime(time);
            }catch (Exception e){

            }
        }
    }

    public void resync(){
       this.resync(mDashPlayer.getCurrentPosition());
    }

    public void clearText(){
        playerActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                subtitleTextView.setText("");
            }
        });
    }

    /**
     * Resync runs before the text is cleared, so the cursor already matches the new track when the
     * timer next ticks.
     */
    public void selectTrack(int track){
        selectedTrack = (byte) track;
        this.resync();
        subtitleTextView.setText("");
    }

    public boolean hasSubtitlesToParse(){
        if(this.subtitleUrls != null && this.subtitleUrls.size() > 0){
            return true;
        }
        return false;
    }

    /**
     * A value of -1 only disables display and keeps the old selectedTrack. For any other index, a
     * DISABLED status is turned into PAUSED so that start accepts it and launches a timer.
     */
    public void SelectSubtitleTrack(int selectetdSubtitleTrack) throws Exception {
        playerActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                subtitleTextView.setText("");
            }
        });

        if(selectetdSubtitleTrack == -1) {
            status = SubtitleStatus.DISABLED;
        }
        else{
            selectedTrack = (byte) selectetdSubtitleTrack;
            resync();
            if(this.getStatus() == SubtitleStatus.DISABLED){
                status = SubtitleStatus.PAUSED;
            }
            start();
        }
    }

    /**
     * Compares each cue with the next one, so a gap or an exact end time selects the following
     * cue. Example: cues 1000-2000 and 3000-4000 with target 2500 give cursor 1, target 1500 gives
     * 0, and target 500 gives 0. A time inside or after the last cue matches no pair, so the
     * cursor stays unchanged.
     */
    public void findCurrentItemBasedOnTime(long targetMills){
        int totalItems = tracks.get(selectedTrack).items.size();
        Log.d(TAG, "current time is " + String.valueOf(targetMills));
        for(int i=0;i<totalItems-1;i++){
            SubtitleItem item = tracks.get(selectedTrack).items.get(i);
            SubtitleItem next = tracks.get(selectedTrack).items.get(i+1);
            if(targetMills >=  item.endTime && targetMills <= next.startTime){
                lastSubtitleItem = i + 1;
                break;
            }else {
                if (targetMills >= item.startTime && targetMills <= item.endTime) {
                    lastSubtitleItem = i;
                    break;
                } else if (i == 0 && targetMills < item.startTime) { // if is before the first item
                    lastSubtitleItem = 0;
                    break;
                }

            }
        }
    }

}
