/*
 * Formats EditText input against a pattern in which '#' takes one typed character and any other
 * mask character is inserted as a literal. unmask strips literals before each pass. The watcher
 * then rebuilds the masked text on every change and guards against the change event fired by its
 * own setText.
 */
package br.com.fennobex.looke.helpers;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public abstract class Mask {

    /**
     * Strips only '.', '-', '/', '(' and ')'; any other mask literal, such as a space, stays in
     * the text and is then treated as a typed character.
     */
    public static String unmask(String maskedData) {
        return maskedData.replaceAll("[.]", "").replaceAll("[-]", "").replaceAll("[/]", "").replaceAll("[(]", "").replaceAll("[)]", "");
    }

    /**
     * Applies the mask to the text typed in the EditText; '#' marks a typed character.
     */
    public static TextWatcher insert(final String mask, final EditText ediTxt) {
        return new TextWatcher() {
            boolean isUpdating;
            String old = "";


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = Mask.unmask(s.toString());
                String mascara = "";
                // The setText below fires this method again; that nested call only records the
                // unmasked text as old, so the next real edit can tell growth from deletion.
                if (isUpdating) {
                    old = str;
                    isUpdating = false;
                    return;
                }
                int i = 0;
                for (char m : mask.toCharArray()) {
                    // Literals are inserted only while text grows. With mask ##-## and field 12-,
                    // typing 3 gives 123, longer than 12, so the result is 12-3. Deleting back to
                    // 12- gives 12, not longer than 123; the dash then tries to take a typed
                    // character, runs out, and the result is 12.
                    if (m != '#' && str.length() > old.length()) {
                        mascara += m;
                        continue;
                    }
                    try {
                        mascara += str.charAt(i);
                    } catch (Exception e) {
                        // Running out of typed characters ends the loop, so the output stops at
                        // the last filled slot.
                        break;
                    }
                    i++;
                }
                isUpdating = true;
                ediTxt.setText(mascara);
                ediTxt.setSelection(mascara.length());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }
}
