/*
 * Runs the beneficiary-bank step of a pager flow. It fills a searchable spinner with names from
 * one of three AppGlobal lists, chosen by TopInRequestFrag's static selectedId and TopInFromId. It
 * then copies the chosen entry's id, name, account number and IFSC code into TopInRequestFrag's
 * static fields. The selection listener and getbenefdata both index the active list by spinner
 * position, so that list must keep the order the adapter was built from. The action button checks
 * those static fields before asking the parent, through taskEventInteface, to move the pager to
 * index 2; cancel moves it back to index 0.
 */
package com.nordalio.xpresso.fragments;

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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.applibrary.AppGlobal;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.models.ServicesProviderData;
import com.nordalio.xpresso.models.TopInBenefBankData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

public class TopInChildFragBeneficiery extends Fragment {
    //Declare View Variables
    @BindView(R.id.topin_benef_process_screen)
    LinearLayout topin_benef_process_screen;
    @BindView(R.id.topin_benef_selector)
    SearchableSpinner topin_benef_selector;
    @BindView(R.id.topin_benef_ac_input)
    EditText topin_benef_ac_input;
    @BindView(R.id.topin_benef_ifsc_input)
    EditText topin_benef_ifsc_input;
    @BindView(R.id.topin_benef_action_btn)
    Button topin_benef_action_btn;

    /**
     * Holds the inflated layout that onCreateView returns.
     */
    private View rootView;
    /**
     * Comes from ButterKnife.bind; onDestroyView releases it and clears it so it is not released
     * twice.
     */
    private Unbinder unbinder;

    //Events on Create View
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The null root means the view is not attached here; the fragment manager adds the
        // returned view.
        rootView = inflater.inflate(R.layout.topin_beneficiery_childfragment, null);
        // Binding must come before any use of the annotated fields, which stay null until this
        // call.
        unbinder = ButterKnife.bind(this, rootView);
        //Set GUI Options
        try {
            // Shown until a bank is resolved; the selection callbacks and the empty-list check in
            // BindBeneBank hide it again.
            topin_benef_process_screen.setVisibility(View.VISIBLE);
            BindBeneBank();
        } catch (Exception e) {
            // On any failure the screen is hidden and the error shown, but the view is still
            // returned so the fragment displays.
            topin_benef_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding throws IllegalStateException if unbound twice, so the reference is nulled
        // after the first call.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    //On Back Option
    @OnClick(R.id.topin_benef_cancel_btn)
    void goBack() {
        // Depends on TopInRequestFrag.taskEventInteface being set; index 0 returns the pager to
        // its first page.
        TopInRequestFrag.taskEventInteface.getEvent("changePagerIndex", 0);
    }

    //Create Beneficery Bank Values
    protected void BindBeneBank() throws Exception {
        // Picks the source list in a fixed priority: kiosk type first, then a positive TopInFromId
        // (remitter list), else the beneficiary list. For example, kiosk type with TopInFromId 5
        // still uses the kiosk list.
        try {
            ArrayAdapter<String> modeadapter;
            if (TopInRequestFrag.selectedId == R.id.topin_type__kiosk) {
                modeadapter = new ArrayAdapter<String>(getActivity(),
                        android.R.layout.simple_spinner_dropdown_item, changeArray2(AppGlobal.topin_kiosk_bank_array));
            } else if (TopInRequestFrag.TopInFromId > 0) {
                modeadapter = new ArrayAdapter<String>(getActivity(),
                        android.R.layout.simple_spinner_dropdown_item, changeArray(AppGlobal.topin_remitter_bank_array));
            } else {
                modeadapter = new ArrayAdapter<String>(getActivity(),
                        android.R.layout.simple_spinner_dropdown_item, changeArray2(AppGlobal.topin_benef_bank_array));
            }
            modeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            topin_benef_selector.setAdapter(modeadapter);
            // With no rows, no selection callback can hide the screen, so it is hidden here.
            if (modeadapter.getCount() == 0) {
                topin_benef_process_screen.setVisibility(View.GONE);
            }
            // Sets the label of the search dialog's confirm button.
            topin_benef_selector.setPositiveButton("OK");
            //Events on Selection

            topin_benef_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The branches mirror BindBeneBank, so position indexes the same list the
                    // adapter was built from. A non-numeric id makes Integer.parseInt throw
                    // NumberFormatException, which is rethrown unchanged.
                    try {
                        if (TopInRequestFrag.selectedId == R.id.topin_type__kiosk) {
                            TopInBenefBankData obj = AppGlobal.topin_kiosk_bank_array.get(position);
                            TopInRequestFrag.benef_BankId = Integer.parseInt(String.valueOf(obj.getBankid()));
                            TopInRequestFrag.BankName = String.valueOf(obj.getBank_name());
                            TopInRequestFrag.AccNo = String.valueOf(obj.getAccno());
                            TopInRequestFrag.IfscCode = String.valueOf(obj.getIfsccode());
                        } else if (TopInRequestFrag.TopInFromId > 0) {
                            ServicesProviderData obj = AppGlobal.topin_remitter_bank_array.get(position);
                            TopInRequestFrag.benef_BankId = Integer.parseInt(String.valueOf(obj.getService_id()));
                            TopInRequestFrag.BankName = String.valueOf(obj.getService_name());
                            // Remitter entries carry no account number, so it is blanked for the
                            // user to type. The inputs are editable only in this case.
                            TopInRequestFrag.AccNo = "";
                            TopInRequestFrag.IfscCode = String.valueOf(obj.getService_code());
                        } else {
                            TopInBenefBankData obj = AppGlobal.topin_benef_bank_array.get(position);
                            TopInRequestFrag.benef_BankId = Integer.parseInt(String.valueOf(obj.getBankid()));
                            TopInRequestFrag.BankName = String.valueOf(obj.getBank_name());
                            TopInRequestFrag.AccNo = String.valueOf(obj.getAccno());
                            TopInRequestFrag.IfscCode = String.valueOf(obj.getIfsccode());
                        }
                        topin_benef_ac_input.setText(TopInRequestFrag.AccNo);
                        topin_benef_ifsc_input.setText(TopInRequestFrag.IfscCode);
                        topin_benef_process_screen.setVisibility(View.GONE);
                    } catch (Exception e) {
                        throw e;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // Falls back to the first entry of the active list. If that list is empty, no
                    // branch runs and the statics keep their previous values, which are still
                    // written to the inputs.
                    if (TopInRequestFrag.selectedId == R.id.topin_type__kiosk
                            && AppGlobal.topin_kiosk_bank_array.size() != 0) {
                        TopInBenefBankData obj = AppGlobal.topin_kiosk_bank_array.get(0);
                        TopInRequestFrag.benef_BankId = Integer.parseInt(String.valueOf(obj.getBankid()));
                        TopInRequestFrag.BankName = String.valueOf(obj.getBank_name());
                        TopInRequestFrag.AccNo = String.valueOf(obj.getAccno());
                        TopInRequestFrag.IfscCode = String.valueOf(obj.getIfsccode());
                    } else if (TopInRequestFrag.selectedId != R.id.topin_type__kiosk
                            && TopInRequestFrag.TopInFromId > 0
                            && AppGlobal.topin_remitter_bank_array.size() != 0) {
                        ServicesProviderData obj = AppGlobal.topin_remitter_bank_array.get(0);
                        TopInRequestFrag.benef_BankId = Integer.parseInt(String.valueOf(obj.getService_id()));
                        TopInRequestFrag.BankName = String.valueOf(obj.getService_name());
                        TopInRequestFrag.AccNo = "";
                        TopInRequestFrag.IfscCode = String.valueOf(obj.getService_code());
                    } else if (TopInRequestFrag.selectedId != R.id.topin_type__kiosk
                            && TopInRequestFrag.TopInFromId <= 0
                            && AppGlobal.topin_benef_bank_array.size() != 0) {
                        TopInBenefBankData obj = AppGlobal.topin_benef_bank_array.get(0);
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
            // Only the remitter source lets the user edit account and IFSC; getbenefdata reads
            // these inputs back only in that case.
            topin_benef_ac_input.setEnabled(TopInRequestFrag.TopInFromId > 0 ? true : false);
            topin_benef_ifsc_input.setEnabled(TopInRequestFrag.TopInFromId > 0 ? true : false);

            // A zero id counts as no bank chosen, matching benef_action's check. The spinner is
            // reset to row 0 and both inputs are blanked, while a nonzero id from an earlier visit
            // leaves them as they are.
            if (TopInRequestFrag.benef_BankId == 0) {
                topin_benef_selector.setSelection(0);
                topin_benef_ac_input.setText("");
                topin_benef_ifsc_input.setText("");
            }
        } catch (Exception e) {
            throw e;
        }
    }

    //Change object list to String Array of names
    private String[] changeArray(ArrayList<ServicesProviderData> array) {
        // One service name per entry in list order, so adapter position i matches list index i. An
        // empty list gives an empty array.
        String string_array[] = new String[array.size()];
        for (int i = 0; i < array.size(); i++)
            string_array[i] = array.get(i).getService_name();
        return string_array;
    }

    //Change object list to String Array of names
    private String[] changeArray2(ArrayList<TopInBenefBankData> array) {
        // Same mapping as changeArray, but uses bank names from beneficiary or kiosk entries.
        String string_array[] = new String[array.size()];
        for (int i = 0; i < array.size(); i++)
            string_array[i] = array.get(i).getBank_name();
        return string_array;
    }

    //On click event
    @OnClick(R.id.topin_benef_action_btn)
    void benef_action() {
        try {
            // Refreshes the statics from the current row before validating. With no rows the
            // position is -1, get throws, and the catch below shows the error.
            getbenefdata(topin_benef_selector.getSelectedItemPosition());
            // Checks run in order: bank, then account number, then IFSC. Only the first failure is
            // reported and its view focused; for example, a remitter with a blank account input
            // gets the account message.
            if (TopInRequestFrag.benef_BankId == 0) {
                AppUtilities.showMessageDialog(getActivity(), "Please select Beneficiary Bank");
                topin_benef_selector.requestFocus();
            } else if (TopInRequestFrag.AccNo.length() == 0) {
                AppUtilities.showMessageDialog(getActivity(), "Please enter Beneficiary Account Number");
                topin_benef_ac_input.requestFocus();
            } else if (TopInRequestFrag.IfscCode.length() == 0) {
                AppUtilities.showMessageDialog(getActivity(), "Please enter Benefeciary IFSC Code");
                topin_benef_ifsc_input.requestFocus();
            } else {
                // All three values are present, so the pager advances to index 2.
                TopInRequestFrag.taskEventInteface.getEvent("changePagerIndex", 2);
            }
        } catch (Exception e) {
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    //Get Beneficery data
    private void getbenefdata(int position) {
        // Uses the same branch order as BindBeneBank. Kiosk and beneficiary rows take account and
        // IFSC from the list entry, ignoring the disabled inputs, while the remitter branch takes
        // what the user typed.
        if (TopInRequestFrag.selectedId == R.id.topin_type__kiosk) {
            TopInBenefBankData obj = AppGlobal.topin_kiosk_bank_array.get(position);
            TopInRequestFrag.benef_BankId = Integer.parseInt(String.valueOf(obj.getBankid()));
            TopInRequestFrag.BankName = String.valueOf(obj.getBank_name());
            TopInRequestFrag.AccNo = String.valueOf(obj.getAccno());
            TopInRequestFrag.IfscCode = String.valueOf(obj.getIfsccode());
        } else if (TopInRequestFrag.TopInFromId > 0) {
            ServicesProviderData obj = AppGlobal.topin_remitter_bank_array.get(position);
            TopInRequestFrag.benef_BankId = Integer.parseInt(String.valueOf(obj.getService_id()));
            TopInRequestFrag.BankName = String.valueOf(obj.getService_name());
            TopInRequestFrag.AccNo = topin_benef_ac_input.getText().toString();
            TopInRequestFrag.IfscCode = topin_benef_ifsc_input.getText().toString();
        } else {
            TopInBenefBankData obj = AppGlobal.topin_benef_bank_array.get(position);
            TopInRequestFrag.benef_BankId = Integer.parseInt(String.valueOf(obj.getBankid()));
            TopInRequestFrag.BankName = String.valueOf(obj.getBank_name());
            TopInRequestFrag.AccNo = String.valueOf(obj.getAccno());
            TopInRequestFrag.IfscCode = String.valueOf(obj.getIfsccode());
        }
    }
}
