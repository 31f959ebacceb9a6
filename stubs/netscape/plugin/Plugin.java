// Stand-in for Netscape Navigator's netscape.plugin.Plugin: only the member the plug-in calls.
package netscape.plugin;

import netscape.javascript.JSObject;

public class Plugin {
	/** The window of the page that embeds the plug-in, set by the browser. */
	public JSObject window;

	public JSObject getWindow() {
		return window;
	}
}
