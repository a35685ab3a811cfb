/*
 * For each HealthNotification, returns what the service's alarmStore builds from that notification
 * together with the key fixed at construction. alarmStore is filled by
 * NotificationFireServiceMembersInjector, so injection must happen before this runs.
 */
package cz.alrenex.androidskeleton.service;

import cz.alrenex.androidskeleton.domain.model.HealthNotification;

import rx.functions.Func1;

final class NotificationMapper implements Func1 {

    private final NotificationFireService service;
    private final String key;


    NotificationMapper(NotificationFireService service, String key) {
        this.service = service;
        this.key = key;
    }

    @Override
    public Object call(Object o) {
        HealthNotification healthNotification = (HealthNotification) o;
        return service.alarmStore.buildNotification(healthNotification, key);
    }
}
