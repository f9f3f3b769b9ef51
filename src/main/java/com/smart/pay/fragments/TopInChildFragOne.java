/*
 * Runs the first page of the top-in flow, where the user picks the top-in type with a radio group
 * (Xpresso or kiosk), the source from the matching list, the mode, the amount and the deposit
 * date. Each change is written at once into static fields of TopInRequestFrag. BindData and
 * BindFromData read those fields back when the page is rebuilt, so earlier choices reappear.
 * Changing the source clears the beneficiary bank so the next page starts over. The action button
 * checks the inputs and, if they pass, asks the parent to move the pager to index 1.
 */
package com.smart.pay.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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

import com.smart.pay.R;
import com.smart.pay.applibrary.AppGlobal;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.models.ServicesProviderData;

import java.util.ArrayList;
import java.util.Calendar;

public class TopInChildFragOne extends Fragment {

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
    @BindView(R.id.topin_amount_input)
    EditText text_topin_amount;
    @BindView(R.id.topin_from_datevalue)
    TextView topin_from_datevalue;
    @BindView(R.id.topin_from_datebtn)
    ImageView topin_from_datebtn;
    @BindView(R.id.topin_from_action_btn)
    Button topin_from_action_btn;
    private View Mroot;
    /**
     * Fixed list of four modes where position i holds id i + 1; the restore switch and the mode
     * listener both rely on this mapping.
     */
    private ArrayList<ServicesProviderData> TopInMode;
    /**
     * The last picked or default date. month is zero-based like Calendar's, hence the month + 1
     * when it is shown.
     */
    private int year, month, day;

    //region Datepicker Functions and Events
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
        // called when a date is picked in the dialog
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            try {
                // The date is shown as dd-MM-yyyy with zero padding. For example, day 5 becomes
                // "05", and month index 8 prints as "09" while index 9 prints as "10".
                year = selectedYear;
                month = selectedMonth;
                day = selectedDay;
                // set selected date into textview
                topin_from_datevalue.setText(new StringBuilder().append((day <= 9) ? "0" : "")
                        .append(day).append("-").append((month <= 8) ? "0" : "")
                        .append(month + 1).append("-").append(year));
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    };

    @OnClick(R.id.topin_from_datebtn)
    void getDate() {
        // Opens at the stored date, so reopening the picker starts from the last choice.
        DatePickerDialog datepicker = new DatePickerDialog(getActivity(), datePickerListener, year, month, day);
        datepicker.show();
    }

    @OnClick(R.id.topin_from_datevalue)
    void getDatecv() {
        DatePickerDialog datepicker = new DatePickerDialog(getActivity(), datePickerListener, year, month, day);
        datepicker.show();
    }

    private void setDefDate() {
        // Seeds year, month and day from the current calendar, so the picker and the text have a
        // starting date.
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        // set current date into textview
        topin_from_datevalue.setText(new StringBuilder().append((day <= 9) ? "0" : "").append(day)
                .append("-").append((month <= 8) ? "0" : "").append(month + 1).append("-")
                .append(year));
    }
    //endregion

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.topin_amount_childfragment, null);
        ButterKnife.bind(this, Mroot);
        try {
            // The overlay is hidden at the end of BindData, or in the catch when binding fails.
            topin_amount_process_screen.setVisibility(View.VISIBLE);
            BindData();
        } catch (Exception e) {
            topin_amount_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
        return Mroot;
    }

    private void BindData() throws Exception {
        // The radio state and source list are restored before BindEvents attaches listeners, so
        // the check made here does not run onCheckedChanged.
        BindFromData();
        /***Binding Top In Mode*/
        TopInMode = new ArrayList<>();
        TopInMode.add(new ServicesProviderData("CASH", 1));
        TopInMode.add(new ServicesProviderData("CHEQUE", 2));
        TopInMode.add(new ServicesProviderData("ONLINE TRANSFER", 3));
        TopInMode.add(new ServicesProviderData("NEFT/RTGS", 4));
        ArrayAdapter modeadapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(TopInMode));
        modeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        topin_mode_selector.setAdapter(modeadapter);
        // A mode of 0 counts as unset and defaults to 1 (CASH). The switch maps ids 1 to 4 onto
        // positions 0 to 3, and any other id leaves the spinner where it is.
        if (TopInRequestFrag.TopInMode == 0)
            TopInRequestFrag.TopInMode = 1;
        if (TopInRequestFrag.TopInMode != 0) {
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
        }

        /**REBIND VALUES*/
        setDefDate();
        // A non-empty deposit_date means isValidate has stored values before. The stored date then
        // replaces the default one and the amount is restored.
        if (!TopInRequestFrag.deposit_date.equals("")) {
            topin_from_datevalue.setText(TopInRequestFrag.deposit_date);
            text_topin_amount.setText(TopInRequestFrag.amount);
        }
        BindEvents();
        topin_amount_process_screen.setVisibility(View.GONE);
    }

    private String[] changeArray(ArrayList<ServicesProviderData> array) {

        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            ServicesProviderData obj = array.get(i);
            string_array[i] = obj.getService_name();
        }
        return string_array;
    }

    /*********EVENTS**********/
    private void BindEvents() throws Exception {
        try {
            // If the first kiosk entry's id is 0, the second radio child is disabled. An empty
            // kiosk list makes get(0) throw, which reaches onCreateView's catch.
            if (AppGlobal.topInFrom_kiosk_array.get(0).getService_id() == 0)
                topin_type_radiogrp.getChildAt(1).setEnabled(false);

            topin_type_radiogrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    // Choosing the kiosk type takes the first kiosk entry's id, and any other type
                    // clears KioskId. The new type is stored before BindFromData rebuilds the
                    // source list for it.
                    if (checkedId == R.id.topin_type__kiosk)
                        TopInRequestFrag.KioskId = AppGlobal.topInFrom_kiosk_array.get(0).getService_id();
                    else
                        TopInRequestFrag.KioskId = 0;
                    TopInRequestFrag.selectedId = checkedId;
                    BindFromData();
                }
            });
            topin_from_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                    // The Xpresso type reads the Xpresso list; any other check reads the kiosk
                    // list. The id goes into TopInFromId or KioskId, and the other is zeroed. When
                    // the source changes, the beneficiary bank is cleared, so the beneficiary page
                    // restarts from its first entry.
                    ServicesProviderData obj;
                    if (topin_type_radiogrp.getCheckedRadioButtonId() == R.id.topin_type_Xpresso) {
                        obj = AppGlobal.topInFrom_xpresso_array.get(position);
                    } else {
                        obj = AppGlobal.topInFrom_kiosk_array.get(position);
                    }
                    int selectedFrom = topin_type_radiogrp.getCheckedRadioButtonId();
                    int prevKioskId = TopInRequestFrag.KioskId;
                    int prevFromId = TopInRequestFrag.TopInFromId;
                    TopInRequestFrag.KioskId = 0;
                    TopInRequestFrag.TopInFromId = 0;
                    if (selectedFrom == R.id.topin_type_Xpresso) {
                        TopInRequestFrag.TopInFromId = Integer.parseInt(String.valueOf(obj.getService_id()));
                    } else if (selectedFrom == R.id.topin_type__kiosk) {
                        TopInRequestFrag.KioskId = Integer.parseInt(String.valueOf(obj.getService_id()));
                    }
                    if (TopInRequestFrag.KioskId != prevKioskId || TopInRequestFrag.TopInFromId != prevFromId) {
                        TopInRequestFrag.benef_BankId = 0;
                        TopInRequestFrag.BankName = "";
                        TopInRequestFrag.AccNo = "";
                        TopInRequestFrag.IfscCode = "";
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            topin_mode_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                    // The position indexes TopInMode directly. When the id differs from the stored
                    // one, for example CHEQUE (2) after CASH (1), the remitter bank choice is
                    // cleared.
                    ServicesProviderData topinmode = TopInMode.get(position);
                    int prevMode = TopInRequestFrag.TopInMode;
                    TopInRequestFrag.TopInMode = Integer.parseInt(String.valueOf(topinmode.getService_id()));
                    if (TopInRequestFrag.TopInMode != prevMode) {
                        TopInRequestFrag.RemitterBankName = "";
                        TopInRequestFrag.RemitterBankId = 0;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    // With nothing selected, the mode falls back to the first entry, CASH.
                    if (TopInMode.size() != 0) {
                        ServicesProviderData topinmode = TopInMode.get(0);
                        TopInRequestFrag.TopInMode = topinmode.getService_id();
                    }
                }
            });
        } catch (Exception e) {
            throw e;
        }
    }

    private void BindFromData() {
        // The braceless outer if guards the whole inner chain, and the radio is checked only when
        // selectedId is one of the two type ids. With neither checked, getCheckedRadioButtonId
        // gives -1, so the kiosk list and the "Kiosk" label are used.
        if (TopInRequestFrag.KioskId != 0 || TopInRequestFrag.TopInFromId != 0 || TopInRequestFrag.TopInMode != 0 || TopInRequestFrag.selectedId != 0)
            if (TopInRequestFrag.selectedId == R.id.topin_type_Xpresso)
                topin_type_radiogrp.check(TopInRequestFrag.selectedId);
            else if (TopInRequestFrag.selectedId == R.id.topin_type__kiosk)
                topin_type_radiogrp.check(TopInRequestFrag.selectedId);

        int fromType = topin_type_radiogrp.getCheckedRadioButtonId();
        topin_from_tag.setText((fromType == R.id.topin_type_Xpresso) ? "Top In From" : "Kiosk");
        ArrayAdapter toadapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, (fromType == R.id.topin_type_Xpresso) ? changeArray(AppGlobal.topInFrom_xpresso_array) : changeArray(AppGlobal.topInFrom_kiosk_array));
        toadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        topin_from_selector.setAdapter(toadapter);
        ArrayList<ServicesProviderData> fromArray = fromType == R.id.topin_type_Xpresso ? AppGlobal.topInFrom_xpresso_array : AppGlobal.topInFrom_kiosk_array;
        int savedFromId = fromType == R.id.topin_type_Xpresso ? TopInRequestFrag.TopInFromId : TopInRequestFrag.KioskId;
        // Moves the spinner to the entry whose id matches the saved one; for example, a saved
        // KioskId found at index 2 selects position 2. A saved id of 0 skips the loop and leaves
        // the first entry.
        for (int i = 0; savedFromId != 0 && i < fromArray.size(); i++) {
            if (fromArray.get(i).getService_id() == savedFromId) {
                topin_from_selector.setSelection(i);
                break;
            }
        }
    }

    @OnClick(R.id.topin_from_action_btn)
    void fromAction() {
        try {
            if (isValidate()) {
                // The pager moves to index 1 only when validation succeeds; otherwise isValidate
                // has already shown its message.
                TopInRequestFrag.taskEventInteface.getEvent("changePagerIndex", 1);
            }
        } catch (Exception e) {
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * The checks run in order: type, kiosk, mode, empty amount, zero amount, and the first failure
     * shows its message and focuses a field. Non-integer text such as "10.5" makes parseInt throw,
     * and fromAction shows that as an error dialog.
     */
    private boolean isValidate() throws Exception {
        boolean isvalid = false;
        int fromType = topin_type_radiogrp.getCheckedRadioButtonId();
        if ((fromType != R.id.topin_type__kiosk) && (fromType != R.id.topin_type_Xpresso)) {
            AppUtilities.showMessageDialog(getActivity(), "Please select TopIn type");
            topin_from_selector.requestFocus();
        } else if ((fromType == R.id.topin_type__kiosk) && (TopInRequestFrag.KioskId == 0)) {
            AppUtilities.showMessageDialog(getActivity(), "Please select Kiosk");
            topin_from_selector.requestFocus();
        } else if (TopInRequestFrag.TopInMode == 0) {
            AppUtilities.showMessageDialog(getActivity(), "Please select TopIn Mode");
            topin_mode_selector.requestFocus();
        } else if ((text_topin_amount.getText().toString().equals(""))) {
            AppUtilities.showMessageDialog(getActivity(), "Please enter TopIn amount");
            text_topin_amount.requestFocus();
        } else if (Integer.parseInt(text_topin_amount.getText().toString()) == 0) {
            AppUtilities.showMessageDialog(getActivity(), "Please enter valid TopIn amount");
            text_topin_amount.requestFocus();
        } else {

            isvalid = true;
            // On success the type, amount and date text are stored, so BindData can restore them
            // when the page is rebuilt.
            TopInRequestFrag.selectedId = fromType;
            TopInRequestFrag.amount = text_topin_amount.getText().toString();
            TopInRequestFrag.deposit_date = topin_from_datevalue.getText().toString();
        }

        return isvalid;
    }

}
