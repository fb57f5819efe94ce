/*
 * Sends licensing messages: one points the receiver at a license server, and the other sends
 * device details with the user id in encrypted form.
 */
package br.com.fennobex.looke.chromecast.channels;

import android.os.Build;
import android.util.Base64;

import br.com.fennobex.base.AES256Cipher;
import br.com.fennobex.looke.chromecast.channels.messages.BaseMessage;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import org.apache.commons.lang3.StringUtils;

public class LicenseChannel extends Channel {

    public void setupLicenseServer(CastSession session, ResultCallback<Status> resultCallback, String serverIp) {
        BaseMessage message = new BaseMessage();
        message.setType("license");
        // The server address travels as the message content without change.
        message.setContent(serverIp);
        sendMessage(session, resultCallback, message.getJson());
    }

    public void requestLicense(CastSession session, ResultCallback<Status> resultCallback, int userId, String receiverId) throws Exception {
        // Key is zero-padded to 32 bytes, IV is all zeros
        String key = StringUtils.rightPad("YOUR_KEY_HERE", 32, '\0');
        byte[] iv = new byte[16];
        // The user id is encrypted as its decimal text in UTF-8 bytes, and the ciphertext is
        // Base64 encoded for the XML below.
        byte[] licenseKey = AES256Cipher.encrypt(iv, key.getBytes(), String.valueOf(userId).getBytes("UTF-8"));
        String licKeyBase64 = Base64.encodeToString(licenseKey, Base64.DEFAULT);

        String machineModel = Build.MODEL;

        // The userId element carries the encrypted Base64 value rather than the raw id, next to
        // the platform, the phone model and the receiver id.
        String data = "<dataV2>"
                + "<userId>" + licKeyBase64 + "</userId>"
                + "<machineType>Android</machineType>"
                + "<machineModel>" + machineModel + "</machineModel>"
                + "<chromeCastDeviceId>" + receiverId + "</chromeCastDeviceId>"
                + "</dataV2>";

        BaseMessage message = new BaseMessage();
        message.setType("customData");
        message.setContent(data);
        sendMessage(session, resultCallback, message.getJson());
    }

}
