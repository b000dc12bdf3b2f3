// Stand-in for the Basic-to-Android runtime's ButtonWrapper: a Button.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Button;

public class ButtonWrapper extends TextViewWrapper<Button> {
	@Override
	protected Button make(Context context) {
		return new Button(context);
	}
}
