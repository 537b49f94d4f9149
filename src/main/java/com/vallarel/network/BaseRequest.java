/*
 * Default Request: paramsCheck passes and each create method returns null, so BaseSearch.search on
 * it calls parse with null.
 */
package com.vallarel.network;

public class BaseRequest implements Request {
    @Override
    public boolean paramsCheck() {
        return true;
    }
    @Override
    public String CreateUrl() {
        return null;
    }
    @Override
    public PostParams CreatePostParams() {
        return null;
    }
    @Override
    public WebServiceParams createWebServiceParams() {
        return null;
    }
}
