/*
 * Downloads each subtitle URL on a background thread and parses the body with SRTParser, then
 * hands the resulting tracks to a listener on the UI thread. onFinishCallback must be called
 * before execute, because onPostExecute calls the listener without checking it. A URL that fails
 * to download, decode or parse is logged and left out. The returned list can therefore be shorter
 * than the input, but it keeps the order of the URLs that succeeded.
 */
package br.com.fennobex.widevineplayer.subtitle;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class SubtitleParser extends AsyncTask<ArrayList<SubtitleURL>,Integer,ArrayList<SubtitleTrack>> {


    private OnFinishParserListener listener;

    public void onFinishCallback(OnFinishParserListener listener){
        this.listener = listener;
    }

    @Override
    protected ArrayList<SubtitleTrack> doInBackground(ArrayList<SubtitleURL>... arrayLists) {
        // Only the first list passed to execute is read.
        ArrayList<SubtitleURL> subtitleUrls = arrayLists[0];
        ArrayList<SubtitleTrack> tracks = new ArrayList<>();
        SRTParser srtParser = new SRTParser();
        for(SubtitleURL v : subtitleUrls){

            try {
                URL url = new URL(v.url);
                URLConnection urlConnection = url.openConnection();
                InputStream is = urlConnection.getInputStream();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Reads the whole response into memory in 8 KB chunks before decoding.
                byte[] byteChunk = new byte[8192];
                int n;

                while ( (n = is.read(byteChunk)) != -1 ) {
                    baos.write(byteChunk, 0, n);
                }

                // charset detected from the byte order mark, UTF-8 when there is none
                String encode = "UTF-8";


                // A body shorter than two bytes throws here and is skipped by the catch. The byte
                // order mark is not removed, but it lands on the first line, which parse skips as
                // a cue index.
                if (0xFF == (baos.toByteArray()[0] & 0xFF)
                        && 0xFE == (baos.toByteArray()[1] & 0xFF)) {
                    encode = "UTF-16LE";
                } else if (0xFE == (baos.toByteArray()[0] & 0xFF)
                        && 0xFF == (baos.toByteArray()[1] & 0xFF)) {
                    encode = "UTF-16BE";
                } else if (0xEF == (baos.toByteArray()[0] & 0xFF)
                        && 0xBB == (baos.toByteArray()[1] & 0xFF)
                        && 0xBF == (baos.toByteArray()[2] & 0xFF)) {
                    encode = "UTF-8";
                }
                byte[] contents = baos.toByteArray();
                tracks.add(srtParser.parse(new String(contents,encode),v.language));


            }catch(Exception e){
                // The catch covers each URL on its own, so one failure does not stop the remaining
                // downloads.
                e.printStackTrace();
            }

        }
        return tracks;
    }

    @Override
    protected void onPostExecute(ArrayList<SubtitleTrack> tracks){
        // Runs on the UI thread after doInBackground returns.
        this.listener.onFinish(tracks);
    }
}
