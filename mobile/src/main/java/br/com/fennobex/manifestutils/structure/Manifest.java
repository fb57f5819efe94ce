/*
 * Holds a parsed manifest tree and offers three operations on it: narrowing the video stream to
 * one quality level, writing the tree back to a file as XML, and expanding it into the full list
 * of fragment URLs. filterBestBitrateFit changes the tree and returns this, so it can be chained
 * before updateFile or getAllFragmentsUrls to act only on the kept level. The serializer and ns
 * fields are set only inside updateFile and are used by appendIfNotNull during that call.
 */
package br.com.fennobex.manifestutils.structure;

import android.text.TextUtils;
import android.util.Xml;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlSerializer;

public class Manifest {

    public static final String MANIFEST_FILE_NAME = "manifest";

    /**
     * Only the initial capacity of the URL list; more URLs still fit.
     */
    public static final int AVERAGE_FRAGMENTS_MEDIA = 10000;

    private static final String ENCODING = "UTF-8";

    private String ns;

    private XmlSerializer serializer;

    private SmoothStreamingMedia smoothStreamingMedia = new SmoothStreamingMedia();

    public SmoothStreamingMedia getSmoothStreamingMedia() {
        return smoothStreamingMedia;
    }

    /**
     * Scores each video quality level by MaxWidth times MaxHeight and keeps the smallest area
     * still greater than maxQuality, starting with the first level as the candidate. With areas
     * 921600, 409600 and 102400 and maxQuality 200000, index 0 is taken first, index 1 replaces it
     * and index 2 is rejected, so index 1 is kept. The first level stays when no later level is
     * both smaller and above maxQuality. Needs a video stream, since a null from
     * getVideoStreamIndex makes this throw, and numeric MaxWidth and MaxHeight on every level.
     */
    public Manifest filterBestBitrateFit(int maxQuality) {
        StreamIndex videoStreamIndex = smoothStreamingMedia.getVideoStreamIndex();

        int indexQualitySelected = 0;
        int maiorTamanho = 0;
        int sizeQualityLevel = videoStreamIndex.getQualityLevel().size();
        for (int i = 0; i < sizeQualityLevel; i++) {
            QualityLevel ql = videoStreamIndex.getQualityLevel().get(i);
            int tamanhoAtual = Integer.valueOf(ql.getMaxWidth()) * Integer.valueOf(ql.getMaxHeight());

            if (maiorTamanho == 0 || tamanhoAtual < maiorTamanho && tamanhoAtual > maxQuality) {
                maiorTamanho = tamanhoAtual;
                indexQualitySelected = i;
            }
        }
        smoothStreamingMedia.getVideoStreamIndex().updateKeepOnlyQualityLevelWithIndex(indexQualitySelected);

        return this;
    }

    /**
     * Overwrites the file with the current tree, writing each attribute only when its value is
     * non-null so absent attributes stay absent. Serialization and I/O errors are printed and not
     * rethrown, so the caller cannot tell a failed write from a good one; the stream is closed in
     * every case.
     */
    public void updateFile(File file) {
        OutputStream outputStream = null;
        try {
            outputStream = new BufferedOutputStream(new FileOutputStream(file));
            ns = null;
            serializer = Xml.newSerializer();

            serializer.setOutput(outputStream, ENCODING);
            serializer.startDocument(ENCODING, null);

            serializer.startTag(ns, SmoothStreamingMedia.SMOOTH_STREAMING_MEDIA);
            appendIfNotNull(SmoothStreamingMedia.MAJOR_VERSION, smoothStreamingMedia.getMajorVersion());
            appendIfNotNull(SmoothStreamingMedia.MINOR_VERSION, smoothStreamingMedia.getMinorVersion());
            appendIfNotNull(SmoothStreamingMedia.DURATION, smoothStreamingMedia.getDuration());
            appendIfNotNull(SmoothStreamingMedia.TIME_SCALE, smoothStreamingMedia.getTimeScale());
            appendIfNotNull(SmoothStreamingMedia.IS_LIVE, smoothStreamingMedia.getIsLive());
            appendIfNotNull(SmoothStreamingMedia.DVR_WINDOW_LENGTH, smoothStreamingMedia.getDvrWindowLength());
            for (StreamIndex si : smoothStreamingMedia.getStreamIndex()) {
                serializer.startTag(ns, "StreamIndex");
                appendIfNotNull("Type", si.getType());
                appendIfNotNull("Name", si.getName());
                appendIfNotNull("Chunks", si.getChunks());
                appendIfNotNull("Language", si.getLanguage());
                appendIfNotNull("QualityLevels", si.getQualityLevels());
                appendIfNotNull("MaxWidth", si.getMaxWidth());
                appendIfNotNull("MaxHeight", si.getMaxHeight());
                appendIfNotNull("DisplayWidth", si.getDisplayWidth());
                appendIfNotNull("DisplayHeight", si.getDisplayHeight());
                appendIfNotNull("Url", si.getUrl());

                for (QualityLevel ql : si.getQualityLevel()) {
                    serializer.startTag(ns, "QualityLevel");
                    appendIfNotNull("Index", ql.getIndex());
                    appendIfNotNull("Bitrate", ql.getBitrate());
                    appendIfNotNull("AudioTag", ql.getAudioTag());
                    appendIfNotNull("Channels", ql.getChannels());
                    appendIfNotNull("SamplingRate", ql.getSamplingRate());
                    appendIfNotNull("BitsPerSample", ql.getBitsPerSample());
                    appendIfNotNull("PacketSize", ql.getPacketSize());
                    appendIfNotNull("FourCC", ql.getFourCC());
                    appendIfNotNull("MaxWidth", ql.getMaxWidth());
                    appendIfNotNull("MaxHeight", ql.getMaxHeight());
                    appendIfNotNull("CodecPrivateData", ql.getCodecPrivateData());

                    serializer.endTag(ns, "QualityLevel");
                }

                for (C c : si.getC()) {
                    serializer.startTag(ns, "c");
                    appendIfNotNull("d", c.getD());
                    appendIfNotNull("t", c.getT());
                    serializer.endTag(ns, "c");
                }

                serializer.endTag(ns, "StreamIndex");
            }

            // The Protection element and its header are written on every call, whether or not the
            // parsed manifest had one.
            serializer.startTag(ns, Protection.PROTECTION);
            serializer.startTag(ns, Protection.PROTECTION_HEADER);

            ProtectionHeader ph = smoothStreamingMedia.getProtection().getProtectionHeader();
            appendIfNotNull("SystemID", ph.getSystemId());
            serializer.text(ph.getContent());

            serializer.endTag(ns, Protection.PROTECTION_HEADER);
            serializer.endTag(ns, Protection.PROTECTION);

            serializer.endTag(ns, SmoothStreamingMedia.SMOOTH_STREAMING_MEDIA);
            serializer.endDocument();
            serializer.flush();
        } catch (IllegalArgumentException | IllegalStateException | IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds one URL per quality level per c entry, e.g. 3 levels × 300 entries gives 900 URLs.
     * The start time starts at 0 and a non-empty t replaces it before the URL is built. Each d is
     * added afterwards, so entries with d = 20000000 give start times 0, 20000000, 40000000.
     */
    public ArrayList<String> getAllFragmentsUrls() {
        ArrayList<String> fragmentsUrls = new ArrayList<>(AVERAGE_FRAGMENTS_MEDIA);

        for (StreamIndex streamIndex : smoothStreamingMedia.getStreamIndex()) {
            // Turns the template placeholders into String.format specifiers: bitrate as a string,
            // start time as a decimal long. Every StreamIndex needs a Url here.
            String url = streamIndex.getUrl().replace("{bitrate}", "%s").replace("{start time}", "%d");

            for (QualityLevel qualityLevel : streamIndex.getQualityLevel()) {
                String bitrate = qualityLevel.getBitrate();

                // Reset for each quality level, so every level walks the same timeline of c
                // entries.
                long startTime = 0;
                for (C c : streamIndex.getC()) {
                    if (!TextUtils.isEmpty(c.getT())) {
                        startTime = Long.valueOf(c.getT());
                    }

                    // For a template QualityLevels({bitrate})/Fragments(video={start time}) with
                    // bitrate 500000 and start time 40000000, this gives
                    // QualityLevels(500000)/Fragments(video=40000000).
                    String fragmentUrl = String.format(url, bitrate, startTime);

                    fragmentsUrls.add(fragmentUrl);

                    if (!TextUtils.isEmpty(c.getD())) {
                        startTime += Long.valueOf(c.getD());
                    }
                }
            }
        }

        return fragmentsUrls;
    }

    /**
     * Valid only during updateFile, which creates the serializer this writes to.
     */
    private void appendIfNotNull(String key, String value) throws IOException {
        if (value != null) {
            serializer.attribute(ns, key, value);
        }
    }

}
