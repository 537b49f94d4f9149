package com.vallarel.permission;

/**
 * Callbacks for a passed permission check and for a change of role.
 */
public interface PermissionListener {

    /**
     * Called with a permission when authority verification passes.
     */
    void onPermissioonListener(Permission p);

    /**
     * Called with a new role.
     *
     * @param r new Role
     */
    void onRoleListener(Role r);

}
