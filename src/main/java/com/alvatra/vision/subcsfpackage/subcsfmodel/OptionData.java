/*
 * Holds one option of an audit question as six plain strings: a tag, an event, an answer, a
 * remarks hint, a remarks value and a file. AuditQuestion keeps a list of these, and each field
 * has its own getter and setter.
 */
package com.alvatra.vision.subcsfpackage.subcsfmodel;

public class OptionData {

    /**
     * Nothing checks these values, so null or empty strings pass through the constructor and
     * setters unchanged.
     */
    private String opn_tag, opn_event, opn_ans, remarks_hint,remarks_value, file;

    public OptionData(String opn_tag, String opn_event, String opn_ans, String remarks_hint,String remarks_value, String file) {
        this.opn_tag = opn_tag;
        this.opn_event = opn_event;
        this.opn_ans = opn_ans;
        this.remarks_hint = remarks_hint;
        this.remarks_value = remarks_value;
        this.file = file;
    }

    public String getOpn_tag() {
        return opn_tag;
    }

    public void setOpn_tag(String opn_tag) {
        this.opn_tag = opn_tag;
    }

    public String getOpn_event() {
        return opn_event;
    }

    public void setOpn_event(String opn_event) {
        this.opn_event = opn_event;
    }

    public String getOpn_ans() {
        return opn_ans;
    }

    public void setOpn_ans(String opn_ans) {
        this.opn_ans = opn_ans;
    }

    public String getRemarks_hint() {
        return remarks_hint;
    }

    public void setRemarks_hint(String remarks_hint) {
        this.remarks_hint = remarks_hint;
    }

    public String getRemarks_value() {
        return remarks_value;
    }

    public void setRemarks_value(String remarks_value) {
        this.remarks_value = remarks_value;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }
}
