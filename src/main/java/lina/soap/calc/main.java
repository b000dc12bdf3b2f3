/*
 * Runs a soap recipe calculator on one Android screen. The user picks oils through a search
 * dialog, enters their weights in grams or as percentages of a total weight, and sets the NaOH/KOH
 * split, alkali purity, discount, lye concentration and additives; a calculation then prints a
 * formula with alkali, water, fatty-acid totals and soap property scores. Almost all state lives
 * in static fields, so the activity instance, the resumable dialog handlers and the static event
 * subs read and write the same lists and totals. Master lists loaded from asset files are indexed
 * by oil, while the lists ending in 1 and the 68-slot view arrays are indexed by recipe row, with
 * _n counting the rows in use. The Android lifecycle methods hand each callback to the runtime
 * through processBA, which raises globals and then activity_create once the first layout pass has
 * given the screen a size.
 */
package lina.soap.calc;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * The live instance of this activity. Static subs reach every view through it, and it is set
	 * in onCreate and onResume and cleared in onPause, so code that runs while the activity is
	 * paused sees null here.
	 */
	public static main mostCurrent;
	/**
	 * Set once WaitForLayout has measured a non-zero width, and reset by each onCreate. It keeps
	 * afterFirstLayout from running twice for one creation.
	 */
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals, so the process-wide defaults (discount 7, empty lists and
     * so on) are set once per process and not on every activity re-creation.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime context, created by the first onCreate and reused by later instances.
	 * Events raised through it reach the static subs of this class by name.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak link to the last instance that paused without finishing. A later onCreate finishes it
     * so that only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
	/**
	 * When true, onPause raises activity_pause but leaves the activity marked as running and keeps
	 * mostCurrent set.
	 */
	public static boolean dontPause;
    /**
     * Lazily cached answer to whether an activity_keypress sub exists. It starts null, so the
     * lookup runs on the first key press only.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public static B4XViewWrapper.XUI _xui = null;
 /**
  * True when the user accepted citric acid. _btncalc_click then adds 1.2% of the fat weight to the
  * soda and lists citric acid at 2% of the fat weight.
  */
 public static boolean _checked = false;
 /**
  * Whole lines of listaoli.txt, one per oil. _naoh, _koh, the eight acid lists and _listona are
  * read by the same index, so every asset file must keep the same oil order.
  */
 public static anywheresoftware.b4a.objects.collections.List _oli = null;
public static anywheresoftware.b4a.objects.collections.List _naoh = null;
public static anywheresoftware.b4a.objects.collections.List _koh = null;
public static anywheresoftware.b4a.objects.collections.List _pesi = null;
/**
 * Per-row copy of the chosen oil names. _oli1, _naoh1, _koh1, _pesi1 and the acid lists ending in
 * 1 grow together in btnSearch and shrink together in _button_click, so index i in each refers to
 * recipe row i.
 */
public static anywheresoftware.b4a.objects.collections.List _oli1 = null;
public static anywheresoftware.b4a.objects.collections.List _naoh1 = null;
public static anywheresoftware.b4a.objects.collections.List _koh1 = null;
public static anywheresoftware.b4a.objects.collections.List _pesi1 = null;
/**
 * Saponified INCI name for each oil, read by master index in the oil info dialog.
 */
public static anywheresoftware.b4a.objects.collections.List _listona = null;
/**
 * The twelve additive names in display order. _ad uses the same indices, so index 7, Sodio
 * citrato, is the slot BtnAggiungi checks before asking about citric acid.
 */
public static anywheresoftware.b4a.objects.collections.List _additivo = null;
/**
 * Per-oil amount of one fatty acid, read from an asset file. The seven lists that follow hold the
 * other seven acids in the same oil order.
 */
public static anywheresoftware.b4a.objects.collections.List _lstlaurico = null;
public static anywheresoftware.b4a.objects.collections.List _lstlinoleico = null;
public static anywheresoftware.b4a.objects.collections.List _lstmiristico = null;
public static anywheresoftware.b4a.objects.collections.List _lstlinolenico = null;
public static anywheresoftware.b4a.objects.collections.List _lststearico = null;
public static anywheresoftware.b4a.objects.collections.List _lstoleico = null;
public static anywheresoftware.b4a.objects.collections.List _lstpalmitico = null;
public static anywheresoftware.b4a.objects.collections.List _lstricinoleico = null;
/**
 * Acid amounts for the recipe rows. _acidigrassi multiplies entry i by the weight of row i.
 */
public static anywheresoftware.b4a.objects.collections.List _lstlaurico1 = null;
public static anywheresoftware.b4a.objects.collections.List _lstlinoleico1 = null;
public static anywheresoftware.b4a.objects.collections.List _lstmiristico1 = null;
public static anywheresoftware.b4a.objects.collections.List _lstlinolenico1 = null;
public static anywheresoftware.b4a.objects.collections.List _lststearico1 = null;
public static anywheresoftware.b4a.objects.collections.List _lstoleico1 = null;
public static anywheresoftware.b4a.objects.collections.List _lstpalmitico1 = null;
public static anywheresoftware.b4a.objects.collections.List _lstricinoleico1 = null;
/**
 * Number of recipe rows in use, which is also the index of the next free row. It must stay below
 * 68, the size of every row view array.
 */
public static int _n = 0;
/**
 * Discount percentage applied to the alkali: _sconta(7) scales it by 0.93 and a negative excess
 * such as -5 scales it by 1.05. The property scores are shifted by the same percentage.
 */
public static int _sconto = 0;
/**
 * Lye concentration in percent; water is alkali times (100 - c) / c. activity_create sets it to
 * 30, so 30 gives 70/30, about 2.33 g of water per gram of soda.
 */
public static int _concentrazione = 0;
public static float _alcale = 0f;
/**
 * KOH and NaOH purity percentages taken from seekbar2 and seekbar3. _calcolatutto divides by them,
 * so a zero would make the alkali totals infinite.
 */
public static float _purezzak = 0f;
public static float _purezzan = 0f;
/**
 * Alkali grams after split, discount and purity. They hold the last result of _calcolatutto or
 * _inserimentopercentuali until _resetvar clears them.
 */
public static float _sodatot = 0f;
public static float _potassatot = 0f;
/**
 * Total fat weight in grams. In gram mode _calcolatutto sums it from the rows; in percent mode it
 * is the number typed into the Peso totale dialog.
 */
public static float _pesograssi = 0f;
public static float _h2o = 0f;
/**
 * Sums of acid amount times row weight, truncated to int at each step. _acidigrassi adds onto the
 * current values, so they start from zero only after _resetvar.
 */
public static int _lauricotot = 0;
public static int _oleicotot = 0;
public static int _linoleicotot = 0;
public static int _linolenicotot = 0;
public static int _palmiticotot = 0;
public static int _stearicotot = 0;
public static int _miristicotot = 0;
public static int _ricinoleicotot = 0;
/**
 * Sum of all eight acid totals, used as the divisor for the saturated and unsaturated ratio.
 */
public static int _totalegrassi = 0;
public static int _sat = 0;
public static int _insat = 0;
/**
 * Twelve additive fractions of the fat weight, matching _additivo. Integer 0 means unused; a
 * chosen value is stored as a Double, such as 0.02 for 2%.
 */
public static anywheresoftware.b4a.objects.collections.List _ad = null;
public static String _stringa = "";
public static String _nome = "";
/**
 * Free-form ingredient lines, each ending in CRLF. Only the first five are printed in the formula.
 */
public static anywheresoftware.b4a.objects.collections.List _personale = null;
/**
 * Text-size factor for the row views. _settalayout sets it from the screen size, and the zoom menu
 * items grow or shrink it by 10% per click.
 */
public static double _scale = 0;
public static double _delta = 0;
public static double _rate = 0;
/**
 * Fat weight used as the divisor in _acidigrassi, never zero so that the divisions there stay
 * finite.
 */
public static float _grassi = 0f;
/**
 * Soap property scores computed in _acidigrassi and printed next to their reference ranges.
 */
public static double _condizionante = 0;
public static double _durezza = 0;
public static double _solubilita = 0;
public static double _bolle = 0;
public static double _cremosita = 0;
public static double _iodio = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public lina.soap.calc.b4xdialog _dialog = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsearch = null;
public lina.soap.calc.b4xsearchtemplate _searchtemplate = null;
public lina.soap.calc.b4xlongtexttemplate _longtexttemplate = null;
/**
 * Row views, 68 of each kind, created in _globals, given event prefixes in activity_create and
 * placed in _buildlistitems2. Index i in each array is recipe row i.
 */
public anywheresoftware.b4a.objects.LabelWrapper[] _lbloli1 = null;
/**
 * Weight inputs, one per row. The tag of each holds its row index, which _edittext_textchanged
 * uses to find the row.
 */
public anywheresoftware.b4a.objects.EditTextWrapper[] _lblpeso1 = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _lblpercent = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _lblnaoh1 = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _lblkoh1 = null;
/**
 * Per-row remove buttons. Their tag is the row index that _button_click deletes.
 */
public anywheresoftware.b4a.objects.ButtonWrapper[] _lblbutton = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
/**
 * Column header whose text also selects the input mode: "grammi" means gram entry and "%" means
 * percent entry. _btncalc_click, _acidigrassi and _edittext_textchanged all branch on this exact
 * text.
 */
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label6 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncalc = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar1 = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar2 = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label7 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnllist2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsconti = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblformula = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcontrolli = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblconcentrazione = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _percen = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner1 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollfomula = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnindietro = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnoptions = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsconti = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btneccesso = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlprincipale = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnfreeform = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnladditivi = null;
public b4a.example3.customlistview _customadditivi = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnaggiungi = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnnomina = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btningredienti = null;
public b4a.example.dateutils _dateutils = null;
public lina.soap.calc.starter _starter = null;
public lina.soap.calc.xuiviewsutils _xuiviewsutils = null;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first instance in a process builds processBA and registers the event subs of this
		// class. Later instances reuse it and finish the previous instance, if one is still held.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "lina.soap.calc", "lina.soap.calc.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The activity is marked paused until afterFirstLayout finishes activity_create, so events
        // raised in the meantime do not treat it as running.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Views can only be placed in percentages of the screen once the layout has a size, so
        // creation continues in WaitForLayout. It is posted only when startFromActivity returns
        // true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then pins its layout params to
	 * the measured size and continues creation. It stops quietly if creation already finished or
	 * the activity is gone.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Finishes creation after the first layout. It builds the activity context, raises globals and
	 * then activity_create with the first-time flag, then resumes the activity. Returning when
	 * this is no longer mostCurrent keeps a replaced instance from raising events.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "lina.soap.calc", "lina.soap.calc.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart from zero for each new layout.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "lina.soap.calc.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start another activity or finish this one, so the instance is
		// checked again before the resume event.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Handles the oil search button. The handler is a resumable state machine: each case is a
	 * step, WaitFor returns after storing the next state, and the runtime calls resume again with
	 * the dialog result. State -1 ends it. parent is passed as null, and every member reached
	 * through it is static, which Java resolves without dereferencing; an instance member used
	 * here would throw.
	 */
	public static class ResumableSub_btnSearch_Click extends BA.ResumableSub {
		public ResumableSub_btnSearch_Click(lina.soap.calc.main parent) {
			this.parent = parent;
		}
		lina.soap.calc.main parent;
		int _result = 0;
		int _i = 0;
		int _xclvindex = 0;
		int step3;
		int limit3;
		int step12;
		int limit12;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
// Shows the search list with only a cancel button. The chosen item comes back as result[0] in
// state 17.
Common.WaitFor("complete", processBA, this, parent.mostCurrent._dialog._showtemplate(parent.mostCurrent._searchtemplate,"","","CANCEL"));
this.state = 17;
return;
case 17:
this.state = 1;
this._result = (int) (result[0]);
 if (true) break;

case 1:
//if
this.state = 16;
if (_result==_xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
//for
this.state = 7;
step3 = 1;
// The loop bound 67 covers all 68 row slots, so every row, visible or not, gets the current zoom
// factor.
limit3 = 67;
_i = 0 ;
this.state = 18;
if (true) break;

case 18:
this.state = 7;
if ((step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3)) this.state = 6;
if (true) break;

case 19:
this.state = 18;
_i = _i + step3;
if (true) break;

case 6:
this.state = 19;
// Base sizes are 12 for names, weights, buttons and alkali values and 10 for the percent column.
// With _scale 1.1 this gives 13.2 and 11.
parent.mostCurrent._lbloli1[_i].setTextSize((float) (12*parent._scale));
parent.mostCurrent._lblpercent[_i].setTextSize((float) (10*parent._scale));
parent.mostCurrent._lblpeso1[_i].setTextSize((float) (12*parent._scale));
parent.mostCurrent._lblbutton[_i].setTextSize((float) (12*parent._scale));
parent.mostCurrent._lblnaoh1[_i].setTextSize((float) (12*parent._scale));
parent.mostCurrent._lblkoh1[_i].setTextSize((float) (12*parent._scale));
 if (true) break;

case 7:
this.state = 8;
// IndexOf returns -1 when the selected text is not a whole entry of _oli, and the Get calls below
// need a valid index.
_xclvindex = _oli.IndexOf(parent.mostCurrent._searchtemplate._selecteditem);
 if (true) break;

case 8:
//for
this.state = 15;
step12 = 1;
limit12 = 67;
_i = 0 ;
this.state = 20;
if (true) break;

case 20:
this.state = 15;
if ((step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12)) this.state = 10;
if (true) break;

case 21:
this.state = 20;
_i = _i + step12;
if (true) break;

case 10:
this.state = 11;
if (true) break;

case 11:
//if
this.state = 14;
// Copies every numeric weight field into _pesi at its row index; empty or non-numeric fields keep
// the value _pesi already has.
if (Common.IsNumber(parent.mostCurrent._lblpeso1[_i].getText())) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
parent._pesi.Set(_i,(Object)(parent.mostCurrent._lblpeso1[_i].getText()));
 if (true) break;

case 14:
this.state = 21;
 if (true) break;

case 15:
this.state = 16;
// Fills the first free row, index _n, with the chosen oil. The NaOH value is divided by the purity
// on seekbar3: 0.134 at 98 shows 0.137.
parent.mostCurrent._lbloli1[parent._n].setText(BA.ObjectToCharSequence(parent._oli.Get(_xclvindex)));
parent.mostCurrent._lblnaoh1[parent._n].setText(BA.ObjectToCharSequence(Double.valueOf(Common.Round2(BA.ObjectToNumber(parent._naoh.Get(_xclvindex))*100/(double)parent.mostCurrent._seekbar3.getValue(),3))));
// The displayed NaOH and KOH values are adjusted for the current purity: e.g. 0.19 at 90% is shown as 0.211.
parent.mostCurrent._lblkoh1[parent._n].setText(BA.ObjectToCharSequence(Double.valueOf(Common.Round2(BA.ObjectToNumber(parent._koh.Get(_xclvindex))*100/(double)parent.mostCurrent._seekbar2.getValue(),3))));
parent.mostCurrent._lbloli1[parent._n].setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._lblpeso1[parent._n].setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._lblpeso1[parent._n].setForceDoneButton(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._lblnaoh1[parent._n].setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._lblkoh1[parent._n].setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._lblbutton[parent._n].setVisible(anywheresoftware.b4a.keywords.Common.True);
// The oil's master entries are appended in the same order to every per-row list, which keeps the
// row indices aligned.
parent._oli1.Add(parent._oli.Get(_xclvindex));
parent._naoh1.Add(parent._naoh.Get(_xclvindex));
parent._koh1.Add(parent._koh.Get(_xclvindex));
parent._pesi1.Add(parent._pesi.Get(_xclvindex));
parent._lstlaurico1.Add(parent._lstlaurico.Get(_xclvindex));
parent._lstmiristico1.Add(parent._lstmiristico.Get(_xclvindex));
parent._lstoleico1.Add(parent._lstoleico.Get(_xclvindex));
parent._lstlinoleico1.Add(parent._lstlinoleico.Get(_xclvindex));
parent._lstlinolenico1.Add(parent._lstlinolenico.Get(_xclvindex));
parent._lstpalmitico1.Add(parent._lstpalmitico.Get(_xclvindex));
parent._lstricinoleico1.Add(parent._lstricinoleico.Get(_xclvindex));
parent._lststearico1.Add(parent._lststearico.Get(_xclvindex));
parent.mostCurrent._lblpercent[parent._n].setVisible(anywheresoftware.b4a.keywords.Common.True);
// The new row's weight starts empty, so the user has to type it.
parent.mostCurrent._lblpeso1[parent._n].setText(BA.ObjectToCharSequence(""));
// _n grows only after the row has been filled, so the row index used above is the old count.
parent._n = parent._n+1;
// The scroll content grows by 10% per added oil, truncated to int: 1000 px becomes 1100.
// _button_click divides by 1.1 on removal.
parent.mostCurrent._scrollview1.getPanel().setHeight((int) (parent.mostCurrent._scrollview1.getPanel().getHeight()*1.1));
parent.mostCurrent._panel1.setHeight((int) (parent.mostCurrent._panel1.getHeight()*1.1));
 if (true) break;

case 16:
this.state = -1;
 if (true) break;

            }
        }
    }
}
/**
 * Switches between gram entry (position 0) and percent entry (position 1). Any change first clears
 * the weight and percent texts of the rows in use, because the meaning of the numbers changes.
 */
public static class ResumableSub_Spinner1_ItemClick extends BA.ResumableSub {
public ResumableSub_Spinner1_ItemClick(lina.soap.calc.main parent,int _position,Object _value) {
this.parent = parent;
this._position = _position;
this._value = _value;
}
lina.soap.calc.main parent;
int _position;
Object _value;
int _i = 0;
lina.soap.calc.b4xinputtemplate _input = null;
int _result = 0;
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//if
this.state = 8;
if (parent._n>0) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
//for
this.state = 7;
step2 = 1;
// limit2 is _n - 1, so only the rows in use are cleared; the check on _n above skips the loop when
// there are none.
limit2 = parent._n-1;
_i = 0 ;
this.state = 18;
if (true) break;

case 18:
this.state = 7;
if ((step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2)) this.state = 6;
if (true) break;

case 19:
this.state = 18;
_i = _i + step2;
if (true) break;

case 6:
this.state = 19;
parent.mostCurrent._lblpeso1[_i].setText(BA.ObjectToCharSequence(""));
parent.mostCurrent._lblpercent[_i].setText(BA.ObjectToCharSequence(""));
 if (true) break;

case 7:
this.state = 8;
 if (true) break;

case 8:
//if
this.state = 17;
// Position 1 asks for the total fat weight, because percentages need a total to turn into grams.
if (_position==1) { 
this.state = 10;
}else {
this.state = 16;
}if (true) break;

case 10:
this.state = 11;
_input = new lina.soap.calc.b4xinputtemplate();
_input._initialize(parent.mostCurrent.activityBA);
_input._lbltitle.setText(BA.ObjectToCharSequence("Peso totale:"));
_input._configurefornumbers(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(parent.mostCurrent._dialog._showtemplate(_input,"OK","","CANCEL")));
this.state = 20;
return;
case 20:
this.state = 11;
_result = (Integer) result[0];
if (true) break;

case 11:
//if
this.state = 14;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 13;
}else {
this.state = 16;
}if (true) break;

case 13:
this.state = 14;
// The entry is parsed as a double and truncated: 750.9 becomes 750. Text that does not parse
// throws here.
_res = (int) (Double.parseDouble(_input._text));
parent._pesograssi = _res;
// The header texts swap, so label4 reads "%" and the helper column shows grams; the rest of the
// code reads this text to choose the mode.
parent.mostCurrent._label4.setText(BA.ObjectToCharSequence("%"));
parent.mostCurrent._percen.setText(BA.ObjectToCharSequence("grammi"));
 if (true) break;

case 14:
this.state = 17;
 if (true) break;

case 16:
this.state = 17;
// Cancelling the weight dialog also comes here, back to grams.
parent.mostCurrent._spinner1.setSelectedIndex(0);
parent.mostCurrent._label4.setText(BA.ObjectToCharSequence("grammi"));
parent.mostCurrent._percen.setText(BA.ObjectToCharSequence("%"));
 if (true) break;

case 17:
this.state = -1;
if (true) break;

            }
        }
    }
int step2;
int limit2;
}
/**
 * Asks for the lye concentration. Values above 50 only show a warning and change nothing; other
 * values move seekbar4 and relabel it.
 */
public static class ResumableSub_Lblconcentrazione_Click extends BA.ResumableSub {
public ResumableSub_Lblconcentrazione_Click(lina.soap.calc.main parent) {
this.parent = parent;
}
lina.soap.calc.main parent;
lina.soap.calc.b4xinputtemplate _input = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_input = new lina.soap.calc.b4xinputtemplate();
_input._initialize(parent.mostCurrent.activityBA);
_input._lbltitle.setText(BA.ObjectToCharSequence("Concentrazione:"));
_input._configurefornumbers(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(parent.mostCurrent._dialog._showtemplate(_input,"OK","","CANCEL")));
this.state = 11;
return;
case 11:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
//if
this.state = 10;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
//if
this.state = 9;
// Only the upper bound is checked. The text is parsed as a double and truncated, so 32.5 puts
// seekbar4 at 32.
if (Double.parseDouble(_input._text)>50) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
// The warning is shown without waiting for it to close, so the handler ends right away.
parent.mostCurrent._longtexttemplate._text = "Attenzione, il valore non può essere superiore a 50, in ogni caso si consiglia di non superare 46 altrimenti la soda rischia di non sciogliersi";
parent.mostCurrent._dialog._showtemplate(parent.mostCurrent._longtexttemplate,"OK","","");
 if (true) break;

case 8:
this.state = 9;
parent.mostCurrent._seekbar4.setValue((int) (Double.parseDouble(_input._text)));
parent.mostCurrent._lblconcentrazione.setText(BA.ObjectToCharSequence("concentrazione "+_input._text+" %"));
 if (true) break;

case 9:
this.state = 10;
 if (true) break;

case 10:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Asks for the NaOH purity. A value of at most 100 moves seekbar3, relabels it and recomputes the
 * NaOH column of every row; a larger value only shows a warning.
 */
public static class ResumableSub_Label7_Click extends BA.ResumableSub {
public ResumableSub_Label7_Click(lina.soap.calc.main parent) {
this.parent = parent;
}
lina.soap.calc.main parent;
lina.soap.calc.b4xinputtemplate _input = null;
int _result = 0;
int _i = 0;
int step14;
int limit14;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_input = new lina.soap.calc.b4xinputtemplate();
_input._initialize(parent.mostCurrent.activityBA);
_input._lbltitle.setText(BA.ObjectToCharSequence("NaOH Titolo:"));
_input._configurefornumbers(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(parent.mostCurrent._dialog._showtemplate(_input,"OK","","CANCEL")));
this.state = 14;
return;
case 14:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
//if
this.state = 13;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
//if
this.state = 9;
// Unlike the concentration dialog, the warning branch goes straight to the end state 13 and skips
// the row update.
if (Double.parseDouble(_input._text)>100) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 13;
parent.mostCurrent._longtexttemplate._text = "Attenzione, il valore non può essere superiore a 100";
parent.mostCurrent._dialog._showtemplate(parent.mostCurrent._longtexttemplate,"OK","","");
 if (true) break;

case 8:
this.state = 9;
parent.mostCurrent._seekbar3.setValue((int) (Double.parseDouble(_input._text)));
parent.mostCurrent._label7.setText(BA.ObjectToCharSequence("NaOh titolo "+_input._text+" %"));
 if (true) break;

case 9:
this.state = 12;
if (true) break;

case 12:
//for
this.state = 13;
step14 = 1;
// The loop counts rows by the size of _koh1, which grows and shrinks together with _naoh1, so the
// NaOH list is read at the same indices.
limit14 = _koh1.getSize()-1;
_i = 0 ;
this.state = 15;
if (true) break;

case 15:
this.state = 13;
if ((step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14)) this.state = 11;
if (true) break;

case 16:
this.state = 15;
_i = _i + step14;
if (true) break;

case 11:
this.state = 16;
// Each raw NaOH value is divided by the typed purity: 0.134 at 90 gives 0.148889, shown as 0.149.
parent.mostCurrent._lblnaoh1[_i].setText(BA.ObjectToCharSequence(Double.valueOf(Common.Round2((BA.ObjectToNumber(parent._naoh1.Get(_i)))*100/Double.parseDouble(_input._text),3))));
 if (true) break;

case 13:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Same as the NaOH purity dialog but for KOH: it moves seekbar2, relabels it and recomputes the
 * KOH column from the raw values in _koh1.
 */
public static class ResumableSub_Label6_Click extends BA.ResumableSub {
public ResumableSub_Label6_Click(lina.soap.calc.main parent) {
this.parent = parent;
}
lina.soap.calc.main parent;
lina.soap.calc.b4xinputtemplate _input = null;
int _result = 0;
int _i = 0;
int step14;
int limit14;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_input = new lina.soap.calc.b4xinputtemplate();
_input._initialize(parent.mostCurrent.activityBA);
_input._lbltitle.setText(BA.ObjectToCharSequence("KOH Titolo:"));
_input._configurefornumbers(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(parent.mostCurrent._dialog._showtemplate(_input,"OK","","CANCEL")));
this.state = 14;
return;
case 14:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
//if
this.state = 13;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
//if
this.state = 9;
// Above 100 the handler jumps to state 13 after the warning, so no row label changes.
if (Double.parseDouble(_input._text)>100) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 13;
parent.mostCurrent._longtexttemplate._text = "Attenzione, il valore non può essere superiore a 100";
parent.mostCurrent._dialog._showtemplate(parent.mostCurrent._longtexttemplate,"OK","","");
 if (true) break;

case 8:
this.state = 9;
parent.mostCurrent._seekbar2.setValue((int) (Double.parseDouble(_input._text)));
parent.mostCurrent._label6.setText(BA.ObjectToCharSequence("KOh titolo "+_input._text+" %"));
 if (true) break;

case 9:
this.state = 12;
if (true) break;

case 12:
//for
this.state = 13;
step14 = 1;
limit14 = _koh1.getSize()-1;
_i = 0 ;
this.state = 15;
if (true) break;

case 15:
this.state = 13;
if ((step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14)) this.state = 11;
if (true) break;

case 16:
this.state = 15;
_i = _i + step14;
if (true) break;

case 11:
this.state = 16;
// Example: a raw KOH value of 0.188 at 90% purity is shown as 0.209.
parent.mostCurrent._lblkoh1[_i].setText(BA.ObjectToCharSequence(Double.valueOf(Common.Round2((BA.ObjectToNumber(parent._koh1.Get(_i)))*100/Double.parseDouble(_input._text),3))));
 if (true) break;

case 13:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Sets the NaOH share of the alkali. The KOH share shown is its complement: 70 gives "70% NaOh 30%
 * KOh". Above 100 only a warning appears.
 */
public static class ResumableSub_Label5_Click extends BA.ResumableSub {
public ResumableSub_Label5_Click(lina.soap.calc.main parent) {
this.parent = parent;
}
lina.soap.calc.main parent;
lina.soap.calc.b4xinputtemplate _input = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_input = new lina.soap.calc.b4xinputtemplate();
_input._initialize(parent.mostCurrent.activityBA);
_input._lbltitle.setText(BA.ObjectToCharSequence("Inserisci la percentuale di soda:"));
_input._configurefornumbers(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(parent.mostCurrent._dialog._showtemplate(_input,"OK","","CANCEL")));
this.state = 11;
return;
case 11:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
//if
this.state = 10;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
//if
this.state = 9;
if (Double.parseDouble(_input._text)>100) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
parent.mostCurrent._longtexttemplate._text = "Attenzione, il valore non può essere superiore a 100";
parent.mostCurrent._dialog._showtemplate(parent.mostCurrent._longtexttemplate,"OK","","");
 if (true) break;

case 8:
this.state = 9;
parent.mostCurrent._seekbar1.setValue((int) (Double.parseDouble(_input._text)));
// The complement is computed from the parsed number, while the NaOH part repeats the typed text as
// it stands.
parent.mostCurrent._label5.setText(BA.ObjectToCharSequence(_input._text+"% NaOh "+BA.NumberToString(100-Double.parseDouble(_input._text))+"% KOh "));
 if (true) break;

case 9:
this.state = 10;
 if (true) break;

case 10:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Edits the fraction of one additive. It shows the recommended value for the tapped item as a
 * percentage and stores the typed percentage divided by 100 in _ad at the same index.
 */
public static class ResumableSub_CustomAdditivi_ItemClick extends BA.ResumableSub {
public ResumableSub_CustomAdditivi_ItemClick(lina.soap.calc.main parent,int _index,Object _value) {
this.parent = parent;
this._index = _index;
this._value = _value;
}
lina.soap.calc.main parent;
int _index;
Object _value;
anywheresoftware.b4a.objects.collections.List _consigliati = null;
int _i = 0;
lina.soap.calc.b4xinputtemplate _modifica = null;
int _result = 0;
double _valore = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_consigliati = new anywheresoftware.b4a.objects.collections.List();
_consigliati.Initialize();
if (true) break;

case 1:
//for
this.state = 4;
step3 = 1;
// Twelve entries, indices 0 to 11, one for each name in _additivo, all starting at 0.03.
limit3 = 11;
_i = 0 ;
this.state = 9;
if (true) break;

case 9:
this.state = 4;
if ((step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3)) this.state = 3;
if (true) break;

case 10:
this.state = 9;
_i = _i + step3;
if (true) break;

case 3:
this.state = 10;
_consigliati.Add((Object)(0.03));
 if (true) break;

case 4:
this.state = 5;
// Recommended values that differ from 0.03, by additive index. Index 11 is 0.05, for example.
_consigliati.Set(2,(Object)(0.002));
_consigliati.Set(4,(Object)(0.001));
_consigliati.Set(5,(Object)(0.015));
_consigliati.Set(6,(Object)(0.003));
_consigliati.Set(8,(Object)(0.003));
_consigliati.Set(11,(Object)(0.05));
_modifica = new lina.soap.calc.b4xinputtemplate();
_modifica._initialize(parent.mostCurrent.activityBA);
_modifica._configurefornumbers(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
// The fraction is shown times 100: 0.015 for index 5 reads "valore consigliato 1.5".
_modifica._lbltitle.setText(BA.ObjectToCharSequence("valore consigliato "+BA.NumberToString(BA.ObjectToNumber(_consigliati.Get(_index))*100)));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(parent.mostCurrent._dialog._showtemplate(_modifica,"OK","","CANCEL")));
this.state = 11;
return;
case 11:
this.state = 5;
_result = (Integer) result[0];
if (true) break;

case 5:
//if
this.state = 8;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
// A typed 2 is stored as 0.02. _btncalc_click later prints 0.02 times the fat weight, 10 g for 500
// g. Storing a Double also makes the slot differ from Integer 0, which marks it as used.
_valore = Double.parseDouble(_modifica._text)/(double)100;
parent._ad.Set(_index,(Object)(_valore));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("additivo inserito in formula"),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 8:
this.state = -1;
if (true) break;

            }
        }
    }
int step3;
int limit3;
}
/**
 * Asks for a recipe name and stores it with a trailing CRLF, so the formula text puts the next
 * part on its own line. Cancel keeps the old name.
 */
public static class ResumableSub_btnnomina_Click extends BA.ResumableSub {
public ResumableSub_btnnomina_Click(lina.soap.calc.main parent) {
this.parent = parent;
}
lina.soap.calc.main parent;
lina.soap.calc.b4xinputtemplate _input = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_input = new lina.soap.calc.b4xinputtemplate();
_input._initialize(parent.mostCurrent.activityBA);
_input._lbltitle.setText(BA.ObjectToCharSequence("Nome Formula"));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(parent.mostCurrent._dialog._showtemplate(_input,"OK","","CANCEL")));
this.state = 5;
return;
case 5:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
//if
this.state = 4;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Nome inserito!"),anywheresoftware.b4a.keywords.Common.False);
// The name replaces any earlier one rather than adding to it.
parent._nome = _input._text+anywheresoftware.b4a.keywords.Common.CRLF;
 if (true) break;

case 4:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Adds one free-form ingredient line to _personale. Each OK appends, so several ingredients can be
 * added before calculating.
 */
public static class ResumableSub_btningredienti_Click extends BA.ResumableSub {
public ResumableSub_btningredienti_Click(lina.soap.calc.main parent) {
this.parent = parent;
}
lina.soap.calc.main parent;
lina.soap.calc.b4xinputtemplate _input = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_input = new lina.soap.calc.b4xinputtemplate();
_input._initialize(parent.mostCurrent.activityBA);
_input._lbltitle.setText(BA.ObjectToCharSequence("Aggiungi ingrediente"));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(parent.mostCurrent._dialog._showtemplate(_input,"OK","","CANCEL")));
this.state = 5;
return;
case 5:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
//if
this.state = 4;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ingrediente inserito in formula"),anywheresoftware.b4a.keywords.Common.False);
parent._personale.Add((Object)(_input._text+anywheresoftware.b4a.keywords.Common.CRLF));
 if (true) break;

case 4:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Sets an excess of alkali. The typed value is stored negated in _sconto, so 5 becomes -5 and
 * _sconta then scales the alkali by 1.05 instead of reducing it.
 */
public static class ResumableSub_BtnEccesso_Click extends BA.ResumableSub {
public ResumableSub_BtnEccesso_Click(lina.soap.calc.main parent) {
this.parent = parent;
}
lina.soap.calc.main parent;
lina.soap.calc.b4xinputtemplate _input = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_input = new lina.soap.calc.b4xinputtemplate();
_input._initialize(parent.mostCurrent.activityBA);
_input._lbltitle.setText(BA.ObjectToCharSequence("Eccesso:"));
_input._configurefornumbers(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(parent.mostCurrent._dialog._showtemplate(_input,"OK","","CANCEL")));
this.state = 5;
return;
case 5:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
//if
this.state = 4;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// The parsed value is truncated to int before negating: 4.8 becomes -4.
parent._sconto = (int) (Double.parseDouble(_input._text));
parent._sconto = parent._sconto*-1;
 if (true) break;

case 4:
this.state = -1;
// State 4 also runs after Cancel, so the label is rewritten with the unchanged discount.
parent.mostCurrent._lblsconti.setText(BA.ObjectToCharSequence("Sconto "+BA.NumberToString(parent._sconto)+"%"));
if (true) break;

            }
        }
    }
}
/**
 * Sets the discount directly as a whole percentage; 8.6 becomes 8. The label is refreshed whether
 * or not the dialog was confirmed.
 */
public static class ResumableSub_BtnSconti_Click extends BA.ResumableSub {
public ResumableSub_BtnSconti_Click(lina.soap.calc.main parent) {
this.parent = parent;
}
lina.soap.calc.main parent;
lina.soap.calc.b4xinputtemplate _input = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_input = new lina.soap.calc.b4xinputtemplate();
_input._initialize(parent.mostCurrent.activityBA);
_input._lbltitle.setText(BA.ObjectToCharSequence("Sconto:"));
_input._configurefornumbers(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(parent.mostCurrent._dialog._showtemplate(_input,"OK","","CANCEL")));
this.state = 5;
return;
case 5:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
//if
this.state = 4;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._sconto = (int) (Double.parseDouble(_input._text));
 if (true) break;

case 4:
this.state = -1;
parent.mostCurrent._lblsconti.setText(BA.ObjectToCharSequence("Sconto "+BA.NumberToString(parent._sconto)+"%"));
if (true) break;

            }
        }
    }
}
/**
 * Shows the stored fatty-acid values and saponified name of one oil picked from the search list,
 * without adding it to the recipe.
 */
public static class ResumableSub_mnuInfoOli_Click extends BA.ResumableSub {
public ResumableSub_mnuInfoOli_Click(lina.soap.calc.main parent) {
this.parent = parent;
}
lina.soap.calc.main parent;
int _result = 0;
int _xclvindex = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(parent.mostCurrent._dialog._showtemplate(parent.mostCurrent._searchtemplate,"","","CANCEL")));
this.state = 5;
return;
case 5:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
//if
this.state = 4;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// The text is looked up in the master list _oli, so every value shown comes from the same master
// index.
_xclvindex = parent._oli.IndexOf(parent.mostCurrent._searchtemplate._selecteditem);
parent.mostCurrent._longtexttemplate._text = parent.mostCurrent._searchtemplate._selecteditem+":"+"\n"+"Laurico: "+BA.ObjectToString(parent._lstlaurico.Get(_xclvindex))+" Stearico: "+BA.ObjectToString(parent._lststearico.Get(_xclvindex))+" Myristico: "+BA.ObjectToString(parent._lstmiristico.Get(_xclvindex))+" Oleico: "+BA.ObjectToString(parent._lstoleico.Get(_xclvindex))+" Palmitico: "+BA.ObjectToString(parent._lstpalmitico.Get(_xclvindex))+" Ricinoleico: "+BA.ObjectToString(parent._lstricinoleico.Get(_xclvindex))+" linoleico: "+BA.ObjectToString(parent._lstlinoleico.Get(_xclvindex))+" linolenico: "+BA.ObjectToString(parent._lstlinolenico.Get(_xclvindex))+"\n"+"Nome Inci saponificato "+BA.ObjectToString(parent._listona.Get(_xclvindex));
parent.mostCurrent._dialog._showtemplate(parent.mostCurrent._longtexttemplate,"OK","","");
 if (true) break;

case 4:
this.state = -1;
if (true) break;

			}
		}
	}
}
/**
 * Closes the additive panel. While the sodium citrate slot (index 7) is still Integer 0, it first
 * asks whether to add citric acid and sets _checked from the answer.
 */
public static class ResumableSub_BtnAggiungi_Click extends BA.ResumableSub {
public ResumableSub_BtnAggiungi_Click(lina.soap.calc.main parent) {
this.parent = parent;
}
lina.soap.calc.main parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//if
this.state = 10;
// equals compares with a boxed Integer 0. A slot holding a Double, even 0.0, counts as set, so the
// question is skipped once the user has set that additive in the list.
if (parent._ad.Get(7).equals((Object)(0))) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Three buttons: only the positive one turns citric acid on; the second button and Cancel both
// leave _checked false.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(parent.mostCurrent._dialog._show("Vuoi inserire l'acido citrico per il sodio citrato?","Sì","N0","Cancel")));
this.state = 11;
return;
case 11:
this.state = 4;
_result = (Integer) result[0];
if (true) break;

case 4:
//if
this.state = 9;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
parent._checked = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Acido citrico inserito e soda ricalcolata"),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 8:
this.state = 9;
parent._checked = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 9:
this.state = 10;
 if (true) break;

case 10:
this.state = -1;
// The panel is hidden in the final state, so it closes whatever path the dialog took.
parent.mostCurrent._pnladditivi.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

            }
        }
    }
}
     /**
      * Posted by onResume to raise activity_resume on a later message. It holds the activity
      * weakly and does nothing if another instance has become current in the meantime.
      */
     private static class ResumeMessage implements Runnable {
     private final WeakReference<Activity> activity;
     public ResumeMessage(Activity activity) {
         this.activity = new WeakReference<Activity>(activity);
     }
     public void run() {
         main current = mostCurrent;
         if (current == null || current != activity.get())
             return;
         processBA.setActivityPaused(false);
         BA.LogInfo("** Activity (main) Resume **");
         // setActivityPaused or the log can lead to a switch of the current instance, so it is
         // checked again before the event.
         if (current != mostCurrent)
             return;
         processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
     }
}
/**
 * Collects menu items added by activity_create. They are only turned into real menu entries in
 * onCreateOptionsMenu.
 */
@Override
		public void addMenuItem(B4AMenuItem item) {
			if (menuItems == null)
				menuItems = new ArrayList<B4AMenuItem>();
			menuItems.add(item);
		}
	    @Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
	     super.onCreateOptionsMenu(menu);
	        try {
	            // The home button is enabled through reflection, and only when an
	            // activity_actionbarhomeclick sub exists to receive the click.
	            if (processBA.subExists("activity_actionbarhomeclick")) {
	                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
	                    getClass().getMethod("getActionBar").invoke(this), true);
	            }
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
			// A hook that returns true takes over the menu, and the collected items are not added.
			if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
				return true;
            if (menuItems == null)
				return false;
			for (B4AMenuItem bmi : menuItems) {
				android.view.MenuItem mi = menu.add(bmi.title);
				if (bmi.drawable != null)
					mi.setIcon(bmi.drawable);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
					try {
                        if (bmi.addToBar) {
				            java.lang.reflect.Method method = android.view.MenuItem.class.getMethod("setShowAsAction" , int.class);
					        method.invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                        }
					} catch (Exception e) {
						e.printStackTrace();
					}
                }
                // The event name is lowercased, so an item added as "mnuInfo" raises mnuinfo_click
                // and reaches _mnuinfo_click.
                mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
			}
			
			return true;
		}	 @Override
		public boolean onOptionsItemSelected(android.view.MenuItem item) {
			// Only the action bar home item is handled here; other items fire through their own
			// click listeners.
			if (item.getItemId() == android.R.id.home) {
				processBA.raiseEvent(null, "activity_actionbarhomeclick");
				return true;
			}
            else
                return super.onOptionsItemSelected(item); 
        }
        /**
         * Always returns true so the menu is shown, after giving hooks a chance to change it.
         */
        @Override
        public boolean onPrepareOptionsMenu(android.view.Menu menu) {
            super.onPrepareOptionsMenu(menu);
		    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
		    return true;
		    
        }
		 protected void onStart() {
			 super.onStart();
			 processBA.runHook("onstart", this, null);
		 }
		 protected void onStop() {
		    super.onStop();
			processBA.runHook("onstop", this, null);
		 }
        public void onWindowFocusChanged(boolean hasFocus) {
       	 super.onWindowFocusChanged(hasFocus);
       	 // The event is only raised when a matching sub exists.
       	 if (processBA.subExists("activity_windowfocuschanged"))
       	    processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    	/**
    	 * Forwards a menu item click to the named runtime event. It always reports the click as
    	 * handled.
    	 */
    	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
    		private final String eventName;
    		public B4AMenuItemsClickListener(String eventName) {
    			this.eventName = eventName;
    		}
    		public boolean onMenuItemClick(android.view.MenuItem item) {
    			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
    			return true;
    		}
    	}
    /**
     * Returns the class object; the runtime looks this activity up through it.
     */
    public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		// The sub check runs once; the result is cached in onKeySubExist for later key presses.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On newer Android versions the back key is handled on a posted message and reported
            // as consumed at once, so the event sub runs after onKeyDown has returned.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
				android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled synchronously, and the result decides whether the default
				// key handling runs.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
            return super.onKeyDown(keyCode, event);
        }
	/**
	 * Raises activity_keypress for one key. A null or true result consumes the key. A false result
	 * for the back key finishes the activity, and for other keys it lets the default handling run.
	 */
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// In this class _activity_keypress returns true only when the back key closes an open
			// dialog, so back with no dialog open finishes the activity.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		// The sub check runs once and is cached in onKeyUpSubExist.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// The new intent replaces the stored one, so getIntent returns it afterwards.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	@Override 
	public void onPause() {
		super.onPause();
        // Pause can arrive before afterFirstLayout has built _activity, or for an instance that is
        // no longer current; neither raises activity_pause.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Message boxes are dismissed before pausing so none stays tied to this instance.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the pause event is raised but the activity stays marked as running
        // and keeps mostCurrent.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// The destroyed instance must not be finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
        super.onResume();
        // Restored here because onPause clears mostCurrent.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // The result is forwarded to the runtime first, then to hooks with only the request and
        // result codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals sub, _globals, which creates fresh view wrappers before activity_create
     * loads the layout into them.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event is raised for each permission, with its name and
        // whether it was granted, in the order Android reports them.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
/**
 * True only while an instance of this activity is current.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
return vis;}

/**
 * Builds the fatty-acid profile and property scores of the last calculated recipe and appends them
 * to the formula text. It reads the weights again from the row fields, so it must run after the
 * calculation that fills _pesograssi.
 */
public static String  _acidigrassi() throws Exception{
int[] _pesoolio = null;
int _i = 0;
String _acidi = "";
String _proprieta1 = "";
String _proprieta2 = "";
String _rapporto = "";
// avoids a division by zero when no fat weight has been entered
if (_pesograssi==0) {
_grassi = 0.001f;
} else {
_grassi = _pesograssi;
}
// One weight slot per row in use. Rows whose field is not a number stay 0 and add nothing to the
// totals.
_pesoolio = new int[_n];
// The exact header text "grammi" selects gram mode; any other text is treated as percent mode.
if ((mostCurrent._label4.getText()).equals("grammi")) {
for (_i = 0; _i <= _n-1; _i++) {
if (Common.IsNumber(mostCurrent._lblpeso1[_i].getText())) {
_pesoolio[_i] = (int) (Double.parseDouble(mostCurrent._lblpeso1[_i].getText()));
}
}
} else {
for (_i = 0; _i <= _n-1; _i++) {
// Percent mode turns each entry into grams of the fat weight, truncated: 40 with a fat weight of
// 500 gives 200. The field text must parse, which _btncalc_click ensures by writing 0 into
// non-numeric fields.
_pesoolio[_i] = (int) (Double.parseDouble(mostCurrent._lblpeso1[_i].getText())*_pesograssi/(double)100);
Common.LogImpl("41507349",BA.NumberToString(_pesoolio[_i]),0);
}
}
// Each acid total adds acid amount times grams for each row. An oil with an oleic entry of 70 at
// 1000 g adds 70000 to the oleic total.
for (_i = 0; _i <= _n-1; _i++) {
if (Common.IsNumber(mostCurrent._lblpeso1[_i].getText())) {
_lauricotot = (int) (_lauricotot+BA.ObjectToNumber(_lstlaurico1.Get(_i))*_pesoolio[_i]);
_oleicotot = (int) (_oleicotot+BA.ObjectToNumber(_lstoleico1.Get(_i))*_pesoolio[_i]);
_linoleicotot = (int) (_linoleicotot+BA.ObjectToNumber(_lstlinoleico1.Get(_i))*_pesoolio[_i]);
_linolenicotot = (int) (_linolenicotot+BA.ObjectToNumber(_lstlinolenico1.Get(_i))*_pesoolio[_i]);
_palmiticotot = (int) (_palmiticotot+BA.ObjectToNumber(_lstpalmitico1.Get(_i))*_pesoolio[_i]);
_stearicotot = (int) (_stearicotot+BA.ObjectToNumber(_lststearico1.Get(_i))*_pesoolio[_i]);
_miristicotot = (int) (_miristicotot+BA.ObjectToNumber(_lstmiristico1.Get(_i))*_pesoolio[_i]);
_ricinoleicotot = (int) (_ricinoleicotot+BA.ObjectToNumber(_lstricinoleico1.Get(_i))*_pesoolio[_i]);
}
}
// Sum of all eight acid totals; the saturated and unsaturated percentages below divide by it.
_totalegrassi = _lauricotot+_miristicotot+_stearicotot+_palmiticotot+_linoleicotot+_linolenicotot+_oleicotot+_ricinoleicotot;
// Each score is a weighted sum of acid totals. With only that oleic total of 70000 this gives
// 6930000.
_condizionante = _ricinoleicotot*98+_linolenicotot*100+_linoleicotot*100+_oleicotot*99;
// The discount raises the conditioning score by its percentage: 6930000 with 7 becomes 7415100.
// Hardness, solubility and bubbles are reduced by the same percentage instead.
_condizionante = _condizionante+_sconto*_condizionante/(double)100;
_durezza = _miristicotot*96+_palmiticotot*92+_stearicotot*98+_lauricotot*100;
_durezza = _durezza-_sconto*_durezza/(double)100;
// Hardness is further reduced by the KOH share of the alkali: with 30% KOH only 70% of it remains.
_durezza = _durezza-_potassatot*_durezza/(double)(_sodatot+_potassatot);
// Hardness is held at a floor of 10 and solubility at 5, both before and after the scaling by fat
// weight below.
if (_durezza<=10) {
_durezza = 10;
}
_solubilita = _lauricotot*100+_miristicotot*99;
_solubilita = _solubilita-_sconto*_solubilita/(double)100;
if (_solubilita<=5) {
_solubilita = 5;
}
_bolle = (_lauricotot+_palmiticotot)*100+_miristicotot*99+_ricinoleicotot*90;
_bolle = _bolle-_sconto*_bolle/(double)100;
_cremosita = _palmiticotot*98+_stearicotot*99+_ricinoleicotot*90;
_cremosita = _cremosita+_sconto*_cremosita/(double)100;
_iodio = _ricinoleicotot*86+_linoleicotot*92+_oleicotot*100+_linolenicotot*100;
_iodio = _iodio+_sconto*_iodio/(double)100;
// Scores are scaled by fat weight times 100: 7415100 over 1000 g gives 74.151, printed as 74.
_condizionante = _condizionante/(_grassi*100);
_durezza = _durezza/(_grassi*100);
if (_durezza<=10) {
_durezza = 10;
}
_solubilita = _solubilita/(_grassi*100);
if (_solubilita<=5) {
_solubilita = 5;
}
_bolle = _bolle/(_grassi*100);
_cremosita = _cremosita/(_grassi*100);
_iodio = _iodio/(_grassi*100);
// Rounded percentages of saturated and unsaturated acids in the total, printed as a ratio such as
// 30 : 70.
_sat = (int) (Common.Round((_lauricotot+_miristicotot+_stearicotot+_palmiticotot)*100/(double)_totalegrassi));
_insat = (int) (Common.Round((_linoleicotot+_linolenicotot+_oleicotot+_ricinoleicotot)*100/(double)_totalegrassi));
// Each acid is printed as its total divided by the fat weight, so an oil with oleic 70 alone shows
// Oleico: 70. The first four values are floored and the rest rounded.
_acidi = "Laurico: "+BA.NumberToString(Common.Floor(_lauricotot/(double)_grassi))+" Stearico: "+BA.NumberToString(Common.Floor(_stearicotot/(double)_grassi))+" Myristico: "+BA.NumberToString(Common.Floor(_miristicotot/(double)_grassi))+" Oleico: "+BA.NumberToString(Common.Floor(_oleicotot/(double)_grassi))+" Palmitico: "+BA.NumberToString(Common.Round(_palmiticotot/(double)_grassi))+" Ricinoleico: "+BA.NumberToString(Common.Round(_ricinoleicotot/(double)_grassi))+" Linoleico: "+BA.NumberToString(Common.Round(_linoleicotot/(double)_grassi))+" Linolenico: "+BA.NumberToString(Common.Round(_linolenicotot/(double)_grassi));
_proprieta1 = "Condizionante: "+BA.NumberToString(Common.Floor(_condizionante))+".........40-60\nDurezza: "+BA.NumberToString(Common.Floor(_durezza))+"................30-55\n";
_proprieta2 = "Solubilit\u00e0: "+BA.NumberToString(Common.Floor(_solubilita))+"............10-25\nBolle: "+BA.NumberToString(Common.Floor(_bolle))+"...................15-50\nCremosit\u00e0: "+BA.NumberToString(Common.Floor(_cremosita))+"..............15-50\nIodio: "+BA.NumberToString(Common.Floor(_iodio))+"...................40-60\n";
_rapporto = "Rapporto Saturi/Insaturi =  "+BA.NumberToString(_sat)+" : "+BA.NumberToString(_insat);
// The report is appended after a separator, so the recipe text set earlier by _btncalc_click stays
// above it.
mostCurrent._lblformula.setText(BA.ObjectToCharSequence(mostCurrent._lblformula.getText()+"\n************************************\n"+_rapporto+"\n"+_acidi+"\n\nPropriet\u00e0..................intervallo riferimento\n\n"+_proprieta1+_proprieta2));
return "";
}
/**
 * Builds the screen and loads all data. The order matters: _settalayout must set _scale before any
 * text is scaled, and the row views must get their event prefixes before _buildlistitems2 places
 * them.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.List _nomioli = null;
String _riga = "";
// The layout file fills the view fields that _globals created; the code below then repositions
// them in percentages of the screen.
mostCurrent._activity.LoadLayout("MainCLV",mostCurrent.activityBA);
_settalayout();
mostCurrent._dialog._initialize(mostCurrent.activityBA,(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (java.lang.Object)(mostCurrent._activity.getObject())));
mostCurrent._dialog._title = "SapCalc";
mostCurrent._dialog._bordercolor = Colors.RGB(137,105,120);
mostCurrent._dialog._backgroundcolor = Colors.RGB(131,151,145);
mostCurrent._dialog._buttonscolor = Colors.RGB(170,192,175);
mostCurrent._dialog._titlebarcolor = Colors.RGB(170,192,175);
mostCurrent._dialog._bodytextcolor = Colors.White;
mostCurrent._dialog._buttonstextcolor = Colors.Black;
mostCurrent._dialog._bordercornersradius = 10;
mostCurrent._searchtemplate._initialize(mostCurrent.activityBA);
// Twelve Integer zeros, one per additive below. Zero marks an additive that is not in the recipe.
_ad.Initialize();
for (_i = 0; _i <= 11; _i++) {
_ad.Add((Object)(0));
}
_additivo.Initialize();
_additivo.Add((Object)("Emulsionanti"));
_additivo.Add((Object)("Fragranza"));
_additivo.Add((Object)("GLDA"));
_additivo.Add((Object)("Latte in polvere, yogurt"));
_additivo.Add((Object)("Oleoresina di rosmarino"));
_additivo.Add((Object)("Sale da cucina"));
_additivo.Add((Object)("Seta o lana"));
_additivo.Add((Object)("Sodio citrato"));
_additivo.Add((Object)("Sodio gluconato"));
_additivo.Add((Object)("Sodio lattato"));
_additivo.Add((Object)("Tetrasodio etidronato"));
_additivo.Add((Object)("Zuccheri/miele"));
mostCurrent._longtexttemplate._initialize(mostCurrent.activityBA);
_nomioli = new anywheresoftware.b4a.objects.collections.List();
_nomioli.Initialize();
{
// The search list shows only the text before the first ':' of each line of the oil file.
final BA.IterableList group = File.ReadList(File.getDirAssets(),"listaoli.txt");
final int groupLen = group.getSize();
for (int index = 0; index < groupLen; index++) {
_riga = BA.ObjectToString(group.Get(index));
_nomioli.Add((Object)(Regex.Split(":",_riga)[0]));
}
}
mostCurrent._searchtemplate._setitems(_nomioli);
// The formula panel is moved into the formula scroll view and made twice the screen height, so
// long formulas can scroll.
mostCurrent._pnllist2.RemoveView();
mostCurrent._scrollfomula.getPanel().AddView((android.view.View)(mostCurrent._pnllist2.getObject()),0,0,Common.PerXToCurrent(100,mostCurrent.activityBA),Common.PerYToCurrent(100,mostCurrent.activityBA));
mostCurrent._pnllist2.SetLayout(0,0,Common.PerXToCurrent(100,mostCurrent.activityBA),Common.PerYToCurrent(200,mostCurrent.activityBA));
mostCurrent._lblformula.setHeight(Common.PerYToCurrent(200,mostCurrent.activityBA));
mostCurrent._scrollfomula.getPanel().setHeight(Common.PerYToCurrent(200,mostCurrent.activityBA));
// Default concentration of 30%. _process_globals sets 0, and the water formula divides by this
// value.
_concentrazione = 30;
// Each label's designer text size is multiplied by _scale, so it is scaled once from its layout
// size.
mostCurrent._label1.setTextSize((float) (mostCurrent._label1.getTextSize()*_scale));
mostCurrent._label2.setTextSize((float) (mostCurrent._label2.getTextSize()*_scale));
mostCurrent._label3.setTextSize((float) (mostCurrent._label3.getTextSize()*_scale));
mostCurrent._label4.setTextSize((float) (mostCurrent._label4.getTextSize()*_scale));
mostCurrent._label5.setTextSize((float) (mostCurrent._label5.getTextSize()*_scale));
mostCurrent._label6.setTextSize((float) (mostCurrent._label6.getTextSize()*_scale));
mostCurrent._label7.setTextSize((float) (mostCurrent._label7.getTextSize()*_scale));
mostCurrent._btnindietro.SetLayout(Common.PerXToCurrent(25,mostCurrent.activityBA),0,Common.PerXToCurrent(50,mostCurrent.activityBA),Common.PerYToCurrent(6,mostCurrent.activityBA));
mostCurrent._percen.setTextSize((float) (mostCurrent._percen.getTextSize()*_scale));
mostCurrent._lblconcentrazione.setTextSize((float) (mostCurrent._lblconcentrazione.getTextSize()*_scale));
mostCurrent._btncalc.setTextSize((float) (mostCurrent._btncalc.getTextSize()*_scale));
// At this point both alkali totals are still 0, so water also starts at 0.
_alcale = _sodatot+_potassatot;
_h2o = (float) (Common.Round(_potassatot*3+_sodatot*((100-_concentrazione)/(double)_concentrazione)));
for (int _j = 0; _j <= 67; _j++) {
// The prefixes tie row events to subs: "EditText" reaches _edittext_textchanged and "button"
// reaches _button_click.
mostCurrent._lbloli1[_j].Initialize(mostCurrent.activityBA,"label");
mostCurrent._lblpeso1[_j].Initialize(mostCurrent.activityBA,"EditText");
mostCurrent._lblpercent[_j].Initialize(mostCurrent.activityBA,"label");
mostCurrent._lblbutton[_j].Initialize(mostCurrent.activityBA,"button");
mostCurrent._lblnaoh1[_j].Initialize(mostCurrent.activityBA,"label");
mostCurrent._lblkoh1[_j].Initialize(mostCurrent.activityBA,"label");
}
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("SapCalc"));
// The empty lists are initialized first; the master lists are then replaced by the lists read from
// the asset files further down.
_oli.Initialize();
_naoh.Initialize();
_koh.Initialize();
_pesi.Initialize();
_oli1.Initialize();
_naoh1.Initialize();
_koh1.Initialize();
_pesi1.Initialize();
_personale.Initialize();
_lstlaurico.Initialize();
_lstlinoleico.Initialize();
_lstmiristico.Initialize();
_lstoleico.Initialize();
_lstpalmitico.Initialize();
_lststearico.Initialize();
_lstricinoleico.Initialize();
_lstlinolenico.Initialize();
_lstlaurico1.Initialize();
_lstlinoleico1.Initialize();
_lstmiristico1.Initialize();
_lstoleico1.Initialize();
_lstpalmitico1.Initialize();
_lststearico1.Initialize();
_lstricinoleico1.Initialize();
_lstlinolenico1.Initialize();
_listona.Initialize();
// _pesi gets one zero per row slot, so Set can be called on any of the 68 indices.
for (int _j = 0; _j <= 67; _j++) {
_pesi.Add((Object)(0));
}
// Each event name maps to a lowercase sub: mnuzoomPiu reaches _mnuzoompiu_click.
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Informazioni"),"mnuInfo");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Info Oli"),"mnuInfoOli");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("resetta tutto"),"mnuReset");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("zoom+"),"mnuzoomPiu");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("zoom-"),"mnuzoomMen");
_oli = File.ReadList(File.getDirAssets(),"listaoli.txt");
_naoh = File.ReadList(File.getDirAssets(),"listaNaoh.txt");
// KOH values are NaOH values times 1.402 to three decimals: 0.134 gives 0.188. Non-numeric lines
// are skipped, so _koh lines up index by index with _naoh only while every line is a number.
for (int _j = 0; _j <= _naoh.getSize()-1; _j++) {
if (Common.IsNumber(BA.ObjectToString(_naoh.Get(_j)))) {
_koh.Add((Object)(Common.Round2(BA.ObjectToNumber(_naoh.Get(_j))*1.402,3)));
}
}
_lstlaurico = File.ReadList(File.getDirAssets(),"quantitalaurico.txt");
_lstmiristico = File.ReadList(File.getDirAssets(),"quantitaMiristico.txt");
_lstoleico = File.ReadList(File.getDirAssets(),"quantitaOleico.txt");
_lstlinoleico = File.ReadList(File.getDirAssets(),"quantitaLinoleico.txt");
_lstlinolenico = File.ReadList(File.getDirAssets(),"quantitaLinolenico.txt");
_lststearico = File.ReadList(File.getDirAssets(),"quantitaStearico.txt");
_lstpalmitico = File.ReadList(File.getDirAssets(),"quantitaPalmitico.txt");
_lstricinoleico = File.ReadList(File.getDirAssets(),"quantitaRicinoleico.txt");
// Every asset list must follow the oil order of listaoli.txt, because all of them are read by the
// same master index.
_listona = File.ReadList(File.getDirAssets(),"oli saponificati.txt");
mostCurrent._label1.SetLayout(Common.PerXToCurrent(0,mostCurrent.activityBA),Common.PerYToCurrent(30,mostCurrent.activityBA),Common.PerXToCurrent(35,mostCurrent.activityBA),Common.PerYToCurrent(10,mostCurrent.activityBA));
mostCurrent._label2.SetLayout(Common.PerXToCurrent(35,mostCurrent.activityBA),Common.PerYToCurrent(30,mostCurrent.activityBA),Common.PerXToCurrent(15,mostCurrent.activityBA),Common.PerYToCurrent(10,mostCurrent.activityBA));
mostCurrent._label3.SetLayout(Common.PerXToCurrent(50,mostCurrent.activityBA),Common.PerYToCurrent(30,mostCurrent.activityBA),Common.PerXToCurrent(20,mostCurrent.activityBA),Common.PerYToCurrent(10,mostCurrent.activityBA));
mostCurrent._label4.SetLayout(Common.PerXToCurrent(70,mostCurrent.activityBA),Common.PerYToCurrent(30,mostCurrent.activityBA),Common.PerXToCurrent(18,mostCurrent.activityBA),Common.PerYToCurrent(10,mostCurrent.activityBA));
mostCurrent._label5.SetLayout(0,0,Common.PerXToCurrent(50,mostCurrent.activityBA),Common.PerYToCurrent(5,mostCurrent.activityBA));
mostCurrent._percen.SetLayout(Common.PerXToCurrent(88,mostCurrent.activityBA),Common.PerYToCurrent(30,mostCurrent.activityBA),Common.PerXToCurrent(10,mostCurrent.activityBA),Common.PerYToCurrent(10,mostCurrent.activityBA));
mostCurrent._pnlprincipale.SetLayout(0,0,Common.PerXToCurrent(100,mostCurrent.activityBA),Common.PerYToCurrent(30,mostCurrent.activityBA));
mostCurrent._btnsearch.SetLayoutAnimated(5,Common.PerXToCurrent(5,mostCurrent.activityBA),Common.PerYToCurrent(1,mostCurrent.activityBA),Common.PerXToCurrent(35,mostCurrent.activityBA),Common.PerYToCurrent(6,mostCurrent.activityBA));
mostCurrent._btnoptions.SetLayoutAnimated(5,Common.PerXToCurrent(5,mostCurrent.activityBA),Common.PerYToCurrent(8,mostCurrent.activityBA),Common.PerXToCurrent(35,mostCurrent.activityBA),Common.PerYToCurrent(6,mostCurrent.activityBA));
mostCurrent._btnfreeform.SetLayout(Common.PerXToCurrent(5,mostCurrent.activityBA),Common.PerYToCurrent(15,mostCurrent.activityBA),Common.PerXToCurrent(35,mostCurrent.activityBA),Common.PerYToCurrent(15,mostCurrent.activityBA));
mostCurrent._btningredienti.SetLayout(Common.PerXToCurrent(5,mostCurrent.activityBA),Common.PerYToCurrent(23,mostCurrent.activityBA),Common.PerXToCurrent(35,mostCurrent.activityBA),Common.PerYToCurrent(7,mostCurrent.activityBA));
mostCurrent._btnnomina.SetLayout(Common.PerXToCurrent(5,mostCurrent.activityBA),Common.PerYToCurrent(15,mostCurrent.activityBA),Common.PerXToCurrent(35,mostCurrent.activityBA),Common.PerYToCurrent(7,mostCurrent.activityBA));
mostCurrent._lblsconti.SetLayout(Common.PerXToCurrent(58,mostCurrent.activityBA),Common.PerYToCurrent(1,mostCurrent.activityBA),Common.PerXToCurrent(38,mostCurrent.activityBA),Common.PerYToCurrent(4,mostCurrent.activityBA));
mostCurrent._btnsconti.SetLayout(Common.PerXToCurrent(58,mostCurrent.activityBA),Common.PerYToCurrent(6,mostCurrent.activityBA),Common.PerXToCurrent(38,mostCurrent.activityBA),Common.PerYToCurrent(10,mostCurrent.activityBA));
mostCurrent._btneccesso.SetLayout(Common.PerXToCurrent(58,mostCurrent.activityBA),Common.PerYToCurrent(18,mostCurrent.activityBA),Common.PerXToCurrent(38,mostCurrent.activityBA),Common.PerYToCurrent(10,mostCurrent.activityBA));
mostCurrent._scrollview1.SetLayout(0,Common.PerYToCurrent(40,mostCurrent.activityBA),Common.PerXToCurrent(100,mostCurrent.activityBA),Common.PerYToCurrent(30,mostCurrent.activityBA));
mostCurrent._scrollview1.setPadding(new int[]{Common.DipToCurrent(3),Common.DipToCurrent(10),Common.DipToCurrent(3),Common.DipToCurrent(3)});
mostCurrent._pnllist2.setPadding(new int[]{Common.DipToCurrent(3),Common.DipToCurrent(10),Common.DipToCurrent(3),Common.DipToCurrent(3)});
mostCurrent._scrollfomula.SetLayout(0,Common.PerYToCurrent(5,mostCurrent.activityBA),Common.PerXToCurrent(100,mostCurrent.activityBA),Common.PerYToCurrent(100,mostCurrent.activityBA));
mostCurrent._pnlcontrolli.SetLayout(0,Common.PerYToCurrent(70,mostCurrent.activityBA),Common.PerXToCurrent(100,mostCurrent.activityBA),Common.PerYToCurrent(30,mostCurrent.activityBA));
mostCurrent._seekbar1.SetLayout(0,Common.PerYToCurrent(5,mostCurrent.activityBA),Common.PerXToCurrent(50,mostCurrent.activityBA),Common.PerYToCurrent(5,mostCurrent.activityBA));
mostCurrent._lblconcentrazione.SetLayout(Common.PerXToCurrent(50,mostCurrent.activityBA),Common.PerYToCurrent(0,mostCurrent.activityBA),Common.PerXToCurrent(50,mostCurrent.activityBA),Common.PerYToCurrent(5,mostCurrent.activityBA));
mostCurrent._seekbar4.SetLayout(Common.PerXToCurrent(50,mostCurrent.activityBA),Common.PerYToCurrent(5,mostCurrent.activityBA),Common.PerXToCurrent(50,mostCurrent.activityBA),Common.PerYToCurrent(5,mostCurrent.activityBA));
mostCurrent._label6.SetLayout(Common.PerXToCurrent(2,mostCurrent.activityBA),Common.PerYToCurrent(10,mostCurrent.activityBA),Common.PerXToCurrent(50,mostCurrent.activityBA),Common.PerYToCurrent(5,mostCurrent.activityBA));
mostCurrent._seekbar2.SetLayout(Common.PerXToCurrent(2,mostCurrent.activityBA),Common.PerYToCurrent(15,mostCurrent.activityBA),Common.PerXToCurrent(50,mostCurrent.activityBA),Common.PerYToCurrent(5,mostCurrent.activityBA));
mostCurrent._label7.SetLayout(Common.PerXToCurrent(50,mostCurrent.activityBA),Common.PerYToCurrent(10,mostCurrent.activityBA),Common.PerXToCurrent(50,mostCurrent.activityBA),Common.PerYToCurrent(5,mostCurrent.activityBA));
mostCurrent._seekbar3.SetLayout(Common.PerXToCurrent(50,mostCurrent.activityBA),Common.PerYToCurrent(15,mostCurrent.activityBA),Common.PerXToCurrent(50,mostCurrent.activityBA),Common.PerYToCurrent(5,mostCurrent.activityBA));
mostCurrent._btncalc.SetLayout(Common.PerXToCurrent(50,mostCurrent.activityBA),Common.PerYToCurrent(20,mostCurrent.activityBA),Common.PerXToCurrent(37,mostCurrent.activityBA),Common.PerYToCurrent(9,mostCurrent.activityBA));
mostCurrent._spinner1.SetLayout(Common.PerXToCurrent(5,mostCurrent.activityBA),Common.PerYToCurrent(20,mostCurrent.activityBA),Common.PerXToCurrent(35,mostCurrent.activityBA),Common.PerYToCurrent(12,mostCurrent.activityBA));
// The rows can only be placed after the percent-based layouts above have set the width of the list
// area.
_buildlistitems2();
mostCurrent._scrollview1.getPanel().setHeight(Common.PerYToCurrent(50,mostCurrent.activityBA));
mostCurrent._panel1.setHeight(Common.PerYToCurrent(50,mostCurrent.activityBA));
// Purities start from the seekbar positions of the layout; the seekbar events update them later.
_purezzak = (float) (mostCurrent._seekbar2.getValue());
_purezzan = (float) (mostCurrent._seekbar3.getValue());
mostCurrent._lblformula.SetLayout(0,0,Common.PerXToCurrent(100,mostCurrent.activityBA),Common.PerYToCurrent(200,mostCurrent.activityBA));
mostCurrent._lblformula.setTextSize((float) (mostCurrent._lblformula.getTextSize()*_scale));
mostCurrent._lblsconti.setTextSize((float) (mostCurrent._lblsconti.getTextSize()*_scale));
mostCurrent._btnindietro.setTextSize((float) (mostCurrent._btnindietro.getTextSize()*_scale));
// Item 0 is grams and item 1 percentages, matching the positions that
// ResumableSub_Spinner1_ItemClick tests.
mostCurrent._spinner1.Add("Grammi");
mostCurrent._spinner1.Add("Percentuali");
// The list shows the twelve additive names in _additivo order, so a tapped index is also the index
// into _ad.
for (_i = 0; _i <= 11; _i++) {
mostCurrent._customadditivi._addtextitem(_additivo.Get(_i),(Object)(""));
}
return "";
}
/**
 * Back is consumed only when it closes an open dialog. Otherwise false is returned and
 * HandleKeyDelayed finishes the activity.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
return _keycode==KeyCodes.KEYCODE_BACK && mostCurrent._dialog._close(B4XViewWrapper.XUI.DialogResponse_Cancel);
}
/**
 * Starts the citric-acid question; the resumable handler runs until its first wait and returns.
 */
public static void  _btnaggiungi_click() throws Exception{
ResumableSub_BtnAggiungi_Click rsub = new ResumableSub_BtnAggiungi_Click(null);
rsub.resume(processBA, null);
}
/**
 * Validates the rows and computes the recipe, then shows the formula panel with the date, name,
 * oils, alkali, water, additives and personal lines, followed by the acid report. With no rows it
 * does nothing.
 */
public static String  _btncalc_click() throws Exception{
int _i = 0;
double _totale = 0;
String _data = "";
double _percentuale = 0;
if (_n>0) {
_alcale = _sodatot+_potassatot;
for (_i = 0; _i <= _n-1; _i++) {
// Non-numeric weight fields are overwritten with 0, so the parsing below and in _acidigrassi
// cannot fail.
if (Common.IsNumber(mostCurrent._lblpeso1[_i].getText())==Common.False) {
mostCurrent._lblpeso1[_i].setText(BA.ObjectToCharSequence(0));
}
}
// Row 0 starts the total and the remaining rows add to it; _n is at least 1 here.
_totale = Double.parseDouble(mostCurrent._lblpeso1[0].getText());
for (_i = 1; _i <= _n-1; _i++) {
if (Common.IsNumber(mostCurrent._lblpeso1[_i].getText())) {
_totale = _totale+Double.parseDouble(mostCurrent._lblpeso1[_i].getText());
}
}
// Percent mode requires an exact total of 100: entries summing to 99.99 are refused and the
// rounded total is shown.
if (_totale!=100 && (mostCurrent._label4.getText()).equals("%")) {
Common.MsgboxAsync(BA.ObjectToCharSequence("il totale delle percentuali deve essere 100. Nel tuo caso il totale \u00e8 "+BA.NumberToString(Common.Round2(_totale,2))),BA.ObjectToCharSequence("Attenzione"),processBA);
} else {
mostCurrent._pnlprincipale.setVisible(Common.False);
mostCurrent._pnlcontrolli.setVisible(Common.False);
// The mode decides the routine: gram mode sums the fat weight from the rows, while percent mode
// uses the typed total.
if ((mostCurrent._label4.getText()).equals("grammi")) {
_calcolatutto();
} else {
_inserimentopercentuali();
}
// With citric acid, 1.2% of the fat weight is added to the soda after the discount: 500 g adds 6
// g.
if (_checked) {
_sodatot = (float) (_sodatot+_pesograssi*0.012);
}
_alcale = _sodatot+_potassatot;
// The date format is set before formatting today's date; the value also changes the date format
// for the rest of the process.
DateTime.setDateFormat("dd-MM-yyyy");
_data = DateTime.Date(DateTime.getNow());
_stringa = "";
for (_i = 0; _i <= _n-1; _i++) {
// Each line shows the row's grams and its share of the fat weight: 200 of 500 prints 40%.
_percentuale = Common.Round2(BA.ObjectToNumber(_pesi1.Get(_i))*(100/(double)_pesograssi),2);
_stringa = _stringa+mostCurrent._lbloli1[_i].getText()+" "+BA.ObjectToString(_pesi1.Get(_i))+" g ("+BA.NumberToString(_percentuale)+"%)\n";
}
// With no KOH only one alkali figure is printed; it is the combined total, which then equals the
// soda.
if (_potassatot==0) {
_stringa = _stringa+"Soda: "+BA.NumberToString(Common.Round2(_alcale,2))+"g \nSconto: "+BA.NumberToString(_sconto)+"%\n Acqua "+BA.NumberToString(_h2o)+"g \nPeso totale grassi: "+BA.NumberToString(_pesograssi)+"g\n";
} else {
_stringa = _stringa+"Soda: "+BA.NumberToString(Common.Round2(_sodatot,2))+"g  Potassa  "+BA.NumberToString(Common.Round2(_potassatot,2))+"g \nSconto: "+BA.NumberToString(_sconto)+"%\n Acqua "+BA.NumberToString(_h2o)+"g \nPeso totale grassi: "+BA.NumberToString(_pesograssi)+"g\n";
}
// Citric acid is printed at 2% of the fat weight, 10 g for 500 g.
if (_checked) {
_stringa = _stringa+"acido citrico: "+BA.NumberToString(Common.Round2(_pesograssi*0.02,2))+"g\n";
}
// Only additives whose slot is not Integer 0 are listed, each as its fraction times the fat
// weight.
for (_i = 0; _i <= 11; _i++) {
if (!_ad.Get(_i).equals((Object)(0))) {
_stringa = _stringa+BA.ObjectToString(_additivo.Get(_i))+" "+BA.NumberToString(Common.Round2(BA.ObjectToNumber(_ad.Get(_i))*_pesograssi,2))+"g \n";
}
}
mostCurrent._pnllist2.setVisible(Common.True);
mostCurrent._lblformula.setVisible(Common.True);
mostCurrent._btnindietro.setVisible(Common.True);
mostCurrent._scrollfomula.setVisible(Common.True);
// _personale is padded to five entries so that the fixed Get(0) to Get(4) calls below cannot go
// out of range. The padding is dropped again below, so a later ingredient takes the first free place.
if (_personale.getSize()<5) {
for (_i = _personale.getSize(); _i <= 4; _i++) {
_personale.Add((Object)(""));
}
}
mostCurrent._lblformula.setText(BA.ObjectToCharSequence("\n"+_data+"\n"+_nome+"\n"+_stringa+BA.ObjectToString(_personale.Get(0))+BA.ObjectToString(_personale.Get(1))+BA.ObjectToString(_personale.Get(2))+BA.ObjectToString(_personale.Get(3))+BA.ObjectToString(_personale.Get(4))));
while (_personale.IndexOf((Object)(""))>-1) {
_personale.RemoveAt(_personale.IndexOf((Object)("")));
}
// The report is appended only to a recipe, so a failed percent check adds nothing to the acid totals.
_acidigrassi();
}
}
return "";
}
public static void  _btneccesso_click() throws Exception{
ResumableSub_BtnEccesso_Click rsub = new ResumableSub_BtnEccesso_Click(null);
rsub.resume(processBA, null);
}
/**
 * Replaces the free-form button with the name and ingredient buttons.
 */
public static String  _btnfreeform_click() throws Exception{
mostCurrent._btnfreeform.setVisible(Common.False);
mostCurrent._btningredienti.setVisible(Common.True);
mostCurrent._btnnomina.setVisible(Common.True);
return "";
}
/**
 * Returns from the formula view to the input screen and clears the computed totals, so the next
 * calculation starts the acid sums from zero.
 */
public static String  _btnindietro_click() throws Exception{
mostCurrent._pnlprincipale.setVisible(Common.True);
mostCurrent._pnlcontrolli.setVisible(Common.True);
mostCurrent._pnllist2.setVisible(Common.False);
mostCurrent._lblformula.setVisible(Common.False);
mostCurrent._scrollfomula.setVisible(Common.False);
mostCurrent._btnindietro.setVisible(Common.False);
_resetvar();
return "";
}
public static void  _btningredienti_click() throws Exception{
ResumableSub_btningredienti_Click rsub = new ResumableSub_btningredienti_Click(null);
rsub.resume(processBA, null);
}
public static void  _btnnomina_click() throws Exception{
ResumableSub_btnnomina_Click rsub = new ResumableSub_btnnomina_Click(null);
rsub.resume(processBA, null);
}
/**
 * Opens the additive list; BtnAggiungi closes it again.
 */
public static String  _btnoptions_click() throws Exception{
mostCurrent._pnladditivi.setVisible(Common.True);
return "";
}
public static void  _btnsconti_click() throws Exception{
ResumableSub_BtnSconti_Click rsub = new ResumableSub_BtnSconti_Click(null);
rsub.resume(processBA, null);
}
public static void  _btnsearch_click() throws Exception{
ResumableSub_btnSearch_Click rsub = new ResumableSub_btnSearch_Click(null);
rsub.resume(processBA, null);
}
/**
 * Places the 68 row slots in panel1 inside the list scroll view and hides them. btnSearch reveals
 * them one by one from row 0.
 */
public static String  _buildlistitems2() throws Exception{
BitmapDrawable _sfondo = null;
int _i = 0;
int _top = 0;
// panel1 is detached from the loaded layout before it is added to the scroll view's inner panel.
mostCurrent._panel1.RemoveView();
_sfondo = new BitmapDrawable();
// Every remove button shares this one drawable taken from an asset image.
_sfondo.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"error-button-134480.png").getObject()));
_sfondo.setGravity(Gravity.FILL);
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent._panel1.getObject()),Common.PerXToCurrent(0,mostCurrent.activityBA),Common.PerYToCurrent(0,mostCurrent.activityBA),Common.PerXToCurrent(100,mostCurrent.activityBA),Common.PerYToCurrent(100,mostCurrent.activityBA));
for (_i = 0; _i <= 67; _i++) {
// Rows are spaced 42 dip apart, 40 for the row and 2 of gap: row 3 starts at 126 dip.
_top = Common.DipToCurrent(40)*_i+Common.DipToCurrent(2)*_i;
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._lbloli1[_i].getObject()),0,_top,Common.PerXToCurrent(35,mostCurrent.activityBA),Common.PerYToCurrent(5,mostCurrent.activityBA));
mostCurrent._lbloli1[_i].setTextColor(Colors.Black);
mostCurrent._lbloli1[_i].setTextSize(10);
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._lblnaoh1[_i].getObject()),Common.PerXToCurrent(35,mostCurrent.activityBA),_top,Common.PerXToCurrent(15,mostCurrent.activityBA),Common.PerYToCurrent(5,mostCurrent.activityBA));
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._lblkoh1[_i].getObject()),Common.PerXToCurrent(50,mostCurrent.activityBA),_top,Common.PerXToCurrent(15,mostCurrent.activityBA),Common.PerYToCurrent(5,mostCurrent.activityBA));
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._lblpeso1[_i].getObject()),Common.PerXToCurrent(65,mostCurrent.activityBA),_top,Common.PerXToCurrent(13,mostCurrent.activityBA),Common.PerYToCurrent(5,mostCurrent.activityBA));
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._lblpercent[_i].getObject()),Common.PerXToCurrent(79,mostCurrent.activityBA),_top,Common.PerXToCurrent(14,mostCurrent.activityBA),Common.PerYToCurrent(5,mostCurrent.activityBA));
mostCurrent._lblnaoh1[_i].setTextColor(Colors.Black);
mostCurrent._lblkoh1[_i].setTextColor(Colors.Black);
mostCurrent._lblpeso1[_i].setText(BA.ObjectToCharSequence(""));
// The tag records the row index, which _edittext_textchanged reads to know which entry to update.
mostCurrent._lblpeso1[_i].setTag((Object)(_i));
mostCurrent._lblpercent[_i].setText(BA.ObjectToCharSequence(0));
mostCurrent._lblpeso1[_i].setForceDoneButton(Common.True);
mostCurrent._panel1.AddView((android.view.View)(mostCurrent._lblbutton[_i].getObject()),Common.PerXToCurrent(92,mostCurrent.activityBA),_top,Common.PerXToCurrent(7,mostCurrent.activityBA),Common.PerYToCurrent(4,mostCurrent.activityBA));
mostCurrent._lblbutton[_i].setBackground((android.graphics.drawable.Drawable)(_sfondo.getObject()));
mostCurrent._lblbutton[_i].setText(BA.ObjectToCharSequence("X"));
if (Common.IsNumber(mostCurrent._lblpeso1[_i].getText())) {
_pesi.Set(_i,(Object)(mostCurrent._lblpeso1[_i].getText()));
}
// All slots start hidden; the first oil added shows row 0.
mostCurrent._lbloli1[_i].setVisible(Common.False);
mostCurrent._lblpeso1[_i].setVisible(Common.False);
mostCurrent._lblnaoh1[_i].setVisible(Common.False);
mostCurrent._lblkoh1[_i].setVisible(Common.False);
mostCurrent._lblbutton[_i].setVisible(Common.False);
mostCurrent._lblpercent[_i].setVisible(Common.False);
// The button tag is the row index that _button_click removes.
mostCurrent._lblbutton[_i].setTag((Object)(_i));
}
return "";
}
/**
 * Removes a row by moving the last row into its place. The per-row lists, labels and count shrink
 * by one, and the scroll content shrinks by the same 10% that btnSearch added.
 */
public static String  _button_click() throws Exception{
ButtonWrapper _pulsante = null;
int _i = 0;
int _riga = 0;
_pulsante = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(Common.Sender(mostCurrent.activityBA)));
// A button whose tag is not a number leaves the lists unchanged, but the scroll content still
// shrinks below.
if (Common.IsNumber(BA.ObjectToString(_pulsante.getTag()))) {
// The row is first removed from each per-row list, which shifts the later rows up by one.
_oli1.RemoveAt((int) (BA.ObjectToNumber(_pulsante.getTag())));
_naoh1.RemoveAt((int) (BA.ObjectToNumber(_pulsante.getTag())));
_koh1.RemoveAt((int) (BA.ObjectToNumber(_pulsante.getTag())));
_pesi1.RemoveAt((int) (BA.ObjectToNumber(_pulsante.getTag())));
_lstlaurico1.RemoveAt((int) (BA.ObjectToNumber(_pulsante.getTag())));
_lstmiristico1.RemoveAt((int) (BA.ObjectToNumber(_pulsante.getTag())));
_lstoleico1.RemoveAt((int) (BA.ObjectToNumber(_pulsante.getTag())));
_lstlinoleico1.RemoveAt((int) (BA.ObjectToNumber(_pulsante.getTag())));
_lstlinolenico1.RemoveAt((int) (BA.ObjectToNumber(_pulsante.getTag())));
_lstpalmitico1.RemoveAt((int) (BA.ObjectToNumber(_pulsante.getTag())));
_lstricinoleico1.RemoveAt((int) (BA.ObjectToNumber(_pulsante.getTag())));
_lststearico1.RemoveAt((int) (BA.ObjectToNumber(_pulsante.getTag())));
// Skipped when the only row was removed and the acid lists are now empty.
if (_lstlaurico1.getSize()>0) {
// The last entry is put into the freed slot and its old copy, now at _n - 1, is removed. Rows A,
// B, C, D without B become A, D, C; removing the last row just drops it.
_lstlaurico1.InsertAt((int) (BA.ObjectToNumber(_pulsante.getTag())),_lstlaurico1.Get(_lstlaurico1.getSize()-1));
_lstmiristico1.InsertAt((int) (BA.ObjectToNumber(_pulsante.getTag())),_lstmiristico1.Get(_lstmiristico1.getSize()-1));
_lstoleico1.InsertAt((int) (BA.ObjectToNumber(_pulsante.getTag())),_lstoleico1.Get(_lstoleico1.getSize()-1));
_lstlinoleico1.InsertAt((int) (BA.ObjectToNumber(_pulsante.getTag())),_lstlinoleico1.Get(_lstlinoleico1.getSize()-1));
_lstlinolenico1.InsertAt((int) (BA.ObjectToNumber(_pulsante.getTag())),_lstlinolenico1.Get(_lstlinolenico1.getSize()-1));
_lstpalmitico1.InsertAt((int) (BA.ObjectToNumber(_pulsante.getTag())),_lstpalmitico1.Get(_lstpalmitico1.getSize()-1));
_lstricinoleico1.InsertAt((int) (BA.ObjectToNumber(_pulsante.getTag())),_lstricinoleico1.Get(_lstricinoleico1.getSize()-1));
_lststearico1.InsertAt((int) (BA.ObjectToNumber(_pulsante.getTag())),_lststearico1.Get(_lststearico1.getSize()-1));
_lstlaurico1.RemoveAt(_n-1);
_lstmiristico1.RemoveAt(_n-1);
_lstoleico1.RemoveAt(_n-1);
_lstlinoleico1.RemoveAt(_n-1);
_lstlinolenico1.RemoveAt(_n-1);
_lstpalmitico1.RemoveAt(_n-1);
_lstricinoleico1.RemoveAt(_n-1);
_lststearico1.RemoveAt(_n-1);
}
// The row labels follow the same move, taking the texts of the last row so they agree with the
// acid lists.
_riga = (int) (BA.ObjectToNumber(_pulsante.getTag()));
mostCurrent._lbloli1[_riga].setText(BA.ObjectToCharSequence(mostCurrent._lbloli1[_n-1].getText()));
mostCurrent._lblnaoh1[_riga].setText(BA.ObjectToCharSequence(mostCurrent._lblnaoh1[_n-1].getText()));
mostCurrent._lblkoh1[_riga].setText(BA.ObjectToCharSequence(mostCurrent._lblkoh1[_n-1].getText()));
mostCurrent._lbloli1[_n-1].setText(BA.ObjectToCharSequence(""));
mostCurrent._lblnaoh1[_n-1].setText(BA.ObjectToCharSequence(""));
mostCurrent._lblkoh1[_n-1].setText(BA.ObjectToCharSequence(""));
mostCurrent._lbloli1[_n-1].setVisible(Common.False);
mostCurrent._lblpeso1[_n-1].setVisible(Common.False);
mostCurrent._lblpercent[_n-1].setVisible(Common.False);
mostCurrent._lblnaoh1[_n-1].setVisible(Common.False);
mostCurrent._lblkoh1[_n-1].setVisible(Common.False);
mostCurrent._lblbutton[_n-1].setVisible(Common.False);
// _n drops after the last slot is hidden, so _n - 1 above still pointed at the old last row.
_n = _n-1;
// The name list is rebuilt from the label text, and the NaOH and KOH lists take each oil's raw
// values from the master lists again, as on add; the labels show purity-adjusted values.
for (_i = 0; _i <= _n-1; _i++) {
_oli1.Set(_i,(Object)(mostCurrent._lbloli1[_i].getText()));
_naoh1.Set(_i,_naoh.Get(_oli.IndexOf((Object)(mostCurrent._lbloli1[_i].getText()))));
_koh1.Set(_i,_koh.Get(_oli.IndexOf((Object)(mostCurrent._lbloli1[_i].getText()))));
}
// The last row's weight moves with it; a field that is set raises its TextChanged sub.
if (_riga<_n) {
mostCurrent._lblpeso1[_riga].setText(BA.ObjectToCharSequence(mostCurrent._lblpeso1[_n].getText()));
}
}
// Integer division by 1.1 reverses the growth of btnSearch: 1100 becomes 1000.
mostCurrent._scrollview1.getPanel().setHeight((int) (mostCurrent._scrollview1.getPanel().getHeight()/1.1));
mostCurrent._panel1.setHeight((int) (mostCurrent._panel1.getHeight()/1.1));
return "";
}
/**
 * Computes soda, potash and water from gram weights. The fat weight is the sum of all rows, and
 * the alkali is split by seekbar1, reduced by the discount and corrected for purity.
 */
public static String  _calcolatutto() throws Exception{
int _i = 0;
float[] _soda = null;
float[] _potassa = null;
// Each weight field is copied into _pesi1 as text, or as 0 when it is not a number.
for (_i = 0; _i <= _n-1; _i++) {
_pesi1.Set(_i,(Object)(mostCurrent._lblpeso1[_i].getText()));
if (Common.IsNumber(BA.ObjectToString(_pesi1.Get(_i)))==Common.False) {
_pesi1.Set(_i,(Object)(0));
}
}
// Sized for all 68 slots so any row index fits.
_soda = new float[68];
for (_i = 0; _i <= _n-1; _i++) {
if (Common.IsNumber(BA.ObjectToString(_pesi1.Get(_i)))) {
_soda[_i] = (float) (BA.ObjectToNumber(_naoh1.Get(_i))*BA.ObjectToNumber(_pesi1.Get(_i)));
}
}
// Row 0 starts the sums, and the loop adds rows 1 to _n - 1; with _n of 1 the loop does not run.
_sodatot = _soda[0];
// The fat weight restarts from row 0 only when that row is visible; otherwise the sum continues
// from the last value.
if (mostCurrent._lblpeso1[0].getVisible()) {
_pesograssi = (float) (BA.ObjectToNumber(_pesi1.Get(0)));
}
for (_i = 0; _i < _n-1; _i++) {
_sodatot = _sodatot+_soda[_i+1];
if (Common.IsNumber(mostCurrent._lblpeso1[_i+1].getText())) {
_pesograssi = (float) (_pesograssi+BA.ObjectToNumber(_pesi1.Get(_i+1)));
}
}
_potassa = new float[68];
for (_i = 0; _i <= _n-1; _i++) {
_potassa[_i] = (float) (BA.ObjectToNumber(_koh1.Get(_i))*BA.ObjectToNumber(_pesi1.Get(_i)));
}
_potassatot = _potassa[0];
for (_i = 0; _i < _n-1; _i++) {
_potassatot = _potassatot+_potassa[_i+1];
}
// seekbar1 gives the NaOH share and the rest is KOH: at 70, 100 g of soda becomes 70 g and 140 g
// of potash becomes 42 g.
_sodatot = (float) (mostCurrent._seekbar1.getValue()/(double)100*_sodatot);
_potassatot = (float) (_potassatot*(100-mostCurrent._seekbar1.getValue())/(double)100);
// _sconta turns the discount into a factor: 7 gives 0.93, so 124.62 of 134 g remains.
_sodatot = _sconta(_sconto)*_sodatot;
_potassatot = _sconta(_sconto)*_potassatot;
// NaOH is scaled by 98 over its purity and KOH by 100 over its purity: at 98% the soda is
// unchanged, at 90% the potash rises by a factor of 1.11.
_sodatot = (float) (Common.Round2(98/(double)_purezzan*_sodatot,2));
_potassatot = (float) (Common.Round2(100/(double)_purezzak*_potassatot,2));
_alcale = _sodatot+_potassatot;
// Water is three times the potash plus soda times (100 - c) / c, rounded: 124.62 g soda at 30%
// needs 291 g.
_h2o = (float) (Common.Round(_potassatot*3+_sodatot*((100-_concentrazione)/(double)_concentrazione)));
return "";
}
/**
 * Shows the acid values of one master entry as a long toast; the index must be valid in every acid
 * list.
 */
public static String  _clvlist1_itemclick(int _index,Object _value) throws Exception{
Common.ToastMessageShow(BA.ObjectToCharSequence("Laurico: "+BA.ObjectToString(_lstlaurico.Get(_index))+" Stearico: "+BA.ObjectToString(_lststearico.Get(_index))+" Myristico: "+BA.ObjectToString(_lstmiristico.Get(_index))+" Oleico: "+BA.ObjectToString(_lstoleico.Get(_index))+" Palmitico: "+BA.ObjectToString(_lstpalmitico.Get(_index))+" Ricinoleico: "+BA.ObjectToString(_lstricinoleico.Get(_index))+" linoleico: "+BA.ObjectToString(_lstlinoleico.Get(_index))+" linolenico: "+BA.ObjectToString(_lstlinolenico.Get(_index))),Common.True);
return "";
}
/**
 * Copies the file into the directory held by starter._shared and returns a content Uri for that
 * copy from androidx FileProvider. The authority is the package name plus ".provider".
 */
public static Object  _createfileprovideruri(String _dir,String _filename) throws Exception{
JavaObject _fileprovider = null;
JavaObject _context = null;
JavaObject _f = null;
_fileprovider = new JavaObject();
_context = new JavaObject();
_context.InitializeContext(processBA);
File.Copy(_dir,_filename,starter._shared,_filename);
_fileprovider.InitializeStatic("androidx.core.content.FileProvider");
_f = new JavaObject();
_f.InitializeNewInstance("java.io.File",new Object[]{(Object)(starter._shared),(Object)(_filename)});
// The Uri refers to the copy, not to the original directory, so later changes to the original are
// not visible through it.
return _fileprovider.RunMethod("getUriForFile",new Object[]{_context.getObject(),(Object)(B4AApplication.getPackageName()+".provider"),_f.getObject()});
}
/**
 * Starts the additive editor for the tapped index; the handler runs until its first wait and
 * returns.
 */
public static void  _customadditivi_itemclick(int _index,Object _value) throws Exception{
ResumableSub_CustomAdditivi_ItemClick rsub = new ResumableSub_CustomAdditivi_ItemClick(null,_index,_value);
rsub.resume(processBA, null);
}
/**
 * Runs on each change of a row weight field. It stores the new text for that row, recomputes the
 * whole recipe in the current mode, refreshes every row's helper column and shows the running
 * totals in the title.
 */
public static String  _edittext_textchanged(String _old,String _new) throws Exception{
EditTextWrapper _casella = null;
int _i = 0;
int _riga = 0;
double _totale = 0;
_casella = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText)(Common.Sender(mostCurrent.activityBA)));
// The sender's tag gives the row, which _buildlistitems2 set to the slot index.
_riga = (int) (BA.ObjectToNumber(_casella.getTag()));
// Non-numeric text, such as an empty field, is stored as "0" so the calculation can still run.
if (Common.IsNumber(_new)) {
_pesi1.Set(_riga,(Object)(_new));
} else {
_pesi1.Set(_riga,(Object)(BA.NumberToString(0)));
}
if ((mostCurrent._label4.getText()).equals("grammi")) {
mostCurrent._lblpercent[_riga].setText(BA.ObjectToCharSequence(BA.NumberToString(Common.Round2(BA.ObjectToNumber(_pesi1.Get(_riga))*100/(double)_pesograssi,2))+"%"));
// The sums are recomputed first, so the loop below divides by the new fat weight: 200 of 500 shows
// 40%.
_calcolatutto();
for (_i = 0; _i <= _n-1; _i++) {
mostCurrent._lblpercent[_i].setText(BA.ObjectToCharSequence(BA.NumberToString(Common.Round2(BA.ObjectToNumber(_pesi1.Get(_i))*100/(double)_pesograssi,2))+"%"));
}
// The title shows the fat weight and the total alkali after each change.
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("peso totale grassi: "+BA.NumberToString(_pesograssi)+" g Alcali:  "+BA.NumberToString(_alcale)+"g"));
} else {
// In percent mode the helper column shows grams: 40 with a fat weight of 500 shows 200g once
// _inserimentopercentuali has run.
mostCurrent._lblpercent[_riga].setText(BA.ObjectToCharSequence(BA.NumberToString(Common.Round2(BA.ObjectToNumber(_pesi1.Get(_riga)),2))+"g"));
// This turns the percentages into grams in _pesi1; the loop below then prints them.
_inserimentopercentuali();
for (_i = 0; _i <= _n-1; _i++) {
mostCurrent._lblpercent[_i].setText(BA.ObjectToCharSequence(BA.NumberToString(Common.Round2(BA.ObjectToNumber(_pesi1.Get(_i)),2))+"g"));
}
// The title total is summed from the fields rather than from _pesi1, which now holds grams.
if (Common.IsNumber(mostCurrent._lblpeso1[0].getText())) {
_totale = Double.parseDouble(mostCurrent._lblpeso1[0].getText());
} else {
_totale = 0;
}
for (_i = 1; _i <= _n-1; _i++) {
if (Common.IsNumber(mostCurrent._lblpeso1[_i].getText())) {
_totale = _totale+Double.parseDouble(mostCurrent._lblpeso1[_i].getText());
}
}
// In percent mode the title turns red when the total of the entries goes above 100.
if (_totale>100) {
mostCurrent._activity.setTitleColor(Colors.Red);
} else {
mostCurrent._activity.setTitleColor(Colors.White);
}
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("percentuale totale: "+BA.NumberToString(Common.Round2(_totale,2))+"%"));
}
return "";
}
/**
 * Creates fresh wrappers for every view field before the layout is loaded. Each row array gets 68
 * slots, the fixed row count that the rest of the code depends on.
 */
public static String  _globals() throws Exception{
int _i = 0;
mostCurrent._dialog = new lina.soap.calc.b4xdialog();
mostCurrent._btnsearch = new ButtonWrapper();
mostCurrent._searchtemplate = new lina.soap.calc.b4xsearchtemplate();
_xui = new B4XViewWrapper.XUI();
mostCurrent._longtexttemplate = new lina.soap.calc.b4xlongtexttemplate();
// The size 68 sets the highest usable row index at 67, matching the loops elsewhere.
mostCurrent._lbloli1 = new LabelWrapper[68];
for (_i = 0; _i < mostCurrent._lbloli1.length; _i++) {
mostCurrent._lbloli1[_i] = new LabelWrapper();
}
mostCurrent._lblpeso1 = new EditTextWrapper[68];
for (_i = 0; _i < mostCurrent._lblpeso1.length; _i++) {
mostCurrent._lblpeso1[_i] = new EditTextWrapper();
}
mostCurrent._lblpercent = new LabelWrapper[68];
for (_i = 0; _i < mostCurrent._lblpercent.length; _i++) {
mostCurrent._lblpercent[_i] = new LabelWrapper();
}
mostCurrent._lblnaoh1 = new LabelWrapper[68];
for (_i = 0; _i < mostCurrent._lblnaoh1.length; _i++) {
mostCurrent._lblnaoh1[_i] = new LabelWrapper();
}
mostCurrent._lblkoh1 = new LabelWrapper[68];
for (_i = 0; _i < mostCurrent._lblkoh1.length; _i++) {
mostCurrent._lblkoh1[_i] = new LabelWrapper();
}
mostCurrent._lblbutton = new ButtonWrapper[68];
for (_i = 0; _i < mostCurrent._lblbutton.length; _i++) {
mostCurrent._lblbutton[_i] = new ButtonWrapper();
}
mostCurrent._scrollview1 = new ScrollViewWrapper();
mostCurrent._panel1 = new PanelWrapper();
mostCurrent._label1 = new LabelWrapper();
mostCurrent._label2 = new LabelWrapper();
mostCurrent._label3 = new LabelWrapper();
mostCurrent._label4 = new LabelWrapper();
mostCurrent._label5 = new LabelWrapper();
mostCurrent._label6 = new LabelWrapper();
mostCurrent._btncalc = new ButtonWrapper();
mostCurrent._seekbar1 = new SeekBarWrapper();
mostCurrent._seekbar2 = new SeekBarWrapper();
mostCurrent._seekbar3 = new SeekBarWrapper();
mostCurrent._label7 = new LabelWrapper();
mostCurrent._pnllist2 = new PanelWrapper();
mostCurrent._lblsconti = new LabelWrapper();
mostCurrent._lblformula = new LabelWrapper();
mostCurrent._pnlcontrolli = new PanelWrapper();
mostCurrent._lblconcentrazione = new LabelWrapper();
mostCurrent._seekbar4 = new SeekBarWrapper();
mostCurrent._percen = new LabelWrapper();
mostCurrent._spinner1 = new SpinnerWrapper();
mostCurrent._scrollfomula = new ScrollViewWrapper();
mostCurrent._btnindietro = new ButtonWrapper();
mostCurrent._btnoptions = new ButtonWrapper();
mostCurrent._btnsconti = new ButtonWrapper();
mostCurrent._btneccesso = new ButtonWrapper();
mostCurrent._pnlprincipale = new PanelWrapper();
mostCurrent._btnfreeform = new ButtonWrapper();
mostCurrent._pnladditivi = new B4XViewWrapper();
mostCurrent._customadditivi = new customlistview();
mostCurrent._btnaggiungi = new ButtonWrapper();
mostCurrent._btnnomina = new ButtonWrapper();
mostCurrent._btningredienti = new ButtonWrapper();
return "";
}
/**
 * Same as _calcolatutto for percent entry: each row's grams are its percentage of the typed fat
 * weight, which stays as the user entered it.
 */
public static String  _inserimentopercentuali() throws Exception{
int _i = 0;
float[] _soda = null;
float[] _potassa = null;
for (_i = 0; _i <= _n-1; _i++) {
if (Common.IsNumber(mostCurrent._lblpeso1[_i].getText())) {
// 40 with a fat weight of 500 stores 200.0 for that row.
_pesi1.Set(_i,(Object)(Double.parseDouble(mostCurrent._lblpeso1[_i].getText())*_pesograssi/(double)100));
}
if (Common.IsNumber(BA.ObjectToString(_pesi1.Get(_i)))==Common.False) {
_pesi1.Set(_i,(Object)(0));
}
}
_soda = new float[68];
for (_i = 0; _i <= _n-1; _i++) {
if (Common.IsNumber(BA.ObjectToString(_pesi1.Get(_i)))) {
_soda[_i] = (float) (BA.ObjectToNumber(_naoh1.Get(_i))*BA.ObjectToNumber(_pesi1.Get(_i)));
}
}
// The sums start at row 0 and add rows 1 to _n - 1.
_sodatot = _soda[0];
for (_i = 0; _i < _n-1; _i++) {
_sodatot = _sodatot+_soda[_i+1];
}
_potassa = new float[68];
for (_i = 0; _i <= _n-1; _i++) {
_potassa[_i] = (float) (BA.ObjectToNumber(_koh1.Get(_i))*BA.ObjectToNumber(_pesi1.Get(_i)));
}
_potassatot = _potassa[0];
for (_i = 0; _i < _n-1; _i++) {
_potassatot = _potassatot+_potassa[_i+1];
}
// From here the split, discount, purity and water steps match _calcolatutto.
_sodatot = (float) (mostCurrent._seekbar1.getValue()/(double)100*_sodatot);
_potassatot = (float) (_potassatot*(100-mostCurrent._seekbar1.getValue())/(double)100);
_sodatot = _sconta(_sconto)*_sodatot;
_potassatot = _sconta(_sconto)*_potassatot;
_sodatot = (float) (Common.Round2(98/(double)_purezzan*_sodatot,2));
_potassatot = (float) (Common.Round2(100/(double)_purezzak*_potassatot,2));
_alcale = _sodatot+_potassatot;
_h2o = (float) (Common.Round(_potassatot*3+_sodatot*((100-_concentrazione)/(double)_concentrazione)));
return "";
}
public static void  _label5_click() throws Exception{
ResumableSub_Label5_Click rsub = new ResumableSub_Label5_Click(null);
rsub.resume(processBA, null);
}
public static void  _label6_click() throws Exception{
ResumableSub_Label6_Click rsub = new ResumableSub_Label6_Click(null);
rsub.resume(processBA, null);
}
public static void  _label7_click() throws Exception{
ResumableSub_Label7_Click rsub = new ResumableSub_Label7_Click(null);
rsub.resume(processBA, null);
}
public static void  _lblconcentrazione_click() throws Exception{
ResumableSub_Lblconcentrazione_Click rsub = new ResumableSub_Lblconcentrazione_Click(null);
rsub.resume(processBA, null);
}
/**
 * Shows the chosen discount, in red when it is negative, and stores it truncated to int.
 */
public static String  _lstsconto_itemclick(int _position,Object _value) throws Exception{
mostCurrent._lblsconti.setText(BA.ObjectToCharSequence("Sconto \n"+BA.ObjectToString(_value)+" %"));
if (BA.ObjectToNumber(_value)<0) {
mostCurrent._lblsconti.setTextColor(Colors.Red);
}
if (BA.ObjectToNumber(_value)>=0) {
mostCurrent._lblsconti.setTextColor(Colors.White);
}
_sconto = (int) (BA.ObjectToNumber(_value));
return "";
}
/**
 * Keeps an open dialog matched to the new size.
 */
public static String  _mainform_resize(double _width,double _height) throws Exception{
if (mostCurrent._dialog._getvisible()) {
mostCurrent._dialog._resize((int) (_width),(int) (_height));
}
return "";
}
/**
 * Shows the help text in the long-text dialog without waiting for it to close.
 */
public static String  _mnuinfo_click() throws Exception{
mostCurrent._longtexttemplate._text = "Informazioni:\nScegli l'olio dalla lista in alto cliccando sul pulsante.  Per avere informazioni sull'olio baster\u00e0 cliccare su Info Oli dal menu a tendina. Puoi impostare la percentuale di alcali (soda e potassa), la percentuale di sconto,\nil grado di purezza degli alcali, gli additivi, se inserire i valori in grammi o in percentuali, la concentrazione degli alcali. Se non cambi nulla i valori di default sono:\n100% soda (sapone solido), grado di purezza 98% NaOh e 90% KOh (e i relativi sap tengono conto del grado di purezza)  sconto 7%, il valore preimpostato \u00e8 in grammi ma \u00e8 possibile leggere i valori percentuali a fianco. Se si imposta il valore in percentuali, si legger\u00e0 a fianco il valore in grammi.\nLa quantit\u00e0 di acqua \u00e8 calcolata sulla percentuale di alcali, tenendo conto anche del fatto che il KOh richiede pi\u00f9 acqua. Il valore preimpostato \u00e8 30 Sono tutti valori consigliati ma tutto pu\u00f2 essere modificato se si vuole. La modifica di questi valori pu\u00f2 essere fatta, oltre che mediante il cursore, anche cliccando sulla scritta relativa. Nell'inserimento degli additivi \u00e8 possibile impostare la percentuale inserendo un valore nell'apposito spazio. Il totale poi sar\u00e0 calcolato automaticamente. Alla fine otterrai a formula con le propriet\u00e0 del sapone. Tali propriet\u00e0 e i relativi intervalli di riferimento sono puramente indicativi e valgono soprattutto per saponi solidi con un solo alcale\nOgni volta che si clicca sui tasti zoom+ le caselle dell'area centrale che contiene oli e pesi si ingrandiranno un poco  Stessa cosa per lo zoom- le caselle si rimpiccioliranno. ";
mostCurrent._dialog._showtemplate(mostCurrent._longtexttemplate,"OK","","");
return "";
}
public static void  _mnuinfooli_click() throws Exception{
ResumableSub_mnuInfoOli_Click rsub = new ResumableSub_mnuInfoOli_Click(null);
rsub.resume(processBA, null);
}
/**
 * Clears the recipe rows, the computed totals and the additives and personal lines, in that order.
 */
public static String  _mnureset_click() throws Exception{
_resettaoli();
_resetvar();
_resettaad();
return "";
}
/**
 * Shrinks the row text by 10% of the current factor: 1.1 becomes 0.99, so zooming in and out does
 * not return exactly to the start.
 */
public static String  _mnuzoommen_click() throws Exception{
int _i = 0;
_scale = _scale-0.1*_scale;
for (_i = 0; _i <= 67; _i++) {
mostCurrent._lbloli1[_i].setTextSize((float) (12*_scale));
mostCurrent._lblpercent[_i].setTextSize((float) (10*_scale));
mostCurrent._lblpeso1[_i].setTextSize((float) (12*_scale));
mostCurrent._lblbutton[_i].setTextSize((float) (12*_scale));
mostCurrent._lblnaoh1[_i].setTextSize((float) (12*_scale));
mostCurrent._lblkoh1[_i].setTextSize((float) (12*_scale));
}
return "";
}
/**
 * Grows the row text by 10% of the current factor: 1.0 becomes 1.1, then 1.21. Base sizes are 12,
 * and 10 for the percent column.
 */
public static String  _mnuzoompiu_click() throws Exception{
int _i = 0;
_scale = _scale+0.1*_scale;
for (_i = 0; _i <= 67; _i++) {
mostCurrent._lbloli1[_i].setTextSize((float) (12*_scale));
mostCurrent._lblpercent[_i].setTextSize((float) (10*_scale));
mostCurrent._lblpeso1[_i].setTextSize((float) (12*_scale));
mostCurrent._lblbutton[_i].setTextSize((float) (12*_scale));
mostCurrent._lblnaoh1[_i].setTextSize((float) (12*_scale));
mostCurrent._lblkoh1[_i].setTextSize((float) (12*_scale));
}
return "";
}

/**
 * Sets the process-wide defaults of this and the other modules once per process; a failure is
 * rethrown unchecked.
 */
public static void initializeProcessGlobals() {
    
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        dateutils._process_globals();
main._process_globals();
starter._process_globals();
xuiviewsutils._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Defaults for all static state. The acid sums start at 0 and the property formulas below are
 * evaluated once on those zeros.
 */
public static String  _process_globals() throws Exception{
_xui = new B4XViewWrapper.XUI();
_checked = false;
_oli = new anywheresoftware.b4a.objects.collections.List();
_naoh = new anywheresoftware.b4a.objects.collections.List();
_koh = new anywheresoftware.b4a.objects.collections.List();
_pesi = new anywheresoftware.b4a.objects.collections.List();
_oli1 = new anywheresoftware.b4a.objects.collections.List();
_naoh1 = new anywheresoftware.b4a.objects.collections.List();
_koh1 = new anywheresoftware.b4a.objects.collections.List();
_pesi1 = new anywheresoftware.b4a.objects.collections.List();
_listona = new anywheresoftware.b4a.objects.collections.List();
_additivo = new anywheresoftware.b4a.objects.collections.List();
_lstlaurico = new anywheresoftware.b4a.objects.collections.List();
_lstlinoleico = new anywheresoftware.b4a.objects.collections.List();
_lstmiristico = new anywheresoftware.b4a.objects.collections.List();
_lstlinolenico = new anywheresoftware.b4a.objects.collections.List();
_lststearico = new anywheresoftware.b4a.objects.collections.List();
_lstoleico = new anywheresoftware.b4a.objects.collections.List();
_lstpalmitico = new anywheresoftware.b4a.objects.collections.List();
_lstricinoleico = new anywheresoftware.b4a.objects.collections.List();
_lstlaurico1 = new anywheresoftware.b4a.objects.collections.List();
_lstlinoleico1 = new anywheresoftware.b4a.objects.collections.List();
_lstmiristico1 = new anywheresoftware.b4a.objects.collections.List();
_lstlinolenico1 = new anywheresoftware.b4a.objects.collections.List();
_lststearico1 = new anywheresoftware.b4a.objects.collections.List();
_lstoleico1 = new anywheresoftware.b4a.objects.collections.List();
_lstpalmitico1 = new anywheresoftware.b4a.objects.collections.List();
_lstricinoleico1 = new anywheresoftware.b4a.objects.collections.List();
_n = 0;
// The discount starts at 7%, the value _sconta turns into 0.93.
_sconto = 7;
_concentrazione = 0;
_alcale = 0f;
_purezzak = 0f;
_purezzan = 0f;
_sodatot = 0f;
_potassatot = 0f;
_pesograssi = 0f;
_h2o = 0f;
_lauricotot = 0;
_oleicotot = 0;
_linoleicotot = 0;
_linolenicotot = 0;
_palmiticotot = 0;
_stearicotot = 0;
_miristicotot = 0;
_ricinoleicotot = 0;
// Set to 1 here and then replaced by the sum of the acid totals below.
_totalegrassi = 1;
_sat = 0;
_insat = 0;
_ad = new anywheresoftware.b4a.objects.collections.List();
_stringa = "";
_nome = "";
_personale = new anywheresoftware.b4a.objects.collections.List();
_scale = 0;
_delta = 0;
_rate = 0;
_grassi = 0f;
_condizionante = 0;
_durezza = 0;
_solubilita = 0;
_bolle = 0;
_cremosita = 0;
_iodio = 0;
_condizionante = _ricinoleicotot*98+_linolenicotot*100+_linoleicotot*100+_oleicotot*99;
_durezza = (_miristicotot+_palmiticotot)*98+_stearicotot*99+_lauricotot*100;
_solubilita = _lauricotot*100+_miristicotot*99;
_bolle = (_lauricotot+_palmiticotot)*100+_miristicotot*99+_ricinoleicotot*90;
_cremosita = _palmiticotot*98+_stearicotot*99+_ricinoleicotot*90;
_iodio = _ricinoleicotot*86+_linoleicotot*92+_oleicotot*100+_linolenicotot*100;
_totalegrassi = _lauricotot+_miristicotot+_stearicotot+_palmiticotot+_linoleicotot+_linolenicotot+_oleicotot+_ricinoleicotot;
_sat = (int) (Common.Round((_lauricotot+_miristicotot+_stearicotot+_palmiticotot)*100/(double)_totalegrassi));
_insat = (int) (Common.Round((_linoleicotot+_linolenicotot+_oleicotot+_ricinoleicotot)*100/(double)_totalegrassi));
return "";
}
public static String  _resetta_click() throws Exception{
_resettaad();
return "";
}
/**
 * Clears every additive back to Integer 0, turns citric acid off and drops the personal ingredient
 * lines.
 */
public static String  _resettaad() throws Exception{
int _i = 0;
_checked = Common.False;
for (_i = 0; _i <= 11; _i++) {
_ad.Set(_i,(Object)(0));
}
_personale.Clear();
return "";
}
/**
 * Empties every per-row list and hides rows 0 to _n, then sets the row count to 0, so the next oil
 * goes into row 0.
 */
public static String  _resettaoli() throws Exception{
int _i = 0;
_lstlaurico1.Clear();
_lstmiristico1.Clear();
_lstoleico1.Clear();
_lstlinoleico1.Clear();
_lstlinolenico1.Clear();
_lstpalmitico1.Clear();
_lstricinoleico1.Clear();
_lststearico1.Clear();
_oli1.Clear();
_naoh1.Clear();
_koh1.Clear();
_pesi1.Clear();
for (_i = 0; _i <= 67; _i++) {
_pesi.Add((Object)(0));
}
// The loop runs to _n inclusive, one slot past the last row in use, which is within the 68 slots
// while _n is below 68.
for (_i = 0; _i <= _n; _i++) {
mostCurrent._lblpeso1[_i].setVisible(Common.False);
mostCurrent._lblpercent[_i].setVisible(Common.False);
mostCurrent._lbloli1[_i].setVisible(Common.False);
mostCurrent._lblnaoh1[_i].setVisible(Common.False);
mostCurrent._lblkoh1[_i].setVisible(Common.False);
mostCurrent._lblbutton[_i].setVisible(Common.False);
}
_n = 0;
return "";
}
/**
 * Zeroes the alkali and acid totals and the scores, so the next _acidigrassi starts its sums from
 * zero.
 */
public static String  _resetvar() throws Exception{
_sodatot = 0;
_potassatot = 0;
_lauricotot = 0;
_oleicotot = 0;
_linoleicotot = 0;
_linolenicotot = 0;
_palmiticotot = 0;
_stearicotot = 0;
_miristicotot = 0;
_ricinoleicotot = 0;
_totalegrassi = 1;
_sat = 0;
_insat = 0;
_condizionante = 0;
_durezza = 0;
_solubilita = 0;
_bolle = 0;
_cremosita = 0;
_iodio = 0;
return "";
}
/**
 * Turns a discount percentage into a factor: 7 gives 0.93 and -5 gives 1.05.
 */
public static float  _sconta(int _percentuale) throws Exception{
return (float) ((100-_percentuale)/(double)100);
}
/**
 * Relabels the NaOH/KOH split; the value itself is read from seekbar1 when the recipe is
 * calculated.
 */
public static String  _seekbar1_valuechanged(int _value,boolean _userchanged) throws Exception{
mostCurrent._label5.setText(BA.ObjectToCharSequence(BA.NumberToString(_value)+"% NaOh "+BA.NumberToString(100-_value)+"% KOh "));
return "";
}
/**
 * Stores the new KOH purity and recomputes the KOH column from the raw values in _koh1.
 */
public static String  _seekbar2_valuechanged(int _value,boolean _userchanged) throws Exception{
int _i = 0;
mostCurrent._label6.setText(BA.ObjectToCharSequence("kOh titolo"+BA.NumberToString(_value)+" %"));
_purezzak = _value;
for (_i = 0; _i <= _koh1.getSize()-1; _i++) {
mostCurrent._lblkoh1[_i].setText(BA.ObjectToCharSequence(Double.valueOf(Common.Round2(BA.ObjectToNumber(_koh1.Get(_i))*100/(double)_value,3))));
}
return "";
}
/**
 * Stores the new NaOH purity and recomputes the NaOH column of every row from the raw values in
 * _naoh1.
 */
public static String  _seekbar3_valuechanged(int _value,boolean _userchanged) throws Exception{
int _i = 0;
mostCurrent._label7.setText(BA.ObjectToCharSequence("NaOh titolo"+BA.NumberToString(_value)+" %"));
_purezzan = _value;
for (_i = 0; _i <= _koh1.getSize()-1; _i++) {
mostCurrent._lblnaoh1[_i].setText(BA.ObjectToCharSequence(Double.valueOf(Common.Round2(BA.ObjectToNumber(_naoh1.Get(_i))*100/(double)_value,3))));
}
return "";
}
/**
 * The concentration takes effect in the next calculation; water is not recomputed here.
 */
public static String  _seekbar4_valuechanged(int _value,boolean _userchanged) throws Exception{
_concentrazione = _value;
mostCurrent._lblconcentrazione.setText(BA.ObjectToCharSequence("concentrazione "+BA.NumberToString(_concentrazione)+"%"));
return "";
}
/**
 * Sets _scale from the screen size: 0.65 on narrow screens, otherwise 1 plus 0.34 times how far
 * the screen exceeds the reference.
 */
public static String  _settalayout() throws Exception{
// text scale grows with the screen size relative to a 320x430 dip reference
if (Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width<=400) {
_scale = 0.65;
} else {
// Example: 1080 by 1920 px at density 3 gives 3000 over 2250, minus 1, or 0.333, so _scale becomes
// about 1.113.
_delta = (Common.PerXToCurrent(100,mostCurrent.activityBA)+Common.PerYToCurrent(100,mostCurrent.activityBA))/(double)(Common.DipToCurrent(320)+Common.DipToCurrent(430))-1;
_rate = 0.34;
_scale = 1+_rate*_delta;
}
return "";
}
/**
 * Starts the unit switch for the chosen position; the handler runs until its first wait and
 * returns.
 */
public static void  _spinner1_itemclick(int _position,Object _value) throws Exception{
ResumableSub_Spinner1_ItemClick rsub = new ResumableSub_Spinner1_ItemClick(null,_position,_value);
rsub.resume(processBA, null);
}
/**
 * Stores the chosen discount, truncated to int, without updating any label.
 */
public static String  _spinsconto_itemclick(int _position,Object _value) throws Exception{
_sconto = (int) (BA.ObjectToNumber(_value));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _btninci_click() throws Exception{
return "";
}
/**
 * Receives a dialog completion result and does nothing with it.
 */
public static void  _complete(int _result) throws Exception{
}
public static String  _listview2_itemclick(int _position,Object _value) throws Exception{
return "";
}
}
