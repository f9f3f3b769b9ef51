/*
 * Holds user details as static fields with one copy for the whole process, however many instances
 * exist. Unset fields default to 0, null or false.
 */
package com.ns.aeps.models;

public class UserData {
    public static double AvlLimit;
    public static int UserType;
    public static String UserCode;
    public static String UserName;
    public static String Email;
    public static String Mobile;
    public static String SessionKey;
    public static int ParentId = 0;
    public static int UserId = 0;
    public static boolean easypay = false;
    public static boolean YMTGRP = false;
    public static boolean IsEkoGrp = false;
}
