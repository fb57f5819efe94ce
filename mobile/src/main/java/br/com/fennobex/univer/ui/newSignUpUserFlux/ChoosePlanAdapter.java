/*
 * A RecyclerView adapter that shows one expandable card per subscription period, taking the title
 * text from the subscription group at the same position. Each holder keeps its bound period so
 * that both sign-up buttons can pass it to the ChooseAdapterInterface. The arrow button expands or
 * collapses the card and reports a signed pixel delta through setNewSize, so the host can resize
 * its container. swapData replaces the list and redraws all rows.
 */
package br.com.fennobex.univer.ui.newSignUpUserFlux;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import br.com.fennobex.framework.video.subscription.subscriptiongroup.SubscriptionGroup;
import br.com.fennobex.framework.video.subscription.subscriptionperiod.SubscriptionPeriod;

import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.universal.univer.R;

public class ChoosePlanAdapter extends RecyclerView.Adapter<ChoosePlanAdapter.ChoosePlanViewHolder> {

    private List<SubscriptionPeriod> mPeriodsList;
    private Context mContext;
    /**
     * Indexed by the same position as mPeriodsList, so it needs at least as many entries as the
     * periods list or binding throws.
     */
    private List<SubscriptionGroup> mSubsGroups;
    private ChooseAdapterInterface mChooseAdapterInterface;

    public ChoosePlanAdapter(Context context, ChooseAdapterInterface chooseAdapterInterface, List<SubscriptionGroup> subsGroups){
        this.mContext = context;
        this.mChooseAdapterInterface = chooseAdapterInterface;
        this.mSubsGroups = subsGroups;
        this.mPeriodsList = new ArrayList<>();
    }

    /**
     * Copies the given items into a fresh list, so later changes to the caller's list are not seen
     * here, then redraws every row.
     */
    public void swapData(List<SubscriptionPeriod> newList){
        mPeriodsList = new ArrayList<>();
        mPeriodsList.addAll(newList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ChoosePlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChoosePlanViewHolder(LayoutInflater.from(mContext).inflate(R.layout.newchoose_plan_cell, parent, false), mChooseAdapterInterface);
    }

    @Override
    public void onBindViewHolder(@NonNull ChoosePlanViewHolder holder, int position) {

        if (mPeriodsList.size() > 0) {
            SubscriptionPeriod period = mPeriodsList.get(position);
            SubscriptionGroup group = mSubsGroups.get(position);

            // A recycled holder can still be expanded from an earlier row. Here only the arrow
            // gets a 0→180 rotation, because expandState receives false; the layout itself stays
            // expanded.
            if (holder.plusExp.isExpanded()){
                expandState(holder.childArrowbtn,!holder.plusExp.isExpanded());
            }


            // The "most chosen" badge is shown only for the product id PLAN_FAMILY_MONTHLY.
            // INVISIBLE rather than GONE keeps the card layout the same size either way.
            if (period.getAppleProductId() != null){
                if ( period.getAppleProductId().equals("PLAN_FAMILY_MONTHLY")){
                    holder.mostChoosenimg.setVisibility(View.VISIBLE);
                }else{
                    holder.mostChoosenimg.setVisibility(View.INVISIBLE);
                }
            }else{
                holder.mostChoosenimg.setVisibility(View.INVISIBLE);
            }

            // Stores the period for the shared button listener, which ignores taps until a period
            // is set.
            holder.setPeriod(period);

            String displays = String.valueOf(period.getDisplays());

            holder.titlePlan.setText( mContext.getResources().getString(R.string.adapter_plan_title, group.getName(),group.getDescription()));
            holder.priceTxt.setText( mContext.getResources().getString(R.string.any_price,period.getPrice()));

            // An empty or null price description hides the text while keeping its space.
            if (period.getPriceDescription()!=null && !period.getPriceDescription().isEmpty()){
                holder.shortDesc.setText( period.getPriceDescription() );
                holder.shortDesc.setVisibility(View.VISIBLE);
            }else{
                holder.shortDesc.setVisibility(View.INVISIBLE);
            }

            String payPeriod = period.getSubPlanName();

            holder.childPayPeriodtxt.setText(mContext.getResources().getString(R.string.any_pay_period,payPeriod));
        }

    }

    @Override
    public int getItemCount() {
        return mPeriodsList.size();
    }

    /**
     * Animates only when stateToSet is false, rotating 0→180 in 200 ms; true does nothing.
     */
    private void expandState(AppCompatImageView expButton, boolean stateToSet){
        if (!stateToSet){
            RotateAnimation rotate = new RotateAnimation(
                    0,
                    180,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
            );
            rotate.setInterpolator(new DecelerateInterpolator());
            rotate.setRepeatCount(0);
            rotate.setDuration(200);
            rotate.setFillEnabled(true);
            rotate.setFillAfter(true);
            expButton.setAnimation(rotate);
            expButton.startAnimation(rotate);
        }
    }

    public class ChoosePlanViewHolder extends RecyclerView.ViewHolder{
        AppCompatTextView titlePlan, priceTxt, childPayPeriodtxt, shortDesc;
        AppCompatButton signPlanbtn, signupChildBtn;
        AppCompatImageView mostChoosenimg,childArrowbtn;
        ExpandableLayout plusExp;
        ChooseAdapterInterface chooseinterface;
        LinearLayout parentAdapter;
        SubscriptionPeriod period;

        public void setPeriod(SubscriptionPeriod periodToSet){
            period = periodToSet;
        }

        /**
         * true rotates the arrow 0→180 and false rotates it 180→0, both over 500 ms; fill-after
         * holds the final angle once the animation ends.
         */
        private void animateButtonsImages(AppCompatImageView expButton, boolean stateToSet){

            if (stateToSet) {
                RotateAnimation rotate = new RotateAnimation(
                        0,
                        180,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f
                );
                rotate.setInterpolator(new DecelerateInterpolator());
                rotate.setRepeatCount(0);
                rotate.setDuration(500);
                rotate.setFillEnabled(true);
                rotate.setFillAfter(true);
                expButton.setAnimation(rotate);
                expButton.startAnimation(rotate);
            }else{
                RotateAnimation rotate = new RotateAnimation(
                        180,
                        0,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f
                );
                rotate.setInterpolator(new DecelerateInterpolator());
                rotate.setRepeatCount(0);
                rotate.setDuration(500);
                rotate.setFillEnabled(true);
                rotate.setFillAfter(true);
                expButton.setAnimation(rotate);
                expButton.startAnimation(rotate);
            }
        }

        /**
         * Waits for the next layout pass, removes itself so it fires once, then copies the
         * expandable's measured height onto the parent container.
         */
        private void expSizeListener(){
            plusExp.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Ensure you call it only once :
                            plusExp.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            // Here you can get the size :)
                            setContainerHeight(plusExp.getMeasuredHeight());
                        }
                    }
            );
        }

        /**
         * The cast needs parentAdapter to sit directly inside a ConstraintLayout, otherwise it
         * throws ClassCastException.
         */
        private void setContainerHeight(int drawerHeight){
            final ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) parentAdapter.getLayoutParams();

            params.height = drawerHeight;

            parentAdapter.setLayoutParams(params);
        }

        /**
         * Converts dp to pixels for the current screen density, then pushes the result 40 px
         * further from zero. For example, at density 2.0, 420 gives 840 + 40 = 880 and -420 gives
         * -840 - 40 = -880; 0 gives -40.
         */
        private int dpToPx(int dp) {
            int offset = 0;
            if (dp>0){
                offset = 40;
            }else{
                offset = -40;
            }
            DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp,displayMetrics);
            return px+offset;
        }

        public ChoosePlanViewHolder(@NonNull View itemView, ChooseAdapterInterface chooseAdapterInterface) {
            super(itemView);
            chooseinterface = chooseAdapterInterface;
            signupChildBtn = itemView.findViewById(R.id.signup_child_btn);
            mostChoosenimg = itemView.findViewById(R.id.most_choosen_img);
            plusExp = itemView.findViewById(R.id.plustext_exp);
            parentAdapter = itemView.findViewById(R.id.parent_adapter);
            childPayPeriodtxt  = itemView.findViewById(R.id.month_pay_txt);
            childArrowbtn = itemView.findViewById(R.id.exp_arrow);
            // Toggles the card. When expanded, it passes false (rotate back 180→0), collapses and
            // reports a negative delta; otherwise it passes true, expands and reports a positive
            // delta.
            childArrowbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (plusExp.isExpanded()){
                        animateButtonsImages(childArrowbtn, !plusExp.isExpanded());
                        plusExp.collapse(true);
                        chooseinterface.setNewSize(dpToPx(-420) );


                    }else{
                        animateButtonsImages(childArrowbtn, !plusExp.isExpanded());
                        plusExp.expand(true);
                        chooseinterface.setNewSize( dpToPx(420) );
                    }
                }
            });
            // One listener is shared by both sign-up buttons, so each of them reports the same
            // bound period.
            View.OnClickListener btnlistener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (period!=null){
                        chooseinterface.choosePlan(period);
                    }
                }
            };

            titlePlan = itemView.findViewById(R.id.plan_title);
            priceTxt = itemView.findViewById(R.id.price_txt);
            shortDesc = itemView.findViewById(R.id.plan_short_desc_txt);
            signPlanbtn = itemView.findViewById(R.id.signup_btn);
            signPlanbtn.setOnClickListener(btnlistener);
            signupChildBtn.setOnClickListener(btnlistener);
        }
    }
}
