// Stand-in for the Basic-to-Android runtime's Common keywords that main.java calls.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final String CRLF = "\n";
	public static float Density = 1;

	/** What a sub that finishes later hands back; WaitFor ties the waiting sub to it. */
	public static class ResumableSubWrapper {
		BA ba;
		BA.ResumableSub waiting;

		/** Resumes the sub that waits for this one, if any, with the result. */
		public void complete(Object result) {
			BA.ResumableSub sub = waiting;
			waiting = null;
			if (sub == null)
				return;
			try {
				sub.resume(ba, new Object[] {result});
			} catch (RuntimeException e) {
				throw e;
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * The event name is ignored; unlike B4A, this waits only on what, a ResumableSubWrapper, and
	 * not on the named event.
	 */
	public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object what) {
		ResumableSubWrapper w = (ResumableSubWrapper) what;
		w.ba = ba;
		w.waiting = sub;
	}

	public static long Round(double number) {
		return Math.round(number);
	}

	public static double Round2(double number, int digits) {
		double shift = Math.pow(10, digits);
		return Math.round(number * shift) / shift;
	}

	public static double Floor(double number) {
		return Math.floor(number);
	}

	public static boolean IsNumber(String text) {
		return text != null && text.trim().matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/**
	 * Unlike B4A, whose MsgboxAsync raises Msgbox_Result when the box closes, this stub raises no
	 * event.
	 */
	public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		BA activityBA = ba.sharedProcessBA.activityBA.get();
		Msgbox.show(new AlertDialog.Builder(activityBA.context).setTitle(title).setMessage(message)
				.setPositiveButton("OK", null).create());
	}

	/**
	 * B4A colours the IDE log by color; this stub ignores id and color.
	 */
	public static void LogImpl(String id, String message, int color) {
		Log.i("B4A", message);
	}

	public static AbsObjectWrapper<Bitmap> LoadBitmap(String dir, String fileName) throws java.io.IOException {
		try (InputStream in = File.openInput(dir, fileName)) {
			return AbsObjectWrapper.ConvertToWrapper(new AbsObjectWrapper<Bitmap>(), BitmapFactory.decodeStream(in));
		}
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getWidth() * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getHeight() * percent / 100);
	}

	public static int DipToCurrent(int length) {
		return (int) (Density * length);
	}

	public static Object Sender(BA ba) {
		return ba.getSender();
	}

	public static class LayoutValues {
		public int Width;
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		LayoutValues values = new LayoutValues();
		values.Width = ba.context.getResources().getDisplayMetrics().widthPixels;
		return values;
	}
}
