/*
 * Checks both scanner screens without a real camera. A QR code is drawn into a synthetic preview
 * frame and fed to the scanner view, and the test then waits for the next screen's intent. The
 * plain scanner passes the text as UniqueId to purchase entry, the card scanner passes it as
 * CardNumber to registration, and both finish.
 */
package com.lanrarex.thote.outlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lanrarex.thote.Screens;
import com.lanrarex.thote.outletlogin.CustomerRegistrationActivity;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScanningActivityTest {

    /** Shows the code to the screen's scanner as one camera preview frame (NV21, luminance first). */
    static void scan(Activity activity, String text) throws Exception {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The screen's content is the scanner view itself, the only child that setContentView put
        // there.
        ZXingScannerView scanner = (ZXingScannerView) content.getChildAt(0);
        // The opened camera supplies the preview size and the argument for onPreviewFrame, and it
        // is released once the frame has been handed over.
        Camera camera = Camera.open();
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The code is drawn at the preview size, so its matrix lines up pixel for pixel with the
        // frame's luminance plane.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
        // NV21 holds width × height luminance bytes followed by half as many chroma bytes; at 640
        // × 480 that is 307200 + 153600 = 460800. Filling with 128 makes the chroma neutral.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Dark modules get luminance 0 and light ones get 255; the cast stores 255 as the
                // signed byte -1.
                frame[y * size.width + x] = code.get(x, y) ? 0 : (byte) 255;
            }
        }
        scanner.onPreviewFrame(frame, camera);
        camera.release();
    }

    @Test
    public void scannedQrCodeOpensPurchaseEntryWithItsUniqueId() throws Exception {
        Activity activity = Robolectric.buildActivity(QrCodeScanningActivity.class).setup().get();
        scan(activity, "TH1001");

        Intent next = Screens.waitForNext(activity);
        assertEquals(PurchaseEntryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("TH1001", next.getStringExtra("UniqueId"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scannedCardOpensRegistrationWithItsCardNumber() throws Exception {
        Activity activity = Robolectric.buildActivity(CardScanningActivity.class).setup().get();
        scan(activity, "TH2001");

        Intent next = Screens.waitForNext(activity);
        assertEquals(CustomerRegistrationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("TH2001", next.getStringExtra("CardNumber"));
        assertTrue(activity.isFinishing());
    }
}
