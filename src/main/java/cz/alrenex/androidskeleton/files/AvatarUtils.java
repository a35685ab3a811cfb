/*
 * Draws a round avatar bitmap lazily. The drawing runs inside fromCallable, so nothing happens
 * until subscription, and it runs on whatever scheduler the caller picks. The bitmap is square, of
 * the notify_avatar_size dimension, and holds a filled circle in the given colour.
 */
package cz.alrenex.androidskeleton.files;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import java.util.concurrent.Callable;

import nhvisions.familycare.R;
import rx.Observable;

/**
 * Round avatars of the agenda and the reminder screen: the icon in white on a circle of the colour.
 */
public class AvatarUtils {

    public static final String TAG = AvatarUtils.class.getName();

    public static Observable<Bitmap> createAvatar(final Context context, final int resId, final int color) {
        return Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() {
                int size = context.getResources().getDimensionPixelSize(R.dimen.notify_avatar_size);
                Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(color);
                canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
                // A resId of 0 means no icon, so only the circle is drawn.
                Drawable icon = resId != 0 ? ContextCompat.getDrawable(context, resId) : null;
                if (icon != null) {
                    // mutate gives this drawable its own state, so the white filter does not tint
                    // the same icon where it is drawn elsewhere.
                    icon = icon.mutate();
                    icon.setColorFilter(new PorterDuffColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_IN));
                    // the icon takes the middle half of the circle
                    int inset = size / 4;
                    // For example, a size of 96 gives an inset of 24, so the icon fills 24 to 72
                    // on both axes.
                    icon.setBounds(inset, inset, size - inset, size - inset);
                    icon.draw(canvas);
                }
                return bitmap;
            }
        });
    }
}
