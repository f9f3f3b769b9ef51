/*
 * Runs the page of a pager-based top-in flow where the user picks the receiving bank and sees or
 * types its account number and IFSC. It works only on static state in TopInRequestFrag. The kiosk
 * type lists kiosk banks, a positive TopInFromId lists remitter banks, and every other case lists
 * beneficiary banks. The same three-way choice is repeated in the selection listener and in
 * getbenefdata, so a spinner position always indexes the list that built the labels. Selections
 * write the bank id, name, account and IFSC into those statics. The action button checks them
 * before asking the parent to move the pager to index 2, and cancel returns it to index 0.
 */
package com.smart.pay.fragments;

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

import com.smart.pay.R;
import com.smart.pay.applibrary.AppGlobal;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.models.ServicesProviderData;
import com.smart.pay.models.TopInBenefBankData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

/**
 * The view fields are filled by the generated TopInChildFragBeneficiery_ViewBinding when
 * ButterKnife.bind runs, and that class sets them back to null on unbind.
 */
public class TopInChildFragBeneficiery extends Fragment {

    /**
     * Overlay shown while the bank list is being bound; the selection callbacks and the error path
     * hide it.
     */
    @BindView(R.id.topin_benef_process_screen)
    LinearLayout topin_benef_process_screen;
    @BindView(R.id.topin_benef_selector)
    SearchableSpinner topin_benef_selector;
    /**
     * The account and IFSC inputs are editable only when TopInFromId is positive, and show the
     * stored values otherwise.
     */
    @BindView(R.id.topin_benef_ac_input)
    EditText topin_benef_ac_input;
    @BindView(R.id.topin_benef_ifsc_input)
    EditText topin_benef_ifsc_input;
    @BindView(R.id.topin_benef_action_btn)
    Button topin_benef_action_btn;
    private View Mroot;
    /**
     * Kept so onDestroyView can release the bindings. It is nulled afterwards because a second
     * unbind on the same binding throws IllegalStateException.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.topin_beneficiery_childfragment, null);
        unbinder = ButterKnife.bind(this, Mroot);
        try {
            topin_benef_process_screen.setVisibility(View.VISIBLE);
            // The process overlay stays visible until a selection callback hides it, or it is hidden
            // when the bank list is empty. If binding throws, it is hidden here and the error is
            // shown.
            BindBeneBank();
        } catch (Exception e) {
            topin_benef_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
        return Mroot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick(R.id.topin_benef_cancel_btn)
    void goBack() {
        // Asks the parent, through its static event interface, to move the pager back to index 0;
        // nothing on this page is cleared.
        TopInRequestFrag.taskEventInteface.getEvent("changePagerIndex", 0);
    }

    protected void BindBeneBank() throws Exception {
        try {
            // kiosk banks for a kiosk top-in, remitter banks when a top-in source is chosen, else beneficiary banks
            ArrayAdapter modeadapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, (TopInRequestFrag.selectedId == R.id.topin_type__kiosk) ? changeArray2(AppGlobal.topin_kiosk_bank_array) : (TopInRequestFrag.TopInFromId > 0) ? changeArray(AppGlobal.topin_remitter_bank_array) : changeArray2(AppGlobal.topin_benef_bank_array));
            modeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            topin_benef_selector.setAdapter(modeadapter);
            if (modeadapter.getCount() == 0) {
                topin_benef_process_screen.setVisibility(View.GONE);
            }
            // Label of the confirm button in the searchable spinner's pick dialog.
            topin_benef_selector.setPositiveButton("OK");
            topin_benef_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    try {

                        // The kiosk type reads the kiosk list, a chosen top-in source the remitter
                        // list, and every other case the beneficiary list, as the labels do.
                        if (TopInRequestFrag.selectedId == R.id.topin_type__kiosk) {
                            TopInBenefBankData objxpresso = AppGlobal.topin_kiosk_bank_array.get(position);
                            // The id is turned into an int through its string form, so a
                            // non-numeric id throws NumberFormatException out of the listener.
                            TopInRequestFrag.benef_BankId = Integer.parseInt(String.valueOf(objxpresso.getBankid()));
                            TopInRequestFrag.BankName = String.valueOf(objxpresso.getBank_name());
                            TopInRequestFrag.AccNo = String.valueOf(objxpresso.getAccno());
                            TopInRequestFrag.IfscCode = String.valueOf(objxpresso.getIfsccode());
                        } else if (TopInRequestFrag.TopInFromId > 0) {
                            ServicesProviderData objxpresso = AppGlobal.topin_remitter_bank_array.get(position);
                            TopInRequestFrag.benef_BankId = Integer.parseInt(String.valueOf(objxpresso.getService_id()));
                            TopInRequestFrag.BankName = String.valueOf(objxpresso.getService_name());
                            // Remitter entries carry no account number, so the account is typed
                            // and the IFSC starts from the bank code.
                            TopInRequestFrag.AccNo = "";
                            TopInRequestFrag.IfscCode = String.valueOf(objxpresso.getService_code());
                        } else {
                            TopInBenefBankData objxpresso = AppGlobal.topin_benef_bank_array.get(position);
                            TopInRequestFrag.benef_BankId = Integer.parseInt(String.valueOf(objxpresso.getBankid()));
                            TopInRequestFrag.BankName = String.valueOf(objxpresso.getBank_name());
                            TopInRequestFrag.AccNo = String.valueOf(objxpresso.getAccno());
                            TopInRequestFrag.IfscCode = String.valueOf(objxpresso.getIfsccode());

                        }
                        // Copies the static values into the inputs, so disabled inputs show the
                        // entry's stored account and IFSC.
                        topin_benef_ac_input.setText(TopInRequestFrag.AccNo);
                        topin_benef_ifsc_input.setText(TopInRequestFrag.IfscCode);
                        topin_benef_process_screen.setVisibility(View.GONE);
                    } catch (Exception e) {
                        throw e;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                    // With nothing selected, the first entry of the matching list is used. If that
                    // list is empty, the previous static values stay and the overlay is still
                    // hidden.
                    if (TopInRequestFrag.selectedId == R.id.topin_type__kiosk && AppGlobal.topin_kiosk_bank_array.size() != 0) {
                        TopInBenefBankData objxpresso = AppGlobal.topin_kiosk_bank_array.get(0);
                        TopInRequestFrag.benef_BankId = Integer.parseInt(String.valueOf(objxpresso.getBankid()));
                        TopInRequestFrag.BankName = String.valueOf(objxpresso.getBank_name());
                        TopInRequestFrag.AccNo = String.valueOf(objxpresso.getAccno());
                        TopInRequestFrag.IfscCode = String.valueOf(objxpresso.getIfsccode());
                    } else if (TopInRequestFrag.selectedId != R.id.topin_type__kiosk) {
                        if (AppGlobal.topin_benef_bank_array.size() != 0) {
                            TopInBenefBankData objxpresso = AppGlobal.topin_benef_bank_array.get(0);
                            TopInRequestFrag.benef_BankId = Integer.parseInt(String.valueOf(objxpresso.getBankid()));
                            TopInRequestFrag.BankName = String.valueOf(objxpresso.getBank_name());
                            TopInRequestFrag.AccNo = String.valueOf(objxpresso.getAccno());
                            TopInRequestFrag.IfscCode = String.valueOf(objxpresso.getIfsccode());
                        }
                    }

                    // Runs even when nothing was copied, so the inputs then show whatever the
                    // statics already held.
                    topin_benef_ac_input.setText(TopInRequestFrag.AccNo);
                    topin_benef_ifsc_input.setText(TopInRequestFrag.IfscCode);
                    topin_benef_process_screen.setVisibility(View.GONE);
                }
            });
            // Both inputs become editable only for a remitter source, whose entries give just a
            // bank code and no account.
            topin_benef_ac_input.setEnabled((TopInRequestFrag.TopInFromId > 0));
            topin_benef_ifsc_input.setEnabled((TopInRequestFrag.TopInFromId > 0));
            // A zero bank id means nothing is chosen yet, or page one cleared the choice after the
            // source changed. The spinner is moved to its first entry and both inputs are emptied.
            if (TopInRequestFrag.benef_BankId == 0) {
                topin_benef_selector.setSelection(0);
                topin_benef_ac_input.setText("");
                topin_benef_ifsc_input.setText("");
            }
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Builds spinner labels from service names in list order, so label i belongs to entry i; the
     * listeners and getbenefdata rely on that when they index by position.
     */
    private String[] changeArray(ArrayList<ServicesProviderData> array) {

        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            ServicesProviderData obj = array.get(i);
            string_array[i] = obj.getService_name();
        }
        return string_array;
    }

    /**
     * Same as changeArray but for bank entries, using bank names as labels in list order.
     */
    private String[] changeArray2(ArrayList<TopInBenefBankData> array) {

        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            TopInBenefBankData obj = array.get(i);
            string_array[i] = obj.getBank_name();
        }
        return string_array;
    }

    @OnClick(R.id.topin_benef_action_btn)
    void benef_action() {
        try {
            // Values are reloaded from the list entry at the current position. When the inputs are
            // editable, their account and IFSC text replaces the entry's. With no selection the
            // position is -1 and get throws; the catch shows that as an error dialog.
            getbenefdata(topin_benef_selector.getSelectedItemPosition());
            if (TopInRequestFrag.TopInFromId > 0) {
                TopInRequestFrag.AccNo = topin_benef_ac_input.getText().toString();
                TopInRequestFrag.IfscCode = topin_benef_ifsc_input.getText().toString();
            }
            // The checks run in order bank, account, IFSC, and the first failure shows its
            // message, focuses its field and stops. For example, a remitter bank with an empty
            // account input leaves AccNo as "" and gives the account-number message.
            if (TopInRequestFrag.benef_BankId == 0) {
                AppUtilities.showMessageDialog(getActivity(), "Please select Beneficiary Bank");
                topin_benef_selector.requestFocus();
            } else if (TopInRequestFrag.AccNo.length() == 0) {
                AppUtilities.showMessageDialog(getActivity(), "Please enter Beneficiary Account Number");
                topin_benef_ac_input.requestFocus();
            } else if (TopInRequestFrag.IfscCode.length() == 0) {
                AppUtilities.showMessageDialog(getActivity(), "Please enter Beneficiary IFSC Code");
                topin_benef_ifsc_input.requestFocus();
            } else {
                // Only when all three values are present does the pager move to index 2.
                TopInRequestFrag.taskEventInteface.getEvent("changePagerIndex", 2);
            }


        } catch (Exception e) {
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * Copies the entry at the given position into the statics using the same three-way choice as
     * the spinner labels. Remitter entries set AccNo to "", so the caller has to take the typed
     * account afterwards. A position outside the list throws IndexOutOfBoundsException.
     */
    private void getbenefdata(int benefSelect) {

        if (TopInRequestFrag.selectedId == R.id.topin_type__kiosk) {
            TopInBenefBankData objxpresso = AppGlobal.topin_kiosk_bank_array.get(benefSelect);
            TopInRequestFrag.benef_BankId = Integer.parseInt(String.valueOf(objxpresso.getBankid()));
            TopInRequestFrag.BankName = String.valueOf(objxpresso.getBank_name());
            TopInRequestFrag.AccNo = String.valueOf(objxpresso.getAccno());
            TopInRequestFrag.IfscCode = String.valueOf(objxpresso.getIfsccode());

        } else if (TopInRequestFrag.TopInFromId > 0) {
            ServicesProviderData objxpresso = AppGlobal.topin_remitter_bank_array.get(benefSelect);
            TopInRequestFrag.benef_BankId = Integer.parseInt(String.valueOf(objxpresso.getService_id()));
            TopInRequestFrag.BankName = String.valueOf(objxpresso.getService_name());
            TopInRequestFrag.AccNo = "";
            TopInRequestFrag.IfscCode = String.valueOf(objxpresso.getService_code());

        } else {
            TopInBenefBankData objxpresso = AppGlobal.topin_benef_bank_array.get(benefSelect);
            TopInRequestFrag.benef_BankId = Integer.parseInt(String.valueOf(objxpresso.getBankid()));
            TopInRequestFrag.BankName = String.valueOf(objxpresso.getBank_name());
            TopInRequestFrag.AccNo = String.valueOf(objxpresso.getAccno());
            TopInRequestFrag.IfscCode = String.valueOf(objxpresso.getIfsccode());

        }

    }
}
