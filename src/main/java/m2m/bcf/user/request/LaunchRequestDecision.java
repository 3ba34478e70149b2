/*
 * Converts an integer launch flag, stored under the "launchRequest" key, into a LaunchRequest
 * mode.
 */
package m2m.bcf.user.request;

public class LaunchRequestDecision {
    public static final int LaunchRequestCreate = 1;
    public static final int LaunchRequestEdit = 0;
    public static final String LaunchRequestKey = "launchRequest";

    public static LaunchRequest getLaunchRequest(int launchRequest) {

        // Only 1 yields ForCreate. Every other value falls back to ForEdit, so 0 and 7 both give
        // ForEdit.
        return launchRequest == LaunchRequestCreate ? LaunchRequest.ForCreate :
                launchRequest == LaunchRequestEdit ? LaunchRequest.ForEdit :
                        LaunchRequest.ForEdit;
    }
}
