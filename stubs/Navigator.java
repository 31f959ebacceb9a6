// Stand-in for Netscape Navigator: it embeds the plug-in, runs a page's script and unloads the page.
import java.lang.reflect.Method;
import java.util.Scanner;
import netscape.javascript.JSObject;

class Navigator {
	public static void main(String[] args) throws Exception {
		System.loadLibrary("PxPrnPlugin");
		PxPrnPlugin plugin = new PxPrnPlugin();
		plugin.window = new JSObject() {
			public Object eval(String script) {
				// A browser would run the script in the page; this eval only prints it and returns
				// null.
				System.out.println("window.eval: " + script);
				return null;
			}
			public Object call(String name, Object... args) { return null; }
			public Object getMember(String name) { return null; }
			public void setMember(String name, Object value) {}
			public void removeMember(String name) {}
			public Object getSlot(int index) { return null; }
			public void setSlot(int index, Object value) {}
		};
		Scanner script = new Scanner(System.in);
		while (script.hasNextLine()) {
			String[] words = script.nextLine().split("\t", -1);
			for (Method method : PxPrnPlugin.class.getMethods()) {
				if (!method.getName().equals(words[0]))
					continue;
				// Converted as LiveConnect does.
				Class<?>[] types = method.getParameterTypes();
				Object[] values = new Object[types.length];
				for (int i = 0; i < types.length; i++)
					values[i] = types[i] == short.class ? Short.valueOf(words[i + 1])
							: types[i] == int.class ? (Object) Integer.valueOf(words[i + 1]) : words[i + 1];
				Object result = method.invoke(plugin, values);
				if (result != null)
					System.out.println(result);
			}
		}
		plugin = null;
		System.gc();
		System.runFinalization();
	}
}
