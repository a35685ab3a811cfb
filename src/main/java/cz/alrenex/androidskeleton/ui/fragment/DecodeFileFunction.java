/*
 * Rx mapping step that turns a file path into a decoded Bitmap through BitmapFactory. It keeps no
 * state, so every caller shares one instance.
 */
package cz.alrenex.androidskeleton.ui.fragment;

import android.graphics.BitmapFactory;

final class DecodeFileFunction implements rx.functions.Func1 {

  private DecodeFileFunction() {
  }

  @Override
  public Object call(Object obj) {
    return BitmapFactory.decodeFile((String) obj);
  }
    
  private static final DecodeFileFunction INSTANCE = new DecodeFileFunction();
    
  public static rx.functions.Func1 getInstance() {
    return INSTANCE;
  }
}
