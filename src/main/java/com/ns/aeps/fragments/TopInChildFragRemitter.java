/*
 * Shows the remitter step of a top-in request, checks its inputs, submits the request and handles
 * the reply. Most request data lives in static fields of TopInRequestFrag; this fragment adds the
 * remitter bank, name, reference, branch, remarks and, in mode 1, a receipt image. The image comes
 * from camera or gallery through onActivityResult and becomes a byte string in imageData, which
 * remitterAction sends along with everything else. getResponse either shows the returned message
 * or clears the shared static state and swaps in a fresh TopInRequestFrag.
 */
package com.ns.aeps.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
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

import com.ns.aeps.R;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppGlobal;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.TopInAPIMethod;
import com.ns.aeps.models.ServicesProviderData;
import com.ns.aeps.models.UserData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopInChildFragRemitter extends Fragment implements ApiDataInterface {
    private View Mroot;
    /**
     * Set to this fragment in onCreateView and passed to TopInRequest, so the API reply comes back
     * to getResponse.
     */
    private ApiDataInterface apiDataInterface;

    @BindView(R.id.topin_remitter_process_screen)
    LinearLayout topin_remitter_process_screen;

    @BindView(R.id.topin_remitter_name_input)
    EditText topin_remitter_name_input;
    @BindView(R.id.topin_remitter_selector)
    SearchableSpinner topin_remitter_selector;
    @BindView(R.id.topin_remitter_refnumber_input)
    EditText topin_remitter_refnumber_input;

    @BindView(R.id.topin_remitter_remarks_input)
    EditText topin_remitter_remarks_input;


    @BindView(R.id.topin_remitter_branchname_input)
    EditText topin_remitter_branchname_input;
    @BindView(R.id.topin_remitter_branchcode_input)
    EditText topin_remitter_branchcode_input;
    /**
     * Bound to the remitter submit button; remitterAction disables it and getResponse re-enables
     * it.
     */
    @BindView(R.id.topin_remitter_action_btn)
    Button topin_benef_action_btn;

    @BindView(R.id.topin_remitter_attach_btn)
    RelativeLayout topin_remitter_attach_btn;
    @BindView(R.id.topin_remitter_attachpath)
    TextView topin_remitter_attachpath;
    /**
     * Receipt image as comma-separated unsigned byte values, filled asynchronously by
     * getBytesFromBitmap; an empty string means no image is attached, which isValidate rejects in
     * mode 1.
     */
    private String imageData = "";
    /**
     * imageFilePathparse holds the camera output path from createImageFile, read back in
     * onActivityResult on Android N and later; file_name records the chosen or saved image file
     * name.
     */
    private String imageFilePathparse, file_name = "", output = "";
    Uri photoURI;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.topin_remitter_childfragment, null);
        // Binding must happen before any annotated field is used below, and it also attaches the
        // @OnClick methods.
        ButterKnife.bind(this, Mroot);
        apiDataInterface = this;
        // The progress screen is shown while the spinner is filled; BindRemitterBank hides it on
        // success and the catch hides it on failure.
        try {
            topin_remitter_process_screen.setVisibility(View.VISIBLE);
            BindRemitterBank();
        } catch (Exception e) {
            topin_remitter_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
        return Mroot;
    }

    @OnClick(R.id.topin_benef_back_btn)
    void goBack() {
        // Asks the parent request fragment, through its static event interface, to move its pager
        // to index 1.
        TopInRequestFrag.taskEventInteface.getEvent("changePagerIndex", 1);
    }

    /**
     * Fills the remitter bank spinner and keeps TopInRequestFrag.RemitterBankName and
     * RemitterBankId in step with the selection. Spinner positions equal indices in
     * AppGlobal.topin_remitter_bank_array because changeArray keeps the list order, which is what
     * lets onItemSelected look the entry up by position.
     */
    protected void BindRemitterBank() throws Exception {
        try {
            ArrayAdapter<String> modeadapter = new ArrayAdapter<String>(this.getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(AppGlobal.topin_remitter_bank_array));
            modeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            topin_remitter_selector.setAdapter(modeadapter);
            topin_remitter_selector.setPositiveButton("OK");
            topin_remitter_name_input.setText(UserData.UserName);
            topin_remitter_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // Position 0 counts as no bank selected and clears both static values,
                        // which isValidate then rejects outside mode 1.
                        if (position > 0) {
                            ServicesProviderData obj = AppGlobal.topin_remitter_bank_array.get(position);
                            TopInRequestFrag.RemitterBankName = obj.getService_name();
                            TopInRequestFrag.RemitterBankId = obj.getService_id();
                        } else {
                            TopInRequestFrag.RemitterBankName = "";
                            TopInRequestFrag.RemitterBankId = 0;
                        }
                    } catch (Exception e) {
                        throw e;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // The selection is reset only when no bank was stored earlier, so a bank picked before
            // the view was recreated is not overwritten. In mode 1 the spinner is disabled, since
            // that mode does not require a remitter bank.
            if (TopInRequestFrag.RemitterBankId == 0) {
                topin_remitter_selector.setSelection(0);
                topin_remitter_selector.setEnabled(TopInRequestFrag.TopInMode == 1 ? false : true);
            }
            topin_remitter_process_screen.setVisibility(View.GONE);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Maps each provider to its service name in the same order; an empty list gives an empty
     * array.
     */
    private String[] changeArray(ArrayList<ServicesProviderData> array) {
        String string_array[] = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getService_name();
        }
        return string_array;
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, showing one message and
     * focusing that field where there is one. The remitter name is always required; mode 1 also
     * needs an attached receipt, a branch name and a branch code, while every other mode needs a
     * remitter bank and a reference number.
     */
    private boolean isValidate() throws Exception {
        boolean isvalid = false;
        if (topin_remitter_name_input.getText().length() == 0) {
            AppUtilities.showMessageDialog(getActivity(), "Please enter Remitter Name");
            topin_remitter_name_input.requestFocus();
        } else if (TopInRequestFrag.TopInMode == 1 && imageData.equals("")) {
            AppUtilities.showMessageDialog(getActivity(), "Kindly attach transfer receipt.");
        } else if (TopInRequestFrag.TopInMode != 1 && TopInRequestFrag.RemitterBankId == 0) {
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
            isvalid = true;
        }
        return isvalid;
    }

    @OnClick(R.id.topin_remitter_action_btn)
    void remitterAction() {
        try {
            if (isValidate()) {
                try {
                    if (!AppUtilities.isNetworkConnected(getActivity())) {
                        AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                    } else {
                        topin_remitter_process_screen.setVisibility(View.VISIBLE);
                        // The button stays disabled until getResponse or the catch below re-enables it, which blocks
                        // a second submission while one is pending.
                        topin_benef_action_btn.setEnabled(false);
                        // TopInFromId + 0d widens the id to a double for the call; all other
                        // request values come from the static fields set by earlier steps plus
                        // this screen's inputs.
                        TopInAPIMethod.TopInRequest(TopInRequestFrag.TopInFromId + 0d, TopInRequestFrag.KioskId, Double.parseDouble(TopInRequestFrag.amount),
                                TopInRequestFrag.TopInMode, TopInRequestFrag.AccNo, TopInRequestFrag.benef_BankId, TopInRequestFrag.BankName, TopInRequestFrag.IfscCode,
                                topin_remitter_name_input.getText().toString(), TopInRequestFrag.RemitterBankId, TopInRequestFrag.RemitterBankName, topin_remitter_refnumber_input.getText().toString(),
                                TopInRequestFrag.deposit_date, topin_remitter_branchname_input.getText().toString(), topin_remitter_branchcode_input.getText().toString(), topin_remitter_remarks_input.getText().toString(), imageData, apiDataInterface);
                    }
                } catch (Exception ex) {
                    topin_remitter_process_screen.setVisibility(View.GONE);
                    topin_benef_action_btn.setEnabled(true);
                    AppUtilities.showErrorDialog(getActivity(), ex);
                }
            }
        } catch (Exception e) {
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    @Override
    public void getResponse(String response) {
        topin_remitter_process_screen.setVisibility(View.GONE);
        topin_benef_action_btn.setEnabled(true);
        if (response.contains("Error: ")) {
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            JSONArray parent_array;
            try {
                parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (main_obj.get("status").toString().equals("0")) {
                        AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                    } else {
                        // clear the pending top-in request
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

                        // The static values were just reset, so the new TopInRequestFrag starts
                        // empty. User type selects the host container: 2 uses csf_container, 1
                        // uses cmf_container, any other value uses container.
                        if (UserData.UserType == 2) {
                            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                            ft.replace(R.id.csf_container, new TopInRequestFrag());
                            ft.commit();
                        } else if (UserData.UserType == 1) {
                            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                            ft.replace(R.id.cmf_container, new TopInRequestFrag());
                            ft.commit();
                        } else {
                            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                            ft.replace(R.id.container, new TopInRequestFrag());
                            ft.commit();
                        }

                        //get description from response
                        AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                    }
                } else {
                    // An empty array is reported as missing data rather than as an error.
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    @OnClick(R.id.topin_remitter_attach_btn)
    void selectPick() {
        selectImage();
    }

    /**
     * Creates an empty JPEG file in the app's external pictures directory and stores its path in
     * imageFilePathparse, where onActivityResult reads the camera output back. createTempFile adds
     * its own unique part to the prefix, so two calls within the same second still give different
     * files.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        imageFilePathparse = image.getAbsolutePath();
        return image;
    }

    /**
     * Offers camera, gallery or cancel. The camera needs camera, read and write storage
     * permissions; if any is missing, all three are requested with code 121 and capture resumes in
     * onRequestPermissionsResult. Request code 1 means camera and 2 means gallery, matching the
     * branches in onActivityResult.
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
                    int permissionChecka = ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.READ_EXTERNAL_STORAGE);
                    int permissionCheckb = ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);

                    if (permissionCheck == PackageManager.PERMISSION_GRANTED && permissionChecka == PackageManager.PERMISSION_GRANTED && permissionCheckb == PackageManager.PERMISSION_GRANTED) {
                        Intent t = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

                        // From Android N on, a file Uri can't be passed to another app, so the
                        // output goes through the FileProvider content Uri; older versions write
                        // tep.JPEG in the external storage root, which onActivityResult looks up
                        // by that name.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            File photoFile = null;
                            try {
                                photoFile = createImageFile();
                                Uri photoURI = FileProvider.getUriForFile(getActivity(),
                                        "com.ns.aeps.fileprovider",
                                        photoFile);
                                t.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, photoURI);
                            } catch (IOException e) {
                                e.printStackTrace();
                                AppUtilities.showErrorDialog(getActivity(), e);
                                // Without an output file the capture is not started.
                                return;
                            }
                        } else {
                            t.putExtra(android.provider.MediaStore.EXTRA_OUTPUT,
                                    Uri.fromFile(new File(Environment
                                            .getExternalStorageDirectory(),
                                            "tep.JPEG")));
                        }
                        startActivityForResult(t, 1);
                    } else {
                        requestPermissions(new String[]{Manifest.permission.CAMERA,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                121);
                    }
                } else if (options[item].equals("Choose from Gallery")) {
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 2);
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Scales so the longer side becomes maxSize and the other keeps the aspect ratio: 1400x700 has
     * ratio 2.0 and becomes 700x350, while 600x1200 has ratio 0.5 and becomes 350x700. A square
     * image takes the else branch and becomes maxSize on both sides, and smaller images are scaled
     * up the same way.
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
     * Encodes the bitmap as a full-quality JPEG and stores its bytes in imageData as
     * comma-separated values from 0 to 255; the mask undoes Java's signed bytes, so bytes -1 and
     * 10 give "255,10". The work is posted to the main looper, so imageData changes after the
     * current callback returns, not when this method returns.
     */
    public void getBytesFromBitmap(final Bitmap bitmap) {
        final ByteArrayOutputStream stream = new ByteArrayOutputStream();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                StringBuilder arrString = new StringBuilder();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] byteArray = stream.toByteArray();
                for (int i = 0; i < byteArray.length; i++) {
                    if (i == 0) {
                        arrString.append(String.valueOf(byteArray[i] & 0xFF));
                    } else {
                        arrString.append("," + String.valueOf(byteArray[i] & 0xFF));
                    }
                }
                imageData = arrString.toString();
            }
        };
        mainHandler.post(myRunnable);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 121: {
                // Only the first grant result is checked; it belongs to CAMERA, the first
                // permission in the request.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent t = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        File photoFile = null;
                        try {
                            photoFile = createImageFile();
                            Uri photoURI = FileProvider.getUriForFile(getActivity(),
                                    "com.ns.aeps.fileprovider",
                                    photoFile);
                            t.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, photoURI);
                        } catch (IOException e) {
                            e.printStackTrace();
                            AppUtilities.showErrorDialog(getActivity(), e);
                            return;
                        }
                    } else {
                        t.putExtra(android.provider.MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(new File(Environment
                                        .getExternalStorageDirectory(),
                                        "tep.JPEG")));
                    }
                    startActivityForResult(t, 1);
                } else {
                    AppUtilities.showMessageDialog(getActivity(), "Permission denied by user!!! Kindly give permission from setting.");
                }
                return;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves imageData and the shown path unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {

                // Before N the camera wrote tep.JPEG into the external storage root, and the loop
                // finds that file by name.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    File f = new File(Environment.getExternalStorageDirectory()
                            .toString());
                    f.mkdirs();
                    for (File temp : f.listFiles()) {
                        if (temp.getName().equals("tep.JPEG")) {
                            f = temp;
                            break;
                        }
                    }
                    try {
                        final BitmapFactory.Options options = new BitmapFactory.Options();
                        Bitmap bitmap = BitmapFactory.decodeFile(f.getAbsolutePath(),
                                options);
                        // The captured photo is deleted after decoding, and a full-quality copy is
                        // written under Phoenix/default with a millisecond timestamp name. That
                        // copy's path is shown, while imageData gets the version resized to at
                        // most 700 pixels.
                        String path = Environment.getExternalStorageDirectory()
                                + File.separator + "Phoenix" + File.separator + "default";
                        new File(path).mkdirs();
                        f.delete();

                        file_name = System.currentTimeMillis() + ".JPEG";

                        OutputStream outFile = null;
                        File file = new File(path, String.valueOf(System
                                .currentTimeMillis()) + ".JPEG");
                        topin_remitter_attachpath.setText(file.getAbsolutePath());
                        try {
                            outFile = new FileOutputStream(file);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outFile);
                            bitmap = getResizedBitmap(bitmap, 700);
                            getBytesFromBitmap(bitmap);
                            outFile.flush();
                            outFile.close();
                        } catch (FileNotFoundException e) {
                            AppUtilities.showErrorDialog(getActivity(), e);
                        } catch (IOException e) {
                            AppUtilities.showErrorDialog(getActivity(), e);
                        } catch (Exception e) {
                            AppUtilities.showErrorDialog(getActivity(), e);
                        } finally {
                            // Closes the stream again in case compress or the resize threw before
                            // the close above.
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
                } else {
                    // From N on, the camera wrote into the file made by createImageFile, whose
                    // path was kept in imageFilePathparse.
                    File imgFile = new File(imageFilePathparse);
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), Uri.fromFile(imgFile));
                        getBytesFromBitmap(bitmap);
                        topin_remitter_attachpath.setText(imageFilePathparse);
                    } catch (IOException e) {
                        AppUtilities.showErrorDialog(getActivity(), e);
                    }


                }

            } else if (requestCode == 2) {

                // The gallery Uri is resolved to a file path through the media DATA column. The
                // file name is the last path segment, so /storage/x/img.jpg gives img.jpg, and the
                // image is resized to at most 700 pixels on its longer side before encoding.
                Uri selectedImage = data.getData();
                String[] filePath = {MediaStore.Images.Media.DATA};
                Cursor c = getActivity().getContentResolver().query(selectedImage, filePath,
                        null, null, null);
                try {
                    c.moveToFirst();
                    int columnIndex = c.getColumnIndex(filePath[0]);
                    String picturePath = c.getString(columnIndex);
                    String pathArray[] = picturePath.split("/");
                    file_name = pathArray[pathArray.length - 1];
                    Bitmap thumbnail = (BitmapFactory.decodeFile(picturePath));
                    topin_remitter_attachpath.setText(picturePath);
                    thumbnail = getResizedBitmap(thumbnail, 700);
                    getBytesFromBitmap(thumbnail);
                } catch (Exception ex) {
                    AppUtilities.showErrorDialog(getActivity(), ex);
                } finally {
                    // The cursor is closed whether decoding succeeded or not.
                    c.close();
                }
            }
        }
    }
}
