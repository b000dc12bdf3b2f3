// Stand-in for the Basic-to-Android runtime's ActivityWrapper: the activity's layout, title and options menu.
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.lang.reflect.Field;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	private final BA ba;

	public ActivityWrapper(BA ba, String eventName) {
		this.ba = ba;
		setObject(ba.vg);
		innerInitialize(ba, eventName);
	}

	public void reinitializeForShell(BA ba, String eventName) {
		innerInitialize(ba, eventName);
	}

	/**
	 * Builds the layout into the activity and puts each named view into the module's field "_" + its
	 * lower-cased name, its events tied under that name.
	 */
	public void LoadLayout(String layout, BA ba) throws Exception {
		// This stub inflates an Android layout resource, unlike B4A, which loads its designer file
		// from the assets.
		int id = ba.context.getResources().getIdentifier(layout.toLowerCase(BA.cul), "layout", ba.context.getPackageName());
		LayoutInflater.from(ba.context).inflate(id, getObject(), true);
		bind(getObject(), ba);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private void bind(ViewGroup group, BA ba) throws Exception {
		for (int i = 0; i < group.getChildCount(); i++) {
			View view = group.getChildAt(i);
			if (view.getId() != View.NO_ID) {
				String name = view.getResources().getResourceEntryName(view.getId()).toLowerCase(BA.cul);
				Field field = null;
				try {
					field = ba.activity.getClass().getField("_" + name);
				} catch (NoSuchFieldException e) {
					// a view that main only raises events from
				}
				Object wrapper = field == null ? new ViewWrapper() : field.getType().getDeclaredConstructor().newInstance();
				if (wrapper instanceof ViewWrapper) {
					((AbsObjectWrapper) wrapper).setObject(view);
					((ViewWrapper) wrapper).innerInitialize(ba, name);
				} else {
					// a custom view class: it builds itself on the designer's view
					wrapper.getClass().getMethod("_initialize", BA.class, String.class).invoke(wrapper, ba, name);
					wrapper.getClass().getMethod("_designercreateview", Object.class).invoke(wrapper, view);
				}
				if (field != null)
					field.set(ba.activity, wrapper);
			}
			if (view instanceof ViewGroup)
				bind((ViewGroup) view, ba);
		}
	}

	public void AddMenuItem(CharSequence title, String eventName) {
		((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title, null, eventName, false));
	}

	public void setTitle(CharSequence title) {
		ba.activity.setTitle(title);
	}

	public void setTitleColor(int color) {
		ba.activity.setTitleColor(color);
	}
}
