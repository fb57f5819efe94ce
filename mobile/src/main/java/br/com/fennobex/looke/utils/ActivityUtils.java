package br.com.fennobex.looke.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * This provides methods to help Activities load their UI.
 */
public class ActivityUtils {

    /**
     * Adds the fragment to the given container and commits the transaction.
     *
     * @param fragmentManager the fragmentManager that manages Fragments.
     * @param fragment        the fragment to add.
     * @param frameId         the ID of the container.
     */
    public static void addFragmentToActivity(FragmentManager fragmentManager,
                                             Fragment fragment,
                                             int frameId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // add() does not replace fragments already in the container, so calling this twice stacks
        // both fragments.
        transaction.add(frameId, fragment);
        // commit() is asynchronous, so the fragment attaches on a later main-thread pass. It
        // throws IllegalStateException if the activity has already saved its state.
        transaction.commit();
    }

}
