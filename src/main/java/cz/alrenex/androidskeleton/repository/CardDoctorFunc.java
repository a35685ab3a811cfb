package cz.alrenex.androidskeleton.repository;

import android.util.Pair;

import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.Doctor;
import cz.alrenex.androidskeleton.domain.model.DoctorInCard;

import e.e_2;

/**
 * Looks up the link between this card and the captured doctor, then hands both to the
 * add-or-update helper scoped to the card.
 */
final class CardDoctorFunc implements e.c.f_2<Card, e_2<Pair<Card, DoctorInCard>>> {
    private final HealthRepository repository;
    private final Doctor doctor;

    CardDoctorFunc(HealthRepository repository, Doctor doctor) {
        this.repository = repository;
        this.doctor = doctor;
    }

    @Override
    public e_2<Pair<Card, DoctorInCard>> call(final Card card) {
        return e_2.b(e_2.a(card), repository.doctorInCardDao.getItem(card.getId(), doctor.getId()),
                (c, link) -> HealthRepository.addUpdateDoctor(card, c, link))
                .a(repository.forCard(card.getId()));
    }
}
