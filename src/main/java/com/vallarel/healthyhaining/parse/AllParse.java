/*
 * Turns a wrapped server response into either a list of beans of the class passed to the
 * constructor or an integer status, chosen by the FeedBack code inside the response. The result is
 * untyped, so callers must check whether they got a List, an Integer or null.
 */
package com.vallarel.healthyhaining.parse;

import com.alibaba.fastjson.JSONObject;
import com.vallarel.healthyhaining.bean.FeedBack;
import com.vallarel.network.BaseSearch;

public class AllParse extends BaseSearch {

    Class<?> beanClass;


    public AllParse( Class<?> clazz ){
        this.beanClass = clazz;
    }

    @Override
    public Object parse(String s) {
        Object result;
        try{
            System.out.println("原：" + s);
            // The literal text null maps to -1; a null argument instead throws here and is caught,
            // giving null.
            if(s.equals("null")){
                result = -1;
            }else {
                // Drops the first 18 and last 2 characters around the JSON body; for a
                // 100-character response this keeps characters 18 through 97, and any response
                // under 20 characters throws and yields null.
                String json = s.substring(18,s.length()-2);
                JSONObject temp = JSONObject.parseObject(json);
                String feedBack = temp.get("feedback").toString();
                FeedBack resultBack = JSONObject.parseObject(feedBack,FeedBack.class);
                // Only these five codes read the "list" entry; any other code comes back as an
                // Integer.
                if(resultBack.getCode() == 1 ||resultBack.getCode() == 105 ||resultBack.getCode() == 102 ||resultBack.getCode() == 109 ||resultBack.getCode() == 114){
                    String listInfo = temp.get("list").toString();
                    result = JSONObject.parseArray(listInfo,beanClass);
                }else  if(resultBack.getCode() == 0){
                    result = 0;
                }else {
                    result = resultBack.getCode();
                }

            }
        }catch (Exception e){
            // Any failure, including a missing feedback or list entry, is printed and returned as
            // null rather than thrown.
            System.out.println(e);
            result = null;
        }
        return result;
    }
}
