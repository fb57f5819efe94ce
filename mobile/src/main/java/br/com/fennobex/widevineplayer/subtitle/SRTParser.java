/*
 * Turns SRT subtitle text into a SubtitleTrack of timed cues. parse walks the lines, skipping each
 * cue index, reads the timing line through getSRTTimeWithString, and gathers the lines after it as
 * cue text until a blank line. The static getSRTTime does the same timestamp conversion, and
 * trimShape is a separate static text filter.
 */
package br.com.fennobex.widevineplayer.subtitle;

import java.util.ArrayList;

public class SRTParser {

    /**
     * Returns an empty string for text that starts with "m ", has more than ten space-separated
     * fields, and whose fields 1, 2 and 4 to 7 are digits or empty. Any other text, or any
     * exception while checking, is returned unchanged.
     */
    static String trimShape(String text) {
        try {
            if (text.startsWith("m ")) {
                String[] shape = text.split(" ");
                if (shape.length > 10) {
                    if (shape[1].matches("[0-9]*") && shape[2].matches("[0-9]*") &&
                            shape[4].matches("[0-9]*") && shape[5].matches("[0-9]*") &&
                            shape[6].matches("[0-9]*") && shape[7].matches("[0-9]*")) {
                        return "";
                    }
                }
            }
        } catch (Exception e) {
        }
        return text;
    }

    /**
     * Converts one side of an SRT timing line to milliseconds: startOrEnd true takes the part
     * before the arrow, false the part after. Example: "00:01:02,345" gives 0 + 60000 + 2000 + 345
     * = 62345. Only the first three fraction digits are read. A line without an arrow, a colon or
     * a comma throws.
     */
    public static long getSRTTime(String str, boolean startOrEnd) {
        long currentStartTime = 0;
        String c;
        if (!startOrEnd)
            c = str.split("-->")[1].trim();
        else
            c = str.split("-->")[0].trim();
        String[] v1 = c.split(":");
        int hour = Integer.parseInt(v1[0]);
        int min = Integer.parseInt(v1[1]);
        String[] v2 = v1[2].split(",");
        int sec = Integer.parseInt(v2[0]);
        int mil = Integer.parseInt(v2[1].substring(0, 3));
        currentStartTime = (hour * 60 * 60 * 1000) + (min * 60 * 1000) + (sec * 1000) + mil;
        return currentStartTime;
    }
    /**
     * Same conversion as getSRTTime. parse relies on its exceptions to recognize a line that is
     * not a timing line.
     */
    public long getSRTTimeWithString(String str, boolean startOrEnd) {
        long currentStartTime = 0;
        String c;
        if (!startOrEnd)
            c = str.split("-->")[1].trim();
        else
            c = str.split("-->")[0].trim();
        String[] v1 = c.split(":");
        int hour = Integer.parseInt(v1[0]);
        int min = Integer.parseInt(v1[1]);
        String[] v2 = v1[2].split(",");
        int sec = Integer.parseInt(v2[0]);
        int mil = Integer.parseInt(v2[1].substring(0, 3));
        currentStartTime = (hour * 60 * 60 * 1000) + (min * 60 * 1000) + (sec * 1000) + mil;
        return currentStartTime;
    }

    public SubtitleTrack parse(String target, String language) {
        int countLine = 0;
        // the first line and each line after a blank line hold the cue index and are skipped
        boolean skipNext = true;
        // Turning CRLF into LF lets one split on newline handle Windows files. The trim drops
        // leading blank lines, so the first cue index becomes the first line.
        target = target.replace("\r\n", "\n").trim();
        String[] split = target.split("\n");
        SubtitleTrack track = new SubtitleTrack();
        track.items = new ArrayList<>();
        for (int x = 0; x < split.length; x++) {
            if (skipNext) {
                skipNext = false;
                continue;
            }
            SubtitleItem item = new SubtitleItem();
            countLine = 0;
            // A blank line where a timing line is expected adds no item and only arms skipping of
            // the following index line.
            if (split[x].trim().equals("") == true) {
                skipNext = true;
            } else {
                long startTime = 0;
                long endTime = 0;
                boolean correct1 = false;
                // When the timing line fails to parse, both times stay 0 and the text keeps its
                // raw newlines.
                try {
                    startTime = getSRTTimeWithString(split[x], true);
                    endTime = getSRTTimeWithString(split[x], false);
                    correct1 = true;
                } catch (Exception ex) {
                }
                String text = "";
                // Collects lines until the next blank one. A blank line directly after the timing
                // line is kept as text, because countLine is still 0 at that point.
                while (x + countLine + 1 < split.length) {
                    if (split[x + countLine + 1].trim().equals("") == true && countLine != 0) {
                        skipNext = true;
                        break;
                    }
                    text += split[x + countLine + 1].trim() + "\n";
                    countLine++;
                }

                // Newlines become HTML break tags for Html.fromHtml in Subtitle, including one
                // after the last text line.
                if (correct1)
                    text = text.replace("\n", "<br>");
                item.text = text;
                item.startTime = startTime;
                item.endTime = endTime;
                track.items.add(item);
                // Jumps over the timing and text lines. Example: a timing line at index 1 with two
                // text lines gives x = 4, which is the blank line. The loop increment then moves
                // to 5, the next cue index, which skipNext skips.
                x += countLine + 1;
            }
        }
        track.language = language;
        return track;
    }

}
