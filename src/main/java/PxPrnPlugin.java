/*
 * Wraps a native browser plugin for laying out pages of images and text frames and submitting
 * prints, on top of the Netscape plugin base class. Nearly every method is native, so Java only
 * passes shorts, ints and strings across and gets shorts or strings back. The native side's state
 * is tied to the object's life: it is set up in the constructor and torn down in finalize. The one
 * Java method, FrameChanged, calls back into the page's script through the plugin's window.
 */
import netscape.plugin.Plugin;

class PxPrnPlugin extends Plugin {
	public PxPrnPlugin() {
		// Runs native setup inside the constructor, so every instance has its native state before
		// any other method can be called on it.
		constructPxPrnPlugin();
	}

	public void finalize() throws Throwable {
		// Native teardown runs before the superclass finalizer, while this object is still intact.
		// Finalize runs only when the garbage collector reclaims the object, so the release time
		// is not predictable.
		destroyPxPrnPlugin();
		super.finalize();
	}

	/**
	 * Paired with destroyPxPrnPlugin; each object calls this once when built and the destroy
	 * method once in finalize.
	 */
	public native void constructPxPrnPlugin();

	public native void destroyPxPrnPlugin();

	public native void NewPage(short layout);

	public native void DeletePage();

	public native void SubmitPrints();

	public native short NumPrints();

	public native void SetImageRef(String src, String type, int index);

	public native String SubmitPrints2(String type);

	public native void SubmitPrintsToServer(String src, String type, String desc, String ref);

	public native void SetSessions(String userName, String password);

	public native void SetLayouts(String layoutList);

	public native short GetSelectedIndex(short rnd);

	public native void AddImage(short index);

	public native void AddImageByDrop(short index, short xpos, short ypos);

	public native void AddTextToFrame(String type);

	public native short GetActiveFrameType();

	public native void MagnifyImage();

	public native void ReduceImage();

	public native void MoveImage(short orientation, short distance);

	public native void StartDragDrop(short index);

	public native String GetActiveFrameText();

	public native void SetTextFrameFont(String fontName, short fontIndex, String color);

	public native String GetTextFrameFont();

	public native void SetLayout(short index);

	public native void SetBackground(String file);

	public native void SetFrameEdge(String color);

	public native void SetFrameFeather(short amount);

	public native String GetImageFrameAttrib();

	/**
	 * Native methods are linked by name and parameter types, so this mix of short and int flags
	 * must stay exactly as the native side declares it. Changing any one type breaks the link.
	 */
	public native void SetDisplayMode(short showGrid, int turnedOn, short rnd,
			int showPageShadow, int showMaxFrame, int preview);

	public native void SetInitialPages(String initpgs);

	public native void ScrollPage(short rnd);

	public native void AddImageRef(String type);

	public native void SetImage(String src, short index);

	public native void SelectFrame(short index, short prev);

	public native void AutoSizeText(short showGrid, short turnedOn);

	public native void SortPage(short rnd, short prev);

	public native String GetCurrPageDim();

	public native short GetCurrFrameImageRes();

	public native short GetMinFrameImageRes();

	public native void SetMinFrameRes(short resolution);

	public native void EnableResCheck(short check);

	public native String GetPageInfo();

	/**
	 * Takes four shorts, so each value passed in must fit the range -32768 to 32767.
	 */
	public native void SetDisplayLayout(short column, short row, short cellWidth,
			short cellHeight);

	public native void SetProxyMode(int proxyServer, String userId);

	public native void SetUserAgent(String userAgent);

	public native void SetFrameEdgeFeather(String color, short amount);

	public native void SetAutoSaveMode(String userId, String passwd, String passwd2,
			String userId2, int saveInterval, short rnd);

	// Add Print Item.
	public native void AddPrintItem(String prnInfoStr);

	// Delete current active frame.
	public native void DeleteActiveFrame();

	// Get Versioninfo .
	public native String GetVersionInfo();

	// Set paper margins.
	public native void SetPageMargins(short top, short left, short bottom,
			short right);

	/**
	 * Only the copy count is typed here; the page list goes across as a single string, and this
	 * class does not check its format.
	 */
	public native void PrintPages(String pageList, short copies);

	// Get text frame attributes.
	public native String GetTextAttributes();

	// Set text frame attributes.
	public native void SetTextAttributes(String atrStr);

	// Get local image list.
	public native String GetLocalImageList();

	// Set Frame attributes.
	public native void SetFrameAttributes(String name, String atrs);

	// Get Frame attributes.
	public native String GetFrameAttributes(String name);

	// Set AutoSaveMode.
	public native void SetAutoSaveModeEx(String path1, String user, String pass,
			String path2, int autoSaveFlag, short timeout, String morePara);

	// Submit Prints to Server.
	public native void SubmitPrintsToServerEx(String addr, String login,
			String pwd, String orderData, String morePara);

	// Get updated init pages.
	public native String GetUpdatedInitPgs();

	// Set min thumb image size.
	public native void SetMinThumbSize(short width);

	// Set max thumb image size.
	public native void SetMaxThumbSize(short width);

	// Set item indicator mode.
	public native void SetItemIndicatorMode(short mode1, int x1, short y1, int w1,
			short h1, int color);

	// Add text to last frame.
	public native void AddTextToLastFrame(String text);

	// Calls the page's OnPxPrnFrameChange script function.
	public void FrameChanged() {
		// eval runs the string as script in the page's window. It fails unless the page defines a
		// function with this exact name.
		getWindow().eval("OnPxPrnFrameChange( )");
	}
}
