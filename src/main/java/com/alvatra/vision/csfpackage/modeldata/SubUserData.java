package com.alvatra.vision.csfpackage.modeldata;

/**
 * One user in a user selector: id, user type and the name with code that is shown.
 */
public class SubUserData {
    private int userid;
    private int usertype;
    private String usernamewithcode;

    public SubUserData(int userid, int usertype, String usernamewithcode) {
        this.userid = userid;
        this.usertype = usertype;
        this.usernamewithcode = usernamewithcode;
    }

    public int getUserid() {
        return userid;
    }

    public int getUsertype() {
        return usertype;
    }

    public String getUsernamewithcode() {
        return usernamewithcode;
    }
}
