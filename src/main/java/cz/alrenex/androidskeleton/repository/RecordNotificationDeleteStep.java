package cz.alrenex.androidskeleton.repository;

/**
 * Pipeline step that deletes the record notifications for the emitted String.
 */
final class RecordNotificationDeleteStep implements e.c.f_2 {
    private final HealthRepository repository;

    RecordNotificationDeleteStep(HealthRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object call(Object a) {
        return repository.notificationDao.deleteRecordNotificationsIn((String) a);
    }
}
