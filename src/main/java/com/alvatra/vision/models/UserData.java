/*
 * Keeps user details as static fields, so a single shared copy exists per class loader; strings
 * start null, numbers zero and flags false.
 */
package com.alvatra.vision.models;

public class UserData {
    public static String UserCode;
    public static String UserName;
    public static int UserType  =0;
    public static String SessionKey;
    public static double AvlLimit  =0;
    public static int UserId =0;


    public static String Email;
    public static String Mobile;

    public static boolean easypay =false;
    public static int ParentId =0;
    public static boolean  YMTGRP=false;
    public static boolean  IsEkoGrp=false;

}
