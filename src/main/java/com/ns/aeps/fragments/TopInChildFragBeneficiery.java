/*
 * Collects the beneficiary bank for a top-in request and stores it in TopInRequestFrag's static
 * fields. One of three global lists is used, chosen the same way everywhere: kiosk type first,
 * then a positive TopInFromId, otherwise the beneficiary bank list. onCreateView binds the views
 * and calls BindBeneBank, which fills the searchable spinner with labels from the chosen list. The
 * spinner's selection callbacks copy the row's id, name, account and IFSC into the static fields
 * and the two inputs, then hide the progress overlay. The action button re-reads the selected row,
 * overlays typed text when the inputs are editable, validates, and sends changePagerIndex with 2.
 * Cancel sends it with 0.
 */
package com.ns.aeps.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.OnClick;

import com.ns.aeps.R;
import com.ns.aeps.applibrary.AppGlobal;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.models.ServicesProviderData;
import com.ns.aeps.models.TopInBenefBankData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

public class TopInChildFragBeneficiery extends Fragment
{
    @BindView(R.id.topin_benef_process_screen) LinearLayout topin_benef_process_screen;
    @BindView(R.id.topin_benef_selector) SearchableSpinner topin_benef_selector;
    @BindView(R.id.topin_benef_ac_input) EditText topin_benef_ac_input;
    @BindView(R.id.topin_benef_ifsc_input) EditText topin_benef_ifsc_input;
    @BindView(R.id.topin_benef_action_btn) Button topin_benef_action_btn;

    private View Mroot;
    private Unbinder unbinder;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        Mroot = inflater.inflate(R.layout.topin_beneficiery_childfragment, null);
        // The Unbinder is kept so onDestroyView can release the bound views and click listeners.
        unbinder = ButterKnife.bind(this,Mroot);
        try
        {
            // The progress overlay stays visible until one of the selector callbacks hides it, or
            // the bank list is empty. If binding throws, the overlay is hidden and the error dialog
            // is shown instead.
            topin_benef_process_screen.setVisibility(View.VISIBLE);
            BindBeneBank();
        }
        catch (Exception e)
        {
            topin_benef_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(),e);
        }

        return Mroot;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // The null check and the reset after unbind stop a second onDestroyView from calling
        // unbind again, which would throw IllegalStateException.
        if (unbinder != null)
        {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick(R.id.topin_benef_cancel_btn)
    void goBack()
    {
        // Sends the changePagerIndex event with 0 through the interface held by TopInRequestFrag;
        // no field is changed here.
        TopInRequestFrag.taskEventInteface.getEvent("changePagerIndex",0);
    }

    protected void BindBeneBank() throws Exception
    {
        try
        {

            // Labels come from the same list the callbacks index. For example, kiosk type uses
            // kiosk bank names even when TopInFromId is 5; a non-kiosk type with TopInFromId 5
            // uses remitter service names; with TopInFromId 0 it uses beneficiary bank names.
            ArrayAdapter<String> modeadapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,(TopInRequestFrag.selectedId == R.id.topin_type__kiosk)?changeArray2(AppGlobal.topin_kiosk_bank_array):
                            (TopInRequestFrag.TopInFromId > 0)?changeArray(AppGlobal.topin_remitter_bank_array):changeArray2(AppGlobal.topin_benef_bank_array));
            modeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            topin_benef_selector.setAdapter(modeadapter);
            // With zero labels no row can ever be selected, so the overlay is hidden here rather
            // than in a callback.
            if (modeadapter.getCount() == 0)
            {
                topin_benef_process_screen.setVisibility(View.GONE);
            }
            topin_benef_selector.setPositiveButton("OK");
            topin_benef_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                {
                    try
                    {
                        // For the kiosk type, position indexes topin_kiosk_bank_array; with a
                        // top-in source id, topin_remitter_bank_array; otherwise
                        // topin_benef_bank_array, as the labels do.
                        if(TopInRequestFrag.selectedId == R.id.topin_type__kiosk)
                        {
                            TopInBenefBankData obj = AppGlobal.topin_kiosk_bank_array.get(position);
                            // The id is converted through its string form. A non-numeric value
                            // throws NumberFormatException, which the catch passes on unchanged.
                            TopInRequestFrag.benef_BankId = Integer.parseInt(String.valueOf(obj.getBankid()));
                            TopInRequestFrag.BankName = String.valueOf(obj.getBank_name());
                            TopInRequestFrag.AccNo = String.valueOf(obj.getAccno());
                            TopInRequestFrag.IfscCode = String.valueOf(obj.getIfsccode());
                        }
                        else if(TopInRequestFrag.TopInFromId > 0)
                        {
                            ServicesProviderData obj = AppGlobal.topin_remitter_bank_array.get(position);
                            TopInRequestFrag.benef_BankId = Integer.parseInt(String.valueOf(obj.getService_id()));
                            TopInRequestFrag.BankName = String.valueOf(obj.getService_name());
                            // Remitter entries carry no account number, so the account is typed
                            // and the IFSC starts from the bank code.
                            TopInRequestFrag.AccNo = "";
                            TopInRequestFrag.IfscCode = String.valueOf(obj.getService_code());
                        }
                        else
                        {
                            TopInBenefBankData  obj = AppGlobal.topin_benef_bank_array.get(position);
                            TopInRequestFrag.benef_BankId = Integer.parseInt(String.valueOf(obj.getBankid()));
                            TopInRequestFrag.BankName = String.valueOf(obj.getBank_name());
                            TopInRequestFrag.AccNo = String.valueOf(obj.getAccno());
                            TopInRequestFrag.IfscCode = String.valueOf(obj.getIfsccode());
                        }

                        // Both inputs always mirror the static fields just written, so a remitter
                        // row shows an empty account and its service code as the IFSC.
                        topin_benef_ac_input.setText(TopInRequestFrag.AccNo);
                        topin_benef_ifsc_input.setText(TopInRequestFrag.IfscCode);
                        topin_benef_process_screen.setVisibility(View.GONE);
                    }
                    catch (Exception e)
                    {
                        // The catch adds no handling, so the exception leaves the listener exactly
                        // as if it were uncaught.
                        throw e;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent)
                {
                    // Only the kiosk list or the beneficiary list is used here, and only row 0 of
                    // it. If that list is empty, the static fields keep their previous values,
                    // which are still written to the inputs below.
                    if(TopInRequestFrag.selectedId == R.id.topin_type__kiosk && AppGlobal.topin_kiosk_bank_array.size() != 0)
                    {
                        TopInBenefBankData obj = AppGlobal.topin_kiosk_bank_array.get(0);
                        TopInRequestFrag.benef_BankId = Integer.parseInt(String.valueOf(obj.getBankid()));
                        TopInRequestFrag.BankName = String.valueOf(obj.getBank_name());
                        TopInRequestFrag.AccNo = String.valueOf(obj.getAccno());
                        TopInRequestFrag.IfscCode = String.valueOf(obj.getIfsccode());
                    }
                    else if(TopInRequestFrag.selectedId != R.id.topin_type__kiosk && AppGlobal.topin_benef_bank_array.size() != 0)
                    {
                        TopInBenefBankData  obj = AppGlobal.topin_benef_bank_array.get(0);
                        TopInRequestFrag.benef_BankId = Integer.parseInt(String.valueOf(obj.getBankid()));
                        TopInRequestFrag.BankName = String.valueOf(obj.getBank_name());
                        TopInRequestFrag.AccNo = String.valueOf(obj.getAccno());
                        TopInRequestFrag.IfscCode = String.valueOf(obj.getIfsccode());
                    }

                    topin_benef_ac_input.setText(TopInRequestFrag.AccNo);
                    topin_benef_ifsc_input.setText(TopInRequestFrag.IfscCode);
                    topin_benef_process_screen.setVisibility(View.GONE);
                }
            });

            // The inputs can be edited only when TopInFromId is positive; otherwise account and
            // IFSC come solely from the selected row.
            topin_benef_ac_input.setEnabled((TopInRequestFrag.TopInFromId > 0)?true:false);
            topin_benef_ifsc_input.setEnabled((TopInRequestFrag.TopInFromId > 0)?true:false);
            // A benef_BankId of 0 means no bank is held, for example after TopInChildFragOne
            // resets it on a source change. Row 0 is requested and the inputs are emptied until a
            // selection callback fills them.
            if(TopInRequestFrag.benef_BankId == 0)
            {
                topin_benef_selector.setSelection(0);
                topin_benef_ac_input.setText("");
                topin_benef_ifsc_input.setText("");
            }
        }
        catch (Exception e)
        {
            throw e;
        }
    }

    /**
     * Builds labels from the service names in list order, so a spinner position is also the list
     * index; an empty list gives an empty array.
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

    /**
     * Does the same with bank names for TopInBenefBankData lists, keeping positions aligned with
     * the list.
     */
    private String[] changeArray2(ArrayList<TopInBenefBankData> array)
    {
        String[] string_array = new String[array.size()];

        for (int i = 0; i < array.size(); i++)
        {
            string_array[i] = array.get(i).getBank_name();
        }

        return string_array;
    }

    /**
     * The checks run in order: bank id, account, then IFSC. The first one that fails shows its
     * message and focuses its view, and only when all pass is changePagerIndex sent with 2. For
     * example, a remitter row with an empty account box stops at the account message.
     */
    @OnClick(R.id.topin_benef_action_btn)
    void benef_action()
    {
        try
        {
            // This reloads the fields from the selected row. When the inputs are editable, their
            // account and IFSC text replaces the row's. With nothing selected the position is -1,
            // get throws, and the catch shows the error dialog.
            getbenefdata(topin_benef_selector.getSelectedItemPosition());
            // This must follow getbenefdata, which sets AccNo to an empty string for remitter
            // rows; otherwise the typed account would be lost.
            if(TopInRequestFrag.TopInFromId > 0)
            {
                TopInRequestFrag.AccNo = topin_benef_ac_input.getText().toString();
                TopInRequestFrag.IfscCode = topin_benef_ifsc_input.getText().toString();
            }
            // The id is 0 here only when the selected row's id itself parses to 0.
            if(TopInRequestFrag.benef_BankId == 0)
            {
                AppUtilities.showMessageDialog(getActivity(),"Please select Beneficiary Bank");
                topin_benef_selector.requestFocus();
            }
            else if(TopInRequestFrag.AccNo.length() == 0)
            {
                AppUtilities.showMessageDialog(getActivity(),"Please enter Beneficiary Account Number");
                topin_benef_ac_input.requestFocus();
            }
            else if(TopInRequestFrag.IfscCode.length() == 0)
            {
                AppUtilities.showMessageDialog(getActivity(),"Please enter Beneficiary IFSC Code");
                topin_benef_ifsc_input.requestFocus();
            }
            else
            {
                TopInRequestFrag.taskEventInteface.getEvent("changePagerIndex",2);
            }
        }
        catch (Exception e)
        {
            AppUtilities.showErrorDialog(getActivity(),e);
        }
    }

    /**
     * Applies the same three-way mapping as onItemSelected. A position outside the list throws
     * IndexOutOfBoundsException up to benef_action, whose catch shows it.
     */
    private void getbenefdata(int position)
    {
        if(TopInRequestFrag.selectedId == R.id.topin_type__kiosk)
        {
            TopInBenefBankData obj = AppGlobal.topin_kiosk_bank_array.get(position);
            TopInRequestFrag.benef_BankId = Integer.parseInt(String.valueOf(obj.getBankid()));
            TopInRequestFrag.BankName = String.valueOf(obj.getBank_name());
            TopInRequestFrag.AccNo = String.valueOf(obj.getAccno());
            TopInRequestFrag.IfscCode = String.valueOf(obj.getIfsccode());
        }
        else if(TopInRequestFrag.TopInFromId > 0)
        {
            ServicesProviderData obj = AppGlobal.topin_remitter_bank_array.get(position);
            TopInRequestFrag.benef_BankId = Integer.parseInt(String.valueOf(obj.getService_id()));
            TopInRequestFrag.BankName = String.valueOf(obj.getService_name());
            TopInRequestFrag.AccNo = "";
            TopInRequestFrag.IfscCode = String.valueOf(obj.getService_code());
        }
        else
        {
            TopInBenefBankData obj = AppGlobal.topin_benef_bank_array.get(position);
            TopInRequestFrag.benef_BankId = Integer.parseInt(String.valueOf(obj.getBankid()));
            TopInRequestFrag.BankName = String.valueOf(obj.getBank_name());
            TopInRequestFrag.AccNo = String.valueOf(obj.getAccno());
            TopInRequestFrag.IfscCode = String.valueOf(obj.getIfsccode());
        }
    }
}
