// Stand-in for the DateUtils library module: main only starts its process globals and uses nothing else of it.
package b4a.example;

public class dateutils {
	public static String _process_globals() throws Exception {
		return "";
	}
}
