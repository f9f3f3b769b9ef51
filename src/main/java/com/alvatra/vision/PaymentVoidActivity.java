/*
 * Shows a void receipt built from the "data" JSON extra, with the signed-in user's code and name
 * on top. It then sends the amount and batch number to the server through PaySwiffVoidNotify.
 * getResponse shows the server's Description. The home button opens MainActivity and closes this
 * screen.
 */
package com.alvatra.vision;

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

import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppGlobal;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.UserAPIMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentVoidActivity extends AppCompatActivity implements ApiDataInterface{
    @BindView(R.id.posvoidreceipt_csp_name)
    TextView posvoidreceipt_csp_name;
    @BindView(R.id.posvoidreceipt_home_btn)
    Button posvoidreceipt_home_btn;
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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payswiff_void_screen);
        ButterKnife.bind(this);
        try {
            // Each getString throws JSONException when its key is missing. The catch then shows an
            // error; fields filled before that point keep their text and the notify call is
            // skipped.
            JSONObject void_obj =new JSONObject(getIntent().getExtras().getString("data"));
            posvoidreceipt_csp_name.setText("CSP Name : "+AppGlobal.userData.UserCode+"["+AppGlobal.userData.UserName+"]");
            posvoidreceipt_amount.setText("Amount : "+void_obj.getString("amount")+" Rupees");
            posvoidreceipt_batchno.setText("BatchNo : "+void_obj.getString("batchNo"));
            posvoidreceipt_cardno.setText("CardNumber : "+void_obj.getString("cardNumber"));
            posvoidreceipt_paymentid.setText("PaymentId : "+void_obj.getString("paymentId"));
            posvoidreceipt_invoiceno.setText("InvoiceNo : "+void_obj.getString("invoiceNo"));
            posvoidreceipt_time.setText("Time : "+void_obj.getString("time"));
            posvoidreceipt_rrnno.setText("RRNNo : "+void_obj.getString("rrn"));
            posvoidreceipt_txnId.setText("TransactionId : "+void_obj.getString("transactionId"));
            try {
                // Only the amount and batch number go to the server; this activity is passed as
                // the reply callback.
                UserAPIMethod.PaySwiffVoidNotify(PaymentVoidActivity.this,void_obj.getString("amount"), void_obj.getString("batchNo"));
            } catch (Exception e) {
                AppUtilities.showErrorDialog(this, e);
            }
        }catch(JSONException e){
            AppUtilities.showErrorDialog(this,e);
        }
    }
    @OnClick(R.id.posvoidreceipt_home_btn)
    void home(){
        Intent intent = new Intent(this,MainActivity.class);
        startActivity(intent);
        // finish removes the receipt from the back stack.
        finish();
    }

    @Override
    public void getResponse(String response) {
        // Logs the raw reply under tag "res" at error level.
        Log.e("res",response);
        if(response.contains("Error: ")){
            AppUtilities.showMessageDialog(this,response);
        }else{
            try{
                JSONArray parent_array = new JSONArray(response);
                if(parent_array.length()!=0){
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // Both a Status of "F" and any other Status show Description in the same
                    // dialog.
                    if(main_obj.get("Status").toString().equals("F")){
                        AppUtilities.showMessageDialog(this,main_obj.get("Description").toString());
                    }else{
                        AppUtilities.showMessageDialog(this,main_obj.get("Description").toString());
                    }
                }else{
                    // An empty array has no record to show.
                    AppUtilities.showMessageDialog(this, "Data Couldn't found!!!");
                }
            }catch(JSONException e){
                AppUtilities.showErrorDialog(this,e);
            }
        }
    }
}
