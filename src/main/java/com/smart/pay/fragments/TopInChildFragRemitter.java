/*
 * Runs the remitter step of a top-in request: it collects remitter details and an optional receipt
 * photo, checks them against the chosen mode, and submits everything through
 * TopInAPIMethod.TopInRequest. Most request data lives in static fields of TopInRequestFrag. This
 * fragment reads those fields, writes the remitter bank fields, and resets all of them after a
 * successful response. The receipt comes from the camera or the gallery, is scaled to 700 pixels
 * on its longer side, and is turned into a comma-separated byte string held in imageData. The
 * server reply arrives in getResponse, because the fragment passes itself as the ApiDataInterface
 * callback.
 */
package com.smart.pay.fragments;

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

import com.smart.pay.R;
import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppGlobal;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.TopInAPIMethod;
import com.smart.pay.models.ServicesProviderData;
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

    /**
     * Going back moves the pager to page 1 by raising a changePagerIndex event through the static
     * interface on TopInRequestFrag.
     */
    @OnClick(R.id.csf_back_btn)
    void goBack() {
        TopInRequestFrag.taskEventInteface.getEvent("changePagerIndex", 1);
    }

    private View Mroot;

    @BindView(R.id.topin_remitter_selector)
    SearchableSpinner topin_remitter_selector;
    @BindView(R.id.topin_remitter_attach_btn)
    RelativeLayout topin_remitter_attach_btn;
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
    @BindView(R.id.topin_remitter_attachpath)
    TextView topin_remitter_attachpath;

    /**
     * The submit button, disabled while a request is in flight and re-enabled when the request
     * finishes or throws.
     */
    @BindView(R.id.topin_remitter_action_btn)
    Button topin_benef_action_btn;

    /**
     * Overlay shown while the bank list is being bound and while a request is running.
     */
    @BindView(R.id.topin_remitter_process_screen)
    LinearLayout topin_remitter_process_screen;

    /**
     * Comma-separated unsigned byte values of the receipt JPEG. An empty string means no receipt
     * is attached, which isValidate rejects in mode 1.
     */
    private String imageData = "";
    private String file_name = "";
    private String output = "";

    /**
     * Set to this fragment in onCreateView and handed to the API call, so the response comes back
     * to getResponse.
     */
    private ApiDataInterface apiDataInterface;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The layout is inflated without a parent, and ButterKnife.bind must run before any bound
        // field is touched.
        Mroot = inflater.inflate(R.layout.topin_remitter_childfragment, null);
        ButterKnife.bind(this, Mroot);

        apiDataInterface = this;

        // The overlay is shown first and BindRemitterBank hides it on success. On any exception it
        // is hidden here instead and the error is shown.
        try {
            topin_remitter_process_screen.setVisibility(LinearLayout.VISIBLE);
            BindRemitterBank();
        } catch (Exception e) {
            topin_remitter_process_screen.setVisibility(LinearLayout.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }

        return Mroot;
    }

    /**
     * Fills the searchable bank spinner from AppGlobal.topin_remitter_bank_array, prefills the
     * remitter name from the logged-in user, and writes the selected bank back into
     * TopInRequestFrag.
     */
    protected void BindRemitterBank() throws Exception {
        try {

            // changeArray keeps the list order, so spinner position n is the same entry as
            // topin_remitter_bank_array.get(n).
            ArrayAdapter<String> modeadapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(AppGlobal.topin_remitter_bank_array));
            modeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            topin_remitter_selector.setAdapter(modeadapter);
            topin_remitter_selector.setPositiveButton("OK");

            topin_remitter_name_input.setText(AppGlobal.userData.UserName);

            topin_remitter_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    try {

                        // Position 0 counts as no bank chosen, so the list's first entry acts as a
                        // placeholder. Picking position 3, for example, copies the name and id of
                        // entry 3 into TopInRequestFrag.
                        if (position > 0) {

                            ServicesProviderData obj = AppGlobal.topin_remitter_bank_array.get(position);

                            TopInRequestFrag.RemitterBankName = obj.getService_name();
                            TopInRequestFrag.RemitterBankId = obj.getService_id();

                        } else {

                            // Resetting the id to 0 is what isValidate reads as "no remitter bank
                            // selected".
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

            // The spinner is reset to the placeholder only when no bank is stored yet, and in mode
            // 1 it is also disabled, since isValidate does not require a bank in that mode. If a
            // bank id is already stored, the spinner keeps whatever selection it has.
            if (TopInRequestFrag.RemitterBankId == 0) {
                topin_remitter_selector.setSelection(0);


                topin_remitter_selector.setEnabled((TopInRequestFrag.TopInMode == 1) ? false : true);

            }



            topin_remitter_process_screen.setVisibility(LinearLayout.GONE);


        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Builds the display names in the same order as the input list; an empty list gives an empty
     * array.
     */
    private String[] changeArray(ArrayList<ServicesProviderData> array) {

        String string_array[] = new String[array.size()];

        for (int i = 0; i < array.size(); i++)
            string_array[i] = array.get(i).getService_name();

        return string_array;
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, showing one message and
     * focusing that field; it returns true only when every check passes. The remitter name is
     * required in every mode. Mode 1 needs a receipt, branch name and branch code, and any other
     * mode needs a remitter bank and a reference number. For example, mode 2 with a name filled in
     * but bank id 0 fails on the bank check.
     */
    private boolean isValidate() throws Exception {

        boolean vflag = false;

        if (topin_remitter_name_input.getText().length() == 0) {

            AppUtilities.showMessageDialog(getActivity(), "Please enter Remitter Name");
            topin_remitter_name_input.requestFocus();

        } else if (TopInRequestFrag.TopInMode == 1 && imageData.equals("")) {
            // imageData stays empty until the runnable posted by getBytesFromBitmap has run.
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
        } else
            vflag = true;


        return vflag;

    }

    @OnClick(R.id.topin_remitter_action_btn)
    void remitterAction() {

        try {
            if (isValidate()) {

                try {

                    // With no network the request is not sent, and the overlay and button are left
                    // as they were.
                    if (!AppUtilities.isNetworkConnected(getActivity())) {

                        AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");

                    } else {
                        // The overlay is shown and the button disabled before the call.
                        // getResponse restores both, or the catch below does if the call throws.
                        topin_remitter_process_screen.setVisibility(LinearLayout.VISIBLE);
                        topin_benef_action_btn.setEnabled(false);
                        // TopInFromId is converted to a double through its string form, and amount
                        // is parsed as a double. An empty or non-numeric amount throws
                        // NumberFormatException, which the catch below handles.
                        TopInAPIMethod.TopInRequest(
                                Double.parseDouble(TopInRequestFrag.TopInFromId + ""),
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
                                apiDataInterface
                        );

                    }

                } catch (Exception e) {
                    topin_remitter_process_screen.setVisibility(LinearLayout.GONE);
                    topin_benef_action_btn.setEnabled(true);
                    AppUtilities.showErrorDialog(getActivity(), e);
                }

            }
        } catch (Exception e) {
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * Callback from TopInAPIMethod. A reply containing "Error: " is shown as it is; any other
     * reply is parsed as a JSON array whose first object carries status and description.
     */
    @Override
    public void getResponse(String response) {

        topin_remitter_process_screen.setVisibility(LinearLayout.GONE);
        topin_benef_action_btn.setEnabled(true);

        if (response.contains("Error: ")) {
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {


                JSONArray parent_array = new JSONArray(response);


                if (parent_array.length() != 0) {

                    JSONObject main_obj = parent_array.getJSONObject(0);

                    // Status "0" means the server rejected the request. Its description is shown,
                    // and all entered data is kept so the user can try again.
                    if (main_obj.get("status").toString().equals("0")) {

                        AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());

                    } else {

                        // On success every shared request field on TopInRequestFrag is reset, so
                        // the next request starts from empty values.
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


                        // The container depends on the user type: type 2 uses csf_container, type
                        // 1 uses cmf_container, and any other type uses container. Each branch
                        // replaces this flow with a fresh TopInRequestFrag.
                        if (AppGlobal.userData.UserType == 2) {
                            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.csf_container, new TopInRequestFrag());
                            fragmentTransaction.commit();
                        } else if (AppGlobal.userData.UserType == 1) {
                            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.cmf_container, new TopInRequestFrag());
                            fragmentTransaction.commit();
                        } else {
                            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.container, new TopInRequestFrag());
                            fragmentTransaction.commit();
                        }

                        AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                    }


                } else {
                    // An empty array is reported as no data.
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
     * Offers camera, gallery or cancel. Results come back in onActivityResult with request code 1
     * for the camera and 2 for the gallery.
     */
    private void selectImage() {
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Add Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Take Photo")) {
                    int permissionCheck = ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.CAMERA);

                    int permissionChecka = ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.READ_EXTERNAL_STORAGE);

                    int permissionCheckb = ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);

                    // The camera is only opened when camera, read and write storage are all
                    // granted. Otherwise request code 121 is handled in onRequestPermissionsResult.
                    if (permissionCheck == PackageManager.PERMISSION_GRANTED && permissionChecka == PackageManager.PERMISSION_GRANTED && permissionCheckb == PackageManager.PERMISSION_GRANTED) {

                        // The camera app is told to write the full-size photo to tep.JPEG at the
                        // external storage root, which is where onActivityResult looks for it.
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(new File(Environment
                                        .getExternalStorageDirectory(), "tep.JPEG")));
                        startActivityForResult(intent, 1);

                    } else {
                        // Requests all three permissions under code 121; the outcome arrives in
                        // onRequestPermissionsResult.
                        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 121);
                    }
                } else if (options[item].equals("Choose from Gallery")) {
                    Intent intent = new Intent(
                            Intent.ACTION_PICK,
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
     * Scales the image so its longer side equals maxSize while keeping the aspect ratio. For
     * 1400x1000 the ratio is 1.4, which gives 700x500; for 1000x2000 it is 0.5, which gives
     * 350x700. A square image takes the else branch and becomes maxSize on both sides. Images
     * smaller than maxSize are scaled up as well.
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

    // Stores the JPEG bytes as a comma-separated list of unsigned byte values
    public void getBytesFromBitmap(final Bitmap bitmap) {

        // The stream is used by the runnable, which runs later on the main thread, so this method
        // returns before imageData is updated.
        final ByteArrayOutputStream stream = new ByteArrayOutputStream();

        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = new Runnable() {
            public void run() {

                StringBuilder imageText = new StringBuilder();

                // Quality 100 is the highest JPEG quality setting.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] data = stream.toByteArray();

                // Masking with 0xFF maps signed bytes to the range 0 to 255, so the bytes -1 and
                // 40 become "255,40". A comma goes before every value except the first, so there
                // is no trailing comma.
                for (int i = 0; i < data.length; i++) {
                    if (i == 0)
                        imageText.append(String.valueOf(data[i] & 0xFF));
                    else
                        imageText.append("," + String.valueOf(data[i] & 0xFF));
                }

                imageData = imageText.toString();

            }
        };
        mainHandler.post(myRunnable);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only request code 121 is handled. Only the first result, the camera permission, decides
        // whether the camera opens; the storage results are not checked.
        switch (requestCode) {
            case 121: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                    intent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(new File(Environment
                                    .getExternalStorageDirectory(), "tep.JPEG")));
                    startActivityForResult(intent, 1);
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

        // A cancelled or failed pick leaves imageData and the shown path unchanged.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 1) {

                // The search starts at the storage root. If tep.JPEG is not listed there, f
                // remains the root directory itself.
                File f = new File(Environment.getExternalStorageDirectory()
                        .toString());

                f.mkdirs();

                // Locate the photo written by the camera app
                for (File temp : f.listFiles()) {

                    if (temp.getName().equals("tep.JPEG")) {

                        f = temp;
                        break;
                    }
                }

                try {

                    BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                    Bitmap retImage = BitmapFactory.decodeFile(
                            f.getAbsolutePath(), bitmapOptions);

                    // A copy of the photo is saved under Phoenix/default in external storage with
                    // a millisecond timestamp as its name, and that path is shown as the
                    // attachment.
                    String path = Environment
                            .getExternalStorageDirectory()
                            + File.separator
                            + "Phoenix" + File.separator + "default";
                    new File(path).mkdirs();
                    // The camera's temporary file is deleted once it has been decoded into memory,
                    // so the next capture writes a fresh tep.JPEG.
                    f.delete();

                    file_name = String.valueOf(System.currentTimeMillis()) + ".JPEG";

                    OutputStream outFile = null;

                    File file = new File(path, String.valueOf(System.currentTimeMillis()) + ".JPEG");

                    topin_remitter_attachpath.setText(file.getAbsolutePath());
                    try {

                        outFile = new FileOutputStream(file);
                        retImage.compress(Bitmap.CompressFormat.JPEG, 100, outFile);

                        // The full-size image is written to the saved copy first; only the upload
                        // string uses the 700-pixel version.
                        retImage = getResizedBitmap(retImage, 700);

                        getBytesFromBitmap(retImage);

                        outFile.flush();
                        outFile.close();

                    } catch (FileNotFoundException e) {
                        AppUtilities.showErrorDialog(getActivity(), e);
                    } catch (IOException e) {
                        AppUtilities.showErrorDialog(getActivity(), e);
                    } catch (Exception e) {
                        AppUtilities.showErrorDialog(getActivity(), e);
                    } finally {
                        // Closes the stream again in case an exception skipped the close above.
                        // Closing a FileOutputStream that is already closed has no effect.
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

                // Resolves the picked content URI to a file path through the MediaStore DATA
                // column, then decodes that file.
                Uri selectedImage = data.getData();
                String[] filePath = {MediaStore.Images.Media.DATA};
                Cursor c = getActivity().getContentResolver().query(selectedImage,
                        filePath, null, null, null);
                try {
                    c.moveToFirst();
                    int columnIndex = c.getColumnIndex(filePath[0]);
                    String picturePath = c.getString(columnIndex);

                    String[] pathArray = picturePath.split("/");

                    // file_name takes the last path segment, so /sdcard/DCIM/a.jpg gives a.jpg.
                    file_name = pathArray[pathArray.length - 1];

                    Bitmap thumbnail = (BitmapFactory.decodeFile(picturePath));

                    topin_remitter_attachpath.setText(picturePath);
                    thumbnail = getResizedBitmap(thumbnail, 700);

                    getBytesFromBitmap(thumbnail);
                } catch (Exception ex) {
                    AppUtilities.showErrorDialog(getActivity(), ex);
                } finally {
                    // The cursor is closed whether decoding succeeds or throws.
                    c.close();
                }
            }
        }
    }

}
