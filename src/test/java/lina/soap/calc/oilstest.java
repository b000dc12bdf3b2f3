/*
 * Robolectric tests that drive main through app's helpers the way a user would: searching and
 * picking oils into rows, deleting rows, the two info dialogs, reset, zoom and the back key. Every
 * test begins with app.start(), which puts main's statics back to their process-start state, so
 * main._n counts rows from zero in each test. Rows are read through main's label arrays (_lbloli1,
 * _lblpeso1, _lblnaoh1, _lblkoh1, _lblbutton), which share one row index.
 */
package lina.soap.calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class oilstest {
	@Test
	public void searchNarrowsAndPickingAddsTheNextRow() throws Exception {
		main activity = app.start();
		app.click(activity._btnsearch.getObject());
		// Typing "PALM" in capitals leaves both palm oils in the list, so the search ignores case
		// and matches any part of the name.
		app.type(app.view(EditText.class), "PALM");
		assertEquals(Arrays.asList("Olio di palma", "Olio di palmisti"), app.items(app.view(ListView.class)));
		app.pick(app.view(ListView.class), "Olio di palma");
		app.add(activity, "Olio d'oliva");
		// The search dialog is gone after the second pick, so picking an oil also closes the
		// dialog.
		assertNull(app.dialog());
		assertEquals("Olio di palma", activity._lbloli1[0].getText());
		assertEquals("Olio d'oliva", activity._lbloli1[1].getText());
		// 0.135 shown for the 98% NaOH: 0.135 * 100 / 98 = 0.138
		assertEquals("0.138", activity._lblnaoh1[1].getText());
		// 0.135 * 1.402 = 0.189, shown for the 90% KOH: 0.189 * 100 / 90 = 0.21
		assertEquals("0.21", activity._lblkoh1[1].getText());
		// A newly added row starts with an empty weight, but its weight field and delete button
		// are already shown.
		assertEquals("", activity._lblpeso1[1].getText());
		assertTrue(activity._lblpeso1[1].getObject().isShown() && activity._lblbutton[1].getObject().isShown());
		// The third row stays hidden until a third oil is added.
		assertFalse(activity._lbloli1[2].getVisible());

		// Cancelling the search must add nothing: the count stays at 2 and the next row stays
		// hidden.
		app.click(activity._btnsearch.getObject());
		app.click(app.button("CANCEL"));
		assertNull(app.dialog());
		assertEquals(2, main._n);
		assertFalse(activity._lbloli1[2].getVisible());
	}

	@Test
	public void deletingARowMovesTheLastIntoItsPlace() throws Exception {
		// Fills rows 0 and 1 with 500 g of olive oil and 300 g of coconut oil.
		main activity = recipetest.oliveAndCoconut("500", "300");
		app.add(activity, "Olio di palma");
		app.type(activity._lblpeso1[2].getObject(), "200");
		// Deleting row 0 moves the last row (palm, 200 g) into slot 0 instead of shifting coconut
		// up, so the order becomes palm, coconut.
		app.click(activity._lblbutton[0].getObject());
		assertEquals(2, main._n);
		assertEquals("Olio di palma", activity._lbloli1[0].getText());
		assertEquals("200", activity._lblpeso1[0].getText());
		assertEquals("Olio di cocco", activity._lbloli1[1].getText());
		assertFalse(activity._lbloli1[2].getVisible() || activity._lblbutton[2].getVisible());
		app.click(activity._btncalc.getObject());
		String recipe = activity._lblformula.getText();
		// The shares are taken from the oils left: 200 / 500 = 40% and 300 / 500 = 60%.
		assertTrue(recipe, recipe.contains("Olio di palma 200 g (40%)\nOlio di cocco 300 g (60%)\n"));
		assertFalse(recipe.contains("oliva"));
		// (0.142 * 200 + 0.183 * 300) * 0.93
		assertTrue(recipe, recipe.contains("Soda: 77.47g"));

		// with potash, the two oils left give what they give entered fresh
		activity = recipetest.oliveAndCoconut("700", "300");
		// This time the palm row is the last one, so deleting it moves nothing, and the result
		// must equal recipetest.potashBesideSoda for 700 g and 300 g.
		app.add(activity, "Olio di palma");
		app.type(activity._lblpeso1[2].getObject(), "200");
		// Progress 50 gives half NaOH and half KOH.
		activity._seekbar1.getObject().setProgress(50);
		app.click(activity._lblbutton[2].getObject());
		app.click(activity._btncalc.getObject());
		recipe = activity._lblformula.getText();
		assertTrue(recipe, recipe.contains("Soda: 69.47g  Potassa  108.19g \n"));
	}

	@Test
	public void infoOliShowsTheOilsAcidsAndInciName() throws Exception {
		main activity = app.start();
		app.menu(activity, "Info Oli");
		app.click(app.button("CANCEL"));
		assertNull(app.dialog());
		app.menu(activity, "Info Oli");
		app.pick(app.view(ListView.class), "Olio di cocco");
		assertTrue(app.text().contains("Olio di cocco:\nLaurico: 48 Stearico: 3 Myristico: 19 Oleico: 8 Palmitico: 9 "
				+ "Ricinoleico: 0 linoleico: 2 linolenico: 0\nNome Inci saponificato Sodium Cocoate"));
		app.click(app.button("OK"));
		assertNull(app.dialog());
		// Picking an oil in Info Oli only shows its data; it adds no row.
		assertEquals(0, main._n);
	}

	@Test
	public void informazioniShowsTheHelpUntilOk() throws Exception {
		main activity = app.start();
		app.menu(activity, "Informazioni");
		assertTrue(app.text().contains("Informazioni:\nScegli l'olio dalla lista in alto"));
		app.click(app.button("OK"));
		assertNull(app.dialog());
	}

	@Test
	public void resetClearsTheRecipe() throws Exception {
		main activity = app.start();
		app.add(activity, "Olio d'oliva");
		app.add(activity, "Olio di cocco");
		// Fills what reset must clear: two oils, a free-form ingredient and the citric acid
		// answered with Sì.
		app.click(activity._btnfreeform.getObject());
		app.click(activity._btningredienti.getObject());
		app.answer("Profumo");
		app.click(activity._btnoptions.getObject());
		app.click(activity._btnaggiungi.getObject());
		app.click(app.button("Sì"));
		app.menu(activity, "resetta tutto");
		assertEquals(0, main._n);
		assertEquals(0, main._oli1.getSize());
		assertEquals(0, main._personale.getSize());
		assertFalse(main._checked);
		for (int i = 0; i < 3; i++)
			assertFalse(activity._lbloli1[i].getVisible() || activity._lblpeso1[i].getVisible() || activity._lblbutton[i].getVisible());
		// After a reset, a new oil goes back into row 0.
		app.add(activity, "Olio di palma");
		assertEquals("Olio di palma", activity._lbloli1[0].getText());
		assertTrue(activity._lbloli1[0].getVisible());
		assertEquals(1, main._oli1.getSize());
	}

	@Test
	public void zoomScalesEveryRowByTenPercent() throws Exception {
		main activity = app.start();
		app.menu(activity, "zoom+");
		// The starting scale is 0.65, and zoom+ multiplies it by 1.1, giving 0.715.
		assertEquals(0.65 * 1.1, main._scale, 1e-9);
		// Row 67 is scaled as well, and each label keeps its own base size: 12 for oil and weight
		// labels, 10 for percent labels.
		assertEquals(12 * 0.715f, activity._lbloli1[67].getTextSize(), 1e-3);
		assertEquals(10 * 0.715f, activity._lblpercent[0].getTextSize(), 1e-3);
		app.menu(activity, "zoom-");
		// zoom- multiplies by 0.9 rather than undoing the 1.1: 0.715 * 0.9 = 0.6435, not 0.65.
		assertEquals(12 * 0.6435f, activity._lblpeso1[5].getTextSize(), 1e-3);
	}

	@Test
	public void backClosesAnOpenDialogAsCancelElseFinishes() throws Exception {
		main activity = app.start();
		app.click(activity._btnsearch.getObject());
		// Back with the search dialog open closes it the way CANCEL does: no row is added and the
		// activity keeps running.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		app.idle();
		assertNull(app.dialog());
		assertEquals(0, main._n);
		assertFalse(activity.isFinishing());
		// With no dialog left open, back finishes the activity.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		app.idle();
		assertTrue(activity.isFinishing());
	}
}
