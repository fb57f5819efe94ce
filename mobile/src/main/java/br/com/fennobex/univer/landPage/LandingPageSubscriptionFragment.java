/*
 * Shows the subscription options on the landing page, along with FAQ, privacy-policy, version and
 * subscription-management text. onCreateView sizes the root from the "extra-height" argument,
 * wires the two text links to MetaActivity and asks SubscriptionsProxy for the subscriptions,
 * passing this fragment as the SubscriptionsManager callbacks. When the response arrives,
 * onSubscriptionsResponse groups the subscriptions by type and hands the groups to the
 * LandingSubscriptionAdapter on the vertical list. The fragment instance is retained across
 * configuration changes.
 */
package br.com.fennobex.univer.landPage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.fennobex.framework.video.subscription.SubscriptionGroup;
import br.com.fennobex.framework.video.subscription.SubscriptionGroupFactory;
import br.com.fennobex.framework.video.subscription.SubscriptionsManager;
import br.com.fennobex.framework.video.subscription.SubscriptionsResponse;
import br.com.fennobex.looke.proxy.SubscriptionsProxy;
import br.com.fennobex.univer.ui.MetaActivity;

import org.universal.univer.R;

public class LandingPageSubscriptionFragment extends Fragment implements SubscriptionsManager.Callbacks {

    public static final String TAG = LandingPageSubscriptionFragment.class.getSimpleName();

    private View rootView;

    private RecyclerView rSubscription;
    private RecyclerView.LayoutManager mLayoutManager;
    private LandingSubscriptionAdapter mAdapter;
    private SubscriptionsProxy mSubsProxy;
    private SubscriptionsResponse mSubsResponse;
    private TextView mFaqTextView;
    private TextView mPrivacPolicy;
    private TextView mVersionTextView;
    private TextView mSubscriptionManagerInfo;

    public LandingPageSubscriptionFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    public static LandingPageSubscriptionFragment newInstance(int extraHeight){
        Bundle bundle = new Bundle();
        bundle.putInt("extra-height",extraHeight);
        LandingPageSubscriptionFragment fragment = new LandingPageSubscriptionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.landing_page_subscription_fragment, container, false);
        rootView.getLayoutParams().height  = getArguments().getInt("extra-height",ViewGroup.LayoutParams.WRAP_CONTENT);

        rSubscription = (RecyclerView) rootView.findViewById(R.id.listThirdPage);

        mFaqTextView = (TextView) rootView.findViewById(R.id.tv_faq);
        mFaqTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startMetaActivity(2);
            }
        });

        mPrivacPolicy = (TextView) rootView.findViewById(R.id.tv_privacy_policy);
        mPrivacPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startMetaActivity(3);
            }
        });

        mVersionTextView = (TextView) rootView.findViewById(R.id.tv_version);
        // The version label is a fixed literal here rather than read from the installed package.
        mVersionTextView.setText("3.1.2");

        // subscription_manager_info is used as a format pattern whose placeholder receives the
        // univer_site_link string.
        String infoText = String.format(getString(R.string.subscription_manager_info), getString(R.string.univer_site_link));
        mSubscriptionManagerInfo = (TextView) rootView.findViewById(R.id.tv_subscrition_manager_info);
        mSubscriptionManagerInfo.setText(infoText);

        // The proxy reports back to this fragment through the Callbacks methods below.
        mSubsProxy = new SubscriptionsProxy(this);
        mSubsProxy.requestSubscriptions();

        // Declares that item changes do not change the RecyclerView's own size, so it can skip
        // laying itself out again for them.
        rSubscription.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rSubscription.setLayoutManager(mLayoutManager);

        mAdapter = new LandingSubscriptionAdapter();
        rSubscription.setAdapter(mAdapter);
        return rootView;

    }

    /**
     * Opens MetaActivity with an int "type" extra; the FAQ link sends 2 and the privacy-policy
     * link sends 3.
     */
    private void startMetaActivity(int type) {
        Intent it = new Intent(getContext(), MetaActivity.class);
        it.putExtra("type", type);
        startActivity(it);
    }

    @Override
    public void onSubscriptionsResponse(SubscriptionsResponse result) {
        SubscriptionGroupFactory factory = new SubscriptionGroupFactory();
        // Groups the raw subscription list by subscription type; the adapter gets the grouped
        // form, not the raw list.
        SubscriptionGroup group = factory.groupBySubscriptionType(result.getSubscriptionsResult().getSubscriptions());
        mAdapter.setDataset(group.getGroup());
    }

    @Override
    public void onSubscriptionsResponseError(int statusCode) {

    }
}
