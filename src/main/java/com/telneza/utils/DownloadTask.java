/*
 * Runs on the checker's download thread, streaming the file named by the "SoftURL" entry of
 * updateInfo into the fixed APK path while reporting through the checker's handler. After each
 * read it stores a percentage in progress and sends message 1; at end of stream it sends message 2
 * so installation starts. Setting cancelled stops the loop after the current chunk without sending
 * message 2.
 */
package com.telneza.utils;

import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class DownloadTask implements Runnable {
	final UpdateChecker checker;
	DownloadTask(UpdateChecker checker) {
		this.checker = checker;
	}
	@Override
	public void run() {
		HttpURLConnection c = null;
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			URL url = new URL((String) checker.updateInfo.get("SoftURL"));
			c = (HttpURLConnection) url.openConnection();

			// 连接 
			c.connect();
			// 获取文件大小 
			int fileLength = c.getContentLength();
			// 将URL的内容作为输入流 
			is = c.getInputStream();
			// 创建目录
			File file = new File(UpdateChecker.downloadDir);
			if (!file.exists()) {
				file.mkdir();
				Log.i("程序运行到：", "创建下载文件路径" + UpdateChecker.downloadDir);
			}

			// 创建文件流
			fos = new FileOutputStream(
					new File(UpdateChecker.apkPath));
			int totalBytesRead = 0;
			byte[] data = new byte[1024];

			// 更新进度条
			do {
				int readBytesNum = is.read(data);
				totalBytesRead += readBytesNum;
				// Percentage of the advertised length: 512 of 2048 bytes gives 25.
				checker.progress = (int) (((float) totalBytesRead / fileLength) * 100);
				checker.handler.sendEmptyMessage(1);
				if (readBytesNum <= 0) {
					// 通知安装
					checker.handler.sendEmptyMessage(2);
					break;
				}
				fos.write(data, 0, readBytesNum);
			} while (!checker.cancelled);
			// 关闭流
			fos.close();
			is.close();

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Closes again on every path; closeQuietly skips streams never opened and only prints
			// close errors.
			closeQuietly(fos);
			closeQuietly(is);
			if (c != null) {
				c.disconnect();
			}
		}
	}

	private static void closeQuietly(Closeable closeable) {
		if (closeable == null) {
			return;
		}
		try {
			closeable.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
