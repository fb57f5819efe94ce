/*
 * Shows the given countries in a spinner with the platform's stock layouts, one for the closed row
 * and another for the dropdown. The list goes to ArrayAdapter as given, so adapter positions match
 * the caller's list.
 */
package br.com.fennobex.univer.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import br.com.fennobex.framework.video.model.Country;

import java.util.List;

/**
 * Spinner adapter for the live event country filter. Each row shows the country's Portuguese
 * name (Country.toString); the caller puts the "all countries" entry at position 0.
 */
public class CountryAdapter extends ArrayAdapter<Country> {

    public CountryAdapter(Context context, List<Country> countries) {
        super(context, android.R.layout.simple_spinner_item, countries);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
