/*
 * Inserts one separator character at a fixed index while the user types into an EditText and
 * removes it on delete. Each setText call re-enters onTextChanged on this same watcher, and the
 * length and separator checks let those nested calls pass without changing anything.
 */
package br.com.fennobex.univer.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class EditTextMask {

    public static class MaskSingleSeparatorTextWatcher implements TextWatcher {

        private char mSeparator;
        private EditText mEdit;
        private int mPosition;

        public MaskSingleSeparatorTextWatcher(EditText edit, char separator, int position) {
            this.mEdit = edit;
            this.mSeparator = separator;
            this.mPosition = position;
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // With position 2 and '/', typing "12" becomes "12/" and reaching "123" becomes
            // "12/3"; the caret moves one place past the inserted separator.
            if (count > before) {

                if (s.length() == mPosition) {
                    mEdit.setText(s + String.valueOf(mSeparator));
                    mEdit.setSelection((start + count) + 1);
                } else if (s.length() == (mPosition + 1)) {
                    if (s.charAt(mPosition) != mSeparator) {
                        mEdit.setText(String.valueOf(s.subSequence(0, mPosition)) + String.valueOf(mSeparator)
                                + s.subSequence(mPosition, mPosition + 1));
                        mEdit.setSelection((start + count) + 1);
                    }
                }
            } else if (count < before) {

                // Deleting "3" from "12/3" leaves "12/", which is cut back to "12" so the
                // separator never stands alone at the end.
                if (s.length() == (mPosition + 1)) {
                    mEdit.setText(s.subSequence(0, s.length() - 1));
                    mEdit.setSelection(mEdit.getText().length());
                }
            }

        }

    }
}
