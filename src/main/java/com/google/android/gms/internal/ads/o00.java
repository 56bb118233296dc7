/*
 * Completion callback: failure logs the throwable under a fixed label; success passes the string
 * result plus the three stored constructor values to s00.e.
 */
package com.google.android.gms.internal.ads;

import e3.t_2;

import java.util.Map;

final class o00 implements xg3 {
  final s00 d;
  final f3.a_2 a;
  final Map b;
  final String c;

  o00(s00 service, f3.a_2 attributionManager, Map params, String reportKey) {
    this.d = service;
    this.a = attributionManager;
    this.b = params;
    this.c = reportKey;
  }

  @Override
  public final void a(Throwable th) {
    t_2.q().w(th, "OpenGmsgHandler.attributionReportingManager");
  }

  @Override
  public final void b(Object obj) {
    String str = (String) obj;
    s00.e(d, str, a, b, c);
  }
}
