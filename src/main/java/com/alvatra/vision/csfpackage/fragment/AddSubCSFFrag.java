/*
 * Collects a new sub-CSF's name, mobile, email, aadhar number, remarks and a photo of the aadhar
 * proof, then submits them through AuditAPIMethods.addSubCSF with this fragment as the callback.
 * The photo comes from the camera (request code 1, through a temporary file on external storage)
 * or from the gallery (request code 2). onActivityResult decodes and resizes it, and
 * getBytesFromBitmap turns its JPEG bytes into a comma-separated decimal string held in imageData,
 * with file_name set alongside. action runs isValidate, which requires a non-empty imageData, then
 * shows the progress overlay. getResponse hides the overlay and, on a non-zero status, opens the
 * sub-CSF list.
 */
package com.alvatra.vision.csfpackage.fragment;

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

import com.alvatra.vision.R;
import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppGlobal;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.AuditAPIMethods;
import com.alvatra.vision.fragments.HomeFrag;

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

    private   View Mroot;

    @BindView(R.id.addsubcsf_process_screen)   LinearLayout addsubcsf_process_screen ;
    @BindView(R.id.addsubcsf_name_input)       EditText addsubcsf_name_input;
    @BindView(R.id.addsubcsf_mob_input)        EditText addsubcsf_mob_input;
    @BindView(R.id.addsubcsf_email_input)      EditText addsubcsf_email_input;
    @BindView(R.id.addsubcsf_aadhar_input)     EditText addsubcsf_aadhar_input;
    @BindView(R.id.addsubcsf_remarks_input)    EditText addsubcsf_remarks_input ;
    @BindView(R.id.addsubcsf_attachpath)       TextView addsubcsf_attachpath ;


    Bitmap btmap ;
    @BindView(R.id.addsubcsf_action_btn) Button addsubcsf_action_btn ;

    /**
     * Comma-separated decimal bytes of the chosen photo, filled in later by getBytesFromBitmap. It
     * stays empty until then, and isValidate refuses submission while it is empty.
     */
    private String imageData = "" ;
    /**
     * Name sent with the photo. A camera shot gets a timestamp name; a gallery image gets the
     * picked file's last path segment.
     */
    private String file_name = "" ;
    private String output ="";

    @BindView(R.id.addsubcsf_aadharattach_btn)  RelativeLayout addsubcsf_aadharattach_btn ;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_addsubcsf, null);
        ButterKnife.bind(this , Mroot);

        return Mroot;
    }

    /**
     * Replaces the csf_container content with the sub-CSF list and records the change on the back
     * stack, so Back returns to this form.
     */
    @OnClick(R.id.addsubcsf_list_btn) void listBTN(){
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.csf_container, new SubCSfLIstFrag()).addToBackStack(HomeFrag.class.getName());
        transaction.commit();
    }
    /**
     * Submits only when isValidate passes and the network is available. The overlay shown before
     * the call is hidden by getResponse, or here if the call throws.
     */
    @OnClick(R.id.addsubcsf_action_btn) void action(){
        boolean validate = isValidate();
        if (validate){

            try {
                if (!AppUtilities.isNetworkConnected(getActivity())){
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) +
                            " app needs network connection ! Kindly switch on device network." );
                }
                else{
                    addsubcsf_process_screen.setVisibility(View.VISIBLE);
                    // Every text field is trimmed before sending; file_name and imageData come
                    // from the last photo chosen.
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
            }
            catch (Exception e){
                addsubcsf_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity() , e);
            }
        }
    }
    /**
     * Checks fields in order and stops at the first failure, showing one message for it; it
     * returns true only when every check passes. For example, a blank name together with a blank
     * mobile reports only the name.
     */
    private boolean isValidate(){
        boolean status = false ;
        if (addsubcsf_name_input.getText().toString().trim().equals("")){
            AppUtilities.showMessageDialog(getActivity() , "Username cannot blank!!!");
        }
        else if (addsubcsf_mob_input.getText().toString().trim().equals("")){
            AppUtilities.showMessageDialog(getActivity() , "Mobile number cannot blank!!!");
        }
        else if (addsubcsf_mob_input.getText().toString().trim().length() < 10){
            AppUtilities.showMessageDialog(getActivity() , "Mobile number is not valid!!!");
        }
        else if (addsubcsf_email_input.getText().toString().trim().equals("")){
            AppUtilities.showMessageDialog(getActivity() , "Email Id cannot blank!!!");
        }
        else if (!AppGlobal.validate(addsubcsf_email_input.getText().toString())){
            AppUtilities.showMessageDialog(getActivity() , "Email Id is not valid!!!");
        }
        else if (addsubcsf_aadhar_input.getText().toString().trim().equals("")){
            AppUtilities.showMessageDialog(getActivity() , "Aadhar number cannot blank!!!");
        }
        else if (addsubcsf_aadhar_input.getText().toString().trim().length() < 12){
            AppUtilities.showMessageDialog(getActivity() , "Aadhar number is not valid!!!");
        }
        else if (imageData.equals("")){
            AppUtilities.showMessageDialog(getActivity() , "Kindly attach aadhar proof . ");
        }
        else {
            status = true ;
        }

        return  status;
    }

    @OnClick(R.id.addsubcsf_aadharattach_btn) void selectPick(){
        selectImage();
    }

    /**
     * Offers camera, gallery or cancel. The camera path needs camera and both storage permissions.
     * If any is missing, it requests all three under code 121, and onRequestPermissionsResult
     * starts the camera once they are granted.
     */
    private void selectImage() {
        final CharSequence[] options = {"Take Photo", "Choose from Gallery","Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Add Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Take Photo"))
                {

                    int permissionCheck = ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.CAMERA);
                    int permissionChecka = ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.READ_EXTERNAL_STORAGE);
                    int permissionCheckb = ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);

                    if (permissionCheck == PackageManager.PERMISSION_GRANTED &&
                            permissionChecka == PackageManager.PERMISSION_GRANTED &&
                            permissionCheckb == PackageManager.PERMISSION_GRANTED ){

                        // The camera writes the full photo to tep.JPEG in the external storage
                        // root, which the requestCode 1 branch of onActivityResult then looks for
                        // by name.
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        File f = new File(android.os.Environment.getExternalStorageDirectory(), "tep.JPEG");
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
                        startActivityForResult(intent, 1);

                    }
                    else {

                        requestPermissions(
                                new String[]{Manifest.permission.CAMERA,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                121);

                    }

                }
                else if (options[item].equals("Choose from Gallery"))
                {
                    // Picks an image from the shared media store; the result arrives with request
                    // code 2.
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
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
     * 4000x3000 with maxSize 1000, the ratio is 1.33, giving 1000x750; for 3000x4000 the ratio is
     * 0.75, giving 750x1000. A square image takes the else branch and becomes maxSize by maxSize.
     * Smaller images are scaled up to maxSize as well.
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
     * Compresses the bitmap to JPEG at quality 100 and writes each byte as an unsigned decimal,
     * joined by commas, into imageData. The work is posted to the main looper, so imageData is set
     * after this method returns, not during it.
     */
    public void getBytesFromBitmap(final Bitmap bitmap) {

        final ByteArrayOutputStream stream = new ByteArrayOutputStream();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {

                StringBuilder str = new StringBuilder();
                bitmap.compress(Bitmap.CompressFormat.JPEG , 100 , stream );
                byte[] data = stream.toByteArray() ;
                for (int i = 0 ; i < data.length ; i++){
                    if (i == 0){
                        // Masking with 0xFF turns signed bytes into values from 0 to 255; for
                        // example, bytes -1 and 16 become "255,16".
                        str.append(String.valueOf( data[i] & 0xFF))   ;
                    }
                    else {
                        str.append("," + String.valueOf(data[i] & 0xFF)) ;
                    }
                }
                imageData = str.toString() ;
            }
        };
        mainHandler.post(myRunnable);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

                switch (requestCode) {

                    // All three results, camera and storage, are checked before the camera
                    // starts.
                    case 121: {
                        // The length check guards the three index reads. An empty or short result
                        // array falls through to the denial message, as any denied entry does.
                        if (grantResults.length > 2
                                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                                && grantResults[1] == PackageManager.PERMISSION_GRANTED
                                && grantResults[2] == PackageManager.PERMISSION_GRANTED) {

                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            File f = new File(android.os.Environment.getExternalStorageDirectory(), "tep.JPEG");
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
                            startActivityForResult(intent, 1);

                        } else {
                            AppUtilities.showMessageDialog(getActivity(),
                                    "Permission denied by user!!! Kindly give permission from setting.");
                        }
                        return;
                    }
                }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves imageData, file_name and the shown path unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // Scans the external storage root for the camera's tep.JPEG. If the file is
                // absent, f stays the directory, isFile fails, and nothing is recorded.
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
                    BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();

                    // The image is decoded before the temporary file is deleted below, so deleting
                    // the file does not lose it.
                    Bitmap bitmap = BitmapFactory.decodeFile(f.getAbsolutePath(), bitmapOptions);

                    // The full-size copy is written under Phoenix/default in app-private storage.
                    String path = getActivity().getFilesDir()
                            + File.separator
                            + "Phoenix"
                            + File.separator + "default" ;
                    new File(path).mkdirs();

                    f.delete();
                    // Timestamp naming gives each capture a separate saved file, and that name is
                    // also the one sent with the upload.
                    file_name = String.valueOf(System.currentTimeMillis()) + ".JPEG"  ;
                    File file = new File(path, file_name);
                    addsubcsf_attachpath.setText(file.getAbsolutePath());
                    try {

                        OutputStream outFile = new FileOutputStream(file);
                        try {

                        // The saved file keeps full resolution; only the copy encoded into
                        // imageData is reduced to a longest side of 1000 pixels.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outFile);

                        bitmap = getResizedBitmap(bitmap, 1000);
                        getBytesFromBitmap(bitmap);

                        outFile.flush();
                        } finally {
                            // Closed in finally, so the stream is released even if compressing or
                            // encoding throws.
                            outFile.close();
                        }


                    } catch (FileNotFoundException e) {
                        AppUtilities.showErrorDialog(getActivity() , e);
                    } catch (IOException e) {
                        AppUtilities.showErrorDialog(getActivity() , e);
                    } catch (Exception e) {
                        AppUtilities.showErrorDialog(getActivity() , e);
                    }

                }
                catch (Exception e){
                    AppUtilities.showErrorDialog(getActivity() , e);
                }

            } else if (requestCode == 2) {

                // Resolves the picked content URI to a file path through the media store's DATA
                // column. An empty cursor or a null path ends the handling with nothing recorded.
                Uri selectedImage = data.getData();
                String[] filePath = { MediaStore.Images.Media.DATA };
                Cursor c = getActivity().getContentResolver()
                        .query(selectedImage, filePath, null, null, null);
                if (!c.moveToFirst()) {
                    c.close();
                    return;
                }
                int columnIndex = c.getColumnIndex(filePath[0]);
                String picturePath = c.getString(columnIndex);
                if (picturePath == null) {
                    c.close();
                    return;
                }
                String[] pathArray = picturePath.split("/") ;
                // The last path segment becomes file_name; for example, /storage/pics/a.jpg gives
                // a.jpg.
                file_name = pathArray[pathArray.length-1] ;
                c.close();
                Bitmap thumbnail = (BitmapFactory.decodeFile(picturePath));
                addsubcsf_attachpath.setText(picturePath);

                // Gallery images are encoded with a longest side of 300 pixels, smaller than the
                // camera's 1000.
                thumbnail = getResizedBitmap(thumbnail, 300);
                getBytesFromBitmap(thumbnail);


            }
        }
    }

    /**
     * Callback from AuditAPIMethods.addSubCSF. The overlay is hidden first, whatever the outcome.
     * A response containing "Error: " is shown as it is; any other response is parsed as a JSON
     * array whose first object carries status and description.
     */
    @Override
    public void getResponse(String response) {

        addsubcsf_process_screen.setVisibility(View.GONE);
        if (response.contains("Error: ")){
            AppUtilities.showMessageDialog(getActivity() , response) ;
        }
        else {
            try {

                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0){
                    JSONObject main_obj = parent_array.getJSONObject(0) ;
                    // Status "0" shows the description and keeps the form open for correction. Any
                    // other status shows the description and opens the sub-CSF list.
                    if (main_obj.get("status").toString().equals("0")){

                        AppUtilities.showMessageDialog(getActivity() ,
                                main_obj.get("description").toString() ) ;
                    }
                    else
                    {
                        AppUtilities.showMessageDialog(getActivity() ,
                                main_obj.get("description").toString() );
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.csf_container, new SubCSfLIstFrag()).addToBackStack(HomeFrag.class.getName());
                        transaction.commit();
                    }

                }
                else{
                    // An empty array means the server returned no result object, so only a generic
                    // message is shown and the form stays.
                    AppUtilities.showMessageDialog(getActivity() , "Data Couldn't found!!!") ;
                }
            }
            catch (JSONException je){
                AppUtilities.showErrorDialog(getActivity() , je);
            }

        }

    }

}
