/*
 * Binds each Doctor in doctors to a row and hides the phone, e-mail and working-time views when
 * the doctor has no value for them. Click listeners come from small factory classes given the
 * holder and the doctor; the edit button and the whole row get the same kind of listener. cardLink
 * turns member names into clickable spans that go to MembersTextAction, and their clicks reach the
 * DoctorSelectionListener.
 */
package cz.alrenex.androidskeleton.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cz.alrenex.androidskeleton.App;
import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.Doctor;
import cz.alrenex.androidskeleton.files.AgendaDataSource;

import java.util.ArrayList;
import java.util.List;

import nhvisions.familycare.R;

import rx.Observable;

/**
 * Doctor contacts: name, specialization, phone and e-mail (tap to dial or write), the working hours
 * photo, an edit button and the family members the doctor is assigned to (tap to open one).
 */
public class DoctorsAdapter extends RecyclerView.Adapter<DoctorsAdapter.ContactViewHolder> {

    public static final String TAG = DoctorsAdapter.class.getName();

    public interface DoctorSelectionListener {
        void onDoctorClick(Doctor doctor);

        void onWorkingTimeClick(Doctor doctor);

        void onCardClick(Card card);
    }

    /**
     * Read directly on every bind and count, so whoever replaces or edits it has to notify the
     * adapter.
     */
    public List<Doctor> doctors = new ArrayList<>();
    public AgendaDataSource dataSource;
    /**
     * May be null; cardLink checks it before forwarding a member click.
     */
    final DoctorSelectionListener listener;

    public DoctorsAdapter(DoctorSelectionListener listener) {
        this.listener = listener;
        App.getAppComponent().inject(this);
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doctor, parent, false));
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        Doctor doctor = doctors.get(position);
        holder.name.setText(doctor.getName());
        holder.specialization.setText(doctor.getSpecialization());
        holder.phone.setText(doctor.getPhone());
        // TextUtils.isEmpty hides the view for both null and an empty string.
        holder.phone.setVisibility(TextUtils.isEmpty(doctor.getPhone()) ? View.GONE : View.VISIBLE);
        // Listeners are set on every bind, hidden views included, so a recycled row never keeps
        // the previous doctor's listener.
        holder.phone.setOnClickListener(PhoneClickListener.create(holder, doctor));
        holder.email.setText(doctor.getEmail());
        holder.email.setVisibility(TextUtils.isEmpty(doctor.getEmail()) ? View.GONE : View.VISIBLE);
        holder.email.setOnClickListener(EmailClickListener.create(holder, doctor));
        holder.workingTime.setVisibility(TextUtils.isEmpty(doctor.getWorkingTime()) ? View.GONE : View.VISIBLE);
        holder.workingTime.setOnClickListener(DoctorActionListener.create(holder, doctor));
        holder.edit.setOnClickListener(DoctorSelectListener.create(holder, doctor));
        holder.itemView.setOnClickListener(DoctorSelectListener.create(holder, doctor));
        // Cleared first so a recycled row does not show the previous doctor's members.
        holder.members.setText(null);
        // Without LinkMovementMethod the ClickableSpan links in this view would not receive taps.
        holder.members.setMovementMethod(LinkMovementMethod.getInstance());
        if (doctor.getCards() != null) {
            // No scheduler is given, so the names are mapped and delivered synchronously on the
            // binding thread before onBindViewHolder returns; there is nothing left running to
            // cancel on rebind.
            Observable.from(doctor.getCards()).map(this::cardLink).subscribe(new MembersTextAction(holder), ErrorPrinter2.getInstance());
        }
    }

    /**
     * The member's name as a link that opens the member.
     */
    final CharSequence cardLink(final Card card) {
        SpannableString text = new SpannableString(card.getName());
        // The link spans the whole name, and the listener is looked up only when the span is
        // clicked.
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onCardClick(card);
                }
            }
        }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    @Override
    public int getItemCount() {
        return doctors.size();
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        /**
         * The owning adapter, passed in by onCreateViewHolder.
         */
        final DoctorsAdapter adapter;
        @Bind(R.id.txt_name) TextView name;
        @Bind(R.id.txt_specialization) TextView specialization;
        @Bind(R.id.txt_phone) TextView phone;
        @Bind(R.id.txt_email) TextView email;
        @Bind(R.id.btn_working_time) ImageButton workingTime;
        @Bind(R.id.btn_edit) ImageButton edit;
        @Bind(R.id.txt_members) TextView members;

        public ContactViewHolder(DoctorsAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
        }
    }
}
