/*
 * Declares one method taking a status string and integer request code.
 */
package com.alvatra.vision.applibrary;

public interface TaskEventInteface {
    abstract void getEvent(String ServiceStatus, int RequestCode);
}
