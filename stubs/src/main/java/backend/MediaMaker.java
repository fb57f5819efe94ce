package backend;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.Locale;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Makes the small media the player loads, in code (nothing is downloaded): a clear H.264 video
 * (Baseline, every frame an IDR picture of raw I_PCM macroblocks) in fragmented MP4, served as a
 * static DASH stream and as a live HLS stream; PNG images; WebVTT and SRT subtitles; a one-page PDF.
 */
final class MediaMaker {
    static final int WIDTH = 64, HEIGHT = 36, FPS = 2, SEGMENT_SECONDS = 2, VOD_SEGMENTS = 3;
    static final String CODECS = "avc1.42C00B";
    private static final int MB_COLS = 4, MB_ROWS = 3, TIMESCALE = 1000, LEVEL = 11;
    private static final int[][] PALETTE = {{200, 60, 50}, {40, 120, 200}, {60, 160, 80}, {220, 160, 40},
            {130, 70, 170}, {30, 150, 150}, {190, 80, 130}, {110, 110, 120}};

    private MediaMaker() {
    }

    /** The static DASH manifest; its segments are init.mp4 and seg-1.m4s .. seg-3.m4s beside it. */
    static String mpd() {
        return mpd("");
    }

    /**
     * The same stream, also listing the Portuguese subtitles (sub-pt.vtt) and thumbnails: one PNG
     * of 3x1 tiles (thumbs-1.png), each tile standing for one segment.
     */
    static String mpdWithTracks() {
        int seconds = SEGMENT_SECONDS * VOD_SEGMENTS;
        return mpd("    <AdaptationSet contentType=\"text\" mimeType=\"text/vtt\" lang=\"pt\">\n"
                + "      <Representation id=\"sub-pt\" bandwidth=\"256\"><BaseURL>sub-pt.vtt</BaseURL></Representation>\n"
                + "    </AdaptationSet>\n"
                + "    <AdaptationSet contentType=\"image\" mimeType=\"image/png\">\n"
                + "      <Representation id=\"thumbs\" bandwidth=\"1000\" width=\"" + WIDTH * VOD_SEGMENTS + "\" height=\"" + HEIGHT + "\">\n"
                + "        <EssentialProperty schemeIdUri=\"http://dashif.org/thumbnail_tile\" value=\"" + VOD_SEGMENTS + "x1\"/>\n"
                + "        <SegmentTemplate timescale=\"" + TIMESCALE + "\" duration=\"" + seconds * TIMESCALE
                + "\" startNumber=\"1\" media=\"thumbs-$Number$.png\"/>\n"
                + "      </Representation>\n"
                + "    </AdaptationSet>\n");
    }

    private static String mpd(String moreAdaptationSets) {
        int seconds = SEGMENT_SECONDS * VOD_SEGMENTS;
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" profiles=\"urn:mpeg:dash:profile:isoff-live:2011\""
                + " type=\"static\" mediaPresentationDuration=\"PT" + seconds + "S\" minBufferTime=\"PT2S\">\n"
                + "  <Period id=\"1\" start=\"PT0S\">\n"
                + "    <AdaptationSet contentType=\"video\" mimeType=\"video/mp4\" segmentAlignment=\"true\" startWithSAP=\"1\">\n"
                + "      <Representation id=\"video\" codecs=\"" + CODECS + "\" width=\"" + WIDTH + "\" height=\"" + HEIGHT
                + "\" frameRate=\"" + FPS + "\" bandwidth=\"80000\">\n"
                + "        <SegmentTemplate timescale=\"" + TIMESCALE + "\" duration=\"" + SEGMENT_SECONDS * TIMESCALE
                + "\" startNumber=\"1\" initialization=\"init.mp4\" media=\"seg-$Number$.m4s\"/>\n"
                + "      </Representation>\n"
                + "    </AdaptationSet>\n"
                + moreAdaptationSets
                + "  </Period>\n"
                + "</MPD>\n";
    }

    /** A live HLS media playlist (no end tag) listing segments first .. first + count - 1. */
    static String hlsPlaylist(long first, int count) {
        StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:7\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS
                + "\n#EXT-X-MEDIA-SEQUENCE:" + first + "\n#EXT-X-INDEPENDENT-SEGMENTS\n#EXT-X-MAP:URI=\"init.mp4\"\n");
        for (long n = first; n < first + count; n++) {
            b.append("#EXTINF:").append(SEGMENT_SECONDS).append(".000,\nseg-").append(n).append(".m4s\n");
        }
        return b.toString();
    }

    /** The initialization segment: ftyp + moov with one avc1 track (SPS and PPS in avcC). */
    static byte[] init() {
        byte[] matrix = new Out().i32(0x10000).i32(0).i32(0).i32(0).i32(0x10000).i32(0).i32(0).i32(0).i32(0x40000000).bytes();
        byte[] sps = sps(), pps = pps();
        byte[] avcC = box("avcC", new Out().i8(1).i8(66).i8(0xC0).i8(LEVEL).i8(0xFF).i8(0xE1)
                .i16(sps.length).put(sps).i8(1).i16(pps.length).put(pps).bytes());
        byte[] avc1 = box("avc1", new Out().put(new byte[6]).i16(1).i16(0).i16(0).i32(0).i32(0).i32(0)
                .i16(WIDTH).i16(HEIGHT).i32(0x480000).i32(0x480000).i32(0).i16(1).put(new byte[32]).i16(0x18).i16(0xFFFF).bytes(), avcC);
        byte[] stbl = box("stbl", full("stsd", 0, 0, new Out().i32(1).bytes(), avc1), full("stts", 0, 0, new Out().i32(0).bytes()),
                full("stsc", 0, 0, new Out().i32(0).bytes()), full("stsz", 0, 0, new Out().i32(0).i32(0).bytes()),
                full("stco", 0, 0, new Out().i32(0).bytes()));
        byte[] minf = box("minf", full("vmhd", 0, 1, new Out().i16(0).i16(0).i16(0).i16(0).bytes()),
                box("dinf", full("dref", 0, 0, new Out().i32(1).bytes(), full("url ", 0, 1))), stbl);
        byte[] mdia = box("mdia", full("mdhd", 0, 0, new Out().i32(0).i32(0).i32(TIMESCALE).i32(0).i16(0x55C4).i16(0).bytes()),
                full("hdlr", 0, 0, new Out().i32(0).text("vide").i32(0).i32(0).i32(0).text("VideoHandler").i8(0).bytes()), minf);
        byte[] tkhd = full("tkhd", 0, 3, new Out().i32(0).i32(0).i32(1).i32(0).i32(0).i32(0).i32(0)
                .i16(0).i16(0).i16(0).i16(0).put(matrix).i32(WIDTH << 16).i32(HEIGHT << 16).bytes());
        byte[] mvhd = full("mvhd", 0, 0, new Out().i32(0).i32(0).i32(TIMESCALE).i32(0).i32(0x10000).i16(0x100).i16(0)
                .i32(0).i32(0).put(matrix).put(new byte[24]).i32(2).bytes());
        byte[] mvex = box("mvex", full("trex", 0, 0, new Out().i32(1).i32(1).i32(0).i32(0).i32(0).bytes()));
        return new Out().put(box("ftyp", new Out().text("iso6").i32(0).text("iso6isomdashavc1").bytes()))
                .put(box("moov", mvhd, box("trak", tkhd, mdia), mvex)).bytes();
    }

    /** Media segment number (from 1): moof + mdat with FPS * SEGMENT_SECONDS frames; seed picks the colour. */
    static byte[] segment(long number, int seed) {
        int frames = FPS * SEGMENT_SECONDS, duration = TIMESCALE / FPS;
        Out mdat = new Out();
        int[] sizes = new int[frames];
        for (int i = 0; i < frames; i++) {
            byte[] nal = idr((number - 1) * frames + i, seed);
            mdat.i32(nal.length).put(nal);
            sizes[i] = nal.length + 4;
        }
        long base = (number - 1) * SEGMENT_SECONDS * TIMESCALE;
        byte[] moof = moof(number, base, duration, sizes, 0);
        moof = moof(number, base, duration, sizes, moof.length + 8);
        return new Out().put(moof).put(box("mdat", mdat.bytes())).bytes();
    }

    /**
     * About one second of silent MP3: MPEG-1 Layer III frames (128 kbit/s, 44.1 kHz, mono) whose
     * side information is all zero.
     */
    static byte[] mp3() {
        byte[] frames = new byte[38 * 417];
        for (int frame = 0; frame < frames.length; frame += 417) {
            frames[frame] = (byte) 0xFF;
            frames[frame + 1] = (byte) 0xFB;
            frames[frame + 2] = (byte) 0x90;
            frames[frame + 3] = (byte) 0xC0;
        }
        return frames;
    }

    /** The whole static stream as one progressive fragmented MP4 file (used as the trailer). */
    static byte[] progressive(int seed) {
        Out out = new Out().put(init());
        for (int n = 1; n <= VOD_SEGMENTS; n++) out.put(segment(n, seed));
        return out.bytes();
    }

    private static byte[] moof(long sequence, long base, int duration, int[] sizes, int dataOffset) {
        Out trun = new Out().i32(sizes.length).i32(dataOffset);
        for (int size : sizes) trun.i32(duration).i32(size);
        return box("moof", full("mfhd", 0, 0, new Out().i32((int) sequence).bytes()),
                box("traf", full("tfhd", 0, 0x020000, new Out().i32(1).bytes()),
                        full("tfdt", 1, 0, new Out().i64(base).bytes()), full("trun", 0, 0x000301, trun.bytes())));
    }

    // ---- H.264: sequence and picture parameter sets, and one IDR picture of I_PCM macroblocks ----

    private static byte[] sps() {
        Bits b = new Bits();
        b.u(8, 66).u(8, 0xC0).u(8, LEVEL).ue(0);   // Baseline, constraint sets 0 and 1, seq_parameter_set_id
        b.ue(0).ue(2).ue(1).u(1, 0);               // log2_max_frame_num - 4, pic_order_cnt_type 2, 1 ref frame
        b.ue(MB_COLS - 1).ue(MB_ROWS - 1).u(1, 1).u(1, 1);
        b.u(1, 1).ue(0).ue(0).ue(0).ue((MB_ROWS * 16 - HEIGHT) / 2);   // frame cropping to HEIGHT lines
        b.u(1, 0).trailing();                      // no VUI
        return nal(3, 7, b.bytes());
    }

    private static byte[] pps() {
        Bits b = new Bits();
        b.ue(0).ue(0).u(1, 0).u(1, 0).ue(0).ue(0).ue(0).u(1, 0).u(2, 0);   // CAVLC, one slice group
        b.se(0).se(0).se(0).u(1, 1).u(1, 0).u(1, 0).trailing();           // deblocking control present
        return nal(3, 8, b.bytes());
    }

    private static byte[] idr(long frame, int seed) {
        int[] rgb = PALETTE[Math.floorMod(seed, PALETTE.length)];
        int y = clamp((66 * rgb[0] + 129 * rgb[1] + 25 * rgb[2]) / 256 + 16, 16, 235);
        int cb = clamp((-38 * rgb[0] - 74 * rgb[1] + 112 * rgb[2]) / 256 + 128, 16, 240);
        int cr = clamp((112 * rgb[0] - 94 * rgb[1] - 18 * rgb[2]) / 256 + 128, 16, 240);
        int bar = (int) (frame * 8 % WIDTH);
        Bits b = new Bits();
        b.ue(0).ue(7).ue(0).u(4, 0).ue((int) (frame & 0xFFFF));   // first mb, I slice, pps, frame_num, idr_pic_id
        b.u(1, 0).u(1, 0).se(0).ue(1);                           // ref pic marking, qp delta, no deblocking
        for (int mb = 0; mb < MB_COLS * MB_ROWS; mb++) {
            int mx = mb % MB_COLS * 16;
            b.ue(25).align();                                    // mb_type I_PCM, pcm_alignment_zero_bits
            for (int row = 0; row < 16; row++) {
                for (int col = 0; col < 16; col++) {
                    int x = mx + col;
                    b.u(8, x >= bar && x < bar + 8 ? 235 : y);   // a bright bar that moves each frame
                }
            }
            for (int i = 0; i < 64; i++) b.u(8, cb);
            for (int i = 0; i < 64; i++) b.u(8, cr);
        }
        b.trailing();
        return nal(3, 5, b.bytes());
    }

    /** A NAL unit: header byte, then the payload with emulation prevention bytes. */
    private static byte[] nal(int refIdc, int type, byte[] rbsp) {
        Out out = new Out().i8(refIdc << 5 | type);
        int zeros = 0;
        for (byte value : rbsp) {
            int v = value & 0xFF;
            if (zeros >= 2 && v <= 3) {
                out.i8(3);
                zeros = 0;
            }
            out.i8(v);
            zeros = v == 0 ? zeros + 1 : 0;
        }
        return out.bytes();
    }

    private static int clamp(int v, int low, int high) {
        return Math.max(low, Math.min(high, v));
    }

    // ---- PNG, subtitles, PDF ----

    static byte[] png(int width, int height, int seed) {
        int[] rgb = PALETTE[Math.floorMod(seed, PALETTE.length)];
        byte[] raw = new byte[(width * 3 + 1) * height];
        for (int y = 0, i = 0; y < height; y++) {
            raw[i++] = 0;
            for (int x = 0; x < width; x++) {
                boolean edge = x < 2 || y < 2 || x >= width - 2 || y >= height - 2;
                for (int c = 0; c < 3; c++) raw[i++] = (byte) (edge ? rgb[c] / 2 : rgb[c]);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        Out idat = new Out();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) idat.put(buffer, deflater.deflate(buffer));
        deflater.end();
        return new Out().put(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'})
                .put(chunk("IHDR", new Out().i32(width).i32(height).i8(8).i8(2).i8(0).i8(0).i8(0).bytes()))
                .put(chunk("IDAT", idat.bytes())).put(chunk("IEND", new byte[0])).bytes();
    }

    private static byte[] chunk(String type, byte[] data) {
        byte[] typed = new Out().text(type).put(data).bytes();
        CRC32 crc = new CRC32();
        crc.update(typed);
        return new Out().i32(data.length).put(typed).i32((int) crc.getValue()).bytes();
    }

    static String vtt(String title) {
        return "WEBVTT\n\n00:00:00.500 --> 00:00:02.500\n" + title + "\n\n00:00:02.500 --> 00:00:05.500\nLegenda de teste\n";
    }

    static String srt(String title) {
        return "1\n00:00:00,500 --> 00:00:02,500\n" + title + "\n\n2\n00:00:02,500 --> 00:00:05,500\nLegenda de teste\n";
    }

    /** A one-page PDF showing the given lines (accents dropped, the standard font is Latin-1 only). */
    static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 24 150 Td 16 TL");
        for (String line : lines) {
            String plain = Normalizer.normalize(line, Normalizer.Form.NFD).replaceAll("[^\\x20-\\x7E]", "");
            text.append(" (").append(plain.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        }
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 420 180] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    // ---- byte helpers ----

    private static byte[] box(String type, byte[]... parts) {
        int size = 8;
        for (byte[] part : parts) size += part.length;
        Out out = new Out().i32(size).text(type);
        for (byte[] part : parts) out.put(part);
        return out.bytes();
    }

    private static byte[] full(String type, int version, int flags, byte[]... parts) {
        byte[][] all = new byte[parts.length + 1][];
        all[0] = new Out().i32(version << 24 | flags).bytes();
        System.arraycopy(parts, 0, all, 1, parts.length);
        return box(type, all);
    }

    private static final class Out extends ByteArrayOutputStream {
        Out i8(int v) { write(v); return this; }
        Out i16(int v) { write(v >>> 8); write(v); return this; }
        Out i32(int v) { return i16(v >>> 16).i16(v); }
        Out i64(long v) { return i32((int) (v >>> 32)).i32((int) v); }
        Out put(byte[] b) { return put(b, b.length); }
        Out put(byte[] b, int length) { write(b, 0, length); return this; }
        Out text(String s) { return put(s.getBytes(StandardCharsets.ISO_8859_1)); }
        byte[] bytes() { return toByteArray(); }
    }

    /** An H.264 RBSP bit writer (fixed-width, Exp-Golomb ue/se, trailing bits). */
    private static final class Bits {
        private final Out out = new Out();
        private int current, count;

        Bits u(int n, int value) {
            for (int i = n - 1; i >= 0; i--) {
                current = current << 1 | value >>> i & 1;
                if (++count == 8) {
                    out.i8(current);
                    current = 0;
                    count = 0;
                }
            }
            return this;
        }

        Bits ue(int value) {
            int x = value + 1, length = 32 - Integer.numberOfLeadingZeros(x);
            return u(length - 1, 0).u(length, x);
        }

        Bits se(int value) { return ue(value > 0 ? 2 * value - 1 : -2 * value); }

        Bits align() {
            while (count != 0) u(1, 0);
            return this;
        }

        Bits trailing() { return u(1, 1).align(); }

        byte[] bytes() { return out.bytes(); }
    }
}
