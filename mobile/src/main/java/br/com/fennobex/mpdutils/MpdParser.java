/*
 * Reads an MPD manifest into an Mpd model using one shared pull parser, and writes a model back
 * out as XML. parse walks the document and passes each MPD, ProgramInformation and Period start
 * tag to a helper. Each helper reads the tag's attributes, then moves the same parser through the
 * children until its own end tag, so the outer loop carries on from there. Each Representation
 * also yields a Stream with a resolved URL, which is appended to the Mpd held in the mpd field.
 * fitBestBitrate cuts the model down to one video choice, and writeMpdFile writes the tree in the
 * same nesting.
 */
package br.com.fennobex.mpdutils;

import android.util.Pair;
import android.util.Xml;

import br.com.fennobex.mpdutils.model.AdaptationSet;
import br.com.fennobex.mpdutils.model.ContentProtection;
import br.com.fennobex.mpdutils.model.Mpd;
import br.com.fennobex.mpdutils.model.Period;
import br.com.fennobex.mpdutils.model.ProgramInformation;
import br.com.fennobex.mpdutils.model.Representation;
import br.com.fennobex.mpdutils.model.SegmentBase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class MpdParser {

    /**
     * Set by parseMPD when the MPD start tag is read. ProgramInformation, Period and every
     * Representation store into it, so the MPD tag must be read before any of them.
     */
    private Mpd mpd;
    /**
     * Static, so it is shared by all instances and never reset. Each written representation takes
     * its current value, so numbering carries over from one write to the next.
     */
    private static int representationId = 1;

    public Mpd parse(String link, InputStream input) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        // With namespace processing off, prefixed attribute names such as xmlns:cenc and
        // cenc:default_KID are matched as literal strings.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        parser.setInput(input, null);
        int eventType;
        // The helpers consume events from this same parser. After parsePeriod returns, the next
        // event read here is the one after the closing Period tag.
        while ((eventType = parser.next()) != XmlPullParser.END_DOCUMENT) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                switch (parser.getName()) {
                    case "MPD":
                        mpd = parseMPD(parser);
                        break;
                    case "ProgramInformation":
                        mpd.setProgramInformation(parseProgramInformation(parser));
                        break;
                    case "Period":
                        mpd.setPeriod(parsePeriod(parser, link));
                        break;
                }
            }
        }
        // Returns whatever mpd holds; on a fresh instance it stays null when no MPD tag appears.
        return mpd;
    }

    public Mpd parse(String link, File mpdFile) throws XmlPullParserException, IOException {
        InputStream input = new FileInputStream(mpdFile);
        return parse(link, input);
    }

    private Mpd parseMPD(XmlPullParser parser) {
        Mpd mpd = new Mpd();
        mpd.setXmlNs(parser.getAttributeValue(null, "xmlns"));
        mpd.setMinBufferTime(parser.getAttributeValue(null, "minBufferTime"));
        mpd.setType(parser.getAttributeValue(null, "type"));
        mpd.setMediaPresentationDuration(parser.getAttributeValue(null, "mediaPresentationDuration"));
        mpd.setProfiles(parser.getAttributeValue(null, "profiles"));
        mpd.setCenc(parser.getAttributeValue(null, "xmlns:cenc"));
        mpd.setMspr(parser.getAttributeValue(null, "xmlns:mspr"));
        return mpd;
    }

    private ProgramInformation parseProgramInformation(XmlPullParser parser) {
        ProgramInformation programInformation = new ProgramInformation();
        programInformation.setMoreInformationUrl(parser.getAttributeValue(null, "moreInformationURL"));
        try {
            // Moves to the next tag, which is taken to be Title, and reads its text. Any failure
            // is printed, and the object is returned with only what was set so far.
            parser.nextTag();
            programInformation.setTitle(parser.nextText());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return programInformation;
    }

    private Period parsePeriod(XmlPullParser parser, String link) {
        Period period = new Period();
        period.setDuration(parser.getAttributeValue(null, Period.DURATION));
        try {
            int eventType = parser.next();
            // Runs until the end tag named Period. Only AdaptationSet children are parsed, and
            // that helper consumes events up to its own end tag before control comes back here.
            while ((eventType != XmlPullParser.END_TAG && eventType != XmlPullParser.END_DOCUMENT) || !parser.getName().equals("Period")) {
                if (parser.getEventType() == XmlPullParser.START_TAG) {
                    if (parser.getName().equals("AdaptationSet")) {
                        period.addAdaptionSet(parseAdaptationSet(parser, link));
                    }
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return period;
    }

    private AdaptationSet parseAdaptationSet(XmlPullParser parser, String link) {
        AdaptationSet adaptationSet = new AdaptationSet();
        adaptationSet.setSegmentAlignment(parser.getAttributeValue(null, "segmentAlignment"));
        adaptationSet.setMaxWidth(parser.getAttributeValue(null, "maxWidth"));
        adaptationSet.setMaxHeight(parser.getAttributeValue(null, "maxHeight"));
        adaptationSet.setMaxFrameRate(parser.getAttributeValue(null, "maxFrameRate"));
        adaptationSet.setPar(parser.getAttributeValue(null, "par"));
        adaptationSet.setSubsegmentStartsWithSAP(parser.getAttributeValue(null, "subsegmentStartsWithSAP"));
        adaptationSet.setGroup(parser.getAttributeValue(null, "group"));
        adaptationSet.setLang(parser.getAttributeValue(null, "lang"));
        try {
            int eventType = parser.next();
            while ((eventType != XmlPullParser.END_TAG && eventType != XmlPullParser.END_DOCUMENT) || !parser.getName().equals("AdaptationSet")) {
                if (parser.getEventType() == XmlPullParser.START_TAG) {
                    switch (parser.getName()) {
                        case "ContentProtection":
                            adaptationSet.addContentProtection(parseContentProtection(parser));
                            break;
                        case "Representation":
                            Pair<Representation, Stream> representationPair = parseRepresentation(parser, link);
                            adaptationSet.addRepresentation(representationPair.first);
                            // Each stream takes the language of its enclosing adaptation set and
                            // is appended to the shared mpd stream list in document order.
                            representationPair.second.setLanguage(adaptationSet.getLanguage());
                            mpd.addStream(representationPair.second);
                            break;
                    }
                }
                eventType = parser.next();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
        return adaptationSet;
    }

    private ContentProtection parseContentProtection(XmlPullParser parser) {
        ContentProtection contentProtection = new ContentProtection();
        contentProtection.setSchemeIdUri(parser.getAttributeValue(null, "schemeIdUri"));
        contentProtection.setValue(parser.getAttributeValue(null, "value"));
        contentProtection.setDefaultKid(parser.getAttributeValue(null, "cenc:default_KID"));
        try {
            // nextTag skips whitespace to reach either the first child or the closing
            // ContentProtection tag. Only an mspr:pro child is read, and its text is stored.
            int eventType = parser.nextTag();
            if (eventType == XmlPullParser.START_TAG && parser.getName().equals("mspr:pro")) {
                contentProtection.setMsPro(parser.nextText());
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return contentProtection;
    }

    private Pair<Representation, Stream> parseRepresentation(XmlPullParser parser, String link) {
        Representation representation = new Representation();
        Stream stream = new Stream();
        representation.setMimeType(MimeType.parseMimeType(parser.getAttributeValue(null, "mimeType")));
        representation.setCodecs(parser.getAttributeValue(null, "codecs"));
        // The four numbers are read in order inside one try. The first missing or non-numeric
        // attribute leaves itself and every later one unset, with nothing reported, because
        // Integer.parseInt throws NumberFormatException for null as well.
        try {
            representation.setWidth(Integer.parseInt(parser.getAttributeValue(null, "width")));
            representation.setHeight(Integer.parseInt(parser.getAttributeValue(null, "height")));
            representation.setBandwidth(Long.parseLong(parser.getAttributeValue(null, "bandwidth")));
            representation.setId(Integer.parseInt(parser.getAttributeValue(null, "id")));
        } catch (NumberFormatException e){

        }
        representation.setFrameRate(parser.getAttributeValue(null, "frameRate"));
        representation.setSar(parser.getAttributeValue(null, "sar"));
        representation.setStartWithSAP(parser.getAttributeValue(null, "startWithSAP"));
        try {
            int eventType = parser.next();
            while ((eventType != XmlPullParser.END_TAG && eventType != XmlPullParser.END_DOCUMENT) || !parser.getName().equals("Representation")) {
                if (parser.getEventType() == XmlPullParser.START_TAG) {
                    switch (parser.getName()) {
                        case "BaseURL":
                            String fileName = parser.nextText();
                            representation.setBaseUrl(fileName);
                            // The stream copies the representation's values when BaseURL is met,
                            // so the attributes parsed above are already in place. A
                            // Representation without a BaseURL gives a Stream with none of these
                            // set.
                            stream.setBitrate(representation.getBandwidth());
                            // The URL is the link minus its last path segment, followed by the
                            // file name. For example, a/b/manifest.mpd splits into a, b and
                            // manifest.mpd, which gives a/b/ and then a/b/v1.mp4 for file v1.mp4.
                            // String.split drops trailing empty parts, so for a link ending in /
                            // the last directory is dropped instead.
                            String[] linkParts = link.split("/");
                            StringBuilder streamUrl = new StringBuilder();
                            for (int i = 0; i < linkParts.length - 1; i++) {
                                streamUrl.append(linkParts[i]).append("/");
                            }
                            streamUrl.append(fileName);
                            stream.setFileName(fileName);
                            stream.setUrl(streamUrl.toString());
                            stream.setMimeType(representation.getMimeType());
                            stream.setWidth(representation.getWidth());
                            stream.setHeight(representation.getHeight());
                            stream.setId(representation.getId());
                            break;
                        case "SegmentBase":
                            // Each SegmentBase element adds one entry. parseSegmentBase can return
                            // before its closing tag, which leaves the remaining children to this
                            // loop.
                            representation.addSegmentBase(parseSegmentBase(parser));
                            break;
                    }
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new Pair<>(representation, stream);
    }

    private SegmentBase parseSegmentBase(XmlPullParser parser) {
        SegmentBase segmentBase = new SegmentBase();
        // The attributes must be read now, while the parser still sits on the SegmentBase start
        // tag.
        segmentBase.setIndexRangeExact(parser.getAttributeValue(null, "indexRangeExact"));
        segmentBase.setIndexRange(parser.getAttributeValue(null, "indexRange"));
        try {
            int eventType = parser.next();
            // The loop stops at the first closing Initialization tag, or at the closing SegmentBase
            // tag when there is none, so at most one range is collected. The caller's loop reads
            // the rest.
            while (eventType != XmlPullParser.END_DOCUMENT && (eventType != XmlPullParser.END_TAG
                    || !(parser.getName().equals("Initialization") || parser.getName().equals("SegmentBase")))) {
                if (parser.getEventType() == XmlPullParser.START_TAG) {
                    if (parser.getName().equals("Initialization")) {
                        segmentBase.addInitializationRange(parser.getAttributeValue(null, "range"));
                    }
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return segmentBase;
    }

    /**
     * Entry point that takes a file path. The link is used only to build stream URLs.
     */
    public Mpd parseFile(String path, String link) throws XmlPullParserException, IOException {
        File file = new File(path);
        return parse(link, file);
    }

    /**
     * Keeps only the video stream whose area is nearest to the given resolution, plus all audio streams
     */
    public void fitBestBitrate(Mpd mpd, int width, int height) {
        int id = 0;
        // Target area in pixels; for example, 1280 by 720 gives 921600.
        long area = height * width;
        ArrayList<Stream> streams = mpd.getStreams();
        long compareSize = Long.MAX_VALUE;
        // Only non-audio streams are compared, and the strict > keeps the first of any equal
        // differences. For example, areas 230400 and 2073600 against 921600 differ by 691200 and
        // 1152000, so the first is chosen. If no stream qualifies, index 0 is kept, and on an
        // empty list get(0) throws.
        for (int i = 0; i < streams.size(); i++) {
            Stream stream = streams.get(i);
            if (stream.getMimeType() != MimeType.AUDIO_MP4) {
                long sizeDiff = Math.abs(area - stream.getArea());
                if (compareSize > sizeDiff) {
                    compareSize = sizeDiff;
                    id = i;
                }
            }
        }
        // The winner is kept by its id, not its index, so every stream and representation that has
        // that id survives.
        removeAdditionalVideoInstances(mpd, streams.get(id).getId());
    }

    /**
     * Applies the same filter twice: first to the flat stream list, then to the representations of
     * each adaptation set in the single period. Each list is replaced by a new one.
     */
    private void removeAdditionalVideoInstances(Mpd mpd, int idToSave) {
        ArrayList<Stream> streams = mpd.getStreams();
        ArrayList<Stream> validStreams = new ArrayList<>();
        for (Stream stream : streams) {
            if (stream.getId() == idToSave || stream.getMimeType() == MimeType.AUDIO_MP4) {
               validStreams.add(stream);
            }
        }
        mpd.setStreams(validStreams);
        ArrayList<AdaptationSet> adaptationSets = mpd.getPeriod().getAdaptationSets();
        for (AdaptationSet as : adaptationSets){
            ArrayList<Representation> representations = as.getRepresentations();
            ArrayList<Representation> validRepresentations = new ArrayList<>();
            for (Representation representation : representations){
                if (representation.getMimeType() == MimeType.AUDIO_MP4
                        || representation.getId() == idToSave){
                    validRepresentations.add(representation);
                }
            }
            as.setRepresentations(validRepresentations);
        }
    }

    public void writeMpdFile(String path, Mpd mpd) throws IOException, XmlPullParserException {
        File mpdFile = new File(path);
        // If the file is missing and cannot be created, the method returns without writing. An
        // existing file is overwritten from the start.
        if (!mpdFile.exists()) {
            if (!mpdFile.createNewFile()) {
                return;
            }
        }
        FileOutputStream fos = new FileOutputStream(mpdFile);
        XmlSerializer serializer = Xml.newSerializer();
        serializer.setOutput(fos, "UTF-8");
        serializer.startDocument("UTF-8", null);
        writeMpd(serializer, mpd);
        // writeMpd leaves the MPD tag open; endDocument closes any open tags and flushes output,
        // so it must run last.
        serializer.endDocument();
    }

    /**
     * A null attrName writes the value as element text. A null value writes nothing, so absent
     * attributes are left out.
     */
    private void appendIfNotNull(String attrName, String value, XmlSerializer serializer) throws IOException {
        if (value != null) {
            if (attrName != null) {
                serializer.attribute(null, attrName, value);
            } else {
                serializer.text(value);
            }
        }
    }

    private void writeMpd(XmlSerializer serializer, Mpd mpd) throws IOException {
        // XmlSerializer needs all attributes right after startTag and before any child tag, so
        // attributes come first and then children.
        serializer.startTag(null, "MPD");
        appendIfNotNull("xmlns", mpd.getXmlns(), serializer);
        appendIfNotNull("minBufferTime", mpd.getMinBufferTime(), serializer);
        appendIfNotNull("type", mpd.getType(), serializer);
        appendIfNotNull("mediaPresentationDuration", mpd.getMediaPresentationDuration(), serializer);
        appendIfNotNull("profiles", mpd.getProfiles(), serializer);
        appendIfNotNull("xmlns:cenc", mpd.getCenc(), serializer);
        appendIfNotNull("xmlns:mspr", mpd.getMspr(), serializer);
        writeProgramInformation(serializer, mpd.getProgramInformation());
        writePeriod(serializer, mpd.getPeriod());
    }

    private void writeProgramInformation(XmlSerializer serializer, ProgramInformation programInformation) throws IOException {
        serializer.startTag(null, "ProgramInformation");
        appendIfNotNull("moreInformationURL", programInformation.getMoreInformationURL(), serializer);
        // Title is always written, and it is empty when no title was parsed.
        serializer.startTag(null, "Title");
        appendIfNotNull(null, programInformation.getTitle(), serializer);
        serializer.endTag(null, "Title");
        serializer.endTag(null, "ProgramInformation");
    }

    private void writePeriod(XmlSerializer serializer, Period period) throws IOException {
        serializer.startTag(null, "Period");
        appendIfNotNull(Period.DURATION, period.getDuration(), serializer);
        ArrayList<AdaptationSet> adaptationSets = period.getAdaptationSets();
        for (AdaptationSet as : adaptationSets) {
            writeAdaptationSet(serializer, as);
        }
        serializer.endTag(null, "Period");
    }

    private void writeAdaptationSet(XmlSerializer serializer, AdaptationSet adaptationSet) throws IOException {
        serializer.startTag(null, "AdaptationSet");
        appendIfNotNull("segmentAlignment", adaptationSet.getSegmentAlignment(), serializer);
        appendIfNotNull("maxWidth", adaptationSet.getMaxWidth(), serializer);
        appendIfNotNull("maxHeight", adaptationSet.getMaxHeight(), serializer);
        appendIfNotNull("maxFrameRate", adaptationSet.getMaxFrameRate(), serializer);
        appendIfNotNull("par", adaptationSet.getPar(), serializer);
        appendIfNotNull("subsegmentStartsWithSAP", adaptationSet.getSubsegmentStartsWithSap(), serializer);
        appendIfNotNull("group", adaptationSet.getGroup(), serializer);
        appendIfNotNull("lang", adaptationSet.getLanguage(), serializer);
        ArrayList<ContentProtection> contentProtections = adaptationSet.getContentProtections();
        for (ContentProtection cp : contentProtections){
            writeContentProtection(serializer, cp);
        }
        // Content protections are written before representations. representationId advances after
        // each representation, so numbering runs on across all adaptation sets.
        ArrayList<Representation> representations = adaptationSet.getRepresentations();
        for (Representation r : representations){
            writeRepresentation(serializer, r);
            representationId += 1;
        }
        serializer.endTag(null, "AdaptationSet");
    }

    private void writeContentProtection(XmlSerializer serializer, ContentProtection cp) throws IOException {
        serializer.startTag(null, "ContentProtection");
        appendIfNotNull("schemeIdUri", cp.getSchemeIdUri(), serializer);
        appendIfNotNull("value", cp.getValue(), serializer);
        appendIfNotNull("cenc:default_KID", cp.getDefaultKID(), serializer);
        String mspr = cp.getMsPro();
        // The mspr:pro child is written only for non-empty text, so an empty value does not
        // produce an empty element.
        if (mspr != null && !mspr.equals("")){
            serializer.startTag(null, "mspr:pro");
            serializer.text(mspr);
            serializer.endTag(null, "mspr:pro");
        }
        serializer.endTag(null, "ContentProtection");
    }

    private void writeRepresentation(XmlSerializer serializer, Representation r) throws IOException {
        serializer.startTag(null, "Representation");
        // The written id comes from the counter, not from r.getId(), so output ids need not match
        // the parsed ids or the id kept by fitBestBitrate.
        appendIfNotNull("id", String.valueOf(representationId), serializer);
        appendIfNotNull("mimeType", r.getMimeType().getStringValue(), serializer);
        appendIfNotNull("codecs", r.getCodecs(), serializer);
        // String.valueOf never returns null, so width, height and bandwidth are always written,
        // including values that were never set.
        appendIfNotNull("width", String.valueOf(r.getWidth()), serializer);
        appendIfNotNull("height", String.valueOf(r.getHeight()), serializer);
        appendIfNotNull("frameRate", r.getFrameRate(), serializer);
        appendIfNotNull("sar", r.getSar(), serializer);
        appendIfNotNull("startWithSAP", r.getStartWithSap(), serializer);
        appendIfNotNull("bandwidth", String.valueOf(r.getBandwidth()), serializer);
        appendIfNotNull("audioSamplingRate", r.getAudioSamplingRate(), serializer);
        serializer.startTag(null, "BaseURL");
        appendIfNotNull(null, r.getBaseUrl(), serializer);
        serializer.endTag(null, "BaseURL");
        ArrayList<SegmentBase> segmentBases = r.getSegmentBases();
        for (SegmentBase sb : segmentBases){
            writeSegmentBase(serializer, sb);
        }
        serializer.endTag(null, "Representation");

    }

    private void writeSegmentBase(XmlSerializer serializer, SegmentBase sb) throws IOException {
        serializer.startTag(null, "SegmentBase");
        appendIfNotNull("indexRangeExact", sb.getIndexRangeExact(), serializer);
        appendIfNotNull("indexRange", sb.getIndexRange(), serializer);
        // One Initialization element is written per stored range, each carrying only a range
        // attribute.
        ArrayList<String> initRanges = sb.getInitializationRanges();
        for (String s : initRanges){
            serializer.startTag(null, "Initialization");
            appendIfNotNull("range", s, serializer);
            serializer.endTag(null, "Initialization");
        }
        serializer.endTag(null, "SegmentBase");
    }
}
