// Stand-in, under the name the first commit's FirebaseAuth.java calls it, for Firebase Auth's internal
// default FirebaseUser (not served by any registry): token, app name, provider data, anonymous flag.
// Its uid is the uid of its first provider entry (the Firebase account).
package com.google.android.gms.b;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.api.model.GetTokenResponse;

import java.util.ArrayList;
import java.util.List;

public final class ac extends FirebaseUser {
    public GetTokenResponse a;
    public final String b;
    public List<aa> c;
    public boolean e;
    public final o f = o.a();

    public ac(String appName, List<aa> userInfos, GetTokenResponse token) {
        b = appName;
        c = new ArrayList<>(userInfos);
        a = token;
    }

    @Override
    public String getUid() {
        return c.get(0).a;
    }

    @Override
    public void a(GetTokenResponse tokenResponse) {
        a = tokenResponse;
    }

    @Override
    public GetTokenResponse i() {
        return a;
    }

    @Override
    public List<aa> g() {
        return c;
    }

    @Override
    public void a(List<aa> userInfos) {
        c = new ArrayList<>(userInfos);
    }

    @Override
    public boolean h() {
        return e;
    }

    @Override
    public void a(boolean anonymous) {
        e = anonymous;
    }

    @Override
    public String j() {
        return a == null ? null : a.c;
    }
}
