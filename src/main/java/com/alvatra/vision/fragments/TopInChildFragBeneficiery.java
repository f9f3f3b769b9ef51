/*
 * Runs the beneficiary bank step of a top-in request, between the amount step at pager page 0 and
 * the step at page 2. The bank list depends on shared static state in TopInRequestFrag. The kiosk
 * bank list is used when the kiosk type is checked, the remitter bank list when a top-in source id
 * is set, and the beneficiary bank list otherwise. Picking a bank copies its id, name, account and
 * IFSC into TopInRequestFrag and into the two inputs. The next button copies the current entry
 * again, validates it and moves the pager on, while cancel moves it back. onCreateView builds the
 * list, and setUserVisibleHint builds it again when the page is shown with no bank saved.
 */
package com.alvatra.vision.fragments;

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

import com.alvatra.vision.R;
import com.alvatra.vision.applibrary.AppGlobal;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.models.ServicesProviderData;
import com.alvatra.vision.models.TopInBenefBankData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

public class TopInChildFragBeneficiery extends Fragment {
    /**
     * Root view inflated in onCreateView and returned to the fragment manager.
     */
    private View Mroot;
    /**
     * Binding returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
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


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.topin_beneficiery_childfragment, null);
        // Binding must happen before BindBeneBank, which uses every bound view.
        unbinder = ButterKnife.bind(this, Mroot);
        try {
            // The overlay is hidden by the selection listener on success, when the bank list is
            // empty, or by the catch below on failure.
            topin_benef_process_screen.setVisibility(View.VISIBLE);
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
        // The null check keeps a second onDestroyView from calling unbind again, which would throw
        // because the binding clears its target on the first call.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // A null root makes setUserVisibleHint skip rebinding while no views are bound.
        Mroot = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager builds this page beside step 1, before the type is chosen, so the bank list is
        // bound again for the checked type when the page is shown after step 1 reset the bank.
        if (isVisibleToUser && Mroot != null && TopInRequestFrag.benef_BankId == 0) {
            try {
                BindBeneBank();
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    @OnClick(R.id.topin_benef_cancel_btn)
    void goBack() {
        // Asks the host, through TopInRequestFrag's event interface, to show pager page 0; the
        // shared fields keep their values.
        TopInRequestFrag.taskEventInteface.getEvent("changePagerIndex", 0);
    }

    /**
     * The three-way choice of list here is repeated in the same order in onItemSelected and
     * getbenefdata, so spinner position i always indexes the list the names came from. Exceptions
     * reach the caller, which shows them in a dialog.
     */
    protected void BindBeneBank() throws Exception {
        try {
            // Example: with kiosk checked, the kiosk banks are used whatever TopInFromId holds;
            // with another type and source id 5, the remitter banks are used; with another type
            // and source id 0, the beneficiary banks are used.
            ArrayAdapter<String> modeadapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,
                    TopInRequestFrag.selectedId == R.id.topin_type__kiosk ? changeArray2(AppGlobal.topin_kiosk_bank_array) : (TopInRequestFrag.TopInFromId > 0 ? changeArray(AppGlobal.topin_remitter_bank_array) : changeArray2(AppGlobal.topin_benef_bank_array))
            );
            modeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            topin_benef_selector.setAdapter(modeadapter);
            // An empty list has nothing to select, so the overlay is hidden here rather than left
            // to onItemSelected.
            if (modeadapter.getCount() == 0) {
                topin_benef_process_screen.setVisibility(View.GONE);
            }
            // Label of the confirm button in the searchable spinner's dialog.
            topin_benef_selector.setPositiveButton("OK");

            topin_benef_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        if (TopInRequestFrag.selectedId == R.id.topin_type__kiosk) {
                            TopInBenefBankData obj = AppGlobal.topin_kiosk_bank_array.get(position);
                            // parseInt on the id's text gives the int stored as benef_BankId; a
                            // non-numeric id throws NumberFormatException, which the catch
                            // rethrows out of the listener.
                            TopInRequestFrag.benef_BankId = Integer.parseInt(String.valueOf(obj.getBankid()));
                            TopInRequestFrag.BankName = String.valueOf(obj.getBank_name());
                            TopInRequestFrag.AccNo = String.valueOf(obj.getAccno());
                            TopInRequestFrag.IfscCode = String.valueOf(obj.getIfsccode());
                        } else if (TopInRequestFrag.TopInFromId > 0) {
                            ServicesProviderData obj = AppGlobal.topin_remitter_bank_array.get(position);
                            TopInRequestFrag.benef_BankId = Integer.parseInt(String.valueOf(obj.getService_id()));
                            TopInRequestFrag.BankName = String.valueOf(obj.getService_name());
                            // Remitter entries carry no account number, so the account is typed
                            // and the IFSC starts from the bank code.
                            TopInRequestFrag.AccNo = "";
                            TopInRequestFrag.IfscCode = String.valueOf(obj.getService_code());
                        } else {
                            TopInBenefBankData obj = AppGlobal.topin_benef_bank_array.get(position);
                            TopInRequestFrag.benef_BankId = Integer.parseInt(String.valueOf(obj.getBankid()));
                            TopInRequestFrag.BankName = String.valueOf(obj.getBank_name());
                            TopInRequestFrag.AccNo = String.valueOf(obj.getAccno());
                            TopInRequestFrag.IfscCode = String.valueOf(obj.getIfsccode());
                        }
                        // The inputs mirror the shared fields, so a locked input shows the entry's
                        // stored values and an editable one starts from them.
                        topin_benef_ac_input.setText(TopInRequestFrag.AccNo);
                        topin_benef_ifsc_input.setText(TopInRequestFrag.IfscCode);


                        topin_benef_process_screen.setVisibility(View.GONE);
                    } catch (Exception e) {
                        throw e;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // When the checked type's list is empty, the previous shared values are only
                    // shown again.
                    if (TopInRequestFrag.selectedId == R.id.topin_type__kiosk && AppGlobal.topin_kiosk_bank_array.size() != 0) {
                        // Falls back to the first entry of the checked list, as if it had been
                        // picked.
                        TopInBenefBankData obj = AppGlobal.topin_kiosk_bank_array.get(0);
                        TopInRequestFrag.benef_BankId = Integer.parseInt(String.valueOf(obj.getBankid()));
                        TopInRequestFrag.BankName = String.valueOf(obj.getBank_name());
                        TopInRequestFrag.AccNo = String.valueOf(obj.getAccno());
                        TopInRequestFrag.IfscCode = String.valueOf(obj.getIfsccode());
                    } else if (TopInRequestFrag.selectedId != R.id.topin_type__kiosk && AppGlobal.topin_benef_bank_array.size() != 0) {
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
            // The inputs are editable only when a source id is set, which is the remitter list
            // whose entries bring no account number; for the other lists they only display the
            // entry's values.
            topin_benef_ac_input.setEnabled(TopInRequestFrag.TopInFromId > 0 ? true : false);
            topin_benef_ifsc_input.setEnabled(TopInRequestFrag.TopInFromId > 0 ? true : false);

            // With no bank saved, the spinner goes to the first entry and stale account and IFSC
            // text is cleared; a saved bank leaves the inputs unchanged.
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
     * Builds the remitter names in list order, so array index i labels list entry i; an empty list
     * gives an empty array and so an empty adapter.
     */
    private String[] changeArray(ArrayList<ServicesProviderData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getService_name();
        }
        return string_array;
    }

    /**
     * Same as changeArray, but for kiosk and beneficiary bank lists, using the bank name.
     */
    private String[] changeArray2(ArrayList<TopInBenefBankData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getBank_name();
        }
        return string_array;
    }

    @OnClick(R.id.topin_benef_action_btn)
    void benef_action() {
        try {

            // The entry at the spinner's current position is copied over the shared fields first.
            // When the inputs are editable, their account and IFSC text replaces the entry's.
            // With nothing selected the position is -1, get throws, and the catch shows the error.
            getbenefdata(topin_benef_selector.getSelectedItemPosition());
            if (TopInRequestFrag.TopInFromId > 0) {
                TopInRequestFrag.AccNo = topin_benef_ac_input.getText().toString();
                TopInRequestFrag.IfscCode = topin_benef_ifsc_input.getText().toString();
            }

            // Checks run in the order bank, account, IFSC; the first failure shows its message and
            // focuses that control. Example: a remitter bank with a blank account input leaves
            // AccNo as "" and stops at the account message.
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
                // All three are set, so the host is asked to move the pager to page 2.
                TopInRequestFrag.taskEventInteface.getEvent("changePagerIndex", 2);
            }
        } catch (Exception e) {
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * Copies the entry at position, from the list chosen by the same rule as BindBeneBank, into
     * the shared fields. A position outside that list throws IndexOutOfBoundsException.
     */
    private void getbenefdata(int position) {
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
            TopInRequestFrag.AccNo = "";
            TopInRequestFrag.IfscCode = String.valueOf(obj.getService_code());
        } else {
            TopInBenefBankData obj = AppGlobal.topin_benef_bank_array.get(position);
            TopInRequestFrag.benef_BankId = Integer.parseInt(String.valueOf(obj.getBankid()));
            TopInRequestFrag.BankName = String.valueOf(obj.getBank_name());
            TopInRequestFrag.AccNo = String.valueOf(obj.getAccno());
            TopInRequestFrag.IfscCode = String.valueOf(obj.getIfsccode());
        }
    }


}
