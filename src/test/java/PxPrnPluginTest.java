/*
 * Drives the Navigator program end to end: each test starts it in its own JVM, writes plug-in
 * method calls to its standard input, and checks that its combined output holds the expected lines
 * in a row.
 */
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PxPrnPluginTest {
	/** Runs a page as the start command does, spaces for tabs; the output must hold the lines. */
	private static void page(String script, String... lines) throws Exception {
		// Loads the native library from target and merges stderr into stdout, so whatever the
		// library prints there is checked too.
		Process navigator = new ProcessBuilder("java", "-Djava.library.path=target", "-cp",
				"target/classes", "Navigator").redirectErrorStream(true).start();
		// Closing stdin ends Navigator's read loop, so it unloads the plug-in and exits, which
		// lets readAllBytes return.
		try (var in = navigator.getOutputStream()) {
			// Navigator splits fields on tabs, so no argument here may contain a space.
			in.write(script.replace(' ', '\t').getBytes());
		}
		String output = new String(navigator.getInputStream().readAllBytes());
		assertTrue(output, output.contains(String.join("\n", lines) + "\n"));
	}

	@Test
	public void embedsAndUnloads() throws Exception {
		page("GetVersionInfo", "constructPxPrnPlugin()", "PxPrnPlugin stand-in 1.0", "destroyPxPrnPlugin()");
	}

	@Test
	public void laysOutPages() throws Exception {
		page("SetPageMargins 1 2 3 4\nGetCurrPageDim", "SetPageMargins(1,2,3,4)", "1,2,3,4");
	}

	@Test
	public void fitsImages() throws Exception {
		page("AddImage 0\nMagnifyImage\nGetCurrFrameImageRes\nGetActiveFrameType", "150", "1");
	}

	@Test
	public void writesText() throws Exception {
		// The trailing space becomes a tab, which passes an empty string as the argument.
		page("AddImage 0\nAddTextToFrame \nGetActiveFrameType", "AddTextToFrame()", "2");
	}

	@Test
	public void selectsFrames() throws Exception {
		page("SelectFrame 4 1\nGetSelectedIndex 0", "SelectFrame(4,1)", "window.eval: OnPxPrnFrameChange( )", "4");
	}

	@Test
	public void ordersPrints() throws Exception {
		page("AddPrintItem 4x6\nNumPrints\nSubmitPrints2 xml", "1", "SubmitPrints2(xml)", "4x6");
	}

	@Test
	public void autoSaves() throws Exception {
		page("SetAutoSaveModeEx a b c d 1 60 e", "SetAutoSaveModeEx(a,b,c,d,1,60,e)");
	}

	@Test
	public void printsPages() throws Exception {
		page("PrintPages 1-2 3", "PrintPages(1-2,3)");
	}
}
