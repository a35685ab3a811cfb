package cz.alrenex.androidskeleton.auth;

import e.c.f_2;

import retrofit2.adapter.rxjava.HttpException;

final class UnauthorizedErrorMapper<T> implements f_2<Throwable, e.e_2<? extends T>> {
    private final SessionController controller;
    private final e.e_2<T> observable;

    // authorization failures wait for a new sign-in and then repeat the call
    @Override
    public final e.e_2<? extends T> call(Throwable thrown) {
        boolean isAuthenticationError = thrown instanceof HttpException
                && ((HttpException) thrown).code() == 401;
        if (isAuthenticationError || thrown instanceof com.google.firebase.auth.c_2) {
            return controller.signIn.d(new ReturnObservableFunc<>(observable));
        }
        return e.e_2.a(thrown);
    }

    UnauthorizedErrorMapper(SessionController controller, e.e_2<T> observable) {
        this.controller = controller;
        this.observable = observable;
    }
}
