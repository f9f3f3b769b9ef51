/*
 * Collects and submits a new beneficiary bank account for a remitter. On creation it requests the
 * bank list, and choosing a bank fills bank_id and a default IFSC code. The verify button
 * validates the form and shows a charge confirmation dialog whose callback, getEvent, calls the
 * account-verification API, while the add button validates the form and registers the recipient.
 * All three requests answer through getResponse, which branches on api_tag, so api_tag is set just
 * before each request. The shared progress overlay is shown before each call and hidden on every
 * reply path except a successful add, which navigates away.
 */
package com.nordalio.xpresso.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.MoneyTransferAPIMethod;
import com.nordalio.xpresso.applibrary.TaskEventInteface;
import com.nordalio.xpresso.models.MTBankData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddBenefFrag extends Fragment implements ApiDataInterface,TaskEventInteface {

    private View Mroot;
    /**
     * Holds "getBank", "verify" or "add" for the request in flight; only the latest value is kept,
     * and getResponse parses every reply according to it.
     */
    private String api_tag="";
    /**
     * Bank code of the selected bank, parsed from MTBankData; 0 means no bank has been chosen yet,
     * and isvalidate then rejects the form.
     */
    private int bank_id=0;
    /**
     * Fee shown in the verification confirmation dialog, read from the bank-list response.
     */
    private Double VerificationCharge=0.0;
    /**
     * Runs parallel to the spinner's items: index i here is the bank shown at spinner position i,
     * and the selection listener relies on that.
     */
    private ArrayList<MTBankData> benef_array=new ArrayList<>();
    /**
     * Fragment arguments. They must carry "remitter_number" for the verify and add requests, and
     * after a successful add they are passed on to BenefListFrag with "benef_id" added.
     */
    private Bundle bundle;

    @BindView(R.id.addbenef_process_screen)
    LinearLayout addbenef_process_screen;

    @BindView(R.id.addbenef_bank_selector)
    SearchableSpinner addbenef_bank_selector;

    @BindView(R.id.addbenef_ac_input)
    EditText addbenef_ac_input;

    @BindView(R.id.addbenef_ifsc_input)
    EditText addbenef_ifsc_input;

    @BindView(R.id.addbenef_name_input)
    EditText addbenef_name_input;

    @BindView(R.id.addbenef_action_btn)
    Button addbenef_action_btn;

    @BindView(R.id.acveri_tag)
    TextView acveri_tag;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot= inflater.inflate(R.layout.fragment_addbeneficiary,null);
        ButterKnife.bind(this,Mroot);
        bundle=getArguments();
        // The selection listener and bank-list request are set up only when isUserSessionExpire
        // returns true; otherwise the view is returned with an empty bank selector.
        if(!AppUtilities.isUserSessionExpire(getActivity()))
        {

        }
        else
        {
            addbenef_bank_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes benef_array, which was filled in the same order as the
                    // adapter's strings. parseInt throws NumberFormatException if the bank code is
                    // not numeric.
                    bank_id=Integer.parseInt(benef_array.get(position).getBankcode());
                    // Prefills the IFSC field with the bank's code, which is empty when the server
                    // sent "null". The user can still edit it.
                    addbenef_ifsc_input.setText(benef_array.get(position).getIfsccode());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            try
            {
                if(!AppUtilities.isNetworkConnected(getActivity()))
                {
                    AppUtilities.showMessageDialog(getActivity(),getResources().getString(R.string.app_name) +" app needs network connection ! Kindly switch on device network.");
                }
                else
                {
                    addbenef_process_screen.setVisibility(View.VISIBLE);
                    // Set before the call so that the reply is parsed as a bank list.
                    api_tag="getBank";
                    MoneyTransferAPIMethod.getBankList(this);
                }

            }
            catch (Exception e)
            {
                addbenef_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }

        }


        return Mroot;
    }

    /**
     * Any reply containing "Error: " is shown as it is. Otherwise the body must be a JSON array;
     * only its first object is read, it must carry Status, and for verify and add it must also
     * carry a nested Data object. Any parse failure falls into the catch blocks, which hide the
     * overlay and show an error dialog.
     */
    @Override
    public void getResponse(String response) {
        Log.e(api_tag,response);
        if(response.contains("Error: "))
        {

            addbenef_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(),response);
        }
        else
        {
            try
            {
                JSONArray parent_array=new JSONArray(response);
                // An empty array only hides the overlay and shows no message.
                if(parent_array.length()!=0)
                {

                    JSONObject main_obj=parent_array.getJSONObject(0);
                    if(api_tag.equals("getBank"))
                    {
                        if( main_obj.get("Status").toString().equals("F"))
                        {
                            addbenef_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(),main_obj.get("Description").toString());
                        }
                        else
                        {
                            // getDouble throws JSONException if VerificationCharge is missing or
                            // not numeric, so the catch below runs before the bank list is built.
                            VerificationCharge=main_obj.getDouble("VerificationCharge");
                            getBenefArray(main_obj.getJSONArray("Data"));
                            addbenef_process_screen.setVisibility(View.GONE);
                        }

                    }
                    else if(api_tag.equals("verify"))
                    {
                        if( main_obj.get("Status").toString().equals("F"))
                        {
                            addbenef_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(),main_obj.get("Description").toString());
                        }
                        else
                        {

                            // Verification passes only if three checks succeed in turn: Status is
                            // not "F", TxnStatus is "S", and Data.errorCode is "00". Each failed
                            // check shows its own message.
                            if(main_obj.getString("TxnStatus").equals("S"))
                            {
                                JSONObject obj=main_obj.getJSONObject("Data");
                                if(obj.getString("errorCode").equals("00"))
                                {
                                    JSONObject data =obj.getJSONObject("data");
                                    addbenef_process_screen.setVisibility(View.GONE);
                                    // An inner txnStatus of "00" is reported as Success and any
                                    // other value as Failed; the returned name fills the name
                                    // field in both cases.
                                    AppUtilities.showMessageDialog(getActivity(),"Beneficiary Account Name is  "+data.getString("name")+". Verification status is " +" "+(data.getString("txnStatus").equals("00") ? "Success" : "Failed"));
                                    addbenef_name_input.setText(data.getString("name"));
                                    addbenef_name_input.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                                }
                                else
                                {
                                    addbenef_process_screen.setVisibility(View.GONE);
                                    AppUtilities.showMessageDialog(getActivity(),obj.get("Reason").toString());
                                }

                            }
                            else
                            {
                                addbenef_process_screen.setVisibility(View.GONE);
                                AppUtilities.showMessageDialog(getActivity(),main_obj.getString("TxnStatus"));
                            }
                        }

                    }
                    else if(api_tag.equals("add"))
                    {
                        // Adding a recipient needs Status to be exactly "S", whereas the other
                        // tags only reject "F".
                        if( !main_obj.get("Status").toString().equals("S"))
                        {
                            addbenef_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(),main_obj.get("Description").toString());
                        }
                        else
                        {

                            JSONObject DATA_obj= main_obj.getJSONObject("Data");
                            if(DATA_obj.getString("errorCode").equals("00"))
                            {

                                // Writes into the Bundle received as arguments, so the new
                                // recipientId travels to BenefListFrag together with the remitter
                                // data.
                                bundle.putString("benef_id",DATA_obj.getJSONObject("data").getString("recipientId"));
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                Fragment frag=new BenefListFrag();
                                frag.setArguments(bundle);
                                // Because the replace is added to the back stack, pressing Back
                                // returns to this form.
                                transaction.replace(R.id.container, frag).addToBackStack(HelpdeskFragment.class.getName());
                                transaction.commit();
                            }
                            else
                            {
                                addbenef_process_screen.setVisibility(View.GONE);
                                AppUtilities.showMessageDialog(getActivity(),"Error Msg : "+DATA_obj.getString("errorMsg"));
                            }

                        }
                    }

                }
                else
                {
                    addbenef_process_screen.setVisibility(View.GONE);
                }

            }
            catch (JSONException e1)
            {
                addbenef_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e1);
            }
            catch (Exception e1)
            {
                addbenef_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e1);
            }
        }

    }

    /**
     * Rebuilds benef_array and the spinner adapter from the Data array, keeping both in the same
     * order. Example: [{bankname:"A", bankcode:"12", ifsc:"null"}] gives one MTBankData with code
     * "12" and an empty IFSC, and a dropdown with the single item "A".
     */
    private void getBenefArray(JSONArray data) throws Exception
    {
        String[] benef_dropdata=new String[data.length()];
        // Cleared first so that a repeated call does not append duplicates and push positions out
        // of step with the adapter.
        benef_array.clear();
        for (int i=0;i<data.length();i++)
        {
            JSONObject obj=data.getJSONObject(i);
            benef_array.add(new MTBankData(0,obj.getString("bankname"),obj.getString("bankcode"),obj.getString("ifsc").equals("null") ? "" : obj.getString("ifsc")));
            benef_dropdata[i]=obj.getString("bankname");
        }

        ArrayAdapter<String> adptBenef = new ArrayAdapter<>(getActivity(),android.R.layout.simple_spinner_dropdown_item,benef_dropdata);
        adptBenef.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        addbenef_bank_selector.setAdapter(adptBenef);
        // Sets the label of the button in the searchable spinner's dialog.
        addbenef_bank_selector.setPositiveButton("OK");

    }

    /**
     * Checks the fields in a fixed order and reports only the first failure. Example: with a bank
     * chosen, an account number "12345" (5 characters after trimming) fails the 6-character
     * minimum before the IFSC is looked at. The IFSC needs at least 11 trimmed characters. The
     * name is not trimmed, so a name made only of spaces passes.
     */
    private boolean isvalidate()throws Exception
    {
        boolean valid=false;

        if(bank_id==0)
        {
            AppUtilities.showMessageDialog(getActivity(),"Please select beneficiary Bank!!!");
        }
        else if(addbenef_ac_input.getText().toString().trim().equals(""))
        {
            AppUtilities.showMessageDialog(getActivity(),"Beneficiary Account number cannot Blank!!!");
        }
        else if(addbenef_ac_input.getText().toString().trim().length()<6)
        {
            AppUtilities.showMessageDialog(getActivity(),"Beneficiary Account number is not valid!!!");
        }
        else if(addbenef_ifsc_input.getText().toString().trim().equals(""))
        {
            AppUtilities.showMessageDialog(getActivity(),"Beneficiary Account IFSC code cannot Blank!!!");
        }
        else if(addbenef_ifsc_input.getText().toString().trim().length()<11)
        {
            AppUtilities.showMessageDialog(getActivity(),"Beneficiary Account IFSC code is not valid!!!");
        }
        else if(addbenef_name_input.getText().toString().equals(""))
        {
            AppUtilities.showMessageDialog(getActivity(),"Beneficiary name cannot Blank!!!");
        }
        else
        {
            valid=true;
        }
        return valid;

    }


    /**
     * Hides the keyboard, validates the form, then asks the user to accept VerificationCharge. The
     * dialog is given this fragment, and its confirmation arrives in getEvent.
     */
    @OnClick(R.id.addbenef_ac_verify_btn)
    void accVerify() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(Mroot.getWindowToken(), 0);

        try
        {
            if(isvalidate())
            {
                AppUtilities.showAccVerifyDialog(getActivity(),VerificationCharge,this);
            }

        }
        catch (Exception e)
        {
        }
    }

    /**
     * Hides the keyboard, validates the form, then registers the recipient with bank_id, the
     * remitter number from the arguments, and the field text as typed, not trimmed.
     */
    @OnClick(R.id.addbenef_action_btn)
    void addRec() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(Mroot.getWindowToken(), 0);

        try
        {
            if(isvalidate())
            {
                if(!AppUtilities.isNetworkConnected(getActivity()))
                {
                    AppUtilities.showMessageDialog(getActivity(),getResources().getString(R.string.app_name) +" app needs network connection ! Kindly switch on device network.");
                }
                else
                {
                    addbenef_process_screen.setVisibility(View.VISIBLE);
                    api_tag="add";
                    MoneyTransferAPIMethod.RecipientReg(bank_id,addbenef_name_input.getText().toString(),bundle.getString("remitter_number"),addbenef_ifsc_input.getText().toString(),addbenef_ac_input.getText().toString(),this);
                }

            }

        }
        catch (Exception e)
        {
            addbenef_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * Callback from the verification dialog; tag and position are not read. It sends the trimmed
     * account number and IFSC, and bank_id converted to a string.
     */
    @Override
    public void getEvent(String tag, int position) {
        try {
            if(!AppUtilities.isNetworkConnected(getActivity()))
            {
                AppUtilities.showMessageDialog(getActivity(),getResources().getString(R.string.app_name) +" app needs network connection ! Kindly switch on device network.");
            }
            else
            {
                api_tag="verify";
                addbenef_process_screen.setVisibility(View.VISIBLE);

                MoneyTransferAPIMethod.recipientAccVerify(bundle.getString("remitter_number"),addbenef_ac_input.getText().toString().trim(),addbenef_ifsc_input.getText().toString().trim(),bank_id+"",this);
            }
        }catch (Exception e)
        {
            addbenef_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }

    }
}
