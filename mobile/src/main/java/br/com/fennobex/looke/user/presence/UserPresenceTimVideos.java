/*
 * Branding for Tim users: its own toolbar logo, branding drawable and app-name string, a Tim about
 * page, a catalogue limited to SVOD items, and the MainActivityTimVideos launcher alias, which
 * changeIcon enables after disabling the default one.
 */
package br.com.fennobex.looke.user.presence;

import android.content.pm.PackageManager;

import br.com.fennobex.looke.R;

public class UserPresenceTimVideos extends UserPresence {

    @Override
    public int getToolbarIcon() {
        return R.drawable.ic_logo_tim_videos;
    }

    @Override
    public int getBrandingIcon() {
        return R.drawable.ic_branding_tim_videos;
    }

    @Override
    public int getReplaceMetaAppName() {
        return R.string.query_replace_meta_app_name_tim_videos;
    }

    @Override
    public String getAboutURL() {
        return "https://www.looke.com.br/Help/sobretim";
    }

    @Override
    public void defineApplicationIcon(PackageManager pm) {
        changeIcon(pm, "MainActivityTimVideos");
    }

    @Override
    public boolean isOnlySVODItens() {
        return true;
    }
}
