package br.com.fennobex.looke.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import br.com.fennobex.looke.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LookeBindingTest {

    /**
     * The layout's tags and ids, the app's mapper and the generated class have to agree for the
     * download screen to find its views, its included loading view and its isLoading switch.
     */
    @Test
    public void downloadScreenBindsItsViewsAndShowsTheLoadingViewWhileLoading() {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        ActivityDownloadBinding binding = ActivityDownloadBinding.inflate(inflater);

        assertSame(binding.downloadRecyclerView, binding.getRoot().findViewById(R.id.downloadRecyclerView));
        binding.incLoadingView.messageTextView.setText(R.string.deleting_download);

        binding.setIsLoading(true);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.incLoadingView.getRoot().getVisibility());

        binding.setIsLoading(false);
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.incLoadingView.getRoot().getVisibility());
    }
}
