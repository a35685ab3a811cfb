/*
 * Supplies a lazily created singleton and static helpers that bind and unbind services through a
 * Context. The bind helper declines to bind when a check on the intent's target package returns
 * true. The singleton's constructor either leaves four string lists empty or splits
 * comma-separated values into them, depending on the cached int from d().
 */
package com.google.android.gms.common.a;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Helper methods for binding and unbinding services.
 */
public final class a_2 {
  private static final Object a = new Object();
  private static Integer h = null;
  private static a_2 b = null;
  private final List<String> e;
  private final List<String> f;
  private final List<String> d;
  private d_2 g;
  private d_2 i;
  private final List<String> c;

  private a_2() {
    // When d() equals c_2.b, all lists stay empty and g and i stay null. Otherwise a value like
    // "x,y" becomes [x, y] and a null value becomes an empty list.
    if (d() == c_2.b) {
      c = Collections.emptyList();
      d = Collections.emptyList();
      e = Collections.emptyList();
      f = Collections.emptyList();
    } else {
      String servicesWhitelistStr = b_2.a_2.b.b();
      c = servicesWhitelistStr == null
          ? Collections.emptyList() : Arrays.asList(servicesWhitelistStr.split(","));
      String packagesWhitelistStr = b_2.a_2.c.b();
      d = packagesWhitelistStr == null
          ? Collections.emptyList() : Arrays.asList(packagesWhitelistStr.split(","));
      String actionsWhitelistStr = b_2.a_2.d.b();
      e = actionsWhitelistStr == null
          ? Collections.emptyList() : Arrays.asList(actionsWhitelistStr.split(","));
      String keysWhitelistStr = b_2.a_2.e.b();
      f = keysWhitelistStr == null
          ? Collections.emptyList() : Arrays.asList(keysWhitelistStr.split(","));
      g = new d_2(b_2.a_2.f.b().longValue());
      i = new d_2(b_2.a_2.f.b().longValue());
    }
  }

  @SuppressLint("UntrackedBindService")
  public static boolean a(Context context, Intent intent,
      ServiceConnection serviceConnection, int flags) {
    ComponentName componentName = intent.getComponent();
    boolean isSelfBinding = false;
    // Intents with no explicit component skip the check and go straight to bindService; a true
    // result from the check returns false with nothing bound.
    if (componentName != null) {
      isSelfBinding = com.google.android.gms.common.util.c_2.a(context, componentName.getPackageName());
    }
    if (!isSelfBinding) {
      return context.bindService(intent, serviceConnection, flags);
    }
    return false;
  }

  /**
   * Caches its result in h after the first call; a SecurityException falls back to c_2.b.
   */
  private static int d() {
    if (h == null) {
      try {
        int isGooglePlayServicesPackage = c_2.b;
        h = isGooglePlayServicesPackage;
      } catch (SecurityException e) {
        h = c_2.b;
      }
    }
    return h;
  }

  public static a_2 a() {
    // Guarded by the lock a, so at most one instance is ever created.
    synchronized (a) {
      if (b == null) {
        b = new a_2();
      }
    }
    return b;
  }

  @SuppressLint("UntrackedBindService")
  public static void a(Context context, ServiceConnection serviceConnection) {
    context.unbindService(serviceConnection);
  }

  public static void b() {
  }

  /**
   * Behaves like the four-argument a(...), to which it delegates with unchanged arguments.
   */
  public static boolean b(Context context, Intent intent,
      ServiceConnection serviceConnection, int flags) {
    context.getClass().getName();
    return a(context, intent, serviceConnection, flags);
  }

  public static void c() {

  }
}
