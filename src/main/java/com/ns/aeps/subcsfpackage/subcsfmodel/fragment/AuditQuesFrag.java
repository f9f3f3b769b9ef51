/*
 * Runs a question-by-question audit form over the shared list AppGlobal.auditQuestionArrayList.
 * Each question is shown as radio buttons, check boxes or a text field, and its answer is written
 * back into that same list. On creation the fragment either fetches earlier answers from the
 * server, which getResponse merges in by question id, or starts at once when offline.
 * renderQuestion then shows or skips each question, and the action button calls IsValidateAndSave
 * before moving on. Going past the last question starts a location service; the fix comes back
 * through getEvent with position -1, which records end coordinates and posts the JSON from
 * bindRequest, or keeps it in shared preferences when offline.
 */
package com.ns.aeps.subcsfpackage.subcsfmodel.fragment;

import android.Manifest;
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

import com.ns.aeps.R;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppGlobal;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.AuditAPIMethods;
import com.ns.aeps.applibrary.TaskEventInteface;
import com.ns.aeps.subcsfpackage.subcsfmodel.AuditQuestion;
import com.ns.aeps.subcsfpackage.subcsfmodel.OptionData;
import com.ns.aeps.subcsfpackage.subcsfmodel.PumpQuestionDataB;
import com.ns.aeps.subcsfpackage.subcsfmodel.activity.SubCSFMainActivity;
import com.ns.aeps.subcsfpackage.subcsfmodel.adapter.AuditQueNumberList;
import com.ns.aeps.subcsfpackage.subcsfmodel.locservices.LocationForegroundService;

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
 * Acts as the TaskEventInteface that receives question jumps and location results, and as the
 * ApiDataInterface whose getResponse receives server replies. The api_tag field tells that
 * callback which request a reply answers.
 */
public class AuditQuesFrag extends Fragment implements TaskEventInteface, ApiDataInterface {

    /**
     * Root view inflated in onCreateView. ButterKnife binds the view fields against it, and its
     * window token is used to hide the keyboard.
     */
    private View Mroot;
    /**
     * Fragment arguments. The int under "cspid" goes into the previous-answers request and into
     * the posted UserDetails.
     */
    private Bundle bundle;

    /**
     * Question text. auditque_main_tag below shows the module name, which only selection questions
     * set.
     */
    @BindView(R.id.auditque_ques_tag)
    TextView auditque_ques_tag;
    @BindView(R.id.auditque_main_tag)
    TextView auditque_main_tag;
    /**
     * Horizontal strip of question numbers, filled by setupQuestionNumberList and scrolled to the
     * current index after every shown question.
     */
    @BindView(R.id.auditque_numberlist_recycle)
    RecyclerView auditque_numberlist_recycle;

    /**
     * Tapping this opens the photo picker. Its upload layout is only made visible for options
     * whose event is "U".
     */
    @BindView(R.id.auditque_upload_btn)
    RelativeLayout auditque_upload_btn;
    @BindView(R.id.auditque_upload_tag)
    TextView auditque_upload_tag;
    @BindView(R.id.auditque_upload_layout)
    LinearLayout auditque_upload_layout;
    /**
     * Path of the attached photo, or "No file chosen" after defInvisible resets it for a new
     * question.
     */
    @BindView(R.id.auditque_upload_attachpath)
    TextView auditque_upload_attachpath;

    @BindView(R.id.auditque_multiselection_layout)
    LinearLayout auditque_multiselection_layout;
    /**
     * Eight check boxes for multi-select questions, laid out two per block: block1 holds boxes 1
     * and 2, block2 holds 3 and 4, block3 holds 5 and 6, and block4 holds 7 and 8. Box n stands
     * for option n-1 of the current question.
     */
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
     * A block is revealed only when its first box gets an option. A question with three options
     * therefore shows block1 and block2, with box 4 left invisible inside block2.
     */
    @BindView(R.id.auditque_multi_block1)
    LinearLayout auditque_multi_block1;
    @BindView(R.id.auditque_multi_block2)
    LinearLayout auditque_multi_block2;
    @BindView(R.id.auditque_multi_block3)
    LinearLayout auditque_multi_block3;
    @BindView(R.id.auditque_multi_block4)
    LinearLayout auditque_multi_block4;

    /**
     * Radio group for single-select questions, covering up to six options; radio n stands for
     * option n-1. defInvisible calls clearCheck on it so the previous question's choice does not
     * carry over.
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
     * Serves two roles: the answer field for text questions, and the remarks field that an "R"
     * option reveals. IsValidateAndSave reads it in either role.
     */
    @BindView(R.id.auditque_remarks_input)
    EditText auditque_remarks_input;
    @BindView(R.id.auditque_remarksinput_layout)
    TextInputLayout auditque_remarksinput_layout;

    /**
     * Adapter for the number strip, built with this fragment as its third argument. renderQuestion
     * calls notifyDataSetChanged on it after each shown question.
     */
    private AuditQueNumberList auditQueNumberList;

    /**
     * Reads "Next", or "Submit" on the last question. Each tap goes to action().
     */
    @BindView(R.id.auditque_action_btn)
    Button auditque_action_btn;

    /**
     * Overlay shown while a post or the location fix is pending. getResponse and a denied location
     * permission hide it again.
     */
    @BindView(R.id.auditque_process_screen)
    LinearLayout auditque_process_screen;

    /**
     * Index into AppGlobal.auditQuestionArrayList of the question on screen. It runs from 0 to
     * size-1 and equals size only briefly, when action advances past the last question.
     */
    private int attemptQuesIndex = 0;
    /**
     * Attached photo as comma-separated unsigned byte values. getBytesFromBitmap fills it later on
     * the main looper, and defInvisible clears it whenever a new question is drawn, so a photo
     * belongs to one question only.
     */
    private String imageData = "";
    /**
     * File name of the latest photo: the last path segment for a gallery pick, or a timestamp name
     * for a camera shot.
     */
    private String file_name = "";
    private String output = "";
    /**
     * JSON text of the last request built by bindRequest. It is set back to empty once the server
     * accepts a post.
     */
    private String postreq = "";
    /**
     * Tells getResponse how to read a reply: "prevdata" for the earlier-answers fetch, "post" for
     * the final submission.
     */
    private String api_tag = "";
    /**
     * Set once the fine location permission is found granted. getEvent refuses to submit while it
     * is false.
     */
    private boolean locPermission = false;

    /**
     * Static handle set to this fragment when the location service is started, so code outside the
     * fragment can call back into it. onDestroy clears it only if it still points here.
     */
    public static TaskEventInteface subTaskEventInteface;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_auditquestion, null);
        // Binding must come before any use of the @BindView fields.
        ButterKnife.bind(this, Mroot);
        bundle = getArguments();
        // The rest of setup runs only when AppUtilities.isUserSessionExpire returns true;
        // otherwise the inflated view is returned with no question drawn.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            try {
                // Online, earlier answers for this user and cspid are fetched first. The number
                // strip and first question are built later, in getResponse, after the reply is
                // merged into the shared list.
                if (AppUtilities.isNetworkConnected(getActivity())) {
                    api_tag = "prevdata";
                    AuditAPIMethods.ListLastAuditResponse(AppGlobal.userData.UserId, bundle.getInt("cspid"), this);
                } else {
                    PumpQuestionDataB questionData = new PumpQuestionDataB();
                    // Offline, the form starts straight from whatever answers the shared list
                    // already holds.
                    setupQuestionNumberList();
                    renderQuestion(attemptQuesIndex);
                }
            } catch (Exception ex) {
                // A missing argument bundle, a failed request start or a failed first render all
                // end in an error dialog instead of escaping view creation.
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }
        return Mroot;
    }

    /**
     * Builds the labels "1" to "n" for the strip, one per entry in the shared list, including
     * entries that renderQuestion will later skip. With 3 questions the adapter gets ["1", "2",
     * "3"].
     */
    private void setupQuestionNumberList() throws Exception {
        ArrayList<String> quesNumber = new ArrayList<>();
        for (int i = 0; i < AppGlobal.auditQuestionArrayList.size(); i++)
            quesNumber.add(String.valueOf(i + 1));

        auditQueNumberList = new AuditQueNumberList(quesNumber, getActivity(), this);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);

        auditque_numberlist_recycle.setLayoutManager(horizontalLayoutManager);
        auditque_numberlist_recycle.setAdapter(auditQueNumberList);
        // Add and remove animations on the strip last one second each.
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(1000);
        itemAnimator.setRemoveDuration(1000);
        auditque_numberlist_recycle.setItemAnimator(itemAnimator);

        // One-shot fade-in. The listener removes itself on the first pre-draw, so later redraws
        // are not animated again.
        auditque_numberlist_recycle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                auditque_numberlist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                // Only children already laid out fade in. Each starts 50 ms after the one before
                // it, so the fifth (i = 4) begins at 200 ms and ends at 900 ms.
                for (int i = 0; i < auditque_numberlist_recycle.getChildCount(); i++) {
                    View v = auditque_numberlist_recycle.getChildAt(i);
                    v.setAlpha(0.0f);
                    v.animate().alpha(1.0f)
                            .setDuration(700)
                            .setStartDelay(i * 50)
                            .start();
                }
                // Returning true lets this frame draw, with each child starting from the alpha of
                // 0 set above.
                return true;
            }
        });
    }

    /**
     * Shows the question at position. When that question's type condition is not met, it marks the
     * question attempted and moves on recursively; a position equal to the list size means the
     * form is finished. Callers set attemptQuesIndex to position first, because the skip path
     * advances attemptQuesIndex, not position.
     */
    private void renderQuestion(final int position) throws Exception {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        // The keyboard is hidden first so it does not stay open over a selection question.
        imm.hideSoftInputFromWindow(Mroot.getWindowToken(), 0);

        // With 30 questions, the button reads "Submit" at position 29 and also at 30.
        if (position == AppGlobal.auditQuestionArrayList.size() - 1 || position >= AppGlobal.auditQuestionArrayList.size())
            auditque_action_btn.setText("Submit");
        else
            auditque_action_btn.setText("Next");

        // Past the end, the cursor is pulled back to the last question so its number stays
        // selected. Submission then continues in getEvent once a location arrives.
        if (position == AppGlobal.auditQuestionArrayList.size()) {
            attemptQuesIndex = AppGlobal.auditQuestionArrayList.size() - 1;
            startLocationUpdates();
        } else {
            AuditQuestion subAuditQuestion = AppGlobal.auditQuestionArrayList.get(position);
            // Dependent questions are shown only when the previous answer enables them
            boolean trigger = false;
            // Plain "S", "M" and "T" are always shown. "S/NQ" and "T/NQ" are shown only when the
            // previous answer is "No". "S/PQ", "T/PQ" and "T/PNQ" are shown only when the previous
            // answer is not empty. Every conditional type reads position - 1, so it needs position
            // of at least 1.
            if (subAuditQuestion.getQues_type().equals("S")) {
                trigger = true;
            } else if (subAuditQuestion.getQues_type().contains("S")) {
                if (subAuditQuestion.getQues_type().equals("S/NQ") && AppGlobal.auditQuestionArrayList.get(position - 1).getQues_ans().equals("No")) {
                    trigger = true;
                } else if (subAuditQuestion.getQues_type().equals("S/NQ") && AppGlobal.auditQuestionArrayList.get(position - 1).getQues_ans().equals("Yes")) {
                    trigger = false;
                    for (int i = 4; i < 11; i++) {
                        AppGlobal.auditQuestionArrayList.get(i).setQues_ans("");
                        AppGlobal.auditQuestionArrayList.get(i).setMandYN(true);
                    }
                } else if (subAuditQuestion.getQues_type().equals("S/PQ") && !AppGlobal.auditQuestionArrayList.get(position - 1).getQues_ans().equals("")) {
                    trigger = true;
                } else trigger = false;
            } else if (subAuditQuestion.getQues_type().equals("M")) {
                trigger = true;
            } else if (subAuditQuestion.getQues_type().equals("T/NQ") && AppGlobal.auditQuestionArrayList.get(position - 1).getQues_ans().equals("No")) {
                trigger = true;
            } else if (subAuditQuestion.getQues_type().equals("T/NQ") && AppGlobal.auditQuestionArrayList.get(position - 1).getQues_ans().equals("Yes")) {
                trigger = false;
                if (position == 28)
                    for (int i = 28; i < 30; i++) {
                        AppGlobal.auditQuestionArrayList.get(i).setQues_ans("");
                        AppGlobal.auditQuestionArrayList.get(i).setMandYN(true);
                    }
                else
                    for (int i = 23; i < 27; i++) {
                        AppGlobal.auditQuestionArrayList.get(i).setQues_ans("");
                        AppGlobal.auditQuestionArrayList.get(i).setMandYN(true);
                    }
            } else if (!subAuditQuestion.getQues_type().equals("T/PNQ") && !subAuditQuestion.getQues_type().equals("T/PQ")) {
                if (subAuditQuestion.getQues_type().equals("T"))
                    trigger = true;
                else
                    trigger = false;
            } else if (!AppGlobal.auditQuestionArrayList.get(position - 1).getQues_ans().equals("")) {
                trigger = true;
            }

            // Skipping marks the question attempted and recurses, so a run of hidden questions is
            // passed in one call. A run that reaches the end lands in the size branch above.
            if (!trigger) {
                AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).setAttemptYN(true);
                attemptQuesIndex += 1;
                renderQuestion(attemptQuesIndex);
            } else if (subAuditQuestion.getQues_type().contains("S") && trigger) {
                // defInvisible must run first: it hides every control and picks the text input
                // type for the question at attemptQuesIndex.
                defInvisible();
                auditque_singleselection_layout.setVisibility(View.VISIBLE);
                auditque_main_tag.setText(subAuditQuestion.getModulename());
                auditque_ques_tag.setText(subAuditQuestion.getQues_tag());
                for (int i = 0; i < subAuditQuestion.getOptionData().size(); i++) {
                    OptionData subOptionData = subAuditQuestion.getOptionData().get(i);
                    if (i == 0) {
                        auditque_single_1.setVisibility(View.VISIBLE);
                        auditque_single_1.setText(subOptionData.getOpn_tag());
                        if (subOptionData.getOpn_tag().equals(AppGlobal.auditQuestionArrayList.get(position).getQues_ans())) {
                            auditque_single_1.setChecked(true);
                        }
                    } else if (i == 1) {
                        auditque_single_2.setVisibility(View.VISIBLE);
                        auditque_single_2.setText(subOptionData.getOpn_tag());
                        if (subOptionData.getOpn_tag().equals(AppGlobal.auditQuestionArrayList.get(position).getQues_ans())) {
                            auditque_single_2.setChecked(true);
                        }
                    } else if (i == 2) {
                        auditque_single_3.setVisibility(View.VISIBLE);
                        auditque_single_3.setText(subOptionData.getOpn_tag());
                        if (subOptionData.getOpn_tag().equals(AppGlobal.auditQuestionArrayList.get(position).getQues_ans())) {
                            auditque_single_3.setChecked(true);
                        }
                    } else if (i == 3) {
                        auditque_single_4.setVisibility(View.VISIBLE);
                        auditque_single_4.setText(subOptionData.getOpn_tag());
                        if (subOptionData.getOpn_tag().equals(AppGlobal.auditQuestionArrayList.get(position).getQues_ans())) {
                            auditque_single_4.setChecked(true);
                        }
                    } else if (i == 4) {
                        auditque_single_5.setVisibility(View.VISIBLE);
                        auditque_single_5.setText(subOptionData.getOpn_tag());
                        if (subOptionData.getOpn_tag().equals(AppGlobal.auditQuestionArrayList.get(position).getQues_ans())) {
                            auditque_single_5.setChecked(true);
                        }
                    } else if (i == 5) {
                        auditque_single_6.setVisibility(View.VISIBLE);
                        auditque_single_6.setText(subOptionData.getOpn_tag());
                        if (subOptionData.getOpn_tag().equals(AppGlobal.auditQuestionArrayList.get(position).getQues_ans())) {
                            auditque_single_6.setChecked(true);
                        }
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
                        if (subOptionData.getOpn_tag().equals(AppGlobal.auditQuestionArrayList.get(position).getQues_ans())) {
                            auditque_single_1.setChecked(true);
                        }
                    } else if (i == 1) {
                        auditque_single_2.setVisibility(View.VISIBLE);
                        auditque_single_2.setText(subOptionData.getOpn_tag());
                        if (subOptionData.getOpn_tag().equals(AppGlobal.auditQuestionArrayList.get(position).getQues_ans())) {
                            auditque_single_2.setChecked(true);
                        }
                    } else if (i == 2) {
                        auditque_single_3.setVisibility(View.VISIBLE);
                        auditque_single_3.setText(subOptionData.getOpn_tag());
                        if (subOptionData.getOpn_tag().equals(AppGlobal.auditQuestionArrayList.get(position).getQues_ans())) {
                            auditque_single_3.setChecked(true);
                        }
                    } else if (i == 3) {
                        auditque_single_4.setVisibility(View.VISIBLE);
                        auditque_single_4.setText(subOptionData.getOpn_tag());
                        if (subOptionData.getOpn_tag().equals(AppGlobal.auditQuestionArrayList.get(position).getQues_ans())) {
                            auditque_single_4.setChecked(true);
                        }
                    } else if (i == 4) {
                        auditque_single_5.setVisibility(View.VISIBLE);
                        auditque_single_5.setText(subOptionData.getOpn_tag());
                        if (subOptionData.getOpn_tag().equals(AppGlobal.auditQuestionArrayList.get(position).getQues_ans())) {
                            auditque_single_5.setChecked(true);
                        }
                    } else if (i == 5) {
                        auditque_single_6.setVisibility(View.VISIBLE);
                        auditque_single_6.setText(subOptionData.getOpn_tag());
                        if (subOptionData.getOpn_tag().equals(AppGlobal.auditQuestionArrayList.get(position).getQues_ans())) {
                            auditque_single_6.setChecked(true);
                        }
                    }
                }
            } else if (subAuditQuestion.getQues_type().equals("M")) {
                defInvisible();
                auditque_multiselection_layout.setVisibility(View.VISIBLE);
                auditque_ques_tag.setText(subAuditQuestion.getQues_tag());
                for (int i = 0; i < subAuditQuestion.getOptionData().size(); i++) {
                    OptionData subOptionData = subAuditQuestion.getOptionData().get(i);
                    if (i == 0) {
                        auditque_multi_block1.setVisibility(View.VISIBLE);
                        auditque_multi_1.setVisibility(View.VISIBLE);
                        auditque_multi_1.setText(subOptionData.getOpn_tag());
                        // The stored answer is the comma-joined tags, so a box is ticked when its
                        // tag equals one of the entries of that string.
                        if (isOptionInAnswer(AppGlobal.auditQuestionArrayList.get(position).getQues_ans(), subOptionData.getOpn_tag())) {
                            auditque_multi_1.setChecked(true);
                        }
                    } else if (i == 1) {
                        auditque_multi_2.setVisibility(View.VISIBLE);
                        auditque_multi_2.setText(subOptionData.getOpn_tag());
                        if (isOptionInAnswer(AppGlobal.auditQuestionArrayList.get(position).getQues_ans(), subOptionData.getOpn_tag())) {
                            auditque_multi_2.setChecked(true);
                        }
                    } else if (i == 2) {
                        auditque_multi_block2.setVisibility(View.VISIBLE);
                        auditque_multi_3.setVisibility(View.VISIBLE);
                        if (isOptionInAnswer(AppGlobal.auditQuestionArrayList.get(position).getQues_ans(), subOptionData.getOpn_tag())) {
                            auditque_multi_3.setChecked(true);
                        }
                        auditque_multi_3.setText(subOptionData.getOpn_tag());
                    } else if (i == 3) {
                        auditque_multi_4.setVisibility(View.VISIBLE);
                        auditque_multi_4.setText(subOptionData.getOpn_tag());
                        if (isOptionInAnswer(AppGlobal.auditQuestionArrayList.get(position).getQues_ans(), subOptionData.getOpn_tag())) {
                            auditque_multi_4.setChecked(true);
                        }
                    } else if (i == 4) {
                        auditque_multi_block3.setVisibility(View.VISIBLE);
                        auditque_multi_5.setVisibility(View.VISIBLE);
                        auditque_multi_5.setText(subOptionData.getOpn_tag());
                        if (isOptionInAnswer(AppGlobal.auditQuestionArrayList.get(position).getQues_ans(), subOptionData.getOpn_tag())) {
                            auditque_multi_5.setChecked(true);
                        }
                    } else if (i == 5) {
                        auditque_multi_6.setVisibility(View.VISIBLE);
                        auditque_multi_6.setText(subOptionData.getOpn_tag());
                        if (isOptionInAnswer(AppGlobal.auditQuestionArrayList.get(position).getQues_ans(), subOptionData.getOpn_tag())) {
                            auditque_multi_6.setChecked(true);
                        }
                    } else if (i == 6) {
                        auditque_multi_block4.setVisibility(View.VISIBLE);
                        auditque_multi_7.setVisibility(View.VISIBLE);
                        auditque_multi_7.setText(subOptionData.getOpn_tag());
                        if (isOptionInAnswer(AppGlobal.auditQuestionArrayList.get(position).getQues_ans(), subOptionData.getOpn_tag())) {
                            auditque_multi_7.setChecked(true);
                        }
                    } else if (i == 7) {
                        auditque_multi_8.setVisibility(View.VISIBLE);
                        auditque_multi_8.setText(subOptionData.getOpn_tag());
                        if (isOptionInAnswer(AppGlobal.auditQuestionArrayList.get(position).getQues_ans(), subOptionData.getOpn_tag())) {
                            auditque_multi_8.setChecked(true);
                        }
                    }
                }
            } else if (subAuditQuestion.getQues_type().equals("T") && trigger) {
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

            // Redraws the number strip and scrolls it to the current question.
            auditQueNumberList.notifyDataSetChanged();
            auditque_numberlist_recycle.getLayoutManager().scrollToPosition(attemptQuesIndex);
        }
    }

    /**
     * Splits the stored answer on commas and compares each part exactly. With answer "B,C", tag
     * "C" matches, but "b" and "B,C" do not. An empty answer yields a single empty part, and a tag
     * that itself contains a comma can never match.
     */
    private boolean isOptionInAnswer(String answer, String tag) {
        for (String part : answer.split(",")) {
            if (part.equals(tag))
                return true;
        }
        return false;
    }

    /**
     * Resets the screen before one question is drawn. It clears the photo state, hides and
     * unchecks every option control, empties the text field and picks the keyboard type. It reads
     * attemptQuesIndex rather than a parameter, so the cursor must already point at the question
     * being drawn.
     */
    private void defInvisible() {
        imageData = "";
        file_name = "";
        output = "";

        // Blocks go GONE so unused rows take no space. The boxes only go INVISIBLE and are
        // revealed one by one in renderQuestion.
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

        // Unchecking here means a box is ticked only by the stored-answer match in renderQuestion.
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
        // Clearing the radio group stops the last choice from showing on the next single-select
        // question.
        auditque_singleselection_layout.clearCheck();
        auditque_remarksinput_layout.setVisibility(View.GONE);

        auditque_remarks_input.setText("");
        auditque_upload_attachpath.setText("No file chosen");

        // Question text mentioning the mobile number gets a phone keypad, and text mentioning the
        // email id gets an email keyboard. IsValidateAndSave and action apply the matching length
        // and format checks.
        if (AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getQues_tag().contains("Mobile number of Sub KO"))
            auditque_remarks_input.setInputType(InputType.TYPE_CLASS_PHONE);
        else if (AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getQues_tag().contains("Email id of Sub KO"))
            auditque_remarks_input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        else
            auditque_remarks_input.setInputType(InputType.TYPE_CLASS_TEXT);
        auditque_upload_layout.setVisibility(View.GONE);
    }

    /**
     * Starts the location foreground service with its start action. The static IS_SERVICE_RUNNING
     * flag is raised before the start call.
     */
    private void startLocService() {
        Intent serv = new Intent(getActivity(), com.ns.aeps.subcsfpackage.subcsfmodel.locservices.LocationForegroundService.class);
        serv.setAction("com.nordalio.xpresso.locservices.action.startforeground");
        LocationForegroundService.IS_SERVICE_RUNNING = true;
        getActivity().startService(serv);
    }

    /**
     * Stops the same service, using the matching stop action.
     */
    private void stopLocService() {
        Intent serv = new Intent(getActivity(), com.ns.aeps.subcsfpackage.subcsfmodel.locservices.LocationForegroundService.class);
        serv.setAction("com.nordalio.xpresso.locservices.action.stopforeground");
        getActivity().stopService(serv);
    }

    /**
     * Entry point to submission. With the permission granted, it registers this fragment in
     * subTaskEventInteface and starts the location service. Without it, it asks for the
     * permission, and onRequestPermissionsResult calls back in here once it is granted.
     */
    protected void startLocationUpdates() {
        int permissionCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            // getEvent checks this flag before it will post.
            locPermission = true;
            if (locPermission) {
                subTaskEventInteface = this;
                startLocService();
            } else
                AppUtilities.showMessageDialog(getActivity(), "Required permission has denied by user!!! Kindly give permission to go ahead. ");
        } else {
            // The request goes through this fragment with code 1, so its result comes back to
            // onRequestPermissionsResult here.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    /**
     * Handles two events. The tag "changequestion" jumps to the tapped question number. Position
     * -1 carries a location as "latitude/longitude" and triggers submission.
     */
    @Override
    public void getEvent(String tag, int position) {
        if (tag.equals("changequestion")) {
            try {
                // The cursor is set first because renderQuestion's skip path advances
                // attemptQuesIndex. Tapping a hidden question therefore moves on to the next shown
                // one.
                attemptQuesIndex = position;
                renderQuestion(position);
            } catch (Exception ex) {
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        } else if (position == -1) {
            if (locPermission) {
                // For the tag "12.97/77.59", endLat becomes "12.97" and endLong "77.59". A tag
                // without "/" throws at location[1].
                String[] location = tag.split("/");
                SubCSFMainActivity.endLat = location[0];
                SubCSFMainActivity.endLong = location[1];
                // One fix is enough, so the service is stopped before posting.
                stopLocService();
                SubCSFMainActivity.endTime = AppUtilities.getCurrentDateB() + " " + AppUtilities.getCurrentTime();
                // Online, the request is posted, and the reply is handled in getResponse under
                // api_tag "post".
                if (AppUtilities.isNetworkConnected(getActivity())) {
                    try {
                        auditque_process_screen.setVisibility(View.VISIBLE);
                        api_tag = "post";
                        AuditAPIMethods.AuditResponseAdd(bindRequest(), this);
                    } catch (Exception ex) {
                        // If building or sending fails, the request is kept under "audit_backdata"
                        // in shared preferences, but only when that slot is empty, so at most one
                        // unsent audit is held.
                        if (AppGlobal.xpresso_data.getString("audit_backdata", "").equals("")) {
                            // initializeAppData is called before AppGlobal's preferences are
                            // edited.
                            AppUtilities.initializeAppData(getActivity());
                            try {
                                SharedPreferences.Editor pref = AppGlobal.xpresso_data.edit();
                                pref.putString("audit_backdata", bindRequest());
                                pref.commit();
                                AppUtilities.showMessageDialog(getActivity(), "system has saved AUDIT DATA offline successfully . Due to network issue , system could not completed the process . Once network find system will auto post the saved data.");
                            } catch (JSONException e) {
                                AppUtilities.showErrorDialog(getActivity(), e);
                            }
                        } else {
                            AppUtilities.showMessageDialog(getActivity(), "System could not save multiple audit data offline!!!");
                        }
                    }
                } else if (AppGlobal.xpresso_data.getString("audit_backdata", "").equals("")) {
                    AppUtilities.initializeAppData(getActivity());
                    try {
                        SharedPreferences.Editor pref = AppGlobal.xpresso_data.edit();
                        pref.putString("audit_backdata", bindRequest());
                        pref.commit();
                    } catch (JSONException e) {
                    }
                    AppUtilities.showMessageDialog(getActivity(), "system has saved AUDIT DATA offline successfully . Due to network issue , system could not completed the process . Once network find system will auto post the saved data.");
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.mainsubcsf_container, new DemoHomeFrag());
                    transaction.commit();
                } else {
                    // The slot is already taken, so nothing is saved and the form stays open.
                    AppUtilities.showMessageDialog(getActivity(), "System could not save multiple audit data offline!!!");
                }
            } else
                AppUtilities.showMessageDialog(getActivity(), "Required permission has denied by user!!! Kindly give permission to go ahead. ");
        }
    }

    /**
     * Each check box reveals the remarks or upload area of the option at its own index. That index
     * must exist among the current question's options.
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
     * Radios work the same way, mapping radio n to option n-1 of the current question.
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
     * Opens the camera, gallery or cancel choice.
     */
    @OnClick(R.id.auditque_upload_btn)
    void selectPick() {
        selectImage();
    }

    /**
     * Option event "R" shows the remarks field with the option's hint. "U" shows the upload area
     * with that hint as its label. Any other event hides both. The last tapped option decides what
     * stays visible, including a tap that unticks a box.
     */
    private void optionMetaDataVisible(OptionData subOptionData) {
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

    /**
     * Copies what is on screen into the question at position and reports whether it counts as
     * answered; action only advances on true. The question object goes back into the same list
     * slot through remove and add.
     */
    private boolean IsValidateAndSave(final int position) throws Exception {
        AuditQuestion subAuditQuestion = AppGlobal.auditQuestionArrayList.get(position);
        Boolean opt = false;
        // For single-select types, the first ticked radio among the first six options wins. With
        // none ticked, the loop ends and false is returned.
        if (subAuditQuestion.getQues_type().equals("S") || subAuditQuestion.getQues_type().equals("S/NQ")
                || subAuditQuestion.getQues_type().equals("S/PQ")) {

            // A previous "Yes" also clears the answers of entries 4 to 9 here.
            if (subAuditQuestion.getQues_type().equals("S/NQ") && AppGlobal.auditQuestionArrayList.get(position - 1).getQues_ans().equals("Yes")) {
                for (int i = 4; i < 10; i++) {
                    AppGlobal.auditQuestionArrayList.get(i).setQues_ans("");
                }
            }

            for (int i = 0; i < subAuditQuestion.getOptionData().size(); i++) {
                OptionData subOptionData = subAuditQuestion.getOptionData().get(i);
                if (i == 0) {
                    if (auditque_single_1.isChecked()) {
                        subOptionData.setOpn_ans(subOptionData.getOpn_tag());
                        subAuditQuestion.setQues_ans(subOptionData.getOpn_tag());
                        subAuditQuestion.setRemarks_ans(auditque_remarks_input.getText().toString());
                        // Only the first option checks the upload rule. If the upload area is
                        // showing and no photo bytes exist yet, false is returned even though the
                        // answer and remarks are already stored. imageData is filled by a posted
                        // runnable, so a tap right after choosing a photo can still find it empty.
                        if (auditque_upload_layout.isShown() && imageData.equals(""))
                            opt = false;
                        else {
                            subAuditQuestion.setRemarks_file(imageData);
                            opt = true;
                        }
                        AppGlobal.auditQuestionArrayList.remove(position);
                        AppGlobal.auditQuestionArrayList.add(position, subAuditQuestion);
                        return opt;
                    }

                } else if (i == 1) {
                    // Options 2 to 6 are accepted without checking the upload area.
                    if (auditque_single_2.isChecked()) {
                        subOptionData.setOpn_ans(subOptionData.getOpn_tag());
                        subAuditQuestion.setQues_ans(subOptionData.getOpn_tag());
                        subAuditQuestion.setRemarks_file(imageData);
                        subAuditQuestion.setRemarks_ans(auditque_remarks_input.getText().toString());
                        AppGlobal.auditQuestionArrayList.remove(position);
                        AppGlobal.auditQuestionArrayList.add(position, subAuditQuestion);
                        return true;
                    }

                } else if (i == 2) {
                    if (auditque_single_3.isChecked()) {
                        subOptionData.setOpn_ans(subOptionData.getOpn_tag());
                        subAuditQuestion.setQues_ans(subOptionData.getOpn_tag());
                        subAuditQuestion.setRemarks_file(imageData);
                        subAuditQuestion.setRemarks_ans(auditque_remarks_input.getText().toString());
                        AppGlobal.auditQuestionArrayList.remove(position);
                        AppGlobal.auditQuestionArrayList.add(position, subAuditQuestion);
                        return true;
                    }

                } else if (i == 3) {
                    if (auditque_single_4.isChecked()) {
                        subOptionData.setOpn_ans(subOptionData.getOpn_tag());
                        subAuditQuestion.setQues_ans(subOptionData.getOpn_tag());
                        subAuditQuestion.setRemarks_file(imageData);
                        subAuditQuestion.setRemarks_ans(auditque_remarks_input.getText().toString());
                        AppGlobal.auditQuestionArrayList.remove(position);
                        AppGlobal.auditQuestionArrayList.add(position, subAuditQuestion);
                        return true;
                    }

                } else if (i == 4) {
                    if (auditque_single_5.isChecked()) {
                        subOptionData.setOpn_ans(subOptionData.getOpn_tag());
                        subAuditQuestion.setQues_ans(subOptionData.getOpn_tag());
                        subAuditQuestion.setRemarks_file(imageData);
                        subAuditQuestion.setRemarks_ans(auditque_remarks_input.getText().toString());
                        AppGlobal.auditQuestionArrayList.remove(position);
                        AppGlobal.auditQuestionArrayList.add(position, subAuditQuestion);
                        return true;
                    }

                } else if (i == 5) {
                    if (auditque_single_6.isChecked()) {
                        subOptionData.setOpn_ans(subOptionData.getOpn_tag());
                        subAuditQuestion.setQues_ans(subOptionData.getOpn_tag());
                        subAuditQuestion.setRemarks_file(imageData);
                        subAuditQuestion.setRemarks_ans(auditque_remarks_input.getText().toString());
                        AppGlobal.auditQuestionArrayList.remove(position);
                        AppGlobal.auditQuestionArrayList.add(position, subAuditQuestion);
                        return true;
                    }
                }
            }
        } else if (subAuditQuestion.getQues_type().equals("M")) {
            // Tags are comma-joined in option order. Only the first option gets no leading comma,
            // so with A unchecked and B, C checked that leading comma is dropped and the answer is
            // "B,C".
            StringBuilder stringBuilder = new StringBuilder().append("");
            for (int i = 0; i < subAuditQuestion.getOptionData().size(); i++) {
                OptionData subOptionData = subAuditQuestion.getOptionData().get(i);
                if (i == 0) {
                    if (auditque_multi_1.isChecked()) {
                        stringBuilder.append(subOptionData.getOpn_tag());
                    }
                } else if (i == 1) {
                    if (auditque_multi_2.isChecked()) {
                        stringBuilder.append("," + subOptionData.getOpn_tag());
                    }
                } else if (i == 2) {
                    if (auditque_multi_3.isChecked()) {
                        stringBuilder.append("," + subOptionData.getOpn_tag());
                    }
                } else if (i == 3) {
                    if (auditque_multi_4.isChecked()) {
                        stringBuilder.append("," + subOptionData.getOpn_tag());
                    }
                } else if (i == 4) {
                    if (auditque_multi_5.isChecked()) {
                        stringBuilder.append("," + subOptionData.getOpn_tag());
                    }
                } else if (i == 5) {
                    if (auditque_multi_6.isChecked()) {
                        stringBuilder.append("," + subOptionData.getOpn_tag());
                    }
                } else if (i == 6) {
                    if (auditque_multi_7.isChecked()) {
                        stringBuilder.append("," + subOptionData.getOpn_tag());
                    }
                } else if (i == 7) {
                    if (auditque_multi_8.isChecked()) {
                        stringBuilder.append("," + subOptionData.getOpn_tag());
                    }
                }
            }
            if (!auditque_multi_1.isChecked() && stringBuilder.length() > 0)
                stringBuilder.deleteCharAt(0);

            // With no box ticked the string stays empty, and the question is not saved.
            if (stringBuilder.toString().equals(""))
                return false;
            else {
                subAuditQuestion.setQues_ans(stringBuilder.toString());
                subAuditQuestion.setRemarks_file(imageData);
                subAuditQuestion.setRemarks_ans(auditque_remarks_input.getText().toString());
                AppGlobal.auditQuestionArrayList.remove(position);
                AppGlobal.auditQuestionArrayList.add(position, subAuditQuestion);
                return true;
            }
        } else if (subAuditQuestion.getQues_type().equals("T") || subAuditQuestion.getQues_type().equals("T/PNQ")
                || subAuditQuestion.getQues_type().equals("T/PQ") || subAuditQuestion.getQues_type().equals("T/NQ")) {
            // Text answers must be non-empty. A mobile-number question needs exactly 10
            // characters, and an email question must pass AppGlobal.validate. Remarks are not
            // saved for text types.
            if (auditque_remarks_input.getText().toString().equals(""))
                return false;
            else if (AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getQues_tag().contains("Mobile number of Sub KO") && auditque_remarks_input.getText().toString().length() != 10)
                return false;
            else if (AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getQues_tag().contains("Email id of Sub KO") && !AppGlobal.validate(auditque_remarks_input.getText().toString()))
                return false;
            else {
                // The list slot and subAuditQuestion are the same object, so both writes store the
                // same text.
                AppGlobal.auditQuestionArrayList.get(position).setQues_ans(auditque_remarks_input.getText().toString());
                subAuditQuestion.setQues_ans(auditque_remarks_input.getText().toString());
                subAuditQuestion.setRemarks_file(imageData);
                AppGlobal.auditQuestionArrayList.remove(position);
                AppGlobal.auditQuestionArrayList.add(position, subAuditQuestion);
                return true;
            }
        }
        return opt;
    }

    /**
     * Action button. A valid answer advances the cursor and draws the next shown question; after
     * the last question that draw reaches the submission branch of renderQuestion.
     */
    @OnClick(R.id.auditque_action_btn)
    void action() {
        try {
            if (IsValidateAndSave(attemptQuesIndex)) {
                attemptQuesIndex += 1;
                renderQuestion(attemptQuesIndex);
            } else {
                 // When validation fails on the last question, the overlay is shown and location
                 // capture starts anyway, so that question's answer is not required to submit.
                 if (attemptQuesIndex == AppGlobal.auditQuestionArrayList.size() - 1) {
                    auditque_process_screen.setVisibility(View.VISIBLE);
                    auditque_process_screen.setVisibility(View.VISIBLE);
                    startLocationUpdates();
                } else if (AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getQues_tag().contains("Mobile number of Sub KO") && auditque_remarks_input.getText().toString().length() < 10)
                    AppUtilities.showMessageDialog(getActivity(), "Mobile number is not valid!!!");
                else if (AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getQues_tag().contains("Mobile number of Sub KO") && auditque_remarks_input.getText().toString().length() > 10)
                    AppUtilities.showMessageDialog(getActivity(), "Mobile number is not valid!!!");
                else if (AppGlobal.auditQuestionArrayList.get(attemptQuesIndex).getQues_tag().contains("Email id of Sub KO") && !AppGlobal.validate(auditque_remarks_input.getText().toString()))
                    AppUtilities.showMessageDialog(getActivity(), "Email id is not valid!!!");
                else
                    AppUtilities.showMessageDialog(getActivity(), "input could not blank!!!");
            }
        } catch (Exception ex) {
            AppUtilities.showErrorDialog(getActivity(), ex);
        }
    }

    /**
     * Offers camera, gallery or cancel. The camera needs camera and both storage permissions; it
     * writes the capture to a fixed file at the external storage root and returns under request
     * code 1. A gallery pick returns under code 2. Missing camera permissions are requested with
     * code 121.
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
                        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "tep.JPEG")));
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
     * Scales so the longer side equals maxSize and keeps the aspect ratio. With maxSize 300,
     * 4000x3000 becomes 300x225 and 3000x4000 becomes 225x300. A square image takes the else
     * branch and becomes 300x300, and a 100x50 image is enlarged to 300x150.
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
        // The conversion is posted to the main looper, so imageData changes only after the current
        // callback returns. Each byte is masked with 0xFF, so -1 becomes "255" and every value
        // falls in 0 to 255.
        final ByteArrayOutputStream stream = new ByteArrayOutputStream();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                StringBuilder str = new StringBuilder();
                // Quality 100 is used here. Each byte then takes up to four characters in the
                // string, counting its comma.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] data = stream.toByteArray();
                for (int i = 0; i < data.length; i++) {
                    if (i == 0) {
                        str.append(String.valueOf(data[i] & 0xFF));
                    } else {
                        str.append("," + String.valueOf(data[i] & 0xFF));
                    }
                }
                imageData = str.toString();
            }
        };
        mainHandler.post(myRunnable);
    }

    /**
     * Code 1 is the location request from startLocationUpdates; on grant it calls that method
     * again, which now finds the permission and starts the service. Code 121 is the camera
     * request; only the first result, the camera permission, is checked before capture is
     * launched.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startLocationUpdates();
                } else {
                    // A denied location permission hides the overlay that action showed, returning
                    // the user to the form.
                    auditque_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "Required permission has denied by user!!! Kindly give permission to go ahead. ");
                }
            }
            break;
            case 121: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "tep.JPEG")));
                    startActivityForResult(intent, 1);
                } else {
                    AppUtilities.showMessageDialog(getActivity(), "Permission denied by user!!! Kindly give permission from setting.");
                }
            }
            break;
        }
    }


    /**
     * Results other than RESULT_OK are ignored. Code 1 is a camera shot: it is saved as a JPEG
     * copy under a timestamped name, then resized and encoded into imageData. Code 2 is a gallery
     * pick: its file path is resolved through MediaStore, and a resized copy is encoded the same
     * way.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                File f = new File(Environment.getExternalStorageDirectory().toString());
                f.mkdirs();
                // The storage root listing is scanned for the capture file by name. f keeps
                // pointing at the directory when no file matches.
                for (File temp : f.listFiles()) {
                    try {
                        if (temp.getName().equals("tep.JPEG")) {
                            f = temp;
                            break;
                        }
                    } catch (Exception ex) {
                        AppUtilities.showErrorDialog(getActivity(), ex);
                        return;
                    }
                }
                try {
                    BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                    Bitmap bitmap = BitmapFactory.decodeFile(f.getAbsolutePath(), bitmapOptions);
                    String path = android.os.Environment
                            .getExternalStorageDirectory()
                            + File.separator
                            + "Phoenix" + File.separator + "default";
                    // The capture file is deleted once decoded, so each shot starts without a
                    // leftover file.
                    f.delete();
                    file_name = String.valueOf(System.currentTimeMillis()) + ".JPEG";
                    OutputStream outFile = null;
                    new File(path).mkdirs();
                    // The saved copy gets its own currentTimeMillis call, separate from
                    // file_name's.
                    File file = new File(path, String.valueOf(System.currentTimeMillis()) + ".JPEG");
                    auditque_upload_attachpath.setText(file.getAbsolutePath());
                    try {
                        outFile = new FileOutputStream(file);
                        // The full-size bitmap is written to disk at quality 85 first. Only the
                        // in-memory copy is then shrunk to 300 px for the upload string.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, outFile);
                        bitmap = getResizedBitmap(bitmap, 300);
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
                        // The stream is closed again in finally so an exception after opening does
                        // not leave it open; a second close is harmless.
                        if (outFile != null) {
                            try { outFile.close(); } catch (IOException ex) { }
                        }
                    }
                } catch (Exception ex) {
                    AppUtilities.showErrorDialog(getActivity(), ex);
                }
            } else if (requestCode == 2) {
                Uri selectedImage = data.getData();
                // MediaStore's DATA column holds the image's file path.
                String[] filePath = {MediaStore.Images.Media.DATA};
                Cursor c = null;
                try {
                    c = getActivity().getContentResolver().query(selectedImage, filePath, null, null, null);
                    c.moveToFirst();
                    int columnIndex = c.getColumnIndex(filePath[0]);
                    String picturePath = c.getString(columnIndex);
                    // A null path or an undecodable file stops here with a message, and the
                    // previous attachment text and bytes are kept.
                    if (picturePath == null) {
                        AppUtilities.showMessageDialog(getActivity(), "Selected image could not be read!!!");
                        return;
                    }
                    // For "/sdcard/DCIM/a.jpg", file_name becomes "a.jpg".
                    String[] pathArray = picturePath.split("/");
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
                    // The cursor is closed on every path, including the early returns above.
                    if (c != null)
                        c.close();
                }
            }
        }
    }

    /**
     * Makes the view focusable and gives it focus so it receives key events, then intercepts Back
     * with a confirmation dialog; only "Yes" passes Back on to the activity. The listener returns
     * true for every key, so all key events reaching this view are consumed.
     */
    public void setKeyListenerOnView(View v) {
        Log.i("ContentValues", "setKeyListenerOnView");
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            Log.i("Menu", "onKey Back listener is working!!!");
                            AlertDialog dialog = new AlertDialog.Builder(getActivity())
                                    .setTitle("Alert")
                                    .setMessage("Do you wish to exit from Audit session?")
                                    .setNegativeButton("No", null)
                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            getActivity().onBackPressed();
                                        }
                                    }).create();
                            dialog.show();
                            return true;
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
        // Re-attached on every resume so the root view regains focus and keeps catching Back.
        setKeyListenerOnView(getView());
    }

    @Override
    public void onDestroy() {
        // Only the fragment that started the service stops it. Clearing the static reference keeps
        // it from pointing at a destroyed fragment.
        if (subTaskEventInteface == this) {
            stopLocService();
            subTaskEventInteface = null;
        }
        super.onDestroy();
    }

    /**
     * Builds the post body {"UserDetails":[{…}],"QuestionResponse":[…]} from the session user,
     * cspid, and the start and end coordinates and start time held in SubCSFMainActivity, and
     * keeps a copy in postreq. UserId and CspId are sent as strings, and EndTime is read from the
     * clock when the body is built.
     */
    private String bindRequest() throws JSONException {
        JSONObject main_obj = new JSONObject();
        JSONArray UserDetails = new JSONArray();
        JSONObject childObj = new JSONObject();
        childObj.put("UserId", "" + AppGlobal.userData.UserId);
        childObj.put("CspId", "" + bundle.getInt("cspid"));
        childObj.put("SessionKey", AppGlobal.userData.SessionKey);
        childObj.put("StartLongitude", SubCSFMainActivity.startLong);
        childObj.put("StartLatitude", SubCSFMainActivity.startLat);
        childObj.put("EndLongitude", SubCSFMainActivity.endLong);
        childObj.put("EndLatitude", SubCSFMainActivity.endLat);
        childObj.put("StartTime", SubCSFMainActivity.startTime);
        childObj.put("EndTime", AppUtilities.getCurrentDateB() + " " + AppUtilities.getCurrentTime());
        UserDetails.put(childObj);
        main_obj.putOpt("UserDetails", UserDetails);

        JSONArray QuestionResponse = new JSONArray();
        for (int i = 0; i < AppGlobal.auditQuestionArrayList.size(); i++) {
            AuditQuestion postAuditQuestion = AppGlobal.auditQuestionArrayList.get(i);
            JSONObject obj = new JSONObject();
            // Only answered questions are sent, so skipped and cleared questions drop out of
            // QuestionResponse. "file" carries the attached image held in remarks_file.
            if (!postAuditQuestion.getQues_ans().equals("")) {
                // Each entry pairs the question id with its answer, its remarks and its photo
                // string.
                obj.put("auditquestionid", postAuditQuestion.getQues_id());
                obj.put("response", postAuditQuestion.getQues_ans());
                obj.put("remarks", postAuditQuestion.getRemarks_ans());
                obj.put("file", postAuditQuestion.getRemarks_file());
                QuestionResponse.put(obj);
            }
        }
        main_obj.putOpt("QuestionResponse", QuestionResponse);
        postreq = main_obj.toString();
        return main_obj.toString();
    }

    /**
     * Handles every server reply, and any reply containing "Error: " is shown as-is. Otherwise the
     * reply must be a JSON array whose first object carries "status" and "description", and
     * api_tag picks the handling.
     */
    @Override
    public void getResponse(String response) {
        Log.e(api_tag, response);
        if (response.contains("Error: ")) {
            auditque_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("post")) {
                        // For a post, status "0" keeps the user on the form. Any other status
                        // counts as accepted: postreq is cleared and the screen returns to
                        // DemoHomeFrag.
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            postreq = "";
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.mainsubcsf_container, new DemoHomeFrag());
                            transaction.commit();
                        }
                    } else if (api_tag.equals("prevdata")) {
                        // For prevdata, status "0" means there is nothing to merge, so the form
                        // starts from the list as it stands.
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                            PumpQuestionDataB subQuestionData = new PumpQuestionDataB();
                            setupQuestionNumberList();
                            renderQuestion(attemptQuesIndex);
                        } else {
                            JSONArray list_array = main_obj.getJSONArray("list");
                            PumpQuestionDataB subQuestionData = new PumpQuestionDataB();
                            if (list_array.length() != 0) {
                                // Each earlier response is matched to a question by
                                // auditquestionid, and its response and remarks are copied in.
                                // With 5 responses and 40 questions this takes at most 200
                                // comparisons, and the break below stops at the first matching
                                // question.
                                for (int i = 0; i < list_array.length(); i++) {
                                    for (int j = 0; j < AppGlobal.auditQuestionArrayList.size(); j++) {
                                        JSONObject obj = list_array.getJSONObject(i);
                                        AuditQuestion auditQuestion = AppGlobal.auditQuestionArrayList.get(j);
                                        Log.e("tag", obj.getString("auditquestionid") + "----==----" + auditQuestion.getQues_id());
                                        if (obj.getInt("auditquestionid") == auditQuestion.getQues_id()) {
                                            auditQuestion.setQues_ans(obj.getString("response"));
                                            auditQuestion.setRemarks_ans(obj.getString("remarks"));
                                            ArrayList<OptionData> optionarray = auditQuestion.getOptionData();
                                            for (int k = 0; k < optionarray.size(); k++) {
                                                OptionData optionData = optionarray.get(k);
                                                // Only an exact tag match marks an option, so a
                                                // multi-select answer such as "B,C" marks none.
                                                // renderQuestion still ticks those boxes through
                                                // isOptionInAnswer.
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
                            // The strip and first question are built only after merging, so
                            // prefilled answers are visible at once.
                            setupQuestionNumberList();
                            renderQuestion(attemptQuesIndex);
                        }
                    }
                    auditque_process_screen.setVisibility(View.GONE);
                } else {
                    // An empty array hides the overlay and draws nothing, so no question appears
                    // in that case.
                    auditque_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }

            } catch (JSONException ex) {
                // A malformed reply, or a failure while drawing after a merge, hides the overlay
                // and shows the error.
                auditque_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), ex);
            } catch (Exception ex) {
                auditque_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }
    }
}
