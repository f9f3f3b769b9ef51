/*
 * Holds one audit question and the state of its answer: identifying and grouping strings, the
 * chosen answer text, remark text and file, whether the question is mandatory and whether it was
 * attempted, plus the OptionData choices offered for it. It is a plain mutable holder with no
 * checks. AuditQueNumberList reads these objects from AppGlobal.auditQuestionArrayList by position
 * to style its number buttons.
 */
package com.smart.pay.subcsfpackage.subcsfmodel;

import java.util.ArrayList;

public class AuditQuestion {
    private int ques_id;
    private String modulename;
    private String ques_tag;
    private String ques_type;
    private String ques_ans;
    private String remarks_ans;
    private boolean mandYN;
    private boolean attemptYN;
    private String remarks_file;
    /**
     * The only constructor always replaces this empty list with its argument, so passing null
     * leaves the field null.
     */
    private ArrayList<OptionData> optionData = new ArrayList<>();

    /**
     * The argument order differs from the field order: remarks_file comes before mandYN and
     * attemptYN, so positional callers must follow this signature.
     */
    public AuditQuestion(int ques_id, String modulename, String ques_tag, String ques_type, String ques_ans, String remarks_ans, String remarks_file, boolean mandYN, boolean attemptYN, ArrayList<OptionData> optionData) {
        this.ques_id = ques_id;
        this.modulename = modulename;
        this.ques_tag = ques_tag;
        this.ques_type = ques_type;
        this.ques_ans = ques_ans;
        this.remarks_ans = remarks_ans;
        this.mandYN = mandYN;
        this.attemptYN = attemptYN;
        this.optionData = optionData;
        this.remarks_file = remarks_file;
    }

    public String getRemarks_file() {
        return remarks_file;
    }

    public void setRemarks_file(String remarks_file) {
        this.remarks_file = remarks_file;
    }

    public String getRemarks_ans() {
        return remarks_ans;
    }

    public void setRemarks_ans(String remarks_ans) {
        this.remarks_ans = remarks_ans;
    }

    /**
     * AuditQueNumberList calls equals on this value and treats an empty string as unanswered, so
     * it must not be null once that list is bound.
     */
    public String getQues_ans() {
        return ques_ans;
    }

    public void setQues_ans(String ques_ans) {
        this.ques_ans = ques_ans;
    }

    public int getQues_id() {
        return ques_id;
    }

    public void setQues_id(int ques_id) {
        this.ques_id = ques_id;
    }

    public String getModulename() {
        return modulename;
    }

    public void setModulename(String modulename) {
        this.modulename = modulename;
    }

    public String getQues_tag() {
        return ques_tag;
    }

    public void setQues_tag(String ques_tag) {
        this.ques_tag = ques_tag;
    }

    public String getQues_type() {
        return ques_type;
    }

    public void setQues_type(String ques_type) {
        this.ques_type = ques_type;
    }

    public boolean isMandYN() {
        return mandYN;
    }

    public void setMandYN(boolean mandYN) {
        this.mandYN = mandYN;
    }

    public boolean isAttemptYN() {
        return attemptYN;
    }

    public void setAttemptYN(boolean attemptYN) {
        this.attemptYN = attemptYN;
    }

    /**
     * Returns the stored list itself, so a caller's changes appear in this question.
     */
    public ArrayList<OptionData> getOptionData() {
        return optionData;
    }

    public void setOptionData(ArrayList<OptionData> optionData) {
        this.optionData = optionData;
    }
}
