/*
 * Holds the session in one static LoginUserCache and keeps the role registered in PermissionConfig
 * in step with it. Each call that changes login state or the bind list ends in autoSetPermission.
 * That method first settles on a current bound person and remembers it under "binder_user", then
 * registers a role. Most accessors dereference the cache directly, so init or login must run
 * first. getUserName and getStatus fall back to "" and -1 instead.
 */
package com.vallarel.util;

import android.content.Context;

import com.vallarel.healthyhaining.bean.Bindlist;
import com.vallarel.healthyhaining.bean.Jkda;
import com.vallarel.healthyhaining.bean.LoginUserCache;
import com.vallarel.permission.PermissionConfig;

import java.util.ArrayList;
import java.util.List;

public class UserControl {
	private static LoginUserCache userCache = null;
	
	public static String getUserName(){
		String name = "";
		try {
			name = userCache.getUsername();
		} catch (Exception e) {
		}
		return name;
	}
	public static int getStatus() {
		int status = -1;
		try {
			status = userCache.getStatus();
		} catch (Exception e) {
		}
		return status;
	}
	
	public static List<Bindlist> getBinds(){
		return userCache.getBindlists();
	}
	public static void setStatus(int status) {
		userCache.setStatus(status);		
	}
	public static Bindlist getCurrent() {
		return userCache.getCurrent();
	}
	
	public static void setCurrent( Bindlist bindlist ) {
		userCache.setCurrent( bindlist );
	}
	public static void setCellPhone(String cellphone) {
		userCache.setCellphone(cellphone);		
	}
	public static String getCellPhone() {
		return userCache.getCellphone();
	}
	
	public static void setPersonalArchive( Jkda personalArchive ) {
		userCache.setPersonalArchive( personalArchive );
	}
	public static Jkda getPersonalArchive() {
		return userCache.getPersonalArchive();
	}
	
	/**
	 * Creates the cache only when it is absent and ensures the bind list is not null, so repeated
	 * calls keep existing session data.
	 */
	public static void init(){
		if( userCache == null )
			userCache = new LoginUserCache();
		if( userCache.getBindlists() == null ){
			userCache.setBindlists( new ArrayList<Bindlist>() );
		}
	}
	public static void setBindList( List<Bindlist> data, Context context ){
		init();
		userCache.setBindlists( data );
		autoSetPermission( context );
	}
	public static void updateBindList( List<Bindlist> data, Context context ){
		init();
		userCache.setBindlists( data );
		// After the list is replaced, current still points at an object from the old list.
		// Matching by getSfzhm moves current and its selected flag onto the new item. If nothing
		// matches, current keeps the old object.
		if( getCurrent() != null && getCurrent().getSfzhm() != null ){
			Bindlist current = getCurrent();
			for( Bindlist item : data ){
				if( current.getSfzhm().equals( item.getSfzhm() ) ){
					item.setSelect( true );
					setCurrent( item );
					break;
				}
			}
		}
		autoSetPermission( context );
	}
	public static void login( String username,int status,String cellphone, Context context ){
		init();
		userCache.setUsername( username );
		userCache.setStatus( status );
		userCache.setCellphone( cellphone );
		// Always persists status 1, whatever the status argument is; the argument only goes into
		// the cache.
		new SharePreference( context ).saveValueForInt( "status", 1 );
		autoSetPermission( context );
	}
	public static void addBindList( Bindlist item, Context context ){
		init();
		userCache.getBindlists().add( item );
		autoSetPermission( context );
	}
	public static void exit( Context context ){
		// With the cache gone, autoSetPermission registers the visitor role, and the saved
		// "binder_user" stays as it was.
		userCache = null;
		new SharePreference( context ).saveValueForInt( "status", 0 );
		autoSetPermission( context );
	}
	public static void changeSelect( int position, Context context ){
		// Marks only the entry at position as selected and makes it current. A position outside
		// the list clears every flag and leaves current unchanged.
		for( int i = 0; i < getBinds().size(); i ++ ){
			if( i == position ){
				getBinds().get( i ).setSelect( true );
				setCurrent( getBinds().get( i ) );
			}
			else{
				getBinds().get( i ).setSelect( false );
			}
		}
		autoSetPermission( context );
	}
	public static void delete( int position, Context context ){
		try {
			// Clears current when the removed entry has the same getSfzhm, so autoSetPermission
			// picks a new one. Any exception silently skips the rest.
			if( userCache.getBindlists().get( position ).getSfzhm().equals( userCache.getCurrent().getSfzhm() ) ){
				userCache.setCurrent( null );
			}
			userCache.getBindlists().remove( position );
			autoSetPermission( context );
		} catch (Exception e) {
		}
	}
	public static void autoSetPermission( Context context ){
		autoSelectCurrent( context );

		// No cache gives the visitor role, and status 0 gives the inactive login role. With no
		// current person the registered role applies. Otherwise a getBdzt of "0", "2", "9" or "1"
		// picks one of four bind roles, and any other value registers nothing.
		if( userCache == null ){
			PermissionConfig.registerRole(PermissionConfig.VISITOR);
		}else if( userCache.getStatus() == 0 ){
			PermissionConfig.registerRole(PermissionConfig.LOGIIN_USER_INREGACTIVE);
		}
		else{
			if( userCache.getCurrent() == null ){//如果没有绑定用户
				PermissionConfig.registerRole(PermissionConfig.LOGIN_USER_REGACTIVE);
			}
			else{
				if( userCache.getCurrent().getBdzt().equals( "0" ) ){
					PermissionConfig.registerRole(PermissionConfig.LOGIN_BIND_USER_INREGACTIVE);
				}
				else if( userCache.getCurrent().getBdzt().equals( "2" ) ){
					PermissionConfig.registerRole(PermissionConfig.LOGIN_BIND_USER_INREGACTIVE_WAIT);
				}
				else if( userCache.getCurrent().getBdzt().equals( "9" ) ){
					PermissionConfig.registerRole(PermissionConfig.LOGIN_BIND_USER_INREGACTIVE_FAISE);
				}
				else if( userCache.getCurrent().getBdzt().equals( "1" ) ){
					PermissionConfig.registerRole(PermissionConfig.LOGIN_BIND_USER);
				}
			}
		}
	}
	
	public static void autoSelectCurrent(Context context){
		// An existing current person is saved as the remembered choice. Otherwise the saved value
		// is matched in the bind list, and the first entry becomes current when there is no saved
		// value or no match. For example, saved "A" with entries B and C selects B and saves B's
		// value.
		if( userCache != null && userCache.getCurrent() != null  ){
			new SharePreference( context ).saveValueForString( "binder_user", userCache.getCurrent().getSfzhm() );
		}
		else if( userCache != null && userCache.getBindlists() != null && userCache.getBindlists().size() > 0 ){
			SharePreference share = new SharePreference( context );
			String select = share.getValueForString( "binder_user" );
			boolean isFind = false;
			if( !select.equals( "" ) ){
				for( Bindlist bind : userCache.getBindlists() ){
					if(select.equals(bind.getSfzhm())){
						isFind = true;
						userCache.setCurrent(bind);
					}
				}
				if( !isFind ){//没有找到，重新选择第一个
					userCache.setCurrent(userCache.getBindlists().get(0));
					share.saveValueForString( "binder_user", userCache.getCurrent().getSfzhm());
				}
			}
			else{//选中为空
				userCache.setCurrent(userCache.getBindlists().get(0));
				share.saveValueForString( "binder_user", userCache.getCurrent().getSfzhm());
			}
			
			userCache.getCurrent().setSelect( true );
		}
	}
}
