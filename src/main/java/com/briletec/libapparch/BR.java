package com.briletec.libapparch;

/**
 * Binding-variable ids of this library's layouts. The values follow the app's numbering
 * (com.rendalin.miiread.DataBinderMapperImpl.InnerBrLookup), the way the app build regenerates
 * every library's BR with one shared set of ids, so setVariable(12, ...) reaches viewEvent in app
 * and library bindings alike.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewEvent = 12;
}
