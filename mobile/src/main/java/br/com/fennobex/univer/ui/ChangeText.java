package br.com.fennobex.univer.ui;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.universal.univer.R;

/**
 * Shows one text, then replaces it once after a delay.
 */
public class ChangeText extends AppCompatActivity
{
    private TextView textView;

    /**
     * This Handler is bound to the looper of the thread creating the activity, which is the main
     * thread, so the task can touch views.
     */
    private final Handler mHandler = new Handler();

    /**
     * Create runnable for posting
     */
    private final Runnable mUpdateUITimerTask = new Runnable() {
        public void run() {
            /**
             * do what you need to do here after the delay
             */
            textView.setText("Step Two: Fry egg");
        }
    };

    @Override
    protected void onCreate(Bundle icicle)
    {
        super.onCreate(icicle);
        setContentView(R.layout.change_text);
        // The view id comes from the com.hbb20 library's R class. The change_text layout must
        // contain a view with that id, or textView is null.
        textView = (TextView)findViewById(com.hbb20.R.id.text);
        textView.setText("Step One: blast egg");
         /**
          * the delay time is 10000 milliseconds,after this time mUpdateUITimerTask will run
         */
        mHandler.postDelayed( mUpdateUITimerTask, 10000 );
    }
}
