/*
 * Shows a web page in an AdvancedWebView alongside the user's name and wallet balance. onCreate
 * loads the URL from the "yes_bank_url" extra and requests the available limit. When online, the
 * refresh button repeats that request and spins its icon until getResponse arrives. getResponse
 * stores the parsed balance in the shared AppGlobal.userData and writes it, with the user's name
 * and code, into the header labels. Lifecycle, activity-result and back-press events are forwarded
 * to the web view.
 */
package com.nordalio.xpresso;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppGlobal;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.UserAPIMethod;
import com.nordalio.xpresso.models.UserData;

import im.delight.android.webview.AdvancedWebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebActivity extends Activity implements AdvancedWebView.Listener, ApiDataInterface {

    /**
     * The launching intent's extras, which must include the page URL.
     */
    Bundle bundle;
    @BindView(R.id.yesbank_webview) AdvancedWebView yesbank_webview;
    @BindView(R.id.yesbank_backbtn) ImageView yesbank_backbtn;
    @BindView(R.id.webview_process_screen) LinearLayout webview_process_screen;
    @BindView(R.id.mantra_apk_btn) TextView mantra_apk_btn;
    @BindView(R.id.refresh_btn) ImageView refresh_btn;
    @BindView(R.id.walletinfo) TextView walletinfo;
    @BindView(R.id.web_usernametag) TextView web_usernametag;
    private Animation animation;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        bundle = getIntent().getExtras();
        yesbank_webview.setListener(this, this);
        // The extras are read without a null check, so the launching intent must carry them.
        yesbank_webview.loadUrl(bundle.getString("yes_bank_url"));
        try{
            refreshLimit();
        } catch (Exception ex){
            AppUtilities.showErrorDialog(this, ex);
        }
    }

    @OnClick(R.id.refresh_btn)
    void waleetREfresh(){
        try{
            refreshLimit();
        } catch (Exception ex){
            AppUtilities.showErrorDialog(this, ex);
        }
    }
    /**
     * Loads a fresh rotation with infinite repeats on each call. With no network it only shows a
     * dialog and the icon never spins. Otherwise the icon spins and the limit request is sent, and
     * its reply comes back through getResponse.
     */
    private void refreshLimit() throws Exception{
        try {
            // The animation is reloaded on each refresh and spins until getResponse clears it.
            animation = AnimationUtils.loadAnimation(WebActivity.this, R.anim.rotate_refresh);
            animation.setRepeatCount(Animation.INFINITE);

            // Check Internet Connectivity
            if (!AppUtilities.isNetworkConnected(WebActivity.this)) {
                AppUtilities.showMessageDialog(WebActivity.this, getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                refresh_btn.startAnimation(animation);
                UserAPIMethod.GetAvailableLimit(WebActivity.this);
            }
        } catch (Exception e) {
            // A failure during setup hides the process screen and is shown as a dialog, so the
            // exception does not reach the caller.
            webview_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(WebActivity.this, e);
        }
    }
    @OnClick(R.id.yesbank_backbtn) void backtoxpresso() {
        Intent intent = new Intent(new Intent(WebActivity.this, MainActivity.class));
        // NEW_TASK with CLEAR_TASK starts MainActivity as the only activity of a fresh task, which
        // removes this screen and everything under it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
    @OnClick(R.id.mantra_apk_btn) void goApk() {
        // Opens the store page in whichever app handles a view intent for this address.
        String url = "https://play.google.com/store/apps/details?id=com.mantra.rdservice";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    @SuppressLint("NewApi")
    @Override protected void onResume() {
        super.onResume();
        // The web view is resumed after the activity and paused before it, mirroring the lifecycle
        // order.
        yesbank_webview.onResume();
    }
    @SuppressLint("NewApi")
    @Override protected void onPause() {
        yesbank_webview.onPause();
        super.onPause();
    }
    @Override protected void onDestroy() {
        // The web view is torn down before the activity's own teardown.
        yesbank_webview.onDestroy();
        super.onDestroy();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwarded so the web view can receive results of requests that it started.
        yesbank_webview.onActivityResult(requestCode, resultCode, intent);
    }
    @Override public void onBackPressed() {
        // When the web view returns false the press stops here; only a true return lets the
        // activity close.
        if (!yesbank_webview.onBackPressed()) { return; }
        super.onBackPressed();
    }
    /**
     * Page and download events are accepted but ignored.
     */
    @Override
    public void onPageStarted(String url, Bitmap favicon) { }
    @Override
    public void onPageFinished(String url) { }
    @Override
    public void onPageError(int errorCode, String description, String failingUrl) { }
    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) { }
    @Override
    public void onExternalPageRequest(String url) { }

    @Override
    public void getResponse(String response) {
        // The spinning icon is stopped first, so every outcome, including errors, ends the refresh
        // animation.
        refresh_btn.clearAnimation();
        // A reply containing "Error: " is shown verbatim; every branch below also hides the
        // process screen.
        if (response.contains("Error: ")) {
            //Error response
            webview_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(this, response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (main_obj.get("status").toString().equals("0")) {
                        webview_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(this, main_obj.get("description").toString());
                    } else {
                        // Example: an "avlamount" of "1500.5" is parsed to 1500.5, stored on the
                        // shared user data, and shown in bold as "Wallet Balance : 1500.5 ₹".
                        AppGlobal.userData.AvlLimit = Double.parseDouble(main_obj.get("avlamount").toString());
                        // The name tag is built as UserName - UserCode and passed through
                        // Html.fromHtml, so any markup in those values is interpreted.
                        String limitStr = AppGlobal.userData.UserName + " - " +AppGlobal.userData.UserCode;
                        web_usernametag.setText(Html.fromHtml(limitStr));
                        limitStr = "Wallet Balance : <font COLOR='#379432'><b> "+AppGlobal.userData.AvlLimit+" \u20b9</b></font>";
                        walletinfo.setText(Html.fromHtml(limitStr));
                        webview_process_screen.setVisibility(View.GONE);
                    }
                } else {
                    webview_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(this, "Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                webview_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(this, e);
            }
        }
    }
}
