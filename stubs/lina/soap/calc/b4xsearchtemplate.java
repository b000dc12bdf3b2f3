// Stand-in for the XUI dialogs library's B4XSearchTemplate: a search field narrowing a list; picking an item closes with Positive.
package lina.soap.calc;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class b4xsearchtemplate implements b4xdialog.template {
	public String _selecteditem = "";
	private final ArrayList<String> items = new ArrayList<String>();
	private BALayout panel;
	private EditText search;
	private ArrayAdapter<String> shown;
	private b4xdialog dialog;

	public String _initialize(BA ba) {
		panel = new BALayout(ba.context);
		panel.setMinimumHeight(Common.DipToCurrent(350));
		search = new EditText(ba.context);
		search.setSingleLine();
		search.setHint("Cerca");
		search.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				filter(s.toString());
			}
		});
		ListView list = new ListView(ba.context);
		shown = new ArrayAdapter<String>(ba.context, android.R.layout.simple_list_item_1);
		list.setAdapter(shown);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				_selecteditem = shown.getItem(position);
				dialog._close(B4XViewWrapper.XUI.DialogResponse_Positive);
			}
		});
		panel.addView(search, new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, Common.DipToCurrent(50), 0, 0));
		panel.addView(list, new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, AbsoluteLayout.LayoutParams.MATCH_PARENT, 0, Common.DipToCurrent(50)));
		return "";
	}

	public String _setitems(List list) {
		items.clear();
		for (int i = 0; i < list.getSize(); i++)
			items.add(String.valueOf(list.Get(i)));
		filter(search.getText().toString());
		return "";
	}

	/** Shows the items that hold the text, in any case. */
	private void filter(String text) {
		shown.clear();
		for (String item : items)
			if (item.toLowerCase(BA.cul).contains(text.toLowerCase(BA.cul)))
				shown.add(item);
	}

	public View _getpanel(b4xdialog dialog) {
		this.dialog = dialog;
		search.setText("");
		return panel;
	}

	public void _dialogclosed(int result) {
	}
}
