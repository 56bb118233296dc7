/*
 * Completion callback that passes false to F on failure and true on success.
 */
package com.google.android.gms.internal.ads;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

final class l11 implements xg3 {
  final m11 a;

  l11(m11 owner) {
    this.a = owner;
  }

  @Override
  public final void a(Throwable th) {
    m11.b(a).F(false);
  }

  @Override
  public final void b(@NullableDecl Object obj) {
    Void result = (Void) obj;
    m11.b(a).F(true);
  }
}
