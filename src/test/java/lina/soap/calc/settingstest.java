/*
 * Tests for the settings that change the figures: the NaOH/KOH share, the purity of each alkali,
 * the lye concentration, the discount and excess, grams versus percent, the additives and citric
 * acid, the free-form name and ingredients, and which inputs the number dialogs accept. Each
 * setting is tested on both its slider and its label. setByLabel first checks that a value above
 * the limit is refused and leaves the label as it was, then sets the real value. calcola then
 * turns one kilogram of olive oil into the recipe the assertions read, so 135 g of NaOH is the
 * base figure.
 */
package lina.soap.calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class settingstest {
	/**
	 * The warning shared by the alkali share and both purity dialogs; the concentration dialog has
	 * its own limit of 50.
	 */
	static final String OVER_100 = "Attenzione, il valore non può essere superiore a 100";

	/** One kilogram of olive oil, calculated. */
	static String calcola(main activity) {
		app.add(activity, "Olio d'oliva");
		app.type(activity._lblpeso1[0].getObject(), "1000");
		app.click(activity._btncalc.getObject());
		return activity._lblformula.getText();
	}

	/** Clicks the label, types the value and checks that above the limit only the warning shows. */
	static void setByLabel(TextView label, String tooHigh, String warning, String value) {
		// The label text is kept to prove that a refused value changes nothing.
		String before = label.getText().toString();
		app.click(label);
		app.answer(tooHigh);
		// The warning appears in a dialog of its own, which OK closes.
		assertTrue(app.text().contains(warning));
		app.click(app.button("OK"));
		assertEquals(before, label.getText().toString());
		app.click(label);
		app.answer(value);
	}

	@Test
	public void naohShareFromSliderAndLabel() throws Exception {
		main activity = app.start();
		// Slider 1 at 70 gives a label of 70% NaOH and 30% KOH.
		activity._seekbar1.getObject().setProgress(70);
		app.idle();
		assertEquals("70% NaOh 30% KOh ", activity._label5.getText());
		setByLabel(activity._label5.getObject(), "150", OVER_100, "60");
		assertEquals("60% NaOh 40% KOh ", activity._label5.getText());
		// Setting the label to 60 also moves the slider, so the two stay in step both ways.
		assertEquals(60, activity._seekbar1.getValue());
		// 135 g NaOH * 0.6 * 0.93, and 189 g KOH * 0.4 * 0.93 * 100 / 90
		assertTrue(calcola(activity).contains("Soda: 75.33g  Potassa  78.12g"));
	}

	@Test
	public void kohPurityRescalesTheColumn() throws Exception {
		main activity = app.start();
		app.add(activity, "Olio d'oliva");
		// At 80% purity the KOH column shows 0.189 * 100 / 80 = 0.236; at 75% it shows 0.189 * 100
		// / 75 = 0.252.
		activity._seekbar2.getObject().setProgress(80);
		app.idle();
		assertEquals("0.236", activity._lblkoh1[0].getText());
		assertEquals(80f, main._purezzak, 0);
		setByLabel(activity._label6.getObject(), "101", OVER_100, "75");
		assertEquals("KOh titolo 75 %", activity._label6.getText());
		assertEquals("0.252", activity._lblkoh1[0].getText());
		// Slider 1 at 0 makes the alkali all potash, so the recipe shows the KOH figure alone.
		activity._seekbar1.getObject().setProgress(0);
		app.type(activity._lblpeso1[0].getObject(), "1000");
		app.click(activity._btncalc.getObject());
		// 189 g KOH * 0.93 * 100 / 75
		assertTrue(activity._lblformula.getText().contains("Potassa  234.36g"));
	}

	@Test
	public void naohPurityRescalesTheColumn() throws Exception {
		main activity = app.start();
		app.add(activity, "Olio d'oliva");
		// At 90% purity the NaOH column shows 0.135 * 100 / 90 = 0.15.
		activity._seekbar3.getObject().setProgress(90);
		app.idle();
		assertEquals("0.15", activity._lblnaoh1[0].getText());
		setByLabel(activity._label7.getObject(), "120", OVER_100, "95");
		assertEquals("NaOh titolo 95 %", activity._label7.getText());
		assertEquals("0.142", activity._lblnaoh1[0].getText());
		app.type(activity._lblpeso1[0].getObject(), "1000");
		app.click(activity._btncalc.getObject());
		// 135 g NaOH * 0.93 * 98 / 95
		assertTrue(activity._lblformula.getText().contains("Soda: 129.51g"));
	}

	@Test
	public void concentrationSetsTheWater() throws Exception {
		main activity = app.start();
		// The concentration is limited to 50, and the dialog also advises 46.
		setByLabel(activity._lblconcentrazione.getObject(), "51",
				"Attenzione, il valore non può essere superiore a 50, in ogni caso si consiglia di non superare 46", "35");
		assertEquals("concentrazione 35 %", activity._lblconcentrazione.getText());
		assertEquals(35, activity._seekbar4.getValue());
		// 125.55 g soda * 65 / 35
		assertTrue(calcola(activity).contains("Soda: 125.55g \nSconto: 7%\n Acqua 233g"));
	}

	@Test
	public void discountAndExcess() throws Exception {
		main activity = app.start();
		app.click(activity._btnsconti.getObject());
		app.answer("5");
		assertEquals("Sconto 5%", activity._lblsconti.getText());
		app.click(activity._btneccesso.getObject());
		app.answer("3");
		// The excess is stored as a negative discount that replaces the 5, not one added to it; 3%
		// excess gives "Sconto -3%".
		assertEquals("Sconto -3%", activity._lblsconti.getText());
		// 135 g * 1.03
		assertTrue(calcola(activity).contains("Soda: 139.05g \nSconto: -3%"));
	}

	@Test
	public void gramsOrPercent() throws Exception {
		main activity = app.start();
		app.add(activity, "Olio d'oliva");
		app.type(activity._lblpeso1[0].getObject(), "700");
		// Switching to percent mode first asks for the total weight; CANCEL leaves the grams
		// labels as they were.
		activity._spinner1.getObject().setSelection(1);
		app.idle();
		assertTrue(app.text().contains("Peso totale:"));
		app.click(app.button("CANCEL"));
		assertEquals("grammi", activity._label4.getText());
		assertEquals("%", activity._percen.getText());
		// The spinner still shows entry 1 after the cancel, and choosing the same entry again
		// would raise no selection event, so the test goes through entry 0 first.
		activity._spinner1.getObject().setSelection(0);
		app.idle();
		activity._spinner1.getObject().setSelection(1);
		app.idle();
		app.answer("1000");
		assertEquals("%", activity._label4.getText());
		assertEquals("grammi", activity._percen.getText());
		// Answering the total clears the typed weights, which now mean percentages, and stores the
		// total in _pesograssi.
		assertEquals("", activity._lblpeso1[0].getText());
		assertEquals(1000f, main._pesograssi, 0);
		activity._spinner1.getObject().setSelection(0);
		app.idle();
		assertEquals("grammi", activity._label4.getText());
		assertEquals("%", activity._percen.getText());
	}

	@Test
	public void additivesAndCitricAcid() throws Exception {
		main activity = app.start();
		app.click(activity._btnoptions.getObject());
		assertTrue(activity._pnladditivi.getVisible());
		ListView list = (ListView) app.named(activity, "CustomAdditivi");
		// GLDA only shows a suggested value; CANCEL closes that dialog without adding anything.
		app.pick(list, "GLDA");
		assertTrue(app.text().contains("valore consigliato 0.2"));
		app.click(app.button("CANCEL"));
		app.pick(list, "Zuccheri/miele");
		app.answer("2");
		assertEquals("additivo inserito in formula", ShadowToast.getTextOfLatestToast());
		// The 2 typed for sugar is stored as the fraction 0.02, at index 11, which is the item's
		// place in the alphabetical additive list.
		assertEquals(0.02, main._ad.Get(11));
		app.click(activity._btnaggiungi.getObject());
		assertTrue(app.text().contains("Vuoi inserire l'acido citrico per il sodio citrato?"));
		app.click(app.button("Sì"));
		assertEquals("Acido citrico inserito e soda ricalcolata", ShadowToast.getTextOfLatestToast());
		assertFalse(activity._pnladditivi.getVisible());
		String recipe = calcola(activity);
		// With 1000 g of fat, 2% sugar comes to 20 g.
		assertTrue(recipe, recipe.contains("acido citrico: 20g\nZuccheri/miele 20g \n"));
		// 1.2% of the fat weight more soda for the citric acid: 125.55 + 12
		assertTrue(recipe, recipe.contains("Soda: 137.55g"));

		app.click(activity._btnindietro.getObject());
		app.click(activity._btnoptions.getObject());
		// The additives panel's Resetta button clears the stored sugar and the citric acid flag.
		app.click(app.named(activity, "Resetta"));
		assertEquals(0, main._ad.Get(11));
		assertFalse(main._checked);
	}

	@Test
	public void freeFormNameAndIngredients() throws Exception {
		main activity = app.start();
		app.click(activity._btnfreeform.getObject());
		// Free-form mode hides its own button once it is open.
		assertFalse(activity._btnfreeform.getVisible());
		app.click(activity._btnnomina.getObject());
		assertTrue(app.text().contains("Nome Formula"));
		app.answer("Sapone di Lina");
		app.click(activity._btningredienti.getObject());
		assertTrue(app.text().contains("Aggiungi ingrediente"));
		app.answer("Lavanda 10 g");
		assertEquals("ingrediente inserito in formula", ShadowToast.getTextOfLatestToast());
		String recipe = calcola(activity);
		// The formula name follows the date, and typed ingredients come after the oils and before
		// the line of stars that begins the report.
		assertTrue(recipe, recipe.matches("(?s)\n\\d\\d-\\d\\d-\\d{4}\nSapone di Lina\n\nOlio d'oliva 1000 g .*Lavanda 10 g\n\n\\*+.*"));
		app.click(activity._btnindietro.getObject());
		app.click(activity._btningredienti.getObject());
		app.answer("Miele 10g");
		app.click(activity._btncalc.getObject());
		recipe = activity._lblformula.getText();
		// An ingredient added after indietro goes below the earlier one; both are kept.
		assertTrue(recipe, recipe.contains("Lavanda 10 g\nMiele 10g\n\n*"));
	}

	@Test
	public void numberDialogsTakeOnlyTheirNumbers() throws Exception {
		main activity = app.start();
		app.click(activity._btnsconti.getObject());
		EditText field = app.view(EditText.class);
		TextView ok = app.button("OK");
		// The discount dialog accepts only plain digits: empty text, letters, a decimal point and
		// a minus sign all keep OK disabled.
		for (String text : new String[] {"", "abc", "1.5", "-2"}) {
			app.type(field, text);
			assertFalse(text, ok.isEnabled());
		}
		app.type(field, "12");
		assertTrue(ok.isEnabled());
		app.click(app.button("CANCEL"));
		app.click(activity._btnoptions.getObject());
		app.pick((ListView) app.named(activity, "CustomAdditivi"), "Fragranza");
		// The fragrance dialog does take a decimal, but not a second point.
		app.type(app.view(EditText.class), "1.5");
		assertTrue(app.button("OK").isEnabled());
		app.type(app.view(EditText.class), "1.5.");
		assertFalse(app.button("OK").isEnabled());
	}
}
