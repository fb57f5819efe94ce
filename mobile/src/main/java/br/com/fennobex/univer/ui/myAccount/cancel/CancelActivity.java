/*
 * Hosts the subscription cancellation flow: a scroll area with a main slot that swaps step
 * fragments, and a footer slot. All steps share one CancelViewModel scoped to this activity. The
 * fragments write to it, and the observers here respond by showing snackbar messages for text or
 * string-resource updates. They also move the main slot from the first step to the second step and
 * then to the feedback screen. onCreate loads the first step and the footer before registering the
 * observers.
 */
package br.com.fennobex.univer.ui.myAccount.cancel;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import br.com.fennobex.univer.ui.FooterSmallFragment;

import com.google.android.material.snackbar.Snackbar;

import org.universal.univer.R;

public class CancelActivity extends AppCompatActivity {
    public static final String TAG = CancelActivity.class.getSimpleName();
    private FrameLayout mMainContent;
    private ScrollView mCancelScroll;
    private FrameLayout mFooterContent;
    private CancelViewModel mCancelViewModel;
    private Snackbar mSnack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cancel_container_layout);

        mMainContent = findViewById(R.id.main_content);
        mCancelScroll = findViewById(R.id.cancel_scroll);
        mFooterContent = findViewById(R.id.footer_content);

        // Scoped to the activity, so the step fragments get this same instance when they request
        // the class from their activity, and they share its LiveData.
        mCancelViewModel = ViewModelProviders.of(CancelActivity.this).get(CancelViewModel.class);

        loadMainContent(CancelFirstStepFragment.getInstance());
        loadFooterContent();

        setObservables();
    }

    /**
     * Dismisses any snackbar still on screen before making a new one, so only the latest message
     * is visible. The bar is anchored to the scroll view and uses the accent colour from the
     * FirebaseUI auth resources.
     */
    private void showMsg(String msg){
        if(mSnack != null){
            mSnack.dismiss();
        }

        mSnack = Snackbar.make(mCancelScroll,msg,Snackbar.LENGTH_LONG);
        mSnack.setActionTextColor(Color.WHITE);
        mSnack.getView().setBackgroundColor(ContextCompat.getColor(this,com.firebase.ui.auth.R.color.colorAccent));
        mSnack.show();
    }

    /**
     * Works like the String overload but resolves a string resource id first; an id that matches
     * no resource makes getString throw.
     */
    private void showMsg(int MsgId){
        if(mSnack != null){
            mSnack.dismiss();
        }

        mSnack = Snackbar.make(mCancelScroll,getResources().getString(MsgId),Snackbar.LENGTH_LONG);
        mSnack.setActionTextColor(Color.WHITE);
        mSnack.getView().setBackgroundColor(ContextCompat.getColor(this, com.firebase.ui.auth.R.color.colorAccent));
        mSnack.show();
    }

    private void setObservables(){
        mCancelViewModel.getMsg().observe(CancelActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                // Null values are skipped, so clearing the message in the view model shows
                // nothing.
                if(msg != null){
                    showMsg(msg);
                }
            }
        });

        mCancelViewModel.getMsgId().observe(CancelActivity.this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer msgId) {
                if(msgId != null){
                    showMsg(msgId);
                }
            }
        });

        // Only a true value moves on to the second step; null and false are ignored.
        mCancelViewModel.getCancelFirstStep().observe(CancelActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean cancelFirst) {
                if(cancelFirst != null && cancelFirst){
                    Fragment frag = CancelSecondStepFragment.getInstance();
                    loadMainContent(frag);
                }
            }
        });

        // Any non-null value, true or false, opens the feedback screen.
        mCancelViewModel.getGoToFeedback().observe(CancelActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean goDelete) {
                if(goDelete != null){
                    Fragment frag = CancelFeedbackFragment.getInstance();
                    loadMainContent(frag);
                }
            }
        });
    }

    /**
     * Replaces whatever fragment is in the main slot and adds slide-in and fade-out animations.
     * The transaction is not added to the back stack, so back leaves the activity instead of
     * returning to an earlier step.
     */
    private void loadMainContent(Fragment frag){
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.enter_from_right, R.anim.fade_out,R.anim.enter_from_left, R.anim.fade_out);
        ft.replace(mMainContent.getId(),frag);
        ft.commit();
    }

    /**
     * The footer is placed only here, from onCreate, and is never replaced afterwards.
     */
    private void loadFooterContent(){
        Fragment frag = FooterSmallFragment.newInstance();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(mFooterContent.getId(),frag);
        ft.commit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
