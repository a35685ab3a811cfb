/*
 * Shows a vertical list of doctors, optionally scoped to one card, and routes taps on doctors,
 * working times and cards. onCreate hands the card argument, or null, to the CardDetailPresenter.
 * The presenter pushes lists back through showDoctors, which feeds the DoctorsAdapter that
 * RecyclerViewHelper gets from this fragment through the ListProvider methods. With a card,
 * editing a doctor opens in a separate activity under request code 1, and a RESULT_OK answer makes
 * the presenter reload the doctors.
 */
package cz.alrenex.androidskeleton.ui.fragment.contact;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nucleus.factory.RequiresPresenter;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.Doctor;
import cz.alrenex.androidskeleton.mvp.presenter.CardDetailPresenter;
import cz.alrenex.androidskeleton.mvp.view.DoctorListView;
import cz.alrenex.androidskeleton.ui.activity.FamilyMemberActivity;
import cz.alrenex.androidskeleton.ui.activity.base.BaseFragmentActivity;
import cz.alrenex.androidskeleton.ui.adapter.DoctorsAdapter;
import cz.alrenex.androidskeleton.ui.fragment.base.PresenterFragment;
import cz.alrenex.androidskeleton.ui.fragment.helper.RecyclerViewHelper;
import cz.alrenex.androidskeleton.utils.IntentUtils;
import cz.alrenex.androidskeleton.utils.ListUtils;

import java.util.List;

import nhvisions.familycare.R;

@RequiresPresenter(CardDetailPresenter.class)
public class DoctorsFragment extends PresenterFragment<CardDetailPresenter>
        implements DoctorListView, DoctorsAdapter.DoctorSelectionListener,
        RecyclerViewHelper.ListProvider {

    public static final String TAG = DoctorsFragment.class.getName();

    private RecyclerViewHelper recyclerViewHelper;
    private DoctorsAdapter adapter = new DoctorsAdapter(this);


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The helper is created in onCreate so it exists before onViewCreated binds it to the
        // inflated layout; it receives this fragment as its ListProvider.
        recyclerViewHelper = RecyclerViewHelper.attachTo(this);

        // With no arguments the presenter gets a null card, and onDoctorClick then shows the
        // editor inside the current activity instead of starting a new one.
        if (getArguments() != null) {
            Card card = getArguments().getParcelable("arg_card");
            presenterHolder.getPresenter().setCard(card);
        } else {
            presenterHolder.getPresenter().setCard((Card) null);
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.setBackgroundColor(Color.WHITE);

        recyclerViewHelper.bindViews(view);
        recyclerViewHelper.setEmptyLayout(R.layout.view_contacts_empty);
        // The fragment starts with progress hidden and the contacts empty layout showing until
        // showDoctors reports a list.
        recyclerViewHelper.showProgress(false);
        recyclerViewHelper.showEmpty(true);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the startActivityForResult in onDoctorClick; every other result
        // goes to the superclass.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            presenterHolder.getPresenter().loadDoctors();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected final void setupActionBar(ActionBar actionBar) {
        enableHomeUp();
    }

    @Override
    protected final String getTitle2() {
        return getString(R.string.contacts);
    }

    @Override
    public final RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public final RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public final RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    public final void showDoctors(List<Doctor> doctors) {
        recyclerViewHelper.showProgress(false);
        // The empty layout is switched before the adapter contents change.
        recyclerViewHelper.showEmpty(ListUtils.isEmpty(doctors));
        // A null list clears the adapter's current list in place. A non-null list replaces the
        // adapter's reference, so the adapter then holds the caller's list object itself.
        if (doctors == null) {
            adapter.doctors.clear();
        } else {
            adapter.doctors = doctors;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onDoctorClick(Doctor doctor) {
        // The card comes from onCreate. With a card, the editor runs in its own activity, keyed by
        // the card id, and returns under code 1. Without one, it is shown in the host, which must
        // be a BaseFragmentActivity or the cast throws ClassCastException.
        if (presenterHolder.getPresenter().card != null) {
            Intent intent = BaseFragmentActivity
                    .createFragmentIntent(getContext(), EditDoctorFragment.class.getName(),
                            EditDoctorFragment.createArguments(doctor),
                            presenterHolder.getPresenter().card.getId());
            startActivityForResult(intent, 1);
        } else {
            ((BaseFragmentActivity) getActivity()).showFragment(EditDoctorFragment.newInstance(doctor));
        }
    }

    @Override
    public final void onWorkingTimeClick(Doctor doctor) {
        // The doctor's working-time value is handed to IntentUtils to build the image intent that
        // is started.
        Intent intent = IntentUtils.createImageIntent(getContext(), doctor.getWorkingTime());
        startActivity(intent);
    }

    @Override
    public final void onCardClick(Card card) {
        // Inside FamilyMemberActivity a card tap does nothing; elsewhere it opens that activity
        // for the card.
        if (!(getActivity() instanceof FamilyMemberActivity)) {
            Intent intent = FamilyMemberActivity.createIntent(getContext(), card);
            startActivity(intent);
        }
    }

    /**
     * Arguments are always set here, so the null-arguments branch in onCreate only runs for
     * instances built some other way. A null card still stores an "arg_card" entry whose value is
     * null.
     */
    public static Fragment newInstance(Card card) {
        DoctorsFragment df = new DoctorsFragment();
        Bundle b = new Bundle();
        b.putParcelable("arg_card", card);
        df.setArguments(b);
        return df;
    }

}
