/*
 * A single test checks the state of a fresh start: the title, the order of the options menu, the
 * additive list, the search list, and the default alkali purities of 98 and 90. The search list
 * must equal the lines of the listaoli.txt asset in the file's order, so the search shows the file
 * as it is before anything is typed.
 */
package lina.soap.calc;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class starttest {
	@Test
	public void startsWithTheMainScreenFilled() throws Exception {
		main activity = app.start();
		assertEquals("SapCalc", activity.getTitle().toString());
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		ArrayList<String> titles = new ArrayList<String>();
		for (int i = 0; i < menu.size(); i++)
			titles.add(menu.getItem(i).getTitle().toString());
		assertEquals(Arrays.asList("Informazioni", "Info Oli", "resetta tutto", "zoom+", "zoom-"), titles);
		app.click(activity._btnoptions.getObject());
		assertEquals(Arrays.asList("Emulsionanti", "Fragranza", "GLDA", "Latte in polvere, yogurt", "Oleoresina di rosmarino",
				"Sale da cucina", "Seta o lana", "Sodio citrato", "Sodio gluconato", "Sodio lattato", "Tetrasodio etidronato",
				"Zuccheri/miele"), app.items((ListView) app.named(activity, "CustomAdditivi")));
		// The citric acid question is closed with the N0 button before the search is opened.
		app.click(activity._btnaggiungi.getObject());
		app.click(app.button("N0"));
		app.click(activity._btnsearch.getObject());
		assertEquals(Files.readAllLines(Paths.get("src/main/assets/listaoli.txt")), app.items(app.view(ListView.class)));
		assertEquals(98f, main._purezzan, 0);
		assertEquals(90f, main._purezzak, 0);
	}
}
