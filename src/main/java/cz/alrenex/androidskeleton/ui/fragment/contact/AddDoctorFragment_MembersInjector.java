/*
 * Fills in the injected members of an AddDoctorFragment. injectMembers first runs the injector for
 * the PresenterFragment parent type and then sets photoHelper from the ImagePicker provider, so
 * parent members are in place before the subclass field. Instances are built only through create.
 */
package cz.alrenex.androidskeleton.ui.fragment.contact;

import cz.alrenex.androidskeleton.files.ImagePicker;
import cz.alrenex.androidskeleton.mvp.presenter.doctoredit.DoctorEditPresenter;
import cz.alrenex.androidskeleton.ui.fragment.base.PresenterFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddDoctorFragment_MembersInjector implements MembersInjector<AddDoctorFragment> {
  private final MembersInjector<PresenterFragment<DoctorEditPresenter>> parentInjector;
  private final Provider<ImagePicker> imagePickerProvider;

  @Override
  public final void injectMembers(AddDoctorFragment instance) {
    // A null target fails here with NullPointerException, before either injector or provider is
    // used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    // get() is called once per injection, and the provider decides whether that is a new or a
    // shared ImagePicker.
    instance.photoHelper = imagePickerProvider.get();
  }

  private AddDoctorFragment_MembersInjector(MembersInjector<PresenterFragment<DoctorEditPresenter>> parentInjector, Provider<ImagePicker> imagePickerProvider) {  
    // Java checks these asserts only when assertions are enabled. With them off, a null argument
    // is stored and fails only when injectMembers uses it.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert imagePickerProvider != null;
    this.imagePickerProvider = imagePickerProvider;
  }

  public static MembersInjector<AddDoctorFragment> create(MembersInjector<PresenterFragment<DoctorEditPresenter>> parentInjector, Provider<ImagePicker> imagePickerProvider) {  
      return new AddDoctorFragment_MembersInjector(parentInjector, imagePickerProvider);
  }
}
