/*
 * Connects a RecyclerViewHelper to views found under a source root: bind looks up the list,
 * progress and empty views by their platform ids and stores them in the helper's fields, and
 * unbind sets those fields back to null.
 */
package cz.alrenex.androidskeleton.ui.fragment.helper;

import android.view.View;

import butterknife.ButterKnife;

public class RecyclerViewHelper$$ViewBinder<T extends RecyclerViewHelper> implements ButterKnife.ViewBinder<T> {
  /**
   * If a view is absent from source, findRequiredView fails, and the text passed with it names the
   * field that could not be filled.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, android.R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, android.R.id.list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, android.R.id.progress, "field 'mProgressView'");
    target.mProgressView = view;
    view = finder.findRequiredView(source, android.R.id.empty, "field 'mEmpty'");
    target.mEmpty = finder.castView(view, android.R.id.empty, "field 'mEmpty'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mProgressView = null;
    target.mEmpty = null;
  }
}
