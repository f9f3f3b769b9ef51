/*
 * Activates the POS account before opening PayswiffPosActivity. While the overlay shows,
 * permissionCheck makes sure READ_PHONE_STATE is granted, asking for it if needed. It then calls
 * AccountValidator.accountActivation with AppGlobal.usermposApiKey and the handler. The handler
 * reacts to two message codes. On 1018 it forwards this activity's TxnType and amount extras to
 * PayswiffPosActivity. On 1019 it shows the message text as a toast and hides the overlay.
 */
package com.alvatra.vision;

import android.content.Intent;
import android.content.pm.PackageManager;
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

import com.alvatra.vision.applibrary.AppGlobal;
import com.alvatra.vision.applibrary.AppUtilities;
import com.raltevan.sdk.auth.AccountValidator;

public class PaySwiffPosActivationActivity extends AppCompatActivity {
    @BindView(R.id.posactivation_process_screen)
    LinearLayout posactivation_process_screen;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_posactivation);
        ButterKnife.bind(this);
        posactivation_process_screen.setVisibility(View.VISIBLE);
        permissionCheck();
    }

    protected void permissionCheck() {
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                "android.permission.READ_PHONE_STATE");
        // 0 equals PackageManager.PERMISSION_GRANTED.
        if (permissionCheck == 0) {
            try {
                AccountValidator accountValidator = new AccountValidator(getApplicationContext());
                accountValidator.accountActivation(handler, AppGlobal.usermposApiKey, "YOUR_PARTNER_KEY");
            } catch (RuntimeException e) {
                AppUtilities.showErrorDialog(this, e);
            }
        } else {
            // Request code 1 is the case that onRequestPermissionsResult handles.
            ActivityCompat.requestPermissions(this,
                    new String[]{"android.permission.READ_PHONE_STATE"},
                    1);
        }
    }
    /**
     * When the permission is granted, activation runs here. When it is denied, a message is shown
     * and the overlay stays visible.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        AccountValidator accountValidator = new AccountValidator(this.getApplicationContext());
                        accountValidator.accountActivation(handler, AppGlobal.usermposApiKey, "YOUR_PARTNER_KEY");
                    } catch (RuntimeException e) {
                        AppUtilities.showErrorDialog(this, e);
                    }
                } else {
                    AppUtilities.showMessageDialog(this, "Permission denied by user!!! Kindly give permission from setting.");
                }
                return;
            }
        }
    }

    /**
     * A Handler built without a Looper uses the looper of the thread that creates it. Here that is
     * the thread constructing the activity, so handleMessage runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1018) {
                Intent intent = new Intent(PaySwiffPosActivationActivity.this, PayswiffPosActivity.class);
                // The TxnType and amount extras this activity was started with are passed through
                // unchanged.
                intent.putExtra("TxnType", PaySwiffPosActivationActivity.this.getIntent().getExtras().getString("TxnType"));
                intent.putExtra("amount", PaySwiffPosActivationActivity.this.getIntent().getExtras().getString("amount"));
                // This activity is not finished, so it stays below PayswiffPosActivity.
                PaySwiffPosActivationActivity.this.startActivity(intent);
            }
            if(msg.what == 1019){
                // The 1019 message's obj is cast to String for the toast.
                Toast.makeText(PaySwiffPosActivationActivity.this,(String)(msg.obj),Toast.LENGTH_LONG).show();
                posactivation_process_screen.setVisibility(View.GONE);
            }
        }
    };

}
