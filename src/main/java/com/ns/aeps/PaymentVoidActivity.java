/*
 * Shows the receipt for a voided card payment and reports the void to the server. onCreate parses
 * the JSON string in the launching intent's "data" extra. It fills one labelled TextView per
 * field, then calls UserAPIMethod.PaySwiffVoidNotify with the amount and batch number. The
 * activity implements ApiDataInterface, and getResponse turns a reply string into a message
 * dialog. The home button returns to MainActivity and closes this screen.
 */
package com.ns.aeps;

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

import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppGlobal;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.UserAPIMethod;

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
        // Binding must follow setContentView, because the binder searches the window's decor view,
        // and every setText below needs the bound views.
        ButterKnife.bind(this);
        try {
            // Each getString below throws JSONException if its key is absent, which jumps to the
            // outer handler, so the later fields stay blank and no void notification is sent; the
            // notification therefore goes out only after all eight fields were read.
            JSONObject void_obj = new JSONObject(getIntent().getExtras().getString("data"));
            // The CSP line comes from the logged-in user in AppGlobal, not from the intent data.
            posvoidreceipt_csp_name.setText("CSP Name : " + AppGlobal.userData.UserCode + "[" + AppGlobal.userData.UserName + "]");
            posvoidreceipt_amount.setText("Amount : " + void_obj.getString("amount") + " Rupees");
            posvoidreceipt_batchno.setText("BatchNo : " + void_obj.getString("batchNo"));
            posvoidreceipt_cardno.setText("CardNumber : " + void_obj.getString("cardNumber"));
            posvoidreceipt_paymentid.setText("PaymentId : " + void_obj.getString("paymentId"));
            posvoidreceipt_invoiceno.setText("InvoiceNo : " + void_obj.getString("invoiceNo"));
            posvoidreceipt_time.setText("Time : " + void_obj.getString("time"));
            posvoidreceipt_rrnno.setText("RRNNo : " + void_obj.getString("rrn"));
            posvoidreceipt_txnId.setText("TransactionId : " + void_obj.getString("transactionId"));
            // The notification has its own try, so a failure there shows an error dialog while the
            // receipt already filled in stays on screen.
            try {
                UserAPIMethod.PaySwiffVoidNotify(this, void_obj.getString("amount"), void_obj.getString("batchNo"));
            } catch (Exception ex) {
                AppUtilities.showErrorDialog(this, ex);
            }
        } catch (JSONException e) {
            AppUtilities.showErrorDialog(this, e);
        }

    }

    @OnClick(R.id.posvoidreceipt_home_btn)
    void home() {
        // finish removes this receipt from the back stack, so pressing Back in MainActivity does
        // not return to it.
        startActivity(new Intent(PaymentVoidActivity.this, MainActivity.class));
        finish();

    }

    @Override
    public void getResponse(String response) {
        // getResponse is the ApiDataInterface callback, and onCreate hands this activity to
        // PaySwiffVoidNotify as that interface.
        Log.e("res", response);
        // A reply containing "Error: " anywhere is shown as it is, without any JSON parsing.
        if (response.contains("Error: ")) {
            AppUtilities.showMessageDialog(PaymentVoidActivity.this, response);

        } else {
            try {
                // Otherwise the reply must be a JSON array, and only its first element is read.
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // A "F" Status and any other Status both show the element's Description, so
                    // the user sees the server's text either way.
                    if (main_obj.get("Status").toString().equals("F"))
                        AppUtilities.showMessageDialog(PaymentVoidActivity.this, main_obj.get("Description").toString());
                    else {
                        AppUtilities.showMessageDialog(PaymentVoidActivity.this, main_obj.get("Description").toString());
                    }
                } else {
                    // An empty array such as "[]" gets this fixed message.
                    AppUtilities.showMessageDialog(PaymentVoidActivity.this, "Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                // Text that is not an array, or a first element without Status or Description,
                // ends here.
                AppUtilities.showErrorDialog(PaymentVoidActivity.this, e);
            }
        }
    }
}
