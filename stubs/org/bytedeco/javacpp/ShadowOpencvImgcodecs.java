/*
 * Stand-in for OpenCV's image files (native, not built for this machine): a Robolectric shadow of the
 * helper behind opencv_imgcodecs. cvLoadImage reads an image file and its size (null where no reader
 * knows the file, as OpenCV gives); cvSaveImage writes that file's bytes, unchanged, since drawing here
 * leaves the pixels as they are (ShadowMat).
 */
package org.bytedeco.javacpp;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

import org.bytedeco.javacpp.helper.opencv_core.CvArr;
import org.bytedeco.javacpp.opencv_core.IplImage;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(value = org.bytedeco.javacpp.helper.opencv_imgcodecs.class, isInAndroidSdk = false)
public class ShadowOpencvImgcodecs {

    @Implementation
    protected static IplImage cvLoadImage(String filename) {
        try {
            BufferedImage decoded = ImageIO.read(new File(filename));
            if (decoded == null) return null;
            IplImage image = new IplImage();
            ShadowIplImage loaded = Shadow.extract(image);
            loaded.file = Files.readAllBytes(Paths.get(filename));
            loaded.width = decoded.getWidth();
            loaded.height = decoded.getHeight();
            return image;
        } catch (IOException e) {
            return null;
        }
    }

    @Implementation
    protected static int cvSaveImage(String filename, CvArr image) {
        try {
            Files.write(Paths.get(filename), ((ShadowIplImage) Shadow.extract(image)).file);
            return 1;
        } catch (IOException e) {
            return 0;
        }
    }
}
