package cz.alrenex.androidskeleton.ui.fragment;

import android.graphics.BitmapFactory;

/**
 * Stateless decoder from a file path to a Bitmap, shared as one instance.
 */
final class DecodeFileFunction implements e.c.f_2 {

  private DecodeFileFunction() {
  }

  @Override
  public Object call(Object obj) {
    return BitmapFactory.decodeFile((String) obj);
  }
    
  private static final DecodeFileFunction INSTANCE = new DecodeFileFunction();
    
  public static e.c.f_2 getInstance() {
    return INSTANCE;
  }
}
