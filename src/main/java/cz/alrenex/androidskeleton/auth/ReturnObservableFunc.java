package cz.alrenex.androidskeleton.auth;

import cz.alrenex.androidskeleton.domain.response.SocialResponse;

import e.c.f_2;

final class ReturnObservableFunc<T> implements f_2<SocialResponse, e.e_2<T>> {
    private final e.e_2<T> observable;

    ReturnObservableFunc(e.e_2<T> observable) {
        this.observable = observable;
    }

    @Override
    public final e.e_2<T> call(SocialResponse __) {
        return observable;
    }
}
