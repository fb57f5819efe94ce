/*
 * Shows a panel sized to the height passed to newInstance; its only action is a button that opens
 * the sign-up screen.
 */
package br.com.fennobex.univer.landPage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import br.com.fennobex.univer.ui.newSignUpUserFlux.SignUpActivity;

import org.universal.univer.R;

public class WatchAnyWhereFragment extends Fragment {

	public static final String TAG = WatchAnyWhereFragment.class.getSimpleName();
	private AppCompatButton mTrialBtn;

	public static WatchAnyWhereFragment newInstance(int height) {
		Bundle args = new Bundle();
		args.putInt("extra-height", height);
		WatchAnyWhereFragment fragment = new WatchAnyWhereFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View root = inflater.inflate(R.layout.watch_anywhere_layout, container, false);
		// The height is read from the "extra-height" argument and defaults to WRAP_CONTENT if the
		// key is missing.
		root.getLayoutParams().height = getArguments().getInt("extra-height", ViewGroup.LayoutParams.WRAP_CONTENT);

		mTrialBtn = root.findViewById(R.id.trialBtn);
		mTrialBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The activity can be null if the click arrives after the fragment detaches, and
				// then no intent is started.
				if (getActivity() != null) {
					Intent showSignUp = new Intent(getActivity(), SignUpActivity.class);
					startActivity(showSignUp);
				}
			}
		});

		return root;
	}
}
