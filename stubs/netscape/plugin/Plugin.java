// Stand-in for Netscape Navigator's netscape.plugin.Plugin: only the member the plug-in calls.
package netscape.plugin;

import netscape.javascript.JSObject;

public class Plugin {
	public JSObject window;

	public JSObject getWindow() {
		return window;
	}
}
