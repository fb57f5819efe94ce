/*
 * Asks the user for a birth date with three spinners in step order: year, then month, then day.
 * Choosing a year enables the month spinner, and choosing a month rebuilds and enables the day
 * list for that month. Each list starts with a placeholder at position 0. Clearing a step disables
 * the later steps and resets them. On Ok the choices are joined into a year-month-day string,
 * parsed and passed to the listener. If any placeholder remains, parsing fails and the listener is
 * not called.
 */
package br.com.fennobex.univer.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.universal.univer.R;

/**
 * Esta classe provê uma forma de obter uma data de nascimento do usuário
 * Para obter a data, <code>DateBirthdayListener</code> deve ser implementado
 *
 * @see DateBirthdayListener
 */
public class BirthDateDialog implements AdapterView.OnItemSelectedListener {

    /**
     * Supplies the activity used for the dialog and adapters, and receives the confirmed date.
     */
    private DateBirthdayListener mListener;
    /**
     * Last date string built on Ok, in year-month-day form.
     */
    private String vlrSpinner;
    private LinearLayout lnlAno;
    private LinearLayout lnlMes;
    private LinearLayout lnlDia;
    private Spinner spinner1;
    private Spinner spinner2;
    private Spinner spinner3;

    public BirthDateDialog(DateBirthdayListener listener) {
        this.mListener = listener;
    }

    public void show() {

        AlertDialog.Builder builder = new AlertDialog.Builder(mListener.getActivity(), R.style.AppCompatAlertDialogStyle);
        // Get the layout inflater
        LayoutInflater inflater = mListener.getActivity().getLayoutInflater();
        // Pass null as the parent view because its going in the dialog layout
        View view = inflater.inflate(R.layout.dialog_data, null);

        setupSpinner(view);

        builder.setView(view)
                // Add action buttons
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            // spinner1 holds the year, despite the local name. The month is the
                            // spinner position: position 1 is the first month, so year 1990,
                            // position 3 and day 15 give "1990-3-15", which parses as the 15th of
                            // March.
                            String diaSpinner = (String) spinner1.getSelectedItem();
                            int mesSpinner = spinner2.getSelectedItemPosition();
                            String anoSpinner = (String) spinner3.getSelectedItem();
                            vlrSpinner = String.format("%s-%s-%s", diaSpinner, mesSpinner, anoSpinner);
                            Date date = convertDate(vlrSpinner);
                            mListener.onDateConfirmed(date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setNegativeButton("Cancelar", null);

        final AlertDialog dialog = builder.create();

        // Colors are resolved before showing, while the buttons themselves are styled in onShow,
        // because AlertDialog buttons do not exist until the dialog is shown.
        final int buttonColor = dialog.getContext().getResources().getColor(R.color.colorUniverFontColor);
        final int buttonBackground = dialog.getContext().getResources().getColor(R.color.colorButtonPrimary);

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(buttonColor);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundColor(buttonBackground);

                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(buttonColor);
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundColor(buttonBackground);
            }
        });

        dialog.show();
    }

    /**
     * spinner1, spinner2 and spinner3 are the year, month and day spinners. Month and day start
     * disabled so the user has to pick a year first.
     */
    private void setupSpinner(View view) {

        //1
        spinner1 = view.findViewById(R.id.spinner_ano);
        lnlAno = view.findViewById(R.id.lnlAno);
        setYears(spinner1);
        spinner1.setOnItemSelectedListener(this);
        //2
        spinner2 = view.findViewById(R.id.spinner_mes);
        spinner2.setEnabled(false);
        lnlMes = view.findViewById(R.id.lnlMes);
        setMonths(spinner2);
        spinner2.setOnItemSelectedListener(this);
        //3
        spinner3 = view.findViewById(R.id.spinner_dia);
        spinner3.setEnabled(false);
        lnlDia = view.findViewById(R.id.lnlDia);
        // Builds an initial day list before anything is chosen; a month choice replaces it.
        setDays(spinner3, spinner2.getSelectedItemPosition() - 1, spinner1.getSelectedItemPosition());
        spinner3.setOnItemSelectedListener(this);
    }

    public Date convertDate(String dateToConvert) throws ParseException {
        // The pattern "yyyy-MM-dd" also accepts a one-digit month or day. Text that is not a
        // number at any position throws ParseException.
        return new SimpleDateFormat("yyyy-MM-dd").parse(dateToConvert);
    }

    public void setYears(Spinner spiYear) {

        // Lists 150 years counting down from the current one: for current year Y, the entries run
        // from Y down to Y-149.
        int olderYear = 150;
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        List<String> list = new ArrayList<>();
        list.add("Selecione...");
        for (int i = thisYear; i > (thisYear - olderYear); i--) {
            String strI = String.valueOf(i);
            list.add(strI);
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mListener.getActivity(), com.hbb20.R.layout.support_simple_spinner_dropdown_item, list);
        spiYear.setAdapter(dataAdapter);

    }

    public void setMonths(Spinner spiMonth) {
        // Position 0 of the month array is treated as the placeholder by onItemSelected, so the
        // month entries start at position 1.
        String[] array = mListener.getActivity().getResources().getStringArray(R.array.mes_arrays);
        ArrayList<String> arrayMonths = new ArrayList<String>(Arrays.asList(array));
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mListener.getActivity(), com.hbb20.R.layout.support_simple_spinner_dropdown_item, arrayMonths);
        spiMonth.setAdapter(dataAdapter);
    }

    /**
     * The month argument is zero-based as in Calendar, so callers pass the spinner position minus
     * 1. Days are listed from the month's last day down to 1, after the placeholder; February 2000
     * gives 29 down to 1.
     */
    public void setDays(Spinner spiDays, int month, int year) {

        Calendar calendar = Calendar.getInstance();
        // Day 1 keeps the month from rolling over when today is past its last day
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.YEAR, year);
        int maximoDiasMes = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        List<String> dieses = new ArrayList<String>();
        dieses.add("Selecione...");
        for (int i = maximoDiasMes; i > 0; i--) {
            String strI = String.valueOf(i);
            dieses.add(strI);
        }
        ArrayAdapter<String> dataAdapterDay = new ArrayAdapter<String>(mListener.getActivity(), com.hbb20.R.layout.support_simple_spinner_dropdown_item, dieses);
        spiDays.setAdapter(dataAdapterDay);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        switch (adapterView.getId()) {
            case R.id.spinner_ano: {
                // The 10-pixel padding marks a step as active, and 0 padding marks it as inactive.
                lnlAno.setPadding(10, 10, 10, 10);
                // A real year enables the month step and sends both month and day back to their
                // placeholders, since the old day list may not fit the new year.
                if (adapterView.getSelectedItemPosition() > 0) {
                    spinner2.setEnabled(true);
                    spinner2.setSelection(0);
                    spinner3.setSelection(0);
                    lnlMes.setPadding(10, 10, 10, 10);
                }
                if (adapterView.getSelectedItemPosition() == 0) {
                    spinner2.setEnabled(false);
                    spinner3.setEnabled(false);
                    spinner2.setSelection(0);
                    spinner3.setSelection(0);
                    lnlMes.setPadding(0, 0, 0, 0);
                    lnlDia.setPadding(0, 0, 0, 0);
                }
                break;
            }
            case R.id.spinner_mes: {
                if (adapterView.getSelectedItemPosition() > 0) {
                    int selectedItemPositionM = adapterView.getSelectedItemPosition();
                    // The year is parsed from the year spinner's text, which is a number here
                    // because months are enabled only after a real year is chosen.
                    int vlrSelecionado = Integer.parseInt((String) spinner1.getSelectedItem());
                    setDays(spinner3, selectedItemPositionM - 1, vlrSelecionado);

                    spinner3.setEnabled(true);
                    lnlDia.setPadding(10, 10, 10, 10);
                    spinner3.setSelection(0);

                }
                // Going back to the month placeholder disables and resets the day step.
                if (adapterView.getSelectedItemPosition() == 0) {
                    spinner3.setEnabled(false);
                    spinner3.setSelection(0);
                    lnlDia.setPadding(0, 0, 0, 0);
                }
                break;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
