/*
 * Builds one POST to the data-transfer endpoint. The constructor fixes the mode to ajax, addMethod
 * and addData fill a RequestData, and CreatePostParams serializes it to JSON under a single
 * "param" key.
 */
package com.vallarel.healthyhaining.request;

import com.alibaba.fastjson.JSONObject;
import com.vallarel.network.BaseRequest;
import com.vallarel.network.HttpUrlRequestAddress;
import com.vallarel.network.PostParams;

import java.util.HashMap;
import java.util.Map;

public class AllRequest extends BaseRequest{

    RequestData request = new RequestData();

    public AllRequest(){
        request.getMethod().setMode("ajax");
    }
    public void addMethod(String s){
        // Null or empty names are ignored, keeping any name set earlier.
        if(s != null && !s.equals("")){
            request.getMethod().setName(s);
        }
    }
    public void addData(String key ,String data){
        // Pairs with a null key or a null value are skipped without notice.
        if(key != null && data != null){
            request.getData().put(key,data);
        }
    }
    public void addData(String key ,int data){
        if(key != null){
            request.getData().put(key,String.valueOf(data));
        }
    }

    @Override
    public PostParams CreatePostParams(){
        PostParams result = new PostParams();
        result.setUrl(HttpUrlRequestAddress.DATA_TRANSFER);
        Map<String,Object> p = new HashMap<String, Object>();
        // The request is converted to JSON at this call, so later addData calls do not change
        // params already built.
        p.put("param",JSONObject.toJSON(request));
        result.setParams(p);
        return result;
    }


    @Override
    public String toString(){
        String result = "";
        try{
            // A conversion error is swallowed, and the method then returns an empty string.
            result = JSONObject.toJSON(request).toString();
        }catch (Exception e){

        }
        return result;

    }



}
