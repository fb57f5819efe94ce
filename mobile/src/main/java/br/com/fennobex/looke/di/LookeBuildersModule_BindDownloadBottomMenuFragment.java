/*
 * Backs the DownloadBottomMenuFragment entry of LookeBuildersModule. Its subcomponent installs
 * only ImageLoaderModule, and the subcomponent's factory is added to the class-keyed injector map
 * used when the fragment is injected.
 */
package br.com.fennobex.looke.di;

import br.com.fennobex.looke.download.DownloadBottomMenuFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LookeBuildersModule_BindDownloadBottomMenuFragment.DownloadBottomMenuFragmentSubcomponent.class)
public abstract class LookeBuildersModule_BindDownloadBottomMenuFragment {
  private LookeBuildersModule_BindDownloadBottomMenuFragment() {}

  /**
   * Registers the factory under DownloadBottomMenuFragment.class, the key used when that fragment
   * is injected.
   */
  @Binds
  @IntoMap
  @ClassKey(DownloadBottomMenuFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DownloadBottomMenuFragmentSubcomponent.Factory builder);

  /**
   * Beyond the parent's bindings, this subcomponent provides only the Picasso and downloader
   * bindings.
   */
  @Subcomponent(modules = ImageLoaderModule.class)
  public interface DownloadBottomMenuFragmentSubcomponent
      extends AndroidInjector<DownloadBottomMenuFragment> {
    /**
     * create(instance) on this factory builds a subcomponent for one fragment instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DownloadBottomMenuFragment> {}
  }
}
