package cz.alrenex.androidskeleton.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import cz.alrenex.androidskeleton.ui.activity.base.BaseActivity;
import cz.alrenex.androidskeleton.utils.DensityUtils;

import java.io.File;

import nhvisions.familycare.R;

/**
 * Shows one photo full screen; the photo is a web address, a local file path or the id of an
 * uploaded image, given in "arg_photo_id".
 */
public class ImageActivity extends BaseActivity {

    public static final String TAG = ImageActivity.class.getName();

    ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        image = (ImageView) findViewById(R.id.img_image);
        String photoId = getIntent().getStringExtra("arg_photo_id");
        if (photoId != null) {
            // an address, a local file, or the id of an uploaded image
            Uri uri = photoId.contains("://") ? Uri.parse(photoId)
                    : photoId.startsWith("/") ? Uri.fromFile(new File(photoId))
                    : Uri.parse(DensityUtils.getImageUrl(photoId));
            Picasso.with(this).load(uri).into(image);
        }
    }
}
