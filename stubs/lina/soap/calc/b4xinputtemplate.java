// Stand-in for the XUI dialogs library's B4XInputTemplate: a title and a text field; OK takes the text.
package lina.soap.calc;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

public class b4xinputtemplate implements b4xdialog.template {
	public LabelWrapper _lbltitle;
	public String _text = "";
	private BALayout panel;
	private EditText field;
	/** What the text must match for OK to be available; null takes any text. */
	private String pattern;
	private b4xdialog dialog;

	public String _initialize(BA ba) {
		panel = new BALayout(ba.context);
		panel.setMinimumHeight(Common.DipToCurrent(100));
		_lbltitle = new LabelWrapper();
		_lbltitle.Initialize(ba, "");
		field = new EditText(ba.context);
		field.setSingleLine();
		field.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				validate();
			}
		});
		panel.addView(_lbltitle.getObject(), new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, Common.DipToCurrent(30), Common.DipToCurrent(10), Common.DipToCurrent(5)));
		panel.addView(field, new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, Common.DipToCurrent(50), Common.DipToCurrent(10), Common.DipToCurrent(40)));
		return "";
	}

	/** The field takes only numbers of this kind, and OK is unavailable while the text is not one. */
	public String _configurefornumbers(boolean allowDecimals, boolean allowNegative) {
		pattern = (allowNegative ? "-?" : "") + (allowDecimals ? "\\d+(\\.\\d*)?" : "\\d+");
		field.setInputType(InputType.TYPE_CLASS_NUMBER | (allowDecimals ? InputType.TYPE_NUMBER_FLAG_DECIMAL : 0)
				| (allowNegative ? InputType.TYPE_NUMBER_FLAG_SIGNED : 0));
		return "";
	}

	private void validate() {
		Button ok = dialog == null ? null : dialog._getbutton(B4XViewWrapper.XUI.DialogResponse_Positive);
		if (ok != null) {
			ok.setEnabled(pattern == null || field.getText().toString().matches(pattern));
			ok.setAlpha(ok.isEnabled() ? 1f : 0.4f);
		}
	}

	public View _getpanel(b4xdialog dialog) {
		this.dialog = dialog;
		_lbltitle.setTextColor(dialog._bodytextcolor);
		field.setTextColor(dialog._bodytextcolor);
		validate();
		field.requestFocus();
		return panel;
	}

	public void _dialogclosed(int result) {
		if (result == B4XViewWrapper.XUI.DialogResponse_Positive)
			_text = field.getText().toString();
	}
}
