/*
 * Lets an implementer report a fragment tag and a title as strings.
 */
package br.com.fennobex.looke.ui;

public interface IHomeFragment {
    public String getFragmentTag();
    public String getTitle();
}
