/*
 * Side-effect Action1 that turns the upload response's public id into an image URL with
 * DensityUtils. Picasso then fetches that URL into its cache without displaying it.
 */
package cz.alrenex.androidskeleton.repository;

import com.squareup.picasso.Picasso;
import rx.functions.Action1;

import cz.alrenex.androidskeleton.domain.response.ImageUploadResponse;
import cz.alrenex.androidskeleton.utils.DensityUtils;

final class ImageUploadHandler implements Action1 {

    private final AccountRepository repository;

    @Override
    public void call(Object imageUploadResponse1) {

        // The response is only read, so the emitted item passes on unchanged.
        Picasso.with(repository.app).load(DensityUtils.getImageUrl(((ImageUploadResponse) imageUploadResponse1).getPublicId())).fetch();
    }

    ImageUploadHandler(AccountRepository repo) {
        repository = repo;
    }
}
