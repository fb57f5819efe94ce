/*
 * Branding for Claro users: the same logo, branding and app-name resources as the default, a
 * Claro-specific about page, the default launcher alias, and a catalogue restricted to SVOD items.
 */
package br.com.fennobex.looke.user.presence;

import android.content.pm.PackageManager;

import br.com.fennobex.looke.R;

public class UserPresenceClaro extends UserPresence {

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
        return "https://www.looke.com.br/Help/sobreclaro";
    }

    @Override
    public void defineApplicationIcon(PackageManager pm) {
        changeIcon(pm, "MainActivityDefault");
    }

    @Override
    public boolean isOnlySVODItens() {
        return true;
    }
}
