/*
 * Turns a media URI into a MIME type, and a Portuguese language name into a two-letter language
 * code.
 */
package com.example.player_module.interactors.player;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.google.android.exoplayer2.util.MimeTypes;

public class TypesUtils {

    public String getMime(Uri uri) {

        if (uri == null) {
            return null;
        }

        MimeTypeMap mime = MimeTypeMap.getSingleton();
        // The extension comes from the URI path, so "/subs/movie.srt" gives "srt" and the SubRip
        // type. Other extensions go to the platform MimeTypeMap, which returns null when it knows
        // none.
        String ext = MimeTypeMap.getFileExtensionFromUrl(uri.getPath());

        // Subtitle types are mapped explicitly.
        if ("srt".equals(ext)) {
            return MimeTypes.APPLICATION_SUBRIP;
        } else if ("vtt".equals(ext)) {
            return MimeTypes.TEXT_VTT;
        }

        return mime.getMimeTypeFromExtension(ext);
    }

    public String getLCID(String language) {

        if ("Inglês".equalsIgnoreCase(language)) {
            return "en";
        } else if ("Português".equalsIgnoreCase(language)) {
            return "pt";
        } else if ("Francês".equalsIgnoreCase(language)) {
            return "fr";
        } else if ("Espanhol".equalsIgnoreCase(language)) {
            return "es";
        }

        // Matching ignores case, so "inglês" gives "en". Any other name, including null, gets an
        // empty string.
        return "";
    }
}
