/*
 * Three states a permission can be in: granted, not granted, or pending.
 */
package tryon.permission;

public enum PermissionState {

    GRANTED,

    NOT_GRANTED,

    PENDING;

    PermissionState() {
    }

}
