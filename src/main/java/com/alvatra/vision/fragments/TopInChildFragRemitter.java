/*
 * Collects the remitter details of a top-in request, checks them, and submits them together with
 * values that earlier steps stored in TopInRequestFrag's static fields. onCreateView binds the
 * views and fills a searchable bank spinner from AppGlobal.topin_remitter_bank_array. Picking a
 * bank writes its name and id back into TopInRequestFrag. An optional receipt image from the
 * camera or the gallery is resized and stored in imageData as comma-separated unsigned byte
 * values. remitterAction validates, locks the button and calls TopInAPIMethod.TopInRequest with
 * this fragment as callback. getResponse unlocks the button and parses the reply; on success it
 * clears the shared request state and replaces the host container with a new TopInRequestFrag.
 */
package com.alvatra.vision.fragments;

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
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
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

import com.alvatra.vision.R;
import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppGlobal;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.TopInAPIMethod;
import com.alvatra.vision.models.ServicesProviderData;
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

public class TopInChildFragRemitter extends Fragment implements ApiDataInterface {

    @BindView(R.id.topin_remitter_name_input)
    EditText topin_remitter_name_input;
    @BindView(R.id.topin_remitter_branchname_input)
    EditText topin_remitter_branchname_input;
    @BindView(R.id.topin_remitter_branchcode_input)
    EditText topin_remitter_branchcode_input;
    @BindView(R.id.topin_remitter_attach_btn)
    RelativeLayout topin_remitter_attach_btn;
    @BindView(R.id.topin_remitter_attachpath)
    TextView topin_remitter_attachpath;
    @BindView(R.id.topin_remitter_selector)
    SearchableSpinner topin_remitter_selector;
    @BindView(R.id.topin_remitter_refnumber_input)
    EditText topin_remitter_refnumber_input;
    @BindView(R.id.topin_remitter_remarks_input)
    EditText topin_remitter_remarks_input;
    /**
     * Despite its name, this is the remitter submit button; remitterAction disables it while a
     * request is pending, and getResponse or the error path enables it again.
     */
    @BindView(R.id.topin_remitter_action_btn)
    Button topin_benef_action_btn;
    @BindView(R.id.topin_remitter_process_screen)
    LinearLayout topin_remitter_process_screen;

    /**
     * Set to this in onCreateView and passed to TopInRequest, so the server reply comes back
     * through getResponse.
     */
    private ApiDataInterface apiDataInterface;
    private View Mroot;
    /**
     * Stays empty until getBytesFromBitmap's posted task runs; in mode 1 isValidate refuses to
     * submit while it is empty, and in other modes it may be sent empty.
     */
    private String imageData = "";
    private String file_name = "";

    private String output="";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.topin_remitter_childfragment, null);
        // Must run before any bound field is touched; everything below uses the views it injects.
        ButterKnife.bind(this, Mroot);
        apiDataInterface = this;

        // The overlay is shown while the spinner is filled; BindRemitterBank hides it on success
        // and the catch hides it on failure.
        try {
            topin_remitter_process_screen.setVisibility(View.VISIBLE);
            BindRemitterBank();

        } catch (Exception ex) {
            topin_remitter_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), ex);
        }

        return Mroot;

    }

    @OnClick(R.id.topin_remitter_cancel_btn)
    void goBack() {
        // Asks TopInRequestFrag's shared listener to move its pager to index 1.
        TopInRequestFrag.taskEventInteface.getEvent("changePagerIndex", 1);
    }

    /**
     * The adapter lists bank names in the same order as AppGlobal.topin_remitter_bank_array, so
     * spinner position i matches list element i. The remitter name is pre-filled from the
     * signed-in user's name.
     */
    protected void BindRemitterBank() throws Exception {
        try {
            //Bank Selector
            ArrayAdapter<String> modeadapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(AppGlobal.topin_remitter_bank_array));
            modeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            topin_remitter_selector.setAdapter(modeadapter);
            // Sets the label of the button in the searchable spinner's pick dialog.
            topin_remitter_selector.setPositiveButton("OK");
            topin_remitter_name_input.setText(AppGlobal.userData.UserName);

            topin_remitter_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    try {
                        // Position 0 counts as no choice: name "" and id 0 are stored, and
                        // isValidate reads id 0 as no bank picked. Picking position 3 copies
                        // element 3's name and id.
                        if (i > 0) {
                            ServicesProviderData obj = AppGlobal.topin_remitter_bank_array.get(i);
                            TopInRequestFrag.RemitterBankName = obj.getService_name();
                            TopInRequestFrag.RemitterBankId = obj.getService_id();
                        } else {
                            TopInRequestFrag.RemitterBankName = "";
                            TopInRequestFrag.RemitterBankId = 0;
                        }
                    } catch (Exception ex) {
                        throw ex;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            // Runs only when no bank id is stored yet: the spinner resets to its first entry and
            // is disabled in mode 1, where isValidate never asks for a bank.
            if (TopInRequestFrag.RemitterBankId == 0) {
                topin_remitter_selector.setSelection(0);
                topin_remitter_selector.setEnabled(TopInRequestFrag.TopInMode == 1 ? false : true);
            }
            topin_remitter_process_screen.setVisibility(View.GONE);
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Maps each provider to its name, keeping length and order; an empty list gives an empty
     * array.
     */
    private String[] changeArray(ArrayList<ServicesProviderData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getService_name();
        }
        return string_array;
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows one message and, for
     * most checks, focuses the field. Mode 1 needs a receipt image, branch name and branch code;
     * other modes need a bank and a reference number. For example, mode 1 with a name but no image
     * returns false with the receipt message, and the branch fields are not checked yet.
     */
    private boolean isValidate() throws Exception {
        boolean valid = false;
        if (topin_remitter_name_input.getText().length() == 0) {
            AppUtilities.showMessageDialog(getActivity(), "Please enter Remitter Name");
            topin_remitter_name_input.requestFocus();
        } else if(TopInRequestFrag.TopInMode==1 && imageData.equals("")){
            AppUtilities.showMessageDialog(getActivity(), "Kindly attach transfer receipt.");
        }else if (TopInRequestFrag.TopInMode != 1 && TopInRequestFrag.RemitterBankId == 0) {
            AppUtilities.showMessageDialog(getActivity(), "Please select Remitter Bank");
            topin_remitter_selector.requestFocus();
        } else if (TopInRequestFrag.TopInMode != 1 && topin_remitter_refnumber_input.getText().length() == 0) {
            AppUtilities.showMessageDialog(getActivity(), "Please enter Reference Number");
            topin_remitter_refnumber_input.requestFocus();
        } else if (TopInRequestFrag.TopInMode == 1 && topin_remitter_branchname_input.getText().length() == 0) {
            AppUtilities.showMessageDialog(getActivity(), "Please enter Branch Name");
            topin_remitter_branchname_input.requestFocus();
        } else if (TopInRequestFrag.TopInMode == 1 && topin_remitter_branchcode_input.getText().length() == 0) {
            AppUtilities.showMessageDialog(getActivity(), "Please enter Branch Code");
            topin_remitter_branchcode_input.requestFocus();
        } else {
            valid = true;
        }
        return valid;
    }

    @OnClick(R.id.topin_remitter_action_btn)
    void remitterAction() {
        try {
            if (isValidate()) {
                try {
                    // The inner catch handles failures from the network check and the request
                    // call; the outer one handles failures from isValidate.
                    if (!AppUtilities.isNetworkConnected(getActivity())) {
                        AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                    } else {
                        topin_remitter_process_screen.setVisibility(View.VISIBLE);
                        // The button stays disabled until getResponse runs, or the catch below
                        // re-enables it. This blocks a second submission while a request is in
                        // flight.
                        topin_benef_action_btn.setEnabled(false);
                        // TopInFromId is turned into a string and then parsed as a double. An
                        // empty or non-numeric amount makes Double.parseDouble throw
                        // NumberFormatException, which the catch below handles by hiding the
                        // overlay and enabling the button again.
                        TopInAPIMethod.TopInRequest(Double.parseDouble("" + TopInRequestFrag.TopInFromId), TopInRequestFrag.KioskId, Double.parseDouble(TopInRequestFrag.amount), TopInRequestFrag.TopInMode, TopInRequestFrag.AccNo,
                                TopInRequestFrag.benef_BankId, TopInRequestFrag.BankName, TopInRequestFrag.IfscCode,
                                topin_remitter_name_input.getText().toString(), TopInRequestFrag.RemitterBankId,TopInRequestFrag.RemitterBankName, topin_remitter_refnumber_input.getText().toString(),
                                TopInRequestFrag.deposit_date, topin_remitter_branchname_input.getText().toString(), topin_remitter_branchcode_input.getText().toString(),
                                topin_remitter_remarks_input.getText().toString(), imageData, apiDataInterface);
                    }
                } catch (Exception ex) {
                    topin_remitter_process_screen.setVisibility(View.GONE);
                    topin_benef_action_btn.setEnabled(true);
                    AppUtilities.showErrorDialog(getActivity(), ex);
                }
            }
        } catch (Exception ex) {
            AppUtilities.showErrorDialog(getActivity(), ex);
        }
    }

    @Override
    public void getResponse(String response) {

        topin_remitter_process_screen.setVisibility(View.GONE);
        topin_benef_action_btn.setEnabled(true);

        if (response.contains("Error: ")) {
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (main_obj.get("status").toString().equals("0")) {
                        AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                    } else {

                        // After a successful submission every shared TopInRequestFrag value is
                        // cleared, so the new TopInRequestFrag created below starts from an empty
                        // request.
                        TopInRequestFrag.amount = "";
                        TopInRequestFrag.deposit_date = "";
                        TopInRequestFrag.BankName = "";
                        TopInRequestFrag.AccNo = "";
                        TopInRequestFrag.IfscCode = "";
                        TopInRequestFrag.RemitterBankName="";
                        TopInRequestFrag.KioskId = 0;
                        TopInRequestFrag.TopInFromId = 0;
                        TopInRequestFrag.TopInMode = 0;
                        TopInRequestFrag.selectedId = 0;
                        TopInRequestFrag.benef_BankId = 0;
                        TopInRequestFrag.RemitterBankId = 0;

                        // The container to replace depends on user type: 2 uses csf_container, 1
                        // uses cmf_container, and any other value uses container.
                        if(AppGlobal.userData.UserType==2){
                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            Fragment myFragment = new TopInRequestFrag();
                            fragmentTransaction.replace(R.id.csf_container, myFragment);
                            fragmentTransaction.commit();
                        }else if(AppGlobal.userData.UserType==1){
                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            Fragment myFragment = new TopInRequestFrag();
                            fragmentTransaction.replace(R.id.cmf_container, myFragment);
                            fragmentTransaction.commit();
                        }else{
                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            Fragment myFragment = new TopInRequestFrag();
                            fragmentTransaction.replace(R.id.container, myFragment);
                            fragmentTransaction.commit();
                        }
                        AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                    }
                } else {
                    // An empty JSON array is reported as no data rather than treated as success.
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }
            } catch (JSONException ex) {
                AppUtilities.showErrorDialog(getActivity(), ex);
            }

        }

    }

    //Method to through image from Camera and Gallery Code Starts
    @OnClick(R.id.topin_remitter_attach_btn)
    void selectPick() {
        selectImage();
    }

    /**
     * Take Photo needs the camera permission and both storage permissions. If any of them is
     * missing, all three are requested with code 121 and the capture starts from
     * onRequestPermissionsResult instead. The capture writes to tep.JPEG in the external storage
     * root and uses request code 1; the gallery pick uses request code 2.
     */
    private void selectImage() {
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Add Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Take Photo")) {
                    int permissionCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
                    int permissionChecka = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
                    int permissionCheckb = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

                    if (permissionCheck == PackageManager.PERMISSION_GRANTED && permissionChecka == PackageManager.PERMISSION_GRANTED && permissionCheckb == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "tep.JPEG")));
                        startActivityForResult(intent, 1);
                    } else {
                        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 121);
                    }
                } else if (options[item].equals("Choose from Gallery")) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 2);
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Scales the bitmap so that its longer side becomes maxSize and keeps the aspect ratio,
     * truncating the other side. For example, 1400x1050 with 700 gives a ratio of 1.333 and a
     * result of 700x525. A square image takes the else branch and becomes 700x700. Images smaller
     * than maxSize are scaled up.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();
        float bitmapRatio = (float) width / (float) height;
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
     * The work is posted to the main thread, so imageData keeps its old value until the posted
     * task runs. The task compresses the bitmap to JPEG at quality 100 and writes each byte as an
     * unsigned decimal from 0 to 255, joined by commas; bytes 0xFF and 0xD8 become "255,216".
     */
    public void getBytesFromBitmap(final Bitmap bitmap) {

        final ByteArrayOutputStream stream = new ByteArrayOutputStream();
        //get Main Thread Handler
        Handler mainHandler = new Handler(Looper.getMainLooper());

        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                StringBuilder builder = new StringBuilder();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] data = stream.toByteArray();

                for (int i = 0; i < data.length; i++) {
                    if (i == 0)
                        builder.append(String.valueOf(((int) data[i] & 0xff)));
                    else
                        builder.append("," + String.valueOf(((int) data[i] & 0xff)));
                }
                imageData = builder.toString();
            }
        };

        // link main thread handler and execute with runnable
        mainHandler.post(myRunnable);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 121: {
                // Only the first result is checked, which belongs to CAMERA because it comes first
                // in the requested array. It then starts the same capture that selectImage would,
                // with the same target file and request code 1.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "tep.JPEG")));
                    startActivityForResult(intent, 1);
                } else {
                    AppUtilities.showMessageDialog(getActivity(), "Permission denied by user!!! Kindly give permission from setting.");
                }
            }
            // Any other request code is ignored.
            break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, so any earlier attachment and imageData stay in
        // place.
        if (resultCode == Activity.RESULT_OK) {
            // Searches the storage root for tep.JPEG; if it is not found, f stays the directory
            // itself.
            if (requestCode == 1) {
                File f = new File(android.os.Environment.getExternalStorageDirectory().toString());
                f.mkdirs();
                for (File temp : f.listFiles()) {
                    if (temp.getName().equals("tep.JPEG")) {
                        f = temp;
                        break;
                    }
                }
                try {
                    BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                    Bitmap bitmap = BitmapFactory.decodeFile(f.getAbsolutePath(), bitmapOptions);
                    // The captured image is decoded, the temporary file is deleted, and the image
                    // is written again as a time-named JPEG under Phoenix/default, whose path is
                    // shown in the attachment label.
                    String path = Environment.getExternalStorageDirectory() + File.separator + "Phoenix" + File.separator + "default";
                    new File(path).mkdirs();
                    f.delete();
                    OutputStream outFile = null;
                    file_name = String.valueOf(System.currentTimeMillis()) + ".JPEG";
                    File file = new File(path, String.valueOf(System.currentTimeMillis()) + ".JPEG");
                    topin_remitter_attachpath.setText(file.getAbsolutePath());
                    try {
                        outFile = new FileOutputStream(file);
                        // The full-size image is saved to the file before resizing, so the saved
                        // file keeps the original resolution; only the 700-pixel copy is encoded
                        // for upload.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outFile);
                        bitmap = getResizedBitmap(bitmap, 700);
                        getBytesFromBitmap(bitmap);
                        outFile.flush();
                        outFile.close();
                    } catch (FileNotFoundException ex) {
                        AppUtilities.showErrorDialog(getActivity(), ex);
                    } catch (IOException ex) {
                        AppUtilities.showErrorDialog(getActivity(), ex);
                    } catch (Exception ex) {
                        AppUtilities.showErrorDialog(getActivity(), ex);
                    } finally {
                        // Closes the stream if an exception skipped the close above; a failure
                        // while closing is ignored.
                        if (outFile != null) {
                            try {
                                outFile.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                } catch (Exception e) {
                    AppUtilities.showErrorDialog(getActivity(), e);
                }
            } else if (requestCode == 2) {
                // The file path is read from MediaStore's DATA column, and file_name takes its
                // last segment, so "/storage/emulated/0/DCIM/a.jpg" gives "a.jpg". The image is
                // then resized to 700 pixels and encoded just like a camera capture.
                Uri selectedImage = data.getData();
                String[] filePath = {MediaStore.Images.Media.DATA};
                Cursor c = getActivity().getContentResolver().query(selectedImage, filePath, null, null, null);
                try {
                    c.moveToFirst();
                    int columnIndex = c.getColumnIndex(filePath[0]);
                    String picturePath = c.getString(columnIndex);
                    String[] pathArray = picturePath.split("/");
                    file_name = pathArray[pathArray.length - 1];
                    Bitmap thumbnail = (BitmapFactory.decodeFile(picturePath));
                    topin_remitter_attachpath.setText(picturePath);
                    thumbnail = getResizedBitmap(thumbnail, 700);
                    getBytesFromBitmap(thumbnail);
                } catch (Exception ex) {
                    AppUtilities.showErrorDialog(getActivity(), ex);
                } finally {
                    // The cursor is closed whether decoding succeeds or fails.
                    c.close();
                }
            }
        }
    }
    //Method to through image from Camera and Gallery Code Ends
}
