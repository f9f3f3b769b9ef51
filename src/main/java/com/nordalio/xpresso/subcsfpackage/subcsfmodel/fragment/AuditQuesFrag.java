/*
 * Runs a one-question-at-a-time audit form, keeping every question and its answer in the shared
 * AppGlobal.auditQuestionArrayList. The list is built fresh and, when online, filled with answers
 * from the last saved audit before the first question is drawn. Each question is drawn as single
 * choice, multiple choice or text from fixed pools of radio buttons, check boxes and one text
 * field. The action button validates the answer and stores it on the question object, then
 * renderQuestion moves on, skipping questions whose type depends on the previous answer. Past the
 * last question a location service is started, and getEvent, given a location with position -1,
 * builds the JSON request and posts it or keeps it offline; attemptQuesIndex is the cursor every
 * step reads, and api_tag tells getResponse which request replied.
 */
package com.nordalio.xpresso.subcsfpackage.subcsfmodel.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.nordalio.xpresso.applibrary.TaskEventInteface;
import com.nordalio.xpresso.subcsfpackage.subcsfmodel.AuditQuestion;
import com.nordalio.xpresso.subcsfpackage.subcsfmodel.OptionData;
import com.nordalio.xpresso.subcsfpackage.subcsfmodel.PumpQuestionDataB;
import com.nordalio.xpresso.subcsfpackage.subcsfmodel.activity.SubCSFMainActivity;
import com.nordalio.xpresso.subcsfpackage.subcsfmodel.adapter.AuditQueNumberList;
import com.nordalio.xpresso.subcsfpackage.subcsfmodel.locservices.LocationForegroundService;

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
 * Implements TaskEventInteface so the number strip adapter and the static subTaskEventInteface
 * field can hand events to getEvent, and ApiDataInterface so the AuditAPIMethods calls can deliver
 * replies to getResponse.
 */
public class AuditQuesFrag extends Fragment implements TaskEventInteface, ApiDataInterface {


    /**
     * Shows the text of the current question; every render branch sets it.
     */
    @BindView(R.id.auditque_ques_tag)
    TextView auditque_ques_tag;

    /**
     * Container for the multiple-choice check boxes, made visible only for type "M" questions.
     */
    @BindView(R.id.auditque_multiselection_layout)
    LinearLayout auditque_multiselection_layout;

    @BindView(R.id.auditque_multi_1)
    CheckBox auditque_multi_1;

    @BindView(R.id.auditque_multi_2)
    CheckBox auditque_multi_2;

    @BindView(R.id.auditque_multi_3)
    CheckBox auditque_multi_3;

    @BindView(R.id.auditque_multi_4)
    CheckBox auditque_multi_4;

    @BindView(R.id.auditque_multi_5)
    CheckBox auditque_multi_5;

    @BindView(R.id.auditque_multi_6)
    CheckBox auditque_multi_6;

    /**
     * Attachment section, shown by optionMetaDataVisible when a clicked option's event is "U" and
     * hidden again by defInvisible at each render.
     */
    @BindView(R.id.auditque_upload_layout)
    LinearLayout auditque_upload_layout;

    @BindView(R.id.auditque_upload_tag)
    TextView auditque_upload_tag;

    /**
     * Displays the chosen file path, or "No file chosen" after defInvisible resets it.
     */
    @BindView(R.id.auditque_upload_attachpath)
    TextView auditque_upload_attachpath;


    @BindView(R.id.auditque_upload_btn)
    RelativeLayout auditque_upload_btn;


    /**
     * Row made visible in renderQuestion together with check boxes 1 and 2 once the question has a
     * first option; blocks 2, 3 and 4 follow the same rule for boxes 3 and 4, 5 and 6, and 7 and
     * 8.
     */
    @BindView(R.id.auditque_multi_block1)
    LinearLayout auditque_multi_block1;


    @BindView(R.id.auditque_multi_block2)
    LinearLayout auditque_multi_block2;


    @BindView(R.id.auditque_multi_block3)
    LinearLayout auditque_multi_block3;


    /**
     * Wrapper of the remarks field, which serves both text answers and the remarks asked for by
     * options with event "R".
     */
    @BindView(R.id.auditque_remarksinput_layout)
    TextInputLayout auditque_remarksinput_layout;

    @BindView(R.id.auditque_remarks_input)
    EditText auditque_remarks_input;


    /**
     * Radio group for single-choice questions; clearCheck in defInvisible drops the previous
     * question's selection before the same buttons are reused.
     */
    @BindView(R.id.auditque_singleselection_layout)
    RadioGroup auditque_singleselection_layout;


    @BindView(R.id.auditque_single_1)
    RadioButton auditque_single_1;

    @BindView(R.id.auditque_single_2)
    RadioButton auditque_single_2;
    /**
     * Set with the module name only in the single-choice branch; other question types leave the
     * previous value in place.
     */
    @BindView(R.id.auditque_main_tag)
    TextView auditque_main_tag;

    @BindView(R.id.auditque_single_3)
    RadioButton auditque_single_3;


    @BindView(R.id.auditque_single_4)
    RadioButton auditque_single_4;


    @BindView(R.id.auditque_single_5)
    RadioButton auditque_single_5;


    @BindView(R.id.auditque_single_6)
    RadioButton auditque_single_6;


    /**
     * Progress overlay shown while a request is in flight or submission is starting; getResponse
     * and the location permission denial hide it again.
     */
    @BindView(R.id.auditque_process_screen)
    LinearLayout auditque_process_screen;


    /**
     * Its text switches between "Next" and "Submit" in renderQuestion; clicks go to action().
     */
    @BindView(R.id.auditque_action_btn)
    Button auditque_action_btn;


    @BindView(R.id.auditque_multi_block4)
    LinearLayout auditque_multi_block4;

    @BindView(R.id.auditque_multi_7)
    CheckBox auditque_multi_7;

    @BindView(R.id.auditque_multi_8)
    CheckBox auditque_multi_8;

    /**
     * Horizontal strip of question numbers built in setupQuestionNumberList.
     */
    @BindView(R.id.auditque_numberlist_recycle)
    RecyclerView auditque_numberlist_recycle;


    /**
     * Inflated root view; it also supplies the window token used to hide the keyboard.
     */
    private View Mroot;
    /**
     * Adapter of the number strip; renderQuestion calls notifyDataSetChanged on it after each
     * render, so setupQuestionNumberList must run before the first renderQuestion call.
     */
    private AuditQueNumberList auditQueNumberList;
    /**
     * Index of the question on screen; validation, the option click handlers and defInvisible all
     * read it, so it must match the rendered question.
     */
    private int attemptQuesIndex = 0;

    /**
     * Static so code outside this fragment can reach the active instance; set in
     * startLocationUpdates and cleared in onDestroy only while it still points at this instance.
     */
    public static TaskEventInteface subTaskEventInteface;


    /**
     * Attachment of the current answer as comma-separated byte values; written later on the main
     * thread by getBytesFromBitmap and reset to empty by defInvisible at every render.
     */
    private String imageData = "";
    private String file_name = "";
    private String output = "";
    /**
     * Last JSON body built by bindRequest; cleared after the server reports a successful post.
     */
    private String postreq = "";
    /**
     * Names the pending request, "prevdata" or "post", so getResponse knows how to read the reply.
     */
    private String api_tag = "";
    /**
     * Set once the fine location permission is found granted; getEvent refuses to submit while it
     * is false.
     */
    private boolean locPermission = false;

    /**
     * Fragment arguments; "cspid" is read both for the previous-answer request and for the
     * submitted body.
     */
    private Bundle bundle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without a parent, so no layout params from the container are applied to the
        // root.
        Mroot = inflater.inflate(R.layout.fragment_auditquestion, null);
        ButterKnife.bind(this, Mroot);

        bundle = this.getArguments();
        // The question flow is set up only when this check returns true; otherwise the bare layout
        // is returned.
        if (AppUtilities.isUserSessionExpire(getActivity())){

            try {
                // Online, the previous audit is requested first and rendering waits for
                // getResponse; offline, a fresh question set is built and question 0 is shown
                // straight away.
                if (AppUtilities.isNetworkConnected(getActivity())){

                    api_tag = "prevdata";
                    AuditAPIMethods.ListLastAuditResponse(AppGlobal.userData.UserId,bundle.getInt("cspid"),this);

                }else {

                    // The created instance is not kept; the calls that follow read the shared
                    // AppGlobal.auditQuestionArrayList.
                    new PumpQuestionDataB();
                    setupQuestionNumberList();
                    renderQuestion(attemptQuesIndex);

                }


            } catch (Exception e) {
                // Any failure during setup, rendering included, is shown as a dialog instead of
                // being thrown.
                AppUtilities.showErrorDialog(getActivity(),e);
            }





        }

        return Mroot;
    }

    /**
     * Builds 1-based number labels, one per question, so a list of 30 questions shows "1" to "30";
     * the adapter receives this fragment as its TaskEventInteface, which is how a tapped number
     * reaches getEvent.
     */
    private void setupQuestionNumberList()throws Exception {



        ArrayList<String> quesNumber = new ArrayList<>();


        for (int i=0;i<AppGlobal.auditQuestionArrayList.size();i++){

            quesNumber.add(String.valueOf(i+1));

        }


        auditQueNumberList = new AuditQueNumberList(quesNumber,getActivity(),this);
        LinearLayoutManager horizontalLayoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        auditque_numberlist_recycle.setLayoutManager(horizontalLayoutManager1);
        auditque_numberlist_recycle.setAdapter(auditQueNumberList);

        // Add and remove animations of the strip run for 1000 ms each.
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(1000);
        itemAnimator.setRemoveDuration(1000);
        auditque_numberlist_recycle.setItemAnimator(itemAnimator);
        // Fades the number cells in once, on the first frame after layout: the listener removes
        // itself, then each visible child goes from alpha 0 to 1 over 700 ms, staggered 50 ms per
        // position, so child 3 starts after 150 ms. Returning true lets that frame draw.
        auditque_numberlist_recycle.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        auditque_numberlist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                        for (int i = 0; i < auditque_numberlist_recycle.getChildCount(); i++) {
                            View v = auditque_numberlist_recycle.getChildAt(i);
                            v.setAlpha(0.0f);
                            v.animate().alpha(1.0f)
                                    .setDuration(700)
                                    .setStartDelay(i * 50)
                                    .start();
                        }
                        return true;
                    }
                });


    }


    /**
     * Shows the question at position, or starts submission when position equals the list size. A
     * question whose type depends on the previous answer may be skipped: the current one is marked
     * attempted and the method calls itself with the next index, so a run of skipped questions is
     * passed in one call. Callers must keep attemptQuesIndex equal to position, because the skip
     * step and defInvisible use the field.
     */
    private void renderQuestion(int position)throws Exception{
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Hides any keyboard left open by the text field of the previous question.
        imm.hideSoftInputFromWindow(Mroot.getWindowToken(),InputMethodManager.RESULT_UNCHANGED_SHOWN);

        // With 30 questions, positions 29 and 30 both get "Submit" and positions 0 to 28 get
        // "Next".
        if (position == (AppGlobal.auditQuestionArrayList.size() -1) || position >= AppGlobal.auditQuestionArrayList.size()){
            auditque_action_btn.setText("Submit");
        }else {
            auditque_action_btn.setText("Next");
        }

        // One past the end: the cursor is put back on the last question and the location step that
        // leads to the request begins, without drawing anything.
        if (position == AppGlobal.auditQuestionArrayList.size()){
            attemptQuesIndex = AppGlobal.auditQuestionArrayList.size()-1;
            startLocationUpdates();
        }else{

            AuditQuestion subAuditQuestion = AppGlobal.auditQuestionArrayList.get(position);

            // Decides whether the question is drawn; false means it is skipped.
            boolean trigger = false;

            // Type codes: plain "S", "M" and "T" are always shown; "S/NQ" and "T/NQ" are shown
            // only when the previous question's answer is "No"; "S/PQ", "T/PQ" and "T/PNQ" only
            // when the previous answer is not empty. Types with a slash read index position-1, so
            // they need a question before them.
            if (subAuditQuestion.getQues_type().equals("S")){

                trigger = true;

            }else if(subAuditQuestion.getQues_type().contains("S")){

                // Besides being skipped after a "Yes", this type empties the answers of the
                // questions at indexes 4 to 10 and calls setMandYN(true) on them; since
                // bindRequest sends only non-empty answers, those questions then drop out of the
                // request.
                if (subAuditQuestion.getQues_type().equals("S/NQ") && AppGlobal.auditQuestionArrayList.get(position-1).getQues_ans().equals("No")){

                    trigger = true;

                }else if (subAuditQuestion.getQues_type().equals("S/NQ") && AppGlobal.auditQuestionArrayList.get(position-1).getQues_ans().equals("Yes")){

                    trigger = false;

                    for (int i=4;i<11;i++){

                        AppGlobal.auditQuestionArrayList.get(i).setQues_ans("");

                        AppGlobal.auditQuestionArrayList.get(i).setMandYN(true);
                    }


                }else if (subAuditQuestion.getQues_type().equals("S/PQ") && ! AppGlobal.auditQuestionArrayList.get(position-1).getQues_ans().equals("")){

                    trigger = true;
                }else {

                    // Any other slash type, and "S/NQ" after an answer that is neither "Yes" nor
                    // "No", is skipped.
                    trigger = false;
                }


            }else if (subAuditQuestion.getQues_type().equals("M")){

                trigger = true;

            }else if (subAuditQuestion.getQues_type().equals("T/NQ") && AppGlobal.auditQuestionArrayList.get(position-1).getQues_ans().equals("No")){

                trigger = true;

            }else if (subAuditQuestion.getQues_type().equals("T/NQ") && AppGlobal.auditQuestionArrayList.get(position-1).getQues_ans().equals("Yes")){

                trigger = false;

                if (position==28){

                    for (int i=28;i<30;i++){

                        AppGlobal.auditQuestionArrayList.get(i).setQues_ans("");

                        AppGlobal.auditQuestionArrayList.get(i).setMandYN(true);
                    }


                }else {

                    for (int i=23;i<27;i++){

                        AppGlobal.auditQuestionArrayList.get(i).setQues_ans("");

                        AppGlobal.auditQuestionArrayList.get(i).setMandYN(true);
                    }

                }



            }else if (subAuditQuestion.getQues_type().equals("T/PNQ") || subAuditQuestion.getQues_type().equals("T/PQ")){

              if (! AppGlobal.auditQuestionArrayList.get(position-1).getQues_ans().equals("")){

                  trigger = true;

              }


            }else if (subAuditQuestion.getQues_type().equals("T")){

                trigger = true;

            }else {

                // Any unknown type, and "T/NQ" after an answer that is neither "Yes" nor "No", is
                // skipped.
                trigger = false;

            }



            // Skipping marks the question at attemptQuesIndex attempted and recurses; past the
            // last question this reaches position == size and starts submission.
            if (trigger==false){

                AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).setAttemptYN(true);
                attemptQuesIndex++;
                renderQuestion(attemptQuesIndex);
            }else if (subAuditQuestion.getQues_type().contains("S") && trigger==true){

                defInvisible();

                auditque_singleselection_layout.setVisibility(View.VISIBLE);


                auditque_main_tag.setText(subAuditQuestion.getModulename());
                auditque_ques_tag.setText(subAuditQuestion.getQues_tag());

                for (int i=0;i<subAuditQuestion.getOptionData().size();i++){

                    OptionData subOptionData = subAuditQuestion.getOptionData().get(i);

                    if (i == 0){

                        auditque_single_1.setVisibility(View.VISIBLE);
                        auditque_single_1.setText(subOptionData.getOpn_tag());
                        if (subOptionData.getOpn_tag().equals(AppGlobal.auditQuestionArrayList.get(position).getQues_ans())){
                            auditque_single_1.setChecked(true);
                        }


                    }else if (i==1){

                        auditque_single_2.setVisibility(View.VISIBLE);
                        auditque_single_2.setText(subOptionData.getOpn_tag());
                        if (subOptionData.getOpn_tag().equals(AppGlobal.auditQuestionArrayList.get(position).getQues_ans())){
                            auditque_single_2.setChecked(true);
                        }
                    }else if (i==2){

                        auditque_single_3.setVisibility(View.VISIBLE);
                        auditque_single_3.setText(subOptionData.getOpn_tag());
                        if (subOptionData.getOpn_tag().equals(AppGlobal.auditQuestionArrayList.get(position).getQues_ans())){
                            auditque_single_3.setChecked(true);
                        }
                    }else if (i==3){

                        auditque_single_4.setVisibility(View.VISIBLE);
                        auditque_single_4.setText(subOptionData.getOpn_tag());
                        if (subOptionData.getOpn_tag().equals(AppGlobal.auditQuestionArrayList.get(position).getQues_ans())){
                            auditque_single_4.setChecked(true);
                        }
                    }else if (i==4){

                        auditque_single_5.setVisibility(View.VISIBLE);
                        auditque_single_5.setText(subOptionData.getOpn_tag());
                        if (subOptionData.getOpn_tag().equals(AppGlobal.auditQuestionArrayList.get(position).getQues_ans())){
                            auditque_single_5.setChecked(true);
                        }
                    }else if (i==5){

                        auditque_single_6.setVisibility(View.VISIBLE);
                        auditque_single_6.setText(subOptionData.getOpn_tag());
                        if (subOptionData.getOpn_tag().equals(AppGlobal.auditQuestionArrayList.get(position).getQues_ans())){
                            auditque_single_6.setChecked(true);
                        }
                    }
                }


            }else if (subAuditQuestion.getQues_type().equals("S") && trigger==true){

                defInvisible();

                auditque_singleselection_layout.setVisibility(View.VISIBLE);


                auditque_ques_tag.setText(subAuditQuestion.getQues_tag());

                for (int i=0;i<subAuditQuestion.getOptionData().size();i++){

                    OptionData subOptionData = subAuditQuestion.getOptionData().get(i);

                    if (i == 0){

                        auditque_single_1.setVisibility(View.VISIBLE);
                        auditque_single_1.setText(subOptionData.getOpn_tag());
                        if (subOptionData.getOpn_tag().equals(AppGlobal.auditQuestionArrayList.get(position).getQues_ans())){
                            auditque_single_1.setChecked(true);
                        }
                    }else if (i==1){

                        auditque_single_2.setVisibility(View.VISIBLE);
                        auditque_single_2.setText(subOptionData.getOpn_tag());
                        if (subOptionData.getOpn_tag().equals(AppGlobal.auditQuestionArrayList.get(position).getQues_ans())){
                            auditque_single_2.setChecked(true);
                        }
                    }else if (i==2){

                        auditque_single_3.setVisibility(View.VISIBLE);
                        auditque_single_3.setText(subOptionData.getOpn_tag());
                        if (subOptionData.getOpn_tag().equals(AppGlobal.auditQuestionArrayList.get(position).getQues_ans())){
                            auditque_single_3.setChecked(true);
                        }
                    }else if (i==3){

                        auditque_single_4.setVisibility(View.VISIBLE);
                        auditque_single_4.setText(subOptionData.getOpn_tag());
                        if (subOptionData.getOpn_tag().equals(AppGlobal.auditQuestionArrayList.get(position).getQues_ans())){
                            auditque_single_4.setChecked(true);
                        }
                    }else if (i==4){

                        auditque_single_5.setVisibility(View.VISIBLE);
                        auditque_single_5.setText(subOptionData.getOpn_tag());
                        if (subOptionData.getOpn_tag().equals(AppGlobal.auditQuestionArrayList.get(position).getQues_ans())){
                            auditque_single_5.setChecked(true);
                        }
                    }else if (i==5){

                        auditque_single_6.setVisibility(View.VISIBLE);
                        auditque_single_6.setText(subOptionData.getOpn_tag());
                        if (subOptionData.getOpn_tag().equals(AppGlobal.auditQuestionArrayList.get(position).getQues_ans())){
                            auditque_single_6.setChecked(true);
                        }
                    }
                }


            }else if(subAuditQuestion.getQues_type().equals("M")){

                defInvisible();
                auditque_multiselection_layout.setVisibility(View.VISIBLE);
                auditque_ques_tag.setText(subAuditQuestion.getQues_tag());



                // Check boxes sit in pairs, so each block is shown along with its even-index
                // option; up to eight options map to boxes 1 to 8. A box starts checked when its
                // tag equals one of the entries in the stored comma-joined answer.
                for (int i=0;i<subAuditQuestion.getOptionData().size();i++){

                    OptionData subOptionData = subAuditQuestion.getOptionData().get(i);

                    if (i == 0){

                        auditque_multi_block1.setVisibility(View.VISIBLE);
                        auditque_multi_1.setVisibility(View.VISIBLE);
                        auditque_multi_1.setText(subOptionData.getOpn_tag());
                        if (isOptionInAnswer(AppGlobal.auditQuestionArrayList.get(position).getQues_ans(), subOptionData.getOpn_tag())){
                            auditque_multi_1.setChecked(true);
                        }
                    }else if (i==1){

                        auditque_multi_2.setVisibility(View.VISIBLE);
                        auditque_multi_2.setText(subOptionData.getOpn_tag());
                        if (isOptionInAnswer(AppGlobal.auditQuestionArrayList.get(position).getQues_ans(), subOptionData.getOpn_tag())){
                            auditque_multi_2.setChecked(true);
                        }
                    }else if (i==2){
                        auditque_multi_block2.setVisibility(View.VISIBLE);

                        auditque_multi_3.setVisibility(View.VISIBLE);
                        if (isOptionInAnswer(AppGlobal.auditQuestionArrayList.get(position).getQues_ans(), subOptionData.getOpn_tag())){
                            auditque_multi_3.setChecked(true);
                        }
                        auditque_multi_3.setText(subOptionData.getOpn_tag());
                    }else if (i==3){

                        auditque_multi_4.setVisibility(View.VISIBLE);
                        auditque_multi_4.setText(subOptionData.getOpn_tag());
                        if (isOptionInAnswer(AppGlobal.auditQuestionArrayList.get(position).getQues_ans(), subOptionData.getOpn_tag())){
                            auditque_multi_4.setChecked(true);
                        }
                    }else if (i==4){

                        auditque_multi_block3.setVisibility(View.VISIBLE);
                        auditque_multi_5.setVisibility(View.VISIBLE);
                        auditque_multi_5.setText(subOptionData.getOpn_tag());
                        if (isOptionInAnswer(AppGlobal.auditQuestionArrayList.get(position).getQues_ans(), subOptionData.getOpn_tag())){
                            auditque_multi_5.setChecked(true);
                        }
                    }else if (i==5){

                        auditque_multi_6.setVisibility(View.VISIBLE);
                        auditque_multi_6.setText(subOptionData.getOpn_tag());
                        if (isOptionInAnswer(AppGlobal.auditQuestionArrayList.get(position).getQues_ans(), subOptionData.getOpn_tag())){
                            auditque_multi_6.setChecked(true);
                        }
                    }else if (i==6){

                        auditque_multi_block4.setVisibility(View.VISIBLE);
                        auditque_multi_7.setVisibility(View.VISIBLE);
                        auditque_multi_7.setText(subOptionData.getOpn_tag());
                        if (isOptionInAnswer(AppGlobal.auditQuestionArrayList.get(position).getQues_ans(), subOptionData.getOpn_tag())){
                            auditque_multi_7.setChecked(true);
                        }
                    }else if (i==7){

                        auditque_multi_8.setVisibility(View.VISIBLE);
                        auditque_multi_8.setText(subOptionData.getOpn_tag());
                        if (isOptionInAnswer(AppGlobal.auditQuestionArrayList.get(position).getQues_ans(), subOptionData.getOpn_tag())){
                            auditque_multi_8.setChecked(true);
                        }
                    }
                }

            }else if (subAuditQuestion.getQues_type().equals("T") && trigger==true){

                defInvisible();
                auditque_remarksinput_layout.setVisibility(View.VISIBLE);
                auditque_remarks_input.setVisibility(View.VISIBLE);
                auditque_remarks_input.setHint(subAuditQuestion.getQues_tag());

                auditque_ques_tag.setText(subAuditQuestion.getQues_tag());




                auditque_remarks_input.setText(AppGlobal.auditQuestionArrayList.get(position).getQues_ans());

            }else if (subAuditQuestion.getQues_type().contains("T") && trigger==true){
                defInvisible();
                auditque_remarksinput_layout.setVisibility(View.VISIBLE);
                auditque_remarks_input.setVisibility(View.VISIBLE);
                auditque_remarks_input.setHint(subAuditQuestion.getQues_tag());

                auditque_ques_tag.setText(subAuditQuestion.getQues_tag());

                auditque_remarks_input.setText(AppGlobal.auditQuestionArrayList.get(position).getQues_ans());



            }


            // Refreshes the number strip and scrolls it so the current number is in view.
            auditQueNumberList.notifyDataSetChanged();
            auditque_numberlist_recycle.getLayoutManager().scrollToPosition(attemptQuesIndex);
        }

    }

    /**
     * Splits the stored answer on commas and compares each part whole: answer "Gas,Oil" matches
     * tag "Oil" but not "Oi". An empty answer splits into one empty part, so it matches only an
     * empty tag.
     */
    private boolean isOptionInAnswer(String answer, String tag){
        for (String part : answer.split(",")){
            if (part.equals(tag)){
                return true;
            }
        }
        return false;
    }

    /**
     * Resets the whole answer area before a question is drawn: drops any pending attachment, hides
     * all option rows and groups, unchecks every box, clears the radio group and text field, and
     * hides the remarks and upload sections. Boxes are set INVISIBLE rather than GONE, so a shown
     * row keeps the space of its second box when a question has an odd number of options.
     */
    private void defInvisible(){

        imageData = "";
        file_name = "";
        output = "";

        auditque_multi_block1.setVisibility(View.GONE);
        auditque_multi_block2.setVisibility(View.GONE);
        auditque_multi_block3.setVisibility(View.GONE);
        auditque_multi_block4.setVisibility(View.GONE);

        auditque_multi_1.setVisibility(View.INVISIBLE);
        auditque_multi_2.setVisibility(View.INVISIBLE);
        auditque_multi_3.setVisibility(View.INVISIBLE);
        auditque_multi_4.setVisibility(View.INVISIBLE);
        auditque_multi_5.setVisibility(View.INVISIBLE);
        auditque_multi_6.setVisibility(View.INVISIBLE);
        auditque_multi_7.setVisibility(View.INVISIBLE);
        auditque_multi_8.setVisibility(View.INVISIBLE);

        auditque_multi_1.setChecked(false);
        auditque_multi_2.setChecked(false);
        auditque_multi_3.setChecked(false);
        auditque_multi_4.setChecked(false);
        auditque_multi_5.setChecked(false);
        auditque_multi_6.setChecked(false);
        auditque_multi_7.setChecked(false);
        auditque_multi_8.setChecked(false);

        auditque_singleselection_layout.setVisibility(View.GONE);
        auditque_single_1.setVisibility(View.INVISIBLE);
        auditque_single_2.setVisibility(View.INVISIBLE);
        auditque_single_3.setVisibility(View.INVISIBLE);
        auditque_single_4.setVisibility(View.INVISIBLE);
        auditque_single_5.setVisibility(View.INVISIBLE);
        auditque_single_6.setVisibility(View.INVISIBLE);
        auditque_singleselection_layout.clearCheck();


        auditque_remarksinput_layout.setVisibility(View.GONE);
        auditque_remarks_input.setText("");
        auditque_upload_attachpath.setText("No file chosen");

        // The keyboard type follows the tag of the question at attemptQuesIndex: a phone pad for
        // the mobile number question, an email keyboard for the email question, plain text
        // otherwise.
        if(AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getQues_tag().contains("Mobile number of Sub KO")){
            auditque_remarks_input.setInputType(InputType.TYPE_CLASS_PHONE);
        }else if (AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getQues_tag().contains("Email id of Sub KO")) {
            auditque_remarks_input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }else {
            auditque_remarks_input.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        auditque_upload_layout.setVisibility(View.GONE);


    }



    /**
     * Starts LocationForegroundService with its start action, marking it running through its
     * static field before the start call.
     */
    @SuppressLint("MissingPermission")
    private void startLocService(){
        Intent startIntent = new Intent(getActivity(), LocationForegroundService.class);
        startIntent.setAction("com.nordalio.xpresso.locservices.action.startforeground");
        LocationForegroundService.IS_SERVICE_RUNNING = true;
        getActivity().startService(startIntent);

    }

    /**
     * Stops the same service; called once the end location has arrived and from onDestroy.
     */
    private void stopLocService(){
        Intent stopIntent = new Intent(getActivity(), LocationForegroundService.class);
        stopIntent.setAction("com.nordalio.xpresso.locservices.action.stopforeground");
        getActivity().stopService(stopIntent);
    }

    /**
     * Entry point of submission. With the fine location permission granted, this fragment is
     * registered as the static callback and the service started; without it the permission is
     * requested, and onRequestPermissionsResult calls back here once it is granted.
     */
    protected void startLocationUpdates() {

        int permissionCheck= ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionCheck== PackageManager.PERMISSION_GRANTED){

            locPermission = true;

            if(locPermission){

                subTaskEventInteface = this;
                startLocService();

            }else {
                AppUtilities.showMessageDialog(getActivity(),"Required permission has denied by user!!! Kindly give permission to go ahead. ");
            }

        }else{
            // Permission is requested through this fragment with request code 1, so the result
            // comes back to onRequestPermissionsResult here.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},1);
        }


    }

    /**
     * Handles two kinds of events. Tag "changequestion" comes with a question index, as from the
     * number strip, and jumps there without validating or saving the answer on screen. Position -1
     * carries a location as "latitude/longitude": for "12.97/77.59", endLat becomes "12.97" and
     * endLong "77.59". The service is then stopped and the request is posted when online, or kept
     * in shared preferences under "audit_backdata" when offline or when posting throws.
     */
    @Override
    public void getEvent(String tag, int position) {


        if (tag.equals("changequestion")){
            try {
                // The cursor is set before rendering because renderQuestion and defInvisible read
                // it.
                attemptQuesIndex = position;
                renderQuestion(position);
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(),e);
            }
        }else if (position==-1){
            if(locPermission){

                String[] location = tag.split("/");

                SubCSFMainActivity.endLat = location[0];
                SubCSFMainActivity.endLong = location[1];


                stopLocService();
                // Records when the end location arrived; bindRequest takes its own end time from
                // the clock.
                SubCSFMainActivity.endTime = AppUtilities.getCurrentDateB()+" "+AppUtilities.getCurrentTime();

                if (AppUtilities.isNetworkConnected(getActivity())){

                    try {

                        // api_tag is set before the call so getResponse reads the reply as a post
                        // result.
                        auditque_process_screen.setVisibility(View.VISIBLE);
                        api_tag = "post";
                        AuditAPIMethods.AuditResponseAdd(bindRequest(),this);


                    } catch (Exception e) {

                        // Only one audit can be held offline: a new one is stored only while the
                        // "audit_backdata" entry is empty, otherwise the user is told it could not
                        // be saved.
                        if (AppGlobal.xpresso_data.getString("audit_backdata","").equals("")){
                            AppUtilities.initializeAppData(getActivity());
                            try {
                                SharedPreferences.Editor pref = AppGlobal.xpresso_data.edit();
                                pref.putString("audit_backdata",bindRequest());
                                // commit writes synchronously, so the body is stored before the
                                // message is shown.
                                pref.commit();
                                AppUtilities.showMessageDialog(getActivity(),"system has saved AUDIT DATA offline successfully . Due to network issue , system could not completed the process . Once network find system will auto post the saved data.");

                            } catch (JSONException e1) {
                                AppUtilities.showErrorDialog(getActivity(),e1);
                            }
                        }else {
                            AppUtilities.showMessageDialog(getActivity(),"System could not save multiple audit data offline!!!");
                        }

                    }

                }else {

                    if (AppGlobal.xpresso_data.getString("audit_backdata","").equals("")){
                        AppUtilities.initializeAppData(getActivity());
                        try {
                            SharedPreferences.Editor pref = AppGlobal.xpresso_data.edit();
                            pref.putString("audit_backdata",bindRequest());
                            pref.commit();

                        } catch (JSONException e) {

                        }

                        AppUtilities.showMessageDialog(getActivity(),"system has saved AUDIT DATA offline successfully . Due to network issue , system could not completed the process . Once network find system will auto post the saved data.");

                        // After the offline save the screen returns to DemoHomeFrag; the failure
                        // path of the online post stays on this screen.
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.mainsubcsf_container,new DemoHomeFrag());
                        transaction.commit();

                    }else {
                        AppUtilities.showMessageDialog(getActivity(),"System could not save multiple audit data offline!!!");
                    }

                }




            }else {
                AppUtilities.showMessageDialog(getActivity(),"Required permission has denied by user!!! Kindly give permission to go ahead. ");
            }
        }

    }

    /**
     * Reacts to a clicked option by its event code: "R" shows the remarks field with the option's
     * hint and hides upload, "U" shows the upload section labelled with the same hint and hides
     * remarks, any other code hides both. On multiple-choice questions the last clicked box
     * decides, even when the click unchecked it.
     */
    private void optionMetaDataVisible(OptionData subOptionData){

        if (subOptionData.getOpn_event().equals("R")){
            auditque_remarksinput_layout.setVisibility(View.VISIBLE);
            auditque_remarks_input.setHint(subOptionData.getRemarks_hint());
            auditque_upload_layout.setVisibility(View.GONE);
        }else if (subOptionData.getOpn_event().equals("U")){

            auditque_remarksinput_layout.setVisibility(View.GONE);
            auditque_upload_tag.setText(subOptionData.getRemarks_hint());
            auditque_upload_layout.setVisibility(View.VISIBLE);

        }else {
            auditque_remarksinput_layout.setVisibility(View.GONE);
            auditque_upload_layout.setVisibility(View.GONE);

        }

    }

    /**
     * Checks the answer on screen for the question at position and writes it into that
     * AuditQuestion, returning true when the flow may move on. Single choice needs a checked
     * button, multiple choice at least one box, text a non-empty value that is exactly 10
     * characters for the mobile number question and passes AppGlobal.validate for the email
     * question. The attachment in imageData is stored with the answer, and for choice questions
     * the remarks text too.
     */
    private boolean IsValidateAndSave(int position)throws Exception{

        AuditQuestion subAuditQuestion = AppGlobal.auditQuestionArrayList.get(position);

        if (subAuditQuestion.getQues_type().equals("S") || subAuditQuestion.getQues_type().equals("S/NQ") || subAuditQuestion.getQues_type().equals("S/PQ")){

            // A "Yes" before an "S/NQ" question empties the answers at indexes 4 to 9 before the
            // new choice is saved.
            if (subAuditQuestion.getQues_type().equals("S/NQ") && AppGlobal.auditQuestionArrayList.get(position-1).getQues_ans().equals("Yes")){

                for (int i=4;i<10;i++){

                    AppGlobal.auditQuestionArrayList.get(i).setQues_ans("");

                }

            }

            for (int i=0;i<subAuditQuestion.getOptionData().size();i++){

                OptionData subOptionData = subAuditQuestion.getOptionData().get(i);

                // Only the first radio button enforces the attachment: when the upload section is
                // visible and no image bytes have arrived, it returns false, though the choice and
                // remarks are already written to the question.
                if (i == 0 && auditque_single_1.isChecked()){

                    boolean opt;

                    subOptionData.setOpn_ans(subOptionData.getOpn_tag());
                    subAuditQuestion.setQues_ans(subOptionData.getOpn_tag());
                    subAuditQuestion.setRemarks_ans(auditque_remarks_input.getText().toString());

                    // An attachment is required while the upload section is shown
                    if (auditque_upload_layout.isShown() && imageData.equals("")) {
                        opt = false;
                    } else {
                        subAuditQuestion.setRemarks_file(imageData);
                        opt = true;
                    }

                    // Removing and re-adding the same object at the same index leaves the list
                    // size and order unchanged.
                    AppGlobal.auditQuestionArrayList.remove(position);
                    AppGlobal.auditQuestionArrayList.add(position,subAuditQuestion);

                    return opt;

                }else if (i== 1 && auditque_single_2.isChecked()){

                    subOptionData.setOpn_ans(subOptionData.getOpn_tag());
                    subAuditQuestion.setQues_ans(subOptionData.getOpn_tag());
                    subAuditQuestion.setRemarks_file(imageData);
                    subAuditQuestion.setRemarks_ans(auditque_remarks_input.getText().toString());

                    AppGlobal.auditQuestionArrayList.remove(position);
                    AppGlobal.auditQuestionArrayList.add(position,subAuditQuestion);


                    return true;
                }else if( i== 2 && auditque_single_3.isChecked()){

                    subOptionData.setOpn_ans(subOptionData.getOpn_tag());
                    subAuditQuestion.setQues_ans(subOptionData.getOpn_tag());
                    subAuditQuestion.setRemarks_file(imageData);
                    subAuditQuestion.setRemarks_ans(auditque_remarks_input.getText().toString());

                    AppGlobal.auditQuestionArrayList.remove(position);
                    AppGlobal.auditQuestionArrayList.add(position,subAuditQuestion);


                    return true;

                }else if( i== 3 && auditque_single_4.isChecked()){


                    subOptionData.setOpn_ans(subOptionData.getOpn_tag());
                    subAuditQuestion.setQues_ans(subOptionData.getOpn_tag());
                    subAuditQuestion.setRemarks_file(imageData);
                    subAuditQuestion.setRemarks_ans(auditque_remarks_input.getText().toString());

                    AppGlobal.auditQuestionArrayList.remove(position);
                    AppGlobal.auditQuestionArrayList.add(position,subAuditQuestion);


                    return true;

                }else if( i== 4 && auditque_single_5.isChecked()){


                    subOptionData.setOpn_ans(subOptionData.getOpn_tag());
                    subAuditQuestion.setQues_ans(subOptionData.getOpn_tag());
                    subAuditQuestion.setRemarks_file(imageData);
                    subAuditQuestion.setRemarks_ans(auditque_remarks_input.getText().toString());

                    AppGlobal.auditQuestionArrayList.remove(position);
                    AppGlobal.auditQuestionArrayList.add(position,subAuditQuestion);


                    return true;

                }else if( i== 5 && auditque_single_6.isChecked()){


                    subOptionData.setOpn_ans(subOptionData.getOpn_tag());
                    subAuditQuestion.setQues_ans(subOptionData.getOpn_tag());
                    subAuditQuestion.setRemarks_file(imageData);
                    subAuditQuestion.setRemarks_ans(auditque_remarks_input.getText().toString());

                    AppGlobal.auditQuestionArrayList.remove(position);
                    AppGlobal.auditQuestionArrayList.add(position,subAuditQuestion);


                    return true;
                }
            }

            // No button checked means nothing is saved.
            return false;


        }else if (subAuditQuestion.getQues_type().equals("M")){


            // Checked options are joined with commas. With options A, B and C, checking A and C
            // gives "A,C". The first option is appended without a comma, so checking only B and C
            // gives ",B,C", whose leading comma is dropped.
            StringBuilder stringBuilder = new StringBuilder();

            stringBuilder.append("");


            for (int i=0;i<subAuditQuestion.getOptionData().size();i++){

                OptionData subOptionData = subAuditQuestion.getOptionData().get(i);

                if (i == 0 && auditque_multi_1.isChecked()){

                    stringBuilder.append(subOptionData.getOpn_tag());


                }else if (i== 1 && auditque_multi_2.isChecked()){

                    stringBuilder.append(","+subOptionData.getOpn_tag());


                }else if( i== 2 && auditque_multi_3.isChecked()){


                    stringBuilder.append(","+subOptionData.getOpn_tag());



                }else if( i== 3 && auditque_multi_4.isChecked()){

                    stringBuilder.append(","+subOptionData.getOpn_tag());


                }else if( i== 4 && auditque_multi_5.isChecked()){

                    stringBuilder.append(","+subOptionData.getOpn_tag());


                }else if( i== 5 && auditque_multi_6.isChecked()){


                    stringBuilder.append(","+subOptionData.getOpn_tag());


                }else if( i== 6 && auditque_multi_7.isChecked()){


                    stringBuilder.append(","+subOptionData.getOpn_tag());


                }else if( i== 7 && auditque_multi_8.isChecked()){

                    stringBuilder.append(","+subOptionData.getOpn_tag());


                }
            }

            if (!auditque_multi_1.isChecked() && stringBuilder.length() > 0)
                stringBuilder.deleteCharAt(0);
            // With no box checked the builder stays empty, which fails validation.
            if (stringBuilder.toString().equals("")){
                return  false;
            }else {

                subAuditQuestion.setQues_ans(stringBuilder.toString());
                subAuditQuestion.setRemarks_file(imageData);
                subAuditQuestion.setRemarks_ans(auditque_remarks_input.getText().toString());

                AppGlobal.auditQuestionArrayList.remove(position);
                AppGlobal.auditQuestionArrayList.add(position,subAuditQuestion);


                return true;
            }


        }else if (subAuditQuestion.getQues_type().equals("T") || subAuditQuestion.getQues_type().equals("T/PNQ") || subAuditQuestion.getQues_type().equals("T/PQ")|| subAuditQuestion.getQues_type().equals("T/NQ")){



            // Empty text always fails; the later checks apply only when the tag of the question at
            // attemptQuesIndex names the mobile number or email field.
            if (auditque_remarks_input.getText().toString().equals("")){
                return false;
            }else if (AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getQues_tag().contains("Mobile number of Sub KO") && auditque_remarks_input.getText().toString().length()!=10){
                return false;
            }else if (AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getQues_tag().contains("Email id of Sub KO") && !AppGlobal.validate(auditque_remarks_input.getText().toString())){
                return false;
            }else {
                AppGlobal.auditQuestionArrayList.get(position).setQues_ans(auditque_remarks_input.getText().toString());

                subAuditQuestion.setQues_ans(auditque_remarks_input.getText().toString());
                subAuditQuestion.setRemarks_file(imageData);

                AppGlobal.auditQuestionArrayList.remove(position);
                AppGlobal.auditQuestionArrayList.add(position,subAuditQuestion);


                return true;
            }

        }

        return false;
    }

    /**
     * Builds the submission body. "UserDetails" is a one-element array with user id, CSP id,
     * session key, start and end coordinates and times; "QuestionResponse" holds one object per
     * question with a non-empty answer, carrying its id, answer, remarks and file bytes string, so
     * skipped or emptied questions are left out. The result is also kept in postreq.
     */
    private String bindRequest()throws  JSONException{

        JSONObject main_obj = new JSONObject();
        JSONArray UserDetails = new JSONArray();
        JSONObject childObj = new JSONObject();
        // Ids are sent as strings by joining them to an empty string.
        childObj.put("UserId",""+AppGlobal.userData.UserId);
        childObj.put("CspId",""+bundle.getInt("cspid"));
        childObj.put("SessionKey",AppGlobal.userData.SessionKey);
        childObj.put("StartLongitude",SubCSFMainActivity.startLong);
        childObj.put("StartLatitude",SubCSFMainActivity.startLat);
        childObj.put("EndLongitude",SubCSFMainActivity.endLong);
        childObj.put("EndLatitude",SubCSFMainActivity.endLat);
        childObj.put("StartTime",SubCSFMainActivity.startTime);
        // EndTime is taken from the clock when the body is built, so a body saved offline carries
        // the moment of saving rather than SubCSFMainActivity.endTime.
        childObj.put("EndTime",AppUtilities.getCurrentDateB()+" "+AppUtilities.getCurrentTime());
        UserDetails.put(childObj);
        main_obj.putOpt("UserDetails",UserDetails);

        JSONArray QuestionResponse = new JSONArray();


        for (int i=0;i<AppGlobal.auditQuestionArrayList.size();i++){

            AuditQuestion postAuditQuestion = AppGlobal.auditQuestionArrayList.get(i);
            JSONObject obj = new JSONObject();

            if (! postAuditQuestion.getQues_ans().equals("")){

                obj.put("auditquestionid",postAuditQuestion.getQues_id());
                obj.put("response",postAuditQuestion.getQues_ans());
                obj.put("remarks",postAuditQuestion.getRemarks_ans());
                obj.put("file",postAuditQuestion.getRemarks_file());
                QuestionResponse.put(obj);

            }



        }

        main_obj.putOpt("QuestionResponse",QuestionResponse);


        postreq = main_obj.toString();

        return main_obj.toString();


    }

    /**
     * Handles the Next or Submit button. A valid answer advances the cursor and renders the next
     * visible question; on the last question the increment reaches the list size, which makes
     * renderQuestion start submission. With 30 questions, a valid answer at index 29 moves the
     * cursor to 30 and renderQuestion puts it back to 29 before the location step.
     */
    @OnClick(R.id.auditque_action_btn)
    void action(){

        try {

            if (IsValidateAndSave(attemptQuesIndex)) {


                attemptQuesIndex++;
                renderQuestion(attemptQuesIndex);


            } else {

                // On the last index a failed check shows the progress screen and begins the
                // location step.
                if (attemptQuesIndex ==(AppGlobal.auditQuestionArrayList.size()-1)) {

                    auditque_process_screen.setVisibility(View.VISIBLE);
                    auditque_process_screen.setVisibility(View.VISIBLE);
                    startLocationUpdates();

                } else {


                    // Elsewhere the message names the failing rule: length for the mobile number,
                    // format for the email, and a blank-input message for everything else,
                    // including an unchecked choice or a missing attachment.
                    if (AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getQues_tag().contains("Mobile number of Sub KO") && auditque_remarks_input.getText().toString().length() < 10) {
                        AppUtilities.showMessageDialog(getActivity(), "Mobile number is not valid!!!");
                    } else if (AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getQues_tag().contains("Mobile number of Sub KO") && auditque_remarks_input.getText().toString().length() > 10) {
                        AppUtilities.showMessageDialog(getActivity(), "Mobile number is not valid!!!");

                    } else if (AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getQues_tag().contains("Email id of Sub KO") && !AppGlobal.validate(auditque_remarks_input.getText().toString())) {
                        AppUtilities.showMessageDialog(getActivity(), "Email id is not valid!!!");

                    }else {
                        AppUtilities.showMessageDialog(getActivity(), "input could not blank!!!");
                    }

                }


            }
        } catch (Exception e) {
            AppUtilities.showErrorDialog(getActivity(),e);
        }



    }

    /**
     * Each radio button and check box handler passes the option at its own index, 0 to 5 for radio
     * buttons and 0 to 7 for boxes, of the question at attemptQuesIndex, so the cursor must match
     * the question on screen.
     */
    @OnClick(R.id.auditque_single_1)
    void single1(){
        optionMetaDataVisible(AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getOptionData().get(0));
    }

    @OnClick(R.id.auditque_single_2)
    void single2(){
        optionMetaDataVisible(AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getOptionData().get(1));
    }
    @OnClick(R.id.auditque_single_3)
    void single3(){
        optionMetaDataVisible(AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getOptionData().get(2));
    }
    @OnClick(R.id.auditque_single_4)
    void single4(){
        optionMetaDataVisible(AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getOptionData().get(3));
    }

    @OnClick(R.id.auditque_single_5)
    void single5(){
        optionMetaDataVisible(AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getOptionData().get(4));
    }

    @OnClick(R.id.auditque_single_6)
    void single6(){
        optionMetaDataVisible(AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getOptionData().get(5));
    }

    @OnClick(R.id.auditque_multi_1)
    void multi1(){
        optionMetaDataVisible(AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getOptionData().get(0));
    }

    @OnClick(R.id.auditque_multi_2)
    void multi2(){
        optionMetaDataVisible(AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getOptionData().get(1));
    }

    @OnClick(R.id.auditque_multi_3)
    void multi3(){
        optionMetaDataVisible(AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getOptionData().get(2));
    }

    @OnClick(R.id.auditque_multi_4)
    void multi4(){
        optionMetaDataVisible(AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getOptionData().get(3));
    }

    @OnClick(R.id.auditque_multi_5)
    void multi5(){
        optionMetaDataVisible(AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getOptionData().get(4));
    }

    @OnClick(R.id.auditque_multi_6)
    void multi6(){
        optionMetaDataVisible(AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getOptionData().get(5));
    }

    @OnClick(R.id.auditque_multi_7)
    void multi7(){
        optionMetaDataVisible(AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getOptionData().get(6));
    }

    @OnClick(R.id.auditque_multi_8)
    void multi8(){
        optionMetaDataVisible(AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getOptionData().get(7));
    }



    /**
     * The upload button only opens the source dialog; the chosen image arrives in
     * onActivityResult.
     */
    @OnClick(R.id.auditque_upload_btn)
    void selectPick(){
        selectImage();

    }




    /**
     * Offers camera, gallery or cancel. The camera path needs the camera and both storage
     * permissions and writes the capture to "tep.JPEG" at the root of external storage with result
     * code 1; missing permissions are requested with code 121. The gallery path uses a pick intent
     * with result code 2. Activity result code 1 does not collide with the location permission
     * code 1, as the two arrive through different callbacks.
     */
    private void selectImage(){
        final CharSequence[] options = { "Take Photo", "Choose from Gallery","Cancel" };

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle("Add Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Take Photo"))
                {

                    int permissionCheck= ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
                    int permissionChecka= ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
                    int permissionCheckb= ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);


                    if (permissionCheck==PackageManager.PERMISSION_GRANTED && permissionChecka== PackageManager.PERMISSION_GRANTED  && permissionCheckb == PackageManager.PERMISSION_GRANTED){

                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(new File(Environment.getExternalStorageDirectory(),"tep.JPEG")));
                        startActivityForResult(intent,1);

                    }else{
                        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},121);
                    }

                }
                else if (options[item].equals("Choose from Gallery"))
                {
                    Intent intent = new   Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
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
     * Scales so the longer side equals maxSize and the aspect ratio is kept: 4000x3000 with
     * maxSize 300 gives ratio 1.33, width 300 and height 225; 3000x4000 gives 225x300; a square
     * falls in the else branch and becomes 300x300. Smaller images are scaled up the same way, and
     * integer truncation can lose a pixel.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize){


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


    // Stores the JPEG bytes as a comma-separated list of unsigned values in imageData
    public void getBytesFromBitmap(final Bitmap bitmap) {
        final ByteArrayOutputStream stream = new ByteArrayOutputStream();

        // The work is posted to the main looper, so imageData is filled only after the current
        // callback returns, and the compression runs on the main thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());

        Runnable myRunnable = new Runnable() {
            StringBuilder str = new StringBuilder();
            @Override
            public void run() {
                // Quality 100 keeps the full JPEG; masking with 0xff turns signed bytes into 0 to
                // 255, so bytes -1, 0 and 127 become "255,0,127".
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] data = stream.toByteArray();

                for (int i = 0; i < data.length; i++) {

                    if (i == 0)

                        str.append(String.valueOf(data[i] & 0xff));

                    else

                        str.append("," + String.valueOf(data[i] & 0xff));

                }


                imageData = str.toString();

            }
        };
        mainHandler.post(myRunnable);

    }

    /**
     * Code 1 is the location request from startLocationUpdates: a grant retries it, a denial hides
     * the progress screen and shows a message. Code 121 is the camera request from selectImage:
     * only the first result, the camera permission, is checked before the capture intent is
     * launched the same way as in selectImage.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        switch (requestCode) {

            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startLocationUpdates();
                }else{
                    auditque_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(),"Required permission has denied by user!!! Kindly give permission to go ahead. ");
                }
                break;

            case 121:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(new File(Environment.getExternalStorageDirectory(),"tep.JPEG")));
                    startActivityForResult(intent,1);

                }else{
                    AppUtilities.showMessageDialog(getActivity(),"Permission denied by user!!! Kindly give permission from setting.");
                }
                break;


        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Both image sources are handled only for an OK result; a cancelled pick or capture
        // changes nothing.
        if (resultCode == getActivity().RESULT_OK)
        {

            if (requestCode == 1)
            {
                // Looks for "tep.JPEG" among the files at the storage root; if it is not found, f
                // stays the directory itself.
                File f = new File(Environment.getExternalStorageDirectory().toString());
                f.mkdirs();
                for (File temp : f.listFiles())
                {
                    if (temp.getName().equals("tep.JPEG"))
                    {
                        f = temp;
                        break;
                    }

                }

                try
                {
                    BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();

                    Bitmap bitmap;

                    bitmap = BitmapFactory.decodeFile(f.getAbsolutePath(),
                            bitmapOptions);
                    String path = Environment
                            .getExternalStorageDirectory()
                            + File.separator
                            + "Phoenix" + File.separator + "default";


                    // The temporary capture is deleted once decoded; the bitmap stays in memory
                    // for the copy and the request.
                    f.delete();
                    file_name = String.valueOf(System.currentTimeMillis()) + ".JPEG";

                    new File(path).mkdirs();
                    File file = new File(path, String.valueOf(System.currentTimeMillis()) + ".JPEG");

                    auditque_upload_attachpath.setText(file.getAbsolutePath());


                    OutputStream outFile = null;
                    try
                    {
                        outFile = new FileOutputStream(file);
                        // The full-size image is written to a timestamped JPEG at quality 85,
                        // while the request receives a copy scaled to 300 pixels on its longer
                        // side.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, outFile);

                        bitmap = getResizedBitmap(bitmap, 300);

                        getBytesFromBitmap(bitmap);

                        outFile.flush();
                        outFile.close();



                    } catch (FileNotFoundException e)
                    {
                        AppUtilities.showErrorDialog(getActivity(),e);
                    }
                    catch (IOException e)
                    {
                        AppUtilities.showErrorDialog(getActivity(),e);
                    } catch (Exception e){
                        AppUtilities.showErrorDialog(getActivity(),e);
                    } finally {
                        if (outFile != null) {
                            // Closing again in finally is a no-op for a stream already closed;
                            // errors from it are ignored.
                            try { outFile.close(); } catch (IOException e) { }
                        }
                    }

                } catch (Exception e)
                {
                    AppUtilities.showErrorDialog(getActivity(),e);
                }


            } else if (requestCode == 2)
            {
                Cursor c = null;
                try {
                // The gallery URI is resolved to a file path through the DATA column; the file
                // name is the last path segment, so ".../DCIM/img_01.jpg" gives "img_01.jpg".
                Uri selectedImage = data.getData();

                String[] filePath = { MediaStore.Images.Media.DATA };
                c = getActivity().getContentResolver().query(selectedImage,filePath, null, null, null);
                c.moveToFirst();
                int columnIndex = c.getColumnIndex(filePath[0]);
                String picturePath = c.getString(columnIndex);

                String[] pathArray= picturePath.split("/");
                file_name = pathArray[pathArray.length-1];
                Bitmap thumbnail = (BitmapFactory.decodeFile(picturePath));

                auditque_upload_attachpath.setText(picturePath);

                thumbnail = getResizedBitmap(thumbnail, 300);

                getBytesFromBitmap(thumbnail);
                } catch (Exception e) {
                    AppUtilities.showErrorDialog(getActivity(),e);
                } finally {
                    // The cursor is closed even when decoding fails.
                    if (c != null) c.close();
                }
            }

        }


    }

    /**
     * Makes the root view take focus and handle its key events. A back press asks for
     * confirmation, and "Yes" hands the press to the activity's onBackPressed. Because onKey
     * returns true for every key and action, no key event that reaches this view is passed on.
     */
    public void setKeyListenerOnView(View v) {

        Log.i("ContentValues", "setKeyListenerOnView");

        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {

                if(event.getAction() == KeyEvent.ACTION_DOWN)
                {
                    switch( keyCode )
                    {
                        case KeyEvent.KEYCODE_BACK:
                            Log.i("Menu", "onKey Back listener is working!!!");

                            new AlertDialog.Builder(getActivity())
                                    .setTitle("Alert")
                                    .setMessage("Do you wish to exit from Audit session?")
                                    .setNegativeButton("No", null)
                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {

                                            getActivity().onBackPressed();

                                        }
                                    })
                                    .create().show();


                            break;

                        default:
                            break;
                    }
                }

                return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("ContentValues", "onResume");
        // Reattached on every resume so the root view holds focus and the listener again when the
        // fragment comes back.
        setKeyListenerOnView(getView());
    }

    @Override
    public void onDestroy() {
        // The service is stopped only when the static callback still points at this instance;
        // clearing it keeps the destroyed fragment from being reached through the field.
        if (subTaskEventInteface == this) {
            stopLocService();
            subTaskEventInteface = null;
        }
        super.onDestroy();
    }


    /**
     * Receives replies of both requests, told apart by api_tag. A reply containing "Error: " is
     * shown as it is. Otherwise it must be a JSON array whose first object carries "status" and
     * "description"; an empty array reports that no data was found. For "post", status "0" keeps
     * the user here and any other status clears postreq and returns to DemoHomeFrag; for
     * "prevdata", status "0" starts a fresh audit and any other status merges the "list" of
     * earlier answers into a fresh question set.
     */
    @Override
    public void getResponse(String response) {

        Log.e(api_tag,response);

        if (response.contains("Error: ")){

            auditque_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(),response);

         }else {

            try {

                JSONArray parent_array = new JSONArray(response);

                if (parent_array.length() != 0){

                    JSONObject main_obj = parent_array.getJSONObject(0);

                    if (api_tag.equals("post")){

                        // Status is compared through toString, so both the number 0 and the string
                        // "0" count as failure.
                        if (main_obj.get("status").toString().equals("0")){
                            AppUtilities.showMessageDialog(getActivity(),main_obj.get("description").toString());
                        }else {
                            postreq = "";
                            AppUtilities.showMessageDialog(getActivity(),main_obj.get("description").toString());
                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.mainsubcsf_container,new DemoHomeFrag());
                            transaction.commit();
                        }

                    }else if (api_tag.equals("prevdata")){

                        if (main_obj.get("status").toString().equals("0")){

                            AppUtilities.showMessageDialog(getActivity(),main_obj.get("description").toString());
                            new PumpQuestionDataB();
                            setupQuestionNumberList();
                            renderQuestion(attemptQuesIndex);

                        }else {

                            JSONArray list_array = main_obj.getJSONArray("list");

                            // The question set is built before the merge, since matching needs the
                            // question list in place.
                            new PumpQuestionDataB();

                            if (list_array.length() != 0){

                                // Each earlier answer is matched to a question by id: for
                                // {"auditquestionid": 12, "response": "Yes"} the question with id
                                // 12 gets answer "Yes" and its option tagged "Yes" gets opn_ans
                                // set. A multiple-choice response such as "A,C" matches no single
                                // option tag, yet renderQuestion still checks boxes from the
                                // stored answer. Entries with no matching id are ignored.
                                for (int i=0;i<list_array.length();i++){


                                    for (int j =0;j<AppGlobal.auditQuestionArrayList.size();j++){

                                        JSONObject obj = list_array.getJSONObject(i);
                                        AuditQuestion auditQuestion = AppGlobal.auditQuestionArrayList.get(j);


                                        Log.e("tag",obj.getString("auditquestionid")+"----==----"+auditQuestion.getQues_id());

                                        // getInt also accepts an id sent as a numeric string.
                                        if (obj.getInt("auditquestionid") == auditQuestion.getQues_id()){

                                            auditQuestion.setQues_ans(obj.getString("response"));
                                            auditQuestion.setRemarks_ans(obj.getString("remarks"));

                                            ArrayList<OptionData> optionarray = auditQuestion.getOptionData();

                                            for (int k=0;k<optionarray.size();k++){
                                                 OptionData optionData = optionarray.get(k);
                                                 if (obj.getString("response").equals(optionData.getOpn_tag())){
                                                     optionData.setOpn_ans(obj.getString("response"));
                                                     optionarray.remove(k);
                                                     optionarray.add(k,optionData);
                                                     break;
                                                 }
                                            }

                                            auditQuestion.setOptionData(optionarray);

                                            AppGlobal.auditQuestionArrayList.remove(j);
                                            AppGlobal.auditQuestionArrayList.add(j,auditQuestion);


                                            break;


                                        }


                                    }




                                }



                            }

                            setupQuestionNumberList();
                            renderQuestion(attemptQuesIndex);

                        }
                    }


                    // The progress screen is hidden for every non-empty reply once it has been
                    // handled.
                    auditque_process_screen.setVisibility(View.GONE);

                }else {

                    auditque_process_screen.setVisibility(View.GONE);

                    AppUtilities.showMessageDialog(getActivity(),"Data Couldn't found!!!");
                }

            } catch (JSONException e) {
                auditque_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(),e);
            } catch (Exception e) {
                auditque_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(),e);
            }


        }


    }
}
