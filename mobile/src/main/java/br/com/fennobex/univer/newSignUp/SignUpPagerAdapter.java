/*
 * Adapts a list of SignUpPage objects to a FragmentPagerAdapter, using each page as the fragment
 * and its title as the page title.
 */
package br.com.fennobex.univer.newSignUp;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class SignUpPagerAdapter extends FragmentPagerAdapter {

    final List<SignUpContract.SignUpPage> mPageList;

    public SignUpPagerAdapter(FragmentManager fm, List<SignUpContract.SignUpPage> pages) {
        super(fm);
        mPageList = pages;
    }

    @Override
    public Fragment getItem(int position) {
        // Each page must also be a Fragment, or this cast throws ClassCastException.
        return (Fragment) mPageList.get(position);
    }

    @Override
    public int getCount() {
        return mPageList != null ? mPageList.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mPageList.get(position).getTitle();
    }
}
