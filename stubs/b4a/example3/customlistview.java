// Stand-in for the CustomListView library: a scrolling list of text items whose clicks raise <event>_itemclick(index, value).
package b4a.example3;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class customlistview {
	private BA ba;
	private String eventName;
	private ArrayAdapter<String> texts;
	private final ArrayList<Object> values = new ArrayList<Object>();

	public String _initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName;
		return "";
	}

	/** Builds the list on the view that the layout gives it. */
	public String _designercreateview(Object base) {
		ListView list = (ListView) base;
		texts = new ArrayAdapter<String>(list.getContext(), android.R.layout.simple_list_item_1);
		list.setAdapter(texts);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ba.raiseEventFromUI(customlistview.this, eventName + "_itemclick", position, values.get(position));
			}
		});
		return "";
	}

	public String _addtextitem(Object text, Object value) {
		texts.add(String.valueOf(text));
		values.add(value);
		return "";
	}
}
