// Stand-in for the Basic-to-Android runtime's ServiceHelper: the starter module has no service to start.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/** True: nothing to wait for, so the activity goes on with its own layout wait. */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean fromService) {
			return true;
		}
	}
}
