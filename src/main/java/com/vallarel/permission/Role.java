package com.vallarel.permission;

import java.util.ArrayList;
import java.util.List;

/**
 * A role passes for itself and for every role reachable through its inherited roles. The
 * inheritance graph must stay free of cycles.
 */
public class Role {

    /**
     * List of restricted permissions belonging to a role
     */
    private List<Permission> permissions = new ArrayList<>();

    /**
     * List of unique roles subordinate to roles
     */
    private List<Role> roles = new ArrayList<>();

    /**
     * Add restricted Permissions
     */
    public void addPermission(Permission p) {
        if (p != null && !isContainsPermission(p)) {
            permissions.add(p);
        }
    }

    /**
     * Add inherited roles
     */
    public void addRole(Role r) {
        // Skips any role already reachable from this one, directly or through inheritance. It does
        // not prevent a cycle: if B inherits A and then A.addRole(B) is called, a later lookup for
        // an unrelated role recurses until StackOverflowError.
        if (r != null && !isContainRole(r)) {
            roles.add(r);
        }
    }

    /**
     * Determine whether this role contains the specified restriction permissions.
     *
     * @param p Restriction authority
     * @return true if the permission is contained, false otherwise
     */
    public boolean isContainsPermission(Permission p) {
        boolean result = false;
        for (Permission ps : permissions) {
            // Compares by identity, so a separate Permission object that is equal to an added one
            // is not found.
            if (p == ps) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Loop inheriting the specified role in this role:
     * For example, A users belong to role A, role A has a role of B,
     * B's role is C, then C can also be a specified role of A users,
     * if A role is a role inherited by D, then A is also a specified role of D.
     *
     * @param r role
     * @return True:This role or Role B is searched in this role.
     * False:No search
     */
    public boolean isContainRole(Role r) {
        // Depth-first search by identity that returns on the first hit.
        if (r == this) {
            return true;
        }
        for (Role rt : roles) {
            if (r == rt || rt.isContainRole(r)) {
                return true;
            }
        }
        return false;
    }

}
