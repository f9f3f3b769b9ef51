/*
 * Keeps a user's name, code, session key, contact details, limit and flags in mutable static
 * fields shared across the process; ExpandableListDataPump reads UserType and IsEkoGrp from here.
 */
package com.smart.pay.models;

public class UserData {
    public static String UserName;
    public static String UserCode;
    public static String SessionKey;
    public static String Mobile;
    public static String Email;
    public static double AvlLimit;
    public static int UserId = 0;
    /**
     * Defaults to 0 until assigned, so the Services menu entry appears only after this is set to
     * 3.
     */
    public static int UserType;
    public static int ParentId;
    public static boolean easypay = false;
    public static boolean YMTGRP = false;
    public static boolean IsEkoGrp = false;


}
