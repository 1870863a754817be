// Stand-in for the zxing demo's camera manager (the camera is a device): the frame is the image file named by system property stub.camera.image.
package com.mining.app.zxing.camera;

import android.app.Application;
import android.view.SurfaceHolder;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class CameraManager {
    private static CameraManager instance;
    private BufferedImage frame;

    public static void init(Application application) {
        instance = new CameraManager();
    }

    public static CameraManager get() {
        return instance;
    }

    public void openCamera(SurfaceHolder holder) throws IOException {
        String path = System.getProperty("stub.camera.image");
        if (path == null) throw new IOException("no camera (stub.camera.image unset)");
        BufferedImage img = ImageIO.read(new File(path));
        if (img == null) throw new IOException("unreadable frame " + path);
        frame = img;
    }

    public void closeCamera() {
        frame = null;
    }

    /** The current preview frame, or null when the camera is closed. */
    public BufferedImage getFrame() {
        return frame;
    }
}
