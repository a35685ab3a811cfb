/*
 * Func1 that casts the value to User and passes it as both arguments of
 * AccountRepository.processAuthResult.
 */
package cz.alrenex.androidskeleton.repository;

import rx.functions.Func1;

import cz.alrenex.androidskeleton.domain.model.User;

final class UserMergeStep implements Func1 {
    private final AccountRepository merger;

    UserMergeStep(AccountRepository merger) {
        this.merger = merger;
    }

    @Override
    public final Object call(Object a) {
        return merger.processAuthResult((User) a, (User) a);
    }
}
