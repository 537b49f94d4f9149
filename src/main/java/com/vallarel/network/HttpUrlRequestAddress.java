/*
 * Holds the server endpoint URLs, each built by appending a path to BASE_URL.
 */
package com.vallarel.network;

public class HttpUrlRequestAddress {
    //地址
    public final static String BASE_URL = System.getProperty("healthyhaining.server", "http://203.0.113.10:8080/HealthyHainingServer");

    /**
     * These constants are fixed when the class loads, so the healthyhaining.server property must
     * be set before then; with it set to x, this is x/datatransfer/transfer.
     */
    public static final String DATA_TRANSFER = BASE_URL+"/datatransfer/transfer";

    public static final String SHORT_MESSAGE_URL = BASE_URL+"/sms/sendMessage";
    public static final String SHORT_MESSAGE_URL2 = BASE_URL+"/sms/sendMessage2";
    public static final String USER_UPLOAD_URL = BASE_URL+"/user/verify";
    public static final String UPDATE_GET_VERSION = BASE_URL+"/download/queryLastVersion";
    public static final String UPDATE_DOWNLOAD_VERSION = BASE_URL+"/download/downLastApp";
    public static final String DOC_IMAGE_URL = BASE_URL+"/doctor";
}
