/*
 * Shared base for the country forms. It keeps the fragment instance across configuration changes
 * and offers a recursive check of every ValidatedEditText under a view group.
 */
package br.com.fennobex.univer.newSignUp.pages.form;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import br.com.fennobex.looke.ui.components.ValidatedEditText;

public class FormFragmentBase extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    /**
     * Walks depth first in child order and stops at the first invalid field, which it focuses.
     * Views of other types are ignored, and a group with no fields counts as valid.
     */
    protected boolean isValid(ViewGroup viewContainerGroup) {
        for (int i = 0; i < viewContainerGroup.getChildCount(); i++) {
            // Validate each child, descending into nested groups
            View groupChild = viewContainerGroup.getChildAt(i);

            if (groupChild instanceof ValidatedEditText) {
                ValidatedEditText edtText = (ValidatedEditText) groupChild;
                if(!edtText.isValid()){
                    edtText.requestFocus();
                    return false;
                }
            } else if (groupChild instanceof ViewGroup) {
                ViewGroup subViewGroup = (ViewGroup) groupChild;
                if(!isValid(subViewGroup)){
                    return false;
                }
            }
        }

        return true;
    }
}
