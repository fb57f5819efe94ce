/*
 * This module has no bindings of its own. Installing it pulls in the offline, download, license
 * and player modules, so a component can list this one module in place of four.
 */
package br.com.fennobex.looke.di;

import br.com.fennobex.looke.download.OfflineModule;

import com.fennobex.player_module.interactors.player.modules.DownloadModule;
import com.fennobex.player_module.interactors.player.modules.LicenseModule;
import com.fennobex.player_module.interactors.player.modules.PlayerModule;

import dagger.Module;

@Module(includes = {
    OfflineModule.class,
    DownloadModule.class,
    LicenseModule.class,
    PlayerModule.class
})
public class AbstractActivityModule {
}
