package br.com.fennobex.framework.video.downloader;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.util.Log;
import android.util.SparseArray;

import br.com.fennobex.base.DebugLog;
import br.com.fennobex.base.FileUtils;
import br.com.fennobex.base.downloader.ExternalStorageNotFoundException;
import br.com.fennobex.base.downloader.ExternalStorageReadOnlyException;
import br.com.fennobex.framework.video.downloader.listeners.DownloaderCallback;
import br.com.fennobex.framework.video.downloader.listeners.OnDownloadCompletedListener;
import br.com.fennobex.framework.video.downloader.listeners.OnDownloadErrorListener;
import br.com.fennobex.framework.video.downloader.listeners.OnDownloadPausedListener;
import br.com.fennobex.framework.video.downloader.listeners.OnMediaDeletedListener;
import br.com.fennobex.framework.video.downloader.listeners.OnProgressListener;
import br.com.fennobex.framework.video.localstorage.DBCallback;
import br.com.fennobex.framework.video.localstorage.LocalStorageException;
import br.com.fennobex.framework.video.localstorage.MediaFileContract;
import br.com.fennobex.framework.video.localstorage.MediaFileManager;
import br.com.fennobex.framework.video.localstorage.MediaMetadataManager;
import br.com.fennobex.framework.video.model.Media;
import br.com.fennobex.framework.video.model.Subtitle;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Manager de download de mídia.
 *
 */
public abstract class MediaDownloader {

    private static final String TAG = "MediaDownloader";

    // Hook para receber callbacks de conclusão de download.
    private BroadcastReceiver mBroadcastReceiver;
    // Seu nome já decreve o uso. Listas bifurcadas por MediaID
    protected SparseArray<OnDownloadCompletedListener> mOnDownloadCompletedListenerMap;
    /**
     * Unlike the other listener maps, deleted listeners are held through WeakReference, so
     * registering one does not keep it alive. Every map holds one listener per mediaId, and a
     * later add replaces the earlier one. Each map is created on first add, so null means nothing
     * was ever registered.
     */
    private SparseArray<WeakReference<OnMediaDeletedListener>> mOnMediaDeletedListenerMap;
    protected SparseArray<OnProgressListener> mOnProgressListenerMap;
    protected SparseArray<OnDownloadErrorListener> mOnDownloadErrorListenerMap;
    protected SparseArray<OnDownloadPausedListener> mOnDownloadPausedListenerMap;
    // Referencia ao contexto de aplicação.
    protected Context mContext;
    /**
     * This Handler is bound to the main looper. Listener callbacks posted through it run on the
     * main thread even when triggered from delete threads or DB callbacks.
     */
    protected Handler mHandler;
    /**
     * Every MediaFile row and metadata record written or read here is scoped by this value. This
     * class only reads it.
     */
    protected int ownerId;
    // Manager responsável pela tabela MediaFile
    protected MediaFileManager mMediaFileManager;
    // Progresso e status de downloads por mídia
    protected Map<Integer, Double> mMediasDownloadProgress;
    /**
     * This map holds cached status per mediaId. A missing key reads as NONE in
     * getCachedDownloadStatus, and removeMedia writes CANCELED here from its own thread.
     */
    protected Map<Integer, DownloadStatus> mMediasDownloadStatus;


    public MediaDownloader(Context context) {
        mContext = context;
        mMediaFileManager = new MediaFileManager(mContext);
        mMediasDownloadProgress = Collections.synchronizedMap(new HashMap<Integer, Double>());
        mMediasDownloadStatus = Collections.synchronizedMap(new HashMap<Integer, DownloadStatus>());
        // Handlers are bound to the main looper so posting works from any thread, including ones
        // without a Looper.
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Registra hook de download.
     */

    public void registerReceiver(BroadcastReceiver broadcastReceiver){
        // The reference is kept and registered only for DownloadManager completion broadcasts.
        // Matching a broadcast to a media is left to the receiver.
        mBroadcastReceiver = broadcastReceiver;
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        mContext.registerReceiver(mBroadcastReceiver, filter);
    }

    /**
     * Adiciona listener de progresso.
     */

    public void addOnProgressListener(int mediaId, OnProgressListener listener) {
        if (mOnProgressListenerMap == null) mOnProgressListenerMap = new SparseArray<>();
        mOnProgressListenerMap.put(mediaId, listener);
    }

    /**
     * Adiciona listener para media deletada.
     */

    public void addOnMediaDeletedListener(int mediaId, OnMediaDeletedListener listener){
        if (mOnMediaDeletedListenerMap == null) mOnMediaDeletedListenerMap = new SparseArray<>();
        // Only a weak reference is stored. Once the listener is collected, removeMedia skips the
        // notification.
        mOnMediaDeletedListenerMap.put(mediaId, new WeakReference<>(listener));
    }

    /**
     * Adiciona listener de download completo.
     */

    public void addOnDownloadCompletedListener(int mediaId, OnDownloadCompletedListener listener) {
        if (mOnDownloadCompletedListenerMap == null)mOnDownloadCompletedListenerMap = new SparseArray<>();
        mOnDownloadCompletedListenerMap.put(mediaId, listener);
    }

    /**
     * Adiciona listener de erro de download.
     */

    public void addOnDownloadErrorListener(int mediaId, OnDownloadErrorListener listener) {
        if (mOnDownloadErrorListenerMap == null) mOnDownloadErrorListenerMap = new SparseArray<>();
        mOnDownloadErrorListenerMap.put(mediaId, listener);
    }

    /**
     * Adiciona listener de download pausado.
     */

    public void addOnDownloadPausedListener(int mediaId, OnDownloadPausedListener listener) {
        if (mOnDownloadPausedListenerMap == null) mOnDownloadPausedListenerMap = new SparseArray<>();
        mOnDownloadPausedListenerMap.put(mediaId, listener);
    }

    /**
     * Download de Midia.
     *
     * @param media         objeto Media contendo as informações de stream
     *
     * @return boolean indicando o sucesso ou não. Retorna true quando for iniciado o download,
     * false se ocorrer um erro.
     *
     * @throws ExternalStorageReadOnlyException  Exceção lançada no caso do cartão estar em modo
     *                                           read-only.
     * @throws ExternalStorageNotFoundException  Exceção lançada no caso de não existir cartão
     *                                           compátivel para download
     */

    public abstract boolean downloadAsync(Media media)
            throws ExternalStorageReadOnlyException, ExternalStorageNotFoundException;

    /**
     * Inicia o download de todos os arquivos da mídia que está pausado.
     */

    public abstract void resumeAllAsync();

    /**
     * Verifica Downloads pendentes.
     *
     */

    public void checkPendingDownloads(final DownloaderCallback<Boolean> callback) {
        // The callback gets true when the pending count is at least one. A null callback is
        // allowed; the count query still runs.
        mMediaFileManager.getPendingDownloadsCountAsync(new DBCallback<Integer>() {
            @Override
            public void call(Integer count) {
                if(callback != null)callback.call(count > 0);
            }
        });
    }

    /**
     * A storage failure here is only printed. The caller is not told the metadata was not saved.
     */
    protected void persistMediaMetadata(Media media){
        MediaMetadataManager mediaMetadataManager = new MediaMetadataManager(mContext);
        try {
            mediaMetadataManager.persistMedia(media, ownerId);
        } catch (LocalStorageException e) {
            e.printStackTrace();
        }
    }


    /**
     * Baixar legendas de Midia
     *
     * @param subtitles lista com entidades da classe Subtitle
     * @param mediaId id da mídia.
     *
     * @return status total do download.
     */

    protected boolean downloadSubtitlesAsync(List<Subtitle> subtitles, final int mediaId) {
        // This returns true in every case, including null or empty lists. Failures only surface
        // later, through the insert callback and the error listener.
        if(subtitles != null && subtitles.size() != 0){
            for (Subtitle subtitle : subtitles) {
                DebugLog.d("Downloading \"" + subtitle.getName() + "\" subtitle");
                final String url = subtitle.getUrlSrt();
                // Subtitles with a null or empty URL are skipped without any notice.
                if(url != null && !url.equals("")){

                    String filename = "";
                    // The file name is the last URL segment, including any query string. For
                    // example, ".../subs/pt.srt" for media 12 is stored at "12/pt.srt". Two
                    // subtitles ending in the same segment write to the same path.
                    String[] arr = url.split("/");
                    filename = arr[arr.length - 1];
                    String relativePath = mediaId + File.separator + filename;
                    // This path is built by plain concatenation, the same way removeMedia builds
                    // the media folder. The two stay consistent only while getDownloadsDir ends
                    // with a separator.
                    final String absolutePath = FileUtils.getDownloadsDir(mContext) + relativePath;

                    DownloadManager.Request subtitleRequest = new DownloadManager.Request(Uri.parse(url));
                    // A null type puts the file directly under the app's external files dir,
                    // inside the mediaId folder that removeMedia deletes.
                    subtitleRequest.setDestinationInExternalFilesDir(mContext, null, relativePath);
                    // VISIBILITY_HIDDEN requires the DOWNLOAD_WITHOUT_NOTIFICATION permission;
                    // without it, enqueue throws SecurityException.
                    subtitleRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
                    subtitleRequest.setVisibleInDownloadsUi(false);
                    subtitleRequest.addRequestHeader("x-ms-version", "2014-02-14");
                    final DownloadManager manager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                    // Obtém o requestId deste download.
                    final long requestId = manager.enqueue(subtitleRequest);

                    MediaFileContract subtitleFileContract = new MediaFileContract();
                    MediaFileContract.MediaFileEntry MediaFileEntry = subtitleFileContract.new MediaFileEntry();
                    MediaFileEntry.setMediaId(mediaId);
                    MediaFileEntry.setOwnerId(ownerId);
                    // The row starts as DOWNLOADING even if DownloadManager still has the request
                    // pending. checkLocalFiles later overwrites it with the mapped DownloadManager
                    // status.
                    MediaFileEntry.setStatus(DownloadStatus.DOWNLOADING.getValue());
                    MediaFileEntry.setDownloadType(DownloadType.SUBTITLE.getValue());
                    MediaFileEntry.setRequestId(requestId);
                    MediaFileEntry.setAbsolutePath(absolutePath);
                    MediaFileEntry.setRemotePath(url);
                    MediaFileEntry.setLanguage(subtitle.getName());

                    // A failed insert discards the whole media, not just this subtitle, and is
                    // then reported through the error listener.
                    this.mMediaFileManager.insertMediaFileAsync(MediaFileEntry, new DBCallback<Boolean>() {
                        @Override
                        public void call(Boolean value) {
                            if (value == false) {
                                delete(mediaId, true);
                                throwDownloadError(mediaId);
                            }
                        }
                    });
                }

            }
        }
         return true;
    }

    /**
     * This does nothing when no error listener is registered for the media. Otherwise the call is
     * posted to the main thread.
     */
    private void throwDownloadError(final int mediaId) {
        if(mOnDownloadErrorListenerMap != null){
            final OnDownloadErrorListener onDownloadErrorListener = mOnDownloadErrorListenerMap.get(mediaId);
            if(onDownloadErrorListener != null){
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onDownloadErrorListener.onDownloadError(mediaId);
                    }
                });
            }
        }
    }

    /**
     * This is the same as throwDownloadError, but it calls onInsuficientDiskSpace, which takes no
     * mediaId.
     */
    private void throwInsuficientDiskSpaceError(final int mediaId) {
        if(mOnDownloadErrorListenerMap != null){
            final OnDownloadErrorListener onDownloadErrorListener = mOnDownloadErrorListenerMap.get(mediaId);
            if(onDownloadErrorListener != null){
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onDownloadErrorListener.onInsuficientDiskSpace();
                    }
                });
            }
        }
    }

    /**
     * Baixa arquivo de manifesto da mídia.
     *
     * @param manifest url do manifesto.
     * @param mediaId id da Midia
     *
     * @return boolean indicando o sucesso ou não. Retorna true quando for iniciado o download,
     * false se ocorrer um erro.
     */

    protected abstract boolean downloadManifestAsync(String manifest,int mediaId);

    /**
     * Deleta todos os downloads já salvos localmente
     */

    public void deleteAll() {
        // The work runs on its own thread because listing and removal make blocking DB and file
        // calls. Each media is removed in turn and notifies its deleted listener.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<DownloadedMedia> list = getAllOfflineMedias();
                for (DownloadedMedia downloadedMedia : list) {
                    int mediaId = downloadedMedia.getMedia().getId();
                    removeMedia(mediaId, true);
                }
            }
        }).start();
    }

    /**
     * Remove downloads de cada md's
     *
     * @param mediaId id da Media.
     * @param tellListener indica se devem ser notificados os listeners
     */

    public void delete(final int mediaId, final boolean tellListener) {
        // This returns at once; removal happens later on a new thread. Cache changes made by the
        // caller right after may land before or after removeMedia's own writes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                removeMedia(mediaId, tellListener);
            }
        }).start();
    }

    private void removeMedia(int mediaId, boolean tellListener) {
        // The status is marked CANCELED rather than removed, so cached readers see the
        // cancellation. With progress removed, getCachedDownloadProgress reads 0.
        mMediasDownloadStatus.put(mediaId, DownloadStatus.CANCELED);
        mMediasDownloadProgress.remove(mediaId);
        // The request ids come from the MediaFile rows, so this must finish before
        // deleteMediaFiles removes those rows.
        dequeueAllFiles(mediaId);
        // The folder name is the bare mediaId, the same prefix used in each file's relativePath.
        File mediaFolder = new File(FileUtils.getDownloadsDir(this.mContext) + mediaId);
        try {
            // A failed folder delete is only logged. The DB rows and metadata are still removed.
            FileUtils.delete(mediaFolder);
        } catch (IOException e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
        // Listeners receive this row-deletion result, not the outcome of the folder delete.
        final boolean result = mMediaFileManager.deleteMediaFiles(mediaId);
        MediaMetadataManager mediaMetadataManager = new MediaMetadataManager(mContext);
        mediaMetadataManager.deleteMedia(mediaId, ownerId);
        if(tellListener){
            // A listener is notified only if one is registered for this media and has not been
            // collected.
            if (mOnMediaDeletedListenerMap != null && mOnMediaDeletedListenerMap.get(mediaId, null) != null) {
                final WeakReference<OnMediaDeletedListener> listener = mOnMediaDeletedListenerMap
                        .get(mediaId);
                final OnMediaDeletedListener deletedListener = listener.get();
                if(deletedListener != null){
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            deletedListener.onMediaDeleted(result);
                        }
                    });
                }
            }
        }
    }

    /**
     * Gerencia erros de espaço insuficiente.
     *
     * @param mediaId id da Media
     */

    protected void handlerInsuficientDiskSpaceError(int mediaId) {
        // Remover todos os arquivos do dowload.
        delete(mediaId, false);
        // Informa o listener do ocorido.
        throwInsuficientDiskSpaceError(mediaId);
        // Limpa o progresso.
        mMediasDownloadProgress.remove(mediaId);
        // delete runs on its own thread, so its CANCELED entry may be written before or after
        // these removals.
        mMediasDownloadStatus.remove(mediaId);
    }

    /**
     * This matches handlerInsuficientDiskSpaceError, except the listener gets
     * onDownloadError(mediaId). The files are deleted without a deleted-listener notification.
     */
    protected void handleError(int mediaId){
        delete(mediaId, false);
        // Informa o listener do ocorido.
        throwDownloadError(mediaId);
        // Limpa o progresso.
        mMediasDownloadProgress.remove(mediaId);
        mMediasDownloadStatus.remove(mediaId);
    }

    /**
     * Sincronizar dados locais com DownloadManager.
     *
     * Discrepância identificada: como existem dois gerenciadores, DownloadManager gerencia apenas
     * o status dos downloads e o banco local o status dos downloads que ele é aplicando mas
     * também qual deles foram requeridos usando o aplicativo.
     *
     */

    public void checkLocalFiles() {
        checkLocalFiles(null);
    }

    /**
     * This reconciles local rows with DownloadManager, 10 rows per page. It then recomputes the
     * status and progress caches for every media with rows and fires completed listeners.
     */
    public void checkLocalFiles(final @Nullable OnLocalFilesChecked onLocalFilesChecked) {
        // Obtém numero de arquivos não completados.
        mMediaFileManager.getAllFilesNotCompletedCountAsync(new DBCallback<Integer>() {
            @Override
            public void call(Integer count) {
                // Obtém limite máximo 10.
                int len = 10;
                // Calcula o número de loops necessários para obter todas as entradas.
                int loops = (count % len) == 0 ? count / len : (count / len) + 1;
                // Inicia loop para ler todas as entradas no banco.
                for (int i = 0; i < loops; i++) {
                    // The page count is ceil(count / 10). For example, 23 rows gives 3 pages (i =
                    // 0, 1, 2), 20 rows gives 2, and 0 rows queries nothing.
                    mMediaFileManager.getAllFilesIdsNotCompletedAsync(i, len, new DBCallback<long[]>() {
                        @Override
                        public void call(final long[] localRequestIds) {
                            // Obtém instancia do manager
                            DownloadManager.Query query = new DownloadManager.Query();
                            DownloadManager downloadManager = (DownloadManager) mContext
                                    .getSystemService(Context.DOWNLOAD_SERVICE);

                            Log.d(TAG, "checkLocalFiles -> call -> localRequestIds -> length: "
                                    + localRequestIds.length);

                            // With an empty id array no filter is set, so the query returns every
                            // download DownloadManager lists for the app.
                            if (localRequestIds.length > 0) {
                                // Define collection de ids para obter status.
                                query.setFilterById(localRequestIds);
                            }

                            Cursor cursor = downloadManager.query(query);

                            // Only when DownloadManager knows none of the page's ids is every row
                            // on the page marked COMPLETED. If it knows some of them, the ids it
                            // does not return keep their old status.
                            if (cursor.getCount() > 0) {
                                while (cursor.moveToNext()) {
                                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                                    long requestId = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
                                    // WAITING is the fallback for any status not listed below.
                                    DownloadStatus downloadStatus = DownloadStatus.WAITING;
                                    switch (status) {
                                        // PAUSED, PENDING and FAILED all map to WAITING. This
                                        // method therefore never writes PAUSED or ERROR.
                                        case DownloadManager.STATUS_PAUSED:
                                        case DownloadManager.STATUS_PENDING:
                                            downloadStatus = DownloadStatus.WAITING;
                                            break;
                                        case DownloadManager.STATUS_SUCCESSFUL:
                                            downloadStatus = DownloadStatus.COMPLETED;
                                            break;
                                        case DownloadManager.STATUS_FAILED:
                                            downloadStatus = DownloadStatus.WAITING;
                                            break;
                                        case DownloadManager.STATUS_RUNNING:
                                            downloadStatus = DownloadStatus.DOWNLOADING;
                                            break;
                                    }

                                    Log.d("XXX", String.format("checkLocalFiles " +
                                                    "call [cursor.getCount() > 0]: requestId [%d] - status [%d] ",
                                            requestId, downloadStatus.getValue()));

                                    mMediaFileManager.updateMediaFileStatus(requestId, downloadStatus.getValue(), null);

                                }
                            } else {
                                for (long requestId : localRequestIds) {
                                    Log.d("XXX", String.format("checkLocalFiles " +
                                                    "call [cursor.getCount() < 0]: requestId [%d] - status [%d] ",
                                            requestId, DownloadStatus.COMPLETED.getValue()));

                                    mMediaFileManager.updateMediaFileStatus(requestId, DownloadStatus.COMPLETED.getValue(), null);
                                }
                            }
                            cursor.close();
                        }
                    });
                }
                // Obtém ids de mídia's
                int[] ids = mMediaFileManager.getMediaIds();
                // Atualiza progresso e status atuais.
                for (final int mediaId : ids) {
                    // Status and progress come from the subclass. They overwrite the cache for
                    // every media id that has rows.
                    DownloadStatus mediaStatus = getMediaStatus(mediaId);
                    double progress = getMediaProgress(mediaId);
                    mMediasDownloadProgress.put(mediaId, progress);
                    mMediasDownloadStatus.put(mediaId, mediaStatus);
                    // Se download estiver completo avisar ao cliente.
                    if (DownloadStatus.COMPLETED == mediaStatus && mOnDownloadCompletedListenerMap  != null) {
                        // This fires on every check for every media already completed, not only on
                        // the transition, so listeners can hear the same completion many times.
                        if (mOnDownloadCompletedListenerMap.get(mediaId) != null) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The map is read again when the runnable runs, so it uses
                                    // whatever listener is registered at that moment.
                                    mOnDownloadCompletedListenerMap.get(mediaId).onDownloadCompleted(mediaId);
                                }
                            });
                        }
                    }
                }
                // Unlike the other listeners, this is called directly on the thread delivering the
                // DB callback, not posted through mHandler.
                if(onLocalFilesChecked != null){
                    onLocalFilesChecked.onFilesChecked();
                }
            }
        });
    }

    public void checkFilesCompleted() {

    }

    /**
     * Obtém o status do download da mídia.
     *
     * @param mediaId id da Media.
     *
     * @return status do download da midia.
     */

    public abstract DownloadStatus getMediaStatus(int mediaId);

    /**
     * Obtém o progresso total do download da mídia.
     * Os progresso são armazenados no dicionário.
     *
     * @param mediaId id da Media.
     *
     * @return valor do progresso. Valor de 0 a 1.
     */

    public abstract double getMediaProgress(int mediaId);

    /**
     * Remove da fila de download todos os arquivos no status enfileirados.
     *
     * @param mediaId id da Media.
     */

    protected void dequeueAllFiles(final int mediaId) {
        // This counts the media's enqueued rows, then removes their request ids from
        // DownloadManager in pages of 10, on the caller's thread. DownloadManager.remove cancels
        // each download and deletes its file. The local rows are not touched here.
        int total = mMediaFileManager.getAllEnqueuedFilesByMediaCount(mediaId);
        if (total > 0) {
            final DownloadManager downloadManager = (DownloadManager) mContext
                    .getSystemService(Context.DOWNLOAD_SERVICE);
            // Obtém limite máximo 10.
            int len = 10;
            // Calcula o número de loops necessários para obter todas as entradas.
            int loops = (total % len) == 0 ? total / len : (total / len) + 1;
            // Inicia loop para ler todas as entradas no banco.
            for (int i = 0; i < loops; i++) {
                long[] ids = mMediaFileManager.getAllEnqueuedFilesByMedia(mediaId, i, len);
                // DownloadManager.remove rejects an empty id array, so empty pages are skipped.
                if (ids.length > 0) {
                    downloadManager.remove(ids);
                }
            }
        }
    }

    /**
     * Obtém o STATUS atual do download para mídia indicada. Enquanto os AsyncTask permaneçam
     * rodando essa info estará confiável.
     *
     * @param mediaId id da Media.
     *
     * @return Objeto da classe DownloadStatus.
     */

    public DownloadStatus getCachedDownloadStatus(int mediaId) {
        // A media never cached reads as NONE, the same as one whose status could not be
        // determined.
        if (mMediasDownloadStatus.containsKey(mediaId)) {
            return mMediasDownloadStatus.get(mediaId);
        } else {
            return DownloadStatus.NONE;
        }
    }

    /**
     * Ontém o PROGRESSO ATUAL do download para mídia indicada. Enquanto os AsyncTask permaneçam
     * rodando essa info estará confiável.
     *
     * @param mediaId id da Media.
     *
     * @return Valor do progresso do download entre 0 e 1.
     */

    public double getCachedDownloadProgress(int mediaId) {
        // Download completo ou em progresso
        if (mMediasDownloadProgress.containsKey(mediaId)) {
            // A missing key reads as 0, the same value a download at its start reports.
            return mMediasDownloadProgress.get(mediaId);
        } else {
            return 0;// Não iniciado.
        }
    }

    /**
     * Coleção de medias disponíveis offline.
     *
     * @param mediaIds lista de ids das medias a serem obtidas; se null, todas as disponíveis.
     *
     * @return lista de medias disponíveis offline.
     */

    public ArrayList<DownloadedMedia> getAllOfflineMedias(@Nullable List<Integer> mediaIds) {
        // A null list means every available media for ownerId. An empty list gives an empty
        // result. An explicit list is used as given.
        List<Integer> ids = mediaIds == null ? mMediaFileManager.getAllAvailableMediaIds(ownerId) : mediaIds;
        ArrayList<DownloadedMedia> entries = new ArrayList<>();
        MediaMetadataManager mediaMetadataManager = new MediaMetadataManager(mContext);
        for(int mediaId : ids){
            // Each id must have a metadata record for ownerId; pair.first is dereferenced and
            // pair.second unboxed with no null check.
            Pair<Media, Long> pair = mediaMetadataManager.getMedia(mediaId, ownerId);
            DownloadedMedia downloadedMedia = new DownloadedMedia();
            ArrayList<MediaFileContract.MediaFileEntry> mediaFileEntries = mMediaFileManager
                    .getDownloadedFilesByType(DownloadType.MANIFEST.getValue(), mediaId);
            // Only the first manifest row is used if several exist.
            if (mediaFileEntries.size() > 0) {
                downloadedMedia.setManifestPath(mediaFileEntries.get(0).getAbsolutePath());
                if(pair.first.getMediaStream() != null && mediaFileEntries.get(0) != null){
                    pair.first.getMediaStream().setLocalUrl(String.format("file://%s", mediaFileEntries.get(0).getAbsolutePath()));
                }
            }
            ArrayList<MediaFileContract.MediaFileEntry> subtitles = mMediaFileManager
                    .getDownloadedFilesByType(DownloadType.SUBTITLE.getValue(), mediaId);
            // The stream's subtitles are replaced with local copies, even when the list is empty.
            ArrayList<Subtitle> ArrayListSubtitle = new ArrayList<>();
            for (MediaFileContract.MediaFileEntry subtitleEntry : subtitles) {
                Subtitle subtitle = new Subtitle(subtitleEntry.getLanguage());
                subtitle.setUrlSrt(String.format("file://%s", subtitleEntry.getAbsolutePath()));
                ArrayListSubtitle.add(subtitle);
                downloadedMedia.addSubtitlePath(subtitleEntry.getLanguage(), subtitleEntry.getAbsolutePath());
            }
            if(pair.first.getMediaStream() != null){
                pair.first.getMediaStream().setSubtitles(ArrayListSubtitle);
            }
            downloadedMedia.setMedia(pair.first);
            downloadedMedia.setLastPosition(pair.second);
            entries.add(downloadedMedia);
        }
        return entries;
    }

    /**
     * Overloading da coleção me mídia's com downloads em andamento com os mediaId definidos.
     */

    public ArrayList<DownloadedMedia> getDownloadsInProgress() {
        List<Integer> ids = mMediaFileManager.getInProgressMediaId(ownerId);
        return getAllOfflineMedias(ids);
    }

    /**
     * Overloading da coleção me mídia's com downloads concluídos com os mediaId definidos.
     */

    public ArrayList<DownloadedMedia> getDownloadsCompleted() {
        List<Integer> ids = mMediaFileManager.getCompletedMediaId(ownerId);
        return getAllOfflineMedias(ids);
    }

    /**
     * Coleção de todas as mídia's disponíveis offline.
     */

    public ArrayList<DownloadedMedia> getAllOfflineMedias() {
        return getAllOfflineMedias(null);
    }

    /**
     * This builds each media the same way as getAllOfflineMedias, but the ids come from
     * getDownloadedMediaIds with no ownerId. The result is keyed by mediaId, and both loops must
     * change together.
     */
    public HashMap<Integer, DownloadedMedia> getDownloadedMedias(){
        ArrayList<Integer> ids = mMediaFileManager.getDownloadedMediaIds();
        HashMap<Integer, DownloadedMedia> mediaInfoHashMap = new HashMap<>();
        MediaMetadataManager mediaMetadataManager = new MediaMetadataManager(mContext);
        for(int mediaId : ids){
            Pair<Media, Long> pair = mediaMetadataManager.getMedia(mediaId, ownerId);
            DownloadedMedia downloadedMedia = new DownloadedMedia();
            ArrayList<MediaFileContract.MediaFileEntry> mediaFileEntries = mMediaFileManager
                    .getDownloadedFilesByType(DownloadType.MANIFEST.getValue(), mediaId);
            if (mediaFileEntries.size() > 0) {
                downloadedMedia.setManifestPath(mediaFileEntries.get(0).getAbsolutePath());
                if(pair.first.getMediaStream() != null && mediaFileEntries.get(0) != null){
                    pair.first.getMediaStream().setLocalUrl(String.format("file://%s", mediaFileEntries.get(0).getAbsolutePath()));
                }
            }
            ArrayList<MediaFileContract.MediaFileEntry> subtitles = mMediaFileManager
                    .getDownloadedFilesByType(DownloadType.SUBTITLE.getValue(), mediaId);
            ArrayList<Subtitle> ArrayListSubtitle = new ArrayList<>();
            for (MediaFileContract.MediaFileEntry subtitleEntry : subtitles) {
                Subtitle subtitle = new Subtitle(subtitleEntry.getLanguage());
                subtitle.setUrlSrt(String.format("file://%s", subtitleEntry.getAbsolutePath()));
                ArrayListSubtitle.add(subtitle);
                downloadedMedia.addSubtitlePath(subtitleEntry.getLanguage(), subtitleEntry.getAbsolutePath());
            }
            if(pair.first.getMediaStream() != null){
                pair.first.getMediaStream().setSubtitles(ArrayListSubtitle);
            }
            downloadedMedia.setMedia(pair.first);
            downloadedMedia.setLastPosition(pair.second);
            mediaInfoHashMap.put(mediaId, downloadedMedia);
        }
        return mediaInfoHashMap;
    }

    /**
     * Obtém o manifesto local da mídia.
     *
     * @param mediaId id da Midia.
     *
     * @return url do manifesto local.
     */

    public String getLocalManifestPath(int mediaId) {

        // This returns an empty string, not null, when no manifest has been downloaded.
        String result = "";
        ArrayList<MediaFileContract.MediaFileEntry> list = this.mMediaFileManager.getDownloadedFilesByType(DownloadType.MANIFEST.getValue(), mediaId);
        if (list.size() > 0) {
            result = String.format("file://%s", list.get(0).getAbsolutePath());
        }
        return result;
    }

    /**
     * Libera os recursos do cliente armazenados en memória.
     */

    public abstract void cleanup();

    /**
     * Called after checkLocalFiles has requested all page updates and refreshed the caches.
     */
    public interface OnLocalFilesChecked{
        void onFilesChecked();
    }
}
