/*
 * Stateless singleton Mapper that returns toString() of its argument; ListUtils.join uses it for
 * each item, and a null argument throws NullPointerException.
 */
package cz.alrenex.androidskeleton.utils;

import cz.alrenex.androidskeleton.utils.functions.Mapper;

final class ToStringMapper implements Mapper {
    private static final ToStringMapper INSTANCE = new ToStringMapper();

    private ToStringMapper() {
    }
    public static Mapper getInstance() {
        return INSTANCE;
    }
    @Override
    public final Object call(Object o) {
        return o.toString();
    }
}
