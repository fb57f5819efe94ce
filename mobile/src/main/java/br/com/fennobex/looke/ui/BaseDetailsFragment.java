/*
 * Abstract fragment base for detail screens, which subclasses configure by numeric media id or by
 * unique name.
 */
package br.com.fennobex.looke.ui;

import androidx.fragment.app.Fragment;

public abstract class BaseDetailsFragment extends Fragment {

    public static final String MEDIA_ID = "media_id";

    public abstract void setArguments(int id);

    public static final String MEDIA_UNIQUE_NAME = "media_unique_name";

    public abstract void setArguments(String uniqueName);
}
