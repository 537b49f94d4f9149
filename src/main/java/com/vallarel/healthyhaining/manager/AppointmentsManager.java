/*
 * Lazily creates one shared Appointments instance in a public static field and hands it out; reset
 * replaces it with a fresh, empty one.
 */
package com.vallarel.healthyhaining.manager;

public class AppointmentsManager {
    public static Appointments appointments ;

    public static Appointments getAppointments(){
        if(appointments == null)
            reset();
        return appointments;
    }

    public static void reset(){
        appointments = new Appointments();
    }
}
