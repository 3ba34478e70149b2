/*
 * Declares a query for whether the rate dialog is due, and a call that stops further prompts.
 */
package m2m.bcf.social;

public interface IRatingService {

	boolean needToShowRateDialog();

	void noNeedToRunAnyMore();
}
