package lina.soap.calc;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

/** Starts main as Android starts a new process of the app, and drives it as a user does. */
class app {
	static main start() throws Exception {
		// statics outlive a test in this JVM: go back to main's process-start state
		main.processBA = null;
		main.mostCurrent = null;
		main.previousOne = null;
		main.isFirst = true;
		main.afterFirstLayout = false;
		// processGlobalsRun is private, hence the reflection; the field is static, so setBoolean
		// takes null as its object.
		Field run = main.class.getDeclaredField("processGlobalsRun");
		run.setAccessible(true);
		run.setBoolean(null, false);
		main activity = Robolectric.buildActivity(main.class).setup().get();
		idle();
		return activity;
	}

	static void idle() {
		// 200 ms of main-looper time lets what an action posted, and delays up to that long, run
		// before the test looks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
	}

	static void click(View view) {
		// Refuses a click no user could make: a hidden or disabled view fails the test instead of
		// running its handler.
		assertTrue(view.isShown() && view.isEnabled());
		view.performClick();
		idle();
	}

	static void menu(main activity, String title) {
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		((RoboMenuItem) menu.findMenuItem(title)).click();
		idle();
	}

	/** The layout's view of this name. */
	static View named(main activity, String name) {
		return activity.findViewById(activity.getResources().getIdentifier(name, "id", "lina.soap.calc"));
	}

	/** The open dialog's background, or null. */
	static ViewGroup dialog() {
		return main.mostCurrent._dialog._base;
	}

	static <T extends View> ArrayList<T> views(View root, Class<T> type, ArrayList<T> found) {
		// Only views on screen count, so hidden rows and buttons never match.
		if (type.isInstance(root) && root.isShown())
			found.add(type.cast(root));
		// A ListView's rows come from its adapter and are read through items(), so its children
		// are not walked.
		if (root instanceof ViewGroup && !(root instanceof ListView))
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
				views(((ViewGroup) root).getChildAt(i), type, found);
		return found;
	}

	static <T extends View> T view(Class<T> type) {
		assertNotNull("no dialog is open", dialog());
		// The first visible match in depth-first order.
		return views(dialog(), type, new ArrayList<T>()).get(0);
	}

	/** The dialog's button with this caption. */
	static TextView button(String caption) {
		// A label with the same text has no click listener, so it is not taken for the button.
		for (TextView v : views(dialog(), TextView.class, new ArrayList<TextView>()))
			if (v.getText().toString().equals(caption) && v.hasOnClickListeners())
				return v;
		throw new AssertionError("no button " + caption);
	}

	/** All the texts that the open dialog shows. */
	static String text() {
		StringBuilder all = new StringBuilder();
		for (TextView v : views(dialog(), TextView.class, new ArrayList<TextView>()))
			all.append(v.getText()).append('\n');
		return all.toString();
	}

	static void type(EditText field, String text) {
		field.setText(text);
		idle();
	}

	/** Types into the open dialog's field and presses OK. */
	static void answer(String text) {
		type(view(EditText.class), text);
		click(button("OK"));
	}

	static ArrayList<String> items(ListView list) {
		ArrayList<String> items = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			items.add(String.valueOf(list.getAdapter().getItem(i)));
		return items;
	}

	static void pick(ListView list, String item) {
		int position = items(list).indexOf(item);
		assertTrue(item, position >= 0);
		// There is no row view to pass, so the view is null and the position also serves as the
		// id.
		list.performItemClick(null, position, position);
		idle();
	}

	/** Adds an oil as a user does: the search button, then the oil in the dialog's list. */
	static void add(main activity, String oil) {
		click(activity._btnsearch.getObject());
		pick(view(ListView.class), oil);
	}
}
