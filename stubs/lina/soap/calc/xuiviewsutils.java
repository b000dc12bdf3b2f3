// Stand-in for the XUI Views library's utilities module: main only starts its process globals and uses nothing else of it.
package lina.soap.calc;

public class xuiviewsutils {
	/**
	 * Empty here, unlike the library's version, which sets up its process globals.
	 */
	public static String _process_globals() throws Exception {
		return "";
	}
}
