/*
 * Keeps two static registries of open activities, a general one and one for the appointment flow,
 * so that each group can be closed at once. Adding ignores null and already-present activities and
 * recreates a list that an earlier finish dropped. Finishing calls finish on every entry and then
 * sets the list to null.
 */
package com.vallarel.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityManager {
	private static List<Activity> activities = new ArrayList<Activity>();
	private static List<Activity> appointmentsActivities = new ArrayList<Activity>();
	public static void addActivity(Activity activity){
		if(activity != null){
			if(activities == null){
				activities = new ArrayList<Activity>();
			}
			// Membership is checked by reference identity, so the same activity instance is stored
			// only once.
			if(!isContain(activity)){
				activities.add(activity);
			}
		}
	}
	public static boolean isContain(Activity activity){
		boolean isContain = false;
		if(activities != null){
			for(Activity item : activities){
				if(item == activity){
					isContain = true;
					break;
				}
			}
		}
		return isContain;
	}
	
	public static void finishAllActivity(){
		if(activities != null){
			for(Activity item : activities){
				item.finish();
			}
			activities = null;
		}
	}
	public static void addAppointmentsActivity(Activity activity){
		if(activity != null){
			if(appointmentsActivities == null){
				appointmentsActivities = new ArrayList<Activity>();
			}
			if(!appointmentsActivities.contains(activity)){
				appointmentsActivities.add(activity);
			}
		}
	}
	public static void finishAppointmentsActivity(){
		if(appointmentsActivities != null){
			for(Activity item : appointmentsActivities){
				item.finish();
			}
			appointmentsActivities = null;
		}
	}
}
