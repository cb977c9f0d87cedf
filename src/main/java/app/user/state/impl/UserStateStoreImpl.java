/*
 * Keeps the user's ActionState and last screen name in preferences and derives live ActionState
 * changes from login status and provider sources. observeState turns login state into a provider
 * stream, maps each provider to an ActionState, saves it, and filters out values equal to the
 * stored or previous one. The savers and the combiner share this store's preferences, so provider
 * writes made while logged in feed the combiner's fallback.
 */
package app.user.state.impl;

import app.chargecard.ChargePointRepository;
import app.session.CompanyCodeProvider;
import app.charging.session.BackendProvider;
import app.subscription.countries.PreferenceRepository;
import app.subscription.countries.UserRepository;
import app.ui.action.ActionState;
import app.user.state.UserStateStore;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import io.reactivex.internal.operators.observable.ObservableJust;

import x1.m.b.i;

public final class UserStateStoreImpl implements UserStateStore {


   public final PreferenceRepository preferences;
   public final UserRepository userRepository;
   public final ChargePointRepository selectedChargeCard;
   public CompanyCodeProvider companyCodeProvider;

   @Override
   public void trackScreen(String screenName) {
      i.d(screenName, "screenName");
      this.preferences.setLastScreenName(screenName);
   }

   @Override
   public String getLastScreenName() {
      return this.preferences.getLastScreenName();
   }

   @Override
   public Observable<ActionState> observeState() {
      // switchMap drops the previous inner stream whenever login state changes, so logging out
      // stops the card and company code subscriptions.
      Observable states = this.userRepository.observeLoggedIn().switchMap(new Function() {
         @Override
         public Object apply(Object o) {
            Boolean loggedIn = (Boolean)o;
            i.d(loggedIn, "loggedIn");
            Observable providers;
            if (loggedIn) {
               UserStateStoreImpl store = UserStateStoreImpl.this;
               Observable lanleVia = store.selectedChargeCard.get();
               ChargeCardSaver chargeCardSaver = new ChargeCardSaver<>(store);
               // combineLatest emits only after both sources have emitted once, then on each later
               // emission from either; the savers run in doOnNext before the combiner, so
               // preferences already hold a Present provider when the combiner reads its fallback.
               providers = Observable.combineLatest(lanleVia.doOnNext(chargeCardSaver), store.companyCodeProvider.get().doOnNext(new CompanyCodeSaver<>(store)),
                     new StateCombiner<>(store));
               i.c(providers, "Observable.combineLatest\u2026         }\n            })");
            } else {
               // A logged-out user gets a single brinoBex provider, and this inner stream emits
               // just once.
               BackendProvider.brinoBex defaultProvider = new BackendProvider.brinoBex();
               ObservableJust just = new ObservableJust<>(defaultProvider);
               i.c(just, "Observable.just(ProviderForApp.exampleOperator())");
               providers = just;
            }
            return providers;
         }
      }).map(new Function() {
         @Override
         public Object apply(Object o) {
            // The instanceof checks run in order and the first match decides the state.
            BackendProvider provider = (BackendProvider)o;
            i.d(provider, "it");
            // each known provider has its own state, any other one gets the default
            return provider instanceof BackendProvider.athlon ? ActionState.BusyAction.INSTANCE
                  : provider instanceof BackendProvider.uta ? ActionState.HiddenAction.INSTANCE
                  : provider instanceof BackendProvider.total ? ActionState.GrantedAction.INSTANCE
                  : provider instanceof BackendProvider.arval ? ActionState.AvailableAction.INSTANCE
                  : provider instanceof BackendProvider.ford ? ActionState.CancelledAction.INSTANCE
                  : provider instanceof BackendProvider.sonnen ? ActionState.FailedAction.INSTANCE
                  : provider instanceof BackendProvider.LeasePlan ? ActionState.DeniedAction.INSTANCE : ActionState.IdleAction.INSTANCE;
         }
      });
      Consumer stateSaver = new Consumer() {
         @Override
         public void accept(Object o) {
            ActionState state = (ActionState)o;
            PreferenceRepository preferences = UserStateStoreImpl.this.preferences;
            i.c(state, "it");
            preferences.setActionState(state);
         }
      };
      // Order matters: every mapped state is saved before filtering. The stored state is read now,
      // when observeState is called, and prepended so distinctUntilChanged drops a first live
      // value equal to it; skip(1) then drops the prepended value. With stored GrantedAction and
      // live Granted, Granted, BusyAction, subscribers see only BusyAction.
      Observable result = states.doOnNext(stateSaver).startWith(this.preferences.getActionState()).distinctUntilChanged().skip(1L);
      i.c(result, "userRepository.read()\n  \u2026ed()\n            .skip(1)");
      return result;
   }

   @Override
   public ActionState currentState() {
      // Reads the saved value directly; observeState updates it on each mapped state while someone
      // is subscribed.
      return this.preferences.getActionState();
   }

   public UserStateStoreImpl(PreferenceRepository preferences, UserRepository userRepository, ChargePointRepository selectedChargeCard, CompanyCodeProvider companyCodeProvider) {

      super();
      i.d(preferences, "preferenceRepository");
      i.d(userRepository, "userRepository");
      i.d(selectedChargeCard, "selectedChargeCard");
      i.d(companyCodeProvider, "getCompanyCodeProvider");
      this.preferences = preferences;
      this.userRepository = userRepository;
      this.selectedChargeCard = selectedChargeCard;
      this.companyCodeProvider = companyCodeProvider;
   }
}
