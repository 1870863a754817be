// Stand-in for the zxing demo's capture handler: decodes the camera frame with zxing core on the main looper and hands a hit to the activity.
package com.mining.app.zxing.decoding;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.j1j2.priverix.MipcaActivityCapture;
import com.mining.app.zxing.camera.CameraManager;

import java.awt.image.BufferedImage;
import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

public class CaptureActivityHandler extends Handler {
    private final MipcaActivityCapture activity;
    private final Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);

    public CaptureActivityHandler(MipcaActivityCapture activity, Vector decodeFormats, String characterSet) {
        super(Looper.getMainLooper());
        this.activity = activity;
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        if (decodeFormats != null) hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        if (characterSet != null) hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        activity.drawViewfinder();
        // This one decode is queued; a miss or a closed camera queues no other, unlike the zxing
        // demo, which decodes preview frames on its own thread until one holds a code.
        sendEmptyMessage(0);
    }

    @Override
    public void handleMessage(Message msg) {
        BufferedImage img = CameraManager.get().getFrame();
        if (img == null) return;
        int w = img.getWidth(), h = img.getHeight();
        int[] argb = img.getRGB(0, 0, w, h, null, 0, w);
        Result result;
        try {
            result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new FrameSource(argb, w, h))), hints);
        } catch (ReaderException e) {
            return; // no code in this frame
        }
        // The bitmap is the whole colour frame, not the demo's greyscale crop.
        activity.handleDecode(result, Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888));
    }

    public void quit() {
        removeMessages(0);
    }

    private static final class FrameSource extends LuminanceSource {
        private final byte[] luma;

        FrameSource(int[] argb, int w, int h) {
            super(w, h);
            luma = new byte[w * h];
            for (int i = 0; i < luma.length; i++) {
                int p = argb[i];
                luma[i] = (byte) ((p >>> 24) == 0 ? 255 : (((p >> 16) & 0xff) * 299 + ((p >> 8) & 0xff) * 587 + (p & 0xff) * 114) / 1000);
            }
        }

        @Override
        public byte[] getRow(int y, byte[] row) {
            int w = getWidth();
            if (row == null || row.length < w) row = new byte[w];
            System.arraycopy(luma, y * w, row, 0, w);
            return row;
        }

        @Override
        public byte[] getMatrix() {
            return luma;
        }
    }
}
