/*
 * Two modes a screen can be launched in: creating or editing.
 */
package m2m.bcf.user.request;

public enum LaunchRequest {
    ForCreate,
    ForEdit
}
