/*
 * Mutable holder that pairs a URL string with a map of named parameter values, read and written
 * through plain accessors.
 */
package com.vallarel.network;

import java.util.Map;

public class PostParams {
    private String url;
    private Map<String, Object> params;

    public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    public Map<String, Object> getParams() {
        return params;
    }
    public void setParams(Map<String, Object> params) {
        this.params = params;
    }
}
