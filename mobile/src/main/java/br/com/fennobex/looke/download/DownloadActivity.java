/*
 * Screen listing downloaded media: either the top-level items, or the episodes of one parent whose
 * id is kept in the activity's own intent extra and in saved state. A polling loop keeps statuses
 * fresh. update starts a thread that refreshes the shared mOfflineMedia list through the view
 * model and then posts TASK_REFRESH_LIST to the main handler. That handler redraws the adapter
 * and, while periodic updates are on, schedules the next update after REFRESH_INTERVAL. Play,
 * resume, delete and renew requests arrive as EventBus events between onStart and onStop, and
 * delete and renew run on Rx io threads with their results handled on the main thread.
 */
package br.com.fennobex.looke.download;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.fennobex.framework.video.login.User;
import br.com.fennobex.framework.video.login.UserNotLoggedException;
import br.com.fennobex.looke.R;
import br.com.fennobex.looke.databinding.ActivityDownloadBinding;
import br.com.fennobex.looke.player.helper.PlayerHelper;
import br.com.fennobex.looke.user.UserManager;
import br.com.fennobex.offlinemodule.controller.MediaEntityController;
import br.com.fennobex.offlinemodule.entity.MediaWithSubtitles;

import com.crashlytics.android.Crashlytics;
import com.fennobex.player_module.common.license.LicenseBuilder;
import com.fennobex.player_module.interactors.player.PlayerData;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloadListener;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloadTracker;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloader;
import com.fennobex.player_module.interactors.player.downloader.LicenseDownloader;
import com.fennobex.player_module.interactors.player.downloader.cache.WidevineLicenseCache;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

import dagger.android.AndroidInjection;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DownloadActivity extends AppCompatActivity implements ENCDownloadListener {

  private ActivityDownloadBinding mBinding;
  private DownloadAdapter mDownloadAdapter;
  private DownloadViewModel mDownloadViewModel;
  private List<DownloadMedia> mOfflineMedia;
  private boolean mInEditMode = false;
  /**
   * Controls the rescheduling in mMainHandler; onStart sets it and onStop clears it, so polling
   * stops after the next refresh message.
   */
  private boolean mPeriodicUpdatesStarted = true;
  private static final long REFRESH_INTERVAL = 5000;
  private Handler mHandler = new Handler();
  private static final int TASK_REFRESH_LIST = 0;
  /**
   * Held as one instance so removeCallbacks can find the pending post; a new method reference
   * would not match it.
   */
  private Runnable mUpdateRunnable = this::update;
  /**
   * Bound to the main looper, so adapter redraws happen on the UI thread even though
   * refreshDownload posts from a worker thread. Each message resets the 5000 ms timer, replacing
   * any update already waiting.
   */
  private Handler mMainHandler = new Handler(Looper.getMainLooper()) {

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (msg.what == TASK_REFRESH_LIST) {
        if (mDownloadAdapter != null)
          mDownloadAdapter.notifyDataSetChanged();
      }

      if (mPeriodicUpdatesStarted) {
        mHandler.removeCallbacks(mUpdateRunnable);
        mHandler.postDelayed(mUpdateRunnable, REFRESH_INTERVAL);
      }
    }
  };

  private static String EXTRA_PARENT_ID = "extra-parent-id";
  /**
   * Marks the top-level list; any other value is a parent media id whose children are shown.
   */
  private static int PARENT_NOT_SET = -1;
  /**
   * Holds the delete and renew subscriptions so onDestroy can cancel any that are still running.
   */
  private CompositeDisposable mCompositeDisposable;
  private DownloadBottomMenuFragment mBottomSheetFragment;
  private Snackbar mSnackbar;

  @Inject
  PlayerHelper mPlayerHelper;
  @Inject
  DownloadViewModelFactory mDownloadViewModelFactory;
  @Inject
  ENCDownloader mENCDownloader;
  @Inject
  ENCDownloadTracker mDownloadTracker;
  @Inject
  WidevineLicenseCache mWidevineLicenseCache;
  @Inject
  LicenseDownloader mENCLicenseDownloader;
  @Inject
  LicenseBuilder mLicenseBuilder;
  @Inject
  MediaEntityController mMediaController;
  @Inject
  Picasso mPicasso;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection fills the Dagger fields before super.onCreate, as AndroidInjection expects.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    mCompositeDisposable = new CompositeDisposable();
    mBinding = DataBindingUtil.setContentView(this, R.layout.activity_download);
    // Setting any click listener, even null, makes the loading overlay clickable, so it swallows
    // taps meant for the list beneath it.
    mBinding.incLoadingView.getRoot().setOnClickListener(null);
    setupToolbar(getString(R.string.offline_medias));
    mDownloadViewModel = ViewModelProviders.of(this, mDownloadViewModelFactory)
        .get(DownloadViewModel.class);
    // This list instance goes to the adapter and is the one that refreshDownload and
    // setupEmptyView read.
    mOfflineMedia = mDownloadViewModel.loadOfflineMedia();
    update();
    // After recreation the saved parent id comes back; a fresh start has no bundle and shows the
    // top level.
    int parent = savedInstanceState == null ? PARENT_NOT_SET
        : savedInstanceState.getInt(EXTRA_PARENT_ID, PARENT_NOT_SET);
    // adapter type: 0 lists parents, 1 lists the children of a parent
    int type = parent == PARENT_NOT_SET ? 0 : 1;
    mDownloadAdapter = new DownloadAdapter(mOfflineMedia, mPicasso, type);
    mBinding.downloadRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mBinding.downloadRecyclerView.setHasFixedSize(true);
    mBinding.downloadRecyclerView.setAdapter(mDownloadAdapter);
    mBottomSheetFragment = new DownloadBottomMenuFragment();
    mSnackbar = Snackbar.make(mBinding.getRoot(), R.string.download_delete, BaseTransientBottomBar.LENGTH_INDEFINITE);
    mSnackbar.setActionTextColor(getResources().getColor(R.color.white));
    mSnackbar.setAction(R.string.prompt_delete, view -> deleteItensSelected(view));
    mSnackbar.getView().setBackgroundColor(getResources().getColor(R.color.colorAccent));
    setupEmptyView();
    if (parent != PARENT_NOT_SET) {
      // Written back into the intent so that onSaveInstanceState and backToParent see the restored
      // parent.
      getIntent().putExtra(EXTRA_PARENT_ID, parent);
      loadOfflineData(getIntent());
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    mInEditMode = false;
    loadOfflineData(intent);
  }

  /**
   * Also called from onNewIntent and after deletes. It syncs the snackbar with mInEditMode, picks
   * adapter type 0 or 1 from the extra, reloads through the view model, and sets the parent's
   * title when that parent is found. An intent with no extras counts as the top level.
   */
  private void loadOfflineData(Intent intent) {
    int parent;

    toogleSnackBarSelectionMode();
    if (intent.getExtras() != null) {
      parent = intent.getIntExtra(EXTRA_PARENT_ID, PARENT_NOT_SET);
    } else {
      parent = PARENT_NOT_SET;
    }

    if (parent == PARENT_NOT_SET) {
      mDownloadAdapter.setAdapterType(0);
      mDownloadViewModel.loadOfflineMedia();
      setupToolbar(getString(R.string.offline_medias));
    } else {
      mDownloadAdapter.setAdapterType(1);
      mDownloadViewModel.loadOfflineMedia(parent);
      MediaWithSubtitles mediaWithSubtitles = mDownloadViewModel.getById(parent);
      if (mediaWithSubtitles != null) {
        setupToolbar(mediaWithSubtitles.getMediaEntity().getTitle());
      }
    }
    setupEmptyView();
    update();
  }

  /**
   * The empty image and text show only when mOfflineMedia has no items.
   */
  private void setupEmptyView() {
    mBinding.emptyResultsImageView.setVisibility(mOfflineMedia.size() > 0 ? View.GONE : View.VISIBLE);
    mBinding.emptyTextView.setVisibility(mOfflineMedia.size() > 0 ? View.GONE : View.VISIBLE);
  }

  @Override
  public void onBackPressed() {
    // Back first leaves edit mode, then goes from a parent up to the top level, and only then
    // closes the screen.
    backToParent();
  }

  @Override
  public MenuInflater getMenuInflater() {
    return super.getMenuInflater();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_download, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        backToParent();
        break;
      case R.id.action_edit_mode:
        // Flipping the mode shows or hides the delete snackbar and switches the adapter's
        // selection display.
        mInEditMode = !mInEditMode;
        toogleSnackBarSelectionMode();
    }
    return true;
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // Saves the current parent so onCreate can reopen the same level after recreation.
    super.onSaveInstanceState(outState);
    int parent = getIntent().getExtras() != null ? getIntent().getIntExtra(EXTRA_PARENT_ID, PARENT_NOT_SET)
        : PARENT_NOT_SET;
    outState.putInt(EXTRA_PARENT_ID, parent);
  }

  private void backToParent() {
    if (mInEditMode) {
      mInEditMode = false;
      toogleSnackBarSelectionMode();
    } else {
      int parent = getIntent().getExtras() != null ? getIntent().getIntExtra(EXTRA_PARENT_ID, PARENT_NOT_SET)
          : PARENT_NOT_SET;
      if (parent == PARENT_NOT_SET)
        super.onBackPressed();
      else {
        // Going up clears the parent extra and starts this activity again with its own intent.
        getIntent().putExtra(EXTRA_PARENT_ID, PARENT_NOT_SET);
        startActivity(getIntent());
      }
    }
  }

  private void hideBottomMenu() {
    if (!mBottomSheetFragment.isHidden())
      mBottomSheetFragment.dismiss();
  }

  private void showBottomMenu(DownloadMedia downloadMedia) {
    mBottomSheetFragment.setDownloadMedia(downloadMedia);
    mBottomSheetFragment.show(getSupportFragmentManager(), mBottomSheetFragment.getTag());
  }

  private void toogleSnackBarSelectionMode() {
    if (mInEditMode) {
      mSnackbar.show();
    } else {
      mSnackbar.dismiss();
    }
    mDownloadAdapter.setInEditMode(mInEditMode);
    mDownloadAdapter.notifyDataSetChanged();
  }

  private void toogleBottomMenu(DownloadMedia downloadMedia) {
    // Closes the menu if its dialog is showing; otherwise opens it for the given item.
    if (mBottomSheetFragment.getDialog() != null && mBottomSheetFragment.getDialog().isShowing())
      hideBottomMenu();
    else
      showBottomMenu(downloadMedia);
  }

  protected void setupToolbar(String title) {
    // The toolbar is installed once; later calls only change the title and up button.
    if (getSupportActionBar() == null) {
      setSupportActionBar(mBinding.mainActionBar);
    }
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle(title);
  }

  void update() {
    // Cancels any scheduled update first so manual and polled refreshes don't pile up; the refresh
    // itself runs off the main thread.
    mHandler.removeCallbacks(mUpdateRunnable);
    new Thread(this::refreshDownload).start();
  }

  /**
   * Synchronized so that threads from overlapping update calls refresh the shared list one at a
   * time.
   */
  synchronized void refreshDownload() {
    mDownloadViewModel.refreshDownload(mOfflineMedia);
    mMainHandler.obtainMessage(TASK_REFRESH_LIST).sendToTarget();
  }

  @Override
  protected void onStart() {
    super.onStart();
    // onStop undoes these steps. The tracker listener feeds onDownloadChanged, which also calls
    // update.
    EventBus.getDefault().register(this);
    mPeriodicUpdatesStarted = true;
    mDownloadTracker.addListener(this);
    update();
  }

  @Override
  protected void onStop() {
    mPeriodicUpdatesStarted = false;
    mDownloadTracker.removeListener(this);
    EventBus.getDefault().unregister(this);
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    // Cancels outstanding delete and renew work so its callbacks don't touch this activity's views
    // after it is destroyed.
    mCompositeDisposable.dispose();
    super.onDestroy();
  }

  @Subscribe
  public void onResumeDownloadEvent(ResumeDownloadEvent event) {
    try {
      User user = UserManager.getInstance().getUser();
      PlayerData playerData = mPlayerHelper.buildPlayerData(user, getResources(), event.getDownloadMedia());
      mENCDownloader.startDownload(getApplicationContext(), playerData, null);
    } catch (UserNotLoggedException e) {
      e.printStackTrace();
    }
  }

  @Subscribe
  public void onPlayMediaEvent(PlayDownloadEvent playDownloadEvent) {
    DownloadMedia downloadMedia = playDownloadEvent.getDownloadMedia();
    mPlayerHelper.launchPlayer(this, downloadMedia);
  }

  @Subscribe
  public void onDeleteMediaEvent(DeleteDownloadEvent deleteDownloadEvent) {
    DownloadMedia downloadMedia = deleteDownloadEvent.getDownloadMedia();
    try {
      User user = UserManager.getInstance().getUser();
      PlayerData playerData = mPlayerHelper.buildPlayerData(user, getResources(), downloadMedia);
      // subscribeOn moves the deletion to an io thread, and observeOn delivers results on the main
      // thread. doOnSubscribe runs on the subscribing main thread, so it can close the menu and
      // show the loader there.
      mDownloadViewModel.deleteDownload(user, getResources(), playerData)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .doOnSubscribe(disposable -> {
            hideBottomMenu();
            mCompositeDisposable.add(disposable);
            mBinding.setIsLoading(true);
            mBinding.incLoadingView.messageTextView.setText(R.string.deleting_download);
          })
          .doOnError(error -> {
            mBinding.setIsLoading(false);
            Crashlytics.setUserIdentifier("" + UserManager.getInstance().getUserId());
            Crashlytics.logException(error);
            Snackbar.make(mBinding.getRoot(), R.string.error_delete_media, BaseTransientBottomBar.LENGTH_INDEFINITE)
                .setAction(R.string.ok, null)
                .show();
          })
          .doOnSuccess(o -> {
            loadOfflineData(getIntent());
            mBinding.setIsLoading(false);
          })
          .subscribe(o -> { }, error -> { });
    } catch (UserNotLoggedException e) {
      e.printStackTrace();

    }
  }

  /**
   * Builds PlayerData for each item marked selected and deletes them all in one call. Whether the
   * call fails, succeeds or completes without a value, the loader is hidden and edit mode is left.
   */
  private synchronized void deleteItensSelected(View view) {
    try {
      User user = UserManager.getInstance().getUser();
      List<PlayerData> playerDataList = new ArrayList<>();
      for (DownloadMedia downloadMedia : mOfflineMedia) {
        if (downloadMedia.isSelected()) {
          PlayerData playerData = mPlayerHelper.buildPlayerData(user, getResources(), downloadMedia);
          playerDataList.add(playerData);
        }
      }
      mDownloadViewModel.deleteDownload(user, getResources(), playerDataList.toArray(new PlayerData[playerDataList.size()]))
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .doOnSubscribe(disposable -> {
            mCompositeDisposable.add(disposable);
            mBinding.setIsLoading(true);
            mBinding.incLoadingView.messageTextView.setText(R.string.deleting_selected_download);
          })
          .doOnError(error -> {
            mBinding.setIsLoading(false);
            Crashlytics.setUserIdentifier("" + UserManager.getInstance().getUserId());
            Crashlytics.logException(error);
            Snackbar.make(mBinding.getRoot(), R.string.error_delete_media, BaseTransientBottomBar.LENGTH_INDEFINITE)
                .setAction(R.string.ok, null)
                .show();
            mInEditMode = false;
            toogleSnackBarSelectionMode();
          })
          .doOnSuccess(o -> {
            loadOfflineData(getIntent());
            mBinding.setIsLoading(false);
            mInEditMode = false;
            toogleSnackBarSelectionMode();
          })
          .doOnComplete(() -> {
            mBinding.setIsLoading(false);
            mInEditMode = false;
            toogleSnackBarSelectionMode();
          })
          .subscribe(o -> { }, error -> { });
    } catch (UserNotLoggedException e) {
      e.printStackTrace();
    }
  }

  @Subscribe
  public void onRenewMediaEvent(RenewDownloadEvent deleteDownloadEvent) {
    final DownloadMedia downloadMedia = deleteDownloadEvent.getDownloadMedia();
    try {
      // The license is built from the user id as a string. On success, update refreshes the
      // statuses; on error, the loader is hidden and a persistent snackbar reports the failure.
      // The catch covers anything thrown while the chain is being built.
      mDownloadViewModel.renewLicense(getApplicationContext(), downloadMedia, mLicenseBuilder.build(String.valueOf(UserManager.getInstance().getUserId())))
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .subscribe(new SingleObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
              mCompositeDisposable.add(d);
              hideBottomMenu();
              mBinding.setIsLoading(true);
              mBinding.incLoadingView.messageTextView.setText(R.string.renewingDownload);
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
              mBinding.setIsLoading(false);
              update();
            }

            @Override
            public void onError(Throwable e) {
              mBinding.setIsLoading(false);
              Crashlytics.setUserIdentifier("" + UserManager.getInstance().getUserId());
              Crashlytics.logException(e);
              Snackbar.make(mBinding.getRoot(), R.string.error_renew_download, BaseTransientBottomBar.LENGTH_INDEFINITE)
                  .setAction(R.string.ok, null)
                  .show();
            }
          });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Subscribe
  public void onMediaClicked(DownloadMedia downloadMedia) {
    if (!mDownloadViewModel.hasEpisodes(downloadMedia)) {
      toogleBottomMenu(downloadMedia);
    } else {
      getIntent().putExtra(EXTRA_PARENT_ID, downloadMedia.getMediaWithSubtitles().getMediaEntity().getMediaId());
      startActivity(getIntent());
    }
  }

  @Override
  public void onDownloadChanged() {
    update();
  }
}
