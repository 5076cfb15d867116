/*
 * Shrinks an image file for upload in two stages. calculateInSampleSize picks a power-of-two
 * subsampling from the header alone; the decoded bitmap is then scaled to fit the box and written
 * as a quality-90 JPEG. Every bitmap made here is recycled before return, so the caller gets only
 * the file.
 */
package com.pelvolin.volunteer_dy.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Scales a picture file down for upload: decodes srcPath to fit within reqWidth x reqHeight and
 * writes it as a jpeg to outPath.
 */
public class SimpleImageScaledDown {

    /**
     * Returns the written file, or null when the picture cannot be decoded or written.
     */
    public static File decodeSampledBitmapFromResource(String srcPath, String outPath, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return null;
        }
        // Sampling only halves; the rest is scaled so the picture fits within reqWidth x reqHeight.
        float scale = Math.min((float) reqWidth / bitmap.getWidth(), (float) reqHeight / bitmap.getHeight());
        // Example: a 4000x3000 photo for 1000x1000 decodes with sample 2 at 2000x1500, and scale =
        // min(0.5, 0.667) = 0.5 gives 1000x750. When scale is 1 or more the image is never
        // enlarged.
        if (scale < 1) {
            // max(1, …) keeps a very thin image from rounding a side down to 0, which
            // createScaledBitmap rejects.
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap can return the same bitmap; recycling it then would destroy the
            // one still in use.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        File out = new File(outPath);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(out);
            // JPEG at quality 90 out of 100, whatever the source format was.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Runs on the failure path too, so the bitmap is freed whether or not writing
            // succeeded.
            bitmap.recycle();
        }
        return out;
    }

    /**
     * The largest power of two that keeps both sides at or above the requested size.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Example: 3000x2000 with 800x600 requested gives halves of 1500 and 1000. 1500 ≥ 800 and
        // 1000 ≥ 600 doubles the sample to 2; then 750 < 800 stops the loop. The image decodes at
        // 1500x1000, both sides still at or above the request.
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // An image within the request on both sides is decoded at full size (sample 1).
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
