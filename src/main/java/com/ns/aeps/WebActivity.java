/*
 * Hosts a web page in an embedded web view, loaded from a URL in the launching intent, and shows
 * the user's name and wallet balance above it. The balance is requested on create and on each tap
 * of the refresh icon. The reply arrives in getResponse, which stores the amount in the shared
 * AppGlobal.userData and writes the name and balance as HTML text. Lifecycle, activity-result and
 * back-press events are forwarded to the web view. Other buttons return to MainActivity as a fresh
 * task or open an app store page.
 */
package com.ns.aeps;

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

import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppGlobal;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.UserAPIMethod;

import im.delight.android.webview.AdvancedWebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebActivity extends Activity implements AdvancedWebView.Listener,ApiDataInterface {
    @BindView(R.id.yesbank_backbtn)ImageView yesbank_backbtn;
    @BindView(R.id.yesbank_webview)
    AdvancedWebView yesbank_webview;
    @BindView(R.id.web_usernametag)TextView web_usernametag;
    @BindView(R.id.walletinfo)TextView walletinfo;
    @BindView(R.id.refresh_btn)ImageView refresh_btn;
    @BindView(R.id.mantra_apk_btn)TextView mantra_apk_btn;
    @BindView(R.id.webview_process_screen)LinearLayout webview_process_screen;
    Bundle bundle;
    private Animation animation;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        // The launching intent must carry extras, since loadUrl reads the URL from them straight
        // away.
        bundle = getIntent().getExtras();
        // Registers this activity for both page callbacks and activity results; onActivityResult
        // forwards the results back to the web view.
        yesbank_webview.setListener(this, this);
        yesbank_webview.loadUrl(bundle.getString("yes_bank_url"));
        try {
            refreshLimit();
        } catch (Exception e) {
            AppUtilities.showErrorDialog(this, e);
        }
    }
    
    @OnClick(R.id.refresh_btn)
    void waleetREfresh(){
        try {
            refreshLimit();
        } catch (Exception e) {
            AppUtilities.showErrorDialog(this, e);
        }
    }

    /**
     * The refresh icon spins without end until the balance response clears it. With no
     * network it never starts, and only a message is shown.
     */
    private void refreshLimit() throws Exception{
        try {
            // A new rotation is loaded on every refresh and set to repeat without limit.
            animation = AnimationUtils.loadAnimation(this, R.anim.rotate_refresh);
            animation.setRepeatCount(Animation.INFINITE);
            if(!AppUtilities.isNetworkConnected(this))
                AppUtilities.showMessageDialog(WebActivity.this,getResources().getString(R.string.app_name)+" app needs network connection ! Kindly switch on device network.");
            else{
                refresh_btn.startAnimation(animation);
                UserAPIMethod.GetAvailableLimit(this);
            }
        } catch (Exception e) {
            webview_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(this, e);
        }
    }
    @OnClick(R.id.yesbank_backbtn)
    void backtoxpresso() {
        Intent intent = new Intent(new Intent(this,MainActivity.class));
        // CLEAR_TASK together with NEW_TASK discards the current task, so MainActivity becomes its
        // only screen and back cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    @OnClick(R.id.mantra_apk_btn)
    void goApk(){
        String url = "https://play.google.com/store/apps/details?id=com.mantra.rdservice";
        // ACTION_VIEW lets the system choose which app opens the store page.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    @Override
    @SuppressLint("NewApi") protected void onResume() {
        super.onResume();
        yesbank_webview.onResume();
    }

    @Override
    @SuppressLint("NewApi") protected void onPause() {
        // The web view is paused before super.onPause. It is resumed after super.onResume, so the
        // two calls mirror each other.
        yesbank_webview.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the web view's resources before the activity itself is destroyed.
        yesbank_webview.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        yesbank_webview.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // AdvancedWebView.onBackPressed goes back one page and returns false while the view has
        // history. Only when there is none does the activity handle back and close.
        if (yesbank_webview.onBackPressed())
            super.onBackPressed();
    }

    @Override
    public void onPageStarted(String s, Bitmap bitmap) {}

    @Override
    public void onPageFinished(String s) {

    }

    @Override
    public void onPageError(int i, String s, String s1) {}

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {}

    @Override
    public void onExternalPageRequest(String s) {}

    @Override
    public void getResponse(String response) {
        // The spin stops on every reply, whether it is an error or not.
        refresh_btn.clearAnimation();
        if(response.contains("Error: ")){
            webview_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(this, response);
        }
        else{
            try{
                JSONArray parent_array=new JSONArray(response);
                if(parent_array.length()!=0){
                    JSONObject main_obj=parent_array.getJSONObject(0);
                    // Status "0" means no balance update: the overlay is hidden and the
                    // description is shown.
                    if(main_obj.get("status").toString().equals("0")) {
                        webview_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(WebActivity.this, main_obj.get("description").toString());
                    } else{
                        String userDetails = "";
                        // avlamount must parse as a double. It is stored in the shared user data,
                        // so any later reader of AppGlobal.userData.AvlLimit sees the new balance.
                        AppGlobal.userData.AvlLimit = Double.parseDouble(main_obj.get("avlamount").toString());
                        userDetails = AppGlobal.userData.UserName + " - " + AppGlobal.userData.UserCode;
                        web_usernametag.setText(Html.fromHtml(userDetails));
                        // Example: an avlamount of "1500" is stored as 1500.0 and shown as "Wallet
                        // Balance : 1500.0 ₹" in bold green.
                        userDetails = "Wallet Balance : <font COLOR='#379432'><b> " + AppGlobal.userData.AvlLimit + " ₹</b></font>";
                        walletinfo.setText(Html.fromHtml(userDetails));
                        webview_process_screen.setVisibility(View.GONE);
                    }
                }
                else {
                    webview_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(WebActivity.this, "Data Couldn't found!!!");
                }


            }catch (JSONException e) {
                // A malformed reply hides the overlay and shows the parse error instead of
                // updating the labels.
                webview_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(this, e);
            }
        }
    }
}
