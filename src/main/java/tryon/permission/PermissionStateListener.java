package tryon.permission;

/**
 * Listener interface for tracking changes in permission state.
 */
public interface PermissionStateListener {

    /**
     * Receives both the previous and the new state; the two may be equal.
     */
    void onStateChanged(PermissionState oldState, PermissionState newState);
    
}
