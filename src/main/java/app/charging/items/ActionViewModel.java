/*
 * Holds an action's title, enabled flag, loading flag and a State stream, each exposed as
 * LiveData. setState is the only write path for State. It derives the loading flag from whether
 * the new state is LOADING, then pushes the state into a BehaviorProcessor that backs both
 * stateData and stateObservable. updateLoadingState wraps state changes in a Completable, so
 * nothing changes until a caller subscribes to it.
 */
package app.charging.items;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;

import com.brinobex.presentation.mobile.viewmodel.State;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.BehaviorProcessor;

import java.util.Objects;

public abstract class ActionViewModel implements StatefulViewModel {
   public final androidx.lifecycle.MutableLiveData<String> nameRelay;
   public final LiveData<String> name;
   public final androidx.lifecycle.MutableLiveData<Boolean> enabledRelay;
   public final LiveData<Boolean> enabled;
   public final androidx.lifecycle.MutableLiveData<Boolean> loadingRelay;
   public final LiveData<Boolean> loading;
   public final BehaviorProcessor<State> stateProcessor;
   public final LiveData<State> stateData;
   public final Observable<State> stateObservable;

   /**
    * Initial values go in with postValue, so observers receive them later on the main thread
    * rather than during construction.
    */
   public ActionViewModel(String name, boolean enabled) {
      androidx.lifecycle.MutableLiveData<String> nameData = new androidx.lifecycle.MutableLiveData<>();
      nameData.postValue(name);
      this.nameRelay = nameData;
      this.name = this.nameRelay;
      androidx.lifecycle.MutableLiveData<Boolean> enabledData = new androidx.lifecycle.MutableLiveData<>();
      enabledData.postValue(enabled);
      this.enabledRelay = enabledData;
      this.enabled = this.enabledRelay;
      androidx.lifecycle.MutableLiveData<Boolean> loadingData = new androidx.lifecycle.MutableLiveData<>();
      loadingData.postValue(Boolean.FALSE);
      this.loadingRelay = loadingData;
      this.loading = this.loadingRelay;
      // BehaviorProcessor replays its latest value, so new LiveData observers and Observable
      // subscribers start from IDLE or from the most recent state.
      this.stateProcessor = BehaviorProcessor.createDefault(StatefulViewModel.States.IDLE);
      this.stateData = LiveDataReactiveStreams.fromPublisher(this.stateProcessor);
      this.stateObservable = this.stateProcessor.toObservable();
   }

   /**
    * With true, subscribing sets SUCCESS and completes on the first FAILURE state seen, or errors
    * if the stream ends without one. With false, subscribing resets the state to IDLE and
    * completes at once.
    */
   public final Completable updateLoadingState(boolean loading) {
      Completable completable;
      if (loading) {
         Single<State> single = this.stateObservable.doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
               ActionViewModel.this.setState(StatefulViewModel.States.SUCCESS);
            }
         }).filter(ActivePredicate.INSTANCE).firstOrError();
         completable = single.toCompletable();
      } else {
         Action resetAction = new Action() {
            @Override
            public final void run() {
               ActionViewModel.this.setState(StatefulViewModel.States.IDLE);
            }
         };
         completable = Completable.fromAction(resetAction);
      }

      return completable;
   }

   public final void disable() {
      this.enabledRelay.postValue(Boolean.FALSE);
   }

   @Override
   public LiveData<String> getTitle() {
      return this.name;
   }

   @Override
   public LiveData<Boolean> getVisible() {
      return this.loading;
   }

   @Override
   public void setState(State state) {
      // Any state other than LOADING clears the loading flag, so SUCCESS or IDLE hides whatever is
      // bound to getVisible.
      if (Objects.equals(state, StatefulViewModel.States.LOADING)) {
         this.loadingRelay.postValue(Boolean.TRUE);
      } else {
         this.loadingRelay.postValue(Boolean.FALSE);
      }

      this.stateProcessor.onNext(state);
   }

   public final void enable() {
      this.enabledRelay.postValue(Boolean.TRUE);
   }

   @Override
   public LiveData<State> getState() {
      return this.stateData;
   }

   @Override
   public LiveData<Boolean> isEnabled() {
      return this.enabled;
   }
}
