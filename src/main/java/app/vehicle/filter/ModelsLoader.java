package app.vehicle.filter;

import app.charging.session.Model;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class ModelsLoader<T, R> implements v1.c.h0.k {
   public final SetupVehiclePresenter.ParentPresenter owner;

   public ModelsLoader(SetupVehiclePresenter.ParentPresenter owner) {
      this.owner = owner;
   }

   @Override
   public Object apply(Object o) {
      return this.load((Unit)o);
   }

   /**
    * On failure an empty list is not substituted; W only makes an empty list the first emission.
    */
   private Object load(Unit unit) {
      Observable<List<Model>> models = this.owner.presenter.getModels.invoke();
      ModelsErrorLogger onError = new ModelsErrorLogger<>(this);
      v1.c.h0.e<Object> onNext = v1.c.i0.b.a.d;
      v1.c.h0.a onComplete = v1.c.i0.b.a.c;
      // log failures and start with an empty model list
      return models.v(onNext, onError, onComplete, onComplete).W(new ArrayList<>());
   }
}
