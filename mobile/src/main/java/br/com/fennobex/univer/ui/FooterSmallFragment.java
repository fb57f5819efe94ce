/*
 * Builds a small footer with two text links and a version label. The navigate text opens
 * MetaActivity with an integer "type" extra of 3, and the about-us text opens it with 1. The label
 * combines the app version and the build number.
 */
package br.com.fennobex.univer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import br.com.fennobex.base.VersionUtils;

import org.universal.univer.R;

public class FooterSmallFragment extends Fragment {

    private AppCompatTextView mTermsTxt, mPrivacyTxt;
    private ConstraintLayout mContainer;
    public static final String TAG = FooterSmallFragment.class.getSimpleName();

    /**
     * Factory that takes no arguments, because the fragment needs no extras.
     */
    public static FooterSmallFragment newInstance() {
        return new FooterSmallFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.footer_default_layout, container, false);

        mPrivacyTxt = root.findViewById(R.id.navigate_txt);
        mPrivacyTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startMetaActivity(3);
            }
        });
        mTermsTxt = root.findViewById(R.id.about_us_txt);
        mTermsTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startMetaActivity(1);
            }
        });

        TextView versionTextView = root.findViewById(R.id.versionTextView);
        versionTextView.setText(getVersion());

        mContainer = root.findViewById(R.id.parent_container);
        return root;
    }

    private void startMetaActivity(int metaType) {
        Intent intentMetaActivity = new Intent(getContext(), MetaActivity.class);
        intentMetaActivity.putExtra("type", metaType);
        startActivity(intentMetaActivity);
    }


    /**
     * Joins the localized version label, the app version and the build number in parentheses into
     * a single line of text.
     */
    private String getVersion() {
        String appVersion = VersionUtils.getAppVersion(getContext());
        String appBuild = VersionUtils.getAppBuild(getContext());
        return getString(com.fennobex.data.R.string.version) + " " + appVersion + " (Build " + appBuild + ")";
    }

}
