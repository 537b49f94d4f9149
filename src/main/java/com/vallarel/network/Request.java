package com.vallarel.network;

/**
 * Contract for a request that supplies a URL, POST parameters or web-service parameters.
 */
public interface Request {
    boolean paramsCheck();
    String CreateUrl();
    PostParams CreatePostParams();
    WebServiceParams createWebServiceParams();
}
