/*
 * Three public methods share one path scheme: getSubtitleDirectory maps a video uri to a folder
 * and getSubtitleFile maps a subtitle index to a file name, so download, lookup and removal agree
 * only while both stay unchanged. downloadSubtitle writes each file in full before it appears
 * under its final name, and getPersistedSubtitle lists only the files that exist, keeping the
 * subtitle names from the PlayerData.
 */
package com.fennobex.player_module.interactors.player.downloader;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.fennobex.player_module.interactors.player.PlayerData;
import com.fennobex.player_module.interactors.player.SubtitleHolder;
import com.google.android.exoplayer2.upstream.DataSourceInputStream;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Keeps the subtitles of a downloaded video as files under the download directory, one folder
 * per video uri. The n-th file belongs to the n-th subtitle of the PlayerData and keeps its
 * extension, so its MIME type can still be told from the file name.
 */
public class ENCSubtitleDownloader {

    /**
     * Subfolder of the download directory under which each video's folder sits.
     */
    private static final String SUBTITLE_DIRECTORY = "subtitles";

    private final HttpDataSource.Factory mHttpDataSourceFactory;
    private final File mDownloadDirectory;

    public ENCSubtitleDownloader(HttpDataSource.Factory httpDataSourceFactory, File downloadDirectory) {
        mHttpDataSourceFactory = httpDataSourceFactory;
        mDownloadDirectory = downloadDirectory;
    }

    public void downloadSubtitle(PlayerData playerData) throws IOException {
        List<SubtitleHolder> subtitles = playerData.getSubtitle();
        // Null or empty list: nothing is created, not even the folder.
        if (subtitles == null || subtitles.isEmpty()) {
            return;
        }
        File directory = getSubtitleDirectory(playerData);
        // mkdirs runs only when the folder is missing; if it fails and no folder exists, the
        // download cannot go on.
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Cannot create " + directory);
        }
        for (int i = 0; i < subtitles.size(); i++) {
            File file = getSubtitleFile(directory, i, subtitles.get(i));
            // Writing to a .part file and renaming it keeps half-written files out of
            // getPersistedSubtitle, which looks only for final names.
            File partFile = new File(file.getPath() + ".part");
            DataSourceInputStream inputStream = new DataSourceInputStream(
                    mHttpDataSourceFactory.createDataSource(), new DataSpec(subtitles.get(i).getUri()));
            try (OutputStream outputStream = new FileOutputStream(partFile)) {
                // Util.toByteArray reads the whole subtitle into memory before it is written.
                outputStream.write(Util.toByteArray(inputStream));
            } finally {
                // Closed in finally so the HTTP connection is released even when reading or
                // writing fails.
                Util.closeQuietly(inputStream);
            }
            // A failed rename ends the loop, so subtitles after this index are not fetched while
            // earlier ones stay on disk.
            if (!partFile.renameTo(file)) {
                throw new IOException("Cannot write " + file);
            }
        }
    }

    public void removeSubtitle(PlayerData playerData) {
        // listFiles gives null when the folder is missing, so removing a video that never had
        // subtitles does nothing.
        File[] files = getSubtitleDirectory(playerData).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        // A folder can only be deleted once empty, which is why the files go first.
        getSubtitleDirectory(playerData).delete();
    }

    /**
     * Never null: empty when no subtitle of the PlayerData is stored.
     */
    public List<SubtitleHolder> getPersistedSubtitle(PlayerData playerData) {
        List<SubtitleHolder> persisted = new ArrayList<>();
        List<SubtitleHolder> subtitles = playerData.getSubtitle();
        // A null list gives the empty result without reading the folder.
        if (subtitles == null) {
            return persisted;
        }
        File directory = getSubtitleDirectory(playerData);
        for (int i = 0; i < subtitles.size(); i++) {
            File file = getSubtitleFile(directory, i, subtitles.get(i));
            // The index ties each file to its source subtitle, so a missing or unfinished file is
            // skipped without shifting the names of later ones.
            if (file.isFile()) {
                persisted.add(new SubtitleHolder(subtitles.get(i).getName(), Uri.fromFile(file)));
            }
        }
        return persisted;
    }

    private File getSubtitleDirectory(PlayerData playerData) {
        // Hashing the uri into a name-based UUID gives a fixed 36-character folder name free of
        // slashes and other uri characters; the same uri always maps to the same folder.
        String videoKey = UUID.nameUUIDFromBytes(
                playerData.getVideoUri().toString().getBytes(StandardCharsets.UTF_8)).toString();
        return new File(new File(mDownloadDirectory, SUBTITLE_DIRECTORY), videoKey);
    }

    private File getSubtitleFile(File directory, int index, SubtitleHolder subtitle) {
        // getFileExtensionFromUrl returns "" when the path has no usable extension, and the name
        // is then just the index, such as 0; a path ending in /en.vtt at index 2 gives 2.vtt.
        String extension = MimeTypeMap.getFileExtensionFromUrl(subtitle.getUri().getPath());
        return new File(directory, extension.isEmpty() ? String.valueOf(index) : index + "." + extension);
    }
}
