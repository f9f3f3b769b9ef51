/*
 * Entry menu for the BBPS features. When its view is created, it checks the network and asks the
 * server for the biller categories. getResponse then records whether BBPS is active and stores the
 * Data array as text. The three menu taps open bill pay, transaction enquiry or complaint status
 * only when that flag is true. Until a successful response arrives, the flag is false, so taps
 * only show a message. An inactive result or a failed Status closes this screen by popping the
 * back stack.
 */
package com.smart.pay.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smart.pay.R;
import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.BBPSAPIMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BBPSFrag extends Fragment implements ApiDataInterface
{
    @BindView(R.id.bbps_process_screen)
    LinearLayout bbps_process_screen;

    /**
     * False until a response with Status "S" and isBBPSActive true arrives; all three menu taps
     * check it.
     */
    Boolean isBBPSActive = false;

    /**
     * Text of the Data array from the last active response, passed to bill pay; it stays empty
     * until then.
     */
    private String data = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, @Nullable final Bundle bundle)
    {
        Mroot = layoutInflater.inflate(R.layout.fragment_bbps,null);
        ButterKnife.bind(this,Mroot);

        // Runs on every onCreateView, including when the user comes back from a screen pushed on
        // the back stack, so the check repeats each time.
        checkBBPSAccess();

        return Mroot;
    }

    private void checkBBPSAccess()
    {
        try
        {
            if (!AppUtilities.isNetworkConnected(getActivity()))
            {
                bbps_process_screen.setVisibility(View.GONE);
                AppUtilities.showMessageDialog(getActivity(),getResources().getString(R.string.app_name)+ " app needs network connection ! Kindly switch on device network.");

            }
            else
            {
                bbps_process_screen.setVisibility(View.VISIBLE);
                // The reply arrives in getResponse, which reads both the active flag and the Data
                // array from it.
                BBPSAPIMethod.ListBillerCategory(this);
            }
        }
        catch (Exception e)
        {
            bbps_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(),e);
        }
    }

    /**
     * Opens bill pay with the stored category data under the "data" key. Like the other menu
     * actions, it is added to the back stack, so Back returns to this menu.
     */
    @OnClick(R.id.bbps_billpay_lay)
    void billPay()
    {
        if (isBBPSActive)
        {
            Fragment billPayfrag = new BBPSBillPayFrag();
            Bundle billPaybundle = new Bundle();
            billPaybundle.putString("data",data);
            billPayfrag.setArguments(billPaybundle);
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.container,billPayfrag).addToBackStack(BBPSFrag.class.getName());
            fragmentTransaction.commit();
        }
        else
        {
            AppUtilities.showMessageDialog(getActivity(),"BBPS is not active!");
        }
    }

    @OnClick(R.id.bbps_txnenq_lay)
    void txnEnq()
    {
        if (isBBPSActive)
        {
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.container,new BBPSTxnEnqFrag()).addToBackStack(BBPSFrag.class.getName());
            fragmentTransaction.commit();
        }
        else
        {
            AppUtilities.showMessageDialog(getActivity(),"BBPS is not active!");
        }
    }

    @OnClick(R.id.bbps_compreg_lay)
    void compReg()
    {
        // Opens BBPSCompStatus, the complaint status lookup screen.
        if (isBBPSActive)
        {
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.container,new BBPSCompStatus()).addToBackStack(BBPSFrag.class.getName());
            fragmentTransaction.commit();

        }
        else
        {
            AppUtilities.showMessageDialog(getActivity(),"BBPS is not active!");
        }
    }

    @Override
    public void getResponse(String response)
    {
        // Failures come back as plain text, so they are shown as they are before any parsing.
        if(response.contains("Error: "))
        {
            bbps_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(),response);
        }
        else
        {
            try
            {
                JSONArray parent_array = new JSONArray(response);
                if(parent_array.length() != 0)
                {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if(main_obj.getString("Status").equals("S"))
                    {
                        // Setting the field here lets the menu taps see the result.
                        isBBPSActive = main_obj.getBoolean("isBBPSActive");

                        if(isBBPSActive)
                        {
                            JSONArray Data_array =  main_obj.getJSONArray("Data");

                            // Stored as a string so that it can go into the Bundle for bill pay.
                            data = Data_array.toString();
                        }
                        else
                        {
                            AppUtilities.showMessageDialog(getActivity(),"BBPS is not active!");
                            // Leaves this menu after the message, since none of its actions can be
                            // used.
                            getActivity().getSupportFragmentManager().popBackStack();
                        }
                    }
                    else
                    {
                        AppUtilities.showMessageDialog(getActivity(),main_obj.getString("Description"));
                        getActivity().getSupportFragmentManager().popBackStack();
                    }

                    // Reached after each of the branches above, so the process screen is hidden in
                    // all of them.
                    bbps_process_screen.setVisibility(View.GONE);
                }
                else
                {
                    // An empty array counts as inactive but does not leave the screen, and the
                    // flag stays as it was.
                    bbps_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(),"BBPS is not active!");
                }
            }
            catch (JSONException e)
            {
                // If parsing fails on first load, the flag is still false, so menu taps report
                // BBPS as inactive.
                bbps_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(),e);
            }
            catch (Exception e)
            {
                bbps_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(),e);
            }
        }
    }

    private View Mroot;
}
