/*
 * Enqueues an APK download with the system DownloadManager and polls its progress about once a
 * second for a listener. download builds the request with the destination <external
 * cache>/lywx/<packageName>.apk, enqueues it, then starts a Timer whose task reads that id's row.
 * The task reports a percentage whenever the total size is known, reports 100 when the status
 * becomes successful, and cancels the timer on success or failure. Listener calls run on the
 * Timer's own thread, not the main thread.
 */
package com.ly.core.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class DownloadManagerUtil {
	private Context mContext;
	DownLoadListener downLoadListener;

	/**
	 * percent is 100 once the download succeeds; downloadId is the DownloadManager id.
	 */
	public interface DownLoadListener {
		void onCallBack(int percent, long downloadId);
	}

	public DownloadManagerUtil(Context mContext, DownLoadListener mlistener) {
		this.mContext = mContext;
		this.downLoadListener = mlistener;
	}

	public static String getApkDownPath(Context mContext) {
		return mContext.getExternalCacheDir().getPath() + "/lywx/";
	}

	/**
	 * Returns the id at once; progress arrives later through the listener. Calls with the same
	 * packageName target the same file path.
	 */
	public long download(String appName, String desc, String packageName, String url) {
		DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			// 注意：android7.0以上一定要设置FileUriExposedException，Uri.fromFile()替换掉
			StrictMode.VmPolicy.Builder localBuilder = new StrictMode.VmPolicy.Builder();
			// Replaces the process-wide StrictMode VM policy with one that has no checks enabled.
			StrictMode.setVmPolicy(localBuilder.build());
		}
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
		request.setTitle(appName);
		request.setDescription(desc);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			request.setRequiresDeviceIdle(false);
			request.setRequiresCharging(false);
		}
		request.setMimeType("application/vnd.android.package-archive");
		// 设置apk在下载过程中和下载后，显示通知栏
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		request.setDestinationUri(Uri.fromFile(new File(getApkDownPath(mContext) + packageName + ".apk")));
		// 用于指示该下载请求需要显示在Downloads文件集合所在的媒体目录。
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			request.allowScanningByMediaScanner();
		}
		long downloadId = downloadManager.enqueue(request);
		// Polling needs the id that enqueue returns, so it starts only after that call.
		getDownloadPercent(downloadId);
		return downloadId;
	}

	public void clearCurrentTask(long taskId) {
		DownloadManager dManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
		try {
			// remove cancels the download and deletes its file if present; an
			// IllegalArgumentException is printed and ignored.
			dManager.remove(taskId);
		} catch (IllegalArgumentException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 显示下载信息
	 */
	private void getDownloadPercent(final long downloadId) {
		// 获取下载文件进度
		final DownloadManager.Query query = new DownloadManager.Query();
		// Each download call starts its own Timer thread, which lives until the task sees a
		// successful or failed status.
		Timer timer = new Timer();
		final DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);

		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				Cursor cursor = downloadManager.query(query.setFilterById(downloadId));
				if (cursor != null && cursor.moveToFirst()) {
					int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
					//判断是否下载完成
					if (status == DownloadManager.STATUS_SUCCESSFUL) {
						//停止定时器
						downLoadListener.onCallBack(100, downloadId);
						// Ends the timer and its thread after this run; the rest of this run still executes.
						timer.cancel();
					} else if (status == DownloadManager.STATUS_FAILED) {
						// A failed download ends the timer as well.
						timer.cancel();
					}
					// This part runs on the success and failure passes too, so a finished download
					// can report 100 and then the byte-based percent in the same run.
					int downloadBytesCol = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
					int totalBytesCol = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
					long totalBytes = cursor.getLong(totalBytesCol);
					long downloadBytes = cursor.getLong(downloadBytesCol);

					// Multiplying by 100L first keeps the math in long: 3,500,000 of 10,000,000
					// bytes gives 35. No percentage is reported while the total size is unknown (-1).
					if (totalBytes > 0) {
						int percent = (int) (100L * downloadBytes / totalBytes);
						downLoadListener.onCallBack(percent, downloadId);
					}
				}
				if (cursor != null) {
					cursor.close();
				}
			}
		};
		// The first run is immediate, then runs follow with a fixed one-second delay.
		timer.schedule(task, 0, 1000);// 注意，TimerTask不能重用，也就是对象只能被使用一次
	}
}
