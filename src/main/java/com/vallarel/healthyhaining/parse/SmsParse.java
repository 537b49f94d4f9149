/*
 * Parses the whole response as JSON, with no wrapper trimming and no special case for the text
 * null, and returns its "feedback" entry as a FeedBack.
 */
package com.vallarel.healthyhaining.parse;

import com.alibaba.fastjson.JSONObject;
import com.vallarel.healthyhaining.bean.FeedBack;
import com.vallarel.network.BaseSearch;

public class SmsParse extends BaseSearch{
    @Override
    public Object parse(String s) {
        FeedBack result;
        try{
            JSONObject temp = JSONObject.parseObject(s);
            System.out.println(temp.toString());
            String feedBack = temp.get("feedback").toString();
            result = JSONObject.parseObject(feedBack,FeedBack.class);
        }catch (Exception e){
            // Parse errors or a missing feedback entry are printed and give null.
            System.out.println(e);
            result = null;
        }
        return result;
    }
}
