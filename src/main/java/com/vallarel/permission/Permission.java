package com.vallarel.permission;

public enum Permission {
    ACCESS_ACTIVITY,//可访问的Activity
    ACCESS_VIEW,//可访问的view
    VISIBLE_VIEW,//可见的view
    CLICK_VIEW//可被点击的View
}
