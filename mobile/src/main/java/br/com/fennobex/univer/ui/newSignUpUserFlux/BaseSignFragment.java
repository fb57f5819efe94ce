/*
 * A base fragment for sign-up steps that holds a step number, which starts at 0, and a tag string;
 * subclasses set both and other code reads them.
 */
package br.com.fennobex.univer.ui.newSignUpUserFlux;

import androidx.fragment.app.Fragment;

public class BaseSignFragment extends Fragment {

    private int stepNumber = 0;
    private String myTag;

    public int getStepNumber() {
        return stepNumber;
    }

    protected void setStepNumber(int stepNumberTxt) {
        stepNumber = stepNumberTxt;
    }

    protected void setMyTag(String myTagStr){
        myTag = myTagStr;
    }

    public String getMyTag(){
        return myTag;
    }

}
