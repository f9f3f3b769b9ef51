// Stand-in for the card reader SDK (not served by any registry): activates the merchant's reader
// account. The activation is kept in SharedPreferences; the answer is posted to the caller's
// Handler (1018 activated, 1019 failed with a String reason).
package com.raltevan.sdk.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

public class AccountValidator {
    private final SharedPreferences prefs;

    public AccountValidator(Context context) {
        prefs = context.getSharedPreferences("card_reader_account", Context.MODE_PRIVATE);
    }

    public boolean isAccountActivated() {
        return prefs.getBoolean("activated", false);
    }

    public void accountActivation(Handler handler, String apiKey, String partnerKey) {
        if (apiKey == null || apiKey.trim().isEmpty() || partnerKey == null || partnerKey.trim().isEmpty()) {
            handler.obtainMessage(1019, "Account activation failed: API key or partner key missing.").sendToTarget();
            return;
        }
        prefs.edit().putBoolean("activated", true).putString("apiKey", apiKey).putString("partnerKey", partnerKey).apply();
        handler.obtainMessage(1018).sendToTarget();
    }
}
