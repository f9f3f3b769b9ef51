/*
 * Callback through which a response string is handed back to the requester.
 */
package com.alvatra.vision.applibrary;

public interface ApiDataInterface {
    void getResponse(String response);
}
