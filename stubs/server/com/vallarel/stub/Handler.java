// Stand-in for the hospital's server, which can't be had here: one datatransfer method.
package com.vallarel.stub;

import com.alibaba.fastjson.JSONObject;

public interface Handler {
    /** Returns the inner answer (see Answers), or null for the body "null" (-1 in the app). */
    String answer(HospitalData data, JSONObject in);
}
