/*
 * Maps a media URI to a MIME type by its path extension, and a language label written in
 * Portuguese to a two-letter language code; both methods keep no state.
 */
package com.fennobex.player_module.interactors.player;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.google.android.exoplayer2.util.MimeTypes;

public class TypesUtils {
    public TypesUtils() {

    }

    /**
     * The extension is taken from the encoded path only, so a query string never affects the
     * result. srt and vtt get ExoPlayer's subtitle constants before the platform table is
     * consulted, and an extension the platform table does not know yields null.
     */
    public String getMime(Uri url) {
        if (url == null)
            return null;

        String mime;
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();

        String extension = MimeTypeMap.getFileExtensionFromUrl(url.getEncodedPath());
        if ("srt".equals(extension)) {
            //Subtitle mime type (SubRip)
            mime = MimeTypes.APPLICATION_SUBRIP;
        } else if ("vtt".equals(extension)) {
            //Subtitle mime type (WebVTT)
            mime = MimeTypes.TEXT_VTT;
        } else
            mime = mimeTypeMap.getMimeTypeFromExtension(extension);
        return mime;
    }

    /**
     * Matching ignores case, so "inglês" also gives "en"; a null or unmatched label returns an
     * empty string rather than null.
     */
    public String getLCID(String label) {
        if ("Inglês".equalsIgnoreCase(label))
            return "en";
        if ("Português".equalsIgnoreCase(label))
            return "pt";
        if ("Francês".equalsIgnoreCase(label))
            return "fr";
        if ("Espanhol".equalsIgnoreCase(label))
            return "es";
        return "";
    }

}
