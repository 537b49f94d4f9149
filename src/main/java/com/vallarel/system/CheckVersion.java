/*
 * Asks a server for the latest app version and, when it is newer, offers to download the package
 * and open the installer. check fetches the version JSON on an HttpThread, parses it with fastjson
 * into Version, and compares its versionID with the installed versionCode. A newer version opens a
 * dialog whose download button starts a worker thread that streams the APK into UPDATE_SAVE_DIR
 * while a progress bar advances. The worker then returns to the UI thread to dismiss the dialog
 * and either show a failure toast or fire an ACTION_VIEW intent on the file. showLatest decides
 * whether the up-to-date and failure toasts appear.
 */
package com.vallarel.system;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.vallarel.healthyhaining.R;
import com.vallarel.network.BaseRequest;
import com.vallarel.network.BaseSearch;
import com.vallarel.network.HttpThread;
import com.vallarel.network.HttpUrlRequestAddress;
import com.vallarel.network.UpdateView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public class CheckVersion {
	/**
	 * Computed once from external storage when the class loads; ImageUtil saves pictures into the
	 * same folder.
	 */
	public static String UPDATE_SAVE_DIR = Environment.getExternalStorageDirectory().getPath() + "/healthyhaining";
	public static final String APK_NAME = "healthyhaining.apk";
	private Activity activity;
	private boolean showLatest;

	/**
	 * Defaults showLatest to true, so both the up-to-date and the failure toasts can appear.
	 */
	public CheckVersion(Activity activity) {
		this(activity, true);
	}
	public CheckVersion(Activity activity, boolean showLatest) {
		this.activity = activity;
		this.showLatest = showLatest;
	}

	public void check() {
		BaseSearch search = new BaseSearch() {
			@Override
			public Object parse(String s) {
				try {
					// Any parse failure yields null, which HttpThread.deliver treats like a failed
					// request and answers with the fallback toast when one was given.
					return JSONObject.parseObject(s, Version.class);
				} catch (Exception e) {
					return null;
				}
			}
		};
		BaseRequest request = new BaseRequest() {
			@Override
			public String CreateUrl() {
				return HttpUrlRequestAddress.UPDATE_GET_VERSION;
			}
		};
		UpdateView view = new UpdateView() {
			@Override
			public void update(Object o) {
				// The cast holds because parse returns only a Version or null, and deliver calls
				// update only for a non-null result.
				Version version = (Version) o;
				// Example: a server versionID of 2 against an installed versionCode of 1 opens the
				// dialog; an equal or lower value falls through to the toast branch.
				if (version.getVersionID() > getVersionCode()) {
					showUpdate(version);
				} else if (showLatest) {
					Toast.makeText(activity, "当前已是最新版本", Toast.LENGTH_SHORT).show();
				}
			}
		};
		// Only this branch passes the activity and a failure message, so a silent check shows
		// nothing when the request or the parsing fails.
		if (showLatest) {
			new HttpThread(search, request, view, activity, "检查更新失败").start();
		} else {
			new HttpThread(search, request, view).start();
		}
	}

	public String getVersionName(String packageName) {
		try {
			return activity.getPackageManager().getPackageInfo(packageName, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// Returns an empty string when no package of that name is installed.
			return "";
		}
	}

	private int getVersionCode() {
		try {
			return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// Returns 0 when the lookup fails, so any positive server versionID then counts as
			// newer.
			return 0;
		}
	}

	private void showUpdate(Version version) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		// The layout is inflated with the builder's context so that it picks up the dialog's
		// theme.
		View view = LayoutInflater.from(builder.getContext()).inflate(R.layout.update_layout, null);
		((TextView) view.findViewById(R.id.version_id)).setText("最新版本：" + version.getVersionID());
		((TextView) view.findViewById(R.id.version_describe)).setText(version.getDetailUrl());
		// The description field shows the text from getDetailUrl, and the negative button has a
		// null listener, so it only closes the dialog.
		builder.setTitle("发现新版本").setView(view)
				.setPositiveButton("下载", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						download();
					}
				}).setNegativeButton("以后再说", null).show();
	}

	private void download() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		View view = LayoutInflater.from(builder.getContext()).inflate(R.layout.progress, null);
		final ProgressBar bar = (ProgressBar) view.findViewById(R.id.progressbar_updown);
		// Not cancelable, so the progress dialog stays up until the worker thread dismisses it.
		final AlertDialog dialog = builder.setTitle("正在下载").setView(view)
				.setCancelable(false).show();
		new Thread() {
			@Override
			public void run() {
				File apk = null;
				try {
					// The result of mkdirs is not checked; if the folder is still missing, opening
					// the FileOutputStream throws and the download counts as failed.
					new File(UPDATE_SAVE_DIR).mkdirs();
					File file = new File(UPDATE_SAVE_DIR, APK_NAME);
					HttpURLConnection conn = BaseSearch.open(HttpUrlRequestAddress.UPDATE_DOWNLOAD_VERSION);
					// getContentLength returns -1 when the server sends no length, and the length
					// > 0 guard then leaves the bar untouched.
					long length = conn.getContentLength();
					InputStream in = conn.getInputStream();
					OutputStream out = new FileOutputStream(file);
					byte[] buf = new byte[4096];
					long count = 0;
					for (int n; (n = in.read(buf)) != -1; ) {
						out.write(buf, 0, n);
						count += n;
						// The percentage comes from the bytes read so far: 2048 of 8192 bytes
						// gives 25. Long arithmetic keeps count * 100 from overflowing for large
						// files.
						if (length > 0) bar.setProgress((int) (count * 100 / length));
					}
					out.close();
					in.close();
					conn.disconnect();
					// apk is set only after every step has succeeded, so any exception leaves it
					// null and the UI shows the failure toast.
					apk = file;
				} catch (Exception e) {
				}
				// Copied into a final local because the anonymous Runnable can capture only
				// effectively final variables.
				final File result = apk;
				// Dismissing the dialog, showing a toast and starting an activity all happen on
				// the UI thread.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						dialog.dismiss();
						if (result == null) {
							Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
						} else {
							Intent intent = new Intent(Intent.ACTION_VIEW);
							// A file URI with the APK MIME type lets the system package installer
							// take the intent.
							intent.setDataAndType(Uri.fromFile(result), "application/vnd.android.package-archive");
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							activity.startActivity(intent);
						}
					}
				});
			}
		}.start();
	}
}
