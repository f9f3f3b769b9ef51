/*
 * Callback that receives a request's response as one string.
 */
package com.smart.pay.applibrary;

public interface ApiDataInterface {

	public void getResponse(String response);

}
