/*
 * Supplies Dagger with a DetailViewLauncher whose two methods each build, but do not start, an
 * Intent aimed at NewDetailsActivity. One method keys the details screen by a numeric media id and
 * the other by a unique name; the caller must start the returned Intent.
 */
package br.com.fennobex.univer.newDetails.modules;

import android.content.Context;
import android.content.Intent;

import br.com.fennobex.looke.details.DetailViewLauncher;
import br.com.fennobex.univer.newDetails.NewDetailsActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class DetailLauncherModule {

    @Provides
    DetailViewLauncher providesDetailViewLauncher() {
        return new DetailViewLauncher() {
            @Override
            public Intent start(Context context, int mediaId) {

                Intent intent = new Intent(context, NewDetailsActivity.class);
                // Each Intent carries only one of the two extras, "media_id" or "unique_name", so
                // the receiving activity sees exactly one way of identifying the item.
                intent.putExtra("media_id", mediaId);

                return intent;
            }

            @Override
            public Intent start(Context context, String uniqueName) {

                Intent intent = new Intent(context, NewDetailsActivity.class);
                intent.putExtra("unique_name", uniqueName);

                return intent;
            }
        };
    }
}
