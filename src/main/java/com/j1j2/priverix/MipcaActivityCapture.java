/*
 * Runs a barcode scan screen whose camera follows the preview surface and the activity lifecycle.
 * onResume opens the camera at once if the surface already exists, and otherwise waits for
 * surfaceCreated. A successful open creates the CaptureActivityHandler. onPause quits that handler
 * and closes the camera, so every resume rebuilds both. handleDecode takes a decoded Result, beeps
 * and vibrates, returns non-empty text to the caller and finishes.
 */
package com.j1j2.priverix;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.google.zxing.Result;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;
import com.mining.app.zxing.camera.CameraManager;
import com.mining.app.zxing.decoding.CaptureActivityHandler;
import com.mining.app.zxing.decoding.InactivityTimer;
import com.mining.app.zxing.view.ViewfinderView;

import java.io.IOException;
import java.util.Vector;

public class MipcaActivityCapture extends SwipeBackActivity implements
		SurfaceHolder.Callback {

	/**
	 * Non-null only from a successful initCamera until onPause clears it. getHandler returns null
	 * outside that window.
	 */
	private CaptureActivityHandler handler;
	private ViewfinderView viewfinderView;
	/**
	 * Set by surfaceCreated and cleared by surfaceDestroyed. onResume reads it to choose between
	 * opening the camera directly and waiting for the surface callback.
	 */
	private boolean hasSurface;
	private boolean playBeep;
	private boolean vibrate;
	private MediaPlayer mediaPlayer;
	private TextView backButton;
	private TextView titleText;
	private InactivityTimer inactivityTimer;
	/**
	 * decodeFormats and characterSet are only ever null in this class. They are passed unchanged
	 * into the CaptureActivityHandler constructor.
	 */
	private Vector decodeFormats;
	private String characterSet;
	private SwipeBackLayout swipeLayout;

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture);

        swipeLayout = this.getSwipeBackLayout();
        swipeLayout.setScrimColor(0x99999999);
        swipeLayout.setEdgeSize(200);
        swipeLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
		
		View customNav = getLayoutInflater().inflate(R.layout.actionbar_common, null);
        com.actionbarsherlock.app.ActionBar.LayoutParams layout = new com.actionbarsherlock.app.ActionBar.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT,
                Gravity.LEFT);
        ActionBar actionBar = this.getSupportActionBar();
        actionBar.setCustomView(customNav, layout);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);
        
		this.titleText = (TextView) this.getSupportActionBar().getCustomView().findViewById(R.id.actionbar_common_title);
		this.titleText.setText("扫一扫");
		this.backButton = (TextView) this.getSupportActionBar().getCustomView().findViewById(R.id.actionbar_common_backBtn);
		this.backButton.setOnClickListener(new CaptureClickListener(this));
		
		// CameraManager.get() in onPause and initCamera depends on this init having run, and
		// onCreate always runs before them.
		CameraManager.init(getApplication());
		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
		// Starting false makes the first onResume register for surfaceCreated rather than open the
		// camera before a surface exists.
		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);
	}

	@Override
	protected void onDestroy() {
		this.inactivityTimer.shutdown();
		// The player is null if beeping was never allowed on a resume, or if preparing it failed.
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Nulling the handler makes the next successful initCamera build a fresh one instead of
		// keeping the quit one.
		if (handler != null) {
			handler.quit();
			handler = null;
		}
		CameraManager.get().closeCamera();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		// If the surface survived the pause, surfaceCreated will not fire again, so the camera
		// must be opened here.
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		decodeFormats = null;
		characterSet = null;

		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// Silent and vibrate ringer modes turn the beep off. Vibration stays on either way.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		initBeepSound();
		vibrate = true;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;

	}

	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	public Handler getHandler() {
		return handler;
	}

	/**
	 * If openCamera throws an IOException or RuntimeException, this returns quietly and creates no
	 * new handler, so no decode handler exists until a later resume succeeds.
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			CameraManager.get().openCamera(surfaceHolder);
		} catch (IOException ioe) {
			return;
		} catch (RuntimeException e) {
			return;
		}
		if (handler == null) {
			handler = new CaptureActivityHandler(MipcaActivityCapture.this, this.decodeFormats, this.characterSet);
		}
	}

	public void drawViewfinder() {

		viewfinderView.drawViewfinder();
	}

	
	/**
	 * Empty decoded text shows a "Scan failed!" toast and sets no result. Otherwise the text goes
	 * back under result code 1 in the "result" extra. For example, decoding "ABC123" returns an
	 * Intent whose "result" extra is "ABC123". The activity finishes in both cases.
	 */
	public void handleDecode(Result result, Bitmap barcode) {
		inactivityTimer.onActivity();
		playBeepAndVibrate();
		String resultString = result.getText();
		if (resultString.equals("")) {
			Toast.makeText(MipcaActivityCapture.this, "Scan failed!", Toast.LENGTH_SHORT)
					.show();
		} else {
			Intent resultIntent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putString("result", resultString);
			resultIntent.putExtras(bundle);
			this.setResult(1, resultIntent);
		}
		MipcaActivityCapture.this.finish();
	}

	private void initBeepSound() {
		// The player is built at most once and only while beeping is allowed. If setDataSource or
		// prepare throws, mediaPlayer goes back to null, which playBeepAndVibrate checks.
		if (playBeep && mediaPlayer == null) {
			// Play the beep on the music stream.
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(onCompletionListener);

			AssetFileDescriptor file = getResources().openRawResourceFd(
					R.raw.beep);
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(), file.getLength());
				file.close();
				mediaPlayer.setVolume(0.1f, 0.1f);
				mediaPlayer.prepare();
			} catch (IOException e) {
				mediaPlayer = null;
			}
		}
	}

	private static final long VIBRATE_DURATION = 200L;

	private void playBeepAndVibrate() {
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(VIBRATE_DURATION);
		}
	}

	/**
	 * @see android.media.MediaPlayer.OnCompletionListener
	 */
	private final MediaPlayer.OnCompletionListener onCompletionListener = new CaptureBeepCompletionListener(this);

	/**
	 * Finishes through the swipe-back layout instead of calling finish. It is package-private so
	 * that classes in this package can call it.
	 */
	void handleClick() {
		scrollToFinishActivity();
	}
}
