/*
 * Shows a web page in an AdvancedWebView and the user's wallet balance. The URL comes from the
 * "yes_bank_url" intent extra, and the balance comes from UserAPIMethod.GetAvailableLimit, whose
 * reply arrives in getResponse(). The refresh button repeats the balance request while its icon
 * spins. Another button returns to MainActivity in a fresh task, and a third opens a fixed store
 * listing. Lifecycle calls, activity results and the Back key are passed to the web view so it can
 * handle its own state and history.
 */
package com.smart.pay;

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

import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppGlobal;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.UserAPIMethod;

import im.delight.android.webview.AdvancedWebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebActivity extends Activity implements AdvancedWebView.Listener, ApiDataInterface {

    // the webview for displaying content

    @BindView(R.id.yesbank_webview)
    AdvancedWebView yesbank_webview ;

    @BindView(R.id.yesbank_backbtn)
    ImageView yesbank_backbtn;

    @BindView(R.id.walletinfo)
    TextView walletinfo;

    @BindView(R.id.refresh_btn)
    ImageView refresh_btn;

    @BindView(R.id.mantra_apk_btn)
    TextView mantra_apk_btn;


    @BindView(R.id.web_usernametag)
    TextView web_usernametag;

    @BindView(R.id.webview_process_screen)
    LinearLayout webview_process_screen;

    private Animation animation;

    Bundle bundle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);

        // Kept as a field, but only read here for the page URL.
        bundle = getIntent().getExtras();


        // Registers this activity for the web view's page events. Those callbacks are empty, so
        // page start, finish and error events cause no action here.
        yesbank_webview.setListener(this, this);
        yesbank_webview.loadUrl(bundle.getString("yes_bank_url"));


        // The first balance fetch runs at creation, and any exception it throws is shown as an
        // error dialog.
        try{
            refreshLimit();
        }
        catch(Exception e){
            AppUtilities
                    .showErrorDialog(WebActivity.this, e);
        }

    }

    @OnClick(R.id.refresh_btn)
    void waleetREfresh(){
        try {
            refreshLimit();
        }
        catch(Exception e){
            AppUtilities
                    .showErrorDialog(WebActivity.this, e);
        }

    }

    /**
     * A fresh infinitely repeating rotation is loaded on each call. When the device is offline,
     * only a message is shown, and neither the spin nor the request starts.
     */
    private void refreshLimit() throws Exception {
        try {
            // The spin repeats until getResponse() clears it when the response arrives.
            animation = AnimationUtils.loadAnimation(WebActivity.this,
                    R.anim.rotate_refresh);
            animation.setRepeatCount(Animation.INFINITE);

            if (AppUtilities.isNetworkConnected(WebActivity.this) == false) {
                AppUtilities
                        .showMessageDialog(
                                WebActivity.this,
                                getResources().getString(R.string.app_name)
                                        + " app needs network connection ! Kindly switch on device network.");
            } else {

                refresh_btn
                        .startAnimation(animation);
                UserAPIMethod
                        .GetAvailableLimit(
                                WebActivity.this);
            }

        } catch (Exception e) {

            // On failure, the progress layout is hidden, because no reply will arrive to hide it.
            webview_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(WebActivity.this, e);
        }

    }

    @OnClick(R.id.yesbank_backbtn)
    void backtoxpresso() {

        // NEW_TASK together with CLEAR_TASK discards the current task, so MainActivity becomes the
        // only screen and Back does not return here.
        Intent intent = new Intent(new Intent(this, MainActivity.class));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.mantra_apk_btn)
    void goApk() {
        // Opens a fixed store listing through ACTION_VIEW, so whichever installed app handles that
        // link shows it.
        String url = "https://play.google.com/store/apps/details?id=com.mantra.rdservice";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }



    @Override
    @SuppressLint("NewApi")
    protected void onResume() {
        super.onResume();
        // Passed on so the web view resumes together with the activity.
        yesbank_webview.onResume();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onPause() {
        // The web view pauses before the activity's own pause handling runs.
        yesbank_webview.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the activity, so it releases its resources while the
        // activity still exists.
        yesbank_webview.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Passed on so results of activity requests started by the web view reach it.
        yesbank_webview.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // The web view returns false when it moved back in its own history, which consumes the
        // key. Only when it has no history left does Back close the activity.
        if (!yesbank_webview.onBackPressed()) { return; }
        super.onBackPressed();
    }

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
    public void onExternalPageRequest(String s) {

    }

    @Override
    public void getResponse(String response) {
        // The spin stops for every reply, whether it succeeded or failed.
        refresh_btn.clearAnimation();

        // A reply containing "Error: " is shown as it is, and the progress layout is hidden.
        if (response.contains("Error: ")) {
            webview_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(WebActivity.this, response);
        } else {
            try {
                // Parsing json array response
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (!main_obj.get("status").toString()
                            .equals("0")) {


                        // The balance is stored in the shared AppGlobal.userData, so other screens
                        // that read it see the refreshed value.
                        AppGlobal.userData.AvlLimit = Double
                                        .parseDouble(main_obj
                                                .get("avlamount")
                                                .toString());
                        // Builds the label as "name - code" from the same shared user data.
                        String userdetails = AppGlobal.userData.UserName
                                + " - "
                                + AppGlobal.userData.UserCode;
                        web_usernametag
                                .setText(Html.fromHtml(userdetails));
                        // For example, AvlLimit 1500.0 renders as "Wallet Balance : 1500.0 ₹",
                        // with the number and symbol in bold and in the given colour.
                        String limit = "Wallet Balance : <font COLOR='#379432'><b> "
                                + AppGlobal.userData.AvlLimit
                                + " ₹</b></font>";

                        walletinfo.setText(Html.fromHtml(limit));

                        webview_process_screen.setVisibility(View.GONE);

                    } else {

                        // Status "0" shows the server's description.
                        webview_process_screen.setVisibility(View.GONE);
                        AppUtilities
                                .showMessageDialog(
                                        WebActivity.this,
                                        main_obj.get("description")
                                                .toString());
                    }
                } else {
                    // An empty array is reported as no data found.
                    webview_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(WebActivity.this, "Data Couldn't found!!!");
                }

            } catch (JSONException e) {
                // A reply that is not valid JSON, or that lacks the read keys, ends here with an
                // error dialog.
                webview_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(WebActivity.this, e);

            }
        }


    }


}
