/*
 * Takes a one-time password sent to the remitter's mobile and submits it to refund a rejected
 * transaction; it can also ask for the OTP to be resent. Entering the pin stores its value and
 * enables the submit button. Each button sets api_tag and calls MoneyTransferAPIMethod with this
 * fragment as the callback, and getResponse branches on that tag. The arguments must carry
 * "RemiterMobile" and, for the refund, "transid". After a successful refund the server's
 * description is shown and this screen is replaced by TransactionListFrag.
 */
package com.nordalio.xpresso.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.goodiebag.pinview.Pinview;
import com.nordalio.xpresso.R;
import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.MoneyTransferAPIMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddBenefOTPFrag extends Fragment implements ApiDataInterface {


    private View Mroot;
    /**
     * Non-null only between onCreateView and onDestroyView; getResponse uses it to drop replies
     * that arrive after the view is gone.
     */
    private Unbinder unbinder;
    private String api_tag="";
    /**
     * The last complete pin reported by the pin view; while it is empty, submit is refused.
     */
    private String otp_value="";
    private Bundle bundle;
    /**
     * The same object as this, passed as the callback for the refund request.
     */
    private ApiDataInterface apiDataInterface;


    @BindView(R.id.benefotp_process_screen)
    LinearLayout benefotp_process_screen;

    @BindView(R.id.otp_tag)
    TextView otp_tag;

    @BindView(R.id.benefotp_input)
    com.goodiebag.pinview.Pinview benefotp_input;

    @BindView(R.id.benefotp_action_btn)
    Button benefotp_action_btn;

    @BindView(R.id.benefotp_resendbtn)
    Button benefotp_resendbtn;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot= inflater.inflate(R.layout.fragment_benef_otp_screen,null);
        unbinder=ButterKnife.bind(this,Mroot);
        bundle=getArguments();
        apiDataInterface=this;
        // The button stays disabled until the pin view reports a completed entry.
        benefotp_action_btn.setEnabled(false);
        otp_tag.setText("Please input the One Time Password which was sent to sender mobile number. "+bundle.getString("RemiterMobile"));
        benefotp_input.setPinViewEventListener(new com.goodiebag.pinview.Pinview.PinViewEventListener() {
            @Override
            public void onDataEntered(com.goodiebag.pinview.Pinview pinview, boolean b) {
                // The listener fires when the pin is entered; the value is kept for otpverify, and
                // the button is enabled and recoloured.
                otp_value=pinview.getValue();
                benefotp_action_btn.setEnabled(true);
                benefotp_action_btn.setBackgroundColor(getActivity().getResources().getColor(R.color.colorAccent));
            }
        });
        return Mroot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // Releases the root view so it is not held after the view is destroyed.
        Mroot = null;
    }

   @OnClick(R.id.benefotp_resendbtn) void otpResend() {
        try
        {
            if(!AppUtilities.isNetworkConnected(getActivity()))
            {
                AppUtilities.showMessageDialog(getActivity(),getResources().getString(R.string.app_name) +" app needs network connection ! Kindly switch on device network.");
            }
            else
            {
                benefotp_process_screen.setVisibility(View.VISIBLE);
                api_tag="resendOtp";
                // Requests a new OTP of type "REFUNDOTP" for the remitter's mobile number.
                MoneyTransferAPIMethod.RemitterResendOtp(bundle.getString("RemiterMobile"),"REFUNDOTP",this);
            }
        }
        catch (Exception e)
        {
            benefotp_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    @OnClick(R.id.benefotp_action_btn) void otpverify() {

        if(!otp_value.equals(""))
        {
            // The Pinview's pin length must be greater than 4. For example, a 6-digit pin view
            // passes, while a 4-digit one is always rejected with the same message as an empty
            // OTP.
            if(benefotp_input.getPinLength()>4)
            {
                try
                {
                    if(!AppUtilities.isNetworkConnected(getActivity()))
                    {
                        AppUtilities.showMessageDialog(getActivity(),getResources().getString(R.string.app_name) +" app needs network connection ! Kindly switch on device network.");
                    }
                    else
                    {
                        benefotp_process_screen.setVisibility(View.VISIBLE);
                        api_tag="verifyotp";
                        MoneyTransferAPIMethod.RefundRejectedTxn(bundle.getString("RemiterMobile"),bundle.getString("transid"),otp_value,apiDataInterface);
                    }

                }
                catch (Exception e)
                {
                    benefotp_process_screen.setVisibility(View.GONE);
                    AppUtilities.showErrorDialog(getActivity(), e);
                }
            }
            else
            {
                AppUtilities.showMessageDialog(getActivity(),"OTP is not valid!!!");
            }

        }
        else
        {
            AppUtilities.showMessageDialog(getActivity(),"OTP is not valid!!!");
        }
    }

    @Override
    public void getResponse(String response) {
        // Returns early if the view has been destroyed, so the overlay and dialogs are not touched
        // after onDestroyView.
        if (unbinder == null) {
            return;
        }
        if(response.contains("Error: "))
        {

            benefotp_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(),response);
        }
        else
        {
            try
            {
                JSONArray parent_array=new JSONArray(response);
                if(parent_array.length()!=0)
                {

                    JSONObject main_obj=parent_array.getJSONObject(0);

                   // For a resend, both outcomes only hide the overlay and show the server's
                   // Description.
                   if(api_tag.equals("resendOtp"))
                    {
                        if( main_obj.get("Status").toString().equals("F"))
                        {
                            benefotp_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(),main_obj.get("Description").toString());
                        }
                        else
                        {

                            benefotp_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(),main_obj.get("Description").toString());

                        }

                    }
                    else if(api_tag.equals("verifyotp"))
                    {
                        if( main_obj.get("Status").toString().equals("F"))
                        {
                            benefotp_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(),main_obj.get("Description").toString());
                        }
                        else
                        {
                            benefotp_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(),main_obj.get("Description").toString());
                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            // Because the replace is added to the back stack, pressing Back
                            // returns to this OTP screen.
                            transaction.replace(R.id.container, new TransactionListFrag()).addToBackStack(HomeFrag.class.getName());
                            transaction.commit();
                        }

                    }

                }
                else
                {
                    benefotp_process_screen.setVisibility(View.GONE);
                }

            }
            catch (JSONException e)
            {
                benefotp_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
            catch (Exception e)
            {
                benefotp_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }
}
