/*
 * Shows a web page in an AdvancedWebView, loaded from a URL in the intent extras, together with
 * the user's name, code and wallet balance. The balance is fetched with
 * UserAPIMethod.GetAvailableLimit when the screen opens and whenever the refresh icon is tapped,
 * and the icon spins until getResponse receives the reply. getResponse stores the balance in
 * AppGlobal.userData and displays it; error text, a status of 0, an empty array or unparsable JSON
 * each end in a dialog. Lifecycle, activity-result and back-press events are passed on to the web
 * view so it can pause, release resources, receive results and navigate its own history.
 */
package com.alvatra.vision;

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

import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppGlobal;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.UserAPIMethod;

import im.delight.android.webview.AdvancedWebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebActivity  extends Activity implements AdvancedWebView.Listener,ApiDataInterface {
    /**
     * Extras of the launching intent; they must exist and hold the page URL, because onCreate
     * reads them without a null check.
     */
    Bundle bundle;
    @BindView(R.id.yesbank_webview) AdvancedWebView yesbank_webview;
    @BindView(R.id.yesbank_backbtn) ImageView yesbank_backbtn;
    @BindView(R.id.web_usernametag) TextView web_usernametag;
    @BindView(R.id.walletinfo) TextView walletinfo;
    @BindView(R.id.refresh_btn) ImageView refresh_btn;
    @BindView(R.id.mantra_apk_btn) TextView mantra_apk_btn;
    @BindView(R.id.webview_process_screen) LinearLayout webview_process_screen;
    /**
     * Recreated on each refresh and cleared from the icon when a reply arrives.
     */
    private Animation animation;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        bundle =getIntent().getExtras();
        // The first argument is the activity the view works with, and the second receives the page
        // events handled below.
        yesbank_webview.setListener(this, this);
        yesbank_webview.loadUrl(bundle.getString("yes_bank_url"));
        try {
            refreshLimit();
        }catch (Exception e){
            AppUtilities.showErrorDialog(WebActivity.this,e);
        }
    }

    @OnClick(R.id.refresh_btn)
    void waleetREfresh(){
        try {
            refreshLimit();
        }catch (Exception e){
            AppUtilities.showErrorDialog(WebActivity.this,e);
        }
    }
    private void refreshLimit() throws Exception {
        try {
            animation = AnimationUtils.loadAnimation(WebActivity.this, R.anim.rotate_refresh);
            // The icon keeps spinning until getResponse clears it when the reply arrives.
            animation.setRepeatCount(Animation.INFINITE);
            // With no network, only a dialog appears and the icon does not spin, because the
            // animation starts only in the other branch.
            if (!AppUtilities.isNetworkConnected(WebActivity.this)) {
                AppUtilities.showMessageDialog(WebActivity.this, getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                refresh_btn.startAnimation(animation);
                UserAPIMethod.GetAvailableLimit(WebActivity.this);

            }
        } catch (Exception e) {
            // Any exception hides the progress layout and shows an error dialog here, without
            // passing the exception on to the caller.
            webview_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(WebActivity.this, e);
        }
    }
    @OnClick(R.id.yesbank_backbtn)
    void backtoxpresso(){
        Intent intent = new Intent(new Intent(WebActivity.this, MainActivity.class));
        // Together these flags start MainActivity in a fresh task and clear the current one, so
        // Back from there cannot return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    @OnClick(R.id.mantra_apk_btn)
    void goApk(){

        String url = "https://play.google.com/store/apps/details?id=com.mantra.rdservice";
        // Opens the fixed store URL in whichever app handles ACTION_VIEW; startActivity throws
        // ActivityNotFoundException if no app does.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }
    @Override
    @SuppressLint("NewApi")
    protected void onResume() {
        super.onResume();
        // The web view resumes after the activity and pauses before it, which keeps it in step
        // with the activity lifecycle.
        yesbank_webview.onResume();
    }

    @Override
    @SuppressLint("NewApi")
    protected void onPause() {
        yesbank_webview.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The web view is torn down before super.onDestroy, while the activity still exists.
        yesbank_webview.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwarded so that results of activities started by the web view reach it.
        yesbank_webview.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // AdvancedWebView.onBackPressed returns false when it has used the press to go back in its
        // own history; only a true result lets the activity close.
        if (!yesbank_webview.onBackPressed()) { return; }
        super.onBackPressed();

    }

    /**
     * AdvancedWebView.Listener requires these page events, but none of them acts here.
     */
    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(String url) {
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    @Override
    public void getResponse(String response) {
        // The icon stops on every reply, whether or not it succeeded.
        refresh_btn.clearAnimation();
        if (response.contains("Error: ")){
            webview_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(WebActivity.this, response);
        }  else {
            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // A status of 0 hides the progress layout and shows the server's description.
                    if (main_obj.get("status").toString().equals("0")) {
                        webview_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(WebActivity.this, main_obj.get("description").toString());
                    } else{
                        // avlamount is parsed as a double, so a value of 1500.5 is stored as
                        // 1500.5 in AppGlobal.userData before display.
                        AppGlobal.userData.AvlLimit=Double.parseDouble(main_obj.get("avlamount").toString());
                        // Html.fromHtml renders the name and code joined by a dash, for example a
                        // name and code shown as Name - Code.
                        web_usernametag.setText(Html.fromHtml(AppGlobal.userData.UserName+" - "+AppGlobal.userData.UserCode));
                        // The balance is shown in bold coloured text followed by the rupee sign,
                        // for example 1500.5 ₹.
                        walletinfo.setText(Html.fromHtml("Wallet Balance : <font COLOR='#379432'><b> "+AppGlobal.userData.AvlLimit+" ₹</b></font>"));
                        webview_process_screen.setVisibility(View.GONE);

                    }
                }else {
                    webview_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(WebActivity.this, "Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                // A malformed reply hides the progress layout and shows the parse error in a
                // dialog.
                webview_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(WebActivity.this, e);
            }
        }
    }
}
