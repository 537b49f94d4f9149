/*
 * Package-private holder pairing a current Activity with a map of Activities keyed by Integer and
 * an int id, stored and returned exactly as given.
 */
package com.vallarel.healthyhaining.manager;

import android.app.Activity;

import java.util.Map;

class ConnectActivity {
    private Activity current;
    /**
     * Null until setNextActivity is called; the getter returns this same map, so changes made
     * through it show up here.
     */
    private Map<Integer,Activity> nextActivity;
    int nextId;

    public Activity getCurrent() {
        return current;
    }

    public void setCurrent(Activity current) {
        this.current = current;
    }

    public Map<Integer,Activity> getNextActivity() {
        return nextActivity;
    }

    public void setNextActivity(Map<Integer,Activity> nextActivity) {
        this.nextActivity = nextActivity;
    }

    public int getNextId() {
        return nextId;
    }

    public void setNextId(int nextId) {
        this.nextId = nextId;
    }
}
