/*
 * Defines the per-user branding surface: toolbar and branding drawables, an app-name string
 * resource, an about-page URL, and whether only SVOD items are listed. Each subclass supplies
 * fixed values for one user source, and its defineApplicationIcon hands changeIcon the launcher
 * alias to show. UserPresenceFactory picks the subclass from the logged-in user.
 */
package br.com.fennobex.looke.user.presence;

import android.content.ComponentName;
import android.content.pm.PackageManager;

import java.util.Locale;

/**
 * Presence switches basic tasks that depends to specific user that uses the application
 * It will be used to stablish a pattern when showing icons, languange and videos itens.
 */
public abstract class UserPresence {

    public abstract int getToolbarIcon();

    public abstract int getBrandingIcon();

    public abstract int getReplaceMetaAppName();

    public abstract String getAboutURL();

    public abstract void defineApplicationIcon(final PackageManager pm);

    public abstract boolean isOnlySVODItens();

    /**
     * Disables both known launcher aliases under the fixed package, then enables the requested
     * one; the enable has to come last because each shown subclass passes one of the two names
     * just disabled. DONT_KILL_APP keeps the running process alive during the switch.
     */
    void changeIcon(final PackageManager pm, final String defaultComponent) {
        String pkg = "org.universal.univer";
        ComponentName aliasLogoClaro = new ComponentName(
                pkg,
                String.format(Locale.getDefault(), "%s.ui.%s", pkg, "MainActivityDefault"));
        pm.setComponentEnabledSetting(
                aliasLogoClaro,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
        ComponentName aliasLogoTimFundo = new ComponentName(
                pkg,
                String.format(Locale.getDefault(), "%s.ui.%s", pkg, "MainActivityTimVideos"));
        pm.setComponentEnabledSetting(
                aliasLogoTimFundo,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
        // For "MainActivityTimVideos" this resolves to
        // org.universal.univer.ui.MainActivityTimVideos.
        ComponentName alias = new ComponentName(
                pkg,
                String.format(Locale.getDefault(), "%s.ui.%s", pkg, defaultComponent));
        pm.setComponentEnabledSetting(
                alias,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

}
