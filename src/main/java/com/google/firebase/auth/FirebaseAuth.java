/*
 * Keeps one auth instance per app persistence key, tracks the signed-in user in d, and writes user
 * and token data as preference strings through e. Every token response passes through
 * a(FirebaseUser, GetTokenResponse, boolean), which merges it into the current user, optionally
 * persists it, and posts a state event to the app's listeners on executor f. getToken returns the
 * cached access token unless it expires within five minutes or a refresh is forced. The
 * constructor restores the stored user and its last token response.
 */
package com.google.firebase.auth;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.android.gms.b.aa;
import com.google.android.gms.b.ab;
import com.google.android.gms.b.ac;
import com.google.android.gms.b.ad;
import com.google.android.gms.b.ae;
import com.google.android.gms.b.fy;
import com.google.android.gms.b.fz;
import com.google.android.gms.b.gk;
import com.google.android.gms.b.gr;
import com.google.android.gms.b.gt;
import com.google.android.gms.b.m;
import com.google.android.gms.b.o;
import com.google.android.gms.b.r;
import com.google.android.gms.b.y;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.api.model.GetTokenResponse;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class FirebaseAuth implements fy {

  /**
   * Sign-in callback: gives the user the new token response first, then records it with
   * persistence on, which may notify listeners.
   */
  final class a_2 implements y {
    @Override
    public final void a(GetTokenResponse getTokenResponse, FirebaseUser firebaseUser) {
      com.google.android.gms.common.internal.Preconditions.checkNotNull(getTokenResponse);
      com.google.android.gms.common.internal.Preconditions.checkNotNull(firebaseUser);
      firebaseUser.a(getTokenResponse);
      FirebaseAuth.this.a(firebaseUser, getTokenResponse, true);
    }
  }

  /**
   * Set to the first instance created by a(FirebaseApp) and never replaced there.
   */
  private static FirebaseAuth h_3;

  /**
   * Keyed by FirebaseApp.getPersistenceKey() and written only while holding the class lock.
   */
  private static Map<String, FirebaseAuth> g = new android.support.v4.util.ArrayMap();

  private com.google.firebase.FirebaseApp a;
  private List<Object> b;
  private FirebaseUser d;
  private ae f;
  private ad e;
  private com.google.android.gms.b.j c;

  public static FirebaseAuth getInstance() {
    return a(com.google.firebase.FirebaseApp.getInstance());
  }

  @Keep
  public static FirebaseAuth getInstance(com.google.firebase.FirebaseApp app) {
    return a(app);
  }

  public FirebaseAuth(com.google.firebase.FirebaseApp app) {
    this(app, r.a(app.getApplicationContext(), new r.a_2(new r.a_2.a_3(app.getOptions().getApiKey()).a, (byte) 0)),
        new ad(app.getApplicationContext(), app.getPersistenceKey(), o.a()));
  }

  private FirebaseAuth(com.google.firebase.FirebaseApp app, com.google.android.gms.b.j apiKey,
      ad userStorage) {
    a = com.google.android.gms.common.internal.Preconditions.checkNotNull(app);
    c = com.google.android.gms.common.internal.Preconditions.checkNotNull(apiKey);
    e = com.google.android.gms.common.internal.Preconditions.checkNotNull(userStorage);
    b = new CopyOnWriteArrayList();
    f = ae.a();
    // Restores any stored user, then reads its token response from a key ending in the uid; for
    // example, uid "abc" gives "com.google.firebase.auth.GET_TOKEN_RESPONSE.abc".
    d = e.a();
    if (d != null) {
      ad storage = e;
      FirebaseUser currentUser2 = d;
      com.google.android.gms.common.internal.Preconditions.checkNotNull(currentUser2);
      String format =
          String.format("com.google.firebase.auth.GET_TOKEN_RESPONSE.%s", new Object[] { currentUser2.getUid() });
      String stored = storage.b(format);
      // An empty or missing string yields no response, and the restored user is left as it is.
      GetTokenResponse getTokenResponse = (GetTokenResponse) (TextUtils.isEmpty(stored) ? null
          : storage.b.a(stored, GetTokenResponse.class));
      if (getTokenResponse != null) {
        a(d, getTokenResponse, false);
      }
    }
  }

  public final void a(FirebaseUser firebaseUser, GetTokenResponse getTokenResponse, boolean persist) {
    com.google.android.gms.common.internal.Preconditions.checkNotNull(firebaseUser);
    com.google.android.gms.common.internal.Preconditions.checkNotNull(getTokenResponse);
    FirebaseUser currentUser2 = d;
    boolean noCurrentUser = currentUser2 == null;
    // The user counts as changed when there is no current user, the access token (field c)
    // differs, or the uid differs. Only then is d updated, the user JSON written and listeners
    // notified.
    boolean userChanged = noCurrentUser || !currentUser2.i().c.equals(getTokenResponse.c)
        || !currentUser2.getUid().equals(firebaseUser.getUid());
    if (userChanged) {
      // An existing user object is updated in place rather than replaced: it takes the new
      // response, then the g() and h() values of firebaseUser.
      if (d != null) {
        FirebaseUser currentUser3 = d;
        currentUser3.a(getTokenResponse);
      }
      FirebaseUser currentUser4 = d;
      com.google.android.gms.common.internal.Preconditions.checkNotNull(firebaseUser);
      if (currentUser4 == null) {
        d = firebaseUser;
      } else {
        d.a(firebaseUser.g());
        FirebaseUser currentUser5 = d;
        currentUser5.a(firebaseUser.h());
      }
      if (persist) {
        ad storage = e;
        FirebaseUser currentUser6 = d;
        com.google.android.gms.common.internal.Preconditions.checkNotNull(currentUser6);
        gr json = new gr();
        String serialized;
        // Only the default user implementation is written to storage.
        if (ac.class.isAssignableFrom(currentUser6.getClass())) {
          // The JSON holds the cached token state, app name, a type tag, any user infos, the
          // anonymous flag and version "2". Any other user class leaves serialized null, so
          // nothing is written.
          ac defaultUser = (ac) currentUser6;
          json.a("cachedTokenState", defaultUser.f.a(defaultUser.a));
          json.a("applicationName", com.google.firebase.FirebaseApp.getInstance(defaultUser.b).getName());
          json.a("type", "com.google.firebase.auth.internal.DefaultFirebaseUser");
          if (defaultUser.c != null) {
            // The userInfos array is left out when the list is null; each entry is serialized to a
            // JSON string and parsed back into an element.
            gk userInfos = new gk();
            List<aa> userInfoList = defaultUser.c;
            for (int index = 0; index < userInfoList.size(); index++) {
              aa userInfo = userInfoList.get(index);
              String userInfoJson = storage.b.a(userInfo);
              new gt();
              userInfos.a(gt.a(userInfoJson));
            }
            json.a("userInfos", userInfos);
          }
          json.a("anonymous", gr.a(Boolean.valueOf(defaultUser.e)));
          json.a("version", "2");
          serialized = json.toString();
        } else {
          serialized = null;
        }
        if (!TextUtils.isEmpty(serialized)) {
          storage.a.edit().putString("com.google.firebase.auth.FIREBASE_USER", serialized).apply();
        }
      }
      a(d);
    }
    // Runs whether or not the user changed, keyed by the incoming user's uid, so a refreshed token
    // for the same user is still saved.
    if (persist) {
      ad storage3 = e;
      com.google.android.gms.common.internal.Preconditions.checkNotNull(firebaseUser);
      com.google.android.gms.common.internal.Preconditions.checkNotNull(getTokenResponse);
      String format =
          String.format("com.google.firebase.auth.GET_TOKEN_RESPONSE.%s", new Object[] { firebaseUser.getUid() });
      storage3.a.edit().putString(format, storage3.b.a(getTokenResponse)).apply();
    }
  }

  /**
   * On a miss, builds an ab, attaches it to app.e, registers it under the persistence key, and
   * makes it h_3 if none was set. Later calls for the same key get this same object.
   */
  private static synchronized FirebaseAuth a(com.google.firebase.FirebaseApp app) {
    FirebaseAuth auth;
    synchronized (FirebaseAuth.class) {
      auth = g.get(app.getPersistenceKey());
      if (auth == null) {
        ab newAuth = new ab(app);
        app.e = com.google.android.gms.common.internal.Preconditions.checkNotNull(newAuth);
        if (h_3 == null) {
          h_3 = newAuth;
        }
        g.put(app.getPersistenceKey(), newAuth);
        auth = newAuth;
      }
    }
    return auth;
  }

  @Override
  public final com.google.android.gms.tasks.Task<GetTokenResult> getToken(boolean forceRefresh) {
    com.google.android.gms.tasks.Task task;
    FirebaseUser currentUser2 = d;
    // With no current user, the result is a failed task built from a Status with code 17495.
    if (currentUser2 == null) {
      task = com.google.android.gms.tasks.Tasks.forException(m.a(new Status(17495)));
    } else {
      GetTokenResponse getTokenResponse = this.d.i();
      // Expiry is f plus d times 1000. For example, f=1,000,000 and d=3600 give 4,600,000, so a
      // refresh starts once the clock reaches 4,300,000.
      long expiresAt = getTokenResponse.f + getTokenResponse.d * 1000L;
      // Refresh when the token expires within five minutes or a refresh is forced.
      if ((com.google.android.gms.common.util.DefaultClock.getInstance().currentTimeMillis() + 300000L >= expiresAt) || forceRefresh) {
        com.google.android.gms.b.j tokenApi2 = c;
        com.google.firebase.FirebaseApp app2 = a;
        String str = getTokenResponse.b;
        // The refresh request carries getTokenResponse.b, the app and the current user; its
        // callback stores the new response with persist true.
        task = tokenApi2.a(0, tokenApi2.a(new com.google.android.gms.b.j.a_2(str).a(app2).a(currentUser2).a(new y() {
          @Override
          public final void a(GetTokenResponse response, FirebaseUser user) {
            FirebaseAuth.this.a(user, response, true);
          }
        })));
      } else {
        task = com.google.android.gms.tasks.Tasks.forResult(new GetTokenResult(getTokenResponse.c));
      }
    }
    return task;
  }

  public final com.google.android.gms.tasks.Task<AuthResult> signInWithCustomToken(String str) {
    com.google.android.gms.common.internal.Preconditions.checkNotNull(str);
    com.google.android.gms.b.j tokenApi2 = c;
    com.google.firebase.FirebaseApp app2 = a;
    a_2 tokenRefreshCallback = new a_2();
    // Where getToken passes 0 as the first argument, this passes 1; the returned task comes from
    // that call, and the response reaches the a_2 callback.
    return tokenApi2.a(1, tokenApi2.a(new com.google.android.gms.b.j.c_2(str).a(app2).a(tokenRefreshCallback)));
  }

  public final void signOut() {
    // The user's token entry is deleted only when someone is signed in, but the stored user entry
    // is removed and listeners are notified with null in every case.
    if (d != null) {
      ad storage = e;
      FirebaseUser currentUser2 = d;
      com.google.android.gms.common.internal.Preconditions.checkNotNull(currentUser2);
      storage.a(String.format("com.google.firebase.auth.GET_TOKEN_RESPONSE.%s", new Object[] { currentUser2.getUid() }));
      d = null;
    }
    e.a("com.google.firebase.auth.FIREBASE_USER");
    a(d);
  }

  private void a(FirebaseUser firebaseUser) {
    if (firebaseUser != null) {
      String uid = String.valueOf(firebaseUser.getUid());
      new StringBuilder(String.valueOf(uid).length() + 36).append("Notifying listeners about user ( ").append(uid).append(" ).");
    }
    // The event carries firebaseUser.j(), or null when there is no user; the runnable passes it on
    // executor f to each listener in the app's collection c.
    String str = null;
    if (firebaseUser != null) {
      str = firebaseUser.j();
    }
    final fz event = new fz(str);
    f.execute(new Runnable() {
      @Override
      public final void run() {
        com.google.firebase.FirebaseApp app = FirebaseAuth.this.a;
        fz stateEvent = event;
        int i = 0;
        for (com.google.firebase.FirebaseApp.a_2 listener : app.c) {
          listener.a(stateEvent);
          i++;
        }
        String.format("Notified %d auth state listeners.", Integer.valueOf(i));
        for (Object authStateListener : FirebaseAuth.this.b) {}
      }
    });
  }

  /**
   * Null when nobody is signed in, including right after signOut.
   */
  public final FirebaseUser getCurrentUser() {
    return d;
  }
}
