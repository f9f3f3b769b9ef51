/*
 * Holds the signed-in user's session and profile values as static fields, so one copy is shared
 * across the whole process; the feature flags start false and UserId starts at 0 until set.
 */
package com.nordalio.xpresso.models;

public class UserData {

    public static String SessionKey;
    public static String UserCode;
    public static String UserName;
    public static String Mobile;
    public static String Email;
    public static double AvlLimit;
    public static int UserType;
    public static int ParentId;
    public static int UserId = 0;

    public static  boolean easypay=false;

    public static  boolean YMTGRP=false;
    public static  boolean IsEkoGrp=false;


}
