/*
 * Contract for a view model that exposes a title, an enabled flag, a visible flag and a state as
 * LiveData, along with a state setter and reset. States holds four shared State constants, built
 * with codes 0 to 3.
 */
package app.charging.items;

import androidx.lifecycle.LiveData;

import com.brinobex.presentation.mobile.viewmodel.State;

public interface StatefulViewModel {

    int DEFAULT_VALUE = 0;

    LiveData<String> getTitle();

    LiveData<Boolean> isEnabled();

    LiveData<Boolean> getVisible();

    LiveData<State> getState();

    void setState(State state);

    void reset();

    public static final class States {

        public static final States INSTANCE = new States();

        private States() {}

        public static final State LOADING = new State(0);

        public static final State IDLE = new State(1);

        public static final State SUCCESS = new State(2);

        public static final State FAILURE = new State(3);

    }
}
