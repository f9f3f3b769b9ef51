/*
 * Runs a step-by-step audit questionnaire held in the shared list
 * AppGlobal.auditQuestionArrayList, showing one question at a time as radio buttons, checkboxes or
 * a text field, with a horizontal strip of question numbers for jumping between them. On creation
 * it either fetches previous responses for the cspid argument and copies them onto the question
 * list, or, without a network, renders the list as it stands after a PumpQuestionDataB is
 * constructed. The action button validates and stores the current answer, then advances;
 * conditional question types are shown or skipped depending on the previous question's answer.
 * Past the last question it starts a location service, waits for an end fix delivered through
 * getEvent, and posts all answers as JSON, keeping one copy in shared preferences when the post
 * cannot be made. A photo attached to an option is resized and kept as a comma-separated string of
 * byte values.
 */
package com.alvatra.vision.subcsfpackage.subcsfmodel.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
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

import com.alvatra.vision.R;
import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppGlobal;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.AuditAPIMethods;
import com.alvatra.vision.applibrary.TaskEventInteface;
import com.alvatra.vision.models.UserData;
import com.alvatra.vision.subcsfpackage.subcsfmodel.AuditQuestion;
import com.alvatra.vision.subcsfpackage.subcsfmodel.OptionData;
import com.alvatra.vision.subcsfpackage.subcsfmodel.PumpQuestionDataB;
import com.alvatra.vision.subcsfpackage.subcsfmodel.activity.SubCSFMainActivity;
import com.alvatra.vision.subcsfpackage.subcsfmodel.adapter.AuditQueNumberList;
import com.alvatra.vision.subcsfpackage.subcsfmodel.locservices.LocationForegroundService;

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
 * Receives question jumps and end-location fixes through TaskEventInteface.getEvent, and replies
 * to both audit API calls through ApiDataInterface.getResponse; api_tag tells getResponse which
 * call a reply belongs to.
 */
public class AuditQuesFrag extends Fragment implements TaskEventInteface, ApiDataInterface {

    // region Fields
    @BindView(R.id.auditque_main_tag)
    TextView auditque_main_tag;
    @BindView(R.id.auditque_ques_tag)
    TextView auditque_ques_tag;
    //----------------------------------------------------upload part----------------------------------------
    @BindView(R.id.auditque_upload_tag)
    TextView auditque_upload_tag;
    @BindView(R.id.auditque_upload_btn)
    RelativeLayout auditque_upload_btn;
    @BindView(R.id.auditque_upload_attachpath)
    TextView auditque_upload_attachpath;

    //--------------------------------------------remarks part-----------------
    @BindView(R.id.auditque_remarksinput_layout)
    TextInputLayout auditque_remarksinput_layout;
    @BindView(R.id.auditque_upload_layout)
    LinearLayout auditque_upload_layout;
    @BindView(R.id.auditque_remarks_input)
    EditText auditque_remarks_input;
    //-----------------------------------------------single selection- value Part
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
    //-----------------------------------------------------------Layout Part
    @BindView(R.id.auditque_singleselection_layout)
    RadioGroup auditque_singleselection_layout;
    //-----------------------------------------------multiple selection -value Part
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

    /**
     * Four rows that hold the eight checkboxes two at a time. renderQuestion makes a row visible
     * when it shows the row's first box, so options 0-1 use row 1, 2-3 row 2, 4-5 row 3 and 6-7
     * row 4.
     */
    @BindView(R.id.auditque_multi_block1)
    LinearLayout auditque_multi_block1;
    @BindView(R.id.auditque_multi_block2)
    LinearLayout auditque_multi_block2;
    @BindView(R.id.auditque_multi_block3)
    LinearLayout auditque_multi_block3;
    @BindView(R.id.auditque_multi_block4)
    LinearLayout auditque_multi_block4;
    //-----------------------------------------------multiple selection - layout
    @BindView(R.id.auditque_multiselection_layout)
    LinearLayout auditque_multiselection_layout;
    //--------------------------------------------------------------------------------------------
    @BindView(R.id.auditque_process_screen)
    LinearLayout auditque_process_screen;
    //-------------------------------------question number list and action button------------------------------
    @BindView(R.id.auditque_action_btn)
    Button auditque_action_btn;
    @BindView(R.id.auditque_numberlist_recycle)
    RecyclerView auditque_numberlist_recycle;

    //-----------------------------------------------------------bind variable--------------------------------------------
    private Bundle bundle;

    // endregion

    //region private variables, arraylist object

    private View Mroot;
    /**
     * Adapter for the number strip; it is given this fragment, and getEvent treats the tag
     * changequestion as a jump to the index passed with it.
     */
    private AuditQueNumberList auditQueNumberList;
    /**
     * Index of the question on screen. The skip path in renderQuestion advances this field, not
     * its parameter, so every caller sets it to the position before rendering. defInvisible, the
     * option click handlers and the mobile and e-mail checks also read the question at this index.
     */
    private int attemptQuesIndex = 0;
    /**
     * Per-question attachment state, emptied by defInvisible each time a question is drawn.
     * imageData holds the resized photo as comma-separated byte values once the task posted by
     * getBytesFromBitmap has run.
     */
    private String imageData = "", file_name = "", output = "";
    /**
     * Static handle set to this fragment when the location service is started, so code outside the
     * fragment can reach getEvent; onDestroy clears it only if it still points here.
     */
    public static TaskEventInteface subTaskEventInteface;
    /**
     * postreq keeps the last JSON built by bindRequest and is emptied after a successful post.
     * api_tag is prevdata while earlier responses load and post while answers are sent, and
     * getResponse branches on it.
     */
    private String postreq="",api_tag="";
    /**
     * Becomes true only in startLocationUpdates once fine location is granted; getEvent refuses a
     * location fix while it is false.
     */
    private boolean locPermission = false;

    //  endregion

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters on the layout's root are not resolved
        // against a container.
        Mroot = inflater.inflate(R.layout.fragment_auditquestion, null);
        ButterKnife.bind(this, Mroot);
        bundle = getArguments();
        // Question loading happens only when this check returns true; otherwise the view is
        // returned with nothing rendered.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            try {
                if (AppUtilities.isNetworkConnected(getActivity())) {
                    // Set before the call so getResponse reads the reply as previous audit data.
                    api_tag="prevdata";
                    // The reply arrives in getResponse, which fills in earlier answers and renders
                    // the first shown question; until then the screen holds no question.
                    AuditAPIMethods.ListLastAuditResponse(UserData.UserId, bundle.getInt("cspid"), this);
                } else {
                    // The instance is not kept; only its construction matters here, and the code
                    // below reads AppGlobal.auditQuestionArrayList.
                    new PumpQuestionDataB();
                    setupQuestionNumberList();
                    // attemptQuesIndex is still 0, so rendering starts at the first question and
                    // walks forward past any whose conditions fail.
                    renderQuestion(attemptQuesIndex);
                }
            } catch (Exception e) {
                // Any failure while requesting or rendering is shown as an error dialog, and the
                // view is still returned.
                AppUtilities.showErrorDialog(getActivity(), e);

            }

        }
        return Mroot;
    }

    //region add question number list and required initialize
    private void setupQuestionNumberList() throws Exception {
        // Builds one 1-based label per question: a list of 30 questions gives the labels 1 to 30.
        // This must run after the question list is filled and before renderQuestion, which calls
        // notifyDataSetChanged on the adapter created here.
        ArrayList<String> quesNumber = new ArrayList<>();
        for (int i = 0; i < AppGlobal.auditQuestionArrayList.size(); i++) {
            quesNumber.add(String.valueOf(i + 1));
        }
        auditQueNumberList = new AuditQueNumberList(quesNumber, getActivity(), this);

        // Horizontal and not reversed, so number 1 sits at the start edge.
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        auditque_numberlist_recycle.setLayoutManager(horizontalLayoutManager);

        auditque_numberlist_recycle.setAdapter(auditQueNumberList);

        // Item add and remove animations last 1000 ms each.
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(1000);
        itemAnimator.setRemoveDuration(1000);
        auditque_numberlist_recycle.setItemAnimator(itemAnimator);

        auditque_numberlist_recycle.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener removes itself first, so the fade-in runs only on the
                        // strip's first draw and not on every later frame.
                        auditque_numberlist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                        // Only children already laid out are faded. Each starts transparent and
                        // fades in over 700 ms, delayed 50 ms per position, so the fourth child (i
                        // = 3) starts after 150 ms.
                        for (int i = 0; i < auditque_numberlist_recycle.getChildCount(); i++) {
                            View v = auditque_numberlist_recycle.getChildAt(i);
                            v.setAlpha(0.0f);
                            v.animate().alpha(1.0f)
                                    .setDuration(700)
                                    .setStartDelay(i * 50)
                                    .start();
                        }
                        // Returning true lets the pending frame draw.
                        return true;
                    }
                });

    }
    //endregion

    // region Process part.
    @SuppressLint("SetTextI18n")
    private void renderQuestion(int position) throws Exception {
        // Shows the question at position, or skips it when its conditions fail. It sets the button
        // text, picks a visibility rule from ques_type, and fills the matching input from the
        // stored answer. The soft keyboard is hidden first so it does not stay open over a list of
        // choices.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(Mroot.getWindowToken(), 0);

        // With 30 questions, positions 0 to 28 read Next and 29 reads Submit. Position 30, one
        // past the end, also reads Submit, just before submission starts below.
        if (position != AppGlobal.auditQuestionArrayList.size() - 1) {

            if (position < AppGlobal.auditQuestionArrayList.size())
                auditque_action_btn.setText("Next");
            else
                auditque_action_btn.setText("Submit");
        } else
            auditque_action_btn.setText("Submit");

        // One past the last question ends the walk. The index is pulled back to the last valid one
        // so later reads stay in range, and submission then waits for the location fix delivered
        // to getEvent.
        if (position == AppGlobal.auditQuestionArrayList.size()) {
            attemptQuesIndex = AppGlobal.auditQuestionArrayList.size() - 1;
            startLocationUpdates();
            return;
        }

        // The question object comes straight from the shared list, and later steps change it in
        // place.
        AuditQuestion subAuditQuestion = AppGlobal.auditQuestionArrayList.get(position);

        // trigger decides whether this question is shown. Types ending in NQ or PQ read the answer
        // at position - 1, so such a question must not be first in the list, or that lookup
        // throws.
        boolean trigger = false;

        // In case alone statement
        if (subAuditQuestion.getQues_type().equals("S"))
            trigger = true;
        else if (subAuditQuestion.getQues_type().contains("S")) {

            // S/NQ is shown only after a No. After a Yes it is skipped, and questions 4 to 10 are
            // reset to an empty answer and marked mandatory, so bindRequest, which drops empty
            // answers, no longer sends them. S/PQ is shown when the previous answer is not empty;
            // any other type containing S is hidden.
            if (subAuditQuestion.getQues_type().equals("S/NQ") && AppGlobal.auditQuestionArrayList.get(position - 1).getQues_ans().equals("No"))
                trigger = true;
            else if (subAuditQuestion.getQues_type().equals("S/NQ") && AppGlobal.auditQuestionArrayList.get(position - 1).getQues_ans().equals("Yes"))
            {
                trigger = false;

                for (int i = 4; i < 11; i++) {
                    AppGlobal.auditQuestionArrayList.get(i).setQues_ans("");
                    AppGlobal.auditQuestionArrayList.get(i).setMandYN(true);

                }
            }
            else if (subAuditQuestion.getQues_type().equals("S/PQ") && !AppGlobal.auditQuestionArrayList.get(position - 1).getQues_ans().equals(""))
                trigger = true;
            else
                trigger = false;

        } else if (subAuditQuestion.getQues_type().equals("M"))
            trigger = true;
        else if (subAuditQuestion.getQues_type().equals("T/NQ") && AppGlobal.auditQuestionArrayList.get(position - 1).getQues_ans().equals("No"))
            trigger = true;
        else if (subAuditQuestion.getQues_type().equals("T/NQ") && AppGlobal.auditQuestionArrayList.get(position - 1).getQues_ans().equals("Yes")) {
            trigger = false;
            // A T/NQ after a Yes is skipped and clears a fixed range: at index 28 that is
            // questions 28 and 29, elsewhere questions 23 to 26. A T/NQ after an answer other than
            // Yes or No falls through to the final else and is hidden.
            if (position == 28) {
                for (int i = 28; i < 30; i++) {
                    AppGlobal.auditQuestionArrayList.get(i).setQues_ans("");
                    AppGlobal.auditQuestionArrayList.get(i).setMandYN(true);

                }
            } else {
                for (int i = 23; i < 27; i++) {
                    AppGlobal.auditQuestionArrayList.get(i).setQues_ans("");
                    AppGlobal.auditQuestionArrayList.get(i).setMandYN(true);

                }
            }
        } else if (subAuditQuestion.getQues_type().equals("T/PNQ") || subAuditQuestion.getQues_type().equals("T/PQ")) {
            // T/PNQ and T/PQ are shown only when the previous question has an answer; an empty one
            // hides them.
            if (!AppGlobal.auditQuestionArrayList.get(position - 1).getQues_ans().equals(""))
                trigger = true;
        } else {
            // Plain T is always shown; any type not matched above is hidden.
            if (subAuditQuestion.getQues_type().equals("T"))
                trigger = true;
            else
                trigger = false;
        }

        // A hidden question is marked attempted and the walk recurses to the next index. A run of
        // hidden questions recurses once each, and running past the end reaches the submission
        // branch above.
        if (!trigger) {
            AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).setAttemptYN(true);
            attemptQuesIndex += 1;
            renderQuestion(attemptQuesIndex);
        } else {
            // Takes every type containing S that passed, including plain S, and shows the module
            // name as well as the question text.
            if (subAuditQuestion.getQues_type().contains("S") && trigger) {
                defInvisible();

                auditque_singleselection_layout.setVisibility(View.VISIBLE);
                auditque_main_tag.setText(subAuditQuestion.getModulename());

                auditque_ques_tag.setText(subAuditQuestion.getQues_tag());
                // At most six options are drawn, one per radio button, so a seventh option would
                // get no button. A button is checked when its tag equals the stored answer
                // exactly.
                for (int i = 0; i < subAuditQuestion.getOptionData().size(); i++) {

                    OptionData subOptionData = subAuditQuestion.getOptionData().get(i);

                    if (i == 0) {

                        auditque_single_1.setVisibility(View.VISIBLE);
                        auditque_single_1.setText(subOptionData.getOpn_tag());

                        if (subOptionData.getOpn_tag().equals(AppGlobal.auditQuestionArrayList.get(position).getQues_ans()))
                            auditque_single_1.setChecked(true);
                    } else if (i == 1) {
                        auditque_single_2.setVisibility(View.VISIBLE);
                        auditque_single_2.setText(subOptionData.getOpn_tag());

                        if (subOptionData.getOpn_tag().equals(AppGlobal.auditQuestionArrayList.get(position).getQues_ans()))
                            auditque_single_2.setChecked(true);
                    } else if (i == 2) {
                        auditque_single_3.setVisibility(View.VISIBLE);
                        auditque_single_3.setText(subOptionData.getOpn_tag());

                        if (subOptionData.getOpn_tag().equals(AppGlobal.auditQuestionArrayList.get(position).getQues_ans()))
                            auditque_single_3.setChecked(true);
                    } else if (i == 3) {
                        auditque_single_4.setVisibility(View.VISIBLE);
                        auditque_single_4.setText(subOptionData.getOpn_tag());

                        if (subOptionData.getOpn_tag().equals(AppGlobal.auditQuestionArrayList.get(position).getQues_ans()))
                            auditque_single_4.setChecked(true);
                    } else if (i == 4) {
                        auditque_single_5.setVisibility(View.VISIBLE);
                        auditque_single_5.setText(subOptionData.getOpn_tag());

                        if (subOptionData.getOpn_tag().equals(AppGlobal.auditQuestionArrayList.get(position).getQues_ans()))
                            auditque_single_5.setChecked(true);

                    } else if (i == 5) {
                        auditque_single_6.setVisibility(View.VISIBLE);
                        auditque_single_6.setText(subOptionData.getOpn_tag());

                        if (subOptionData.getOpn_tag().equals(AppGlobal.auditQuestionArrayList.get(position).getQues_ans()))
                            auditque_single_6.setChecked(true);

                    }

                }
            } else if (subAuditQuestion.getQues_type().equals("S") && trigger) {
                defInvisible();

                auditque_singleselection_layout.setVisibility(View.VISIBLE);
                auditque_ques_tag.setText(subAuditQuestion.getQues_tag());
                for (int i = 0; i < subAuditQuestion.getOptionData().size(); i++) {

                    OptionData subOptionData = subAuditQuestion.getOptionData().get(i);

                    if (i == 0) {

                        auditque_single_1.setVisibility(View.VISIBLE);
                        auditque_single_1.setText(subOptionData.getOpn_tag());

                        if (subOptionData.getOpn_tag().equals(AppGlobal.auditQuestionArrayList.get(position).getQues_ans()))
                            auditque_single_1.setChecked(true);
                    } else if (i == 1) {
                        auditque_single_2.setVisibility(View.VISIBLE);
                        auditque_single_2.setText(subOptionData.getOpn_tag());
                        if (subOptionData.getOpn_tag().equals(AppGlobal.auditQuestionArrayList.get(position).getQues_ans()))
                            auditque_single_2.setChecked(true);
                    } else if (i == 2) {
                        auditque_single_3.setVisibility(View.VISIBLE);
                        auditque_single_3.setText(subOptionData.getOpn_tag());

                        if (subOptionData.getOpn_tag().equals(AppGlobal.auditQuestionArrayList.get(position).getQues_ans()))
                            auditque_single_3.setChecked(true);
                    } else if (i == 3) {
                        auditque_single_4.setVisibility(View.VISIBLE);
                        auditque_single_4.setText(subOptionData.getOpn_tag());

                        if (subOptionData.getOpn_tag().equals(AppGlobal.auditQuestionArrayList.get(position).getQues_ans()))
                            auditque_single_4.setChecked(true);
                    } else if (i == 4) {
                        auditque_single_5.setVisibility(View.VISIBLE);
                        auditque_single_5.setText(subOptionData.getOpn_tag());

                        if (subOptionData.getOpn_tag().equals(AppGlobal.auditQuestionArrayList.get(position).getQues_ans()))
                            auditque_single_5.setChecked(true);

                    } else if (i == 5) {
                        auditque_single_6.setVisibility(View.VISIBLE);
                        auditque_single_6.setText(subOptionData.getOpn_tag());

                        if (subOptionData.getOpn_tag().equals(AppGlobal.auditQuestionArrayList.get(position).getQues_ans()))
                            auditque_single_6.setChecked(true);

                    }

                }
            } else if (subAuditQuestion.getQues_type().equals("M")) {

                defInvisible();

                auditque_multiselection_layout.setVisibility(View.VISIBLE);

                auditque_ques_tag.setText(subAuditQuestion.getQues_tag());
                // Up to eight options map to the eight checkboxes. A box is checked when its tag
                // is one of the comma-separated entries of the stored answer, for example tag B in
                // A,B.
                for (int i = 0; i < subAuditQuestion.getOptionData().size(); i++) {

                    OptionData subOptionData = subAuditQuestion.getOptionData().get(i);

                    if (i == 0) {
                        // Each row holds two boxes, so a row is opened together with its first
                        // box: options 0, 2, 4 and 6 open rows 1 to 4.
                        auditque_multi_block1.setVisibility(View.VISIBLE);
                        auditque_multi_1.setVisibility(View.VISIBLE);
                        auditque_multi_1.setText(subOptionData.getOpn_tag());

                        if (isOptionInAnswer(AppGlobal.auditQuestionArrayList.get(position).getQues_ans(), subOptionData.getOpn_tag()))
                            auditque_multi_1.setChecked(true);
                    } else if (i == 1) {
                        auditque_multi_2.setVisibility(View.VISIBLE);
                        auditque_multi_2.setText(subOptionData.getOpn_tag());
                        if (isOptionInAnswer(AppGlobal.auditQuestionArrayList.get(position).getQues_ans(), subOptionData.getOpn_tag()))
                            auditque_multi_2.setChecked(true);
                    } else if (i == 2) {
                        auditque_multi_block2.setVisibility(View.VISIBLE);
                        auditque_multi_3.setVisibility(View.VISIBLE);
                        if (isOptionInAnswer(AppGlobal.auditQuestionArrayList.get(position).getQues_ans(), subOptionData.getOpn_tag()))
                            auditque_multi_3.setChecked(true);
                        auditque_multi_3.setText(subOptionData.getOpn_tag());
                    } else if (i == 3) {
                        auditque_multi_4.setVisibility(View.VISIBLE);
                        auditque_multi_4.setText(subOptionData.getOpn_tag());

                        if (isOptionInAnswer(AppGlobal.auditQuestionArrayList.get(position).getQues_ans(), subOptionData.getOpn_tag()))
                            auditque_multi_4.setChecked(true);
                    } else if (i == 4) {
                        auditque_multi_block3.setVisibility(View.VISIBLE);
                        auditque_multi_5.setVisibility(View.VISIBLE);
                        auditque_multi_5.setText(subOptionData.getOpn_tag());
                        if (isOptionInAnswer(AppGlobal.auditQuestionArrayList.get(position).getQues_ans(), subOptionData.getOpn_tag()))
                            auditque_multi_5.setChecked(true);
                    } else if (i == 5) {

                        auditque_multi_6.setVisibility(View.VISIBLE);
                        auditque_multi_6.setText(subOptionData.getOpn_tag());

                        if (isOptionInAnswer(AppGlobal.auditQuestionArrayList.get(position).getQues_ans(), subOptionData.getOpn_tag()))
                            auditque_multi_6.setChecked(true);

                    } else if (i == 6) {
                        auditque_multi_block4.setVisibility(View.VISIBLE);

                        auditque_multi_7.setVisibility(View.VISIBLE);
                        auditque_multi_7.setText(subOptionData.getOpn_tag());
                        if (isOptionInAnswer(AppGlobal.auditQuestionArrayList.get(position).getQues_ans(), subOptionData.getOpn_tag()))
                            auditque_multi_7.setChecked(true);

                    } else if (i == 7) {

                        auditque_multi_8.setVisibility(View.VISIBLE);
                        auditque_multi_8.setText(subOptionData.getOpn_tag());

                        if (isOptionInAnswer(AppGlobal.auditQuestionArrayList.get(position).getQues_ans(), subOptionData.getOpn_tag()))
                            auditque_multi_8.setChecked(true);

                    }

                }
            } else if (subAuditQuestion.getQues_type().equals("T") && trigger) {

                // Text questions prefill the field with the stored answer; defInvisible has
                // already chosen the phone or e-mail input type.
                defInvisible();

                auditque_remarksinput_layout.setVisibility(View.VISIBLE);
                auditque_remarks_input.setVisibility(View.VISIBLE);

                auditque_remarks_input.setHint(subAuditQuestion.getQues_tag());

                auditque_ques_tag.setText(subAuditQuestion.getQues_tag());

                auditque_remarks_input.setText(AppGlobal.auditQuestionArrayList.get(position).getQues_ans());

            } else if (subAuditQuestion.getQues_type().contains("T") && trigger) {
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
     * Splits the stored answer at each comma and compares each piece exactly. Answer A,C matches
     * tag C but not tag A,C, and an empty answer matches only an empty tag.
     */
    private boolean isOptionInAnswer(String answer, String tag) {
        for (String part : answer.split(",")) {
            if (part.equals(tag))
                return true;
        }
        return false;
    }

    /**
     * Resets every input to hidden and blank before a question is drawn, so nothing from the
     * previous question shows through. The attachment fields are emptied too, so an image survives
     * only if validation stored it before the next render.
     */
    private void defInvisible() {

        imageData = "";
        file_name = "";
        output = "";

        // Rows leave the layout with GONE, while the boxes inside are only INVISIBLE, so a row
        // whose second option is absent keeps its first box in place.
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

        // clearCheck unchecks the previous radio selection, which hiding the buttons does not do.
        auditque_singleselection_layout.clearCheck();

        auditque_remarksinput_layout.setVisibility(View.GONE);
        auditque_remarks_input.setText("");
        auditque_upload_attachpath.setText("No file chosen");

        // The keyboard type follows the question text at attemptQuesIndex, so that index must
        // already point at the question being drawn: phone digits for the mobile-number question,
        // an e-mail layout for the e-mail question, plain text otherwise.
        if (AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getQues_tag().contains("Mobile number of Sub KO"))
            auditque_remarks_input.setInputType(InputType.TYPE_CLASS_PHONE);
        else if (AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getQues_tag().contains("Email id of Sub KO"))
            auditque_remarks_input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        else
            auditque_remarks_input.setInputType(InputType.TYPE_CLASS_TEXT);

        // The upload area stays hidden until an option whose event is U is clicked.
        auditque_upload_layout.setVisibility(View.GONE);

    }
    //endregion

    //region question number click event and location service startup
    private void startLocService() {

        // Starts the location foreground service with its start action, and sets the service's
        // static running flag before the start request is sent.
        Intent startIntent = new Intent(getActivity(), LocationForegroundService.class);
        startIntent.setAction("com.nordalio.xpresso.locservices.action.startforeground");
        LocationForegroundService.IS_SERVICE_RUNNING = true;
        getActivity().startService(startIntent);


    }

    /**
     * Stops the location service; called when an end fix arrives and from onDestroy when this
     * fragment is the registered receiver.
     */
    private void stopLocService() {

        Intent startIntent = new Intent(getActivity(), LocationForegroundService.class);
        startIntent.setAction("com.nordalio.xpresso.locservices.action.stopforeground");
        getActivity().stopService(startIntent);

    }

    /**
     * Starts collecting the end location if fine location is granted; otherwise it asks for the
     * permission. onRequestPermissionsResult calls back here on a grant, or hides the progress
     * screen on a refusal.
     */
    protected void startLocationUpdates() {
        // Check the location permission and start the location service
        int permissionCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);

        // The grant recorded here is what lets getEvent accept the fix later.
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            locPermission = true;

            if (locPermission)
            {
                // This fragment is registered before the service starts; getEvent expects a fix as
                // a latitude/longitude tag with position -1.
                subTaskEventInteface = this;
                startLocService();
            } else {
                AppUtilities.showMessageDialog(getActivity(), "Required permission has denied by user!!! Kindly give permission to go ahead. ");
                return;
            }
        } else {

            // The request goes through this fragment, so its result arrives at this fragment's
            // onRequestPermissionsResult with code 1.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }

    }

    /**
     * Handles two kinds of event. The tag changequestion jumps to the given index; any other tag
     * with position -1 is read as the end location and triggers the final post. Any other tag with
     * another position is ignored.
     */
    @Override
    public void getEvent(String tag, int position) {
        if (tag.equals("changequestion")) {
            try {
                // Set before rendering because the skip path inside renderQuestion advances this
                // field.
                attemptQuesIndex = position;
                renderQuestion(position);
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        } else {
            if (position == -1) {
                if (locPermission) {
                    // The tag is split at slashes: 12.97/77.59 gives end latitude 12.97 and end
                    // longitude 77.59. The tag must contain a slash for location[1] to exist.
                    String[] location = tag.split("/");
                    SubCSFMainActivity.endLat = location[0];
                    SubCSFMainActivity.endLong = location[1];

                    // Only one fix is needed, so the service is stopped as soon as it arrives.
                    stopLocService();

                    // endTime is recorded on the activity, while bindRequest writes its own
                    // EndTime, taken when the JSON is built.
                    SubCSFMainActivity.endTime = AppUtilities.getCurrentDateB() + " " + AppUtilities.getCurrentTime();

                    if(AppUtilities.isNetworkConnected(getActivity()))
                    {
                        try {
                            auditque_process_screen.setVisibility(View.VISIBLE);
                            // Marks the coming reply as the answer post for getResponse.
                            api_tag = "post";

                            // bindRequest can throw JSONException; any exception from building or
                            // sending falls to the offline save below.
                            AuditAPIMethods.AuditResponseAdd(bindRequest(), this);

                        }
                        catch (Exception e)
                        {

                            // The JSON is kept under audit_backdata only while that key is empty,
                            // so one pending audit can be stored, and a second is refused with a
                            // message. This path stays on the audit screen.
                            if (AppGlobal.xpresso_data.getString("audit_backdata", "").equals(""))
                            {
                                // initializeAppData runs before the editor is taken from
                                // AppGlobal.xpresso_data.
                                AppUtilities.initializeAppData(getActivity());
                                try {
                                    SharedPreferences.Editor pref = AppGlobal.xpresso_data.edit();
                                    pref.putString("audit_backdata", bindRequest());
                                    pref.commit();
                                    AppUtilities.showMessageDialog(getActivity(), "system has saved AUDIT DATA offline successfully . Due to network issue , system could not completed the process . Once network find system will auto post the saved data.");

                                } catch (JSONException e1) {
                                    AppUtilities.showErrorDialog(getActivity(), e1);
                                }

                            }
                            else
                                AppUtilities.showMessageDialog(getActivity(),"System could not save multiple audit data offline!!!");


                        }
                    }
                    else
                    {
                        // Without a network the same single-slot rule applies, and after the save
                        // the screen moves to the home fragment.
                        if (AppGlobal.xpresso_data.getString("audit_backdata", "").equals(""))
                        {
                            AppUtilities.initializeAppData(getActivity());
                            try {
                                SharedPreferences.Editor pref = AppGlobal.xpresso_data.edit();
                                pref.putString("audit_backdata", bindRequest());
                                pref.commit();
                            } catch (JSONException e) {}

                            AppUtilities.showMessageDialog(getActivity(), "system has saved AUDIT DATA offline successfully . Due to network issue , system could not completed the process . Once network find system will auto post the saved data.");
                            // Replaces the content of mainsubcsf_container with DemoHomeFrag,
                            // leaving the audit.
                            FragmentTransaction transaction =getActivity().getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.mainsubcsf_container,new DemoHomeFrag());
                            transaction.commit();
                        }
                        else
                            AppUtilities.showMessageDialog(getActivity(),"System could not save multiple audit data offline!!!");
                    }

                } else {
                    AppUtilities.showMessageDialog(getActivity(), "Required permission has denied by user!!! Kindly give permission to go ahead. ");
                    return;
                }
            }

        }

    }

    //endregion

    //region Multiple selection option process
    private void optionMetaDataVisible(OptionData subOptionData) {
        // Opens the extra input an option asks for when it is clicked. Event R shows the remarks
        // field with the option's hint, U shows the upload area with the hint as its label, and
        // anything else hides both.
        if (subOptionData.getOpn_event().equals("R")) {
            auditque_remarksinput_layout.setVisibility(View.VISIBLE);
            auditque_remarks_input.setHint(subOptionData.getRemarks_hint());
            auditque_upload_layout.setVisibility(View.GONE);
        } else if (subOptionData.getOpn_event().equals("U")) {
            auditque_remarksinput_layout.setVisibility(View.GONE);
            auditque_upload_tag.setText(subOptionData.getRemarks_hint());
            auditque_upload_layout.setVisibility(View.VISIBLE);
        } else {
            auditque_remarksinput_layout.setVisibility(View.GONE);
            auditque_upload_layout.setVisibility(View.GONE);
        }
    }
    //endregion

    //region validate & save  operation
    private boolean IsValidateAndSave(int position) throws Exception {

        // Reads the on-screen input for the question at position, stores it on that question, and
        // returns true when the answer is complete. It returns false with nothing stored for an
        // empty text or multi-select answer, a mobile number not 10 characters long, an invalid
        // e-mail or no radio choice; action then shows a message. Types not listed here also
        // return false.
        AuditQuestion subAuditQuestion = AppGlobal.auditQuestionArrayList.get(position);
        Boolean opt=false;

        if (subAuditQuestion.getQues_type().equals("S") || subAuditQuestion.getQues_type().equals("S/NQ") || subAuditQuestion.getQues_type().equals("S/PQ")) {

            // An S/NQ reached after a Yes clears questions 4 to 9 before its own answer is stored.
            if (subAuditQuestion.getQues_type().equals("S/NQ") && AppGlobal.auditQuestionArrayList.get(position - 1).getQues_ans().equals("Yes"))
            {
                for (int i = 4; i < 10; i++)
                {
                    AppGlobal.auditQuestionArrayList.get(i).setQues_ans("");

                }
            }
            // Walks the options in order and stops at the first whose radio button is checked;
            // option i pairs with radio button i + 1.
            for (int i = 0; i < subAuditQuestion.getOptionData().size(); i++) {

                OptionData subOptionData = subAuditQuestion.getOptionData().get(i);

                if (i == 0 && auditque_single_1.isChecked()) {
                    subOptionData.setOpn_ans(subOptionData.getOpn_tag());
                    subAuditQuestion.setQues_ans(subOptionData.getOpn_tag());
                    subAuditQuestion.setRemarks_ans(auditque_remarks_input.getText().toString());


                    // Only the first option checks for an upload. If the upload area is on screen
                    // and no image has been encoded yet, the answer and remarks are still stored
                    // but false is returned, so action keeps the user on this question. isShown is
                    // true only when the area and all its parents are visible.
                    if (auditque_upload_layout.isShown() && imageData.equals(""))
                        opt=false;
                    else
                    {
                        subAuditQuestion.setRemarks_file(imageData);
                        opt=true;
                    }

                    // Removing and re-adding the same object keeps the list order; the object was
                    // already changed in place.
                    AppGlobal.auditQuestionArrayList.remove(position);
                    AppGlobal.auditQuestionArrayList.add(position, subAuditQuestion);
                    break;
                } else if (i == 1 && auditque_single_2.isChecked()) {
                    subOptionData.setOpn_ans(subOptionData.getOpn_tag());
                    subAuditQuestion.setQues_ans(subOptionData.getOpn_tag());

                    subAuditQuestion.setRemarks_file(imageData);
                    subAuditQuestion.setRemarks_ans(auditque_remarks_input.getText().toString());

                    AppGlobal.auditQuestionArrayList.remove(position);
                    AppGlobal.auditQuestionArrayList.add(position, subAuditQuestion);

                    opt=true;
                    break;
                } else if (i == 2 && auditque_single_3.isChecked()) {
                    subOptionData.setOpn_ans(subOptionData.getOpn_tag());
                    subAuditQuestion.setQues_ans(subOptionData.getOpn_tag());

                    subAuditQuestion.setRemarks_file(imageData);
                    subAuditQuestion.setRemarks_ans(auditque_remarks_input.getText().toString());

                    AppGlobal.auditQuestionArrayList.remove(position);
                    AppGlobal.auditQuestionArrayList.add(position, subAuditQuestion);

                    opt=true;
                    break;
                } else if (i == 3 && auditque_single_4.isChecked()) {
                    subOptionData.setOpn_ans(subOptionData.getOpn_tag());
                    subAuditQuestion.setQues_ans(subOptionData.getOpn_tag());

                    subAuditQuestion.setRemarks_file(imageData);
                    subAuditQuestion.setRemarks_ans(auditque_remarks_input.getText().toString());

                    AppGlobal.auditQuestionArrayList.remove(position);
                    AppGlobal.auditQuestionArrayList.add(position, subAuditQuestion);
                    opt=true;
                    break;
                } else if (i == 4 && auditque_single_5.isChecked()) {

                    subOptionData.setOpn_ans(subOptionData.getOpn_tag());
                    subAuditQuestion.setQues_ans(subOptionData.getOpn_tag());

                    subAuditQuestion.setRemarks_file(imageData);
                    subAuditQuestion.setRemarks_ans(auditque_remarks_input.getText().toString());

                    AppGlobal.auditQuestionArrayList.remove(position);
                    AppGlobal.auditQuestionArrayList.add(position, subAuditQuestion);
                    opt=true;
                    break;
                } else if (i == 5 && auditque_single_6.isChecked()) {
                    subOptionData.setOpn_ans(subOptionData.getOpn_tag());
                    subAuditQuestion.setQues_ans(subOptionData.getOpn_tag());

                    subAuditQuestion.setRemarks_file(imageData);
                    subAuditQuestion.setRemarks_ans(auditque_remarks_input.getText().toString());

                    AppGlobal.auditQuestionArrayList.remove(position);
                    AppGlobal.auditQuestionArrayList.add(position, subAuditQuestion);
                    opt=true;
                    break;
                }

            }
        } else if (subAuditQuestion.getQues_type().equals("M")) {
            // A multi-select answer is stored as the checked tags joined by commas. Option 0 is
            // appended bare and every later option gets a leading comma. With tags A, B and C:
            // checking 1 and 3 gives "A,C"; checking only 2 gives "B", as a leading comma is
            // dropped. renderQuestion checks a box when its tag equals one of the entries of this
            // string.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("");

            for (int i = 0; i < subAuditQuestion.getOptionData().size(); i++) {

                OptionData subOptionData = subAuditQuestion.getOptionData().get(i);

                if (i == 0 && auditque_multi_1.isChecked())
                    stringBuilder.append(subOptionData.getOpn_tag());
                else if (i == 1 && auditque_multi_2.isChecked())
                    stringBuilder.append("," + subOptionData.getOpn_tag());
                else if (i == 2 && auditque_multi_3.isChecked())
                    stringBuilder.append("," + subOptionData.getOpn_tag());
                else if (i == 3 && auditque_multi_4.isChecked())
                    stringBuilder.append("," + subOptionData.getOpn_tag());
                else if (i == 4 && auditque_multi_5.isChecked())
                    stringBuilder.append("," + subOptionData.getOpn_tag());
                else if (i == 5 && auditque_multi_6.isChecked())
                    stringBuilder.append("," + subOptionData.getOpn_tag());
                else if (i == 6 && auditque_multi_7.isChecked())
                    stringBuilder.append("," + subOptionData.getOpn_tag());
                else if (i == 7 && auditque_multi_8.isChecked())
                    stringBuilder.append("," + subOptionData.getOpn_tag());

            }

            // Drops the leading comma left when option 0 is unchecked; if option 0 is checked, the
            // string already starts with its tag.
            if(!auditque_multi_1.isChecked() && stringBuilder.length() > 0)
                stringBuilder.deleteCharAt(0);
            // No box checked leaves an empty string, which fails validation without storing
            // anything.
            if(stringBuilder.toString().equals(""))
            {
                return false;
            }
            subAuditQuestion.setQues_ans(stringBuilder.toString());

            // The image and remarks captured for the question are saved alongside the joined tags.
            subAuditQuestion.setRemarks_file(imageData);
            subAuditQuestion.setRemarks_ans(auditque_remarks_input.getText().toString());

            AppGlobal.auditQuestionArrayList.remove(position);
            AppGlobal.auditQuestionArrayList.add(position, subAuditQuestion);
           opt=true;
        } else if (subAuditQuestion.getQues_type().equals("T") || subAuditQuestion.getQues_type().equals("T/PNQ") || subAuditQuestion.getQues_type().equals("T/PQ") || subAuditQuestion.getQues_type().equals("T/NQ")) {

            // An empty field fails before the format checks, so action shows the blank-input
            // message for it.
            if(auditque_remarks_input.getText().toString().equals(""))
                return false;



            if (AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getQues_tag().contains("Mobile number of Sub KO"))
            {
                // Any length other than 10 characters fails.
                if (auditque_remarks_input.getText().toString().length()!=10)
                    return false;
            }
            // The e-mail format test is AppGlobal.validate; a false result fails validation.
            if (AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getQues_tag().contains("Email id of Sub KO"))
            {
                if (!AppGlobal.validate(auditque_remarks_input.getText().toString()))
                    return false;
            }

            AppGlobal.auditQuestionArrayList.get(position).setQues_ans(auditque_remarks_input.getText().toString());

            subAuditQuestion.setQues_ans(auditque_remarks_input.getText().toString());

            // Text answers keep any encoded image but leave remarks unchanged; the typed text goes
            // into ques_ans.
            subAuditQuestion.setRemarks_file(imageData);

            AppGlobal.auditQuestionArrayList.remove(position);
            AppGlobal.auditQuestionArrayList.add(position, subAuditQuestion);

            opt=true;
        }

      return opt;
    }
    //endregion

    //region create json string

    private String bindRequest() throws JSONException {
        // Builds the JSON that is posted at the end or saved offline. UserDetails is a one-element
        // array with the user id, cspid, session key, start and end coordinates, and times;
        // QuestionResponse lists each answered question. The ids are written as strings because of
        // the empty-string concatenation.
        JSONObject main_obj = new JSONObject();
        JSONArray UserDetails = new JSONArray();
        JSONObject childObj = new JSONObject();
        childObj.put("UserId", "" + UserData.UserId);
        childObj.put("CspId", "" + bundle.getInt("cspid"));
        childObj.put("SessionKey", UserData.SessionKey);
        childObj.put("StartLongitude", SubCSFMainActivity.startLong);
        childObj.put("StartLatitude", SubCSFMainActivity.startLat);
        childObj.put("EndLongitude", SubCSFMainActivity.endLong);
        childObj.put("EndLatitude", SubCSFMainActivity.endLat);
        childObj.put("StartTime", SubCSFMainActivity.startTime);
        // EndTime is taken at build time, so a request saved offline carries the time it was
        // built.
        childObj.put("EndTime", AppUtilities.getCurrentDateB() + " " + AppUtilities.getCurrentTime());

        UserDetails.put(childObj);
        main_obj.putOpt("UserDetails", UserDetails);

        JSONArray QuestionResponse = new JSONArray();
        for (int i = 0; i < AppGlobal.auditQuestionArrayList.size(); i++) {

            AuditQuestion subAuditQuestion = AppGlobal.auditQuestionArrayList.get(i);
            JSONObject obj = new JSONObject();

            // only answered questions are sent
            if(!subAuditQuestion.getQues_ans().equals(""))
            {
                // Each entry carries the question id, the answer, the remarks and the image byte
                // string; a multi-select answer goes out as its comma-joined tags, such as A,C.
                obj.put("auditquestionid", subAuditQuestion.getQues_id());
                obj.put("response", subAuditQuestion.getQues_ans());
                obj.put("remarks", subAuditQuestion.getRemarks_ans());
                obj.put("file", subAuditQuestion.getRemarks_file());
                QuestionResponse.put(obj);

            }

        }

        main_obj.putOpt("QuestionResponse", QuestionResponse);

        // The text is also kept in postreq until a successful post clears it.
        postreq=main_obj.toString();
        return main_obj.toString();
    }
    //endregion


    //region ui button click event
    @OnClick(R.id.auditque_action_btn)
    void action() {
        // Saves the current answer and moves on. A valid answer advances the index and renders the
        // next shown question; on the last question that render reaches one past the end and
        // starts submission. When validation fails on the last question, submission starts here as
        // well, without a message.
        try {
            if (IsValidateAndSave(attemptQuesIndex)) {
                attemptQuesIndex += 1;
                renderQuestion(attemptQuesIndex);
            } else {
                if (attemptQuesIndex == AppGlobal.auditQuestionArrayList.size() - 1) {
                    auditque_process_screen.setVisibility(View.VISIBLE);

                    auditque_process_screen.setVisibility(View.VISIBLE);
                    startLocationUpdates();

                } else {

                    // Messages follow the order of the checks in IsValidateAndSave: a mobile
                    // number shorter or longer than 10 characters, then an invalid e-mail, and
                    // otherwise the generic blank-input message. A missing radio choice or a
                    // missing upload also shows the generic message.
                    if (AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getQues_tag().contains("Mobile number of Sub KO") && auditque_remarks_input.getText().toString().length() < 10)
                        AppUtilities.showMessageDialog(getActivity(), "Mobile number is not valid!!!");
                    else if (AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getQues_tag().contains("Mobile number of Sub KO") && auditque_remarks_input.getText().toString().length() > 10)
                        AppUtilities.showMessageDialog(getActivity(), "Mobile number is not valid!!!");
                    else if (AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getQues_tag().contains("Email id of Sub KO") && !AppGlobal.validate(auditque_remarks_input.getText().toString()))
                        AppUtilities.showMessageDialog(getActivity(), "Email id is not valid!!!");
                    else
                        AppUtilities.showMessageDialog(getActivity(), "input could not blank!!!");



                }
            }
        } catch (Exception e) {
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * Each radio button passes the option of the current question at its fixed index to
     * optionMetaDataVisible, so the remarks or upload area matches the choice just clicked.
     */
    @OnClick(R.id.auditque_single_1)
    void single1() {
        optionMetaDataVisible(AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getOptionData().get(0));
    }

    @OnClick(R.id.auditque_single_2)
    void single2() {
        optionMetaDataVisible(AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getOptionData().get(1));
    }

    @OnClick(R.id.auditque_single_3)
    void single3() {
        optionMetaDataVisible(AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getOptionData().get(2));
    }

    @OnClick(R.id.auditque_single_4)
    void single4() {
        optionMetaDataVisible(AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getOptionData().get(3));
    }

    @OnClick(R.id.auditque_single_5)
    void single5() {
        optionMetaDataVisible(AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getOptionData().get(4));
    }

    @OnClick(R.id.auditque_single_6)
    void single6() {
        optionMetaDataVisible(AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getOptionData().get(5));
    }

    /**
     * Checkbox clicks work the same way and fire on both checking and unchecking; the area shown
     * is the one for the box clicked last.
     */
    @OnClick(R.id.auditque_multi_1)
    void multi1() {
        optionMetaDataVisible(AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getOptionData().get(0));
    }

    @OnClick(R.id.auditque_multi_2)
    void multi2() {
        optionMetaDataVisible(AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getOptionData().get(1));
    }

    @OnClick(R.id.auditque_multi_3)
    void multi3() {
        optionMetaDataVisible(AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getOptionData().get(2));
    }

    @OnClick(R.id.auditque_multi_4)

    void multi4() {
        optionMetaDataVisible(AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getOptionData().get(3));
    }

    @OnClick(R.id.auditque_multi_5)
    void multi5() {
        optionMetaDataVisible(AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getOptionData().get(4));
    }

    @OnClick(R.id.auditque_multi_6)
    void multi6() {
        optionMetaDataVisible(AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getOptionData().get(5));
    }

    @OnClick(R.id.auditque_multi_7)
    void multi7() {
        optionMetaDataVisible(AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getOptionData().get(6));
    }

    @OnClick(R.id.auditque_multi_8)
    void multi8() {
        optionMetaDataVisible(AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getOptionData().get(7));
    }

    /**
     * The upload area opens the photo source dialog.
     */
    @OnClick(R.id.auditque_upload_btn)
    void selectPick() {

        selectImage();

    }

    /**
     * Offers a camera capture or a gallery pick. Both results return through onActivityResult,
     * with request code 1 for the camera and 2 for the gallery; these codes are separate from the
     * permission codes handled in onRequestPermissionsResult.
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

                    // The camera path needs camera, read-storage and write-storage permission. If
                    // any is missing, all three are requested under code 121, and a grant of the
                    // first one launches the camera from onRequestPermissionsResult.
                    if (permissionCheck == PackageManager.PERMISSION_GRANTED && permissionChecka == PackageManager.PERMISSION_GRANTED && permissionCheckb == PackageManager.PERMISSION_GRANTED) {

                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera writes its full-size picture to a fixed file named tep.JPEG
                        // at the root of external storage, and onActivityResult looks it up by
                        // that name.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "tep.JPEG")));

                        startActivityForResult(intent, 1);
                    } else {
                        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 121);
                    }

                } else if (options[item].equals("Choose from Gallery")) {
                    // The gallery path asks for no permission here; the chosen image's file path
                    // is read from the media store later.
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
     * Scales so the longer side equals maxSize and the aspect ratio holds. A 4000 x 3000 image
     * with maxSize 300 has ratio 1.33 and becomes 300 x 225; 3000 x 4000 has ratio 0.75 and
     * becomes 225 x 300; a square takes the else branch and becomes 300 x 300. Smaller images are
     * enlarged the same way.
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
     * Encodes the bitmap as JPEG at quality 100 and writes each byte as an unsigned decimal,
     * joined by commas: the bytes 0xFF and 0xD8 give 255,216. The work is posted to the main
     * thread, so imageData changes only after the calling main-thread code returns and keeps its
     * old value until then.
     */
    public void getBytesFromBitmap(final Bitmap bitmap) {
        final ByteArrayOutputStream stream = new ByteArrayOutputStream();
        Handler mainHandler = new Handler(Looper.getMainLooper());

        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                StringBuilder str = new StringBuilder();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] data = stream.toByteArray();
                // Masking with 0xff turns Java's signed bytes into the range 0 to 255, so byte -1
                // is written as 255.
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
     * Code 1 is the location request from startLocationUpdates; code 121 is the camera and storage
     * request from selectImage.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // A grant retries startLocationUpdates, which now finds the permission and starts
                // the service; a refusal hides the progress screen so the user can try again.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startLocationUpdates();
                } else {
                    auditque_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "Required permission has denied by user!!! Kindly give permission to go ahead. ");
                }
                break;
            }
            case 121: {
                // Only the first result, the camera permission, is checked before the capture is
                // launched with the same fixed output file that selectImage uses.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "tep.JPEG")));

                    startActivityForResult(intent, 1);
                } else {
                    AppUtilities.showMessageDialog(getActivity(), "Permission denied by user!!! Kindly give permission from setting.");

                }
            }
        }

    }

    /**
     * Handles a photo only when the result is RESULT_OK; a cancelled capture or pick changes
     * nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Code 1 is the camera capture, started from selectImage or after the 121 grant.
            if (requestCode == 1) {
                Exception e;

                // Searches the storage root for the capture file by name; the match replaces f and
                // is decoded from there.
                File f = new File(Environment.getExternalStorageDirectory().toString());
                f.mkdirs();
                for (File temp : f.listFiles()) {
                    if (temp.getName().equals("tep.JPEG")) {

                        f = temp;

                        break;
                    }
                }
                try {

                    BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                    // A file that cannot be decoded gives a null bitmap, and the exception from
                    // compressing it is shown by the inner catch.
                    Bitmap bitmap = BitmapFactory.decodeFile(f.getAbsolutePath(), bitmapOptions);
                    String path = Environment.getExternalStorageDirectory() + File.separator + "Phoenix" + File.separator + "default";

                    // The capture file is deleted once decoded, so the next capture starts fresh.
                    f.delete();
                    file_name = String.valueOf(System.currentTimeMillis()) + ".JPEG";

                    new File(path).mkdirs();
                    // The saved copy goes to a fixed folder under external storage, created if
                    // missing, under a name built from a fresh millisecond timestamp with a .JPEG
                    // suffix.
                    File file = new File(path, String.valueOf(System.currentTimeMillis()) + ".JPEG");
                    auditque_upload_attachpath.setText(file.getAbsolutePath());
                    try {
                        OutputStream outFile = new FileOutputStream(file);
                        try {
                            // The full-size bitmap is saved at quality 85; the copy kept for
                            // upload is the 300-pixel version encoded next.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, outFile);

                            bitmap = getResizedBitmap(bitmap, 300);
                            // imageData is filled by the posted task after this method returns.
                            getBytesFromBitmap(bitmap);
                            outFile.flush();
                        } finally {
                            // The stream is closed even when compressing throws.
                            outFile.close();
                        }


                    } catch (FileNotFoundException ex) {
                        AppUtilities.showErrorDialog(getActivity(), ex);
                    } catch (IOException ex) {
                        AppUtilities.showErrorDialog(getActivity(), ex);
                    } catch (Exception ex) {
                        AppUtilities.showErrorDialog(getActivity(), ex);
                    }
                    // Returns after any inner error has been shown, so the outer dialog below
                    // reports only failures in decoding or path building.
                    return;
                } catch (Exception ex) {
                    e = ex;
                }
                AppUtilities.showErrorDialog(getActivity(), e);
                return;
            } else if (requestCode == 2) {
                // The picked content URI is resolved to a file path through the media store's DATA
                // column.
                Uri selectedImage = data.getData();
                String[] filePath = {MediaStore.Images.Media.DATA};
                Cursor c = null;
                try {
                    c = getActivity().getContentResolver().query(selectedImage, filePath, null, null, null);
                    c.moveToFirst();
                    int columnIndex = c.getColumnIndex(filePath[0]);
                    String picturePath = c.getString(columnIndex);
                    // A URI without a file path, or a file that does not decode, ends with a
                    // message and leaves the attachment unchanged.
                    if (picturePath == null) {
                        AppUtilities.showMessageDialog(getActivity(), "Selected image could not be read!!!");
                        return;
                    }

                    String[] pathArray = picturePath.split("/");

                    // file_name is the last path segment: /sdcard/DCIM/a.jpg gives a.jpg.
                    file_name = pathArray[pathArray.length - 1];

                    Bitmap thumbnail = (BitmapFactory.decodeFile(picturePath));
                    if (thumbnail == null) {
                        AppUtilities.showMessageDialog(getActivity(), "Selected image could not be read!!!");
                        return;
                    }

                    auditque_upload_attachpath.setText(picturePath);

                    thumbnail = getResizedBitmap(thumbnail, 300);
                    getBytesFromBitmap(thumbnail);
                } catch (Exception ex) {
                    AppUtilities.showErrorDialog(getActivity(), ex);
                } finally {
                    if (c != null)
                        c.close();
                }

            }


        }

    }


    //endregion

    //region ui form back event
    public void setKeyListenerOnView(View v) {
        // Makes the root view focusable and gives it focus so it receives key events, then asks
        // for confirmation on a back press before passing it to the activity. The listener returns
        // true for every key, so all key events reaching this view are consumed, including the up
        // event of the back key.
        Log.i("ContentValues", "setKeyListenerOnView");
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only key-down opens the dialog, so one press shows it once.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            Log.i("Menu", "onKey Back listener is working!!!");

                            AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                                    .setTitle("Alert")
                                    .setMessage("Do you wish to exit from Audit session?")
                                    .setNegativeButton("No", null)
                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                           // A Yes hands the press to the activity's normal back
                                           // handling.
                                           getActivity().onBackPressed();
                                        }
                                    })
                                    .create();
                            alertDialog.show();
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
        // Reinstalled on every resume so the root view takes focus again.
        setKeyListenerOnView(getView());
    }

    @Override
    public void onDestroy() {
        // Stops the service only if this fragment is the registered receiver; if another instance
        // has registered since, its service and registration are left alone.
        if (subTaskEventInteface == this) {
            stopLocService();
            subTaskEventInteface = null;
        }
        super.onDestroy();
    }


    /**
     * Receives the replies to both API calls, and api_tag, set before each call, says which one
     * this is. A reply containing Error: is shown as is. Otherwise the reply must be a JSON array
     * whose first object carries status and description; an empty array shows a not-found message.
     */
    @Override
    public void getResponse(String response) {
        Log.e(api_tag,response);
        if(response.contains("Error: ")){
            auditque_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(),response);
            return;
        }
        else {
            try {
                // A reply that is not a JSON array throws and is reported by the catch blocks
                // below.
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);

                    if(api_tag.equals("post"))
                    {
                        // Status 0 means the post was not accepted: the message is shown, the user
                        // stays, and postreq is kept. Any other status clears postreq and returns
                        // to the home fragment.
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            postreq = "";
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                            FragmentTransaction transaction =getActivity().getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.mainsubcsf_container,new DemoHomeFrag());
                            transaction.commit();
                        }
                    }
                    else if(api_tag.equals("prevdata"))
                    {
                        // Status 0 for previous data means there is nothing to load: the message
                        // is shown and an unanswered list is rendered from the first question.
                        if(main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                            new PumpQuestionDataB();

                            setupQuestionNumberList();
                            renderQuestion(attemptQuesIndex);
                        }
                        else {

                            // Otherwise list holds earlier responses. Each entry is matched to the
                            // question with the same auditquestionid, and its response and remarks
                            // are copied in; for example {auditquestionid: 7, response: Yes} sets
                            // the answer of question 7 to Yes. Entries with no matching question
                            // are skipped, and the inner loop stops at the first match.
                            JSONArray list_array=main_obj.getJSONArray("list");
                            // The answers below are copied onto AppGlobal.auditQuestionArrayList
                            // as it stands after this construction.
                            new PumpQuestionDataB();

                            if(list_array.length()!=0){

                                for(int i=0;i<list_array.length();i++){

                                    for(int j=0;j<AppGlobal.auditQuestionArrayList.size();j++) {
                                        JSONObject obj = list_array.getJSONObject(i);
                                        AuditQuestion auditQuestion=AppGlobal.auditQuestionArrayList.get(j);
                                        Log.e("tag",obj.getString("auditquestionid")+"----==----"+auditQuestion.getQues_id());
                                        // Ids are compared as integers, so an id sent as numeric
                                        // text still matches.
                                        if(obj.getInt("auditquestionid")==auditQuestion.getQues_id())
                                        {
                                            auditQuestion.setQues_ans(obj.getString("response"));
                                            auditQuestion.setRemarks_ans(obj.getString("remarks"));

                                            ArrayList<OptionData> optionarray=auditQuestion.getOptionData();

                                            for(int k=0;k<optionarray.size();k++)
                                            {
                                                OptionData optionData= optionarray.get(k);
                                                // Only an option whose tag equals the whole response
                                                // gets opn_ans set, so a comma-joined multi-select
                                                // response marks no option; ques_ans still carries
                                                // it.
                                                if(obj.getString("response").equals(optionData.getOpn_tag())) {

                                                    optionData.setOpn_ans(obj.getString("response"));
                                                    optionarray.remove(k);
                                                    optionarray.add(k,optionData);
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
                            // Rendering starts at attemptQuesIndex, still 0 here, and walks past
                            // hidden questions using the restored answers.
                            setupQuestionNumberList();
                            renderQuestion(attemptQuesIndex);
                        }
                    }

                    // The progress screen is hidden once either kind of reply is handled.
                    auditque_process_screen.setVisibility(View.GONE);
                } else {
                    auditque_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }

            } catch (JSONException e) {
                // Parse errors and any failure while rendering hide the progress screen and show
                // the error.
                auditque_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            } catch (Exception e) {
                auditque_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);

            }

        }

    }
    //endregion

}
