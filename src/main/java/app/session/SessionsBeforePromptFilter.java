/*
 * Maps each Integer to a Boolean: it applies i.e to that value and the int given at construction,
 * and tests whether the result is below zero.
 */
package app.session;

import io.reactivex.functions.Function;
import x1.m.b.i;

public final class SessionsBeforePromptFilter<T, R> implements Function {
  public final int sessionsBeforePrompt;

  @Override
  public Object apply(Object o) {
    Integer integer = (Integer) o;
    i.d(integer, "sessionsBeforePromptParam");
    return i.e(integer, sessionsBeforePrompt) < 0;
  }

  public SessionsBeforePromptFilter(int sessionsBeforePrompt) {
    this.sessionsBeforePrompt = sessionsBeforePrompt;
  }
}
