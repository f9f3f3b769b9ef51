/*
 * Callback that receives a web call's result as one raw string.
 */
package com.nordalio.xpresso.applibrary;

public interface ApiDataInterface {
    void getResponse(String result);
}
