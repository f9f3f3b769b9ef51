/*
 * Runs the first step of a top-in request: the user picks the type with a radio group, then a
 * source, a mode, an amount and a deposit date. Every choice is kept in TopInRequestFrag's static
 * fields, so the step restores itself when shown again. onCreateView binds the views and calls
 * BindData. BindData fills the source spinner through BindFromData, builds the fixed mode list,
 * restores the saved mode, date and amount, and then calls BindEvents to attach listeners.
 * Changing the type rebuilds the source list. A new source clears the saved beneficiary, and a new
 * mode clears the saved remitter bank. fromAction validates and sends changePagerIndex with 1.
 */
package com.ns.aeps.fragments;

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

import com.ns.aeps.R;
import com.ns.aeps.applibrary.AppGlobal;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.models.ServicesProviderData;

import java.util.ArrayList;
import java.util.Calendar;

public class TopInChildFragOne extends Fragment
{
    @BindView(R.id.topin_amount_process_screen) LinearLayout topin_amount_process_screen;
    @BindView(R.id.topin_type_radiogrp) RadioGroup topin_type_radiogrp;
    @BindView(R.id.topin_from_tag) TextView topin_from_tag;
    @BindView(R.id.topin_from_selector) Spinner topin_from_selector;
    @BindView(R.id.topin_mode_selector) Spinner topin_mode_selector;
    @BindView(R.id.topin_amount_input) EditText text_topin_amount;
    @BindView(R.id.topin_from_datevalue) TextView topin_from_datevalue;
    @BindView(R.id.topin_from_datebtn) ImageView topin_from_datebtn;
    @BindView(R.id.topin_from_action_btn) Button topin_from_action_btn;

    private View Mroot;
    private ArrayList<ServicesProviderData> TopInMode;
    private int year,month,day;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        Mroot = inflater.inflate(R.layout.topin_amount_childfragment, null);
        ButterKnife.bind(this,Mroot);
        try
        {
            topin_amount_process_screen.setVisibility(View.VISIBLE);
            BindData();
        }
        catch (Exception e)
        {
            topin_amount_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(),e);
        }

        return Mroot;
    }

    @OnClick(R.id.topin_from_datebtn)
    void getDate()
    {
        // The dialog opens on the year, month and day fields. These are set by setDefDate or by
        // parsing the saved date, and month is zero-based as in Calendar.
        new DatePickerDialog(getActivity(),datePickerListener,year,month,day).show();
    }

    @OnClick(R.id.topin_from_datevalue)
    void getDatecv()
    {
        // Tapping the date text opens the same dialog as the date icon.
        new DatePickerDialog(getActivity(),datePickerListener,year,month,day).show();
    }

    /**
     * Sets the fields to today's date and shows them as day-month-year with two-digit day and
     * month. Month is zero-based, so the padding test is month <= 8: month index 8 shows "09" and
     * index 9 shows "10". For example, day 5 and month index 2 give "05-03-" followed by the year.
     */
    private void setDefDate()
    {
        final Calendar c = Calendar.getInstance();
        this.year = c.get(Calendar.YEAR) ;
        this.month = c.get(Calendar.MONTH);
        this.day =c.get(Calendar.DAY_OF_MONTH);
        topin_from_datevalue.setText(new StringBuilder().append((day <= 9)?"0":"")
                .append(day).append("-").append((month <= 8)?"0":"")
                .append(month+1).append("-").append(year));
    }

    private void BindData() throws Exception
    {
        BindFromData();
        // The mode ids are 1 to 4 in list order, so the spinner position for a mode is its id
        // minus 1.
        TopInMode = new ArrayList<>();
        TopInMode.add(new ServicesProviderData("CASH",1));
        TopInMode.add(new ServicesProviderData("CHEQUE",2));
        TopInMode.add(new ServicesProviderData("ONLINE TRANSFER",3));
        TopInMode.add(new ServicesProviderData("NEFT/RTGS",4));
        ArrayAdapter<String> modeadapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,changeArray(TopInMode));
        modeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        topin_mode_selector.setAdapter(modeadapter);

        // With no saved mode, CASH (id 1) becomes the default, so the switch below always selects
        // a row for this case.
        if(TopInRequestFrag.TopInMode == 0)
        {
            TopInRequestFrag.TopInMode = 1;
        }

        if(TopInRequestFrag.TopInMode != 0)
        {
            // Maps the saved mode id to position id - 1. An id outside 1 to 4 matches no case and
            // leaves the spinner's selection unchanged.
            switch (TopInRequestFrag.TopInMode)
            {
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

        // An empty saved date means the step has not been validated yet, so today's date is shown.
        // The amount is restored only in the else branch.
        if(TopInRequestFrag.deposit_date.equals(""))
        {
            setDefDate();
        }
        else
        {
            topin_from_datevalue.setText(TopInRequestFrag.deposit_date);
            text_topin_amount.setText(TopInRequestFrag.amount);
            // Parses the saved day-month-year text back into the fields, subtracting 1 from the
            // month for Calendar. For example, "05-03-" followed by a year gives day 5 and month
            // index 2. Text without three numeric parts throws into onCreateView's catch.
            String[] dateParts = TopInRequestFrag.deposit_date.split("-");
            this.day = Integer.parseInt(dateParts[0]);
            this.month = Integer.parseInt(dateParts[1]) - 1;
            this.year = Integer.parseInt(dateParts[2]);
        }

        BindEvents();
        // The overlay is hidden only after every step succeeds; an exception earlier leaves it to
        // onCreateView's catch to hide.
        topin_amount_process_screen.setVisibility(View.GONE);
    }

    /**
     * Builds labels from service names in list order, so spinner positions index TopInMode and the
     * source lists directly.
     */
    private String[] changeArray(ArrayList<ServicesProviderData> array)
    {
        String[] string_array = new String[array.size()];

        for (int i = 0; i < array.size(); i++)
        {
            string_array[i] = array.get(i).getService_name();
        }

        return string_array;
    }

    private void BindEvents() throws Exception
    {
        try
        {
            // When the first kiosk entry has service id 0, the radio group's second child is
            // disabled. An empty kiosk list makes get(0) throw, and the exception reaches
            // onCreateView's error dialog.
            if(AppGlobal.topInFrom_kiosk_array.get(0).getService_id() == 0)
            {
                topin_type_radiogrp.getChildAt(1).setEnabled(false);
            }

            topin_type_radiogrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId)
                {
                    // Choosing the kiosk type takes the first kiosk entry's id at once; any other
                    // type clears KioskId. BindFromData then rebuilds the source list for the new
                    // type.
                    if(checkedId == R.id.topin_type__kiosk)
                    {
                        TopInRequestFrag.KioskId = AppGlobal.topInFrom_kiosk_array.get(0).getService_id();
                    }
                    else
                    {
                        TopInRequestFrag.KioskId = 0;
                    }
                    TopInRequestFrag.selectedId = checkedId;
                    BindFromData();
                }
            });

            topin_from_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                {
                    ServicesProviderData obj = null;

                    // The row comes from the xpresso list only when that radio is checked; every
                    // other state, including no radio checked, reads the kiosk list.
                    if( topin_type_radiogrp.getCheckedRadioButtonId() == R.id.topin_type_Xpresso)
                    {
                        obj = AppGlobal.topInFrom_xpresso_array.get(position);
                    }
                    else
                    {
                        obj = AppGlobal.topInFrom_kiosk_array.get(position);
                    }

                    int selectedId = topin_type_radiogrp.getCheckedRadioButtonId();

                    // The previous ids are kept so that a real source change can be detected. Both
                    // ids are then cleared so that only the active type's id stays set.
                    int prevKioskId = TopInRequestFrag.KioskId;
                    int prevFromId = TopInRequestFrag.TopInFromId;
                    TopInRequestFrag.KioskId = 0;
                    TopInRequestFrag.TopInFromId = 0;

                    if(selectedId == R.id.topin_type_Xpresso)
                    {
                        TopInRequestFrag.TopInFromId = Integer.parseInt(String.valueOf(obj.getService_id()));
                    }
                    else if(selectedId == R.id.topin_type__kiosk)
                    {
                        TopInRequestFrag.KioskId = Integer.parseInt(String.valueOf(obj.getService_id()));
                    }

                    // Any change in either id clears the saved beneficiary, so
                    // TopInChildFragBeneficiery sees benef_BankId 0 and resets its inputs. For
                    // example, KioskId going from 3 to 4 clears it, while reselecting 3 keeps it.
                    if(TopInRequestFrag.KioskId != prevKioskId || TopInRequestFrag.TopInFromId != prevFromId)
                    {
                        TopInRequestFrag.benef_BankId = 0;
                        TopInRequestFrag.BankName = "";
                        TopInRequestFrag.AccNo= "";
                        TopInRequestFrag.IfscCode = "";
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent)
                {

                }
            });

            topin_mode_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                {
                    ServicesProviderData obj = TopInMode.get(position);
                    int prevMode = TopInRequestFrag.TopInMode;
                    // Moving from CASH (1) to CHEQUE (2) changes the id, so the saved remitter
                    // bank name and id are cleared; reselecting the same mode keeps them.
                    TopInRequestFrag.TopInMode = Integer.parseInt(String.valueOf(obj.getService_id()));
                    if(TopInRequestFrag.TopInMode != prevMode)
                    {
                        TopInRequestFrag.RemitterBankName = "";
                        TopInRequestFrag.RemitterBankId = 0;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent)
                {
                    // With nothing selected, the first mode is stored so TopInMode does not stay
                    // at an id that is no longer shown.
                    if(TopInMode.size() != 0)
                    {
                        ServicesProviderData obj = TopInMode.get(0);
                        TopInRequestFrag.TopInMode = obj.getService_id();
                    }
                }
            });
        }
        catch (Exception e)
        {
            throw e;
        }
    }

    private void BindFromData()
    {
        // Saved state is reapplied only when some saved value is nonzero, and only a selectedId
        // matching one of the two radio ids is checked.
        if(TopInRequestFrag.KioskId != 0 || TopInRequestFrag.TopInFromId != 0
                || TopInRequestFrag.TopInMode != 0 || TopInRequestFrag.selectedId != 0)
        {
            if (TopInRequestFrag.selectedId == R.id.topin_type_Xpresso)
            {
                topin_type_radiogrp.check(TopInRequestFrag.selectedId);
            }
            else if (TopInRequestFrag.selectedId == R.id.topin_type__kiosk)
            {
                topin_type_radiogrp.check(TopInRequestFrag.selectedId);
            }
        }

        int selectedId =  topin_type_radiogrp.getCheckedRadioButtonId();
        // Both the label and the list depend on the checked radio. Anything other than the xpresso
        // radio, including none, uses the kiosk text and list.
        topin_from_tag.setText((selectedId == R.id.topin_type_Xpresso)?"Top In From":"Kiosk");

        ArrayAdapter<String> fromadapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,
                (selectedId == R.id.topin_type_Xpresso)?changeArray(AppGlobal.topInFrom_xpresso_array):changeArray(AppGlobal.topInFrom_kiosk_array));
        fromadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        topin_from_selector.setAdapter(fromadapter);
        ArrayList<ServicesProviderData> fromArray = (selectedId == R.id.topin_type_Xpresso)?AppGlobal.topInFrom_xpresso_array:AppGlobal.topInFrom_kiosk_array;
        int savedFromId = (selectedId == R.id.topin_type_Xpresso)?TopInRequestFrag.TopInFromId:TopInRequestFrag.KioskId;
        // Restores the saved source by matching service ids. For example, a saved id of 7 found at
        // index 2 selects row 2. A saved id of 0 skips the search and keeps the adapter's default
        // row.
        for (int i = 0; savedFromId != 0 && i < fromArray.size(); i++)
        {
            if(fromArray.get(i).getService_id() == savedFromId)
            {
                topin_from_selector.setSelection(i);
                break;
            }
        }
    }

    @OnClick(R.id.topin_from_action_btn)
    void fromAction()
    {
        try
        {
            // Only a valid form moves on, by sending changePagerIndex with 1; a thrown exception
            // is shown as an error dialog.
            if(isValidate())
            {
                TopInRequestFrag.taskEventInteface.getEvent("changePagerIndex",1);
            }
        }
        catch (Exception e)
        {
            AppUtilities.showErrorDialog(getActivity(),e);
        }
    }

    /**
     * The checks run in order: type, kiosk chosen, mode, empty amount, then zero amount. Only the
     * first failure is reported. The amount is parsed with Integer.parseInt, so "0" and "00" both
     * give the valid-amount message. Non-numeric or out-of-range text throws
     * NumberFormatException, which fromAction shows.
     */
    private boolean isValidate() throws Exception
    {
        boolean valid = false;
        int selectedId =  topin_type_radiogrp.getCheckedRadioButtonId();
        if(selectedId != R.id.topin_type__kiosk && selectedId != R.id.topin_type_Xpresso)
        {
            AppUtilities.showMessageDialog(getActivity(),"Please select TopIn type");
            topin_from_selector.requestFocus();
        }
        else if(selectedId == R.id.topin_type__kiosk && TopInRequestFrag.KioskId == 0)
        {
            AppUtilities.showMessageDialog(getActivity(),"Please select Kiosk");
            topin_from_selector.requestFocus();
        }
        else if(TopInRequestFrag.TopInMode == 0)
        {
            AppUtilities.showMessageDialog(getActivity(),"Please select TopIn Mode");
            topin_mode_selector.requestFocus();
        }
        else if(text_topin_amount.getText().toString().equals(""))
        {
            AppUtilities.showMessageDialog(getActivity(),"Please enter TopIn amount");
            text_topin_amount.requestFocus();
        }
        else if(Integer.parseInt(text_topin_amount.getText().toString()) == 0)
        {
            AppUtilities.showMessageDialog(getActivity(),"Please enter valid TopIn amount");
            text_topin_amount.requestFocus();
        }
        else
        {
            // The type, amount and date are saved only once every check passes, so a failed
            // attempt leaves the earlier saved values as they were.
            TopInRequestFrag.selectedId = selectedId;
            TopInRequestFrag.amount = text_topin_amount.getText().toString();
            TopInRequestFrag.deposit_date = topin_from_datevalue.getText().toString();
            valid = true;
        }

        return valid;
    }

    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener()
    {
        public void onDateSet(DatePicker view, int selectedYear,int selectedMonth, int selectedDay)
        {
           try
           {
               // Storing the picked date makes the next dialog open on it; the text uses the same
               // padding rule as setDefDate.
               year = selectedYear;
               month = selectedMonth;
               day = selectedDay;

               topin_from_datevalue.setText(new StringBuilder().append((day <= 9)?"0":"")
                       .append(day).append("-").append((month <= 8)?"0":"")
                       .append(month+1).append("-").append(year));
           }
           catch (Exception e)
           {
               AppUtilities.showErrorDialog(getActivity(),e);
           }
        }
    };
}
