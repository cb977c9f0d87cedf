/*
 * Assembles a Retrofit.Builder with six custom converter factories, Gson conversion and RxJava 2
 * call adaptation. The base URL and HTTP client are left unset for callers to add, as the endpoint
 * providers do with the builders they receive.
 */
package app.di.factory;

import app.converter.StopSessionConverterFactory;

import app.network.convert.IdConverterFactory;
import app.network.convert.KeyConverterFactory;
import app.network.convert.NumericStringConverterFactory;
import app.network.convert.PushTokenConverterFactory;
import app.network.convert.StringValueConverterFactory;

import com.google.gson.Gson;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitBuilderProvider implements Provider {
	public final Provider<Gson> gsonProvider;

	public RetrofitBuilderProvider(Provider<Gson> gsonProvider) {
		this.gsonProvider = gsonProvider;
	}

	@Override
	public Object get() {
		StopSessionConverterFactory stopSessionFactory;
		NumericStringConverterFactory numericStringFactory;
		StringValueConverterFactory stringValueFactory;
		PushTokenConverterFactory pushTokenFactory;
		IdConverterFactory idFactory;
		KeyConverterFactory keyFactory;
		GsonConverterFactory gsonFactory;
		Retrofit.Builder retrofitBuilder;
		RxJava2CallAdapterFactory callAdapterFactory;

		Gson gson = this.gsonProvider.get();
		Intrinsics.checkParameterIsNotNull(gson, "gson");
		// A new builder is created on each get(), so callers that mutate one do not affect other
		// builders from this provider.
		retrofitBuilder = new Retrofit.Builder();
		stopSessionFactory = new StopSessionConverterFactory();
		// Retrofit asks converter factories in the order they were added and uses the first that
		// returns a converter, so these six get first choice for the types they handle.
		retrofitBuilder.addConverterFactory(stopSessionFactory);
		numericStringFactory = new NumericStringConverterFactory();
		retrofitBuilder.addConverterFactory(numericStringFactory);
		stringValueFactory = new StringValueConverterFactory();
		retrofitBuilder.addConverterFactory(stringValueFactory);
		pushTokenFactory = new PushTokenConverterFactory();
		retrofitBuilder.addConverterFactory(pushTokenFactory);
		idFactory = new IdConverterFactory();
		retrofitBuilder.addConverterFactory(idFactory);
		keyFactory = new KeyConverterFactory();
		retrofitBuilder.addConverterFactory(keyFactory);
		gsonFactory = GsonConverterFactory.create(gson);
		// Gson goes last because its factory accepts any type; placed earlier, it would take over
		// types the custom factories are meant to convert.
		retrofitBuilder.addConverterFactory(gsonFactory);
		callAdapterFactory = RxJava2CallAdapterFactory.create();
		// This lets endpoint interfaces declare RxJava 2 return types such as Observable or
		// Single.
		retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
		Intrinsics.checkNotNullExpressionValue(retrofitBuilder, "Retrofit.Builder()\n     \u2026lAdapterFactory.create())");
		return retrofitBuilder;
	}
}
