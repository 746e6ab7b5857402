// Stand-in for the maker's image helper: a view or bitmap as a rounded bitmap, and saving a PNG into the gallery.
package com.jalbedor.lib.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class ImageUtils {

    /** The view drawn into a bitmap with corners rounded by radius dp. */
    public static Bitmap view2Bitmap(View view, int radius) {
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmapRadius(bitmap, radius, 0, true);
    }

    /** The bitmap with corners rounded by radius dp, inside a transparent margin of padding px; recycle frees the source. */
    public static Bitmap bitmapRadius(Bitmap src, int radius, int padding, boolean recycle) {
        float r = radius * android.content.res.Resources.getSystem().getDisplayMetrics().density;
        Bitmap out = Bitmap.createBitmap(src.getWidth() + 2 * padding, src.getHeight() + 2 * padding, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.translate(padding, padding);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, src.getWidth(), src.getHeight()), r, r, paint);
        if (recycle) src.recycle();
        return out;
    }

    /** Writes the bitmap as a PNG to file and adds a copy to the media store's pictures. */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap, File file) {
        try {
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".png");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures");
            ContentResolver resolver = context.getContentResolver();
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) return false;
            try (OutputStream out = resolver.openOutputStream(uri)) {
                if (out != null) bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return true;
        } catch (Exception e) {
            Log.w("ImageUtils", "saveImageToGallery", e);
            return false;
        }
    }
}
