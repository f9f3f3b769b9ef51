/*
 * Runs a step-by-step audit questionnaire held in AppGlobal.auditQuestionArrayList, showing one
 * question at a time. On creation it either requests previous answers for the "cspid" argument and
 * merges them into the questions, or, when offline, builds the list locally. renderQuestion skips
 * dependent questions that the preceding answer does not enable and draws the rest as
 * single-choice, multi-choice or text input, while action validates and stores each answer before
 * moving on. Past the last question a location foreground service is started, and its report
 * through getEvent with position -1 triggers bindRequest, whose JSON is posted or kept in shared
 * preferences. Replies to both requests arrive in getResponse, which branches on api_tag, and
 * attemptQuesIndex is the cursor that rendering, validation and every option click handler read.
 */
package com.smart.pay.subcsfpackage.subcsfmodel.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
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

import com.smart.pay.R;
import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppGlobal;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.AuditAPIMethods;
import com.smart.pay.applibrary.TaskEventInteface;
import com.smart.pay.subcsfpackage.subcsfmodel.AuditQuestion;
import com.smart.pay.subcsfpackage.subcsfmodel.OptionData;
import com.smart.pay.subcsfpackage.subcsfmodel.PumpQuestionDataB;
import com.smart.pay.subcsfpackage.subcsfmodel.activity.SubCSFMainActivity;
import com.smart.pay.subcsfpackage.subcsfmodel.adapter.AuditQueNumberList;
import com.smart.pay.subcsfpackage.subcsfmodel.locservices.LocationForegroundService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements getEvent from TaskEventInteface and getResponse from ApiDataInterface, so the same
 * instance can be handed as listener to the number-list adapter, the location service path and the
 * AuditAPIMethods calls.
 */
public class AuditQuesFrag extends Fragment implements TaskEventInteface, ApiDataInterface {
    private View Mroot;
    @BindView(R.id.auditque_action_btn)
    Button auditque_action_btn; @BindView(R.id.auditque_upload_tag)
                                TextView auditque_upload_tag; @BindView(R.id.auditque_remarksinput_layout)
                                                                      TextInputLayout auditque_remarksinput_layout;
    /**
     * Progress overlay made visible while a post or the submission step is under way; getResponse
     * and the denied-location branch hide it again.
     */
    @BindView(R.id.auditque_process_screen)
    LinearLayout auditque_process_screen; @BindView(R.id.auditque_ques_tag)
                                                    TextView auditque_ques_tag; @BindView(R.id.auditque_main_tag)
                                                                                        TextView auditque_main_tag;
    @BindView(R.id.auditque_remarks_input)
    EditText auditque_remarks_input;

    @BindView(R.id.auditque_numberlist_recycle)
    RecyclerView auditque_numberlist_recycle;
    /**
     * Holds six radio buttons, so a single-choice question draws at most its first six options;
     * any later options have no slot.
     */
    @BindView(R.id.auditque_singleselection_layout)
    RadioGroup auditque_singleselection_layout;

    @BindView(R.id.auditque_single_1)
    RadioButton auditque_single_1;
    @BindView(R.id.auditque_single_2)
    RadioButton auditque_single_2;
    @BindView(R.id.auditque_single_3)
    RadioButton auditque_single_3;
    @BindView(R.id.auditque_single_4)
    RadioButton auditque_single_4;
    @BindView(R.id.auditque_single_5)
    RadioButton auditque_single_5;
    @BindView(R.id.auditque_single_6)
    RadioButton auditque_single_6;


    /**
     * Eight checkboxes arranged in four blocks; each block is made visible together with options
     * 0, 2, 4 and 6, so a multi-choice question draws at most eight options.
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
    @BindView(R.id.auditque_multi_7)
    CheckBox auditque_multi_7;
    @BindView(R.id.auditque_multi_8)
    CheckBox auditque_multi_8;
    @BindView(R.id.auditque_multi_block1)
    LinearLayout auditque_multi_block1;
    @BindView(R.id.auditque_multi_block2)
    LinearLayout auditque_multi_block2;
    @BindView(R.id.auditque_multi_block3)
    LinearLayout auditque_multi_block3;
    @BindView(R.id.auditque_multi_block4)
    LinearLayout auditque_multi_block4;

    /**
     * Tapping this opens the photo source dialog; the upload layout itself is shown only for an
     * option whose event is "U", and IsValidateAndSave tests its visibility.
     */
    @BindView(R.id.auditque_upload_btn)
    RelativeLayout auditque_upload_btn;
    @BindView(R.id.auditque_upload_layout)
    LinearLayout auditque_upload_layout;
    @BindView(R.id.auditque_upload_attachpath)
    TextView auditque_upload_attachpath;

    private AuditQueNumberList auditQueNumberList;
    /**
     * Index into AppGlobal.auditQuestionArrayList of the question on screen, starting at 0;
     * rendering, saving, the click handlers and defInvisible all read it, so it has to match the
     * question actually drawn.
     */
    private int attemptQuesIndex = 0;
    private Bundle bundle;
    /**
     * imageData holds the attached picture as comma-separated unsigned byte values and is stored
     * as the question's remarks file; defInvisible empties all three strings whenever a question
     * is drawn.
     */
    private String imageData = "";
    private String file_name = "";
    private String output = "";

    /**
     * Static hand-off to the location service side: set to this fragment only once location
     * permission is granted, and cleared in onDestroy only by that same instance.
     */
    public static TaskEventInteface subTaskEventInteface;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_auditquestion, null);
        ButterKnife.bind(this, Mroot);
        // bindRequest later reads the int "cspid" from these arguments, so they must outlive this
        // call; Bundle.getInt yields 0 when the key is absent.
        bundle = getArguments();
        // Loading happens only when isUserSessionExpire returns true; otherwise the view is
        // returned with no question list built and nothing rendered.
        if (AppUtilities.isUserSessionExpire(getActivity())) {

            try {
                if(AppUtilities.isNetworkConnected(getActivity())) {
                    // api_tag is set before the request because getResponse decides by it how to
                    // read the reply; the question list is then built there, not here.
                    api_tag = "prevdata";
                    AuditAPIMethods.ListLastAuditResponse(AppGlobal.userData.UserId, bundle.getInt("cspid"), this);
                }else{
                    // The constructor is called only for its effect and the instance is discarded;
                    // the next lines read AppGlobal.auditQuestionArrayList directly.
                    new PumpQuestionDataB();
                    setupQuestionNumberList();
                    renderQuestion(attemptQuesIndex);
                }
            }catch (Exception e){
                AppUtilities.showErrorDialog(getActivity(),e);
            }
        }
        return Mroot;
    }

    /**
     * Builds the horizontal strip of question numbers, one label per question counted from 1, so
     * three questions give "1", "2", "3". The fragment itself is passed to the adapter as its
     * TaskEventInteface, and the list must already be filled because its size fixes the labels.
     */
    private void setupQuestionNumberList() throws Exception {
        ArrayList<String> quesNumber=new ArrayList<>();
        for(int i=0;i<AppGlobal.auditQuestionArrayList.size();i++){
            quesNumber.add(String.valueOf(i+1));
        }
        auditQueNumberList = new AuditQueNumberList(quesNumber, getActivity(),this);
        LinearLayoutManager horizontalLayoutManager
                = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        auditque_numberlist_recycle.setLayoutManager(horizontalLayoutManager);
        auditque_numberlist_recycle.setAdapter(auditQueNumberList);

        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(1000);
        itemAnimator.setRemoveDuration(1000);
        auditque_numberlist_recycle.setItemAnimator(itemAnimator);

        // One-shot fade-in of the number strip: the listener removes itself on its first pre-draw
        // so the animation is not restarted on later frames, and returning true lets that frame
        // draw.
        auditque_numberlist_recycle.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        auditque_numberlist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                        // Staggers the children by 50 ms each, so child 0 starts at once and child
                        // 3 after 150 ms, each fading over 700 ms; only children already laid out
                        // are animated.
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
     * Draws the question at position, or starts submission when position equals the list size.
     * Every call in this class passes attemptQuesIndex, which matters because the skip path
     * advances from attemptQuesIndex, not from position. A disabled question is marked attempted
     * and the method recurses to the next one, so a run of disabled questions at the end recurses
     * until position reaches the size and submission starts.
     */
    private void renderQuestion(int position) throws Exception {

        // Hides the soft keyboard left open by a text question before the next one is drawn.
        InputMethodManager imm=(InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(Mroot.getWindowToken(), 0);

        // With ten questions, positions 0 to 8 show "Next" and position 9, the last, shows
        // "Submit"; position 10 also falls to "Submit".
        if((position!=(AppGlobal.auditQuestionArrayList.size()-1)) && position < AppGlobal.auditQuestionArrayList.size()){
            auditque_action_btn.setText("Next");
        }else{
            auditque_action_btn.setText("Submit");
        }
        // Moving past the last question pulls the cursor back to the last valid index, ten
        // questions giving 9, so later lookups through attemptQuesIndex stay in range while
        // location updates drive the submission.
        if(position == AppGlobal.auditQuestionArrayList.size()) {
            attemptQuesIndex = AppGlobal.auditQuestionArrayList.size() - 1;
            startLocationUpdates();
        }else{

            AuditQuestion subAuditQuestion=AppGlobal.auditQuestionArrayList.get(position);

            /******** logic for dependent field *************/
            boolean trigger =false;
            // trigger decides whether the question is shown. Plain "S", "M" and "T" always show;
            // the slash types depend on the answer of the question just before them, so they need
            // a predecessor and cannot sit at position 0.
            if(subAuditQuestion.getQues_type().equals("S")){
                trigger = true;
            }else if(subAuditQuestion.getQues_type().contains("S")){

                // "S/NQ" shows only when the previous answer is exactly "No". After "Yes" it is
                // skipped, and the questions at indices 4 through 10 get empty answers and MandYN
                // true, so bindRequest leaves them out of the request.
                if(subAuditQuestion.getQues_type().equals("S/NQ") && AppGlobal.auditQuestionArrayList.get(position-1).getQues_ans().equals("No")){
                    trigger = true;
                }else if(subAuditQuestion.getQues_type().equals("S/NQ") && AppGlobal.auditQuestionArrayList.get(position-1).getQues_ans().equals("Yes")){
                    trigger = false;
                    for(int i=4;i<11;i++) {
                        AppGlobal.auditQuestionArrayList.get(i).setQues_ans("");
                        AppGlobal.auditQuestionArrayList.get(i).setMandYN(true);
                    }
                }else if (subAuditQuestion.getQues_type().equals("S/PQ") && !AppGlobal.auditQuestionArrayList.get(position-1).getQues_ans().equals("")){
                    trigger = true;
                }else{
                    trigger = false;
                }

            }else if(subAuditQuestion.getQues_type().equals("M")){
                trigger = true;
            }else if(subAuditQuestion.getQues_type().equals("T/NQ") && AppGlobal.auditQuestionArrayList.get(position-1).getQues_ans().equals("No")){
                trigger = true;
            }else if(subAuditQuestion.getQues_type().equals("T/NQ") && AppGlobal.auditQuestionArrayList.get(position-1).getQues_ans().equals("Yes")){
                trigger = false;
                // After a "Yes", a "T/NQ" at index 28 clears indices 28 and 29, itself included;
                // at any other index it clears indices 23 through 26.
                if(position==28){
                    for(int i=28;i<30;i++) {
                        AppGlobal.auditQuestionArrayList.get(i).setQues_ans("");
                        AppGlobal.auditQuestionArrayList.get(i).setMandYN(true);
                    }
                }else{
                    for(int i=23;i<27;i++){
                        AppGlobal.auditQuestionArrayList.get(i).setQues_ans("");
                        AppGlobal.auditQuestionArrayList.get(i).setMandYN(true);
                    }
                }


            }else if(subAuditQuestion.getQues_type().equals("T/PNQ") || subAuditQuestion.getQues_type().equals("T/PQ")){
                // "T/PNQ" and "T/PQ" show whenever the previous question has any non-empty answer;
                // an empty one leaves trigger false. A type matching none of these branches is
                // skipped as well.
                if(!AppGlobal.auditQuestionArrayList.get(position-1).getQues_ans().equals(""))
                    trigger = true;
            }else if(subAuditQuestion.getQues_type().equals("T")){
                trigger = true;
            }

            /*********** if dependent field is not valid and would not show *****************/
            if(!trigger){
                // Marks the skipped question as attempted before the cursor moves on, then draws
                // the next question through the same method.
                AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).setAttemptYN(true);
                attemptQuesIndex ++;
                renderQuestion(attemptQuesIndex);
            }else if(subAuditQuestion.getQues_type().contains("S") && trigger ){
                defInvisible();
                auditque_singleselection_layout.setVisibility(View.VISIBLE);
                auditque_main_tag.setText(subAuditQuestion.getModulename());
                auditque_ques_tag.setText(subAuditQuestion.getQues_tag());
                for(int i=0;i<subAuditQuestion.getOptionData().size();i++){
                    OptionData subOptionData = subAuditQuestion.getOptionData().get(i);
                    // Option i fills radio slot i+1. A saved answer re-checks the radio whose tag
                    // equals it exactly; setChecked does not fire the @OnClick handlers, so that
                    // option's remarks or upload field stays hidden until the user taps it.
                    if(i==0) {
                        auditque_single_1.setVisibility(View.VISIBLE);
                        auditque_single_1.setText(subOptionData.getOpn_tag());
                        if(subOptionData.getOpn_tag().equals(AppGlobal.auditQuestionArrayList.get(position).getQues_ans()))
                            auditque_single_1.setChecked(true);
                    }else if(i==1) {
                        auditque_single_2.setVisibility(View.VISIBLE);
                        auditque_single_2.setText(subOptionData.getOpn_tag());
                        if(subOptionData.getOpn_tag().equals(AppGlobal.auditQuestionArrayList.get(position).getQues_ans()))
                            auditque_single_2.setChecked(true);
                    }else if(i==2) {
                        auditque_single_3.setVisibility(View.VISIBLE);
                        auditque_single_3.setText(subOptionData.getOpn_tag());
                        if(subOptionData.getOpn_tag().equals(AppGlobal.auditQuestionArrayList.get(position).getQues_ans()))
                            auditque_single_3.setChecked(true);
                    }else if(i==3) {
                        auditque_single_4.setVisibility(View.VISIBLE);
                        auditque_single_4.setText(subOptionData.getOpn_tag());
                        if(subOptionData.getOpn_tag().equals(AppGlobal.auditQuestionArrayList.get(position).getQues_ans()))
                            auditque_single_4.setChecked(true);
                    }else if(i==4) {
                        auditque_single_5.setVisibility(View.VISIBLE);
                        auditque_single_5.setText(subOptionData.getOpn_tag());
                        if(subOptionData.getOpn_tag().equals(AppGlobal.auditQuestionArrayList.get(position).getQues_ans()))
                            auditque_single_5.setChecked(true);
                    }else if(i==5) {
                        auditque_single_6.setVisibility(View.VISIBLE);
                        auditque_single_6.setText(subOptionData.getOpn_tag());
                        if(subOptionData.getOpn_tag().equals(AppGlobal.auditQuestionArrayList.get(position).getQues_ans()))
                            auditque_single_6.setChecked(true);
                    }
                }
            }else if(subAuditQuestion.getQues_type().equals("S") && trigger ){
                defInvisible();
                auditque_singleselection_layout.setVisibility(View.VISIBLE);
                auditque_ques_tag.setText(subAuditQuestion.getQues_tag());
                for(int i=0;i<subAuditQuestion.getOptionData().size();i++){
                    OptionData subOptionData = subAuditQuestion.getOptionData().get(i);
                    if(i==0) {
                        auditque_single_1.setVisibility(View.VISIBLE);
                        auditque_single_1.setText(subOptionData.getOpn_tag());
                        if(subOptionData.getOpn_tag().equals(AppGlobal.auditQuestionArrayList.get(position).getQues_ans()))
                            auditque_single_1.setChecked(true);
                    }else if(i==1) {
                        auditque_single_2.setVisibility(View.VISIBLE);
                        auditque_single_2.setText(subOptionData.getOpn_tag());
                        if(subOptionData.getOpn_tag().equals(AppGlobal.auditQuestionArrayList.get(position).getQues_ans()))
                            auditque_single_2.setChecked(true);
                    }else if(i==2) {
                        auditque_single_3.setVisibility(View.VISIBLE);
                        auditque_single_3.setText(subOptionData.getOpn_tag());
                        if(subOptionData.getOpn_tag().equals(AppGlobal.auditQuestionArrayList.get(position).getQues_ans()))
                            auditque_single_3.setChecked(true);
                    }else if(i==3) {
                        auditque_single_4.setVisibility(View.VISIBLE);
                        auditque_single_4.setText(subOptionData.getOpn_tag());
                        if(subOptionData.getOpn_tag().equals(AppGlobal.auditQuestionArrayList.get(position).getQues_ans()))
                            auditque_single_4.setChecked(true);
                    }else if(i==4) {
                        auditque_single_5.setVisibility(View.VISIBLE);
                        auditque_single_5.setText(subOptionData.getOpn_tag());
                        if(subOptionData.getOpn_tag().equals(AppGlobal.auditQuestionArrayList.get(position).getQues_ans()))
                            auditque_single_5.setChecked(true);
                    }else if(i==5) {
                        auditque_single_6.setVisibility(View.VISIBLE);
                        auditque_single_6.setText(subOptionData.getOpn_tag());
                        if(subOptionData.getOpn_tag().equals(AppGlobal.auditQuestionArrayList.get(position).getQues_ans()))
                            auditque_single_6.setChecked(true);
                    }
                }
            }else if(subAuditQuestion.getQues_type().equals("M")){
                // "M" contains no S, so it is not caught above; auditque_main_tag is not set here
                // and keeps the text of the last single-choice question drawn.
                defInvisible();
                auditque_multiselection_layout.setVisibility(View.VISIBLE);
                auditque_ques_tag.setText(subAuditQuestion.getQues_tag());

                for(int i=0;i<subAuditQuestion.getOptionData().size();i++){




                    OptionData subOptionData = subAuditQuestion.getOptionData().get(i);
                    if(i==0) {
                        // Saved multi-choice answers are comma-joined tags, so isOptionInAnswer
                        // re-checks each box whose tag is one of the parts: "A,C" checks A and C.
                        auditque_multi_block1.setVisibility(View.VISIBLE);
                        auditque_multi_1.setVisibility(View.VISIBLE);
                        auditque_multi_1.setText(subOptionData.getOpn_tag());
                        if(isOptionInAnswer(AppGlobal.auditQuestionArrayList.get(position).getQues_ans(), subOptionData.getOpn_tag()))
                            auditque_multi_1.setChecked(true);
                    }else if(i==1) {
                        auditque_multi_2.setVisibility(View.VISIBLE);
                        auditque_multi_2.setText(subOptionData.getOpn_tag());
                        if(isOptionInAnswer(AppGlobal.auditQuestionArrayList.get(position).getQues_ans(), subOptionData.getOpn_tag()))
                            auditque_multi_2.setChecked(true);
                    }else if(i==2) {
                        auditque_multi_block2.setVisibility(View.VISIBLE);
                        auditque_multi_3.setVisibility(View.VISIBLE);
                        if(isOptionInAnswer(AppGlobal.auditQuestionArrayList.get(position).getQues_ans(), subOptionData.getOpn_tag()))
                            auditque_multi_3.setChecked(true);
                        auditque_multi_3.setText(subOptionData.getOpn_tag());
                    }else if(i==3) {
                        auditque_multi_4.setVisibility(View.VISIBLE);
                        auditque_multi_4.setText(subOptionData.getOpn_tag());
                        if(isOptionInAnswer(AppGlobal.auditQuestionArrayList.get(position).getQues_ans(), subOptionData.getOpn_tag()))
                            auditque_multi_4.setChecked(true);
                    }else if(i==4) {
                        auditque_multi_block3.setVisibility(View.VISIBLE);
                        auditque_multi_5.setVisibility(View.VISIBLE);
                        auditque_multi_5.setText(subOptionData.getOpn_tag());
                        if(isOptionInAnswer(AppGlobal.auditQuestionArrayList.get(position).getQues_ans(), subOptionData.getOpn_tag()))
                            auditque_multi_5.setChecked(true);
                    }else if(i==5) {
                        auditque_multi_6.setVisibility(View.VISIBLE);
                        auditque_multi_6.setText(subOptionData.getOpn_tag());
                        if(isOptionInAnswer(AppGlobal.auditQuestionArrayList.get(position).getQues_ans(), subOptionData.getOpn_tag()))
                            auditque_multi_6.setChecked(true);
                    }else if(i==6) {
                        auditque_multi_block4.setVisibility(View.VISIBLE);
                        auditque_multi_7.setVisibility(View.VISIBLE);
                        auditque_multi_7.setText(subOptionData.getOpn_tag());
                        if(isOptionInAnswer(AppGlobal.auditQuestionArrayList.get(position).getQues_ans(), subOptionData.getOpn_tag()))
                            auditque_multi_7.setChecked(true);
                    }else if(i==7) {
                        auditque_multi_8.setVisibility(View.VISIBLE);
                        auditque_multi_8.setText(subOptionData.getOpn_tag());
                        if(isOptionInAnswer(AppGlobal.auditQuestionArrayList.get(position).getQues_ans(), subOptionData.getOpn_tag()))
                            auditque_multi_8.setChecked(true);
                    }
                }
            }else if(subAuditQuestion.getQues_type().equals("T") && trigger){
                // Plain "T" and the dependent "T/" types are drawn the same way, with the question
                // text as hint and the saved answer filled back in; the keyboard type was already
                // chosen by defInvisible.
                defInvisible();
                auditque_remarksinput_layout.setVisibility(View.VISIBLE);
                auditque_remarks_input.setVisibility(View.VISIBLE);
                auditque_remarks_input.setHint(subAuditQuestion.getQues_tag());
                auditque_ques_tag.setText(subAuditQuestion.getQues_tag());
                auditque_remarks_input.setText(AppGlobal.auditQuestionArrayList.get(position).getQues_ans());
            }else if(subAuditQuestion.getQues_type().contains("T") && trigger){
                defInvisible();
                auditque_remarksinput_layout.setVisibility(View.VISIBLE);
                auditque_remarks_input.setVisibility(View.VISIBLE);
                auditque_remarks_input.setHint(subAuditQuestion.getQues_tag());
                auditque_ques_tag.setText(subAuditQuestion.getQues_tag());
                auditque_remarks_input.setText(AppGlobal.auditQuestionArrayList.get(position).getQues_ans());
            }
            // Redraws the number strip so attempt marks refresh, then scrolls it so the current
            // question's number is in view.
            auditQueNumberList.notifyDataSetChanged();
            auditque_numberlist_recycle.getLayoutManager().scrollToPosition(attemptQuesIndex);
        }
    }

    /**
     * Exact match against each comma-separated part of the saved answer: for "A,C", the tag "C"
     * matches but "A,C" does not, so a tag that itself contains a comma never matches.
     */
    private boolean isOptionInAnswer(String answer, String tag){
        for (String part : answer.split(",")){
            if(part.equals(tag))
                return true;
        }
        return false;
    }

    /**
     * Resets every question widget to hidden and unchecked and drops any attachment, so each
     * render starts blank. An image therefore has to be attached after its question is drawn and
     * before it is saved.
     */
    private void defInvisible(){
        imageData="";
        file_name="";
        output="";
        auditque_multi_block1.setVisibility(View.GONE);
        auditque_multi_block2.setVisibility(View.GONE);
        auditque_multi_block3.setVisibility(View.GONE);
        auditque_multi_block4.setVisibility(View.GONE);

        // Blocks use GONE so their space collapses, while checkboxes use INVISIBLE so an unused
        // second box still holds its half of a visible block.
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
        // Clears the group's check so no radio from the previous question stays selected under new
        // labels.
        auditque_singleselection_layout.clearCheck();

        auditque_remarksinput_layout.setVisibility(View.GONE);
        auditque_remarks_input.setText("");

        auditque_upload_attachpath.setText("No file chosen");

        // Chooses the text keyboard from the tag of the question at attemptQuesIndex: a phone pad
        // for the mobile-number question, an email keyboard for the email question, plain text
        // otherwise.
        if(AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getQues_tag().contains("Mobile number of Sub KO")){
            auditque_remarks_input.setInputType(InputType.TYPE_CLASS_PHONE);
        }else if(AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getQues_tag().contains("Email id of Sub KO")){
            auditque_remarks_input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }else {
            auditque_remarks_input.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        auditque_upload_layout.setVisibility(View.GONE);
    }

    /**
     * Sets the static IS_SERVICE_RUNNING flag before asking the system to start the service with
     * its start-foreground action.
     */
    private void startLocService(){
        Intent intent = new Intent(getActivity(), LocationForegroundService.class);
        intent.setAction("com.nordalio.xpresso.locservices.action.startforeground");
        LocationForegroundService.IS_SERVICE_RUNNING=true;
        getActivity().startService(intent);
    }

    /**
     * Stops the service with an intent carrying the stop-foreground action; callers are the
     * submission path in getEvent and onDestroy.
     */
    private void stopLocService(){
        Intent intent = new Intent(getActivity(), LocationForegroundService.class);
        intent.setAction("com.nordalio.xpresso.locservices.action.stopforeground");

        getActivity().stopService(intent);

    }

    /**
     * Becomes true only in startLocationUpdates once the fine-location permission is found
     * granted; the submission branch of getEvent refuses to proceed while it is false.
     */
    private boolean locPermission=false;
    /**
     * With the permission granted, this fragment is published through subTaskEventInteface so the
     * location service can call getEvent. Without it, the permission is requested through this
     * fragment with code 1.
     */
    protected void startLocationUpdates() {
        int permissionCheck = ContextCompat.checkSelfPermission(getActivity(),Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionCheck== PackageManager.PERMISSION_GRANTED){
            locPermission =true;
            if(locPermission){
                subTaskEventInteface = this;
                startLocService();
            }else{
                AppUtilities.showMessageDialog(getActivity(),"Required permission has denied by user!!! Kindly give permission to go ahead. ");
            }
        }else {
            // The reply arrives in onRequestPermissionsResult under code 1, which calls this
            // method again on grant.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    @Override
    public void getEvent(String tag, int position) {
        if(tag.equals("changequestion")){
            try {
                // The cursor is moved first because renderQuestion and defInvisible read
                // attemptQuesIndex, not only the position argument.
                attemptQuesIndex = position;
                renderQuestion(position);
            }catch (Exception e){
                AppUtilities.showErrorDialog(getActivity(),e);
            }
        }else if(position == -1){
            if(locPermission){
                // The tag needs a "/" with something after it: "12.97/77.59" gives endLat "12.97"
                // and endLong "77.59".
                String[] location = tag.split("/");
                SubCSFMainActivity.endLat = location[0];
                SubCSFMainActivity.endLong = location[1];
                stopLocService();
                // endTime is kept on the activity, but bindRequest reads the clock again for its
                // own EndTime field.
                SubCSFMainActivity.endTime = AppUtilities.getCurrentDateB()+" "+ AppUtilities.getCurrentTime();
                if(AppUtilities.isNetworkConnected(getActivity())) {
                    try {
                        auditque_process_screen.setVisibility(View.VISIBLE);
                        api_tag = "post";
                        // The server reply is handled in getResponse under api_tag "post"; the
                        // request text comes from bindRequest at this moment.
                        AuditAPIMethods.AuditResponseAdd(bindRequest(), this);
                    } catch (Exception e) {
                        // If building or sending throws, the request is kept under
                        // "audit_backdata" only while that key is empty, so at most one pending
                        // audit is held and a second gets a refusal message.
                        if (AppGlobal.xpresso_data.getString("audit_backdata", "").equals("")) {
                            AppUtilities.initializeAppData(getActivity());
                            try {
                                SharedPreferences.Editor pref = AppGlobal.xpresso_data.edit();
                                pref.putString("audit_backdata", bindRequest());
                                pref.commit();
                                AppUtilities.showMessageDialog(getActivity(), "system has saved AUDIT DATA offline successfully . Due to network issue , system could not completed the process . Once network find system will auto post the saved data.");
                            }catch(JSONException jsonEx){AppUtilities.showErrorDialog(getActivity(),jsonEx);}
                        } else {
                            AppUtilities.showMessageDialog(getActivity(), "System could not save multiple audit data offline!!!");
                        }
                    }
                }else{
                    // Offline, the same single-slot rule applies; after storing, the screen is
                    // replaced by DemoHomeFrag.
                    if(AppGlobal.xpresso_data.getString("audit_backdata", "").equals("")) {
                        AppUtilities.initializeAppData(getActivity());
                        try {
                            SharedPreferences.Editor pref = AppGlobal.xpresso_data.edit();
                            pref.putString("audit_backdata", bindRequest());
                            pref.commit();
                        }catch (JSONException e){}
                        AppUtilities.showMessageDialog(getActivity(), "system has saved AUDIT DATA offline successfully . Due to network issue , system could not completed the process . Once network find system will auto post the saved data.");

                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.mainsubcsf_container, new DemoHomeFrag());
                        transaction.commit();
                    }else{
                        AppUtilities.showMessageDialog(getActivity(),"System could not save multiple audit data offline!!!");
                    }
                }
            }else{
                AppUtilities.showMessageDialog(getActivity(),"Required permission has denied by user!!! Kindly give permission to go ahead. ");
            }
        }
    }

    /**
     * Option event "R" shows the remarks field with the option's hint, "U" shows the upload area
     * with the hint as its label, and any other event hides both; called only from the option
     * click handlers.
     */
    private void optionMetaDataVisible(OptionData subOptionData){
        if(subOptionData.getOpn_event().equals("R")){
            auditque_remarksinput_layout.setVisibility(View.VISIBLE);
            auditque_remarks_input.setHint(subOptionData.getRemarks_hint());
            auditque_upload_layout.setVisibility(View.GONE);
        }else if(subOptionData.getOpn_event().equals("U")){
            auditque_remarksinput_layout.setVisibility(View.GONE);
            auditque_upload_tag.setText(subOptionData.getRemarks_hint());
            auditque_upload_layout.setVisibility(View.VISIBLE);
        }else {
            auditque_remarksinput_layout.setVisibility(View.GONE);
            auditque_upload_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Validates the on-screen input for the question at position by its type and writes the answer
     * back into the shared list. Returns false when no radio or checkbox is checked, the first
     * radio needs an attachment that is missing, the text is empty, the mobile or email check
     * fails, or the type matches no branch.
     */
    private boolean IsValidateAndSave(int position) throws Exception{
        AuditQuestion subAuditQuestion = AppGlobal.auditQuestionArrayList.get(position);

        Boolean opt=false;
        if(subAuditQuestion.getQues_type().equals("S") || subAuditQuestion.getQues_type().equals("S/NQ") || subAuditQuestion.getQues_type().equals("S/PQ")){
            // Saving an "S/NQ" whose previous answer is "Yes" empties the answers of indices 4
            // through 9.
            if(subAuditQuestion.getQues_type().equals("S/NQ") && AppGlobal.auditQuestionArrayList.get(position-1).getQues_ans().equals("Yes")){
                for(int i=4;i<10;i++) {
                    AppGlobal.auditQuestionArrayList.get(i).setQues_ans("");
                }
            }
            // The first checked radio wins and returns at once; if no radio is checked the loop
            // ends and false is returned.
            for(int i=0;i<subAuditQuestion.getOptionData().size();i++){
                OptionData subOptionData = subAuditQuestion.getOptionData().get(i);
                // For the first option the answer and remarks are written before the attachment
                // check, so a false return still keeps the chosen answer. isShown is true only
                // when the upload area and its parents are visible, which is the case after
                // tapping a "U" option.
                if(i==0 && auditque_single_1.isChecked()) {
                    subOptionData.setOpn_ans(subOptionData.getOpn_tag());
                    subAuditQuestion.setQues_ans(subOptionData.getOpn_tag());
                    subAuditQuestion.setRemarks_ans(auditque_remarks_input.getText().toString());
                    if(auditque_upload_layout.isShown() && imageData.equals(""))
                        opt=false;
                    else {
                        subAuditQuestion.setRemarks_file(imageData);
                        opt = true;
                    }
                    // Puts the same object back at the same index, so the list size and order stay
                    // unchanged.
                    AppGlobal.auditQuestionArrayList.remove(position);
                    AppGlobal.auditQuestionArrayList.add(position,subAuditQuestion);
                    return opt;
                }else if(i==1 && auditque_single_2.isChecked()) {
                    subOptionData.setOpn_ans(subOptionData.getOpn_tag());
                    subAuditQuestion.setQues_ans(subOptionData.getOpn_tag());
                    subAuditQuestion.setRemarks_file(imageData);
                    subAuditQuestion.setRemarks_ans(auditque_remarks_input.getText().toString());
                    AppGlobal.auditQuestionArrayList.remove(position);
                    AppGlobal.auditQuestionArrayList.add(position,subAuditQuestion);
                    return true;
                }else if(i==2 && auditque_single_3.isChecked()) {
                    subOptionData.setOpn_ans(subOptionData.getOpn_tag());
                    subAuditQuestion.setQues_ans(subOptionData.getOpn_tag());
                    subAuditQuestion.setRemarks_file(imageData);
                    subAuditQuestion.setRemarks_ans(auditque_remarks_input.getText().toString());
                    AppGlobal.auditQuestionArrayList.remove(position);
                    AppGlobal.auditQuestionArrayList.add(position,subAuditQuestion);
                    return true;
                }else if(i==3 && auditque_single_4.isChecked()) {
                    subOptionData.setOpn_ans(subOptionData.getOpn_tag());
                    subAuditQuestion.setQues_ans(subOptionData.getOpn_tag());
                    subAuditQuestion.setRemarks_file(imageData);
                    subAuditQuestion.setRemarks_ans(auditque_remarks_input.getText().toString());
                    AppGlobal.auditQuestionArrayList.remove(position);
                    AppGlobal.auditQuestionArrayList.add(position,subAuditQuestion);
                    return true;
                }else if(i==4 && auditque_single_5.isChecked()) {
                    subOptionData.setOpn_ans(subOptionData.getOpn_tag());
                    subAuditQuestion.setQues_ans(subOptionData.getOpn_tag());
                    subAuditQuestion.setRemarks_file(imageData);
                    subAuditQuestion.setRemarks_ans(auditque_remarks_input.getText().toString());
                    AppGlobal.auditQuestionArrayList.remove(position);
                    AppGlobal.auditQuestionArrayList.add(position,subAuditQuestion);
                    return true;
                }else if(i==5 && auditque_single_6.isChecked()) {
                    subOptionData.setOpn_ans(subOptionData.getOpn_tag());
                    subAuditQuestion.setQues_ans(subOptionData.getOpn_tag());
                    subAuditQuestion.setRemarks_file(imageData);
                    subAuditQuestion.setRemarks_ans(auditque_remarks_input.getText().toString());
                    AppGlobal.auditQuestionArrayList.remove(position);
                    AppGlobal.auditQuestionArrayList.add(position,subAuditQuestion);
                    return true;
                }
            }
        }else if(subAuditQuestion.getQues_type().equals("M")){
            StringBuilder stringBuilder=new StringBuilder();
            stringBuilder.append("");
            // The first option is appended bare and every later one with a leading comma, which is
            // dropped when the first box is unchecked. Options 1 and 3 give "A,C", and options 2 and
            // 3 alone give "B,C". With no box checked the string stays "" and the check fails.
            for(int i=0;i<subAuditQuestion.getOptionData().size();i++){
                OptionData subOptionData = subAuditQuestion.getOptionData().get(i);
                if(i==0 && auditque_multi_1.isChecked()) {
                    stringBuilder.append(subOptionData.getOpn_tag());
                }else if(i==1 && auditque_multi_2.isChecked()) {
                    stringBuilder.append("," + subOptionData.getOpn_tag());
                }else if(i==2 && auditque_multi_3.isChecked()) {
                    stringBuilder.append("," + subOptionData.getOpn_tag());
                }else if(i==3 && auditque_multi_4.isChecked()) {
                    stringBuilder.append("," + subOptionData.getOpn_tag());
                }else if(i==4 && auditque_multi_5.isChecked()) {
                    stringBuilder.append("," + subOptionData.getOpn_tag());
                }else if(i==5 && auditque_multi_6.isChecked()) {
                    stringBuilder.append("," + subOptionData.getOpn_tag());
                }else if(i==6 && auditque_multi_7.isChecked()) {
                    stringBuilder.append("," + subOptionData.getOpn_tag());
                }else if(i==7 && auditque_multi_8.isChecked()) {
                    stringBuilder.append("," + subOptionData.getOpn_tag());
                }
            }
            if(!auditque_multi_1.isChecked() && stringBuilder.length() > 0)
                stringBuilder.deleteCharAt(0);
            if(stringBuilder.toString().equals(""))
                return false;
            // Stores the joined tags, "A,C" for example, together with the attachment and the
            // remarks text.
            subAuditQuestion.setQues_ans(stringBuilder.toString());
            subAuditQuestion.setRemarks_file(imageData);
            subAuditQuestion.setRemarks_ans(auditque_remarks_input.getText().toString());
            AppGlobal.auditQuestionArrayList.remove(position);
            AppGlobal.auditQuestionArrayList.add(position,subAuditQuestion);
            return true;
        }else if(subAuditQuestion.getQues_type().equals("T") || subAuditQuestion.getQues_type().equals("T/PNQ") || subAuditQuestion.getQues_type().equals("T/PQ") || subAuditQuestion.getQues_type().equals("T/NQ") ){

            // An empty text box fails before the mobile and email checks; those checks read the
            // tag at attemptQuesIndex, which equals position for the only caller, action.
            if(auditque_remarks_input.getText().toString().equals(""))
                return false;

            // A mobile-number question needs exactly ten characters, and an email question must
            // pass AppGlobal.validate.
            if(AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getQues_tag().contains("Mobile number of Sub KO") && auditque_remarks_input.getText().toString().length()!=10)
                return false;

            if(AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getQues_tag().contains("Email id of Sub KO") && !AppGlobal.validate(auditque_remarks_input.getText().toString()))
                return false;

            // Text answers store the typed text and any attachment; the remarks text is not
            // written for these types.
            AppGlobal.auditQuestionArrayList.get(position).setQues_ans(auditque_remarks_input.getText().toString());
            subAuditQuestion.setQues_ans(auditque_remarks_input.getText().toString());
                subAuditQuestion.setRemarks_file(imageData);
            AppGlobal.auditQuestionArrayList.remove(position);
            AppGlobal.auditQuestionArrayList.add(position,subAuditQuestion);
            return true;
        }
        // Reached by a single-choice question with no radio checked or by a type matching none of
        // the branches; opt is still false on both paths.
        return opt;
    }

    /**
     * Keeps the last built request text; getResponse empties it once a post succeeds.
     */
    private String postreq="";
    /**
     * Builds {"UserDetails":[one object],"QuestionResponse":[...]}. The user object carries UserId
     * and CspId as strings, the session key, and start and end coordinates and times from the
     * SubCSFMainActivity statics. Only questions with a non-empty answer are listed, each with its
     * id, answer, remarks and attachment string.
     */
    private String bindRequest() throws JSONException{
        JSONObject main_obj = new JSONObject();

        JSONArray UserDetails = new JSONArray();
        JSONObject childObj = new JSONObject();
        childObj.put("UserId",""+AppGlobal.userData.UserId);
        childObj.put("CspId",""+bundle.getInt("cspid"));
        childObj.put("SessionKey",AppGlobal.userData.SessionKey);
        childObj.put("StartLongitude",SubCSFMainActivity.startLong);
        childObj.put("StartLatitude",SubCSFMainActivity.startLat);
        childObj.put("EndLongitude",SubCSFMainActivity.endLong);
        childObj.put("EndLatitude",SubCSFMainActivity.endLat);
        childObj.put("StartTime",SubCSFMainActivity.startTime);
        // EndTime is taken fresh from the clock, so it can differ from the endTime that getEvent
        // stored on the activity.
        childObj.put("EndTime",AppUtilities.getCurrentDateB()+" "+ AppUtilities.getCurrentTime());
        UserDetails.put(childObj);
        main_obj.putOpt("UserDetails",UserDetails);

        JSONArray QuestionResponse = new JSONArray();
        // Questions emptied by the dependency rules, or never answered, are left out here because
        // their answer is "".
        for(int i=0;i<AppGlobal.auditQuestionArrayList.size();i++){
            AuditQuestion postAuditQuestion = AppGlobal.auditQuestionArrayList.get(i);
            JSONObject obj = new JSONObject();
            if(!postAuditQuestion.getQues_ans().equals("")) {
                obj.put("auditquestionid", postAuditQuestion.getQues_id());
                obj.put("response", postAuditQuestion.getQues_ans());
                obj.put("remarks", postAuditQuestion.getRemarks_ans());
                obj.put("file", postAuditQuestion.getRemarks_file());
                QuestionResponse.put(obj);
            }
        }
        main_obj.putOpt("QuestionResponse",QuestionResponse);
        postreq = main_obj.toString();
        return main_obj.toString();
    }

    @OnClick(R.id.auditque_action_btn)
    void action(){
        try {
            if (IsValidateAndSave(attemptQuesIndex)) {
                attemptQuesIndex++;
                renderQuestion(attemptQuesIndex);
            } else if (attemptQuesIndex == AppGlobal.auditQuestionArrayList.size() - 1) {
                auditque_process_screen.setVisibility(View.VISIBLE);
                auditque_process_screen.setVisibility(View.VISIBLE);
                startLocationUpdates();
            } else {
                // Picks the message by cause: a mobile number shorter or longer than ten
                // characters, an email that fails AppGlobal.validate, or else the blank-input
                // message, which also covers a missing choice or attachment.
                if (AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getQues_tag().contains("Mobile number of Sub KO") && auditque_remarks_input.getText().toString().length() < 10)
                    AppUtilities.showMessageDialog(getActivity(), "Mobile number is not valid!!!");
                else if (AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getQues_tag().contains("Mobile number of Sub KO") && auditque_remarks_input.getText().toString().length() > 10)
                    AppUtilities.showMessageDialog(getActivity(), "Mobile number is not valid!!!");
                else if (AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getQues_tag().contains("Email id of Sub KO") && !AppGlobal.validate(auditque_remarks_input.getText().toString()))
                    AppUtilities.showMessageDialog(getActivity(), "Email id is not valid!!!");
                else
                    AppUtilities.showMessageDialog(getActivity(), "input could not blank!!!");
            }
        }catch(Exception e){AppUtilities.showErrorDialog(getActivity(),e);}
    }

    /**
     * Radio k passes option k-1 of the question at attemptQuesIndex. INVISIBLE buttons take no
     * clicks and only slots with an existing option are made visible, so the get index stays in
     * range.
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






    /**
     * Runs on every tap, unchecking included, so the tapped option's remarks or upload field is
     * shown even when its box has just been cleared.
     */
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

    @OnClick(R.id.auditque_upload_btn)
    void selectPick(){
        selectImage();
    }

    /**
     * Offers camera, gallery or cancel. The camera writes its full-size image to "tep.JPEG" at the
     * external storage root under request code 1; the gallery pick uses request code 2.
     * onActivityResult reads both results.
     */
    private void selectImage() {
        final CharSequence[] options = {"Take Photo", "Choose from Gallery","Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Add Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Take Photo")) {
                    int permissionCheck = ContextCompat.checkSelfPermission(getActivity(),Manifest.permission.CAMERA);
                    int permissionChecka = ContextCompat.checkSelfPermission(getActivity(),Manifest.permission.READ_EXTERNAL_STORAGE);
                    int permissionCheckb = ContextCompat.checkSelfPermission(getActivity(),Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    // The capture starts only when camera, read-storage and write-storage
                    // permissions are all granted; otherwise all three are requested together
                    // under MY_PERMISSIONS_REQUEST_CAMERA and the grant handler launches the same
                    // capture.
                    if (permissionCheck== PackageManager.PERMISSION_GRANTED &&
                            permissionChecka== PackageManager.PERMISSION_GRANTED &&
                            permissionCheckb== PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(new File(Environment
                                        .getExternalStorageDirectory(), "tep.JPEG")));
                        startActivityForResult(intent, 1);
                    }else{
                        requestPermissions(
                                new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},MY_PERMISSIONS_REQUEST_CAMERA);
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
     * Scales so the longer side equals maxSize and the aspect ratio is kept: 1200 by 800 with 300
     * gives ratio 1.5 and 300 by 200. A square 500 by 500 has ratio 1, takes the else branch and
     * gives 300 by 300; smaller images are scaled up the same way, 100 by 50 becoming 300 by 150.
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
     * Permission request code for the camera path, distinct from the code 1 that the location
     * request uses.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 121;
    /**
     * Encodes the bitmap as JPEG at quality 100 into imageData. The work is posted to the main
     * looper and runs after the current message, so imageData changes only once this method has
     * returned and the caller has finished.
     */
    public void getBytesFromBitmap(final Bitmap bitmap) {
        final ByteArrayOutputStream stream = new ByteArrayOutputStream();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = new Runnable() {
            public void run() {
                StringBuilder stringBuilder=new StringBuilder();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] data = stream.toByteArray();
                for (int i = 0; i < data.length; i++)
                {
                    // Masking with 0xFF turns Java's signed bytes into 0 to 255, so bytes -1 and
                    // 16 become "255,16".
                    if(i==0)
                        stringBuilder.append(String.valueOf(data[i] & 0xFF));
                    else
                        stringBuilder.append("," + String.valueOf(data[i] & 0xFF));
                }
                imageData = stringBuilder.toString();
            }
        };
        mainHandler.post(myRunnable);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startLocationUpdates();
                }else {
                    auditque_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(),"Required permission has denied by user!!! Kindly give permission to go ahead. ");
                }
                break;
            }
            case MY_PERMISSIONS_REQUEST_CAMERA: {
                // grantResults[0] belongs to CAMERA, the first entry of the requested array.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(new File(Environment
                                    .getExternalStorageDirectory(), "tep.JPEG")));
                    startActivityForResult(intent, 1);
                }else {
                    AppUtilities.showMessageDialog(getActivity(),"Permission denied by user!!! Kindly give permission from setting.");
                }
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current attachment unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // Looks for "tep.JPEG" by listing the storage root, the file the capture intent
                // was told to write.
                File f = new File(Environment.getExternalStorageDirectory().toString());
                f.mkdirs();
                try {
                    File[] files = f.listFiles();
                    for (File temp : files)
                    {
                        if (temp.getName().equals("tep.JPEG"))
                        {
                            f = temp;
                            break;
                        }
                    }
                    Bitmap bitmap = null;
                    BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                    bitmap = BitmapFactory.decodeFile(f.getAbsolutePath(), bitmapOptions);

                    // The decoded image is rewritten as a timestamp-named JPEG in a subfolder
                    // under external storage, its path is shown as the chosen file, and the
                    // temporary file is deleted.
                    String path = Environment.getExternalStorageDirectory() + File.separator + "Phoenix" + File.separator + "default";
                    f.delete();
                    file_name = String.valueOf(System.currentTimeMillis()) + ".JPEG";
                    new File(path).mkdirs();
                    f = new File(path, String.valueOf(System.currentTimeMillis()) + ".JPEG");
                    auditque_upload_attachpath.setText(f.getAbsolutePath());

                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(f);
                        try {
                            // The file is written at quality 85 before the bitmap is replaced by
                            // the 300-pixel copy, so the saved file keeps full resolution while
                            // only the small copy is encoded into imageData.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fileOutputStream);
                            bitmap = getResizedBitmap(bitmap, 300);
                            getBytesFromBitmap(bitmap);
                            fileOutputStream.flush();
                        } finally {
                            fileOutputStream.close();
                        }
                    }catch (FileNotFoundException e){AppUtilities.showErrorDialog(getActivity(),e);}
                    catch(IOException ioEx){AppUtilities.showErrorDialog(getActivity(),ioEx);}
                    catch(Exception anyEx){AppUtilities.showErrorDialog(getActivity(),anyEx);}
                }catch (Exception e) {
                    AppUtilities.showErrorDialog(getActivity(),e);
                }
            } else if (requestCode == 2) {
                // Resolves the picked content URI to a file path through the DATA column;
                // file_name becomes the last path segment, "/storage/x/IMG_1.jpg" giving
                // "IMG_1.jpg".
                Uri selectedImage = data.getData();
                String[] filePath = {MediaStore.Images.Media.DATA};
                Cursor c = null;
                try {
                    c = getActivity().getContentResolver().query(selectedImage, filePath, null, null, null);
                    c.moveToFirst();
                    int columnIndex = c.getColumnIndex(filePath[0]);
                    String picturePath = c.getString(columnIndex);
                    // A missing path or an undecodable file shows a message and leaves the current
                    // attachment as it was.
                    if (picturePath == null) {
                        AppUtilities.showMessageDialog(getActivity(),"Selected image could not be read!!!");
                        return;
                    }
                    String[] pathArray = picturePath.split("/");
                    file_name = pathArray[pathArray.length - 1];
                    Bitmap thumbnail = (BitmapFactory.decodeFile(picturePath));
                    if (thumbnail == null) {
                        AppUtilities.showMessageDialog(getActivity(),"Selected image could not be read!!!");
                        return;
                    }
                    auditque_upload_attachpath.setText(picturePath);
                    thumbnail = getResizedBitmap(thumbnail, 300);
                    getBytesFromBitmap(thumbnail);
                } catch (Exception e) {
                    AppUtilities.showErrorDialog(getActivity(),e);
                } finally {
                    // The finally block runs on the early returns above as well, so the cursor is
                    // closed on every path that opened it.
                    if (c != null) c.close();
                }
            }
        }
    }

    /**
     * Makes the fragment's root view focusable and focused so it receives key events, then asks
     * for confirmation on Back before calling the activity's onBackPressed.
     */
    public void setKeyListenerOnView(View v) {
        Log.i("ContentValues", "setKeyListenerOnView");
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setOnKeyListener(new View.OnKeyListener() {

            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            Log.i("Menu", "onKey Back listener is working!!!");
                            new android.support.v7.app.AlertDialog.Builder(getActivity())
                                    .setTitle("Alert")
                                    .setMessage("Do you wish to exit from Audit session?")
                                    .setNegativeButton("No", null)
                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            getActivity().onBackPressed();
                                        }
                                    }).create().show();
                            break;
                        default:
                            break;
                    }

                }
                // Returns true for every key and action, so any key event reaching this view is
                // consumed, the release of Back included.
                return true;
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("ContentValues", "onResume");
        setKeyListenerOnView(getView());
    }

    @Override
    public void onDestroy() {
        if (subTaskEventInteface == this) {
            stopLocService();
            subTaskEventInteface = null;
        }
        super.onDestroy();
    }

    /**
     * Either "prevdata" or "post", naming the request whose reply getResponse will get next.
     */
    private String api_tag = "";
    @Override
    public void getResponse(String response) {
        Log.e(api_tag,response);
        if (response.contains("Error: ")) {
            auditque_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(),response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if(api_tag.equals("post")){
                        // The status is compared as text, so 0 and "0" are read the same. A failed
                        // post keeps the user on this screen; success empties postreq and replaces
                        // the screen with DemoHomeFrag.
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            postreq = "";
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.mainsubcsf_container, new DemoHomeFrag());
                            transaction.commit();
                        }
                    }else if(api_tag.equals("prevdata")){
                        // With no previous data the message is shown and the questionnaire starts
                        // from the freshly built list.
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                            new PumpQuestionDataB();
                            setupQuestionNumberList();
                            renderQuestion(attemptQuesIndex);
                        } else {
                            // Copies previous answers into the rebuilt list. Each "list" entry is
                            // matched by auditquestionid to the first question with the same id,
                            // which receives its response and remarks; entries with no matching id
                            // are ignored.
                            JSONArray list_array = main_obj.getJSONArray("list");
                            new PumpQuestionDataB();
                            if(list_array.length()!=0) {
                                for (int i = 0; i < list_array.length(); i++) {
                                    for (int j = 0; j < AppGlobal.auditQuestionArrayList.size(); j++) {
                                        JSONObject obj = list_array.getJSONObject(i);
                                        AuditQuestion auditQuestion = AppGlobal.auditQuestionArrayList.get(j);
                                        Log.e("tag", ""+obj.getString("auditquestionid")+"----==----"+auditQuestion.getQues_id());
                                        if (obj.getInt("auditquestionid") == (auditQuestion.getQues_id())) {
                                            auditQuestion.setQues_ans(obj.getString("response"));
                                            auditQuestion.setRemarks_ans(obj.getString("remarks"));
                                            ArrayList<OptionData> optionarray = auditQuestion.getOptionData();
                                            for (int k = 0; k < optionarray.size(); k++) {
                                                OptionData optionData = optionarray.get(k);
                                                // An option is marked only when the whole response
                                                // equals its tag, so a multi-choice response such as
                                                // "A,C" marks none; rendering still restores it from
                                                // the question answer.
                                                if (obj.getString("response").equals(optionData.getOpn_tag())) {
                                                    optionData.setOpn_ans(obj.getString("response"));
                                                    optionarray.remove(k);
                                                    optionarray.add(k, optionData);
                                                    break;
                                                }
                                            }
                                            auditQuestion.setOptionData(optionarray);
                                            AppGlobal.auditQuestionArrayList.remove(j);
                                            AppGlobal.auditQuestionArrayList.add(j, auditQuestion);
                                            break;
                                        }
                                    }
                                }
                            }
                            setupQuestionNumberList();
                            renderQuestion(attemptQuesIndex);
                        }
                    }
                    // Runs for both reply kinds, so the overlay is hidden after a failed post and
                    // after loading.
                    auditque_process_screen.setVisibility(View.GONE);
                } else {
                    auditque_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(),"Data Couldn't found!!!");
                }
            }catch(JSONException jsonEx){auditque_process_screen.setVisibility(View.GONE);AppUtilities.showErrorDialog(getActivity(),jsonEx);}
            catch(Exception ex){auditque_process_screen.setVisibility(View.GONE);AppUtilities.showErrorDialog(getActivity(),ex);}
        }
    }
}
