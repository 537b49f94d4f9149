/*
 * Pairs a Class object with a Role; both are fixed by the constructor and have no setters.
 */
package com.vallarel.permission;

public class ClassPermissionMapper {
    private Class<?> c;
    private Role r;

    public ClassPermissionMapper(Class<?> c, Role r) {
        this.c = c;
        this.r = r;
    }
    public Class<?> getC() {
        return c;
    }
    public Role getR() {
        return r;
    }
}
