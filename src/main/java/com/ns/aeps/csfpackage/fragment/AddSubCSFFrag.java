/*
 * Collects a new sub-CSF's name, mobile, email, Aadhar number, remarks and an Aadhar proof image,
 * then sends them through AuditAPIMethods.addSubCSF and receives the reply in getResponse as the
 * ApiDataInterface callback. The image comes from the camera, which writes tep.JPEG to external
 * storage, or from the gallery. onActivityResult decodes it, shrinks it and passes it to
 * getBytesFromBitmap, which stores the encoded bytes in imageData, while file_name holds the
 * image's name. Action reads both fields, so isValidate refuses to submit until a picture is
 * attached. A reply with a non-zero status moves the container to SubCSfLIstFrag.
 */
package com.ns.aeps.csfpackage.fragment;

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
import android.view.ViewGroup;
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
import com.ns.aeps.applibrary.AuditAPIMethods;
import com.ns.aeps.fragments.HomeFrag;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddSubCSFFrag extends Fragment implements ApiDataInterface{
    private android.view.View Mroot;
    @BindView(R.id.addsubcsf_aadhar_input)
    EditText addsubcsf_aadhar_input;
    @BindView(R.id.addsubcsf_email_input)
    EditText addsubcsf_email_input;
    @BindView(R.id.addsubcsf_mob_input)
    EditText addsubcsf_mob_input;
    @BindView(R.id.addsubcsf_name_input)
    EditText addsubcsf_name_input;
    @BindView(R.id.addsubcsf_remarks_input)
    EditText addsubcsf_remarks_input;
    @BindView(R.id.addsubcsf_attachpath)
    TextView addsubcsf_attachpath;
    @BindView(R.id.addsubcsf_process_screen)
    LinearLayout addsubcsf_process_screen;
    @BindView(R.id.addsubcsf_aadharattach_btn)
    RelativeLayout addsubcsf_aadharattach_btn;
    @BindView(R.id.addsubcsf_action_btn)
    Button addsubcsf_action_btn;
    /**
     * Holds the encoded image bytes, set later on the main thread by getBytesFromBitmap. While it
     * is empty, no proof is attached and isValidate blocks submission.
     */
    private  String imageData="";
    /**
     * Name sent with the image: a millisecond-based name for a camera shot, or the last path
     * segment of a gallery picture.
     */
    private  String file_name="";
    Bitmap btmap;
    private String output="";

    @Override
    @Nullable
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, after which ButterKnife resolves each annotated view id inside
        // this root.
        Mroot=inflater.inflate(R.layout.fragment_addsubcsf,null);
        ButterKnife.bind(this,Mroot);
        return  Mroot;
    }


    @OnClick(R.id.addsubcsf_list_btn)
    void listBTN(){
        // Replaces whatever is in csf_container with the sub-CSF list and pushes the change on the
        // back stack under HomeFrag's class name, so Back returns to this form.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.csf_container, new SubCSfLIstFrag()).addToBackStack( HomeFrag.class.getName());
        // Apply the changes
        transaction.commit();
    }


    @OnClick(R.id.addsubcsf_action_btn)
    void action(){
        // isValidate shows its own message when it fails, so nothing else happens here when it
        // returns false.
        if(isValidate()) {
            try {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {
                    // The progress screen is shown before the request and hidden again either in
                    // getResponse or in the catch below, whichever ends the attempt.
                    addsubcsf_process_screen.setVisibility(android.view.View.VISIBLE);
                    AuditAPIMethods.addSubCSF(addsubcsf_name_input.getText().toString().trim(),
                            addsubcsf_mob_input.getText().toString().trim(),
                            addsubcsf_email_input.getText().toString().trim(),
                            addsubcsf_aadhar_input.getText().toString().trim(),
                            addsubcsf_remarks_input.getText().toString().trim(),
                            file_name,
                            imageData,
                            this
                    );
                }
            } catch (Exception e) {
                addsubcsf_process_screen.setVisibility(android.view.View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }

    }

    /**
     * Checks the fields in a fixed order and shows only the first failing message. Mobile must be
     * non-blank and at least 10 characters, so 9 digits fail and 11 pass. Email must be non-blank
     * and pass AppGlobal.validate, Aadhar must be at least 12 characters, and imageData must be
     * non-empty. Returns true only when every check passes.
     */
    private boolean isValidate(){
        boolean check_status=false;
        if (addsubcsf_name_input.getText().toString().trim().equals("")) {
            AppUtilities.showMessageDialog(getActivity(), "Username cannot blank!!!");
        } else if (addsubcsf_mob_input.getText().toString().trim().equals("")) {
            AppUtilities.showMessageDialog(getActivity(),"Mobile number cannot blank!!!");
        } else if (addsubcsf_mob_input.getText().toString().trim().length()<10) {
            AppUtilities.showMessageDialog(getActivity(),"Mobile number is not valid!!!");
        }else if (addsubcsf_email_input.getText().toString().trim().equals("")) {
            AppUtilities.showMessageDialog(getActivity(),"Email Id cannot blank!!!");
        }else if (!AppGlobal.validate(addsubcsf_email_input.getText().toString())) {
            AppUtilities.showMessageDialog(getActivity(),"Email Id is not valid!!!");
        }else if (addsubcsf_aadhar_input.getText().toString().trim().equals("")) {
            AppUtilities.showMessageDialog(getActivity(),"Aadhar number cannot blank!!!");
        }else if (addsubcsf_aadhar_input.getText().toString().trim().length()<12) {
           AppUtilities.showMessageDialog(getActivity(),"Aadhar number is not valid!!!");
        }else if (imageData.equals("")) {
            AppUtilities.showMessageDialog(getActivity(), "Kindly attach aadhar proof . ");
        }else{
            check_status=true;
        }

        return check_status;
    }


    @OnClick(R.id.addsubcsf_aadharattach_btn)
    void selectPick(){
        selectImage();
    }

    private void selectImage(){
        // The listener matches options by their label text, so renaming a label here also needs
        // the matching equals check changed.
        final CharSequence[] options = { "Take Photo", "Choose from Gallery","Cancel" };

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Add Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Take Photo"))
                {
                    int permissionCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
                    int permissionCheck1 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
                    int permissionCheck2 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    // The camera opens only when all three
                    // permissions are held; otherwise they are requested under code 121.
                    if(permissionCheck==PackageManager.PERMISSION_GRANTED && permissionCheck1==PackageManager.PERMISSION_GRANTED && permissionCheck2==PackageManager.PERMISSION_GRANTED){
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra( MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile( new File( Environment.getExternalStorageDirectory(), "tep.JPEG" ) ) );
                        // Request code 1 tells onActivityResult to look for tep.JPEG rather than
                        // read returned data.
                        startActivityForResult(intent, 1);
                    }else{

                        requestPermissions(
                                new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},121);
                    }
                }else if (options[item].equals("Choose from Gallery"))
                {
                    Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // Request code 2 makes onActivityResult read the picked image's URI from the
                    // returned intent.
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
     * Scales the image so its longer side equals maxSize while keeping the aspect ratio. For
     * 4000x3000 with maxSize 1000, the ratio 1.33 gives 1000x750, and for 3000x4000 the ratio 0.75
     * gives 750x1000. A square image takes the else branch and becomes maxSize on both sides.
     * Smaller images are scaled up to maxSize too.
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
     * The encoding is posted to the main looper, so imageData changes only after the calling
     * callback has returned.
     */
    public void getBytesFromBitmap(final Bitmap b) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        Handler mainHandler = new Handler(Looper.getMainLooper());

        // Encodes the JPEG bytes as a comma separated list of unsigned values
        Runnable myRunnable = new Runnable() {
            public void run() {
                StringBuilder str = new StringBuilder();
                b.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] byteArray = stream.toByteArray();

                // Masking with 0xff turns signed bytes into values from 0 to 255, so the bytes
                // {-1, 0, 16} become "255,0,16", and the first value has no leading comma.
                for(int i=0; i< byteArray.length;i++){
                    if(i == 0)
                    {
                        str.append(String.valueOf(byteArray[i]&0xff));
                    }
                    else
                    {
                        str.append(","+String.valueOf(byteArray[i]&0xff));
                    }

                }

                imageData = str.toString();    }
        };
        mainHandler.post(myRunnable);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 121 from selectImage is handled, and any other code is ignored.
        switch (requestCode) {

            case 121: {
                // All three results, camera and storage, are checked before the camera is launched
                // again with the same tep.JPEG target.
                if (grantResults.length > 2
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "tep.JPEG")));
                    startActivityForResult(intent, 1);
                } else {
                    // If any one permission is denied, or the result array holds fewer than three
                    // entries, the flow ends here and the camera is not opened.
                    AppUtilities.showMessageDialog(getActivity(), "Permission denied by user!!! Kindly give permission from setting.");
                }
                break;
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave imageData and file_name as they were, so an earlier
        // attachment stays in place.
        if(resultCode==Activity.RESULT_OK){
            // Code 1 is a camera capture. If no tep.JPEG is found in the storage root, nothing is
            // attached.
            if (requestCode == 1) {
                // Lists the storage root to find tep.JPEG. If the file is absent, f stays the
                // directory and the isFile check below returns.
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
                    Bitmap bitmap;
                    BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();

                    bitmap =
                            BitmapFactory.decodeFile(f.getAbsolutePath(),
                                    bitmapOptions);

                        // The decoded picture is saved under Phoenix/default in app-private
                        // storage, and tep.JPEG is deleted because the bitmap is already in
                        // memory.
                        String path = getActivity().getFilesDir()
                                + File.separator
                                + "Phoenix" + File.separator + "default";
                        new File(path).mkdirs();
                        f.delete();
                        OutputStream outFile = null;
                        // The current millisecond count plus ".JPEG" gives distinct names to
                        // captures taken in different milliseconds.
                        file_name=String.valueOf(System.currentTimeMillis()) + ".JPEG";
                        File file = new File(path, file_name);
                        addsubcsf_attachpath.setText(file.getAbsolutePath());
                        try {
                            outFile = new FileOutputStream(file);
                            // The saved file gets the full-size picture at quality 100, while
                            // imageData comes from a copy scaled to at most 1000 pixels on its
                            // longer side.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outFile);
                            bitmap=getResizedBitmap(bitmap,1000);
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
                            // Closes the stream again on every path, and a close error here is
                            // ignored so any earlier error dialog stands.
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
                // Looks up the picked image's file path through the MediaStore DATA column. An
                // empty cursor or a null path leaves the attachment unchanged.
                Uri selectedImage = data.getData();
                String[] filePath={MediaStore.Images.Media.DATA};
                Cursor c = getActivity().getContentResolver().query(selectedImage,filePath, null, null, null);
                if (!c.moveToFirst()) {
                    c.close();
                    return;
                }
                int columnIndex = c.getColumnIndex(filePath[0]);
                String picturePath = c.getString(columnIndex);
                c.close();
                if (picturePath == null) {
                    return;
                }
                String[] arry_auth=picturePath.split("/");
                // The last path segment becomes file_name, e.g. /sdcard/DCIM/a.jpg gives a.jpg.
                file_name=arry_auth[arry_auth.length-1];
                Bitmap thumbnail = BitmapFactory.decodeFile(picturePath);
                addsubcsf_attachpath.setText(picturePath);
                // Gallery images are reduced to at most 300 pixels on the longer side before
                // encoding, smaller than the 1000 used for camera shots.
                thumbnail=getResizedBitmap(thumbnail,300);
                getBytesFromBitmap(thumbnail);
            }
        }
    }

    @Override
    public void getResponse(String response) {
        addsubcsf_process_screen.setVisibility(android.view.View.GONE);
        // A reply that contains "Error: " is shown as it is, without JSON parsing.
        if (response.contains("Error: ")) {
            AppUtilities.showMessageDialog(getActivity(),response);
        }else{
            try {
                JSONArray parent_array=new JSONArray(response);
                if(parent_array.length()!=0){
                    final JSONObject main_obj=parent_array.getJSONObject(0);
                    // Status "0" keeps the user on the form and shows the server's description.
                    // Any other status shows the description and switches to the sub-CSF list, the
                    // same navigation as listBTN.
                    if(main_obj.get("status").toString().equals("0")){
                        AppUtilities.showMessageDialog(getActivity(),main_obj.get("description").toString());
                    }else{
                        AppUtilities.showMessageDialog(getActivity(),main_obj.get("description").toString());
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.csf_container, new SubCSfLIstFrag()).addToBackStack( HomeFrag.class.getName());
                        // Apply the changes
                        transaction.commit();
                    }
                }else{
                    // An empty JSON array produces a fixed not-found message.
                    AppUtilities.showMessageDialog(getActivity(),"Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                AppUtilities.showErrorDialog(getActivity(),e);
            }
        }
    }
}
