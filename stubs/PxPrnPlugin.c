/* Stand-in for the plug-in's native library (page-layout renderer and print-order client). */
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include "PxPrnPlugin.h"

static struct call {
	const char *name;
	char args[4096];
	int count;
} calls[64];

static struct call *find(const char *name) {
	struct call *c = calls;
	while (c->name && strcmp(c->name, name))
		c++;
	c->name = name;
	return c;
}

/* Writes and keeps a call; types: s jstring, h jshort, i jint. */
static void keep(JNIEnv *env, const char *name, const char *types, ...) {
	struct call *c = find(name);
	FILE *f = fmemopen(c->args, sizeof c->args - 1, "w+");
	va_list ap;
	va_start(ap, types);
	for (const char *t = types; *t; t++) {
		fputs(t == types ? "" : ",", f);
		if (*t == 's') {
			jstring s = va_arg(ap, jstring);
			const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
			fputs(chars, f);
			(*env)->ReleaseStringUTFChars(env, s, chars);
		} else
			fprintf(f, "%d", va_arg(ap, int));
	}
	va_end(ap);
	fclose(f);
	c->count++;
	printf("%s(%s)\n", name, c->args);
	fflush(stdout);
}

static jstring text(JNIEnv *env, const char *name) {
	return (*env)->NewStringUTF(env, find(name)->args);
}

/* A native function's head, its parameter list left open. */
#define J(r, n) r Java_PxPrnPlugin_##n(JNIEnv *env, jobject self
#define s jstring
#define h jshort
#define i jint
#define S(n, from) J(jstring, n)) { return text(env, #from); }
#define V0(n) J(void, n)) { keep(env, #n, ""); }
#define V1(n, a) J(void, n), a p1) { keep(env, #n, #a, p1); }
#define V2(n, a, b) J(void, n), a p1, b p2) { keep(env, #n, #a #b, p1, p2); }
#define V3(n, a, b, c) J(void, n), a p1, b p2, c p3) { keep(env, #n, #a #b #c, p1, p2, p3); }
#define V4(n, a, b, c, d) J(void, n), a p1, b p2, c p3, d p4) \
	{ keep(env, #n, #a #b #c #d, p1, p2, p3, p4); }
#define V5(n, a, b, c, d, f) J(void, n), a p1, b p2, c p3, d p4, f p5) \
	{ keep(env, #n, #a #b #c #d #f, p1, p2, p3, p4, p5); }
#define V6(n, a, b, c, d, f, g) J(void, n), a p1, b p2, c p3, d p4, f p5, g p6) \
	{ keep(env, #n, #a #b #c #d #f #g, p1, p2, p3, p4, p5, p6); }
#define V7(n, a, b, c, d, f, g, k) J(void, n), a p1, b p2, c p3, d p4, f p5, g p6, k p7) \
	{ keep(env, #n, #a #b #c #d #f #g #k, p1, p2, p3, p4, p5, p6, p7); }

J(void, constructPxPrnPlugin)) {
	memset(calls, 0, sizeof calls);
	keep(env, "constructPxPrnPlugin", "");
}

/* As the real library, it tells the plug-in of a new active frame. */
J(void, SelectFrame), jshort index, jshort prev) {
	keep(env, "SelectFrame", "hh", index, prev);
	(*env)->CallVoidMethod(env, self,
			(*env)->GetMethodID(env, (*env)->GetObjectClass(env, self), "FrameChanged", "()V"));
}

J(jstring, SubmitPrints2), jstring type) {
	keep(env, "SubmitPrints2", "s", type);
	return text(env, "AddPrintItem");
}

V0(destroyPxPrnPlugin)
V1(NewPage, h)
V0(DeletePage)
V0(SubmitPrints)
V3(SetImageRef, s, s, i)
V4(SubmitPrintsToServer, s, s, s, s)
V2(SetSessions, s, s)
V1(SetLayouts, s)
V1(AddImage, h)
V3(AddImageByDrop, h, h, h)
V1(AddTextToFrame, s)
V0(MagnifyImage)
V0(ReduceImage)
V2(MoveImage, h, h)
V1(StartDragDrop, h)
V3(SetTextFrameFont, s, h, s)
V1(SetLayout, h)
V1(SetBackground, s)
V1(SetFrameEdge, s)
V1(SetFrameFeather, h)
V6(SetDisplayMode, h, i, h, i, i, i)
V1(SetInitialPages, s)
V1(ScrollPage, h)
V1(AddImageRef, s)
V2(SetImage, s, h)
V2(AutoSizeText, h, h)
V2(SortPage, h, h)
V1(SetMinFrameRes, h)
V1(EnableResCheck, h)
V4(SetDisplayLayout, h, h, h, h)
V2(SetProxyMode, i, s)
V1(SetUserAgent, s)
V2(SetFrameEdgeFeather, s, h)
V6(SetAutoSaveMode, s, s, s, s, i, h)
V1(AddPrintItem, s)
V0(DeleteActiveFrame)
V4(SetPageMargins, h, h, h, h)
V2(PrintPages, s, h)
V1(SetTextAttributes, s)
V2(SetFrameAttributes, s, s)
V7(SetAutoSaveModeEx, s, s, s, s, i, h, s)
V5(SubmitPrintsToServerEx, s, s, s, s, s)
V1(SetMinThumbSize, h)
V1(SetMaxThumbSize, h)
V6(SetItemIndicatorMode, h, i, h, i, h, i)
V1(AddTextToLastFrame, s)

S(GetPageInfo, NewPage)
S(GetCurrPageDim, SetPageMargins)
S(GetUpdatedInitPgs, SetInitialPages)
S(GetLocalImageList, SetImageRef)
S(GetTextFrameFont, SetTextFrameFont)
S(GetTextAttributes, SetTextAttributes)
S(GetActiveFrameText, AddTextToLastFrame)
S(GetImageFrameAttrib, SetFrameEdgeFeather)
J(jstring, GetFrameAttributes), jstring name) { return text(env, "SetFrameAttributes"); }
J(jstring, GetVersionInfo)) { return (*env)->NewStringUTF(env, "PxPrnPlugin stand-in 1.0"); }
J(jshort, GetMinFrameImageRes)) { return atoi(find("SetMinFrameRes")->args); }
J(jshort, GetCurrFrameImageRes)) {
	return 300 * (find("ReduceImage")->count + 1) / (find("MagnifyImage")->count + 1);
}
J(jshort, GetSelectedIndex), jshort rnd) { return atoi(find("SelectFrame")->args); }
J(jshort, GetActiveFrameType)) {
	return find("AddTextToFrame")->count ? 2 : find("AddImage")->count ? 1 : 0;
}
J(jshort, NumPrints)) { return find("AddPrintItem")->count; }
