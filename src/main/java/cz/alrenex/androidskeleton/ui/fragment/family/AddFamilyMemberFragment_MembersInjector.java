/*
 * Fills the injectable members of an add-member fragment: the parent injector fills the fields
 * inherited from the presenter fragment base, then the object supplied by the image picker
 * provider is set on the fragment's imagePicker field. Instances come only from create, which
 * takes both collaborators.
 */
package cz.alrenex.androidskeleton.ui.fragment.family;

import cz.alrenex.androidskeleton.files.ImagePicker;
import cz.alrenex.androidskeleton.mvp.presenter.CardPresenter;
import cz.alrenex.androidskeleton.ui.fragment.base.PresenterFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddFamilyMemberFragment_MembersInjector implements MembersInjector<AddFamilyMemberFragment> {
    private final Provider<ImagePicker> serviceProvider;

    private final MembersInjector<PresenterFragment<CardPresenter>> parentInjector;

    @Override
    public final void injectMembers(AddFamilyMemberFragment instance) {
        // A null instance fails at once with a NullPointerException, before either the parent
        // injector or the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Parent members go in first, then the image picker goes into imagePicker; a new value is
        // fetched from the provider on each injection.
        this.parentInjector.injectMembers(instance);
        instance.imagePicker = serviceProvider.get();
    }

    private AddFamilyMemberFragment_MembersInjector(MembersInjector<PresenterFragment<CardPresenter>> parentInjector, Provider<ImagePicker> serviceProvider) {
        // The asserts reject null collaborators only when assertions are enabled; otherwise a null
        // one surfaces later, on the first injection.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    public static MembersInjector<AddFamilyMemberFragment> create(MembersInjector<PresenterFragment<CardPresenter>> parentInjector, Provider<ImagePicker> serviceProvider) {
      return new AddFamilyMemberFragment_MembersInjector(parentInjector, serviceProvider);
    }
}
