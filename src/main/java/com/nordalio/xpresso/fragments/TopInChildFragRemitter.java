/*
 * Runs the remitter step of a top-in request: it fills a searchable bank spinner from
 * AppGlobal.topin_remitter_bank_array, collects the remitter's details, and can attach a receipt
 * image taken with the camera or picked from the gallery. On submit it sends these details with
 * values that earlier steps stored in static fields of TopInRequestFrag through
 * TopInAPIMethod.TopInRequest, passing itself as the ApiDataInterface. The reply arrives in
 * getResponse. On success it clears those shared static fields and swaps in a fresh
 * TopInRequestFrag. The attached image becomes imageData, a comma-separated list of unsigned byte
 * values that is filled in later by a runnable posted to the main looper.
 */
package com.nordalio.xpresso.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppGlobal;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.TopInAPIMethod;
import com.nordalio.xpresso.models.ServicesProviderData;
import com.nordalio.xpresso.models.UserData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds per-screen input only; the request's amount, mode, beneficiary and date come from
 * TopInRequestFrag statics, which must be set before remitterAction runs.
 */
public class TopInChildFragRemitter extends Fragment implements ApiDataInterface {

    /**
     * Overlay shown while the bank list is bound and while a request is outstanding; every path
     * that ends loading or a request hides it again.
     */
    @BindView(R.id.topin_remitter_process_screen)
    LinearLayout topin_remitter_process_screen;

    @BindView(R.id.topin_remitter_selector)
    SearchableSpinner topin_remitter_selector;

    @BindView(R.id.topin_remitter_name_input)
    EditText topin_remitter_name_input;

    @BindView(R.id.topin_remitter_refnumber_input)
    EditText topin_remitter_refnumber_input;

    @BindView(R.id.topin_remitter_branchname_input)
    EditText topin_remitter_branchname_input;

    @BindView(R.id.topin_remitter_branchcode_input)
    EditText topin_remitter_branchcode_input;

    @BindView(R.id.topin_remitter_remarks_input)
    EditText topin_remitter_remarks_input;

    /**
     * Submit button; the click that runs remitterAction is wired through the
     * R.id.topin_remitter_action_btn binding.
     */
    @BindView(R.id.topin_remitter_action_btn)
    Button topin_benef_action_btn;

    @BindView(R.id.topin_remitter_attach_btn)
    RelativeLayout topin_remitter_attach_btn;

    /**
     * Shows the path of the attached image so the user can see which file will be sent.
     */
    @BindView(R.id.topin_remitter_attachpath)
    TextView topin_remitter_attachpath;


    /**
     * imageData is empty until an image has been serialized, and isValidate treats empty as no
     * receipt in mode 1; file_name keeps the last picked or captured file's name.
     */
    private String imageData = "", file_name = "", output = "";

    private View Mroot;
    /**
     * Always this fragment, so the request's result is delivered back to getResponse.
     */
    private ApiDataInterface apiDataInterface;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, then ButterKnife fills the @BindView fields and click
        // handlers from this root before any of them are touched.
        Mroot = inflater.inflate(R.layout.topin_remitter_childfragment,null);
        ButterKnife.bind(this,Mroot);
        apiDataInterface = this;

        // The overlay is shown first; BindRemitterBank hides it when binding succeeds, and the
        // catch hides it if binding throws, for example when the global bank list is null.
        try{
            topin_remitter_process_screen.setVisibility(View.VISIBLE);

            BindRemitterBank();
        }catch (Exception error){
            topin_remitter_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(),error);
        }

        return Mroot;
    }

    @OnClick(R.id.topin_remitter_cancel_btn)
    void goBack(){
        // Moves the parent pager back to index 1 through TopInRequestFrag's static event
        // interface; no input on this screen is cleared.
        TopInRequestFrag.taskEventInteface.getEvent("changePagerIndex",1);
    }

    /**
     * Binds the bank spinner, prefills the remitter name from the logged-in user and sets the
     * rules that enable or disable the spinner. It rethrows any failure to onCreateView.
     */
    protected void BindRemitterBank() throws Exception{
        try{
            // Labels are built in list order, so spinner position i always matches
            // AppGlobal.topin_remitter_bank_array index i, which the selection listener relies on.
            ArrayAdapter<String> modeadapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,changeArray(AppGlobal.topin_remitter_bank_array));
            modeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            topin_remitter_selector.setAdapter(modeadapter);
            topin_remitter_selector.setPositiveButton("OK");

            topin_remitter_name_input.setText(AppGlobal.userData.UserName);

            // Each selection writes straight into TopInRequestFrag's static bank name and id,
            // which remitterAction later sends.
            topin_remitter_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    try{
                        ServicesProviderData obj;
                        // Position 0 counts as "nothing chosen" and resets the name to "" and the
                        // id to 0. For example, choosing position 3 stores element 3's service
                        // name and id.
                        if(position>0){
                            obj = AppGlobal.topin_remitter_bank_array.get(position);
                            TopInRequestFrag.RemitterBankName = obj.getService_name();
                            TopInRequestFrag.RemitterBankId = obj.getService_id();
                        }else{
                            TopInRequestFrag.RemitterBankName = "";
                            TopInRequestFrag.RemitterBankId = 0;
                        }
                    }catch (Exception error){
                        throw error;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> suggestion) {

                }
            });

            // This runs only when no bank is stored yet: the placeholder is selected, and in mode
            // 1 the spinner is locked, matching isValidate, which asks for a bank only when the
            // mode is not 1. A stored id leaves the spinner's current selection and enabled state
            // as they are.
            if(TopInRequestFrag.RemitterBankId==0){
                topin_remitter_selector.setSelection(0);
                if(TopInRequestFrag.TopInMode==1){
                    topin_remitter_selector.setEnabled(false);
                }else{
                    topin_remitter_selector.setEnabled(true);
                }
            }

            // Binding finished, so the loading overlay opened in onCreateView is dismissed here.
            topin_remitter_process_screen.setVisibility(View.GONE);
        }catch (Exception error){
            throw error;
        }
    }

    /**
     * Maps each provider to its service name, keeping order and size; an empty list gives an empty
     * array.
     */
    private String[] changeArray(ArrayList<ServicesProviderData> array){
        String[] string_array = new String[array.size()];

        for(int i=0;i<array.size();i++){
            string_array[i] = array.get(i).getService_name();
        }

        return string_array;
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure. It shows a message,
     * focuses the field where there is one, and returns false. The name is always required. Mode 1
     * needs an attached image, branch name and branch code. Other modes need a bank id and a
     * reference number. Example: mode 2 with bank id 0 and a name entered fails on "Please select
     * Remitter Bank".
     */
    private boolean isValidate() throws Exception{
        boolean result = false;
        if(topin_remitter_name_input.getText().length()==0){
            AppUtilities.showMessageDialog(getActivity(),"Please enter Remitter Name");
            topin_remitter_name_input.requestFocus();
        }else if(TopInRequestFrag.TopInMode==1&&imageData.equals("")){
            AppUtilities.showMessageDialog(getActivity(),"Kindly attach transfer receipt.");
        }else if(TopInRequestFrag.TopInMode!=1&&TopInRequestFrag.RemitterBankId==0){
            AppUtilities.showMessageDialog(getActivity(),"Please select Remitter Bank");
            topin_remitter_selector.requestFocus();
        }else if(TopInRequestFrag.TopInMode!=1&&topin_remitter_refnumber_input.getText().length()==0){
            AppUtilities.showMessageDialog(getActivity(),"Please enter Reference Number");
            topin_remitter_refnumber_input.requestFocus();
        }else if(TopInRequestFrag.TopInMode==1&&topin_remitter_branchname_input.getText().length()==0){
            AppUtilities.showMessageDialog(getActivity(),"Please enter Branch Name");
            topin_remitter_branchname_input.requestFocus();
        }else if(TopInRequestFrag.TopInMode==1&&topin_remitter_branchcode_input.getText().length()==0){
            AppUtilities.showMessageDialog(getActivity(),"Please enter Branch Code");
            topin_remitter_branchcode_input.requestFocus();
        }else{
            result = true;
        }

        return result;
    }

    @OnClick(R.id.topin_remitter_action_btn)
    void remitterAction(){
        try{
            if(isValidate()){
                try{
                    if(!AppUtilities.isNetworkConnected(getActivity()))
                    {
                        AppUtilities.showMessageDialog(getActivity(),getResources().getString(R.string.app_name)+" app needs network connection ! Kindly switch on device network.");
                    }
                    else
                    {
                        topin_remitter_process_screen.setVisibility(View.VISIBLE);
                        // TopInFromId is turned into a string and parsed as a double, and amount
                        // is parsed directly. A non-numeric amount such as "" throws
                        // NumberFormatException, so the inner catch hides the overlay and shows
                        // the error.
                        TopInAPIMethod.TopInRequest(Double.parseDouble(""+TopInRequestFrag.TopInFromId),
                                                    TopInRequestFrag.KioskId,
                                                    Double.parseDouble(TopInRequestFrag.amount),
                                                    TopInRequestFrag.TopInMode,
                                                    TopInRequestFrag.AccNo,
                                                    TopInRequestFrag.benef_BankId,
                                                    TopInRequestFrag.BankName,
                                                    TopInRequestFrag.IfscCode,
                                                    topin_remitter_name_input.getText().toString(),
                                                    TopInRequestFrag.RemitterBankId,
                                                    TopInRequestFrag.RemitterBankName,
                                                    topin_remitter_refnumber_input.getText().toString(),
                                                    TopInRequestFrag.deposit_date,
                                                    topin_remitter_branchname_input.getText().toString(),
                                                    topin_remitter_branchcode_input.getText().toString(),
                                                    topin_remitter_remarks_input.getText().toString(),
                                                    imageData,
                                                    apiDataInterface);
                    }
                }catch (Exception error){
                    topin_remitter_process_screen.setVisibility(View.GONE);
                    AppUtilities.showErrorDialog(getActivity(),error);
                }
            }
        }catch (Exception error){
            AppUtilities.showErrorDialog(getActivity(),error);
        }
    }

    @Override
    public void getResponse(String result){
        topin_remitter_process_screen.setVisibility(View.GONE);
        if(result.contains("Error: ")){
            AppUtilities.showMessageDialog(getActivity(),result);
        }else{
            try{
                JSONArray parent_array = new JSONArray(result);
                if(parent_array.length()!=0){
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if(main_obj.get("status").toString().equals("0")){
                        AppUtilities.showMessageDialog(getActivity(),main_obj.get("description").toString());
                    }else{
                        // Clears the shared request state so the new TopInRequestFrag starts
                        // blank; TopInMode 0 also unlocks the bank spinner the next time this
                        // screen binds.
                        TopInRequestFrag.amount = "";
                        TopInRequestFrag.deposit_date = "";
                        TopInRequestFrag.BankName = "";
                        TopInRequestFrag.AccNo = "";
                        TopInRequestFrag.IfscCode = "";
                        TopInRequestFrag.RemitterBankName = "";
                        TopInRequestFrag.KioskId = 0;
                        TopInRequestFrag.TopInFromId = 0;
                        TopInRequestFrag.TopInMode = 0;
                        TopInRequestFrag.selectedId = 0;
                        TopInRequestFrag.benef_BankId = 0;
                        TopInRequestFrag.RemitterBankId = 0;

                        // The container depends on the user type: 2 uses csf_container, 1 uses
                        // cmf_container, and any other type uses container.
                        if(AppGlobal.userData.UserType==2){
                            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.csf_container, new TopInRequestFrag());
                            fragmentTransaction.commit();
                        }else if(AppGlobal.userData.UserType==1){
                            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.cmf_container, new TopInRequestFrag());
                            fragmentTransaction.commit();
                        }else{
                            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.container, new TopInRequestFrag());
                            fragmentTransaction.commit();
                        }
                        // The success description is shown after the fragment swap, using the host
                        // activity, which is still attached at this point.
                        AppUtilities.showMessageDialog(getActivity(),main_obj.get("description").toString());
                    }
                }else{
                    AppUtilities.showMessageDialog(getActivity(),"Data Couldn't found!!!");
                }
            }catch (JSONException error){
                AppUtilities.showErrorDialog(getActivity(),error);
            }
        }
    }

    @OnClick(R.id.topin_remitter_attach_btn)
    void selectPick(){
        selectImage();
    }

    /**
     * Offers camera, gallery or cancel. The camera needs CAMERA plus read and write storage
     * permissions. If any is missing, all three are requested with code 121 and capture resumes in
     * onRequestPermissionsResult. Capture writes to tep.JPEG at the external storage root under
     * request code 1, and the gallery pick uses request code 2.
     */
    private void selectImage() {
        final CharSequence[] options = { "Take Photo", "Choose from Gallery","Cancel" };

        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        builder.setTitle("Add Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Take Photo"))
                {
                    int permissionCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
                    int permissionCheckgal = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
                    int permissionChecklt = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permissionCheck == PackageManager.PERMISSION_GRANTED && permissionCheckgal == PackageManager.PERMISSION_GRANTED && permissionChecklt == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        File f = new File(android.os.Environment.getExternalStorageDirectory(), "tep.JPEG");
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
                        startActivityForResult(intent, 1);
                    }else{
                        requestPermissions(new String[]{Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 121);
                    }
                }
                else if (options[item].equals("Choose from Gallery"))
                {
                    Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 2);
                }
                else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Scales the image so its longer side equals maxSize and keeps the aspect ratio; smaller
     * images are enlarged. Example: 1400x700 has ratio 2.0, which gives 700x350. 600x900 has ratio
     * about 0.667, which gives height 700 and width 466. A square image takes the else branch and
     * becomes 700x700.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float)width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /**
     * Encodes the bitmap as JPEG at quality 100 and writes each byte as its unsigned decimal
     * value, separated by commas. Bytes -1 and -40 become "255,216". The work runs in a runnable
     * posted to the main looper, so imageData changes only after the current main-thread task
     * finishes, not when this method returns.
     */
    public void getBytesFromBitmap(final Bitmap bitmap) {
        final ByteArrayOutputStream stream = new ByteArrayOutputStream();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                    StringBuilder imageBuilder =  new StringBuilder();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    byte[] data = stream.toByteArray();
                    for(int i=0;i<data.length;i++) {
                        if(i==0) {
                            imageBuilder.append(String.valueOf(data[i]&0xFF));
                        } else {
                            imageBuilder.append(","+String.valueOf(data[i]&0xFF));
                        }
                    }

                imageData = imageBuilder.toString();

            }
        };
        mainHandler.post(myRunnable);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only request 121 is handled. Capture starts if the first result, CAMERA, is granted; the
        // two storage results are not checked here.
        switch (requestCode) {
            case 121: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    File f = new File(android.os.Environment.getExternalStorageDirectory(), "tep.JPEG");
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
                    startActivityForResult(intent, 1);
                } else {
                    AppUtilities.showMessageDialog(getActivity(), "Permission denied by user!!! Kindly give permission from setting.");
                }
            }
            return;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 is the camera capture and request 2 the gallery pick; any result other than
        // RESULT_OK is ignored.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK)
        {
            if (requestCode == 1)
            {
                try
                {
                    // Scans the storage root for tep.JPEG. If no match is found, f stays the
                    // directory itself and decoding it gives no bitmap.
                    File f = new File(android.os.Environment.getExternalStorageDirectory().toString());
                    f.mkdirs();
                    for (File temp : f.listFiles())
                    {
                        if (temp.getName().equals("tep.JPEG"))
                        {
                            f = temp;
                            break;
                        }
                    }
                    Bitmap bitmap;
                    BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                    bitmap = BitmapFactory.decodeFile(f.getAbsolutePath(), bitmapOptions);
                    // The full-size JPEG is copied into a default subfolder of the storage root
                    // under a millisecond timestamp name, and the temporary capture file is
                    // deleted once decoded.
                    String path = Environment.getExternalStorageDirectory() + File.separator + "Phoenix" + File.separator + "default";
                    new File(path).mkdirs();
                    f.delete();
                    file_name = String.valueOf(System.currentTimeMillis()) + ".JPEG";
                    File file = new File(path, String.valueOf(System.currentTimeMillis()) + ".JPEG");
                    topin_remitter_attachpath.setText(file.getAbsolutePath());
                    OutputStream fOut = null;
                    try
                    {
                        fOut = new FileOutputStream(file);
                        // The full-quality image is saved to disk first. Only after that is the
                        // bitmap shrunk to a longer side of 700 and serialized into imageData.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);

                        bitmap = getResizedBitmap(bitmap, 700);
                        getBytesFromBitmap(bitmap);
                        Log.e("size pic",""+bitmap.getByteCount());
                        fOut.flush();
                        fOut.close();
                    }
                    catch (FileNotFoundException e)
                    {
                        AppUtilities.showErrorDialog(getActivity(),e);
                    }
                    catch (IOException e)
                    {
                        AppUtilities.showErrorDialog(getActivity(),e);
                    }
                    catch (Exception error){
                        AppUtilities.showErrorDialog(getActivity(),error);
                    }
                    finally
                    {
                        // Closes the stream again on every path, including failures before flush;
                        // a second close error is ignored.
                        if (fOut != null)
                        {
                            try
                            {
                                fOut.close();
                            }
                            catch (IOException e)
                            {
                            }
                        }
                    }
                }
                catch (Exception error)
                {
                    AppUtilities.showErrorDialog(getActivity(),error);
                }
            }
            else if (requestCode == 2)
            {
                // Reads the file path from the DATA column of the picked item. A null path or an
                // undecodable file returns early, leaving imageData and the shown path unchanged,
                // though file_name is already updated once the path is known.
                Uri selectedImage = data.getData();
                String[] filePath = { MediaStore.Images.Media.DATA };
                Cursor cursor = getActivity().getContentResolver().query(selectedImage, filePath, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePath[0]);

                String picturePath = cursor.getString(columnIndex);
                if (picturePath == null) {
                    cursor.close();
                    return;
                }
                // The file name is the last path segment, e.g. "/sdcard/DCIM/a.jpg" gives "a.jpg".
                String[] filearray = picturePath.split("/");
                file_name = filearray[filearray.length-1];
                cursor.close();

                Bitmap thumbnail = (BitmapFactory.decodeFile(picturePath));
                if (thumbnail == null) {
                    return;
                }
                topin_remitter_attachpath.setText(picturePath);

                thumbnail = getResizedBitmap(thumbnail, 700);
                getBytesFromBitmap(thumbnail);
                Log.e("size picgallery",""+thumbnail.getByteCount());
            }
        }
    }
}
