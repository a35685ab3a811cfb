/*
 * Routes error, visibility and hint changes for an EditText to its TextInputLayout when that
 * layout is the direct parent, and to the EditText itself otherwise. Only setError2 and its alias
 * tolerate a null EditText; the other methods dereference it directly.
 */
package cz.alrenex.androidskeleton.utils;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

public class InputFieldUtils {

   public static final String TAG = InputFieldUtils.class.getName();

   public static void setError2(EditText editText, CharSequence errorText) {
      if (editText != null) {
         // The layout shows the error, and the field's own error is cleared so the message does
         // not appear twice.
         if (editText.getParent() instanceof TextInputLayout) {
            ((TextInputLayout) editText.getParent()).setError(errorText);
            editText.setError(null);
         } else {
            editText.setError(errorText);
         }
      }
   }

   /**
    * Same as setError2, the name most callers use.
    */
   public static void setError(EditText editText, CharSequence errorText) {
      setError2(editText, errorText);
   }

   public static void hideField(EditText editText) {
      // Hiding the layout rather than the field also removes its floating hint and error line.
      if (editText.getParent() instanceof TextInputLayout) {
         ((TextInputLayout) editText.getParent()).setVisibility(View.GONE);
         editText.setError(null);
      } else {
         editText.setVisibility(View.GONE);
      }
   }

   /**
    * Inside a TextInputLayout the hint belongs to the layout, which floats it above the field.
    */
   public static void setHint(EditText editText, String hint) {
      if (editText.getParent() instanceof TextInputLayout) {
         ((TextInputLayout) editText.getParent()).setHint(hint);
      } else {
         editText.setHint(hint);
      }
   }


}
