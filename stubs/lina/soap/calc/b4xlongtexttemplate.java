// Stand-in for the XUI dialogs library's B4XLongTextTemplate: a long text that scrolls.
package lina.soap.calc;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class b4xlongtexttemplate implements b4xdialog.template {
	public String _text = "";
	private ScrollView panel;
	private TextView label;

	public String _initialize(BA ba) {
		panel = new ScrollView(ba.context);
		panel.setMinimumHeight(Common.DipToCurrent(300));
		label = new TextView(ba.context);
		int pad = Common.DipToCurrent(8);
		label.setPadding(pad, pad, pad, pad);
		panel.addView(label);
		return "";
	}

	public View _getpanel(b4xdialog dialog) {
		label.setText(_text);
		label.setTextColor(dialog._bodytextcolor);
		panel.scrollTo(0, 0);
		return panel;
	}

	public void _dialogclosed(int result) {
	}
}
