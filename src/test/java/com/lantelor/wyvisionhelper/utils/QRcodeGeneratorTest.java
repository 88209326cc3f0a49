/*
 * Builds a QR image for a URL-like string with a solid black 96-pixel logo and checks two things.
 * The image must keep the asked 700 by 700 size, and ZXing must decode it back to exactly that
 * string.
 */
package com.lantelor.wyvisionhelper.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The share and payment QR codes read back as the text they were made from, logo included.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRcodeGeneratorTest {

    @Test
    public void imageWithLogoDecodesToContent() throws Exception {
        String content = "https://example.com/share?invite=AB12CD&lang=en";
        Bitmap logo = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.BLACK);

        Bitmap image = QRcodeGenerator.createImage(content, 700, 700, logo);

        assertEquals(700, image.getWidth());
        assertEquals(700, image.getHeight());
        // getPixels with stride 700 copies every row into one ARGB int array of 700 × 700 = 490000
        // entries. RGBLuminanceSource turns these into grey levels, and HybridBinarizer thresholds
        // them into black and white by local blocks.
        int[] pixels = new int[700 * 700];
        image.getPixels(pixels, 0, 700, 0, 0, 700, 700);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(700, 700, pixels)));
        // QRCodeReader.decode throws (NotFoundException, ChecksumException or FormatException)
        // when the code can't be read, so an unreadable image fails the test before the
        // comparison.
        assertEquals(content, new QRCodeReader().decode(binary).getText());
    }
}
