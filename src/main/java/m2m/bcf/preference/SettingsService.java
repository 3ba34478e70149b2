/*
 * Holds a single static flag that starts true and is never changed here, so isNeedFlurry returns
 * true.
 */
package m2m.bcf.preference;

public class SettingsService {	
	private static boolean needFlurry = true;
	
	public static boolean isNeedFlurry() {
		return needFlurry;
	}
}
