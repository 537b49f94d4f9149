package com.vallarel.network;

/**
 * Contract covering GET, POST and web-service calls for a Request, plus parsing of raw results;
 * the parse classes here override parse.
 */
public interface Search {
    Object search(Request request);
    String searchHttp(String url);
    String searchPost(PostParams params);
    Object searchWebService(WebServiceParams params);
    Object parse(String s);
    Object parseWebService(Object o);
    Object order(Object o);
    int getSearchKind();
}
