/*
 * Renders text as a black-and-white QR code bitmap of exactly the requested size with zxing. Both
 * public methods share one encoder and differ only in the quiet-zone margin hint they pass.
 */
package com.calravik.shanhe.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR code bitmaps (zxing). create2DCoderBitmap keeps a one-module quiet zone,
 * create2DCoderBitmap2 fills the whole bitmap.
 */
public class BitmapUtil {

    public static Bitmap create2DCoderBitmap(String content, int width, int height) {
        return encode(content, width, height, 1);
    }

    public static Bitmap create2DCoderBitmap2(String content, int width, int height) {
        return encode(content, width, height, 0);
    }

    private static Bitmap encode(String content, int width, int height, int margin) {
        // UTF-8 makes non-ASCII text encode as UTF-8 bytes; MARGIN is counted in QR modules, not
        // pixels.
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, margin);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // One ARGB int per pixel, stored row by row: for width 200 and height 200 this is
            // 40000 ints, and pixel (x, y) sits at index y*200+x.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            // On a WriterException the stack trace is printed and null is returned, so callers
            // must check the result.
            e.printStackTrace();
            return null;
        }
    }
}
