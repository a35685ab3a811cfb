/*
 * Result of uploading an image, carrying only the public identifier read from the publicId JSON
 * key.
 */
package cz.alrenex.androidskeleton.domain.response;

import com.google.gson.annotations.SerializedName;

public class ImageUploadResponse {
    public static final String TAG = ImageUploadResponse.class.getName();

    @SerializedName("publicId")
    String publicId;

    public ImageUploadResponse() {
    }

    public ImageUploadResponse(String publicId) {
        this.publicId = publicId;
    }

    /**
     * Returns the identifier itself, which is null until one is set.
     */
    @Override
    public String toString() {
        return publicId;
    }

    public String getPublicId() {
        return publicId;
    }

    public void setPublicId(String publicId) {
        this.publicId = publicId;
    }
}
