/*
 * Declares how callers open an internal view for a user and the selected media, and how they open
 * login from either a Fragment or an Activity with a request code for the result.
 */
package br.com.fennobex.looke.ui;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import br.com.fennobex.framework.video.login.User;
import br.com.fennobex.framework.video.model.Media;

public interface InternalViewLauncher {
    void openInternalView(Context context, User user, Media selectedMedia);

    void openLoginActivity(Fragment context, int requestCode);

    void openLoginActivity(Activity context, int requestCode);
}
