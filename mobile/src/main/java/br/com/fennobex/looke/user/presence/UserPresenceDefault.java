/*
 * Fallback branding, used when there is no user or the user's source is not Tim or Claro: standard
 * logo, branding and app-name resources, the general help page and the default launcher alias.
 */
package br.com.fennobex.looke.user.presence;

import android.content.pm.PackageManager;

import br.com.fennobex.looke.R;

public class UserPresenceDefault extends UserPresence {

    public int getToolbarIcon() {
        return R.drawable.ic_logo;
    }

    @Override
    public int getBrandingIcon() {
        return R.drawable.ic_branding;
    }

    @Override
    public int getReplaceMetaAppName() {
        return R.string.query_replace_meta_app_name;
    }

    @Override
    public String getAboutURL() {
        return "https://www.looke.com.br/Help/ComoAssistir";
    }

    @Override
    public void defineApplicationIcon(PackageManager pm) {
        changeIcon(pm, "MainActivityDefault");
    }

    @Override
    public boolean isOnlySVODItens() {
        // Unlike the Claro and Tim presences, this one allows items other than SVOD.
        return false;
    }

}
