/*
 * Drives one Widevine MediaDrm session: acquiring a license online, restoring a stored offline
 * license, or checking one without touching the session. acquireLicense works on a background
 * thread. It parses the DASH manifest, takes the init range of the first representation, gets PSSH
 * data from DrmUtils.getRemotePssh, opens a session, posts the key request to the license server
 * and feeds the reply back to MediaDrm. Results reach MediaDrmCallback on the main thread through
 * mHandler. state, sessionId, mediaCrypto and mediaDrm are shared by these methods and close, and
 * getMediaCrypto needs an open state first.
 */
package br.com.fennobex.widevineplayer.drmmanager;

import android.annotation.TargetApi;
import android.media.MediaCrypto;
import android.media.MediaDrm;
import android.media.NotProvisionedException;
import android.media.UnsupportedSchemeException;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;

import br.com.fennobex.framework.video.log.LogManager;
import br.com.fennobex.mpdutils.MimeType;
import br.com.fennobex.mpdutils.MpdParser;
import br.com.fennobex.mpdutils.Stream;
import br.com.fennobex.mpdutils.model.Mpd;
import br.com.fennobex.mpdutils.model.Representation;
import br.com.fennobex.widevineplayer.PlayerUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.UUID;

/**
 * Classe utilitária para validação de licenças com servidores de DRM
 */

@TargetApi(18)
public class StreamingDrmSessionManager implements DrmSessionManager {

    private static final String TAG = "StreamingDrmSessionManager";
    /**
     * Scheme UUID given to every MediaDrm and MediaCrypto created here.
     */
    private static final UUID WIDEVINE_UUID = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);
    private boolean mProvisioningInProgress = false;
    /**
     * Process-wide instance created lazily by getInstance.
     */
    private static StreamingDrmSessionManager instance;

    private Exception lastException;
    private MediaCrypto mediaCrypto;
    private MediaDrmCallback drmCallback;
    private MediaDrm mediaDrm;
    private byte[] sessionId;
    private HashMap<String, String> licenseStatus;
    private int openCount;
    /**
     * Holds one of the DrmSessionManager STATE_ constants; written from the acquireLicense worker
     * thread and read by callers.
     */
    private int state;

    @SuppressWarnings("FieldCanBeLocal")
    private boolean shouldSetUpPlayer;

    private HandlerThread requestHandlerThread;
    /**
     * Bound to the main looper in the constructor, so every callback posted through it runs on the
     * main thread.
     */
    private Handler mHandler;

    /**
     * Applied to each new MediaDrm in acquireLicense and setupLicense before its session opens.
     */
    private byte[] mProvisionResponse;


    /**
     * Building the MediaDrm here makes an unsupported scheme surface as UnsupportedSchemeException
     * from getInstance; no session is opened yet.
     */
    private StreamingDrmSessionManager(MediaDrmCallback drmCallback) throws UnsupportedSchemeException {
            this.drmCallback = drmCallback;
        mediaDrm = new MediaDrm(WIDEVINE_UUID);
        state = DrmSessionManager.STATE_CLOSED;
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Retorna a instancia, no entanto, é possivel substituir o callback para outras atividades
     * @param drmCallback callback para retorno do gerenciador de drm
     * @return instancia unica de StreamingDrmSessionManager
     * @throws UnsupportedSchemeException caso o esquema nao esteja disponivel para o player
     */
    public static StreamingDrmSessionManager getInstance(MediaDrmCallback drmCallback) throws UnsupportedSchemeException {
        if(instance == null){
            instance = new StreamingDrmSessionManager(drmCallback);
        }

        // Runs on every call, even with null, so the latest caller gets later notifications and a
        // null argument clears the previous callback.
        instance.drmCallback = drmCallback;
        return instance;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public MediaCrypto getMediaCrypto() {
        // mediaCrypto is built while a session opens and set to null by close.
        if (state != DrmSessionManager.STATE_OPENED && state != DrmSessionManager.STATE_OPENED_WITH_KEYS) {
            throw new IllegalStateException();
        }
        return mediaCrypto;
    }

    @Override
    public boolean requiresSecureDecoderComponent(String mimeType) {
        if (state != DrmSessionManager.STATE_OPENED && state != DrmSessionManager.STATE_OPENED_WITH_KEYS) {
            throw new IllegalStateException();
        }
        return mediaCrypto.requiresSecureDecoderComponent(mimeType);
    }

    @Override
    public Exception getError() {
        return state == DrmSessionManager.STATE_ERROR ? lastException : null;
    }

    final public String getPropertyString(String key) {
        return mediaDrm.getPropertyString(key);
    }

    @Override
    public void close() {
        // The session is torn down unless other opens are still outstanding.
        if (openCount > 0 && --openCount != 0) {
            return;
        }

        // Reached only when openCount was zero or just dropped to zero. mediaDrm is not released
        // here; acquireLicense and setupLicense later replace it.
        state = DrmSessionManager.STATE_CLOSED;
        if (requestHandlerThread != null) {
            requestHandlerThread.quit();
        }
        requestHandlerThread = null;
        mediaCrypto = null;
        lastException = null;

        // Nulling sessionId makes a repeated close skip closeSession.
        if (sessionId != null) {
            mediaDrm.closeSession(sessionId);
            sessionId = null;
        }
    }

    /**
     * Realiza o acquire license com o servidor de DRM conforme virtual path fornecido
     * @param drmServerURL endereço do servidor DRM
     * @param virtual_path endereço do manifesto DASH do video
     * @param flag tipo da chave solicitada (streaming ou offline)
     * @param userID valor numérico com id do usuário
     */
    @TargetApi(18)
    public void acquireLicense(final String drmServerURL, final String virtual_path, final int flag, final int userID) {
        // Returns at once; outcomes arrive only through drmCallback and state.
        try {
            Thread acquireLicense = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        state = DrmSessionManager.STATE_OPENING;

                        URL url = new URL(virtual_path);

                        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                        connection.setRequestMethod("GET");

                        MpdParser parser = new MpdParser();

                        Mpd manifest = parser.parse(virtual_path, connection.getInputStream());

                        // Only the first adaptation set, representation and segment base are used;
                        // their initialization range bounds the PSSH search.
                        Representation representation = manifest.getPeriod().getAdaptationSet(0).getRepresentation(0);

                        Pair<Integer, Integer> initializationRange = representation.getSegmentBase(0).getInitializationRange(0);


                        // Any MIME type other than VIDEO_MP4 is requested as audio/mp4.
                        String mimetype = representation.getMimeType() == MimeType.VIDEO_MP4 ?
                                "video/mp4" : "audio/mp4";

                        // first is the offset where the box scan starts and second the last offset
                        // it may read a header at; a null result goes to getKeyRequest as is.
                        byte[] pssh = DrmUtils.getRemotePssh(((Stream) manifest.getStreams().get(0)).getUrl(),
                                initializationRange.first, initializationRange.second);

                        // Replaces the instance from the constructor or from an earlier call.
                        mediaDrm = new MediaDrm(WIDEVINE_UUID);

                        if (mProvisionResponse != null)
                            mediaDrm.provideProvisionResponse(mProvisionResponse);

                        // Set before openSession so the new session opens at this security level.
                        mediaDrm.setPropertyString("securityLevel", "L3");

                        sessionId = mediaDrm.openSession();
                        mediaCrypto = new MediaCrypto(WIDEVINE_UUID, sessionId);

                        // flag becomes the MediaDrm key type, such as KEY_TYPE_STREAMING or
                        // KEY_TYPE_OFFLINE.
                        MediaDrm.KeyRequest keyRequest =
                                mediaDrm.getKeyRequest(
                                        sessionId,
                                        pssh,
                                        mimetype,
                                        flag,
                                        null
                                );

                        final byte[] licenseResponse = PlayerUtils.executePost(
                                drmServerURL,
                                keyRequest.getData(),
                                null,
                                userID);

                        if (licenseResponse == null) {
                            new LogManager().log("Unable to acquire license for media "+virtual_path, userID);
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (drmCallback != null) {
                                        // keyState 0 is DrmSessionManager.STATE_ERROR.
                                        drmCallback.onKeyResponse(null, false, 0);
                                    }
                                }
                            });

                            return;
                        }


                        // For offline requests MediaDrm returns a keySetId, which is forwarded to
                        // the callback as generatedLicense for later use with setupLicense.
                        final byte[] generatedLicense = mediaDrm.provideKeyResponse(sessionId, licenseResponse);

                        final HashMap<String, String> licenseStatus = mediaDrm.queryKeyStatus(sessionId);

                        // Values are compared as the strings "True" and "Streaming". A missing
                        // PlayAllowed gives STATE_ERROR. PlayAllowed with any LicenseType other
                        // than Streaming, or none, gives STATE_OPENED_WITH_KEYS.
                        if (licenseStatus.containsKey("PlayAllowed") && licenseStatus.get("PlayAllowed").equals("True")) {
                            if (licenseStatus.containsKey("LicenseType") && licenseStatus.get("LicenseType").equals("Streaming")) {
                                state = DrmSessionManager.STATE_OPENED;
                            }else{
                                state = DrmSessionManager.STATE_OPENED_WITH_KEYS;
                            }

                        }else{
                            state = DrmSessionManager.STATE_ERROR;
                        }

                        // The local copy sends this result to the callback registered now, even if
                        // getInstance swaps drmCallback before the runnable runs.
                        final MediaDrmCallback callback = drmCallback;
                        if (callback != null) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // state is read when the runnable runs on the main thread, not
                                    // when posted. allowPersist is true only for offline requests
                                    // whose status has PersistAllowed equal to "True".
                                    callback.onKeyResponse(
                                            generatedLicense,
                                            flag == MediaDrm.KEY_TYPE_OFFLINE &&
                                                    licenseStatus.get("PersistAllowed").equals("True"),
                                            state
                                    );
                                }
                            });
                        }

                    } catch (NotProvisionedException ex) {

                        Log.e(TAG, "run: ", ex);

                        try {
                            // Provisioning is delegated to the callback and its return value is
                            // dropped. A response stored with setProvisionResponse is applied on
                            // the next acquireLicense or setupLicense.
                            drmCallback.executeProvisionRequest(WIDEVINE_UUID, mediaDrm.getProvisionRequest());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } catch (Exception ex) {
                        // Any other failure is logged with userID, reported through
                        // onAcquireLicenseError on the main thread, and leaves state at
                        // STATE_ERROR.
                        new LogManager().log(ex.getMessage(), userID);

                        Log.e(TAG, "run: ", ex);

                        if (drmCallback != null) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    drmCallback.onAcquireLicenseError();
                                }
                            });
                        }
                        state = DrmSessionManager.STATE_ERROR;
                    }
                }
            });

            acquireLicense.start();
        } catch (Exception ex) {
            // Reached only if creating or starting the worker thread fails.
            new LogManager().log(ex.getMessage(), userID);

            if (drmCallback != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        drmCallback.onAcquireLicenseError();
                    }
                });
            }

            state = DrmSessionManager.STATE_ERROR;
        }
    }

    /**
     * Verifica se a licença armazenada está válida e retorna o state em {@code DrmSessionManager.STATE_OPENED_WITH_KEYS}
     * @param keySetID ID da licença persistida no dispositivo
     * @param assetId ID do usuário, usado no log
     */
    public boolean setupLicense(byte[] keySetID, int assetId) {

        try {
            // Three passes, each releasing the current MediaDrm, building a new one, opening a
            // session and restoring keySetID. Only the third pass (i == 2) checks the status and
            // returns, so earlier results are overwritten.
            for(int i = 0; i <= 2; i++){
                mediaDrm.release();
                mediaDrm = new MediaDrm(WIDEVINE_UUID);

                if (mProvisionResponse != null)
                    mediaDrm.provideProvisionResponse(mProvisionResponse);

                mediaDrm.setPropertyString("securityLevel", "L3");

                sessionId = mediaDrm.openSession();


                if (mProvisionResponse != null)
                    mediaDrm.provideProvisionResponse(mProvisionResponse);



                // Loads the offline keys saved under keySetID into the new session; a failure
                // throws into the catch, which returns false.
                mediaDrm.restoreKeys(sessionId, keySetID);

                mediaCrypto = new MediaCrypto(WIDEVINE_UUID, sessionId);

                // Kept in the licenseStatus field; only PlayAllowed equal to "True" counts as
                // playable.
                licenseStatus = mediaDrm.queryKeyStatus(sessionId);

                if(i > 1){
                    if (licenseStatus.containsKey("PlayAllowed") && licenseStatus.get("PlayAllowed").equals("True")) {
                        // Restored keys always map to STATE_OPENED_WITH_KEYS, without the
                        // LicenseType check acquireLicense applies.
                        state = DrmSessionManager.STATE_OPENED_WITH_KEYS;
                        Log.i(TAG, "LicenseStatus: true");
                        return true;
                    } else{
                        Log.i(TAG, "LicenseStatus: false");
                        return false;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // assetId is used only as the logger's id argument.
            new LogManager().log(ex.getMessage(), assetId);
            Log.i(TAG, "Caiu na exception: false");
            return false;
        }
        return false;
    }

    public void requestProvision(){

        try {
            // Uses whatever callback is current; any failure, including a NullPointerException
            // from a null callback, is only printed.
            drmCallback.executeProvisionRequest(WIDEVINE_UUID, mediaDrm.getProvisionRequest());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks a stored license in a separate session on the current mediaDrm, leaving sessionId,
     * mediaCrypto and state untouched. Any exception yields false.
     */
    boolean isValidLicense(byte[] keySetId, int assetId) {
        boolean valid = false;
        try {
            byte[] offlineLicenseKeySetId = keySetId;
            byte[] sId = mediaDrm.openSession();

            mediaDrm.restoreKeys(sId, offlineLicenseKeySetId);

            HashMap<String, String> licenseStatus = mediaDrm.queryKeyStatus(sId);

            if (licenseStatus.containsKey("PlayAllowed") && licenseStatus.get("PlayAllowed").equals("True")) {
                valid = true;
            }

            mediaDrm.closeSession(sId);

        } catch (Exception e) {
            new LogManager().log(e.getMessage(), assetId);
        }

        return valid;
    }

    /**
     * Only stored; it takes effect when a new MediaDrm is built.
     */
    public void setProvisionResponse(byte[] response){
        this.mProvisionResponse = response;
    }

}
