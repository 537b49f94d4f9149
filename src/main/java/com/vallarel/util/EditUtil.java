/*
 * Validates text typed into EditText fields for usernames, passwords, phone numbers, verification
 * codes, ID numbers and names. Each check trims the field, tests its rules in a fixed order, shows
 * a short toast for the first rule that fails and returns false, or returns true when all pass.
 * The two-field password check reuses the single-field one and passes per-field names into the
 * messages.
 */
package com.vallarel.util;

import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditUtil {

	/**
	 * Username and password bounds are inclusive: a trimmed username of 6 to 16 characters passes,
	 * and so does a password of 6 to 20 characters.
	 */
	public static final int	 MIN_USERNAME =			6; 
	public static final int	 MAX_USERNAME	=		16;
	public static final int	 MIN_PASSWORD =			6; 
	public static final int	 MAX_PASSWORD	=		20;
	/**
	 * Phone, code and ID lengths must match exactly rather than fall in a range.
	 */
	public static final int	 PHONE_LENGTH =			11; 
	public static final int	 CODE_LENGTH =			6;
	public static final int	IDCARD_LENGTH_LONG =	18;
	
	public static boolean usernameVerify( EditText editText, Context context ){
		boolean isOK = false;
		String username = editText.getText().toString().trim();
		// The text is trimmed first, so a field holding only spaces counts as empty.
		if( "".equals( username ) ){
			Toast.makeText( context, "用户名不能为空", Toast.LENGTH_SHORT ).show();
		}
		else if( username.length() < MIN_USERNAME ){
			Toast.makeText( context, "用户名不能少于"+ MIN_USERNAME +"位", Toast.LENGTH_SHORT ).show();
		}
		else if( username.length() > MAX_USERNAME ){
			Toast.makeText( context, "用户名不能多于"+ MAX_USERNAME +"位", Toast.LENGTH_SHORT ).show();
		}
		else{
			isOK = true;
		}
		return isOK;
	}
	/**
	 * Works like usernameVerify but rejects disallowed characters before the length checks, so "ab
	 * c1234" fails on its inner space rather than on its length.
	 */
	public static boolean usernameVerifyAndLimit( EditText editText, Context context ){
		boolean isOK = false;
		String username = editText.getText().toString().trim();
		if( "".equals( username ) ){
			Toast.makeText( context, "用户名不能为空", Toast.LENGTH_SHORT ).show();
		}
		else if( !isStringReg( username ) ){
			Toast.makeText( context, "用户名只允许英文字母及数字", Toast.LENGTH_SHORT ).show();
		}
		else if( username.length() < MIN_USERNAME ){
			Toast.makeText( context, "用户名不能少于"+ MIN_USERNAME +"位", Toast.LENGTH_SHORT ).show();
		}
		else if( username.length() > MAX_USERNAME ){
			Toast.makeText( context, "用户名不能多于"+ MAX_USERNAME +"位", Toast.LENGTH_SHORT ).show();
		}
		else{
			isOK = true;
		}
		return isOK;
	}
	
	/**
	 * The anchored pattern accepts one or more ASCII letters, digits or hyphens and nothing else;
	 * "user-01" passes and "user_01" fails on the underscore. Null or empty input returns false
	 * without compiling the pattern.
	 */
	public static boolean isStringReg( String str ){
		boolean isOK = false;
		if( str != null && !str.equals( "" ) ){
			String regex="^[A-Za-z0-9\\-]+$";  
			Pattern p=Pattern.compile(regex);
			Matcher m=p.matcher(str);
			isOK = m.find();
		}
		return isOK;
	}
	public static boolean passwordVerify( EditText editText, Context context ){
		return passwordVerify( editText, context, "密码" );
	}
	public static boolean passwordVerify( EditText editText, Context context ,String editName ){
		boolean isOK = false;
		String password = editText.getText().toString().trim();
		if( "".equals( password ) ){
			Toast.makeText( context, editName+"不能为空", Toast.LENGTH_SHORT ).show();
		}
		else if( password.length() < MIN_PASSWORD ){
			Toast.makeText( context, editName+"长度不能少于"+ MIN_PASSWORD +"位", Toast.LENGTH_SHORT ).show();
		}
		else if( password.length() > MAX_PASSWORD ){
			Toast.makeText( context, editName+"长度不能多于"+ MAX_PASSWORD +"位", Toast.LENGTH_SHORT ).show();
		}
		else{
			isOK = true;
		}
		return isOK;
	}
	public static boolean twicePasswordVerify( EditText editText1,EditText editText2, Context context ){
		return twicePasswordVerify( editText1, "密码", editText2, "确认密码", context );
	}
	public static boolean twicePasswordVerify( EditText editText1,String name1,EditText editText2,String name2, Context context ){
		boolean isOK = false;
		// The short-circuit means that if the first field fails, only its toast appears and the
		// second field is not checked. The equality test runs only when both fields pass the
		// length rules.
		if( passwordVerify( editText1, context, name1 ) && passwordVerify( editText2, context, name2 ) ){
			String password1 = editText1.getText().toString().trim();
			String password2 = editText2.getText().toString().trim();
			if( !password1.equals( password2 ) ){
				Toast.makeText( context, "两次输入密码不一致", Toast.LENGTH_SHORT ).show();
			}
			else{
				isOK = true;
			}
		}
		return isOK;
	}
	
	public static boolean phoneVerify( EditText editText, Context context ){
		boolean isOK = false;
		String phone = editText.getText().toString().trim();
		if( "".equals( phone ) ){
			Toast.makeText( context, "手机号不能为空", Toast.LENGTH_SHORT ).show();
		}
		else if( phone.length() != PHONE_LENGTH ){
			Toast.makeText( context, "手机号应为"+ PHONE_LENGTH +"位", Toast.LENGTH_SHORT ).show();
		}
		else if( !phone.startsWith( "1" ) ){
			Toast.makeText( context, "您输入的并非手机号", Toast.LENGTH_SHORT ).show();
		}
		else{
			isOK = true;
		}
		return isOK;
	}
	
	public static boolean codeVerify( EditText editText, Context context ){
		boolean isOK = false;
		String code = editText.getText().toString().trim();
		if( "".equals( code ) ){
			Toast.makeText( context, "验证码不能为空", Toast.LENGTH_SHORT ).show();
		}
		else if( code.length() != CODE_LENGTH ){
			Toast.makeText( context, "验证码应为"+ CODE_LENGTH +"位", Toast.LENGTH_SHORT ).show();
		}
		else{
			isOK = true;
		}
		return isOK;
	}
	
	public static boolean IDCardVerify( EditText editText, Context context ){
		boolean isOK = false;
		String IDCard = editText.getText().toString().trim();
		if( "".equals( IDCard ) ){
			Toast.makeText( context, "身份证号码不能为空", Toast.LENGTH_SHORT ).show();
		}
		else if( IDCard.length() != IDCARD_LENGTH_LONG ){
			Toast.makeText( context, "身份证号码应为"+ IDCARD_LENGTH_LONG +"位", Toast.LENGTH_SHORT ).show();
		}
		else{
			isOK = true;
		}
		return isOK;
	}
	
	/**
	 * Passes for any non-empty trimmed text.
	 */
	public static boolean JzkhVerify( EditText editText, Context context ){
		boolean isOK = false;
		String Jzkh = editText.getText().toString().trim();
		if( "".equals( Jzkh ) ){
			Toast.makeText( context, "就诊卡号不能为空", Toast.LENGTH_SHORT ).show();
		}
		else{
			isOK = true;
		}
		return isOK;
	}
	
	public static boolean BindUserNameVerify( EditText editText, Context context ){
		boolean isOK = false;
		String myname = editText.getText().toString().trim();
		if( "".equals( myname ) ){
			Toast.makeText( context, "姓名不能为空", Toast.LENGTH_SHORT ).show();
		}
		else if( myname.length() > 20 ){
			Toast.makeText( context, "请正确输入姓名", Toast.LENGTH_SHORT ).show();
		}
		else{
			isOK = true;
		}
		return isOK;
	}
	/**
	 * A generic non-empty check whose toast text comes from the caller.
	 */
	public static boolean CheckEmpty( EditText editText, Context context ,String warn ){
		boolean isOK = false;
		String myname = editText.getText().toString().trim();
		if( "".equals( myname ) ){
			Toast.makeText( context, warn, Toast.LENGTH_SHORT ).show();
		}
		else{
			isOK = true;
		}
		return isOK;
	}
}
