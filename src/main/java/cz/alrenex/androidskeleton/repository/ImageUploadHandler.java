package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.response.ImageUploadResponse;
import cz.alrenex.androidskeleton.utils.DensityUtils;

/**
 * Side effect on an upload response: it fetches the uploaded image by its public id so it is
 * cached ahead of display.
 */
final class ImageUploadHandler implements e.c.b_2 {

    private final ImageRepository repository;

    @Override
    public void call(Object imageUploadResponse1) {

        com.d.a.v.a(repository.context).a(DensityUtils.getImageUrl(((ImageUploadResponse) imageUploadResponse1).getPublicId())).b();
    }

    ImageUploadHandler(ImageRepository repo) {
        repository = repo;
    }
}
