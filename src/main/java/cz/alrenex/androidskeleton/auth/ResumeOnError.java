package cz.alrenex.androidskeleton.auth;

final class ResumeOnError<T> implements e.e_2.c_2<T, T> {
    private final SessionController controller;

    @Override
    public final e.e_2<T> call(e.e_2<T> observable) {
        return observable.f(new UnauthorizedErrorMapper<>(controller, observable));
    }

    ResumeOnError(SessionController controller) {
        this.controller = controller;
    }
}
