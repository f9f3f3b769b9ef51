/*
 * Activates an account through AccountValidator before PayswiffPosActivity opens. onCreate shows a
 * progress screen and checks the READ_PHONE_STATE permission. Once the permission is granted,
 * either at once or through onRequestPermissionsResult, activation starts and reports back through
 * the handler. The handler then either opens PayswiffPosActivity with the caller's transaction
 * type and amount, or shows the returned text and hides the progress screen.
 */
package com.smart.pay;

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

import com.raltevan.sdk.auth.AccountValidator;
import com.smart.pay.applibrary.AppGlobal;
import com.smart.pay.applibrary.AppUtilities;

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

    /**
     * The handler field is set during construction, before onCreate calls this method, so it is
     * ready when activation starts; request code 1 ties the permission prompt to
     * onRequestPermissionsResult.
     */
    protected void permissionCheck() {
        /* check for permission */
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.READ_PHONE_STATE);

        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            try {
                AccountValidator mAccountValidator = new AccountValidator(
                        getApplicationContext());
                mAccountValidator.accountActivation(handler,
                        AppGlobal.usermposApiKey, "YOUR_ACTIVATION_KEY");
            } catch (RuntimeException vError) {
                AppUtilities.showErrorDialog(this, vError);
            }
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.READ_PHONE_STATE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // An empty grantResults array, which Android delivers when the request is
                // interrupted, counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        AccountValidator mAccountValidator = new AccountValidator(getApplicationContext());
                        mAccountValidator.accountActivation(handler, AppGlobal.usermposApiKey, "YOUR_ACTIVATION_KEY");
                    } catch (RuntimeException vError) {
                        AppUtilities.showErrorDialog(this, vError);
                    }
                } else {
                    AppUtilities.showMessageDialog(this, "Permission denied by user!!! Kindly give permission from setting.");
                }
            }
            break;
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1018 forwards TxnType and amount from this activity's own launch extras, so
            // the launching intent must carry extras; this activity is not finished and its
            // progress screen stays visible.
            if (msg.what == 1018) {
                Intent i = new Intent(PaySwiffPosActivationActivity.this, PayswiffPosActivity.class);
                i.putExtra("TxnType", getIntent().getExtras().getString("TxnType"));
                i.putExtra("amount", getIntent().getExtras().getString("amount"));
                startActivity(i);
            }
            // Message 1019 carries a String in msg.obj, which is shown as a toast before the
            // progress screen closes.
            if (msg.what == 1019) {
                Toast.makeText(PaySwiffPosActivationActivity.this, (String) msg.obj, Toast.LENGTH_LONG).show();
                posactivation_process_screen.setVisibility(View.GONE);
            }
        }
    };
}
