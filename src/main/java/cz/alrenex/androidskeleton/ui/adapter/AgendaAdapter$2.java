/*
 * Orders HealthNotification objects by ascending date by delegating to the dates' own compareTo,
 * so it is usable for sorting agenda notifications.
 */
package cz.alrenex.androidskeleton.ui.adapter;

import cz.alrenex.androidskeleton.domain.model.HealthNotification;

import java.util.Comparator;

public class AgendaAdapter$2 implements Comparator {
    
    final AgendaAdapter adapter;
    
    public AgendaAdapter$2(AgendaAdapter adapter) {this.adapter = adapter;}

    @Override
    public final int compare(Object o, Object o1) {
        // Elements of any other type make these casts throw ClassCastException, and a null date on
        // the first argument makes compareTo throw.
        HealthNotification first = (HealthNotification) o;
        HealthNotification second = (HealthNotification) o1;
        return first.getDate().compareTo(second.getDate());
    }
    
}
