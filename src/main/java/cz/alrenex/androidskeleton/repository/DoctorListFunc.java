package cz.alrenex.androidskeleton.repository;

import e.e_2;

import java.util.List;

/**
 * Ignores the item and emits the captured doctor list.
 */
final class DoctorListFunc implements e.c.f_2<Object, e_2<List>> {
    private final List list;

    DoctorListFunc(List list) {
        this.list = list;
    }

    @Override
    public e_2<List> call(final Object item) {
        return HealthRepository.wrapDoctorList(list);
    }
}
