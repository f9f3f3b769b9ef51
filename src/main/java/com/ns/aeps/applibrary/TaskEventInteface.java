/*
 * Callback contract with a single method that receives an event name and an integer status.
 */
package com.ns.aeps.applibrary;

public interface TaskEventInteface {
    void getEvent( String event,int status);
}
