/*
 * Debug helpers that read the debug flag, save and load text files in app-specific storage, build
 * a diagnostic report to paste, and save a JPEG screenshot of the window. debugText gathers the
 * activation code, version data, device build fields, the JSON of the current content fragment's
 * tab entry and link, and recent logcat output, which it gets through the nested Logcat class.
 * Logcat runs one thread that reads a logcat process and a watchdog thread that stops it once no
 * line has arrived for over a second; the caller blocks until both threads end. Storage and
 * capture errors are logged and swallowed, not thrown.
 */
package li.yapp.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import li.yapp.sdk.R;
import li.yapp.sdk.config.YLActivationCodeManager;
import li.yapp.sdk.model.gson.YLLink;
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON;

public class YLDebugUtil
{
	public static final String FILE_NAME_APP_JSON = "app.json";

	/**
	 * このアプリがデバッグフラグが設定されたものかを返す
	 * @param context アプリのContext
	 * @return デバッグ用なら true
	 */
	public static boolean isDebug(Context context) {
		return context.getResources().getBoolean(R.bool.debug);
	}

	/**
	 * URIのホストとパスからファイル名を作成して外部ストレージに保存
	 * 英数字・'_'・'-' 以外の連続は '_' に置き換え、"ホスト_パス.txt" とする
	 */
	static public void setContentToExternalStorage(Context context, Uri jsonUri, String data) {

		// For host "a.b" and path "/x/y.json", the host becomes "a_b" and the path becomes
		// "_x_y_json", because the leading slash is also replaced, so the file is named
		// "a_b__x_y_json.txt".
		String  ds = jsonUri.getHost().replaceAll("[^0-9a-zA-Z_-]+", "_");
		String  pt = jsonUri.getPath().replaceAll("[^0-9a-zA-Z_-]+", "_");
		String cmp = ds + "_" + pt + ".txt";

		String filename = cmp;

		setContentToExternalStorage(context, filename, data);

		return ;
	}

	/**
	 * 外部ストレージ（アプリ毎）にテキストデータを保存
	 * @param context
	 * @param filename
	 * @param data
	 */
	static public void setContentToExternalStorage(Context context, String filename, String data) {

		// The file goes in a "debug" subfolder of the app's external files directory, and an
		// existing file with the same name is overwritten.
		File file = new File(context.getExternalFilesDir("debug"), filename);
		String logFN = "save filename = " + filename;
		String logFP = "save filepath = " + context.getExternalFilesDir(null);

		try {
			FileOutputStream fos  = new FileOutputStream(file);
			// getBytes() encodes with the platform default charset, while
			// getContentToInternalStorage decodes as UTF-8.
			fos.write(data.getBytes());
			fos.close() ;

		} catch(IOException e) {
			Log.e("YLDebugUtil", "[setContentToExternalStorage][fos] e.message=" + e.getMessage(), e);
		}
	}

	/**
	 * 内部ストレージ（アプリ毎）テキストデータを保存
	 * @param context
	 * @param filename
	 * @param data
	 */
	static public void setContentToInternalStorage(Context context, String filename, String data) {
		try {
			// MODE_PRIVATE replaces any existing file with this name instead of appending to it.
			FileOutputStream fos = context.openFileOutput(filename, Context.MODE_PRIVATE);

			fos.write(data.getBytes());
			fos.close();
		}
		catch(IOException e) {
			Log.e("YLDebugUtil", "[setContentToInternalStorage][fos] e.message=" + e.getMessage(), e);
		}
	}

	/**
	 * 内部ストレージ(アプリ毎）からテキストデータを取得
	 * @param context
	 * @param filename
	 */
	static public String getContentToInternalStorage(Context context, String filename) {

		// Stays empty when the file is missing or unreadable, because the IOException is only
		// logged.
		String ret = "";

		try {
			FileInputStream   fis = context.openFileInput(filename);
			BufferedReader bReader= new BufferedReader(new InputStreamReader(fis, "UTF-8"));
			StringBuilder builder = new StringBuilder();
			String line = null;
			// readLine strips line terminators and lines are joined with no separator, so a stored
			// "a\nb" comes back as "ab".
			while ((line = bReader.readLine()) != null) {
				builder.append(line);
			}

			ret = builder.toString();
		} catch (IOException e) {
			Log.e("YLDebugUtil", "[getContentToInternalStorage][fis] e.message=" + e.getMessage(), e);
		}

		return ret;
	}

	/**
	 * デバッグ用のテキストを作成する
	 * @param activity
	 * @return デバッグ時に貼り付け用テキスト
	 */
	static public String debugText(FragmentActivity activity) {
		String acode     = YLActivationCodeManager.getInstance(activity).getActivationCode();
		int    apiVer    = activity.getResources().getInteger(R.integer.api_version);
		String vername   = "";
		int    vercode   = -1;

		try {
			PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
			vername = pInfo.versionName;
			// If the package lookup fails, vername stays "" and vercode stays -1 in the report.
			vercode = pInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("YLDebugUtil", "[debugText][pInfo] e.message=" + e.getMessage(), e);
		}

		String entryJson ="";
		String    jsonURL="";

		FragmentManager fm = activity.getSupportFragmentManager();
		// Entry and link JSON are filled only when the fragment in R.id.content holds a
		// YLBaseFragment in its child R.id.content_fragment slot; otherwise both report sections
		// are empty.
		Fragment fragment = fm.findFragmentById(R.id.content);
		if(fragment != null){
			Fragment contentFragment = fragment.getChildFragmentManager().findFragmentById(R.id.content_fragment);
			if(contentFragment instanceof  li.yapp.sdk.fragment.YLBaseFragment) {
				li.yapp.sdk.fragment.YLBaseFragment baseFragment = (li.yapp.sdk.fragment.YLBaseFragment) contentFragment;
				YLTabbarJSON.Entry              entry = baseFragment.getTabbarEntry();
				YLLink                            link= baseFragment.getTabbarLink();
				entryJson=YLGsonUtil.gson().toJson(entry);
				   jsonURL=YLGsonUtil.gson().toJson(link);
			}
		}

		String logcatLog = "";
		try {
			// Throwing and catching here makes Log.e write a stack trace to logcat just before
			// logcat is read, so the capture below includes it. The whole report is built inside
			// the catch block, which is the method's only return path.
			throw new Exception("Intentionally Exception to get logcat");
		} catch (Exception e) {
			Log.e("YLDebugUtil", "[debugText][Exception] e.message=" + e.getMessage(), e);

			try {
				// 意図的に例外を起こした後のlogcatを300行まで取る
				Logcat logCat = new Logcat();
				// If the wait is interrupted, logcatLog stays empty and the report is still
				// returned.
				List<String> texts = logCat.logcat(300);
				logcatLog = TextUtils.join("\n", texts);	// 文字列を結合する

			} catch (InterruptedException e1) {
				Log.e("YLDebugUtil", "[debugText][logcat] e.message=" + e1.getMessage(), e1);
			}

			StringBuilder sb = new StringBuilder();
		    sb.append("Application Code: ").append(acode).append("\n");
		    sb.append("API Version: ").append(apiVer).append("\n");
		    sb.append("Version Name: ").append(vername).append("\n");
		    sb.append("Version Code: ").append(vercode).append("\n");
		    sb.append("\n");
		    sb.append("----- Build variants -----").append("\n");
			sb.append("Build.VERSION.SDK_INT: ").append(Build.VERSION.SDK_INT).append("\n");
			sb.append("Build.DEVICE: ").append(Build.DEVICE).append("\n");
			sb.append("Build.BRAND: ").append(Build.BRAND).append("\n");
			sb.append("Build.MODEL: ").append(Build.MODEL).append("\n");
			sb.append("Build.BOARD: ").append(Build.BOARD).append("\n");
			sb.append("Build.MANUFACTURER: ").append(Build.MANUFACTURER).append("\n");
			sb.append("Build.DISPLAY: ").append(Build.DISPLAY).append("\n");
			sb.append("\n");
			sb.append("------ Entry JSON ------\n\n").append(entryJson).append("\n\n");
			sb.append("------ Link JSON ------\n\n").append(jsonURL).append("\n");
			sb.append("------ Logcat ------\n\n").append(logcatLog);

			return sb.toString();
		}
	}

	/**
	 * スクリーンショット撮影
	 * @param activity
	 * @return File（失敗時は null）
	 */
	public static File captureScreenshot(Activity activity){

		File file = null;
		// Only the first external cache directory is used; if none are returned, the method
		// returns null without capturing.
		File[] mediaDirs = ContextCompat.getExternalCacheDirs(activity);
		if (mediaDirs.length > 0){
			File externalMediaDir = mediaDirs[0];
			Date date = new Date();
			String dateText = DateFormat.format("yyyy-MM-dd_hh-mm-ss", date).toString();

			try {
				String mPath = externalMediaDir.toString() + "/" + dateText + ".jpg";
				View rootView = activity.getWindow().getDecorView().getRootView();
				rootView.setDrawingCacheEnabled(true);
				// createBitmap copies the cached drawing, so the bitmap stays usable after the
				// cache is disabled on the next line.
				Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
				rootView.setDrawingCacheEnabled(false);

				file     = new File(mPath);
				FileOutputStream outputStream = new FileOutputStream(file);

				// JPEG at quality 100, the highest setting.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
				outputStream.flush();
				outputStream.close();

			} catch (Throwable e) {
				Log.e("YLDebugUtil", "[captureScreenshot][outputStream] e.message=" + e.getMessage(), e);
				// Any Throwable, including running out of memory while copying the bitmap, makes
				// the method return null.
				return null;
			}
		}

		return file;
	}


	/**
	 * The public fields are shared by the reader and watchdog threads: stopped is guarded by lock,
	 * lines by its own monitor, and lastReadTime records when the last line arrived.
	 */
	public static class Logcat {
	    public List<String> lines = new ArrayList<String>();	// デバッグ用のlogcatログの蓄積先
	    public Date lastReadTime = new Date();	// logcatから直近の取得時間（新規ログ以外で終了判定するために）
	    public Object lock = new Object();	// ロック管理用のオブジェクト
	    public boolean stopped = false;	// logcat終了指示フラグ（終了待機する際に利用）
	    public String marker = "======== Temporary buffered line ======";	// バッファリング行の区切りの印
	    /**
	     * volatile so the watchdog sees the process the reader thread starts, and can destroy it.
	     */
	    private volatile Process process;	// 実行中のlogcatプロセス

		public List<String> logcat() throws InterruptedException {
	        return logcat(3000);	// デフォルトは行数3000
	    }

	    /**
	     * lines works as a rolling window. With numberOfLines 300 and 450 lines read, only the
	     * last 300 remain. lines is never cleared here, so reusing an instance carries earlier
	     * lines into the next call.
	     */
	    public List<String> logcat(final int numberOfLines) throws InterruptedException {

	        Thread t = new Thread(new Runnable() {
	        	@Override public void run() {
		            BufferedReader reader = null;
		            try {
		                synchronized (lock) {
							// Resetting the flag lets the same instance be run again after an
							// earlier stop.
							stopped = false;
						}
		                // "-v time" adds timestamps to each line, and "*:V" includes every tag at
		                // verbose level.
		                process = Runtime.getRuntime().exec(new String[] {"logcat", "-v", "time", "*:V"});
		                reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
		                String line;
		                while (true) {
		                    synchronized (lock) {
		                        if (stopped) {
								    break;
								}
		                    }
		                    line = reader.readLine();
		                    // ストリームの終端や空行で読み込みを終える
		                    if (line == null || line.length() == 0) {
		                    	break;
							}
		                    synchronized (lines) {
	                            if (lines.size() >= numberOfLines) {
								    lines.remove(0);
								}
	                            lines.add(line);
	                        }
	                        synchronized (lastReadTime) {
	                            lastReadTime = new Date();
	                        }
		                }

		            } catch (IOException e) {
						Log.e("YLDebugUtil", "[logcat][line] e.message=" + e.getMessage(), e);

		            } finally {
		                if (reader != null) {
		                	try {
			                    reader.close();
			                } catch (IOException e) {
								Log.e("YLDebugUtil", "[logcat][reader] e.message=" + e.getMessage(), e);
			                }
		                }
		            }
		        }});
	        // The watchdog checks about every millisecond. Once more than 1000 ms pass with no new
	        // line, it sets stopped and destroys the process, which ends the reader's blocked
	        // readLine. If the reader never gets a line, the idle time is measured from when the
	        // instance was created.
	        Thread stopper = new Thread(new Runnable() {
	        	@Override public void run() {
	        	    while (true) {
	        	        synchronized (t) {
	        	            // インスタンスが無いか終了済み
	        	            if ((t == null) || !t.isAlive()) {
	        	            	break;
	        	            }

	        	            // 止まってたら終わる
	        	            synchronized (lastReadTime) {
	        	                long idling = (new Date()).getTime() - lastReadTime.getTime();
	        	                if (idling > 1000) {	// 1秒以上無ければ終了指示を出す
	        	                    synchronized (lock) {
										stopped = true;
									}
	        	                    Process p = process;
	        	                    if (p != null) {
	        	                        p.destroy();	// 読み込み待ちを解除する
	        	                    }
	        	                    break;
	        	                }
	        	            }
	        	        }

	        	    	try {	// Wait 1 msec
	        				Thread.sleep(1);
	        			} catch (InterruptedException e) {
	        				Log.e("YLDebugUtil", "[logcat][Thread] e.message=" + e.getMessage(), e);
	        			}
	        	    }
	        	}
	        });
	        t.start();	// スレッド開始
	        stopper.start();

	        // The caller blocks until the reader has stopped and the watchdog has exited.
	        t.join();	// 待機する
	        stopper.join();

	        // 2番目に新しいmarkerの位置から取る
	        List<Integer> markers = new ArrayList<Integer>();
	        for (int i=0; i<lines.size(); i++) {
	        	if (lines.get(i).contains(marker)) {
	        		markers.add(i);
	        	}
	        }
	        if (markers.size() < 2) {	// 2つ未満なら全て返す
	        	// This is the shared lines list itself, not a copy.
	        	return lines;
	        } else {	// 最後以外の直近二番目を取る
	        	int first = markers.get(markers.size() - 2);
	        	return lines.subList(first, lines.size() - 1);
	        }
	    }
	}

}
