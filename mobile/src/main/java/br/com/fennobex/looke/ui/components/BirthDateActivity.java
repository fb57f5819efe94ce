/*
 * Lets the user pick a birth date from three dependent spinners (year, then month, then day) and
 * hands it back to the launching screen. Each spinner list starts with a prompt entry at index 0,
 * so a real choice is always at position 1 or higher. Choosing a year enables the month spinner,
 * and choosing a month rebuilds the day list for that month and year before enabling it. On
 * confirm, the three selections are joined into a text date and parsed; only a date that parses is
 * returned, as epoch milliseconds in the result intent.
 */
package br.com.fennobex.looke.ui.components;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import br.com.fennobex.looke.LookeApplication;
import br.com.fennobex.looke.R;
import br.com.fennobex.looke.databinding.ActivityBirthDateBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BirthDateActivity extends AppCompatActivity {

    /**
     * Result extra key; its value is a long of milliseconds from Date.getTime().
     */
    public static final String BIRTH_DATE_EXTRA = "birth_date_extra";

    private ActivityBirthDateBinding mBinding;
    /**
     * Read from the application instance when the activity object is constructed, so that instance
     * must already exist; the same text is the first entry of all three spinners.
     */
    private final String mPromptSelect = LookeApplication.getInstance().getString(R.string.prompt_select);
    private final String MONTH_PATERN = "MMMM";
    private final String DATE_FORMAT_PATTERN = "yyyy-MM-dd";
    private final String DATE_FORMAT = "%s-%s-%s";

    public BirthDateActivity() {}


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_birth_date);
        mBinding.spnYear.setAdapter(new ArrayAdapter<>(this, R.layout.birth_date_list_item, getYears()));
        mBinding.spnYear.setOnItemSelectedListener(mYearSelectedListener);
        mBinding.spnMonth.setAdapter(new ArrayAdapter<>(this, R.layout.birth_date_list_item, getMonths()));
        mBinding.spnMonth.setEnabled(false);
        mBinding.spnMonth.setOnItemSelectedListener(mMonthSelectedListener);
        // Placeholder day list built for Calendar month 1 (February); the spinner stays disabled
        // until a month is chosen, which replaces this adapter.
        mBinding.spnDay.setAdapter(new ArrayAdapter<>(this, R.layout.birth_date_list_item, getDays(1, 1)));
        mBinding.spnDay.setEnabled(false);
        mBinding.btnConfirm.setOnClickListener(mOnConfirmClickListener);
    }

    public void dismissActivity(View view) {
        onBackPressed();
    }

    /**
     * The month spinner's position is used directly as the month number, because the prompt at
     * index 0 shifts January to position 1. For example, year "1990", position 2 and day "28" give
     * "1990-2-28". If year or day is still the prompt text, parsing throws and null comes back.
     */
    public Date castDate() {
        try {
            String year  = (String) mBinding.spnYear.getSelectedItem();
            int month    = mBinding.spnMonth.getSelectedItemPosition();
            String day   = (String) mBinding.spnDay.getSelectedItem();
            String cast  = String.format(DATE_FORMAT, year, month, day);
            SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT_PATTERN);
            return dateFormat.parse(cast);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Builds the prompt followed by the current year and the 149 years before it, newest first, so
     * 151 entries in all.
     */
    private String[] getYears() {
        Calendar calendar = Calendar.getInstance();
        List<String> years = new ArrayList<>();
        int currentYear = calendar.get(Calendar.YEAR);
        int lastYear = currentYear - 150;
        years.add(mPromptSelect);
        while (currentYear > lastYear)
            years.add(String.valueOf(currentYear--));
        return years.toArray(new String[years.size()]);
    }

    /**
     * Entry k+1 is the month name for Calendar month k in the default locale, passed through
     * toCamelCase; for example "january" becomes "January".
     */
    private String[] getMonths() {
        List<String> months = new ArrayList<>();
        months.add(mPromptSelect);
        for (int month = 0; month < 12; month++) {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat dateFormat = new SimpleDateFormat(MONTH_PATERN, Locale.getDefault());
            // Start from the first day so short months don't roll over into the next one
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.MONTH, month);
            months.add(toCamelCase(dateFormat.format(calendar.getTime())));
        }
        return months.toArray(new String[months.size()]);
    }

    /**
     * The month argument is zero-based as in Calendar. getActualMaximum gives that month's length
     * in that year, and the list counts down from it; for example month 1 of 2000 gives the
     * prompt, then 29, 28 and so on down to 1.
     */
    private String[] getDays(int month, int year) {
        Calendar calendar = Calendar.getInstance();
        // Start from the first day so short months don't roll over into the next one
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, month       );
        calendar.set(Calendar.YEAR , year        );
        int day     = calendar.getActualMaximum(Calendar.DATE);
        List<String> days = new ArrayList<>();
        days.add(mPromptSelect);
        while (day > 0)
            days.add(String.valueOf(day--));
        return days.toArray(new String[days.size()]);
    }

    /**
     * Upper-cases the first character of the string and of each word after a space, leaving every
     * other character as it was.
     */
    private String toCamelCase(String s){
        final StringBuilder sb = new StringBuilder();
        boolean nextTitleCase = true;
        for (char c : s.toCharArray()) {
            if (Character.isSpaceChar(c)) {
                nextTitleCase = true;
            } else if (nextTitleCase) {
                c = Character.toTitleCase(c);
                nextTitleCase = false;
            }
            sb.append(c);
        }
        return sb.toString();
    }

    private final AdapterView.OnItemSelectedListener mYearSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (parent.getSelectedItemPosition() > 0) {
                mBinding.spnMonth.setEnabled(true);
            }
            else {
                mBinding.spnMonth.setEnabled(false);
                mBinding.spnDay.setEnabled(false);
            }
            // Both dependent spinners go back to the prompt on any year change, so a day list
            // built for another year cannot stay selected.
            mBinding.spnMonth.setSelection(0);
            mBinding.spnDay.setSelection(0);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {}
    };

    private final AdapterView.OnItemSelectedListener mMonthSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (parent.getSelectedItemPosition() > 0) {
                String year; try { year = (String) mBinding.spnYear.getSelectedItem(); }
                catch (Exception e) { return; }
                int month = parent.getSelectedItemPosition();
                int selectedYear = Integer.parseInt(year);
                // Spinner position 1..12 minus 1 gives the zero-based Calendar month that getDays
                // expects.
                String[] days = getDays(month -1, selectedYear);
                mBinding.spnDay.setAdapter(new ArrayAdapter<>(BirthDateActivity.this, R.layout.birth_date_list_item, days));
                mBinding.spnDay.setEnabled(true);
            } else { mBinding.spnDay.setEnabled(false); }
            mBinding.spnDay.setSelection(0);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {}
    };

    private final View.OnClickListener mOnConfirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Date birthDate = castDate();
            if (birthDate != null) {
                // The extra is put on the intent that started this activity, which is then passed
                // back as the result; if castDate returned null, nothing happens and the screen
                // stays open.
                setResult(RESULT_OK, getIntent().putExtra(BIRTH_DATE_EXTRA, birthDate.getTime()));
                finish();
            }
        }
    };
}
