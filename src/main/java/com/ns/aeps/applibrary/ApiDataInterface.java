/*
 * Single-method callback handed to each request builder to receive one response string.
 */
package com.ns.aeps.applibrary;

public interface ApiDataInterface {
    public void getResponse(String Response);
}
