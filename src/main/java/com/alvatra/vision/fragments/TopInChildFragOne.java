/*
 * Runs the first step of a top-in request. The user picks a type (Xpresso or kiosk), a source for
 * that type, a payment mode, an amount and a deposit date. Each choice is written into static
 * fields of TopInRequestFrag, which the beneficiary page reads, and the screen is rebuilt from
 * those fields when it is created again. onCreateView shows an overlay, then BindData restores the
 * type, source, mode and date, attaches listeners through BindEvents and hides the overlay.
 * Changing the source clears the saved beneficiary bank, and changing the mode clears the remitter
 * bank. The next button validates the form and moves the pager to page 1.
 */
package com.alvatra.vision.fragments;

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

import com.alvatra.vision.R;
import com.alvatra.vision.applibrary.AppGlobal;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.models.ServicesProviderData;

import java.util.ArrayList;
import java.util.Calendar;

public class TopInChildFragOne extends Fragment {
    /**
     * Root view inflated in onCreateView.
     */
    private View Mroot;
    @BindView(R.id.topin_type_radiogrp)
    RadioGroup topin_type_radiogrp;
    @BindView(R.id.topin_from_tag)
    TextView topin_from_tag;
    @BindView(R.id.topin_from_selector)
    Spinner topin_from_selector;
    @BindView(R.id.topin_mode_selector)
    Spinner topin_mode_selector;
    @BindView(R.id.topin_amount_process_screen)
    LinearLayout topin_amount_process_screen;
    @BindView(R.id.topin_amount_input)
    EditText text_topin_amount;
    @BindView(R.id.topin_from_datevalue)
    TextView topin_from_datevalue;
    @BindView(R.id.topin_from_datebtn)
    ImageView topin_from_datebtn;
    @BindView(R.id.topin_from_action_btn)
    Button topin_from_action_btn;
    /**
     * The four payment modes; their ids 1 to 4 are the values kept in TopInRequestFrag.TopInMode,
     * and they sit at spinner positions 0 to 3.
     */
    private ArrayList<ServicesProviderData> TopInMode;
    /**
     * Picker state, set by setDefDate, by parsing a saved deposit date in BindData, or by
     * onDateSet.
     */
    private int year;
    private int month;
    private int day;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.topin_amount_childfragment, null);
        ButterKnife.bind(this, Mroot);
        try {
            // The overlay is hidden at the end of BindData, or by the catch when it fails.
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
        // The dialog opens at the last picked date, the saved deposit date, or today from
        // setDefDate. Month is zero-based, as in Calendar.
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), datePickerListener, year, month, day);
        dialog.show();
    }

    @OnClick(R.id.topin_from_datevalue)
    void getDatecv() {
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), datePickerListener, year, month, day);
        dialog.show();
    }

    private DatePickerDialog.OnDateSetListener datePickerListener
            = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            try {
                year = selectedYear;
                month = selectedMonth;
                day = selectedDay;
                // Builds dd-MM-yyyy text with a two-digit day and month. Example: day 7 and month
                // index 8 give "07-09-" followed by the year, while month index 9 gives "10" with
                // no padding. BindData relies on this shape when it splits a saved date.
                topin_from_datevalue.setText(new StringBuilder().append(day <= 9 ? "0" : "").append(day).append("-")
                        .append(month <= 8 ? "0" : "").append(month + 1).append("-").append(year));
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    };

    /**
     * Seeds the picker fields and the date text with today's date from the device calendar.
     */
    private void setDefDate() {
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        topin_from_datevalue.setText(new StringBuilder().append(day <= 9 ? "0" : "").append(day).append("-")
                .append(month <= 8 ? "0" : "").append(month + 1).append("-").append(year));
    }

    private void BindData() throws Exception {
        // BindFromData restores the checked type before BindEvents attaches the radio listener, so
        // this restore does not run the listener's overwrite of KioskId.
        BindFromData();
        TopInMode = new ArrayList<ServicesProviderData>();
        TopInMode.add(new ServicesProviderData("CASH", 1));
        TopInMode.add(new ServicesProviderData("CHEQUE", 2));
        TopInMode.add(new ServicesProviderData("ONLINE TRANSFER", 3));
        TopInMode.add(new ServicesProviderData("NEFT/RTGS", 4));

        ArrayAdapter<String> modeadapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(TopInMode));
        modeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        topin_mode_selector.setAdapter(modeadapter);
        // A missing mode defaults to 1, CASH, before the spinner is positioned.
        if (TopInRequestFrag.TopInMode == 0) {
            TopInRequestFrag.TopInMode = 1;
        }

        if (TopInRequestFrag.TopInMode != 0) {
            // Mode id n maps to spinner position n - 1; an id outside 1 to 4 leaves the spinner
            // where setAdapter put it.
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

        // An empty deposit_date gives today's date; otherwise the saved date and amount, both
        // stored by isValidate, are shown again.
        if (TopInRequestFrag.deposit_date.equals("")) {
            setDefDate();
        } else {
            topin_from_datevalue.setText(TopInRequestFrag.deposit_date);
            text_topin_amount.setText(TopInRequestFrag.amount);
            // Parses the dd-MM-yyyy text back into the picker fields. Example: "07-09-" plus a
            // year gives day 7 and month index 8. Text of another shape throws here, and the
            // exception reaches onCreateView's error dialog.
            String[] dateParts = TopInRequestFrag.deposit_date.split("-");
            day = Integer.parseInt(dateParts[0]);
            month = Integer.parseInt(dateParts[1]) - 1;
            year = Integer.parseInt(dateParts[2]);
        }

        BindEvents();
        topin_amount_process_screen.setVisibility(View.GONE);
    }

    private String[] changeArray(ArrayList<ServicesProviderData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getService_name();
        }
        return string_array;
    }

    /**
     * Reading the first kiosk entry throws IndexOutOfBoundsException when the kiosk list is empty,
     * which ends BindData before its own hiding of the overlay; onCreateView's catch then hides
     * it.
     */
    private void BindEvents() throws Exception {
        try {
            // A first kiosk entry with service id 0 disables the group's second child.
            if (AppGlobal.topInFrom_kiosk_array.get(0).getService_id() == 0) {
                topin_type_radiogrp.getChildAt(1).setEnabled(false);
            }
            topin_type_radiogrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Checking the kiosk type preselects the first kiosk's id, and any other type
                    // clears it. The shared type is updated before BindFromData so that the label
                    // and source list follow the new type.
                    if (checkedId == R.id.topin_type__kiosk) {
                        TopInRequestFrag.KioskId = AppGlobal.topInFrom_kiosk_array.get(0).getService_id();
                    } else {
                        TopInRequestFrag.KioskId = 0;
                    }
                    TopInRequestFrag.selectedId = checkedId;
                    BindFromData();
                }
            });
            topin_from_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    ServicesProviderData obj;
                    // The list is chosen from the checked radio, as in BindFromData's adapter, so
                    // position indexes the same list.
                    if (topin_type_radiogrp.getCheckedRadioButtonId() == R.id.topin_type_Xpresso) {
                        obj = AppGlobal.topInFrom_xpresso_array.get(position);
                    } else {
                        obj = AppGlobal.topInFrom_kiosk_array.get(position);
                    }

                    int selectedId = topin_type_radiogrp.getCheckedRadioButtonId();
                    // Both ids are cleared first, so only the checked type's id stays non-zero.
                    // The bank fields depend on the source and are reset when it changes, which
                    // makes the beneficiary page start over.
                    int prevKioskId = TopInRequestFrag.KioskId;
                    int prevFromId = TopInRequestFrag.TopInFromId;
                    TopInRequestFrag.KioskId = 0;
                    TopInRequestFrag.TopInFromId = 0;

                    if (selectedId == R.id.topin_type_Xpresso) {
                        TopInRequestFrag.TopInFromId = Integer.parseInt(String.valueOf(obj.getService_id()));
                    } else if (selectedId == R.id.topin_type__kiosk) {
                        TopInRequestFrag.KioskId = Integer.parseInt(String.valueOf(obj.getService_id()));
                    }
                    // Example: moving from Xpresso source 5 to kiosk 3 gives KioskId 3 and
                    // TopInFromId 0, which differ from the previous 0 and 5, so the bank fields
                    // are cleared. Selecting the same source again clears nothing.
                    if (TopInRequestFrag.KioskId != prevKioskId || TopInRequestFrag.TopInFromId != prevFromId) {
                        TopInRequestFrag.benef_BankId = 0;
                        TopInRequestFrag.BankName = "";
                        TopInRequestFrag.AccNo = "";
                        TopInRequestFrag.IfscCode = "";
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            topin_mode_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    ServicesProviderData obj = TopInMode.get(position);
                    int prevMode = TopInRequestFrag.TopInMode;
                    TopInRequestFrag.TopInMode = Integer.parseInt(String.valueOf(obj.getService_id()));
                    // Example: switching from CASH (1) to CHEQUE (2) clears the remitter bank;
                    // selecting CASH again keeps it.
                    if (TopInRequestFrag.TopInMode != prevMode) {
                        TopInRequestFrag.RemitterBankName = "";
                        TopInRequestFrag.RemitterBankId = 0;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // Falls back to the first mode's id, 1.
                    if (TopInMode.size() != 0) {
                        TopInRequestFrag.TopInMode = TopInMode.get(0).getService_id();
                    }
                }
            });
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Rebuilds the source label and list for the checked type and selects the saved source.
     */
    private void BindFromData() {
        int selectedId;

        // When any saved value is non-zero, the saved type is checked again; only the Xpresso and
        // kiosk ids are applied.
        if (!(TopInRequestFrag.KioskId == 0 && TopInRequestFrag.TopInFromId == 0 && TopInRequestFrag.TopInMode == 0 && TopInRequestFrag.selectedId == 0)) {
            if (TopInRequestFrag.selectedId == R.id.topin_type_Xpresso) {
                topin_type_radiogrp.check(TopInRequestFrag.selectedId);
            } else if (TopInRequestFrag.selectedId == R.id.topin_type__kiosk) {
                topin_type_radiogrp.check(TopInRequestFrag.selectedId);
            }
        }
        // With no radio checked the id is -1, so the label reads Kiosk and the kiosk list is used.
        selectedId = topin_type_radiogrp.getCheckedRadioButtonId();
        topin_from_tag.setText(selectedId == R.id.topin_type_Xpresso ? "Top In From" : "Kiosk");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,

                selectedId == R.id.topin_type_Xpresso ? changeArray(AppGlobal.topInFrom_xpresso_array) : changeArray(AppGlobal.topInFrom_kiosk_array)
        );
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        topin_from_selector.setAdapter(adapter);
        ArrayList<ServicesProviderData> fromArray = selectedId == R.id.topin_type_Xpresso ? AppGlobal.topInFrom_xpresso_array : AppGlobal.topInFrom_kiosk_array;
        // Example: Xpresso with TopInFromId 5 selects the first entry whose service id is 5. A
        // saved id of 0, or one not in the list, leaves the adapter's default position.
        int savedFromId = selectedId == R.id.topin_type_Xpresso ? TopInRequestFrag.TopInFromId : TopInRequestFrag.KioskId;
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

            // Only a passing check moves the pager to page 1, the beneficiary step.
            if (isValidate()) {
                TopInRequestFrag.taskEventInteface.getEvent("changePagerIndex", 1);
            }
        } catch (Exception e) {
            AppUtilities.showErrorDialog(getActivity(), e);
        }

    }

    private boolean isValidate() throws Exception {
        boolean status = false;
        try {


            // getCheckedRadioButtonId returns -1 when nothing is checked, which fails the first
            // test.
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
                status = true;
                // The type, amount text and date text are saved only on success; BindData restores
                // the amount and date from them when the page is built again.
                TopInRequestFrag.selectedId = selectedId;
                TopInRequestFrag.amount = text_topin_amount.getText().toString();
                TopInRequestFrag.deposit_date = topin_from_datevalue.getText().toString();
            }

        } catch (Exception e) {
            throw e;
        }
        return status;
    }


}
