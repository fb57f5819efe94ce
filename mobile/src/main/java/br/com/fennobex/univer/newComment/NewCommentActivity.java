/*
 * A screen where the user rates a media item with stars and, if enabled, writes a text comment.
 * onCreate binds the views, creates and binds a NewCommentPresenter, and reads the media id, title
 * and comment flag from the extras. It then passes the flag to the presenter, which calls back
 * showCommentInput or hideCommentInput. The send button hands the user id, media id, star value
 * and text to the presenter. The presenter then drives the loading overlay, input locking and
 * result dialogs through the view methods here. onDestroy cancels any pending request.
 */
package br.com.fennobex.univer.newComment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.universal.univer.R;

public class NewCommentActivity extends AppCompatActivity implements NewCommentContract.RatingCommentView, View.OnClickListener {
    private NewCommentContract.Presenter newCommentPresenter;


    /**
     * Intent key for whether the comment field is shown; a missing extra means true.
     */
    public static final String EXTRA_ENABLE_COMMENT = "extra_enable_comment";
    private TextView mLabelName, mLabeComment;
    private EditText mEdtComment;
    private RatingBar mRatingBar;
    private Button mButtonSendComment;
    private ExtraParam mExtraParam;
    private RelativeLayout mViewContainerLoading;
    private LinearLayout mContainerComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newcomment);

        mLabelName = findViewById(R.id.txt_comment_movie_name);
        mLabeComment = findViewById(R.id.txt_label_comment);
        mEdtComment = findViewById(R.id.edt_comment);
        mRatingBar = findViewById(R.id.rating_comment);
        mButtonSendComment = findViewById(R.id.btn_send_comment);
        mViewContainerLoading = findViewById(R.id.viewContainerLoading);
        mContainerComment = findViewById(R.id.container_edt_comment);
        mButtonSendComment.setOnClickListener(this);

        newCommentPresenter = new NewCommentPresenter();
        newCommentPresenter.bindView(this);

        // Must run before enableComment because it creates mExtraParam, which the next line reads.
        getExtraParams();

        newCommentPresenter.enableComment(mExtraParam.mEnableComment);
    }

    private void getExtraParams() {
        mExtraParam = new ExtraParam();

        if (getIntent().getExtras() != null) {

            if (getIntent().hasExtra("media_id")) {
                mExtraParam.mMediaId = getIntent().getExtras().getInt("media_id");
            }

            if (getIntent().hasExtra("media_title")) {
                mExtraParam.mMediaName = getIntent().getExtras().getString("media_title");
                mLabelName.setText(mExtraParam.mMediaName);

            }

            // Read only when an extras bundle exists; without one, the ExtraParam default of true
            // stays.
            mExtraParam.mEnableComment = getIntent().getBooleanExtra(EXTRA_ENABLE_COMMENT, true);
        }

        // A missing or zero media_id, or a missing or empty media_title, opens a dialog whose OK
        // button closes the screen; setup in onCreate still continues behind it.
        if (!mExtraParam.isValid()) {
            createDialogMessage(getString(R.string.invalid_details_param), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
        }
    }

    /**
     * Ignores the View and delegates to finishActivity().
     */
    public void finishActivity(View view) {
        finishActivity();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void hideCommentInput() {
        mLabeComment.setVisibility(View.GONE);
        // The label is removed from the layout while the container only turns invisible and keeps
        // its space.
        mContainerComment.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showCommentInput() {
        mLabeComment.setVisibility(View.VISIBLE);
        mContainerComment.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {
        createDialogMessage(message, null);
    }

    @Override
    public void showInvalidRating() {
        createDialogMessage(getString(R.string.invalid_rating), null);
    }

    @Override
    public void showInvalidComment() {
        createDialogMessage(getString(R.string.invalid_comment), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mEdtComment.requestFocus();
            }
        });
    }

    @Override
    public void showRatingSuccess() {
        createDialogMessage(getString(R.string.rating_comment_submited_success), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
    }

    @Override
    public void showLoading() {
        mViewContainerLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mViewContainerLoading.setVisibility(View.GONE);
    }

    /**
     * Builds a dialog with one neutral OK button; with a null listener the button only dismisses
     * it. The title and button text come from resource classes of other packages.
     */
    private void createDialogMessage(String message, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder
                .setTitle(getString(com.hbb20.R.string.app_name))
                .setMessage(message)
                .setNeutralButton(com.fennobex.data.R.string.ok, listener);

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_send_comment) {
            // The star value is sent as the float read from the RatingBar, for example 3.5, and
            // the presenter scales it.
            newCommentPresenter.submitRating(newCommentPresenter.getUserId(), mExtraParam.mMediaId, mRatingBar.getRating(), mEdtComment.getText().toString());
        }
    }

    @Override
    public void holdScreen() {
        // Blocks text input, sending and star changes while a request is pending; releaseScreen
        // undoes this.
        mEdtComment.setClickable(false);
        mEdtComment.setFocusable(false);
        mEdtComment.setLongClickable(false);
        mButtonSendComment.setEnabled(false);
        mRatingBar.setIsIndicator(true);
        mRatingBar.setClickable(false);
    }

    @Override
    public void releaseScreen() {
        mEdtComment.setClickable(true);
        // setFocusableInTouchMode(true) also makes the view focusable again, undoing
        // setFocusable(false) in holdScreen.
        mEdtComment.setFocusableInTouchMode(true);
        mEdtComment.setLongClickable(true);
        mButtonSendComment.setEnabled(true);
        mRatingBar.setIsIndicator(false);
        mRatingBar.setClickable(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any in-flight rating request when the screen is destroyed.
        newCommentPresenter.cancelRequest();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Holds the values parsed from the extras. isValid needs a positive id and a non-empty title,
     * and the comment flag starts as true.
     */
    private class ExtraParam {

        public int mMediaId;
        public String mMediaName;
        public boolean mEnableComment;

        public ExtraParam() {
            mEnableComment = true;
        }

        public boolean isValid() {
            return mMediaId > 0 && !TextUtils.isEmpty(mMediaName);
        }

    }
}
