/*
 * First cancellation step. One control sets the shared view model's first-step flag to true, and
 * CancelActivity responds by loading the second step. The other control closes the activity
 * without sending any request, so the subscription is left as it is.
 */
package br.com.fennobex.univer.ui.myAccount.cancel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import org.universal.univer.R;

public class CancelFirstStepFragment extends Fragment {
    public static final String TAG = CancelFirstStepFragment.class.getSimpleName();

    private AppCompatTextView mContinueCancel;
    private AppCompatButton mContinueSignature;
    private CancelViewModel mCancelViewModel;

    public static CancelFirstStepFragment getInstance(){
        return new CancelFirstStepFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.cancel_first_step_layout,container,false);

        // Activity-scoped, so the observer in CancelActivity sees the flag set here.
        mCancelViewModel = ViewModelProviders.of(getActivity()).get(CancelViewModel.class);

        mContinueCancel = v.findViewById(R.id.continue_cancel);
        mContinueCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCancelViewModel.setContinueCancelFirstStep(true);
            }
        });

        mContinueSignature = v.findViewById(R.id.continue_signature);
        mContinueSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing the host ends the whole flow, not just this step; the tap is ignored
                // once the fragment is detached.
                if(getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        return v;
    }
}
