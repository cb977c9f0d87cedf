package app.vehicle.filter;

import app.charging.session.Model;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class ModelsLoader<T, R> implements Function {
   public final SetupVehiclePresenter.ParentPresenter owner;

   public ModelsLoader(SetupVehiclePresenter.ParentPresenter owner) {
      this.owner = owner;
   }

   @Override
   public Object apply(Object o) {
      return this.load((Unit)o);
   }

   /**
    * On failure the error is logged and an empty model list is shown instead.
    */
   private Object load(Unit unit) {
      Observable<List<Model>> models = this.owner.presenter.getModels.invoke();
      ModelsErrorLogger onError = new ModelsErrorLogger<>(this);
      // log failures and start with an empty model list
      return models.doOnError(onError).onErrorReturnItem(new ArrayList<>());
   }
}
