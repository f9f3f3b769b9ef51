/*
 * Holds one audit question: its id, module name, tag, type, recorded answer, remark text and
 * remark file, two boolean flags, and the list of options it offers. Instances are plain mutable
 * holders: the constructor sets every field and each setter replaces a single field. The option
 * list is stored by reference, so the caller's list and the one returned by getOptionData are the
 * same ArrayList object.
 */
package com.alvatra.vision.subcsfpackage.subcsfmodel;

import java.util.ArrayList;

public class AuditQuestion {

    private int ques_id;
    private String modulename,ques_tag,ques_type,ques_ans,remarks_ans,remarks_file;
    private boolean mandYN,attemptYN;
    /**
     * The empty list made here is always overwritten by the constructor, so passing null there
     * leaves this field null.
     */
    private ArrayList<OptionData> optionData=new ArrayList<>();

    public AuditQuestion(int ques_id, String modulename, String ques_tag, String ques_type,String ques_ans,String remarks_ans,String remarks_file, boolean mandYN, boolean attemptYN, ArrayList<OptionData> optionData) {
        this.ques_id = ques_id;
        this.modulename = modulename;
        this.ques_tag = ques_tag;
        this.ques_type = ques_type;
        this.ques_ans = ques_ans;
        this.remarks_ans=remarks_ans;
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

    public String getRemarks_ans(){
        return remarks_ans;
    }

    public void setRemarks_ans(String remarks_ans){
        this.remarks_ans=remarks_ans;
    }

    /**
     * AuditQueNumberList calls equals("") on this value to decide whether a question counts as
     * unanswered, so an empty string greys out that question's number tile.
     */
    public String getQues_ans(){
        return ques_ans;
    }

    public void setQues_ans(String ques_ans){
        this.ques_ans=ques_ans;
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

    public ArrayList<OptionData> getOptionData() {
        return optionData;
    }

    public void setOptionData(ArrayList<OptionData> optionData) {
        this.optionData = optionData;
    }
}
