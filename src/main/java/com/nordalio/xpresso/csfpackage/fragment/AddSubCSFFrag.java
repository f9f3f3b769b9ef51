/*
 * Collects a sub-record's name, mobile, email, Aadhar number and remarks plus one attached proof
 * image, checks them, and submits them through AuditAPIMethods.addSubCSF with this fragment as the
 * callback. The image comes from the camera (request code 1, after permission request 121 when
 * needed) or from the gallery (request code 2). onActivityResult decodes it, shrinks it with
 * getResizedBitmap and passes it to getBytesFromBitmap, which stores it as text in imageData;
 * file_name is set alongside. action refuses to submit until isValidate sees a non-empty
 * imageData. getResponse hides the progress overlay that action showed and opens the list screen
 * on success.
 */
package com.nordalio.xpresso.csfpackage.fragment;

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

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppGlobal;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.AuditAPIMethods;
import com.nordalio.xpresso.fragments.HomeFrag;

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
    /**
     * Root view from onCreateView, and the source the annotated fields below are bound from.
     */
    private View Mroot;
    @BindView(R.id.addsubcsf_aadhar_input)
    EditText addsubcsf_aadhar_input;
    @BindView(R.id.addsubcsf_remarks_input)
    EditText addsubcsf_remarks_input;
    @BindView(R.id.addsubcsf_name_input) EditText addsubcsf_name_input;
    @BindView(R.id.addsubcsf_email_input) EditText addsubcsf_email_input;
    @BindView(R.id.addsubcsf_mob_input) EditText addsubcsf_mob_input;
    @BindView(R.id.addsubcsf_aadharattach_btn)
    RelativeLayout addsubcsf_aadharattach_btn;
    @BindView(R.id.addsubcsf_attachpath) TextView addsubcsf_attachpath;
    @BindView(R.id.addsubcsf_process_screen)
    LinearLayout addsubcsf_process_screen;
    @BindView(R.id.addsubcsf_action_btn) Button addsubcsf_action_btn;


    /**
     * Attached image as comma-separated unsigned byte values of its JPEG encoding; empty until an
     * image is attached, and isValidate blocks submission while it is empty.
     */
    private String imageData="";
    /**
     * Name sent with imageData: a time-based name for camera shots, or the last path segment for
     * gallery picks.
     */
    private String file_name ="";
    private String output = "";
    Bitmap btmap;

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_addsubcsf,null);
        // Fills every @BindView field and wires the @OnClick methods, so those fields are null
        // before this call.
        ButterKnife.bind(this, Mroot);

        return Mroot;
    }

    @OnClick(R.id.addsubcsf_list_btn)
    void listBTN() {
        // Puts the list fragment in csf_container and records the step on the back stack under
        // HomeFrag's class name, so Back returns to this form.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.csf_container,new SubCSfLIstFrag()).addToBackStack(HomeFrag.class.getName());
        transaction.commit();
    }

    @OnClick(R.id.addsubcsf_action_btn)
    void action() {
        // isValidate shows its own message on failure, so nothing more is done here in that case.
        if (isValidate()) {
            try {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name)
                            + " app needs network connection ! Kindly switch on device network.");
                } else {
                    // The overlay shown here stays until getResponse hides it, or until the catch
                    // below hides it if the call throws.
                    addsubcsf_process_screen.setVisibility(View.VISIBLE);
                    // Every text field is trimmed before sending, and passing this makes
                    // getResponse receive the reply.
                    AuditAPIMethods.addSubCSF(addsubcsf_name_input.getText().toString().trim() ,
                            addsubcsf_mob_input.getText().toString().trim() ,
                            addsubcsf_email_input.getText().toString().trim() ,
                            addsubcsf_aadhar_input.getText().toString().trim() ,
                            addsubcsf_remarks_input.getText().toString().trim() ,
                            file_name, imageData ,this);
                }
            } catch (Exception e) {
                addsubcsf_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }


        }
    }

    /**
     * Checks fields in a fixed order, stops at the first failure and shows one message for it;
     * returns true only when every check passes. Example: name "Ann" and mobile " 98765 " trims to
     * 5 characters, which is under 10, so "Mobile number is not valid!!!" is shown and false is
     * returned before the email is looked at.
     */
    private boolean isValidate() {
        boolean chk = false;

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
        }else {
            chk = true;
        }

        return chk;
    }


    @OnClick(R.id.addsubcsf_aadharattach_btn)
    void selectPick() {
        selectImage();
    }

    private void selectImage() {
        // Choices are matched below by their label text, so renaming an option means changing its
        // branch too.
        final CharSequence[] options = { "Take Photo", "Choose from Gallery", "Cancel" };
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
                        // If any of the three permissions is missing, all three are requested
                        // under code 121.
                        if(permissionCheck!= PackageManager.PERMISSION_GRANTED || permissionChecka!= PackageManager.PERMISSION_GRANTED || permissionCheckb!= PackageManager.PERMISSION_GRANTED){

                            requestPermissions(new String[] {
                                            Manifest.permission.CAMERA,
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    121);
                        }else{
                            // The camera writes its full-size photo to tep.JPEG in the external
                            // storage root, and the request code 1 branch of onActivityResult
                            // looks for that name.
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                    Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "tep.JPEG")));
                            startActivityForResult(intent, 1);

                        }

                } else if (options[item].equals("Choose from Gallery")) {
                    // Request code 2 sends the picked image to the gallery branch of
                    // onActivityResult.
                    Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 2);
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Scales so the longer side becomes maxSize and keeps the aspect ratio; smaller images are
     * scaled up too. Example: 4000x3000 with maxSize 1000 gives ratio 1.333, so 1000x750;
     * 3000x4000 gives ratio 0.75, so 750x1000. A square image takes the else branch and becomes
     * maxSize by maxSize. The int casts truncate, so 1000 / 1.5 = 666.67 becomes 666.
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
     * Returns nothing. The result lands in imageData from a task posted to the main thread's
     * queue, so imageData changes only after the current main-thread work finishes, not when this
     * method returns.
     */
    public void getBytesFromBitmap(final Bitmap bitmap) {
        final ByteArrayOutputStream stream = new ByteArrayOutputStream();
        Handler mainHandler = new Handler(Looper.getMainLooper());

        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                StringBuilder str = new StringBuilder();
                // Quality 100 output goes into the stream created outside the Runnable.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] data = stream.toByteArray();
                // JPEG bytes as comma-separated unsigned values
                for (int i = 0; i < data.length; i++) {

                    // The & 0xFF step turns Java's signed bytes into 0 to 255, and only the first
                    // value has no leading comma, so bytes {-1, 16} become "255,16".
                    if (i == 0) {
                        int a = data[i] & 0xFF;
                        str.append(String.valueOf(a));
                    } else {
                        int a = data[i] & 0xFF;
                        str.append("," + String.valueOf(a));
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
            // All three must be granted, in request order: camera, then read storage, then write
            // storage. Any denial shows the settings message.
            case 121: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED) {

                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "tep.JPEG")));
                    startActivityForResult(intent, 1);


                } else {
                    AppUtilities.showMessageDialog(getActivity(),"Permission denied by user!!! Kindly give permission from setting.");
                }
                return;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Request code 1 is the camera capture. The photo was written to tep.JPEG in the
            // external storage root through EXTRA_OUTPUT, so it is looked up there by name. If no
            // file matches, nothing is attached.
            if (requestCode == 1) {
                // f starts as the storage root directory. If no tep.JPEG is found it stays a
                // directory, and the isFile check below ends handling.
                File f = new File(Environment.getExternalStorageDirectory().toString());
                f.mkdirs();

                // listFiles gives null when the directory cannot be listed, which also ends
                // handling here.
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
                    BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();

                    // Decoded at full size with default options before any resizing.
                    Bitmap bitmap = BitmapFactory.decodeFile(f.getAbsolutePath(), bitmapOptions);

                    // A copy is kept in the app's private files under Phoenix/default, named from
                    // System.currentTimeMillis plus ".JPEG".
                    String path = getActivity().getFilesDir()
                            + File.separator
                            + "Phoenix" + File.separator + "default";
                    new File(path).mkdirs();
                    // Removes the camera's temp file once its pixels are in memory.
                    f.delete();
                    OutputStream outFile = null;

                    file_name=String.valueOf(System.currentTimeMillis())+".JPEG";

                    File file = new File(path, file_name);

                    // The label shows the copy's path before the write is tried, so it is set even
                    // if writing fails.
                    addsubcsf_attachpath.setText(file.getAbsolutePath());
                    try {
                        outFile = new FileOutputStream(file);
                        // The saved copy gets the full-size image. Only the 1000-pixel version
                        // below becomes imageData.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outFile);

                        bitmap=getResizedBitmap(bitmap,1000);
                        getBytesFromBitmap(bitmap);
                        outFile.flush();
                        outFile.close();
                    } catch (FileNotFoundException e) {
                        AppUtilities.showErrorDialog(getActivity() , e);
                    } catch (IOException e) {
                        AppUtilities.showErrorDialog(getActivity() , e);
                    }catch (Exception e) {
                        AppUtilities.showErrorDialog(getActivity() , e);
                    } finally {
                        // Closes again on every path, including when compress or resize throws
                        // before the close above.
                        if (outFile != null) {
                            try {
                                outFile.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                } catch (Exception e) {
                    AppUtilities.showErrorDialog(getActivity() , e);
                }




            } else if (requestCode == 2) {

                // getData gives the picked image's content URI, and the DATA column is queried for
                // its file path.
                Uri selectedImage = data.getData();
                String[] filePath = { MediaStore.Images.Media.DATA };
                Cursor c = getActivity().getContentResolver().query(selectedImage,filePath, null, null, null);
                // An empty cursor ends handling without a message and without attaching anything.
                if (!c.moveToFirst()) {
                    c.close();
                    return;
                }
                int columnIndex = c.getColumnIndex(filePath[0]);
                String picturePath = c.getString(columnIndex);
                c.close();
                // A URI with no file path cannot be decoded by path, so the user is told and
                // nothing is attached.
                if (picturePath == null) {
                    AppUtilities.showMessageDialog(getActivity(), "Image Couldn't be loaded!!!");
                    return;
                }
                String[] pathArray=picturePath.split("/");
                // Takes the last path segment, so "/sdcard/DCIM/a.jpg" gives "a.jpg".
                file_name=pathArray[pathArray.length-1];
                Bitmap thumbnail = (BitmapFactory.decodeFile(picturePath));
                addsubcsf_attachpath.setText(picturePath);
                // Gallery images are cut to a 300-pixel longest side, smaller than the 1000 used
                // for camera shots.
                thumbnail=getResizedBitmap(thumbnail,300);
                getBytesFromBitmap(thumbnail);
            }
        }
    }

    @Override
    public void getResponse(String response) {

        // The overlay is hidden first, whatever the outcome.
        addsubcsf_process_screen.setVisibility(View.GONE);
        // Any reply containing "Error: " is shown as it is and not parsed.
        if (response.contains("Error: ")) {
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                // Expects a JSON array whose first object has status and description. Status "0"
                // only shows the description and keeps the form; any other status shows it and
                // opens the list screen. A missing key throws JSONException, which the catch below
                // shows.
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (main_obj.get("status").toString().equals("0")) {
                        AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                    } else {
                        AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.csf_container,new SubCSfLIstFrag()).addToBackStack(HomeFrag.class.getName());
                        transaction.commit();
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
