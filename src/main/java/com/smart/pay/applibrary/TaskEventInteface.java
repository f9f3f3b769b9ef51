/*
 * Callback that receives a result string tagged with an integer event id.
 */
package com.smart.pay.applibrary;

public interface TaskEventInteface {
    public void getEvent(String result, int eventId);

}
