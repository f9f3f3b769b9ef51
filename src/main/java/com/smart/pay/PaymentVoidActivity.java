/*
 * Shows the receipt for a voided card payment and reports the void to the server. onCreate parses
 * the JSON string passed as the "data" extra and fills one label per receipt field. It then calls
 * UserAPIMethod.PaySwiffVoidNotify with the amount and batch number, passing this activity, which
 * implements ApiDataInterface, so that getResponse can turn the server's reply into a dialog. The
 * home button leaves for MainActivity.
 */
package com.smart.pay;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppGlobal;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.UserAPIMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentVoidActivity extends AppCompatActivity implements ApiDataInterface {

    @BindView(R.id.posvoidreceipt_csp_name)
    TextView posvoidreceipt_csp_name;

    @BindView(R.id.posvoidreceipt_amount)
    TextView posvoidreceipt_amount;

    @BindView(R.id.posvoidreceipt_batchno)
    TextView posvoidreceipt_batchno;

    @BindView(R.id.posvoidreceipt_cardno)
    TextView posvoidreceipt_cardno;

    @BindView(R.id.posvoidreceipt_paymentid)
    TextView posvoidreceipt_paymentid;

    @BindView(R.id.posvoidreceipt_invoiceno)
    TextView posvoidreceipt_invoiceno;

    @BindView(R.id.posvoidreceipt_time)
    TextView posvoidreceipt_time;

    @BindView(R.id.posvoidreceipt_rrnno)

    TextView posvoidreceipt_rrnno;

    @BindView(R.id.posvoidreceipt_txnId)
    TextView posvoidreceipt_txnId;

    @BindView(R.id.posvoidreceipt_home_btn)
    Button posvoidreceipt_home_btn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payswiff_void_screen);
        ButterKnife.bind(this);

        JSONObject void_obj = null;
        try {
            // If any key read below is missing, getString throws JSONException and control jumps
            // to the outer catch. Labels after that key stay unfilled and the void notification is
            // not sent.
            void_obj = new JSONObject(getIntent().getExtras().getString("data"));

            // The CSP line comes from the logged-in user in AppGlobal, not from the receipt JSON.
            // For example, code X and name Y give "CSP Name : X[Y]".
            posvoidreceipt_csp_name.setText("CSP Name : " + AppGlobal.userData.UserCode + "["+AppGlobal.userData.UserName+ "]");
            posvoidreceipt_amount.setText("Amount : " + void_obj.getString("amount")+" Rupees");
            posvoidreceipt_batchno.setText("BatchNo : " + void_obj.getString("batchNo"));
            posvoidreceipt_cardno.setText("CardNumber : " + void_obj.getString("cardNumber"));
            posvoidreceipt_paymentid.setText("PaymentId : " + void_obj.getString("paymentId"));
            posvoidreceipt_invoiceno.setText("InvoiceNo : " + void_obj.getString("invoiceNo"));
            posvoidreceipt_time.setText("Time : " + void_obj.getString("time"));
            posvoidreceipt_rrnno.setText("RRNNo : " + void_obj.getString("rrn"));
            posvoidreceipt_txnId.setText("TransactionId : " + void_obj.getString("transactionId"));

            // The notify call has its own catch, so a failure there only shows an error dialog and
            // the already filled receipt stays on screen.
            try
            {
                UserAPIMethod.PaySwiffVoidNotify(PaymentVoidActivity.this,void_obj.getString("amount"),void_obj.getString("batchNo"));
            }
            catch (Exception e)
            {
                AppUtilities.showErrorDialog(PaymentVoidActivity.this,e);
            }

        } catch (JSONException e) {
            AppUtilities.showErrorDialog(PaymentVoidActivity.this,e);
        }

    }

    @OnClick(R.id.posvoidreceipt_home_btn)
    void home()
    {
        // Finishing after starting MainActivity takes the receipt off the back stack, so Back from
        // MainActivity does not return to it.
        Intent i=new Intent(PaymentVoidActivity.this,MainActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    public void getResponse(String response) {
        JSONArray parent_array = null;
        Log.e("res",response);
        if (response.contains("Error: "))
        {
            AppUtilities.showMessageDialog(PaymentVoidActivity.this, response);
        }
        else {
            try
            {
                parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {

                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (main_obj.get("Status").toString().equals("F")) {
                        AppUtilities.showMessageDialog(PaymentVoidActivity.this, main_obj.get("Description").toString());

                    } else {
                        AppUtilities.showMessageDialog(PaymentVoidActivity.this, main_obj.get("Description").toString());
                    }
                }
                else {
                    AppUtilities.showMessageDialog(PaymentVoidActivity.this, "Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                AppUtilities.showErrorDialog(PaymentVoidActivity.this,e);
            }

        }
    }
}
