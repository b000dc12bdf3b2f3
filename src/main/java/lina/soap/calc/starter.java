package lina.soap.calc;

import anywheresoftware.b4a.BA;

/** The starter module: the process globals that the other modules share. */
public class starter {
	/** The folder of files shared with other apps through the file provider. */
	public static String _shared = "";

	public static String _process_globals() throws Exception {
		java.io.File shared = new java.io.File(BA.applicationContext.getFilesDir(), "shared");
		// An earlier start leaves the folder in place; mkdirs then returns false, which is
		// ignored.
		shared.mkdirs();
		_shared = shared.getPath();
		return "";
	}
}
