/*
 * Adds no behaviour: it filters exactly as NameFilter does, searching medicaments and filling the
 * given adapter.
 */
package cz.alrenex.androidskeleton.utils.filter;

import cz.alrenex.androidskeleton.ui.adapter.GenericListAdapter;

/**
 * The medicament name filter (NameFilter) of a suggestion adapter.
 */
public class AdapterFilter extends NameFilter {

    public AdapterFilter(GenericListAdapter<String> adapter) {
        super(adapter);
    }
}
