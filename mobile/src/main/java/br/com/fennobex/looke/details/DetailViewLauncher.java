/*
 * Builds an Intent that opens a detail view for content identified by a numeric id or by a URL.
 */
package br.com.fennobex.looke.details;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

public interface DetailViewLauncher{
    Intent start(@NonNull Context context, int contentId);

    Intent start(@NonNull Context context, @NonNull String contentUrl);
}
