/*
 * Lets a user rate and comment on one media item, then closes once the rating is saved. The screen
 * is opened with the intent from start, which carries a title, a media id and a user id. Both
 * onCreate and onNewIntent call init, which shows the title and loads any existing rating through
 * RatingCommentProxy. The rating button posts the bar value and comment through the same proxy.
 * Both calls are wrapped in RxJava Singles that share onSubscribe, which tracks the subscription
 * and shows the loading indicator, and onRequestError, which hides the indicator, logs the error
 * and shows a toast.
 */
package br.com.fennobex.looke.rating;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import br.com.fennobex.framework.video.rating.get.GetRatingCommentManager;
import br.com.fennobex.framework.video.rating.get.GetRatingCommentResponse;
import br.com.fennobex.framework.video.rating.set.SetRatingCommentManager;
import br.com.fennobex.framework.video.rating.set.SetRatingCommentResponse;
import br.com.fennobex.looke.R;
import br.com.fennobex.looke.anim.AnimUtils;
import br.com.fennobex.looke.databinding.ActivityRatingBinding;
import br.com.fennobex.looke.proxy.RatingCommentProxy;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class RatingActivity extends AppCompatActivity
{
    private ActivityRatingBinding mBinding;
    /**
     * Holds every subscription added by onSubscribe. Once onDestroy disposes it, a proxy callback
     * that arrives later no longer reaches the success or error handlers.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private static final String EXTRA_TITLE = "extra-title";
    private static final String EXTRA_MEDIA_ID = "extra-media-id";
    private static final String EXTRA_USER_ID = "extra-user-id";

    /**
     * Only builds the launch intent; the caller still has to pass it to startActivity. init
     * rejects a launch whose intent has no extras at all.
     */
    public static Intent start(Context context, String title, int mediaID, int userID)
    {
        Intent intent = new Intent(context, RatingActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_MEDIA_ID, mediaID);
        intent.putExtra(EXTRA_USER_ID, userID);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The binding has to exist before init runs, because init writes the title and the request
        // handlers change its views.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_rating);
        mBinding.incToolbar.logo.setVisibility(View.GONE);

        mBinding.ratingButton.setOnClickListener(v ->
        {
            // The ids are read from the current intent at click time, which is why onNewIntent
            // replaces the intent. A missing extra sends 0.
            sendRatingAndComment(getIntent().getExtras().getInt(EXTRA_MEDIA_ID, 0), getIntent().getExtras().getInt(EXTRA_USER_ID, 0));
        });

        setSupportActionBar(mBinding.incToolbar.mainToolbar);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        init(getIntent());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy()
    {
        mCompositeDisposable.dispose();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // Without setIntent, the rating button would keep posting to the ids of the first intent
        // while the screen shows the new title.
        setIntent(intent);
        init(intent);
    }

    private void init(Intent intent)
    {
        // An intent with no extras means the screen was not opened through start. Individual
        // missing extras fall back to an empty title and zero ids.
        if (intent.getExtras() == null)
        {
            throw new RuntimeException("Invalid Arguments, startActivity by RatingActivity.start");
        }
        else
        {
            String title = intent.getExtras().getString(EXTRA_TITLE, "");
            int mediaID = intent.getExtras().getInt(EXTRA_MEDIA_ID, 0);
            int userID = intent.getExtras().getInt(EXTRA_USER_ID, 0);

            mBinding.titleTextView.setText(title);

            requestRatingAndComment(mediaID, userID);
        }
    }

    /**
     * Reads the rating bar and the comment text, then posts them through the proxy and closes the
     * screen on success. For example, 3.5 stars is sent as 7.
     */
    public void sendRatingAndComment(int mediaID, int userID)
    {
        Single.create((SingleOnSubscribe<SetRatingCommentResponse>) emitter ->
        {
            // The rating bar value is sent doubled, as a whole number
            int rating = Math.round(mBinding.ratingBar.getRating() * 2);
            String comment = mBinding.commentsEditText.getText().toString();

            RatingCommentProxy proxy = new RatingCommentProxy();
            // The proxy takes the user id first and then the media id, the reverse of this
            // method's parameter order.
            proxy.setRatingComment(userID, mediaID, rating, comment, new SetRatingCommentManager.Callbacks()
            {
                @Override
                public void onSetRatingResponse(SetRatingCommentResponse response)
                {
                    emitter.onSuccess(response);
                }

                @Override
                public void onSetRatingResponseError(int errorCode)
                {
                    // errorCode is used as a string resource id, and the resolved text becomes the
                    // message that onRequestError shows in a toast. tryOnError does nothing
                    // further if the Single is already disposed.
                    emitter.tryOnError(new Exception(getString(errorCode)));
                }
            });
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .doOnSubscribe(this::onSubscribe)
                .doOnError(this::onRequestError)
                .doOnSuccess(this::onSetRatingCommentResponse)
                .subscribe(response -> { }, throwable -> { });
    }

    /**
     * Loads the rating the user already gave this media so the bar starts from it. It runs from
     * init on every create and every new intent.
     */
    public void requestRatingAndComment(int mediaID, int userID)
    {
        Single.create((SingleOnSubscribe<GetRatingCommentResponse>) emitter ->
        {
            RatingCommentProxy proxy = new RatingCommentProxy();
            proxy.getRatingComment(userID, mediaID, new GetRatingCommentManager.Callbacks()
            {
                @Override
                public void onGetRatingResponse(GetRatingCommentResponse response)
                {
                    emitter.onSuccess(response);
                }

                @Override
                public void onGetRatingResponseError(int errorCode)
                {
                    emitter.tryOnError(new Exception(getString(errorCode)));
                }
            });
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .doOnSubscribe(this::onSubscribe)
                .doOnError(this::onRequestError)
                .doOnSuccess(this::onGetRatingCommentResponse)
                .subscribe(response -> { }, throwable -> { });
    }

    private void onSubscribe(Disposable disposable) throws Exception
    {
        // Both requests pass through here, so each one is tracked for disposal and hides the form
        // while it runs.
        mCompositeDisposable.add(disposable);

        showLoadingIndicator(true);
    }

    private void onRequestError(Throwable t) throws Exception
    {
        showLoadingIndicator(false);

        Timber.e(t);

        // The toast text is the exception message, which for proxy errors is the string resolved
        // from the error code.
        Toast.makeText(RatingActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
    }

    private void onSetRatingCommentResponse(SetRatingCommentResponse response) throws Exception
    {
        // A result of 0 shows the local success string; any other result shows the message
        // returned in the response. A null response still closes the screen, just without a toast.
        if (response != null)
        {
            String AVALIATION_SUCCESS = getString(R.string.rating_success);
            String message = response.getResponse().getResult() == 0 ? AVALIATION_SUCCESS : response.getResponse().getMessage();

            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
        // This is reached only on success. The error path does not finish, so the user stays on
        // the form and can try again.
        finish();
    }

    private void onGetRatingCommentResponse(GetRatingCommentResponse response) throws Exception
    {
        // If any level is missing, the bar is left as it is, but the indicator is still hidden
        // below.
        if (response != null && response.getResponse() != null && response.getResponse().getRating() != null)
        {
            GetRatingCommentResponse.Rating ratingData = response.getResponse().getRating();

            // Only a positive stored rating is applied; 0 leaves the bar as the layout set it. For
            // example, a stored 7 shows as 3.5 stars.
            if (ratingData.getUserRating() > 0)
            {
                // The stored rating is doubled, halve it for the rating bar
                float rating = ratingData.getUserRating() / 2f;
                mBinding.ratingBar.setRating(rating);
            }
        }

        showLoadingIndicator(false);
    }

    /**
     * Showing hides the form at once (INVISIBLE keeps its space) and fades the indicator in.
     * Hiding fades the indicator out and the form back in.
     */
    private void showLoadingIndicator(boolean show)
    {
        if (show)
        {
            AnimUtils.fadeInView(mBinding.loadingIndicator, 400);
            mBinding.rootLayout.setVisibility(View.INVISIBLE);
        }
        else
        {
            AnimUtils.fadeOutView(mBinding.loadingIndicator, 400);
            AnimUtils.fadeInView(mBinding.rootLayout, 400);
        }
    }
}
