/*
 * Strips the same fixed-width wrapper as AllParse and returns the FeedBack parsed from the
 * "feedback" entry, ignoring any list.
 */
package com.vallarel.healthyhaining.parse;

import com.alibaba.fastjson.JSONObject;
import com.vallarel.healthyhaining.bean.FeedBack;
import com.vallarel.network.BaseSearch;

public class ResultParse extends BaseSearch {

    @Override
    public Object parse(String s) {
        Object result;
        try{
            System.out.println("原：" + s);
            // The literal text null gives Integer -1, so callers may get a FeedBack, -1 or null.
            if(s.equals("null")){
                result = -1;
            }else {
                String json = s.substring(18,s.length()-2);
                JSONObject temp = JSONObject.parseObject(json);
                String feedBack = temp.get("feedback").toString();
                result = JSONObject.parseObject(feedBack,FeedBack.class);
            }
        }catch (Exception e){
            System.out.println(e);
            result = null;
        }
        return result;
    }
}
