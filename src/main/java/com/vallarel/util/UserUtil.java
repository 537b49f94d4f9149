/*
 * Remembers one username and password pair in SharePreference under "user_name" and
 * "user_password". Saving overwrites the previous pair, so the lookups here can return at most one
 * name. Each lookup compares the given name with the stored one and acts or returns data only on
 * an exact match.
 */
package com.vallarel.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class UserUtil {
	
	public static void save( String username, String password, Context context ){
		SharePreference share = new SharePreference( context );
		share.saveValueForString( "user_name", username );
		share.saveValueForString( "user_password", password );
	}
	
	public static void delete( String name, Context context ){
		SharePreference share = new SharePreference( context );
		// Both keys are cleared only when the stored name equals name, and name must not be null.
		if( name.equals( share.getValueForString( "user_name" ) ) ){
			share.saveValueForString( "user_name", null);
			share.saveValueForString( "user_password", null);
		}
	}
	
	public static String findPasswordByUsername( String name, Context context ){
		SharePreference share = new SharePreference( context );
		return name.equals( share.getValueForString( "user_name" ) ) ? share.getValueForString( "user_password" ) : null;
	}
	
	public static List<String> findAllUsername( Context context ){
		SharePreference share = new SharePreference( context );
		List<String> list = new ArrayList<String>();
		// An empty stored name yields an empty list.
		if( !share.getValueForString( "user_name", "" ).equals( "" ) )
			list.add( share.getValueForString( "user_name" ) );
		return list;
	}
	
	public static boolean isThisUserSave( String name, Context context ){
		SharePreference share = new SharePreference( context );
		return name.equals( share.getValueForString( "user_name" ) );
	}
	
	public static boolean isThisUserSave( String name,String password, Context context ){
		SharePreference share = new SharePreference( context );
		return name.equals( share.getValueForString( "user_name" ) )
				&& password.equals( share.getValueForString( "user_password" ) );
	}
}
