// Stand-in for the XUI dialogs library's B4XDialog: a modal panel over the activity with a button for each caption.
package lina.soap.calc;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xdialog {
	/** What a template gives the dialog: its panel when shown, and the result when closed. */
	public interface template {
		View _getpanel(b4xdialog dialog);

		void _dialogclosed(int result);
	}

	public String _title = "";
	public int _bordercolor, _backgroundcolor, _buttonscolor, _titlebarcolor, _bodytextcolor, _buttonstextcolor;
	public int _bordercornersradius;
	/** The panel of the template being shown, which says how high it would be by its minimum height. */
	private View content;
	/** The background over the parent while the dialog is open, else null. */
	public BALayout _base;
	private ViewGroup parent;
	private BALayout panel;
	/** What each of the three buttons closes the dialog with, in the order of their captions. */
	private static final int[] RESULTS = {B4XViewWrapper.XUI.DialogResponse_Positive, B4XViewWrapper.XUI.DialogResponse_Negative,
			B4XViewWrapper.XUI.DialogResponse_Cancel};
	private final Button[] buttons = new Button[3];
	private template current;
	private Common.ResumableSubWrapper pending;

	public String _initialize(BA ba, B4XViewWrapper parent) {
		this.parent = (ViewGroup) parent.getObject();
		return "";
	}

	public Common.ResumableSubWrapper _showtemplate(Object template, Object yes, Object no, Object cancel) {
		current = (template) template;
		return open(yes, no, cancel);
	}

	public Common.ResumableSubWrapper _show(Object text, Object yes, Object no, Object cancel) {
		current = null;
		TextView body = new TextView(parent.getContext());
		body.setText(String.valueOf(text));
		body.setTextColor(_bodytextcolor);
		body.setGravity(Gravity.CENTER);
		body.setMinimumHeight(Common.DipToCurrent(90));
		content = body;
		return open(yes, no, cancel);
	}

	private Common.ResumableSubWrapper open(Object yes, Object no, Object cancel) {
		Context c = parent.getContext();
		_base = new BALayout(c);
		_base.setBackgroundColor(0x99000000);
		_base.setClickable(true);
		parent.addView(_base, new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, AbsoluteLayout.LayoutParams.MATCH_PARENT, 0, 0));
		panel = new BALayout(c);
		GradientDrawable background = new GradientDrawable();
		background.setColor(_backgroundcolor);
		background.setStroke(Common.DipToCurrent(2), _bordercolor);
		background.setCornerRadius(Common.DipToCurrent(_bordercornersradius));
		panel.setBackground(background);
		_base.addView(panel);
		TextView title = new TextView(c);
		title.setText(_title);
		title.setTextColor(_buttonstextcolor);
		title.setBackgroundColor(_titlebarcolor);
		title.setGravity(Gravity.CENTER);
		panel.addView(title, new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, Common.DipToCurrent(30), 0, 0));
		Object[] captions = {yes, no, cancel};
		for (int i = 0; i < 3; i++) {
			buttons[i] = null;
			if (String.valueOf(captions[i]).length() == 0)
				continue;
			final int result = RESULTS[i];
			buttons[i] = new Button(c);
			buttons[i].setText(String.valueOf(captions[i]));
			buttons[i].setTextColor(_buttonstextcolor);
			buttons[i].setBackgroundColor(_buttonscolor);
			buttons[i].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					_close(result);
				}
			});
			panel.addView(buttons[i]);
		}
		if (current != null)
			content = current._getpanel(this);
		panel.addView(content);
		_resize(parent.getWidth(), parent.getHeight());
		pending = new Common.ResumableSubWrapper();
		return pending;
	}

	/** The button that closes the dialog with this result, or null when the dialog has none. */
	public Button _getbutton(int result) {
		for (int i = 0; i < 3; i++)
			if (buttons[i] != null && RESULTS[i] == result)
				return buttons[i];
		return null;
	}

	/** Closes an open dialog with this result; false when none is open. */
	public boolean _close(int result) {
		if (_base == null)
			return false;
		parent.removeView(_base);
		panel.removeView(content);
		_base = null;
		if (current != null)
			current._dialogclosed(result);
		pending.complete(result);
		return true;
	}

	public boolean _getvisible() {
		return _base != null;
	}

	/** Centres the dialog in a parent of this size. */
	public String _resize(int width, int height) {
		if (_base == null)
			return "";
		int title = Common.DipToCurrent(30), bar = Common.DipToCurrent(48), margin = Common.DipToCurrent(10);
		int w = Math.min(width - 2 * margin, Common.DipToCurrent(320));
		int h = Math.min(content.getMinimumHeight(), height - 2 * margin - title - bar);
		int top = (height - title - h - bar) / 2;
		panel.setLayoutParams(new AbsoluteLayout.LayoutParams(w, title + h + bar, (width - w) / 2, top));
		content.setLayoutParams(new AbsoluteLayout.LayoutParams(w, h, 0, title));
		int x = w;
		for (int i = 2; i >= 0; i--)
			if (buttons[i] != null) {
				int bw = Common.DipToCurrent(90);
				x -= bw + Common.DipToCurrent(4);
				buttons[i].setLayoutParams(new AbsoluteLayout.LayoutParams(bw, bar - Common.DipToCurrent(8), x, title + h + Common.DipToCurrent(4)));
			}
		return "";
	}
}
