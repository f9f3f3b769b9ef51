/*
 * Shows the receipt of a voided card payment and reports the void to the server. onCreate parses
 * the JSON string passed in the "data" extra and writes nine labelled fields, plus the signed-in
 * user's code and name, into the bound text views. It then calls UserAPIMethod.PaySwiffVoidNotify
 * with the amount and batch number, passing this activity. getResponse, the ApiDataInterface
 * callback, takes a reply string and shows its message in a dialog. The home button returns to
 * MainActivity.
 */
package com.nordalio.xpresso;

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

import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppGlobal;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.UserAPIMethod;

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
        // Must follow setContentView, because the bindings look views up in the layout just set;
        // otherwise the setText calls below would hit null fields.
        ButterKnife.bind(this);
        try {
            // A non-JSON extra, or any field below that lacks its key, throws JSONException to the
            // outer catch; labels set before the failing key keep their new text and later ones
            // keep the layout's text.
            JSONObject void_obj = new JSONObject(getIntent().getExtras().getString("data"));

            posvoidreceipt_csp_name.setText("CSP Name : " + AppGlobal.userData.UserCode + "[" + AppGlobal.userData.UserName + "]");
            posvoidreceipt_amount.setText("Amount : " + void_obj.getString("amount") + " Rupees");
            posvoidreceipt_batchno.setText("BatchNo : " + void_obj.getString("batchNo"));
            posvoidreceipt_cardno.setText("CardNumber : " + void_obj.getString("cardNumber"));
            posvoidreceipt_paymentid.setText("PaymentId : " + void_obj.getString("paymentId"));
            posvoidreceipt_invoiceno.setText("InvoiceNo : " + void_obj.getString("invoiceNo"));
            posvoidreceipt_time.setText("Time : " + void_obj.getString("time"));
            posvoidreceipt_rrnno.setText("RRNNo : " + void_obj.getString("rrn"));
            posvoidreceipt_txnId.setText("TransactionId : " + void_obj.getString("transactionId"));
            // A separate catch, so a failing notify call shows an error dialog while the receipt
            // stays filled in.
            try {
                UserAPIMethod.PaySwiffVoidNotify(this, void_obj.getString("amount"), void_obj.getString("batchNo"));
            } catch (Exception e) {
                AppUtilities.showErrorDialog(this, e);
            }

        } catch (JSONException e) {
            AppUtilities.showErrorDialog(this,e);
        }
    }

    @OnClick(R.id.posvoidreceipt_home_btn)
    void home() {
        // Finishing after the start removes this receipt from the back stack, so Back from
        // MainActivity does not return to it.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void getResponse(String response) {
        Log.e("res", response);
        // A reply containing "Error: " anywhere is shown as is, without any parsing.
        if (response.contains("Error: ")) {

            AppUtilities.showMessageDialog(this, response);

        } else {
            try {
                // Any other reply must be a JSON array; for example
                // [{"Status":"S","Description":"Done"}] shows "Done". Text that is not an array
                // lands in the catch below.
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);// only the first object is needed

                    // Description is shown whichever Status value arrives; a missing Status or
                    // Description key makes get throw JSONException to the catch below.
                    if (main_obj.get("Status").toString().equals("F")) {

                        AppUtilities.showMessageDialog(this, main_obj.get("Description").toString());

                    } else {
                        AppUtilities.showMessageDialog(this, main_obj.get("Description").toString());

                    }
                } else {

                    AppUtilities.showMessageDialog(this, "Data Couldn't found!!!");
                }

            } catch (JSONException e) {
                AppUtilities.showErrorDialog(this,e);
            }

        }
    }
}
