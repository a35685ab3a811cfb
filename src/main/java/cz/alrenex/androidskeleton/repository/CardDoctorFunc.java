/*
 * For one doctor, maps each Card to its DoctorInCard. It zips the card with
 * doctorInCardDao.getItem(cardId, doctorId), combines the two via HealthRepository.linkOf, and
 * applies the repository's forCard transformer for that card id.
 */
package cz.alrenex.androidskeleton.repository;

import rx.Observable;
import rx.functions.Func1;


import cz.alrenex.androidskeleton.domain.model.Card;
import cz.alrenex.androidskeleton.domain.model.Doctor;
import cz.alrenex.androidskeleton.domain.model.DoctorInCard;


final class CardDoctorFunc implements Func1<Card, Observable<DoctorInCard>> {
    private final HealthRepository repository;
    private final Doctor doctor;

    CardDoctorFunc(HealthRepository repository, Doctor doctor) {
        this.repository = repository;
        this.doctor = doctor;
    }

    @Override
    public Observable<DoctorInCard> call(final Card card) {
        // Both the captured card and c refer to the same object, since just(card) emits exactly
        // that card.
        return Observable.zip(Observable.just(card), repository.doctorInCardDao.getItem(card.getId(), doctor.getId()),
                (c, link) -> HealthRepository.linkOf(card, c, link))
                .compose(repository.forCard(card.getId()));
    }
}
