/*
 * Sets text or a left-hand drawable on TextViews and swallows any exception, so a missing view, a
 * wrong view type or a bad resource leaves the screen unchanged instead of crashing. The numeric
 * overloads convert with String.valueOf and delegate to the string versions.
 */
package com.vallarel.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

public class TextViewUtil {
	
	public static void changeDrawable(Context context,TextView textView ,int drawableID ){
		try {
			Drawable img =	context.getResources().getDrawable( drawableID );
			// setCompoundDrawables draws a drawable only within bounds already set on it, so the
			// bounds are taken here from its minimum size.
			img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
			textView.setCompoundDrawables( img, null, null, null );
		} catch ( Exception e ) {
		}
	}
	
	public static void setText( Activity activity, int id, String msg ){
		// A null message is ignored, leaving the existing text in place.
		if( msg != null ){
			try {
				((TextView)activity.findViewById( id )).setText( msg );
			} catch ( Exception e ) {}
		}
	}
	
	public static void setText( View view, int id, String msg ){
		if( msg != null ){
			try {
				((TextView)view.findViewById( id )).setText( msg );
			} catch ( Exception e ) {}
		}
	}
	
	public static void setText( View view, int id, double msg ){
		setText( view, id, String.valueOf( msg ) );
	}
	public static void setText( View view, int id, int msg ){
		setText( view, id, String.valueOf( msg ) );
	}
	
	public static void setText( Activity activity, int id, double msg ){
		setText( activity, id, String.valueOf( msg ) );
	}
	
	public static void setText( Activity activity, int id, int msg ){
		setText( activity, id, String.valueOf( msg ) );
	}
}
