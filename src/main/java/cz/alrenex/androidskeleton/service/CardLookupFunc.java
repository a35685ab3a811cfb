package cz.alrenex.androidskeleton.service;

import e.c.f_2;

/**
 * Fetches the health notification for the stored key; the incoming value is ignored.
 */
final class CardLookupFunc implements f_2 {

    private final NotificationFireService service;
    private final String key;


    CardLookupFunc(NotificationFireService service, String key) {
        this.service = service;
        this.key = key;
    }

    @Override
    public Object call(Object healthId) {
        return service.cardStore.getHealthNotification(key);
    }
}
