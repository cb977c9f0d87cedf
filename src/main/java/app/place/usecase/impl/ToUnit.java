package app.place.usecase.impl;

import java.util.List;

import kotlin.Unit;

import v1.c.h0.k;

import x1.m.b.i;

/**
 * one shared stateless instance that turns the written list into Unit
 */
public final class ToUnit<T, R> implements k {

   public static final ToUnit INSTANCE = new ToUnit<>();

   @Override
   public Object apply(Object o) {
      i.d((List)o, "it");
      return Unit.INSTANCE;
   }
}
