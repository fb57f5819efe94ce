/*
 * Shows live events in a RecyclerView, each cell with title, formatted start date, language,
 * landscape thumbnail and country flag, and switches each cell between a countdown state and a
 * watch state. A java.util.Timer ticks once a second on its own thread and only posts
 * updateRemainingTimeRunnable to mHandler. That runnable walks every holder recorded by bind that
 * is not yet in watch state, re-checks whether its event has unlocked and asks the listener to
 * refresh the countdown. The timer is started by the constructor and by attaching to the
 * RecyclerView or its window, and stopped on detach. The Filter narrows the shown list by country
 * id, reading mUnmodifiableList and writing into mLiveEvents.
 */
package br.com.fennobex.univer.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.fennobex.base.DateUtils;
import br.com.fennobex.framework.video.live.get.LiveEvent;

import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.universal.univer.R;

public class LiveEventsAdapter extends RecyclerView.Adapter<LiveEventsAdapter.LiveEventViewHolder> implements Filterable{


    private static final String TAG = LiveEventsAdapter.class.getSimpleName();
    /**
     * The list the adapter shows, kept by reference to the caller's list, so the clear-and-refill
     * done by addAll and by the filter also changes the caller's list.
     */
    private List<LiveEvent> mLiveEvents;
    /**
     * Created with no looper argument, so it belongs to the thread that builds the adapter; posts
     * from the timer thread run there.
     */
    private Handler mHandler = new Handler();
    /**
     * The full, unfiltered source for filtering. The constructor sets it to a copy of the caller's
     * list, and addAll replaces it with a wrapper around the list passed in, so later changes to
     * that list show through.
     */
    private List<LiveEvent> mUnmodifiableList;
    private final LiveEventListener mLiveEventListener;
    /**
     * Maps each holder to the event last bound to it; bind overwrites the entry when a holder is
     * recycled, and the update runnable reads the map every tick.
     */
    private HashMap<LiveEventViewHolder, LiveEvent> mViewHoldersList;
    private DateUtils mDateUtils;
    /**
     * Null means stopped; startUpdateTimer checks this to avoid running two timers.
     */
    private Timer mTimer;
    /**
     * Registered on the RecyclerView so the one-second updates pause while it is off screen and
     * resume when it returns.
     */
    private final View.OnAttachStateChangeListener mWindowListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            startUpdateTimer();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            stopUpdateTimer();
        }
    };


    /**
     * Builds a new Filter on each call. An empty constraint restores the full source; otherwise an
     * event is kept only when String.valueOf(getCountryId()) equals the constraint ignoring case,
     * so a constraint of "3" keeps ids of 3 but not 30.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @SuppressLint("DefaultLocale")
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Android runs performFiltering on a worker thread, so it only reads the source
                // list and builds a new result list without touching mLiveEvents.
                ArrayList<LiveEvent> filterList = new ArrayList<>();
                if (TextUtils.isEmpty(constraint)) {
                    filterList.addAll(mUnmodifiableList);
                } else {
                    for(LiveEvent liveEvent : mUnmodifiableList){
                        if (String.valueOf(liveEvent.getCountryId()).equalsIgnoreCase(constraint.toString())) {
                            filterList.add(liveEvent);
                        }
                    }
                }

                FilterResults results = new FilterResults();
                results.values = filterList;
                return results;
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // publishResults runs on the UI thread and refills mLiveEvents in place rather
                // than swapping the reference, because that list object is what the adapter and
                // the click handlers read.
                mLiveEvents.clear();
                mLiveEvents.addAll((ArrayList<LiveEvent>) results.values);
                notifyDataSetChanged();
            }
        };
    }



    /**
     * Keeps the caller's list as the shown list but copies it for the filter source, so filtering
     * in mLiveEvents does not shrink the source. The timer starts here, before any RecyclerView is
     * attached.
     */
    public LiveEventsAdapter(final @NonNull  List<LiveEvent> liveEvents,
                             final @NonNull LiveEventListener listener) {
        mLiveEventListener = listener;
        mLiveEvents = liveEvents;
        mUnmodifiableList = Collections.unmodifiableList(new ArrayList<>(liveEvents));
        mViewHoldersList = new HashMap<>();
        mDateUtils = new DateUtils();
        startUpdateTimer();
    }

    /**
     * Replaces the shown events and the filter source. The argument must be a different list from
     * the one the adapter shows, because clear runs before the copy.
     */
    public void addAll(final @NonNull List<LiveEvent> liveEvents) {
        if(liveEvents != null) {
            mLiveEvents.clear();
            mLiveEvents.addAll(liveEvents);
            mUnmodifiableList = Collections.unmodifiableList(liveEvents);
            notifyDataSetChanged();
        }
    }

    /**
     * Inflates without attaching to the parent, as RecyclerView requires; the holder constructor
     * finds the views and starts the pulse animation.
     */
    @NonNull
    @Override
    public LiveEventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_live_event, parent, false);
        return new LiveEventViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull LiveEventViewHolder liveEventViewHolder, int position) {
        liveEventViewHolder.bind(mLiveEvents.get(position));
    }

    /**
     * Sets mShowing from isSignUnlock. When true the cell enters watch state (gradient, countdown
     * and calendar button hidden; watch button and live pulse shown); when false it is the
     * reverse. Once mShowing is true the update runnable skips the holder, so it stays in watch
     * state until bound again.
     */
    private void setupEventShowing(final @NonNull LiveEventViewHolder liveEventHolder,
                                   final @NonNull LiveEvent liveEvent) throws ParseException {
        liveEventHolder.mShowing = liveEvent.isSignUnlock(mDateUtils);

        if (liveEventHolder.mShowing) {
            liveEventHolder.mLiveGradientView.setVisibility(View.GONE);
            liveEventHolder.mCountDownContainerView.setVisibility(View.GONE);
            liveEventHolder.mBtnCalendar.setVisibility(View.GONE);
            liveEventHolder.mBtnWatch.setVisibility(View.VISIBLE);
            liveEventHolder.mLiveAnimationImageView.setVisibility(View.VISIBLE);
        } else {
            liveEventHolder.mLiveGradientView.setVisibility(View.VISIBLE);
            liveEventHolder.mCountDownContainerView.setVisibility(View.VISIBLE);
            liveEventHolder.mBtnCalendar.setVisibility(View.VISIBLE);
            liveEventHolder.mBtnWatch.setVisibility(View.GONE);
            liveEventHolder.mLiveAnimationImageView.setVisibility(View.GONE);
        }
    }


    /**
     * Parses the event start in a fixed offset zone, then counts whole days from the current-day
     * date given by mDateUtils to that start. If the current day is taken at midnight and the
     * event starts two days later at 20:00, the difference is 2 days 20 hours and toDays truncates
     * it to 2.
     */
    private String formatEventDate(@NonNull final Context context, @NonNull final LiveEvent liveEvent) throws ParseException {

        TimeZone liveEventTimeZone = TimeZone.getTimeZone("GMT-3:00");

        // Brasilia summer time shifts the event time zone by one hour
        if (TimeZone.getDefault().getDisplayName().toLowerCase().contains("brasilia") && TimeZone.getDefault().inDaylightTime(Calendar.getInstance().getTime())) {
            liveEventTimeZone = TimeZone.getTimeZone("GMT-2:00");
        }
        final Date now = mDateUtils.parseStringToDate(liveEvent.getDateInitString(), "yyyy-MM-dd'T'HH:mm", liveEventTimeZone);
        final Date today = mDateUtils.getCurrentDate("yyyy-MM-dd");

        String day = mDateUtils.parseDateToString(now, "dd");
        String hour = mDateUtils.parseDateToString(now, "HH:mm");
        // Date.getMonth is 0-based, so it indexes brazilian_month directly with January at index
        // 0.
        int month = now.getMonth();

        // Stays 0 when the event starts before the current-day date, which picks the zero-day
        // template.
        long daysLong = 0;
        if (now.getTime() >= today.getTime()) {
            long diff = now.getTime() - today.getTime();
            daysLong = TimeUnit.MILLISECONDS.toDays(diff);
        }

        // daysLong only chooses the plural form and is not a format argument; every template
        // receives day, month name and hour in that order.
        String getDaysText = String.format(
                daysLong > 0 ? context.getResources().getQuantityString(R.plurals.live_event_date_template, (int) daysLong)
                        : context.getString(R.string.live_event_date_template_zero),
                day,
                context.getResources().getStringArray(R.array.brazilian_month)[month],
                hour);
        return getDaysText;
    }

    @Override
    public int getItemCount() {
        // Returns 0 when no list is held, so RecyclerView draws nothing.
        return mLiveEvents != null ? mLiveEvents.size() : 0;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull LiveEventViewHolder liveEventViewHolder) {
        super.onViewAttachedToWindow(liveEventViewHolder);
        // Forwards holder attach events so the listener can react to cells entering the screen.
        mLiveEventListener.onViewAttachToWindow(liveEventViewHolder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull LiveEventViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        mLiveEventListener.onViewDetachToWindow(holder);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Registers the window listener and starts the timer; a timer already running from the
        // constructor is kept as is.
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnAttachStateChangeListener(mWindowListener);
        startUpdateTimer();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnAttachStateChangeListener(mWindowListener);
        stopUpdateTimer();
    }

    /**
     * Cancels the timer and removes runnables already queued on mHandler, so no update lands after
     * the stop; calling it again when stopped does nothing harmful.
     */
    private void stopUpdateTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mHandler.removeCallbacks(updateRemainingTimeRunnable);
    }

    /**
     * First tick after one second, then every second; the TimerTask runs on the Timer's thread, so
     * it only posts to mHandler and touches no views.
     */
    private void startUpdateTimer() {
        if (mTimer != null) {
            return;
        }
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                mHandler.post(updateRemainingTimeRunnable);
            }

        }, 1000, 1000);
    }

    /**
     * For each bound holder still in countdown state, re-evaluates the unlock, switching the cell
     * to watch state if due, then calls updateCountDown for it even when it has just switched.
     */
    private final Runnable updateRemainingTimeRunnable = new Runnable() {
        @Override
        public void run() {

            try {
                for (Map.Entry<LiveEventViewHolder, LiveEvent> entry : mViewHoldersList.entrySet()) {
                    if (!entry.getKey().mShowing && mLiveEventListener != null) {
                        setupEventShowing(entry.getKey(), entry.getValue());
                        mLiveEventListener.updateCountDown(entry.getKey(), entry.getValue());
                    }
                }
            } catch (ParseException e) {
            }

        }
    };


    /**
     * Fields are public so the listener can write the countdown text and read the state in
     * updateCountDown.
     */
    public class LiveEventViewHolder extends RecyclerView.ViewHolder{

        public TextView mTxtTitle;
        public TextView mTxtHour;
        public TextView mTxtReminder;
        public TextView mTxtTime;
        public TextView mLanguage;
        public RelativeLayout mRelativeLayout;
        public View mLiveGradientView;
        public View mCountDownContainerView;
        /**
         * True once the bound event has unlocked; written only by setupEventShowing and read by
         * the update runnable to skip finished cells.
         */
        public boolean mShowing;
        public Button mBtnWatch;
        public Button mBtnCalendar;
        public RelativeLayout mRltContainer;
        private Context mContext;
        public ImageView mBackgroundImage;
        public ImageView mCountryImageView;
        private ImageView mLiveAnimationImageView;
        public ImageView mTimeIcon;
        private final AnimatorSet mAnimatorScaleUp;
        private final AnimatorSet mAnimatorScaleDown;

        public LiveEventViewHolder(@NonNull View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            mRltContainer = itemView.findViewById(R.id.rltContainer);
            mTxtTitle = (TextView)itemView.findViewById(R.id.txtTitulo);
            mTxtHour = (TextView)itemView.findViewById(R.id.txtHorario);
            mTxtTime = (TextView)itemView.findViewById(R.id.txtTemporizador);
            mTimeIcon = itemView.findViewById(R.id.imgLembreteCima);
            mRelativeLayout = itemView.findViewById(R.id.rltContainer);
            mBackgroundImage = itemView.findViewById(R.id.imgBackGround);
            // Tapping the thumbnail acts the same as the watch button.
            mBackgroundImage.setOnClickListener(new OnWatchClick());
            mCountryImageView = itemView.findViewById(R.id.country_imageView);
            mLiveAnimationImageView = itemView.findViewById(R.id.img_live_animation);

            // Each animator gets a single target value, so it animates from the icon's current
            // scale: up toward 1 and down toward 0.5, one second each.
            ObjectAnimator scaleXUp = ObjectAnimator.ofFloat(mLiveAnimationImageView, "scaleX", 1f);
            ObjectAnimator scaleYUp = ObjectAnimator.ofFloat(mLiveAnimationImageView, "scaleY", 1f);
            scaleXUp.setDuration(1000);
            scaleYUp.setDuration(1000);
            ObjectAnimator scaleXDown = ObjectAnimator.ofFloat(mLiveAnimationImageView, "scaleX", 0.5f);
            ObjectAnimator scaleYDown = ObjectAnimator.ofFloat(mLiveAnimationImageView, "scaleY", 0.5f);
            scaleXDown.setDuration(1000);
            scaleYDown.setDuration(1000);

            // Pulsing animation: scale down and up alternately
            mAnimatorScaleDown = new AnimatorSet();
            mAnimatorScaleDown.play(scaleXDown).with(scaleYDown);
            // Each set starts the other when it ends, which gives an endless pulse. The listener
            // reads mAnimatorScaleUp only when the first down-scale ends, by which time the field
            // has been assigned.
            mAnimatorScaleDown.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mAnimatorScaleUp.start();
                }
            });

            mAnimatorScaleUp = new AnimatorSet();
            mAnimatorScaleUp.play(scaleXUp).with(scaleYUp);
            mAnimatorScaleUp.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mAnimatorScaleDown.start();
                }
            });
            // The pulse starts as soon as the holder exists, whether or not the icon is visible.
            mAnimatorScaleDown.start();

            mLiveGradientView = itemView.findViewById(R.id.liveGradientView);
            mCountDownContainerView = itemView.findViewById(R.id.info_text);
            mBtnWatch = (Button)itemView.findViewById(R.id.btnWatch);
            mBtnWatch.setOnClickListener(new OnWatchClick());
            mBtnCalendar = (Button)itemView.findViewById(R.id.btnCalendar);
            mBtnCalendar.setOnClickListener(new OnCalendarClick());
            mLanguage = (TextView)itemView.findViewById(R.id.language_texView);
            mShowing = false;
        }

        /**
         * Fills the cell from the event and records the holder in mViewHoldersList so the timer
         * keeps its countdown current. An empty thumbnail URL shows the not-found drawable
         * directly; otherwise Picasso shows it as placeholder and on error.
         */
        public void bind(final @NonNull LiveEvent liveEvent) {
            try {
                mTxtTitle.setText(liveEvent.getTitle());
                mTxtHour.setText(formatEventDate(mContext, liveEvent));
                mViewHoldersList.put(this, liveEvent);
                mLanguage.setText(liveEvent.getLanguage());
                setupEventShowing(this, liveEvent);
                if(!TextUtils.isEmpty(liveEvent.getThumbLandscape())){
                    Picasso.get()
                            .load(liveEvent.getThumbLandscape())
                            .placeholder(R.drawable.univer_bg_live_notfound)
                            .error(R.drawable.univer_bg_live_notfound)
                            .into(mBackgroundImage);
                }else{
                    mBackgroundImage.setImageResource(R.drawable.univer_bg_live_notfound);
                }
                Picasso.get()
                        .load(liveEvent.getUrlCountryImage())
                        .into(mCountryImageView);

            } catch (ParseException e) {
            }
        }


        /**
         * Both click handlers check the adapter position is valid and inside mLiveEvents, since
         * the filter or addAll can change the list before the layout catches up, then pass the
         * event at that position.
         */
        private final class OnCalendarClick implements View.OnClickListener {
            @Override
            public void onClick(View view) {
                if(mLiveEventListener != null && getAdapterPosition() != RecyclerView.NO_POSITION
                        && getAdapterPosition() <= mLiveEvents.size() - 1){
                    mLiveEventListener.onScheduleClick(mLiveEvents.get(getAdapterPosition()));
                }
            }

        }
        private final class OnWatchClick implements View.OnClickListener {
            @Override
            public void onClick(View view) {
                if(mLiveEventListener != null && getAdapterPosition() != RecyclerView.NO_POSITION
                        && getAdapterPosition() <= mLiveEvents.size() - 1){
                    mLiveEventListener.onWatchClick(mLiveEvents.get(getAdapterPosition()));
                }
            }

        }

    }

    /**
     * Callbacks from the adapter; updateCountDown is called once a second for every recorded
     * holder still counting down.
     */
    public interface LiveEventListener{

        void onScheduleClick(final @NonNull LiveEvent liveEvent);
        void onWatchClick(final @NonNull LiveEvent liveEvent);
        void updateCountDown(final LiveEventViewHolder liveEventViewHolder, final LiveEvent liveEvent);
        void onViewAttachToWindow(final LiveEventViewHolder liveEventHolder);
        void onViewDetachToWindow(final LiveEventViewHolder liveEventHolder);
    }
}
