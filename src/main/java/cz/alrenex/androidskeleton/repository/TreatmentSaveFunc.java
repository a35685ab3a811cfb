package cz.alrenex.androidskeleton.repository;

import cz.alrenex.androidskeleton.domain.model.Treatment;

import e.e_2;

final class TreatmentSaveFunc implements e.c.f_2<Treatment, e_2<Treatment>> {
    private final HealthRepository repository;

    TreatmentSaveFunc(HealthRepository repository) {
        this.repository = repository;
    }

    @Override
    public e_2<Treatment> call(final Treatment t) {
        // Zips the treatment with the clean-up chain: notifications of type 0 are removed first,
        // then its dosages.
        return e_2.b(e_2.a(t), repository.deleteNotifications(t.getId(), 0)
                        .d(new TreatmentDeleteFunc(repository, t))
                        .a(repository.forCard(t.getCard())),
                new TreatmentCombineFunc(t));
    }
}
