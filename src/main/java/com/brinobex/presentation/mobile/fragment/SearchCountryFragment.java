/*
 * Lists countries for selection and reports the choice through an activity-scoped
 * CountrySearchViewModel. onCreateView binds the layout, wraps its list in a CountryListPresenter,
 * and routes each country selection to the view model's selectedCountry. onActivityCreated fetches
 * the shared view model and observes its countries with a CountryListObserver built on this
 * fragment. onDestroy runs the list presenter as an Action before the fragment is torn down.
 */
package com.brinobex.presentation.mobile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.brinobex.presentation.mobile.widget.v2.ListView;

import app.business.details.CountryItem;
import app.business.details.CountrySearchViewModel;
import app.presentation.CountryListPresenter;
import app.presentation.CountryListView;
import g.a.b.a.events.Action;
import app.addbankaccount.BaseBindingFragment;
import app.addbankaccount.CountryListObserver;
import app.ui.binding.ListViewBinding3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchCountryFragment extends BaseBindingFragment {
   /**
    * Created in onCreateView and read again in onDestroy. It stays null if the view was never
    * created.
    */
   public CountryListView countryListPresenter;
   public CountrySearchViewModel sharedViewModel;

   @Override
   public void onActivityCreated(final Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      FragmentActivity activity = this.getActivity();
      Intrinsics.checkNotNull(activity);
      ViewModel viewModel = ViewModelProviders.of(activity, null).get(CountrySearchViewModel.class);
      Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProviders.of(ac\u2026tryViewModel::class.java)");
      final CountrySearchViewModel countryViewModel = (CountrySearchViewModel)viewModel;
      sharedViewModel = countryViewModel;
      // Observing with the fragment, not its view lifecycle, keeps the observer active until the
      // fragment is destroyed.
      countryViewModel.countries.observe(this, new CountryListObserver<>(this));
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View view = inflater.inflate(com.brinobex.businessapp.R.layout.fragment_search_country, container, false);
      // DataBindingUtil.bind attaches a binding to the already-inflated view, and the checkNotNull
      // fails if the layout is not a data-binding layout.
      ViewDataBinding dataBinding = DataBindingUtil.bind(view);

      Intrinsics.checkNotNull(dataBinding);
      ListViewBinding3 binding = (ListViewBinding3)dataBinding;
      // Setting a lifecycle owner lets LiveData used in the layout's expressions update the views
      // automatically.
      binding.setLifecycleOwner(this);
      ListView list = binding.listView;
      Intrinsics.checkNotNullExpressionValue(list, "binding.list");
      countryListPresenter = (CountryListView)(new CountryListPresenter(list));
      final CountryListView countryList = countryListPresenter;
      if (countryList == null) {
         Intrinsics.throwUninitializedPropertyAccessException("_view");
         throw null;
      }

      // Forwards each selected country to the shared view model
      final class CountrySelectedCallback extends Lambda<Unit> implements Function1<CountryItem, Unit> {
         CountrySelectedCallback() {
            super(1);
         }

         @Override
         public Unit invoke(CountryItem countryItem) {
            Intrinsics.checkNotNullParameter(countryItem, "it");
            // sharedViewModel is read when a selection arrives, not when this callback is built,
            // so it must already have been set by onActivityCreated by then.
            final CountrySearchViewModel viewModel = SearchCountryFragment.this.sharedViewModel;
            if (viewModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("sharedViewModel");
               throw null;
            }

            Intrinsics.checkNotNullParameter(countryItem, "country");
            // postValue may be called from any thread and delivers on the main thread. If several
            // values are posted before delivery, observers get only the last one.
            viewModel.selectedCountry.postValue(countryItem);
            return Unit.INSTANCE;
         }
      }
      final Function1<CountryItem, Unit> countryListSelectorFilterCallbackChain = new CountrySelectedCallback();
      // The callback is wired to the list's selection stream here in onCreateView, and the
      // returned handle is paired with disposables.
      v1.c.l0.a.b(v1.c.n0.a.e(countryList.countrySelections(), countryListSelectorFilterCallbackChain, null, null, 6), disposables);
      return view;
   }

   @Override
   public void onDestroy() {
      // The list presenter is run as an Action before super.onDestroy(), so it acts while the
      // fragment is still not fully destroyed.
      final Action view = (Action)countryListPresenter;
      if (view == null) {
         Intrinsics.throwUninitializedPropertyAccessException("_view");
         throw null;
      }

      view.run();
      super.onDestroy();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
   }

   @Override
   public void onCleanup() {
   }
}
