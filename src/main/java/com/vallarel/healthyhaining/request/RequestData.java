/*
 * Pairs a Method, with mode and name, and a string map; the type annotation makes fastjson write
 * method before data.
 */
package com.vallarel.healthyhaining.request;

import com.alibaba.fastjson.annotation.JSONType;

import java.util.LinkedHashMap;
import java.util.Map;

@JSONType(orders = {"method", "data"})
public class RequestData {
    private Method method = new Method();
    // Keeps entries in insertion order, so data serializes in the order callers added it.
    private Map<String, String> data = new LinkedHashMap<String, String>();

    // There are no setters, so callers fill these returned objects in place.
    public Method getMethod() {
        return method;
    }
    public Map<String, String> getData() {
        return data;
    }

    public static class Method {
        private String mode;
        private String name;

        public String getMode() {
            return mode;
        }
        public void setMode(String mode) {
            this.mode = mode;
        }
        public String getName() {
            return name;
        }
        public void setName(String name) {
            this.name = name;
        }
    }
}
