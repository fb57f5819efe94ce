/*
 * Holds the drawable resource ids of the four picture-in-picture buttons as constants; the class
 * cannot be instantiated.
 */
package icons;

import com.bratator.R;

/**
 * The icons of the picture-in-picture controls.
 */
public final class PipControlIcons {
    public static final int skipBackward = R.drawable.pip_skip_backward;
    public static final int pause = R.drawable.pip_pause;
    public static final int play = R.drawable.pip_play;
    public static final int skipForward = R.drawable.pip_skip_forward;

    private PipControlIcons() {
    }
}
