/*
 * Callback that passes a message string and an integer task result to its implementer.
 */
package com.nordalio.xpresso.applibrary;

public interface TaskEventInteface {
    void getEvent(String Message, int taskResult);
}
