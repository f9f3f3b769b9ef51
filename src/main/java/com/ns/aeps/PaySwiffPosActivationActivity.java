/*
 * Runs account activation for a point-of-sale screen once the phone-state permission is granted,
 * then opens PayswiffPosActivity with the transaction type and amount this activity was started
 * with. Activation reports back through handler: the success code starts the next screen, and the
 * error code shows a toast and hides the overlay. If the permission is missing, it is requested,
 * and onRequestPermissionsResult runs the same activation when it is granted.
 */
package com.ns.aeps;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ns.aeps.applibrary.AppGlobal;
import com.ns.aeps.applibrary.AppUtilities;
import com.raltevan.sdk.auth.AccountValidator;

public class PaySwiffPosActivationActivity extends AppCompatActivity {
    @BindView(R.id.posactivation_process_screen)
    LinearLayout posactivation_process_screen;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_posactivation);
        ButterKnife.bind(this);
        // The overlay stays visible while activation runs; only the error path in handler hides
        // it.
        posactivation_process_screen.setVisibility(View.VISIBLE);
        this.permissionCheck();
    }

    protected void permissionCheck() {
        int permissionCheck = ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE");
        // 0 is PackageManager.PERMISSION_GRANTED, so activation starts at once. Otherwise the
        // request below answers in onRequestPermissionsResult with request code 1.
        if(permissionCheck == 0) {
            try {
                AccountValidator validator = new AccountValidator(this.getApplicationContext());
                validator.accountActivation(this.handler, AppGlobal.usermposApiKey, "ACTIVATION_ID_PLACEHOLDER");
            } catch (RuntimeException e) {
                AppUtilities.showErrorDialog(this, e);
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_PHONE_STATE"}, 1);
        }

    }

    // Result of the account activation: 1018 opens the POS screen, 1019 carries an error message
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1018) {
                Intent i = new Intent(PaySwiffPosActivationActivity.this,PayswiffPosActivity.class);
                // Reads TxnType and amount from this activity's own starting intent and passes
                // them on unchanged; the overlay stays visible on this path.
                i.putExtra("TxnType",getIntent().getExtras().getString("TxnType"));
                i.putExtra("amount",getIntent().getExtras().getString("amount"));
                startActivity(i);
            }

            if(msg.what == 1019) {
                Toast.makeText(PaySwiffPosActivationActivity.this,
                        (String)msg.obj,
                        Toast.LENGTH_LONG).show();
                posactivation_process_screen.setVisibility(View.GONE);
            }

        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch(requestCode) {
            case 1:
                // An empty grantResults array, which the platform returns when the request is
                // interrupted, is treated as a denial.
                if(grantResults.length > 0 && grantResults[0] == 0) {
                    try {
                        AccountValidator validator = new AccountValidator(this.getApplicationContext());
                        validator.accountActivation(this.handler, AppGlobal.usermposApiKey, "ACTIVATION_ID_PLACEHOLDER");
                    } catch (RuntimeException e) {
                        AppUtilities.showErrorDialog(this, e);
                    }
                } else {
                    AppUtilities.showMessageDialog(this,"Permission denied by user!!! Kindly give permission from setting.");
                }
                break;

            default:
        }
    }
}
