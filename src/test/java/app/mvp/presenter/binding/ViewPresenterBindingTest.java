/*
 * Drives ViewPresenterBinding through its loader callbacks with a presenter that logs each
 * lifecycle call. The first presenter delivered by onLoadFinished is attached to the view and
 * router given to the constructor and kept in presenter. Later deliveries are ignored.
 * onLoaderReset throws IllegalStateException until release has stopped the held presenter; after
 * that it clears it.
 */
package app.mvp.presenter.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.mvp.lifecycle.RoutedLifecycle;

public class ViewPresenterBindingTest {

    /** Records what the binding does to it. */
    static final class RecordingPresenter implements RoutedLifecycle<Object, Object> {
        /**
         * One entry per call, in call order. attach records its arguments by string concatenation,
         * so the tests' "view" and "router" give "attach view router".
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void attach(Object view, Object router) {
            calls.add("attach " + view + " " + router);
        }

        @Override
        public void start() {
            calls.add("start");
        }

        @Override
        public void stop() {
            calls.add("stop");
        }
    }

    @Test
    public void firstLoadedPresenterIsAttachedAndLaterOnesAreIgnored() {
        ViewPresenterBinding<Object, Object, RecordingPresenter> binding =
                new ViewPresenterBinding<>("view", "router", null);
        RecordingPresenter first = new RecordingPresenter();
        RecordingPresenter second = new RecordingPresenter();

        binding.onLoadFinished(null, first);
        binding.onLoadFinished(null, second);

        assertSame(first, binding.presenter);
        assertEquals(List.of("attach view router"), first.calls);
        // An empty log shows the second presenter was neither attached nor started.
        assertEquals(List.of(), second.calls);
    }

    @Test
    public void releaseStopsThePresenterSoTheLoaderMayReset() {
        ViewPresenterBinding<Object, Object, RecordingPresenter> binding =
                new ViewPresenterBinding<>("view", "router", null);
        RecordingPresenter presenter = new RecordingPresenter();
        binding.onLoadFinished(null, presenter);

        // The order matters here: a reset while a presenter is still held must throw rather than
        // drop it silently.
        try {
            binding.onLoaderReset(null);
            fail("a reset while the presenter is held must fail");
        } catch (IllegalStateException expected) {
            // release has to come first
        }
        // release adds only "stop" to the log, and the reset after it then succeeds and clears
        // presenter to null.
        binding.release();
        binding.onLoaderReset(null);

        assertNull(binding.presenter);
        assertEquals(List.of("attach view router", "stop"), presenter.calls);
    }
}
