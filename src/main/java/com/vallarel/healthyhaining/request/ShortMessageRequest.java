/*
 * Builds the GET URL for the SMS endpoint from a phone and code given at construction.
 */
package com.vallarel.healthyhaining.request;

import com.vallarel.network.BaseRequest;
import com.vallarel.network.HttpUrlRequestAddress;

public class ShortMessageRequest extends BaseRequest {
    String phone;
    String code;

    public ShortMessageRequest(String phone, String code){
        this.phone = phone;
        this.code = code;
    }

    @Override
    public String CreateUrl(){
        // Values are concatenated as given, with no encoding step: phone p and code c give
        // SHORT_MESSAGE_URL?phone=p&code=c, and a null value prints as null.
        return HttpUrlRequestAddress.SHORT_MESSAGE_URL + "?phone="+phone+"&code="+code;
    }
}
