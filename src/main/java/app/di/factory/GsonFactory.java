/*
 * Builds a Gson with type adapters for Joda DateTime and LocalTime plus nine app types such as
 * AvaId, Email and Password. Each get() call makes a fresh GsonBuilder and a new Gson, so callers
 * do not share an instance.
 */
package app.di.factory;

import app.adapters.DateTimeDeserializer;
import app.adapters.DescriptionAdapter;
import app.adapters.IdentifierAdapter;
import app.adapters.LocalTimeDeserializer;
import app.adapters.NameAdapter;
import app.adapters.NullableIdentifierAdapter;
import app.adapters.NullableStringAdapter;
import app.adapters.NullableTokenAdapter;
import app.adapters.NumericValueAdapter;
import app.adapters.StringValueAdapter;
import app.adapters.TokenAdapter;
import app.charging.session.Iso3Code;
import app.charging.session.IsoCode;
import app.charging.session.PaymentId;
import app.charging.session.Provider;
import app.time.duration.AvaId;
import app.time.duration.Email;
import app.time.duration.FirstName;
import app.time.duration.LastName;
import app.time.duration.Password;

import org.joda.time.DateTime;
import org.joda.time.LocalTime;

public final class GsonFactory implements w1.a.a {
    public final SettingsModule module;

    public GsonFactory(SettingsModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // registerTypeAdapter binds each adapter to the exact class given, so subclasses of these
        // types fall back to Gson's default handling.
        com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
        // Adapter class names do not tell their types (AvaId uses NumericValueAdapter, Password
        // DescriptionAdapter): each type is paired with the adapter declared for it.
        builder.registerTypeAdapter(DateTime.class, new DateTimeDeserializer());
        builder.registerTypeAdapter(LocalTime.class, new LocalTimeDeserializer());
        builder.registerTypeAdapter(AvaId.class, new NumericValueAdapter());
        builder.registerTypeAdapter(Iso3Code.class, new NullableStringAdapter());
        builder.registerTypeAdapter(IsoCode.class, new NullableIdentifierAdapter());
        builder.registerTypeAdapter(PaymentId.class, new NullableTokenAdapter());
        builder.registerTypeAdapter(Email.class, new StringValueAdapter());
        builder.registerTypeAdapter(FirstName.class, new IdentifierAdapter());
        builder.registerTypeAdapter(LastName.class, new NameAdapter());
        builder.registerTypeAdapter(Password.class, new DescriptionAdapter());
        builder.registerTypeAdapter(Provider.class, new TokenAdapter());
        // create() takes a snapshot of the registrations, so an adapter only takes effect if it is
        // registered above this line. Each type is registered once, so no later registration
        // overrides an earlier one.
        com.google.gson.Gson gson = builder.create();
        return gson;
    }
}
