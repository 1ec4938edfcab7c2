/*
 * Base address that ApiClient's Retrofit resolves relative endpoint paths against.
 */
package com.velvitec.mind.apis;

public class APIUrl
{
    public static String BASE_URL="http://203.0.113.10/android_api/";
}
