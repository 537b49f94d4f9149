/*
 * Gates Activity navigation on PermissionConfig. Each access method starts the target through
 * StartIntent only when hasPermission(to) is true; otherwise it shows a role-specific toast via
 * hint. It then returns which of the two happened. The variants differ only in which StartIntent
 * call they use, and stopActivityAndFinish skips the check. hint reads the shared
 * PermissionConfig.currentRole at the moment it is called.
 */
package com.vallarel.permission;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

/**
 * 功能描述 主要功能,实现activity权限跳转
 *
 */
public class ActivityAccessManager {

    /**
     *
     * 功能描述 基础权限activity界面跳转
     * @param from 来源activity
     * @param to 目的activity
     */
    public static boolean accessActivity(Activity from,Class<?> to) {
        boolean success;
        // Permission depends only on the target class; the source activity is not consulted.
        if (PermissionConfig.hasPermission(to)) {
            StartIntent.startIntent(from, to);
            success = true;
        } else {
            hint(from);
            success = false;
        }
        return success;
    }


    /**
     *
     * 功能描述 带参数的传递
     * @param from 来源activity
     * @param to 目的activity
     */
    public static boolean accessActivity(Activity from,Class<?> to,Bundle data){
        boolean success;
        if (PermissionConfig.hasPermission(to)) {
            StartIntent.startIntentWithParam(from,to,data);
            success = true;
        } else {
            hint(from);
            success = false;
        }
        return success;
    }

    /**
     *
     * 功能描述 返回值的界面跳转
     * @param from 来源activity
     * @param to 目的activity
     */

    public static boolean accessActivityForResult(Activity from,Class<?> to,int RequestCode){
        boolean success;
        if (PermissionConfig.hasPermission(to)) {
            StartIntent.startIntentForResult(from,to, RequestCode);
            success = true;
        } else {
            hint(from);
            // On false no activity was started, so no reply carrying this RequestCode will arrive.
            success = false;
        }
        return success;
    }


    /**
     * Same gate as the other variants, passing both RequestCode and bundle to
     * StartIntent.startIntentForResultWithParams.
     */
    public static boolean accessActivityForResultWithParams(Activity from,Class<?> to,int RequestCode,Bundle bundle){
        boolean success;
        if (PermissionConfig.hasPermission(to)) {
            StartIntent.startIntentForResultWithParams(from, to, RequestCode,bundle);
            success = true;
        } else {
            hint(from);
            success = false;
        }
        return success;
    }

    /**
     *
     * 功能描述 基础权限activity界面跳转
     * @param from 来源activity
     * @param to 目的activity
     */
    public static boolean accessActivityAndFinish(Activity from,Class<?> to){
        boolean success;
        if (PermissionConfig.hasPermission(to)) {
            // When permission is denied, no StartIntent call runs, so from is left as it was.
            StartIntent.startIntentAndFinish(from, to);
            success = true;
        } else {
            hint(from);
            success = false;
        }
        return success;
    }

    /**
     *
     * 功能描述 停止界面,传递返回值
     * @param result 来源activity
     */
    public static void stopActivityAndFinish(Activity result,int resultCode,Bundle bundle){
        // No permission check here: the result code and bundle go straight to
        // StartIntent.resultActivity.
        StartIntent.resultActivity(result,resultCode,bundle);

    }

    /**
     *
     * 功能描述 跳转界面,activity权限判断
     * @param c
     */
    public static void hint(Context c){
        // Roles are compared in this order and only the first match shows a toast; a role not
        // listed here shows nothing, and the method still returns normally.
        if(PermissionConfig.currentRole == PermissionConfig.LOGIIN_USER_INREGACTIVE){
            Toast.makeText(c,"请先激活",Toast.LENGTH_LONG).show();
        }else if(PermissionConfig.currentRole == PermissionConfig.VISITOR){
            Toast.makeText(c,"请先登录",Toast.LENGTH_LONG).show();
        }else if(PermissionConfig.currentRole == PermissionConfig.LOGIN_USER_REGACTIVE){
            Toast.makeText(c,"您当前未绑定任何账号",Toast.LENGTH_LONG).show();
        }else if(PermissionConfig.currentRole == PermissionConfig.LOGIN_BIND_USER_INREGACTIVE){
            Toast.makeText(c,"您当前绑定的账号未激活,请先激活",Toast.LENGTH_LONG).show();
        }else if(PermissionConfig.currentRole == PermissionConfig.LOGIN_BIND_USER_INREGACTIVE_WAIT){
            Toast.makeText(c,"您当前绑定的账号正在审核中，请耐心等待",Toast.LENGTH_LONG).show();
        }else if(PermissionConfig.currentRole == PermissionConfig.LOGIN_BIND_USER_INREGACTIVE_FAISE){
            Toast.makeText(c,"您当前绑定的账号审核不通过,无法查看此功能",Toast.LENGTH_LONG).show();
        }
    }
}
