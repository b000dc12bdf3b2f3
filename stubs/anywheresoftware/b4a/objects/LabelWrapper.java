// Stand-in for the Basic-to-Android runtime's LabelWrapper: a TextView.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.TextView;

public class LabelWrapper extends TextViewWrapper<TextView> {
	@Override
	protected TextView make(Context context) {
		return new TextView(context);
	}
}
