/*
 * Shows a welcome panel sized to the height passed at creation, with a button that opens sign-up
 * and a play image that starts a fixed introductory video in the VOD player.
 */
package br.com.fennobex.univer.landPage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import br.com.fennobex.looke.player.PlayerVodActivity;
import br.com.fennobex.univer.ui.newSignUpUserFlux.SignUpActivity;

import com.fennobex.player_module.interactors.player.PlayerData;

import org.universal.univer.R;

public class LandingWelcomeVideoFragment extends Fragment {

	private AppCompatButton mTrialBtn;
	private AppCompatImageView mPlayBtn;

	public static final String TAG = LandingWelcomeVideoFragment.class.getSimpleName();
	private static final String VIDEO_URL = "https://videos.example/res/video/welcome_fhd.mp4";
	/**
	 * Stores the panel height under "extra-height", which onCreateView reads back.
	 */
	public static LandingWelcomeVideoFragment newInstance(int height) {
		Bundle args = new Bundle();
		args.putInt("extra-height", height);
		LandingWelcomeVideoFragment fragment = new LandingWelcomeVideoFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.landing_welcome_layout, container, false);
		// Sets the root's height from the argument, falling back to WRAP_CONTENT when the key is
		// absent; the layout params exist because the view is inflated against the container.
		root.getLayoutParams().height = getArguments().getInt("extra-height", ViewGroup.LayoutParams.WRAP_CONTENT);

		mTrialBtn = root.findViewById(R.id.start_btn);
		mTrialBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Guards against the fragment being detached when the click arrives.
				if (getActivity() != null) {
					Intent showSignUp = new Intent(getActivity(), SignUpActivity.class);
					startActivity(showSignUp);
				}
			}
		});
		mPlayBtn = root.findViewById(R.id.play_img);
		mPlayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
			public void onClick(View v) {
				if (getContext() != null) {
					// PlayerData is built positionally with the video title and the URI of the
					// fixed video; the setters below then turn off debug mode, the quality
					// chooser, picture-in-picture and the track selector.
					PlayerData playerData = new PlayerData(
						3,
						"Apresentando o UNIVER Video",
						Uri.parse(VIDEO_URL),
						0,
						null,
						false,
						false,
							-1);
					playerData.setDebugMode(false);
					playerData.setShowQualityChooser(false);
					playerData.setShowPipMode(false);
					playerData.setShowTrackSelector(false);

					// Uses the fragment's context, already checked for null above.
					PlayerVodActivity.start(LandingWelcomeVideoFragment.this.getContext(), playerData);
				}
			}
		});

		return root;
	}
}
