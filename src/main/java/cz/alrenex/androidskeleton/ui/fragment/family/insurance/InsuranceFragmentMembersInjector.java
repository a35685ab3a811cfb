/*
 * Fills InsuranceFragment's injected fields for Dagger. create pairs the injector of the
 * PresenterFragment superclass with a Provider of ImagePicker. injectMembers runs the superclass
 * injection first, then sets photoFileHelper from a Provider.get call.
 */
package cz.alrenex.androidskeleton.ui.fragment.family.insurance;

import cz.alrenex.androidskeleton.files.ImagePicker;
import cz.alrenex.androidskeleton.mvp.presenter.family.FamilyPresenter;
import cz.alrenex.androidskeleton.ui.fragment.base.PresenterFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InsuranceFragmentMembersInjector
    implements MembersInjector<InsuranceFragment> {
  private final MembersInjector<PresenterFragment<FamilyPresenter>>
      parentInjector;

  private final Provider<ImagePicker> photoFileHelperProvider;

  private InsuranceFragmentMembersInjector(
      MembersInjector<PresenterFragment<FamilyPresenter>> parentInjector,
      Provider<ImagePicker> photoFileHelperProvider) {
    // These checks run only when JVM assertions are enabled; otherwise null arguments are stored
    // as given.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert photoFileHelperProvider != null;
    this.photoFileHelperProvider = photoFileHelperProvider;
  }

  @Override
  public void injectMembers(InsuranceFragment instance) {
    // A null fragment is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before photoFileHelper.
    parentInjector.injectMembers(instance);
    instance.photoFileHelper = photoFileHelperProvider.get();
  }

  public static MembersInjector<InsuranceFragment> create(
      MembersInjector<PresenterFragment<FamilyPresenter>> parentInjector,
      Provider<ImagePicker> photoFileHelperProvider) {
    return new InsuranceFragmentMembersInjector(parentInjector, photoFileHelperProvider);
  }

}
