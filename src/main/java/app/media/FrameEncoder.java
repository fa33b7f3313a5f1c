/*
 * Declares a sink that is handed bitmap frames with a bitmap pool and can be finished.
 */
package app.media;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public interface FrameEncoder {
  void finish();
  void setFrame(Bitmap frame, BitmapPool pool);
}
