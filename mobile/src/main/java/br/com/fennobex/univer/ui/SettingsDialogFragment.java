/*
 * Dialog that lists audio and subtitle track names as two radio groups and lets the user pick one
 * of each. newInstance packs the two name lists and their preselected indices into the arguments.
 * onCreateDialog reads them back, builds one radio button per name, and wraps the layout in an
 * AlertDialog with cancel and OK buttons. Each radio button's id is its index in the list, so the
 * checked-change listeners store list positions directly in selectedAudioPosition and
 * selectedSubtitlePosition.
 */
package br.com.fennobex.univer.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

import org.universal.univer.R;

public class SettingsDialogFragment extends DialogFragment {

    public static final String TAG = SettingsDialogFragment.class.getSimpleName();

    /**
     * Argument keys shared by newInstance and the setup methods that read the same bundle back.
     */
    public static final String ARRAY_AUDIOS = "array_audios";
    public static final String ARRAY_SUBTITLES = "array_subtitles";
    public static final String SELECTED_AUDIO_INDEX = "selected_audio_index";
    public static final String SELECTED_SUBTITLE_INDEX = "selected_subtitle_index";

    /**
     * Hold the index of the last checked button in each group. Because setupRadioGroup sets the
     * listener at the end of each loop pass, checking a preselected button at index 2 already
     * fires the listener from pass 1, so the field starts at 2. A preselected index 0 is checked
     * before any listener exists and leaves the field at its default 0.
     */
    private int selectedSubtitlePosition;
    private int selectedAudioPosition;

    public static SettingsDialogFragment newInstance(
            int audioIndex,
            int subtitleIndex,
            ArrayList<String> arrayAudios,
            ArrayList<String> arraySubtitle
    ) {

        SettingsDialogFragment settingsDialogFragment = new SettingsDialogFragment();

        Bundle args = new Bundle();

        args.putInt(SELECTED_AUDIO_INDEX, audioIndex);
        args.putInt(SELECTED_SUBTITLE_INDEX, subtitleIndex);
        args.putStringArrayList(ARRAY_AUDIOS, arrayAudios);
        args.putStringArrayList(ARRAY_SUBTITLES, arraySubtitle);

        settingsDialogFragment.setArguments(args);

        return settingsDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The root is null because the view gets its parent only when the AlertDialog places it.
        View view = LayoutInflater.from(getActivity()).inflate( R.layout.fragment_player_config, null);

        setupAudioSettings(view);
        setupSubtitleSettings(view);

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        builder.setNegativeButton(com.fennobex.data.R.string.cancel, null);
        builder.setPositiveButton(com.fennobex.data.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        return builder.create();
    }

    private void setupSubtitleSettings(View view){
        // getArguments is expected to hold the bundle written by newInstance.
        ArrayList<String> arraySubtitles = getArguments().getStringArrayList(ARRAY_SUBTITLES);
        RadioGroup radioGroup = view.findViewById(R.id.radiogroup_subtitle);
        setupRadioGroup(radioGroup, arraySubtitles, getArguments().getInt(SELECTED_SUBTITLE_INDEX), new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                selectedSubtitlePosition = checkedId;
            }
        });
    }

    private void setupAudioSettings(View view){
        ArrayList<String> arrayAudios = getArguments().getStringArrayList(ARRAY_AUDIOS);
        RadioGroup radioGroup = view.findViewById(R.id.radiogroup_audio);
        setupRadioGroup(radioGroup, arrayAudios, getArguments().getInt(SELECTED_AUDIO_INDEX), new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                selectedAudioPosition = checkedId;
            }
        });
    }

    private void setupRadioGroup(
            RadioGroup radioGroup,
            List<String> tags,
            int selectedIndex,
            RadioGroup.OnCheckedChangeListener onCheckedChangeListener
    ) {
        // Inflating with the group's context gives the buttons the same theme as the group.
        LayoutInflater mInflater = LayoutInflater.from(radioGroup.getContext());
        for (int i = 0; i < tags.size(); i++) {
            String tag = tags.get(i);
            RadioButton radioButton = (RadioButton) mInflater.inflate(R.layout.view_radiobutton_player,
                                                                      radioGroup, false);
            // Using the loop index as the view id ties checkedId in the listeners to the position
            // in tags, for example the third name gets id 2.
            radioButton.setId(i);
            radioButton.setText(tag);
            radioGroup.addView(radioButton);

            // An out-of-range selectedIndex, such as -1, leaves every button in the group
            // unchecked.
            if (i == selectedIndex) {
                radioButton.setChecked(true);
            }

            radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
        }
    }

}
