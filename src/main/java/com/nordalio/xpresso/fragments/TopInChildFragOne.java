/*
 * Drives the first step of a top-in request form: the user picks a source type with a radio group,
 * a source from a spinner filled from AppGlobal lists, a payment mode, a deposit date and an
 * amount. The choices live in static fields of TopInRequestFrag, so they outlast this fragment's
 * views. onCreateView calls BindData, which copies those values into the views before BindEvents
 * attaches listeners that write later changes back. The action button validates the form, saves
 * amount, date and type, then asks the host to move its pager to index 1.
 */
package com.nordalio.xpresso.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.applibrary.AppGlobal;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.models.ServicesProviderData;

import java.util.ArrayList;
import java.util.Calendar;

public class TopInChildFragOne extends Fragment {
    private View Mroot;
    /**
     * Used only as the date dialog's starting values; isValidate saves the text shown in
     * topin_from_datevalue, not these fields.
     */
    private int year, month, day;

    @BindView(R.id.topin_amount_process_screen)
    LinearLayout topin_amount_process_screen;

    @BindView(R.id.topin_type_radiogrp)
    RadioGroup topin_type_radiogrp;

    @BindView(R.id.topin_from_tag)
    TextView topin_from_tag;

    @BindView(R.id.topin_from_selector)
    Spinner topin_from_selector;

    @BindView(R.id.topin_mode_selector)
    Spinner topin_mode_selector;

    @BindView(R.id.topin_from_datevalue)
    TextView topin_from_datevalue;

    @BindView(R.id.topin_from_datebtn)
    ImageView topin_from_datebtn;

    @BindView(R.id.topin_from_action_btn)
    Button topin_from_action_btn;

    @BindView(R.id.topin_amount_input)
    EditText text_topin_amount;

    /**
     * Fixed mode list whose service ids 1 to 4 sit at spinner positions 0 to 3; the mode listener
     * reads an id from it by position.
     */
    private ArrayList<ServicesProviderData> TopInMode;

    // Spinner position restored from the stored source id; its first selection callback is skipped.
    private int restoredFromPosition = -1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.topin_amount_childfragment, null);
        ButterKnife.bind(this, Mroot);

        // The progress screen is shown while binding and hidden at the end of BindData. If any
        // step throws, such as an empty kiosk list or a saved date that does not split into three
        // numbers, it is hidden here instead and the error is shown in a dialog.
        try {
            topin_amount_process_screen.setVisibility(View.VISIBLE);
            BindData();
        } catch (Exception e) {
            topin_amount_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }

        return Mroot;
    }

    @OnClick(R.id.topin_from_datebtn)
    void getDate() {
        // The dialog opens on the stored year, month and day, set by setDefDate, the saved deposit
        // date or the last pick. The month is 0-based, as in Calendar.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), datePickerListener, year, month, day);
        datePickerDialog.show();
    }

    /**
     * Tapping the date text opens the same dialog as the calendar icon, on the same stored date.
     */
    @OnClick(R.id.topin_from_datevalue)
    void getDatecv() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), datePickerListener, year, month, day);
        datePickerDialog.show();
    }


    private DatePickerDialog.OnDateSetListener datePickerListener
            = new DatePickerDialog.OnDateSetListener() {


        // when dialog box is closed, below method will be called.
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            // Stores the pick so the next dialog opens on it, then writes it as day-month-year
            // with two-digit day and month. For example, day 5 with 0-based month 2 gives "05-03-"
            // and then the year. A month of 8 or less gets a leading zero because month + 1 is
            // then at most 9.
            try {
                year = selectedYear;
                month = selectedMonth;
                day = selectedDay;

                //Convert date format
                topin_from_datevalue.setText(new StringBuilder()
                        .append((day <= 9) ? "0" : "").append(day).append("-")
                        .append((month <= 8) ? "0" : "")
                        .append(month + 1)
                        .append("-")
                        .append(year));
            }catch (Exception e) {
                AppUtilities.showErrorDialog( getActivity(), e);
            }
        }

    };

    /**
     * Fills the dialog values and the date text with today's date, in the same format as
     * onDateSet; used when no deposit date has been saved.
     */
    private void setDefDate() {
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        Log.e("month",month+"");
        topin_from_datevalue.setText(new StringBuilder()
                .append((day <= 9) ? "0" : "").append(day).append("-")
                .append((month <= 8) ? "0" : "")
                .append(month + 1)
                .append("-")
                .append(year));
    }


    /**
     * BindFromData must set the source adapter before restoreFromSelection can select an entry in
     * it. The listeners are attached only at the end, after every view holds its restored value.
     */
    private void BindData() throws Exception {
        BindFromData();
        restoreFromSelection();

        TopInMode = new ArrayList<ServicesProviderData>();
        TopInMode.add(new ServicesProviderData("CASH", 1));
        TopInMode.add(new ServicesProviderData("CHEQUE", 2));
        TopInMode.add(new ServicesProviderData("ONLINE TRANSFER", 3));
        TopInMode.add(new ServicesProviderData("NEFT/RTGS", 4));
        ArrayAdapter<String> modeadapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(TopInMode));
        modeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        topin_mode_selector.setAdapter(modeadapter);
        // A stored mode of 0 means none chosen yet, so cash (id 1) becomes the default. Ids 1 to 4
        // map to spinner positions 0 to 3, and any other value leaves the spinner at its default
        // position.
        if (TopInRequestFrag.TopInMode == 0)
            TopInRequestFrag.TopInMode = 1;
        if (TopInRequestFrag.TopInMode != 0)
            switch (TopInRequestFrag.TopInMode) {
                case 1:
                    topin_mode_selector.setSelection(0);
                    break;
                case 2:
                    topin_mode_selector.setSelection(1);
                    break;
                case 3:
                    topin_mode_selector.setSelection(2);
                    break;
                case 4:
                    topin_mode_selector.setSelection(3);
                    break;
            }

        // An empty saved date means the form has not been passed yet, so today is shown. Otherwise
        // the saved date and amount are shown, and the date is split back into the dialog values:
        // "05-03-" plus the year gives day 5 and month 3 - 1 = 2.
        if (TopInRequestFrag.deposit_date.equals("")) {
            setDefDate();
        } else {
            topin_from_datevalue.setText(TopInRequestFrag.deposit_date);
            text_topin_amount.setText(TopInRequestFrag.amount);
            String[] dateParts = TopInRequestFrag.deposit_date.split("-");
            day = Integer.parseInt(dateParts[0]);
            month = Integer.parseInt(dateParts[1]) - 1;
            year = Integer.parseInt(dateParts[2]);
        }
        BindEvents();
        // Hides the progress screen only after every step above has succeeded.
        topin_amount_process_screen.setVisibility(View.GONE);
    }

    /**
     * Picks the list and stored id that belong to the checked type and selects the entry whose
     * service id matches. A stored id of 0 skips the search, and no match leaves
     * restoredFromPosition at -1 so no callback is skipped.
     */
    private void restoreFromSelection() {
        boolean xpresso = topin_type_radiogrp.getCheckedRadioButtonId() == R.id.topin_type_Xpresso;
        ArrayList<ServicesProviderData> list = xpresso ? AppGlobal.topInFrom_xpresso_array : AppGlobal.topInFrom_kiosk_array;
        int storedId = xpresso ? TopInRequestFrag.TopInFromId : TopInRequestFrag.KioskId;
        for (int i = 0; storedId != 0 && i < list.size(); i++)
            if (list.get(i).getService_id() == storedId) {
                topin_from_selector.setSelection(i);
                restoredFromPosition = i;
                return;
            }
    }

    /**
     * Names are kept in list order, so a spinner position also indexes the matching list entry.
     */
    private String[] changeArray(ArrayList<ServicesProviderData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++)
            string_array[i] = array.get(i).getService_name();
        return string_array;
    }

    private void BindEvents() throws Exception {
        try {

            // A first kiosk entry with id 0 disables the group's second child. An empty kiosk list
            // throws here, and onCreateView reports it.
            if (AppGlobal.topInFrom_kiosk_array.get(0).getService_id() == 0)
                topin_type_radiogrp.getChildAt(1).setEnabled(false);

            topin_type_radiogrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    // Choosing kiosk preselects the first kiosk's id, and any other choice clears
                    // it. The choice is stored, then BindFromData relabels the source spinner and
                    // refills it from the new list.
                    if (i == R.id.topin_type__kiosk)
                        TopInRequestFrag.KioskId = AppGlobal.topInFrom_kiosk_array.get(0).getService_id();
                    else TopInRequestFrag.KioskId = 0;
                    TopInRequestFrag.selectedId = i;

                    BindFromData();
                }
            });

            topin_from_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    try {
                        // Skips the callback the spinner fires for the restored position, so
                        // restoring keeps the saved ids and bank fields. Any other position also
                        // clears the marker, so only that first matching callback is skipped.
                        if (i == restoredFromPosition) {
                            restoredFromPosition = -1;
                            return;
                        }
                        restoredFromPosition = -1;
                        ServicesProviderData obj;
                        if (topin_type_radiogrp.getCheckedRadioButtonId() == R.id.topin_type_Xpresso)
                            obj = AppGlobal.topInFrom_xpresso_array.get(i);
                        else
                            obj = AppGlobal.topInFrom_kiosk_array.get(i);


                        // Only the id for the checked type is kept; the other one is zeroed, so
                        // exactly one source id is set afterwards.
                        int selectedId = topin_type_radiogrp.getCheckedRadioButtonId();
                        TopInRequestFrag.KioskId = 0;
                        TopInRequestFrag.TopInFromId = 0;
                        if (selectedId == R.id.topin_type_Xpresso)
                            TopInRequestFrag.TopInFromId = Integer.parseInt(String.valueOf(obj.getService_id()));
                        else if (selectedId == R.id.topin_type__kiosk)
                            TopInRequestFrag.KioskId = Integer.parseInt(String.valueOf(obj.getService_id()));


                        // Picking a new source clears the saved beneficiary bank details.
                        TopInRequestFrag.benef_BankId = 0;
                        TopInRequestFrag.BankName = "";
                        TopInRequestFrag.AccNo = "";
                        TopInRequestFrag.IfscCode = "";
                    } catch (Exception e) {
                        throw e;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            topin_mode_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    try {
                        ServicesProviderData obj = TopInMode.get(i);
                        // The first callback reports the restored mode, so prevMode matches and
                        // the remitter bank is kept; only a real change of mode clears it.
                        int prevMode = TopInRequestFrag.TopInMode;
                        TopInRequestFrag.TopInMode = Integer.parseInt(String.valueOf(obj.getService_id()));
                        if (TopInRequestFrag.TopInMode != prevMode) {
                            TopInRequestFrag.RemitterBankName = "";
                            TopInRequestFrag.RemitterBankId = 0;
                        }
                    } catch (Exception e) {
                        throw e;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    // With nothing selected the mode falls back to the first entry's id (cash).
                    if (TopInMode.size() != 0)
                        TopInRequestFrag.TopInMode = TopInMode.get(0).getService_id();
                }
            });

        } catch (Exception e) {
            throw e;
        }
    }

    private void BindFromData() {

        // Restores the saved type only when some stored value is nonzero and the saved id is one
        // of the two type buttons; otherwise the group keeps its current check.
        if (!(TopInRequestFrag.KioskId == 0 && TopInRequestFrag.TopInFromId == 0
                && TopInRequestFrag.TopInMode == 0 && TopInRequestFrag.selectedId == 0))
            if (TopInRequestFrag.selectedId == R.id.topin_type_Xpresso)
                topin_type_radiogrp.check(TopInRequestFrag.selectedId);
            else if (TopInRequestFrag.selectedId == R.id.topin_type__kiosk)
                topin_type_radiogrp.check(TopInRequestFrag.selectedId);

        // The label and list follow the checked button; anything but Xpresso, including no check
        // at all, uses the kiosk list.
        int selectedId = topin_type_radiogrp.getCheckedRadioButtonId();
        topin_from_tag.setText((selectedId == R.id.topin_type_Xpresso) ? "Top In From" : "Kiosk");
        ArrayAdapter<String> adapter = new ArrayAdapter(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, (selectedId == R.id.topin_type_Xpresso) ? changeArray(AppGlobal.topInFrom_xpresso_array) :
                changeArray(AppGlobal.topInFrom_kiosk_array));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        topin_from_selector.setAdapter(adapter);
    }

    @OnClick(R.id.topin_from_action_btn)
    void fromAction() {
        try {
            // Only a passing form moves on; the event name and index 1 are handed to the host's
            // event interface.
            if (isValidate())
                TopInRequestFrag.taskEventInteface.getEvent("changePagerIndex", 1);
        } catch (Exception e) {
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * Checks run in order and stop at the first failure, which shows a message, focuses a field
     * and returns false. A non-numeric amount, or one outside the int range, makes parseInt throw,
     * and fromAction reports that in an error dialog. Only a full pass saves the type, amount text
     * and shown date into TopInRequestFrag, where BindData reads them back.
     */
    private boolean isValidate() throws Exception {
        boolean result = false;

        int selectedId = topin_type_radiogrp.getCheckedRadioButtonId();
        if (selectedId != R.id.topin_type__kiosk && selectedId != R.id.topin_type_Xpresso) {
            AppUtilities.showMessageDialog(getActivity(), "Please select TopIn type");
            topin_from_selector.requestFocus();
        } else if (selectedId == R.id.topin_type__kiosk && TopInRequestFrag.KioskId == 0) {
            AppUtilities.showMessageDialog(getActivity(), "Please select Kiosk");
            topin_from_selector.requestFocus();
        } else if (TopInRequestFrag.TopInMode == 0) {
            AppUtilities.showMessageDialog(getActivity(), "Please select TopIn Mode");
            topin_mode_selector.requestFocus();
        } else if (text_topin_amount.getText().toString().equals("")) {
            AppUtilities.showMessageDialog(getActivity(), "Please enter TopIn amount");
            text_topin_amount.requestFocus();
        } else if (Integer.parseInt(text_topin_amount.getText().toString()) == 0) {
            AppUtilities.showMessageDialog(getActivity(), "Please enter valid TopIn amount");
            text_topin_amount.requestFocus();
        } else {
            result = true;
            TopInRequestFrag.selectedId = selectedId;
            TopInRequestFrag.amount = text_topin_amount.getText().toString();
            TopInRequestFrag.deposit_date = topin_from_datevalue.getText().toString();
        }

        return result;
    }


}
