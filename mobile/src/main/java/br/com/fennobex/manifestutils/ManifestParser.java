/*
 * Reads a Smooth Streaming style XML manifest from a stream into a Manifest object with an
 * XmlPullParser, in one forward pass. parse positions the parser on the root element and hands it
 * to readSmoothStreamingMediaTag, which copies the root attributes and sends each child element to
 * the reader for StreamIndex or Protection, and anything else to skip. Each reader begins with
 * require on its own start tag and either fills the shared manifest field or returns a new object
 * that its caller adds to it. Unknown elements and their whole subtrees are consumed by skip, so
 * each loop stays aligned on its parent's end tag.
 */
package br.com.fennobex.manifestutils;

import android.text.TextUtils;
import android.util.Xml;

import br.com.fennobex.manifestutils.structure.C;
import br.com.fennobex.manifestutils.structure.Manifest;
import br.com.fennobex.manifestutils.structure.Protection;
import br.com.fennobex.manifestutils.structure.ProtectionHeader;
import br.com.fennobex.manifestutils.structure.QualityLevel;
import br.com.fennobex.manifestutils.structure.SmoothStreamingMedia;
import br.com.fennobex.manifestutils.structure.StreamIndex;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ManifestParser {
    // We don't use namespaces
    private static final String ns = null;

    /**
     * One Manifest per parser instance: a second parse call adds its streams to the same lists, so
     * use a new parser for each manifest.
     */
    private Manifest manifest = new Manifest();

    public Manifest parse(InputStream in) throws XmlPullParserException, IOException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // A null encoding lets the parser detect it from the document.
            parser.setInput(in, null);
            // Moves to the first start tag, which must be the SmoothStreamingMedia root or the
            // require in the next call throws XmlPullParserException.
            parser.nextTag();
            readSmoothStreamingMediaTag(parser);
        } finally {
            // The stream is closed even when parsing throws, so callers must not reuse it.
            in.close();
        }

        return manifest;
    }

    private void readSmoothStreamingMediaTag(XmlPullParser parser) throws XmlPullParserException, IOException {
        parser.require(XmlPullParser.START_TAG, ns, SmoothStreamingMedia.SMOOTH_STREAMING_MEDIA);

        SmoothStreamingMedia smoothStreamingMedia = manifest.getSmoothStreamingMedia();
        // Attributes missing from the XML arrive as null and are stored as null.
        smoothStreamingMedia.setMajorVersion(parser.getAttributeValue(ns, SmoothStreamingMedia.MAJOR_VERSION));
        smoothStreamingMedia.setMinorVersion(parser.getAttributeValue(ns, SmoothStreamingMedia.MINOR_VERSION));
        smoothStreamingMedia.setDuration(parser.getAttributeValue(ns, SmoothStreamingMedia.DURATION));
        smoothStreamingMedia.setTimeScale(parser.getAttributeValue(ns, SmoothStreamingMedia.TIME_SCALE));
        smoothStreamingMedia.setIsLive(parser.getAttributeValue(ns, SmoothStreamingMedia.IS_LIVE));
        smoothStreamingMedia.setLookaheadCount(parser.getAttributeValue(ns, SmoothStreamingMedia.LOOKAHEAD_COUNT));
        smoothStreamingMedia.setDvrWindowLength(parser.getAttributeValue(ns, SmoothStreamingMedia.DVR_WINDOW_LENGTH));

        // Children consume their own subtrees, so the first END_TAG reached here is the root's
        // closing tag.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();

            if (name.equals("StreamIndex")) {
                manifest.getSmoothStreamingMedia().getStreamIndex().add(readStreamIndexTag(parser));
            } else if (name.equals(Protection.PROTECTION)) {
                readProtectionTag(parser);
            } else {
                skip(parser);
            }
        }
    }

    private StreamIndex readStreamIndexTag(XmlPullParser parser) throws XmlPullParserException, IOException {
        parser.require(XmlPullParser.START_TAG, ns, "StreamIndex");

        StreamIndex streamIndex = new StreamIndex();
        streamIndex.setType(parser.getAttributeValue(ns, "Type"));
        streamIndex.setChunks(parser.getAttributeValue(ns, "Chunks"));
        streamIndex.setLanguage(parser.getAttributeValue(ns, "Language"));
        streamIndex.setName(parser.getAttributeValue(ns, "Name"));
        streamIndex.setQualityLevels(parser.getAttributeValue(ns, "QualityLevels"));
        streamIndex.setMaxWidth(parser.getAttributeValue(ns, "MaxWidth"));
        streamIndex.setMaxHeight(parser.getAttributeValue(ns, "MaxHeight"));
        streamIndex.setDisplayWidth(parser.getAttributeValue(ns, "DisplayWidth"));
        streamIndex.setDisplayHeight(parser.getAttributeValue(ns, "DisplayHeight"));
        streamIndex.setUrl(parser.getAttributeValue(ns, "Url"));

        // readQualityLevelTag and readCTag return while still on their start tag, so the next
        // event is usually their own END_TAG. The second clause keeps the loop going for any
        // END_TAG whose name is not StreamIndex, so the loop ends only at the closing StreamIndex
        // tag, matched ignoring case.
        while (parser.next() != XmlPullParser.END_TAG || parser.getEventType() == XmlPullParser.END_TAG &&
                !TextUtils.isEmpty(parser.getName()) && !(parser.getName().equalsIgnoreCase("StreamIndex"))) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();

            switch (name) {
                case "QualityLevel":
                    streamIndex.getQualityLevel().add(readQualityLevelTag(parser));
                    break;
                case "c":
                    streamIndex.getC().add(readCTag(parser));
                    break;
                default:
                    skip(parser);
                    break;
            }
        }

        return streamIndex;
    }

    /**
     * Reads attributes only and leaves the parser on this start tag; the enclosing StreamIndex
     * loop steps past the matching end tag.
     */
    private QualityLevel readQualityLevelTag(XmlPullParser parser) throws XmlPullParserException, IOException {
        parser.require(XmlPullParser.START_TAG, ns, "QualityLevel");

        QualityLevel qualityLevel = new QualityLevel();
        qualityLevel.setBitrate(parser.getAttributeValue(ns, "Bitrate"));
        qualityLevel.setCodecPrivateData(parser.getAttributeValue(ns, "CodecPrivateData"));
        qualityLevel.setAudioTag(parser.getAttributeValue(ns, "AudioTag"));
        qualityLevel.setChannels(parser.getAttributeValue(ns, "Channels"));
        qualityLevel.setSamplingRate(parser.getAttributeValue(ns, "SamplingRate"));
        qualityLevel.setBitsPerSample(parser.getAttributeValue(ns, "BitsPerSample"));
        qualityLevel.setPacketSize(parser.getAttributeValue(ns, "PacketSize"));
        qualityLevel.setFourCC(parser.getAttributeValue(ns, "FourCC"));
        qualityLevel.setIndex(parser.getAttributeValue(ns, "Index"));
        qualityLevel.setMaxHeight(parser.getAttributeValue(ns, "MaxHeight"));
        qualityLevel.setMaxWidth(parser.getAttributeValue(ns, "MaxWidth"));

        return qualityLevel;
    }

    private C readCTag(XmlPullParser parser) throws XmlPullParserException, IOException {
        parser.require(XmlPullParser.START_TAG, ns, "c");

        C c = new C();
        c.setD(parser.getAttributeValue(ns, "d"));
        c.setT(parser.getAttributeValue(ns, "t"));

        return c;
    }

    private void readProtectionTag(XmlPullParser parser) throws XmlPullParserException, IOException {
        parser.require(XmlPullParser.START_TAG, ns, Protection.PROTECTION);

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();

            if (name.equals(Protection.PROTECTION_HEADER)) {
                readProtectionHeaderTag(parser);
            } else {
                skip(parser);
            }
        }
    }

    private void readProtectionHeaderTag(XmlPullParser parser) throws XmlPullParserException, IOException {
        parser.require(XmlPullParser.START_TAG, ns, Protection.PROTECTION_HEADER);

        // Writes into the header object the manifest already holds, so a second ProtectionHeader
        // overwrites the first.
        ProtectionHeader protectionHeader = manifest.getSmoothStreamingMedia().getProtection().getProtectionHeader();
        protectionHeader.setSystemId(parser.getAttributeValue(ns, "SystemID"));
        // nextText returns the element's text and leaves the parser on its end tag, which the
        // require below checks.
        protectionHeader.setContent(parser.nextText());

        parser.require(XmlPullParser.END_TAG, ns, Protection.PROTECTION_HEADER);
    }

    /**
     * Consumes the current element and all its children by counting depth, leaving the parser on
     * the matching end tag. For <a><b/></a>: start at depth 1, <b> gives 2, </b> gives 1, </a>
     * gives 0 and stops. Calling it when not on a start tag throws IllegalStateException.
     */
    private void skip(XmlPullParser parser) throws XmlPullParserException, IOException {
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            throw new IllegalStateException();
        }
        int depth = 1;
        while (depth != 0) {
            switch (parser.next()) {
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
            }
        }
    }
}
