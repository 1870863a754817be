/*
 * Drives in-app updates: hasNewVersion fetches version XML into updateInfo and compares its number
 * with the installed versionCode, and promptUpdate offers download or later. Download opens a
 * progress dialog and starts DownloadTask on a new thread, which needs updateInfo already filled
 * for its URL. Package-private fields hold state shared with the helper classes; the handler,
 * bound to the looper of the constructing thread, applies progress and calls installApk, which
 * opens the installer only for an archive signed like the installed app.
 */
package com.telneza.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.j1j2.priverix.R;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;

public class UpdateChecker {
	final static String downloadDir = Environment.getExternalStorageDirectory() + "/Download/";
	final static String apkPath = downloadDir + "UpdateDemoRelease.apk";
	
	/**
	 * Parsed version info, read by key: "EdtionNum" for the version and "SoftURL" for the
	 * download.
	 */
	HashMap updateInfo;
	Dialog updateDialog;
	ProgressBar progressBar;
	TextView progressText;
	/**
	 * Written by the download thread, then shown by the handler when message 1 arrives.
	 */
	int progress;
	private Thread downloadThread;
	private String updateMessage = "检测到最新版本，请及时更新！";
	/**
	 * Set true when the dialog's button is pressed; the download loop checks it after each chunk.
	 */
	boolean cancelled = false;
	private boolean checking = false;
	
	Handler handler = new UpdateHandler(this);
	private Runnable downloadTask = new DownloadTask(this);
	
	Context context;
	
	public UpdateChecker(Context context){
		this.context = context;
	}
    
	//获取当前手机程序的版本号
	private int getVersionCode(Context context) {  
        // Stays 0 when the package is not found, so any positive server version then counts as
        // newer.
        int versionCode = 0;    //当前的版本号是
        try {    //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = context.getPackageManager().getPackageInfo(
            		"com.j1j2.priverix", 0).versionCode;  
            Log.i("程序运行到：", "当前的版本号："+versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();  
        }  
        return versionCode;  
    }
	
	final void showUpdateDialog() {
		updateDialog = new Dialog(context, R.style.DialogActivityStyle);

		View v = LayoutInflater.from(context).inflate(R.layout.update_dialog_activity, null);

		TextView tv_title     = (TextView) v.findViewById(R.id.dialog_title);
		TextView tv_btn       = (TextView) v.findViewById(R.id.dialog_btn);
		progressBar           = (ProgressBar) v.findViewById(R.id.dialog_progress);
		progressText          = (TextView) v.findViewById(R.id.dialog_progress_text);
		progressText.setText("0%");

		tv_title.setText("软件版本更新");
		tv_btn.setOnClickListener(new DismissClickListener(this));

		updateDialog.setContentView(v);
		updateDialog.show();
		// The progress views must be assigned before the download starts, because the handler
		// writes to them on the first message.
		startDownload();
	}

	private void startDownload() {
		downloadThread = new Thread(downloadTask);
		downloadThread.start();
	}

	final void installApk() {
		//下载完成准备安装文件
		File apkfile = new File(apkPath);
		// A missing file or a failed signature check ends silently without starting the installer.
		if (!apkfile.exists())
			return;
		if (!isSignedAsInstalledApp(apkfile))
			return;

		Intent i = new Intent(Intent.ACTION_VIEW);
		// Required when starting an activity from a non-Activity context, which the Context field
		// may be.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.setDataAndType(Uri.parse("file://" + apkfile.toString()),"application/vnd.android.package-archive");
		context.startActivity(i);
	}

	//下载的安装包须与当前程序同包名、同签名
	private boolean isSignedAsInstalledApp(File apkfile) {
		PackageManager pm = context.getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(apkfile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
		// The archive must parse, carry signatures and name the same package before signatures are
		// compared element by element.
		if (archive == null || archive.signatures == null || archive.signatures.length == 0
				|| !"com.j1j2.priverix".equals(archive.packageName)) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo("com.j1j2.priverix", PackageManager.GET_SIGNATURES);
			return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**检查新版本
	 */
	private boolean isNewVersionAvailable() {
		
		//获取新版本信息，当前版本号
        int Version = getVersionCode(context);

		//如果服务器端存在新版本，进行更新
    	try {
    		URL url = new URL(HttpHelper.baseUrl(9091) + "/Resources/apk/UpdateOnline.xml");
    		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
    		//获得返回流, 同时将解析后的信息装入updateInfo
			conn.setReadTimeout(3000);
			conn.setRequestMethod("GET");
			try {
				InputStream in = conn.getInputStream();
				try {
					updateInfo = new VersionXmlParser().parseVersionInfo(in);
				} finally {
					in.close();
				}
			} finally {
				conn.disconnect();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} 

  		if(updateInfo!=null){
			// Example: server 12 against installed 11 returns true; equal numbers return false.
			Integer VersionPre= Integer.valueOf((String) updateInfo.get("EdtionNum")); 
	        Log.i("程序运行到：", "新的版本号："+VersionPre);
	        if(VersionPre>Version){
	    		return true;
	        }
  		}
    	
    	return false;
	}
    
    public boolean hasNewVersion() {
    	return isNewVersionAvailable();
    }
    
	//提示的更新惊喜款对话框
	public void promptUpdate() {
		DialogHelper.show(context, false, "软件版本更新", updateMessage, "下载", "以后再说",
				new DownloadClickListener(this),
				new LaterClickListener(this));
	}
}
