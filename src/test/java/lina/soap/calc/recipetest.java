/*
 * Tests for the figures main derives from the oil weights: the shares, the title's total and
 * alkali, the recipe text in grams and in percent mode, soda beside potash, and going back with
 * indietro. REPORT is the fixed properties tail expected for 700 g of olive oil and 300 g of
 * coconut oil. The helpers oliveAndCoconut and percent build that starting state, and oilstest
 * reuses oliveAndCoconut.
 */
package lina.soap.calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class recipetest {
	/** What 700 g of olive oil and 300 g of coconut oil give, by hand from the data files. */
	static final String REPORT = "\n************************************\nRapporto Saturi/Insaturi =  37 : 63\n"
			+ "Laurico: 14 Stearico: 3 Myristico: 5 Oleico: 50 Palmitico: 13 Ricinoleico: 0 Linoleico: 9 Linolenico: 1\n\n"
			+ "Proprietà..................intervallo riferimento\n\nCondizionante: 64.........40-60\nDurezza: 31................30-55\n"
			+ "Solubilità: 18............10-25\nBolle: 30...................15-50\nCremosità: 16..............15-50\nIodio: 63...................40-60\n";

	/**
	 * Starts from a fresh process, puts olive in row 0 and coconut in row 1, then types the two
	 * weights as strings, so callers can pass text that is not a number.
	 */
	static main oliveAndCoconut(String olive, String coconut) throws Exception {
		main activity = app.start();
		app.add(activity, "Olio d'oliva");
		app.add(activity, "Olio di cocco");
		app.type(activity._lblpeso1[0].getObject(), olive);
		app.type(activity._lblpeso1[1].getObject(), coconut);
		return activity;
	}

	static void percent(main activity) {
		// Choosing spinner entry 1 switches to percent mode, which opens a dialog asking for the
		// total fat weight; 1000 is the answer.
		activity._spinner1.getObject().setSelection(1);
		app.idle();
		app.answer("1000");
	}

	@Test
	public void weightsShowTheirSharesAndTheAlkali() throws Exception {
		main activity = oliveAndCoconut("700", "300");
		assertEquals("70%", activity._lblpercent[0].getText());
		assertEquals("30%", activity._lblpercent[1].getText());
		// (0.135 * 700 + 0.183 * 300) * 0.93
		assertEquals("peso totale grassi: 1000 g Alcali:  138.94g", activity.getTitle().toString());
		// A weight that is not a number counts as nothing: olive becomes 100%, and the alkali is
		// 0.135 * 700 * 0.93 = 87.885, shown as 87.89.
		app.type(activity._lblpeso1[1].getObject(), "tanto");
		assertEquals("100%", activity._lblpercent[0].getText());
		assertEquals("peso totale grassi: 700 g Alcali:  87.89g", activity.getTitle().toString());
	}

	@Test
	public void calcolaInGramsShowsTheRecipe() throws Exception {
		main activity = app.start();
		// With no oils, calcola stays on the main panel and writes no recipe.
		app.click(activity._btncalc.getObject());
		assertTrue(activity._pnlprincipale.getVisible());
		assertEquals("", activity._lblformula.getText());

		activity = oliveAndCoconut("700", "300");
		app.click(activity._btncalc.getObject());
		assertFalse(activity._pnlprincipale.getVisible() || activity._pnlcontrolli.getVisible());
		assertTrue(activity._scrollfomula.getObject().isShown() && activity._lblformula.getObject().isShown());
		String recipe = activity._lblformula.getText();
		// The recipe begins with a dd-mm-yyyy date, then lists each oil with its grams and share.
		// The water is soda * 70 / 30: 138.94 * 70 / 30 = 324.2, shown as 324.
		assertTrue(recipe, recipe.matches("\n\\d\\d-\\d\\d-\\d{4}\n\nOlio d'oliva 700 g \\(70%\\)\nOlio di cocco 300 g \\(30%\\)\n"
				+ "Soda: 138.94g \nSconto: 7%\n Acqua 324g \nPeso totale grassi: 1000g\n\\Q" + REPORT + "\\E"));
	}

	@Test
	public void calcolaInPercentNeedsAHundredAndReportsOnce() throws Exception {
		main activity = app.start();
		app.add(activity, "Olio d'oliva");
		app.add(activity, "Olio di cocco");
		percent(activity);
		app.type(activity._lblpeso1[0].getObject(), "70");
		app.type(activity._lblpeso1[1].getObject(), "20");
		// The shares add up to 70 + 20 = 90, so calcola must warn with that total and leave the
		// main panel up and the recipe empty.
		app.click(activity._btncalc.getObject());
		AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Attenzione", shadowOf(warning).getTitle().toString());
		assertEquals("il totale delle percentuali deve essere 100. Nel tuo caso il totale è 90", shadowOf(warning).getMessage().toString());
		assertEquals("", activity._lblformula.getText());
		assertTrue(activity._pnlprincipale.getObject().isShown() && activity._btnsearch.getObject().isShown());
		warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		app.type(activity._lblpeso1[1].getObject(), "30");
		// 70% and 30% of the 1000 g total give the same figures as 700 g and 300 g in grams.
		app.click(activity._btncalc.getObject());
		String recipe = activity._lblformula.getText();
		assertTrue(recipe, recipe.contains("Soda: 138.94g \nSconto: 7%\n Acqua 324g \nPeso totale grassi: 1000g\n"));
		// The recipe still ends with the report, even after the rejected first attempt.
		assertTrue(recipe, recipe.endsWith(REPORT));
	}

	@Test
	public void potashBesideSoda() throws Exception {
		main activity = oliveAndCoconut("700", "300");
		// Progress 50 splits the alkali evenly between soda and potash.
		activity._seekbar1.getObject().setProgress(50);
		app.click(activity._btncalc.getObject());
		// KOH 0.189 and 0.257 g/g: 209.4 g * 0.5 * 0.93 * 100 / 90; water 3 * potash + soda * 70 / 30
		assertTrue(activity._lblformula.getText(), activity._lblformula.getText().contains("Soda: 69.47g  Potassa  108.19g \nSconto: 7%\n Acqua 487g"));
	}

	@Test
	public void indietroKeepsTheInputAndTheFigures() throws Exception {
		main activity = oliveAndCoconut("700", "300");
		app.click(activity._btncalc.getObject());
		String first = activity._lblformula.getText();
		app.click(activity._btnindietro.getObject());
		assertFalse(activity._scrollfomula.getVisible() || activity._btnindietro.getVisible());
		assertTrue(activity._pnlprincipale.getVisible() && activity._pnlcontrolli.getVisible());
		assertEquals("Olio di cocco", activity._lbloli1[1].getText());
		assertEquals("300", activity._lblpeso1[1].getText());
		// Recalculating after indietro gives exactly the first text, so a repeat adds nothing to
		// the recipe.
		app.click(activity._btncalc.getObject());
		assertEquals(first, activity._lblformula.getText());
	}
}
