/*
 * Holds the constants for share results, media types and target platforms; results 0, 1 and 2
 * mirror success, fail and cancel in PayDef's result codes.
 */
package com.ly.child.share;

public class ShareDef {
	
	public static final int ShareResult_Success = 0;
	public static final int ShareResult_Fail = 1;
	public static final int ShareResult_Cancel = 2;
	
	public static final int MediaType_Text = 0;
	public static final int MediaType_Picture = 1;
	public static final int MediaType_Music = 2;
	public static final int MediaType_Video = 3;
	public static final int MediaType_Webpage = 4;
	public static final int MediaType_MiniApp = 5;
	
	/**
	 * Platform keys are lowercase strings; the three wx entries share one prefix and differ only
	 * by suffix.
	 */
	public static final String SharePlatform_QQ = "qq";
	public static final String SharePlatform_QZONE = "qzone";
	public static final String SharePlatform_WX = "wx";
	public static final String SharePlatform_WX_Circle = "wx_circle";
	public static final String SharePlatform_WX_Favorite = "wx_favorite";
}
