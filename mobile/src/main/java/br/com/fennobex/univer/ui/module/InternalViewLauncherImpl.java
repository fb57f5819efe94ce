/*
 * Starts LoginActivity for a result for callers that hold only the InternalViewLauncher interface.
 * There is one overload per kind of caller, so the result comes back to the activity or fragment
 * that asked for it.
 */
package br.com.fennobex.univer.ui.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import br.com.fennobex.framework.video.login.User;
import br.com.fennobex.framework.video.model.Media;
import br.com.fennobex.looke.ui.InternalViewLauncher;
import br.com.fennobex.univer.ui.LoginActivity;

class InternalViewLauncherImpl implements InternalViewLauncher {

    @Override
    public void openInternalView(Context context, User user, Media media) {
    }

    @Override
    public void openLoginActivity(Activity context, int requestCode) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void openLoginActivity(Fragment fragment, int requestCode) {
        // The fragment's context only builds the intent. Launching through the fragment sends the
        // result to the fragment's own onActivityResult.
        Intent intent = new Intent(fragment.getContext(), LoginActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }
}
