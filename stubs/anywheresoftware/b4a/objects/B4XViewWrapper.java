// Stand-in for the Basic-to-Android runtime's B4XViewWrapper: any view, and XUI's dialog results.
package anywheresoftware.b4a.objects;

import android.content.DialogInterface;
import android.view.View;

public class B4XViewWrapper extends ViewWrapper<View> {
	public static class XUI {
		public static final int DialogResponse_Positive = DialogInterface.BUTTON_POSITIVE;
		public static final int DialogResponse_Negative = DialogInterface.BUTTON_NEGATIVE;
		public static final int DialogResponse_Cancel = DialogInterface.BUTTON_NEUTRAL;
	}
}
