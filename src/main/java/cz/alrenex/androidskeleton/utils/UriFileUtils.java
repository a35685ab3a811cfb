/*
 * Copies the content behind a picked media uri into the local file at saveUri's path, choosing a
 * route by the uri's form. Legacy gallery and Google Photos uris are streamed directly, and media
 * document uris are resolved to a file path through MediaStore. Other uris are queried for a
 * display name or a _data path. Each route ends in writeStream, either through copyUriFallback or
 * a direct stream, and copyUriToFile returns true only after a write completes.
 */
package cz.alrenex.androidskeleton.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class UriFileUtils {

   public static final String TAG = UriFileUtils.class.getName();

   @SuppressLint("NewApi")
   public static boolean copyUriToFile(Context context, Uri uri, Uri saveUri) {
      // The KitKat check guards the DocumentsContract calls below, and the lint suppression covers
      // those calls on older API levels.
      boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
      String imagePath = "";
      if (uri.toString().startsWith("content://com.android.gallery3d.provider")) {
         final String GOOGLE_MEDIA_CONTENT_URI = "com.google.android.gallery3d";
         uri = Uri.parse(uri.toString().replace("com.android.gallery3d", GOOGLE_MEDIA_CONTENT_URI));
         return copyUriFallback(context, uri, saveUri);
      } else if (uri.toString().startsWith("content://com.google.android.apps.photos.content")) {
         try {
            // The uri is opened through the content resolver, and only an IOException is turned
            // into false.
            InputStream is = context.getContentResolver().openInputStream(uri);
            writeStream(is, saveUri);
            return true;
         } catch (IOException e) {
            e.printStackTrace();
            return false;
         }
      }

      if (isKitKat && uri.getAuthority().equals("com.android.providers.media.documents")) {
         String wholeID = DocumentsContract.getDocumentId(uri);
         // Split at colon, use second item in the array
         String[] split = wholeID.split(":");
         // For example, "image:42" gives type "image" and id "42". Any other type leaves
         // contentSelection null, so no table is queried.
         String type = split[0];
         Uri contentSelection = null;
         if ("image".equals(type)) {
            contentSelection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
         } else if ("video".equals(type)) {
            contentSelection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
         } else if ("audio".equals(type)) {
            contentSelection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
         }

         // _ID is the same column name in the image, video and audio tables, so this one selection
         // serves all three.
         String selection = MediaStore.Images.Media._ID + "=?";
         String[] selectionArgs = new String[]{split[1]};
         String filePath = contentSelection == null ? null :
               queryDataColumn(context, contentSelection, selection, selectionArgs);
         // A failed lookup returns null; the document uri itself is then copied.
         if (filePath == null) {
            return copyUriFallback(context, uri, saveUri);
         }
         // The resolved path becomes a file uri, which copyUriFallback opens as a URL because its
         // scheme is not content.
         Uri imagePathUri = Uri.fromFile(new File(filePath));
         return copyUriFallback(context, imagePathUri, saveUri);
      } else {
         // this is our fallback here
         Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
         boolean copied = false;
         // query may return null; that case falls through to the stream copy below.
         if (cursor != null && cursor.moveToFirst()) {
            final String CONTENT_URI_GOOGLE = "content://com.google.android";
            // Google content uris are streamed when they report a display name; other uris only
            // record their _data file path for a direct copy later.
            if (uri.toString().startsWith(CONTENT_URI_GOOGLE)) {
               int displayNameFieldId = cursor.getColumnIndex("_display_name");
               if (displayNameFieldId != -1) {
                  // If this copy fails, copied stays false and imagePath stays empty, so the
                  // stream copy below is tried once more.
                  copied = copyUriFallback(context, uri, saveUri);
               }
            } else {
               int dataFieldId = cursor.getColumnIndex("_data");
               if (dataFieldId != -1) {
                  imagePath = cursor.getString(dataFieldId);
               }
            }
         } else {
            // the cursor is empty, lets just try and get an InputStream
            copied = copyUriFallback(context, uri, saveUri);
         }

         // The cursor is closed here, before any of the returns that follow.
         if (cursor != null) {
            cursor.close();
         }

         if (copied) {
            return true;
         }

         // A row without a "_data" path is copied through the content resolver.
         if (TextUtils.isEmpty(imagePath)) {
            return copyUriFallback(context, uri, saveUri);
         }

         // Otherwise only the "_data" column path leads to a direct file copy that reports true.
         if (!TextUtils.isEmpty(imagePath)) {
            try {
               // Reads straight from the filesystem path found in the _data column.
               InputStream is = new FileInputStream(new File(imagePath));
               writeStream(is, saveUri);
               return true;
            } catch (IOException e) {
               e.printStackTrace();
               return false;
            }
         }
      }

      return false;
   }

   /**
    * Opens content uris through the resolver and everything else, such as file and http uris,
    * through java.net.URL, then writes the stream to saveUri. Any exception, including a missing
    * file or a denied permission, becomes false.
    */
   private static boolean copyUriFallback(Context context, Uri uri, Uri saveUri) {
      try {
         // Content uris go through the content resolver; anything else is opened as a URL.
         InputStream is =
               "content".equals(uri.getScheme()) ?
                     context.getContentResolver().openInputStream(uri) :
                     new URL(uri.toString()).openStream();
         writeStream(is, saveUri);
         return true;
      } catch (Exception ignored) {
         return false;
      }
   }

   /**
    * Copies the stream into the file at saveUri's path in 1 KB chunks, truncating any existing
    * file, and closes both streams. saveUri must carry a file path, and the caller hands over the
    * input stream, which is closed here.
    */
   private static void writeStream(InputStream is, Uri saveUri) throws IOException {
      File f = new File(saveUri.getPath());
      FileOutputStream fileOutputStream = new FileOutputStream(f);

      int read;
      byte[] bytes = new byte[1024];

      // read returns -1 at end of stream, which ends the loop.
      while ((read = is.read(bytes)) > 0) {
         fileOutputStream.write(bytes, 0, read);
      }

      is.close();
      fileOutputStream.flush();
      fileOutputStream.close();
   }

   /**
    * Returns the _data column of the first row matching the selection, or null when the query
    * gives no cursor or no rows. If the table lacks that column, getColumnIndexOrThrow throws and
    * the exception propagates. The finally block closes the cursor on every path.
    */
   private static String queryDataColumn(Context context, Uri contentUri, String selection,
                                         String[] selectionArgs) {
      Cursor cursor = null;
      String column = MediaStore.Images.Media.DATA;
      String[] projection = {column};
      String mediaPath = null;
      try {
         cursor = context.getContentResolver().query(contentUri, projection, selection, selectionArgs, null);
         if (cursor == null) {
            return null;
         }

         if (!cursor.moveToFirst()) {
            return null;
         }

         mediaPath = cursor.getString(cursor.getColumnIndexOrThrow(column));
      } finally {
         if (cursor != null) {
            cursor.close();
         }
      }

      return mediaPath;
   }

}
