/*
 * Collects a new sub-CSF's name, mobile, email, Aadhar number, remarks and an Aadhar proof image,
 * then submits them through AuditAPIMethods.addSubCSF and handles the reply in getResponse. The
 * image comes from the camera or gallery through selectImage, returns in onActivityResult, and
 * getBytesFromBitmap turns it into a comma-separated string of byte values in imageData, with
 * file_name holding its name. Validation needs imageData to be filled, so an image must be
 * attached, and its encoding done, before anything is sent. A process overlay is shown while the
 * request runs, and getResponse hides it.
 */
package com.smart.pay.csfpackage.fragment;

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
import com.smart.pay.applibrary.AuditAPIMethods;
import com.smart.pay.fragments.HomeFrag;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddSubCSFFrag extends Fragment implements ApiDataInterface {
    private View Mroot;
    @BindView(R.id.addsubcsf_aadharattach_btn)
    RelativeLayout addsubcsf_aadharattach_btn;

    @BindView(R.id.addsubcsf_process_screen)
    LinearLayout addsubcsf_process_screen;

    @BindView(R.id.addsubcsf_name_input)
    EditText addsubcsf_name_input;
    @BindView(R.id.addsubcsf_mob_input)
    EditText addsubcsf_mob_input;
    @BindView(R.id.addsubcsf_email_input)
    EditText addsubcsf_email_input;
    @BindView(R.id.addsubcsf_aadhar_input)
    EditText addsubcsf_aadhar_input;
    @BindView(R.id.addsubcsf_remarks_input)
    EditText addsubcsf_remarks_input;
    @BindView(R.id.addsubcsf_attachpath)
    TextView addsubcsf_attachpath;


    @BindView(R.id.addsubcsf_action_btn)
    Button addsubcsf_action_btn;

    Bitmap btmap;
    /**
     * Comma-separated unsigned byte values of the attached JPEG; while empty it blocks submission
     * in isValidate.
     */
    private String imageData = "";
    /**
     * Name sent with the image: a timestamp name for camera shots, or the last path segment for
     * gallery picks.
     */
    private String file_name = "";
    private String output = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_addsubcsf, null);
        ButterKnife.bind(this, Mroot);
        return Mroot;
    }

    @OnClick(R.id.addsubcsf_listsubcsf_btn)
    void listBTN() {
        // Shows the sub-CSF list in csf_container and pushes it on the back stack, so Back returns
        // to this form.
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.csf_container, new SubCSfLIstFrag())
                .addToBackStack(HomeFrag.class.getName());
        fragmentTransaction.commit();
    }

    @OnClick(R.id.addsubcsf_action_btn)
    void action() {
        // The network is checked only after every field check passes; the overlay shown before the
        // call stays up until getResponse or the catch below hides it.
        if (isValidate()) {
            try {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(),getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {
                    addsubcsf_process_screen.setVisibility(View.VISIBLE);
                    AuditAPIMethods.addSubCSF(addsubcsf_name_input.getText().toString().trim(),
                            addsubcsf_mob_input.getText().toString().trim(),
                            addsubcsf_email_input.getText().toString().trim(),
                            addsubcsf_aadhar_input.getText().toString().trim(),
                            addsubcsf_remarks_input.getText().toString().trim(),
                            file_name, imageData,
                            this);
                }
            } catch (Exception e) {
                addsubcsf_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * Checks run in order, and only the first failure is shown before false is returned; e.g. an
     * empty name is reported even if every other field is also bad. Mobile and Aadhar are checked
     * only for minimum length, so a 9-digit mobile fails while 10 or more passes, and 11 Aadhar
     * digits fail while 12 or more pass.
     */
    private boolean isValidate() {
        boolean status = false;
        if (addsubcsf_name_input.getText().toString().trim().equals("")) {
            AppUtilities.showMessageDialog(getActivity(), "Username cannot blank!!!");
        } else if (addsubcsf_mob_input.getText().toString().trim().equals("")) {
            AppUtilities.showMessageDialog(getActivity(), "Mobile number cannot blank!!!");
        } else if (addsubcsf_mob_input.getText().toString().trim().length() < 10) {
            AppUtilities.showMessageDialog(getActivity(), "Mobile number is not valid!!!");
        } else if (addsubcsf_email_input.getText().toString().trim().equals("")) {
            AppUtilities.showMessageDialog(getActivity(), "Email Id cannot blank!!!");
        } else if (!AppGlobal.validate(addsubcsf_email_input.getText().toString())) {
            AppUtilities.showMessageDialog(getActivity(), "Email Id is not valid!!!");
        } else if (addsubcsf_aadhar_input.getText().toString().trim().equals("")) {
            AppUtilities.showMessageDialog(getActivity(), "Aadhar number cannot blank!!!");
        } else if (addsubcsf_aadhar_input.getText().toString().trim().length() < 12) {
            AppUtilities.showMessageDialog(getActivity(), "Aadhar number is not valid!!!");
        } else if (imageData.equals("")) {
            AppUtilities.showMessageDialog(getActivity(), "Kindly attach aadhar proof . ");
        } else {
            status = true;
        }
        return status;
    }

    @OnClick(R.id.addsubcsf_aadharattach_btn)
    void selectPick() {
        selectImage();
    }


    private void selectImage() {

        // The chosen item is matched by its label text, so renaming an option also means changing
        // the string checks below.
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Add Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Take Photo")) {
                    int permissionCheck = ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CAMERA);
                    int permissionChecka = ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.READ_EXTERNAL_STORAGE);
                    int permissionCheckb = ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);


                    // The camera writes to tep.JPEG at the external storage root, and
                    // onActivityResult looks for it under request code 1; if any of the three
                    // permissions is missing, they are requested with code 121, which
                    // onRequestPermissionsResult handles.
                    if (permissionCheck == PackageManager.PERMISSION_GRANTED && permissionChecka == PackageManager.PERMISSION_GRANTED && permissionCheckb == PackageManager.PERMISSION_GRANTED) {

                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "tep.JPEG")));
                        startActivityForResult(intent, 1);
                    } else {

                        requestPermissions(
                                new String[]{Manifest.permission.CAMERA,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 121);

                    }
                } else if (options[item].equals("Choose from Gallery")) {
                    // Request code 2 makes onActivityResult read the picked image's file path from
                    // the media store.
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 2);
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    // scales the bitmap so that its longer side equals maxSize
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        // With maxSize 1000, a 4000x3000 image gives a ratio of 1.333, so width 1000 and height
        // 750; a 3000x4000 image gives height 1000 and width 750. A square image takes the else
        // branch and becomes maxSize by maxSize, and images smaller than maxSize are enlarged.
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

    public void getBytesFromBitmap(final Bitmap bitmap) {
        // The stream is shared with the posted task, and the task runs later on the main thread,
        // so imageData still holds its old value when this method returns.
        final ByteArrayOutputStream stream = new ByteArrayOutputStream();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = new Runnable() {
            public void run() {
                StringBuilder str = new StringBuilder();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] img_bytes = stream.toByteArray();
                // Each byte is masked with 0xFF so it prints unsigned: byte -1 becomes 255 and 16
                // stays 16, giving "255,16" for those two, with no comma before the first value.
                for (int i = 0; i < img_bytes.length; i++) {
                    if (i == 0) {
                        str.append(String.valueOf(img_bytes[i] & 0xFF));
                    } else {
                        str.append("," + String.valueOf(img_bytes[i] & 0xFF));
                    }
                }
                imageData = str.toString();
            }
        };
        mainHandler.post(myRunnable);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 121: {
                // All three results, camera and storage, are checked before the camera is
                // launched again.
                if (grantResults.length > 2
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "tep.JPEG")));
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
        // A cancelled or failed pick leaves the earlier image, name and path text unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // If tep.JPEG is not in the listing, f stays the directory itself, and the isFile
                // check below ends the method.
                File f = new File(Environment.getExternalStorageDirectory().toString());
                f.mkdirs();
                File[] listed = f.listFiles();
                if (listed == null) {
                    return;
                }
                for (File temp : listed) {
                    if (temp.getName().equals("tep.JPEG")) {
                        f = temp;
                        break;
                    }
                }
                if (!f.isFile()) {
                    return;
                }
                try {
                    BitmapFactory.Options btmapOptions = new BitmapFactory.Options();
                    Bitmap bm = BitmapFactory.decodeFile(f.getAbsolutePath(), btmapOptions);

                    // The capture is copied into the app's private files directory under a name
                    // made from System.currentTimeMillis, and the temporary external file is
                    // deleted once it has been decoded.
                    String fileNamePath = getActivity().getFilesDir() + File.separator + "Phoenix"
                            + File.separator + "default";
                    new File(fileNamePath).mkdirs();
                    f.delete();
                    file_name = String.valueOf(System.currentTimeMillis()) + ".JPEG";
                    File outFile = new File(fileNamePath, file_name);
                    addsubcsf_attachpath.setText(outFile.getAbsolutePath());
                    OutputStream fos = null;
                    try {
                        fos = new FileOutputStream(outFile);
                        // The full-size bitmap is written to the file first; only the copy scaled
                        // to 1000 pixels on its longer side is encoded into imageData.
                        bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        bm = getResizedBitmap(bm, 1000);
                        getBytesFromBitmap(bm);
                        fos.flush();
                        fos.close();

                    } catch (FileNotFoundException e) {
                        AppUtilities.showErrorDialog(getActivity(), e);
                    } catch (IOException e) {
                        AppUtilities.showErrorDialog(getActivity(), e);
                    } catch (Exception e) {
                        AppUtilities.showErrorDialog(getActivity(), e);
                    } finally {
                        // Closing again in finally covers the paths where an exception skipped the
                        // close above.
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                } catch (Exception e) {
                    AppUtilities.showErrorDialog(getActivity(), e);
                }
            } else if (requestCode == 2) {
                Uri selectedImage = data.getData();
                String[] filePath = {MediaStore.Images.Media.DATA};
                Cursor c = getActivity().getContentResolver().query(selectedImage, filePath, null, null, null);
                // An empty cursor returns quietly and a null path shows a message; both happen
                // before file_name or the path text change.
                if (!c.moveToFirst()) {
                    c.close();
                    return;
                }
                int columnIndex = c.getColumnIndex(filePath[0]);
                String picturePath = c.getString(columnIndex);
                c.close();
                if (picturePath == null) {
                    AppUtilities.showMessageDialog(getActivity(), "Image Couldn't be loaded!!!");
                    return;
                }
                // file_name is the text after the last slash, e.g. /sdcard/DCIM/a.jpg gives a.jpg.
                String arStr[] = picturePath.split("/");
                file_name = arStr[arStr.length - 1];

                Bitmap thumbnail = (BitmapFactory.decodeFile(picturePath));
                addsubcsf_attachpath.setText(picturePath);
                // Gallery images are scaled to 300 pixels on the longer side, smaller than the
                // 1000 used for camera shots, before encoding.
                thumbnail = getResizedBitmap(thumbnail, 300);
                getBytesFromBitmap(thumbnail);
            }
        }
    }

    @Override
    public void getResponse(String response) {
        // The overlay is hidden first, so it clears on every reply, error text included.
        addsubcsf_process_screen.setVisibility(View.GONE);
        // Any reply containing "Error: " is shown as it is and not parsed as JSON.
        if (response.contains("Error: ")) {
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // Only the first array element is read; status "0" shows the description and
                    // keeps the form, and any other status shows it and then opens the sub-CSF
                    // list.
                    if (main_obj.get("status").toString().equals("0")) {
                        AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                    } else {
                        AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.csf_container, new SubCSfLIstFrag())
                                .addToBackStack(HomeFrag.class.getName());
                        fragmentTransaction.commit();
                    }
                } else {
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }

        }
    }
}
