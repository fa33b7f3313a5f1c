package app.media;

import android.graphics.Bitmap;

import bitmap.BitmapPool;

/**
 * Receives bitmap frames; finish ends a sequence of setFrame calls.
 */
public interface FrameEncoder {
  void finish();
  void setFrame(Bitmap frame, BitmapPool pool);
}
