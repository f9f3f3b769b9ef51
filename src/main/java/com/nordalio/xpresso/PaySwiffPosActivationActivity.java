/*
 * Activates an account through AccountValidator once READ_PHONE_STATE is granted, with a process
 * screen shown while it runs. Results come back to the handler field: what 1018 opens
 * PayswiffPosActivity and passes on the TxnType and amount extras from this activity's own intent,
 * and what 1019 shows the text in msg.obj and hides the process screen. onCreate checks the
 * permission; when it is missing it is requested with code 1, and onRequestPermissionsResult
 * starts the same activation once it is granted.
 */
package com.nordalio.xpresso;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltevan.sdk.auth.AccountValidator;
import com.nordalio.xpresso.applibrary.AppGlobal;
import com.nordalio.xpresso.applibrary.AppUtilities;

public class PaySwiffPosActivationActivity extends AppCompatActivity {

    @BindView(R.id.posactivation_process_screen)
    LinearLayout posactivation_process_screen;

    /**
     * A Handler made with the no-argument constructor uses the looper of the thread that creates
     * the activity, so handleMessage runs on the UI thread and can show toasts and change views.
     */
    private Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            //Message received when account activation is done.
            if(msg.what == 1018) {
                Intent i = new Intent(PaySwiffPosActivationActivity.this, PayswiffPosActivity.class);
                // Needs the starting intent to carry extras; if getExtras() returns null, this
                // line throws NullPointerException.
                i.putExtra("TxnType", getIntent().getExtras().getString("TxnType"));
                i.putExtra("amount", getIntent().getExtras().getString("amount"));
                startActivity(i);
            }

            //messages received when account activation is not done.
            if(msg.what == 1019) {
                // msg.obj is cast to String, so any other type here throws ClassCastException.
                Toast.makeText(PaySwiffPosActivationActivity.this, (String)msg.obj, Toast.LENGTH_LONG).show();
                posactivation_process_screen.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_posactivation);
        ButterKnife.bind(this);

        // Stays visible until a 1019 message arrives; the 1018 path does not hide it.
        posactivation_process_screen.setVisibility(View.VISIBLE);
        permissionCheck();
    }

    protected void permissionCheck() {
        int permissionCheck = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            try {
                // Only RuntimeException is caught, and the failure is shown in an error dialog.
                AccountValidator accountValidator = new AccountValidator(getApplicationContext());
                //Activate account
                Log.e("merchgnat API ", "activating account");
                accountValidator.accountActivation(handler, AppGlobal.usermposApiKey, "PAYSWIFF_PARTNER_ID");
            }catch (RuntimeException e){
                AppUtilities.showErrorDialog(PaySwiffPosActivationActivity.this, e);
            }

        } else {
            // Request code 1 is the value onRequestPermissionsResult switches on.
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.READ_PHONE_STATE},
                    1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // grantResults is empty when the permission dialog is interrupted, so the length
                // check comes before reading element 0. Denial shows a message and leaves the
                // process screen visible.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        AccountValidator accountValidator = new AccountValidator(getApplicationContext());
                        Log.e("merchgnat API 1 ", "activating account");
                        accountValidator.accountActivation(handler, AppGlobal.usermposApiKey, "PAYSWIFF_PARTNER_ID");
                    }catch (RuntimeException e){
                        AppUtilities.showErrorDialog(PaySwiffPosActivationActivity.this, e);
                    }
                } else {
                    AppUtilities.showMessageDialog(PaySwiffPosActivationActivity.this, "Permission denied by user!!! Kindly give permission from setting.");
                }
                return;
            }
        }
    }
}
