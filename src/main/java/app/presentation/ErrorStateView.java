/*
 * Shows an error message in a Lottie-backed view and slides the message container sideways in step
 * with the animation. navigateTo makes the root visible, sets the text and starts playback, and
 * close hides the root again. The constructor links two listeners through one BooleanRef.
 * AnimationStateListener flips the flag on start, end and cancel. A position callback, installed
 * once the composition loads, reads the flag to decide whether the container follows the layer's x
 * or sits at 0.
 */
package app.presentation;

import android.graphics.PointF;
import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;
import com.brinobex.dev.ILogger;

import java.util.Iterator;

import app.ext.common.CommonExtensionsKt;
import app.ui.binding.LottieAnimationBinding;

public final class ErrorStateView implements Navigator {
    public final LinearLayout errorContainer;
    public final LottieAnimationBinding binding;
    public final ILogger logger;


    @Override // Navigator
    public void close() {
        View root = binding.getRoot();
        x1.m.b.i.c(root, "binding.root");
        // 8 is View.GONE, so the hidden error view also takes no layout space.
        root.setVisibility(8);
    }

    @Override // Navigator
    public void navigateTo(String str) {
        x1.m.b.i.d(str, "error");
        View root = binding.getRoot();
        x1.m.b.i.c(root, "binding.root");
        // 0 is View.VISIBLE; the root is shown before the text is set and playback starts.
        root.setVisibility(0);
        binding.setText(str);
        binding.animationView.playAnimation();
    }

    public ErrorStateView(LottieAnimationBinding lottieAnimationBinding) {
        x1.m.b.i.d(lottieAnimationBinding, "binding");
        this.binding = lottieAnimationBinding;
        this.logger = CommonExtensionsKt.logger;
        LinearLayout linearLayout = lottieAnimationBinding.layout;
        x1.m.b.i.c(linearLayout, "binding.errorView");
        this.errorContainer = linearLayout;
        final LottieAnimationView lottieAnimationView = lottieAnimationBinding.animationView;
        x1.m.b.i.c(lottieAnimationView, "binding.animationView");
        // Starts false, so the position callback pins x to 0 until the first onAnimationStart.
        final kotlin.jvm.internal.Ref.BooleanRef animating = new kotlin.jvm.internal.Ref.BooleanRef();
        animating.element = false;
        // This listener is the only code here that writes animating; the value callback below only
        // reads it.
        AnimationStateListener animationStateListener = new AnimationStateListener(animating);
        lottieAnimationView.addAnimatorListener(animationStateListener);
        // Once the composition is loaded, the error view follows the x position of the "movingLayer" while animating
        LottieOnCompositionLoadedListener compositionListener = new LottieOnCompositionLoadedListener() {
            @Override // LottieOnCompositionLoadedListener
            public final void onCompositionLoaded(LottieComposition composition) {
                // Only layers that resolve from the name movingLayer get a callback. If none
                // resolve, nothing is added and the container never moves.
                KeyPath keyPath = new KeyPath("movingLayer");
                Iterable paths = lottieAnimationView.resolveKeyPath(keyPath);
                x1.m.b.i.c(paths, "paths");
                Iterator it = paths.iterator();
                while (it.hasNext()) {
                    // A TRANSFORM_POSITION value callback supplies the layer's position for each
                    // frame in place of the animated value.
                    lottieAnimationView.addValueCallback((KeyPath) it.next(), LottieProperty.TRANSFORM_POSITION, new SimpleLottieValueCallback<PointF>() {
                        @Override // SimpleLottieValueCallback
                        public final PointF getValue(LottieFrameInfo<PointF> frameInfo) {
                            float f = 0.0f;
                            // While animating, x is interpolated linearly between the keyframe's
                            // start and end x. For example, start 10, end 50 and progress 0.25
                            // give 10 + 40 × 0.25 = 20. Otherwise x stays 0.
                            if (animating.element) {
                                x1.m.b.i.c(frameInfo, "it");
                                PointF pointF = frameInfo.getStartValue();
                                float f2 = pointF.x;
                                PointF pointF2 = frameInfo.getEndValue();
                                f = ((pointF2.x - f2) * frameInfo.getLinearKeyframeProgress()) + f2;
                            }
                            x1.m.b.i.c(frameInfo, "it");
                            PointF pointF3 = frameInfo.getStartValue();
                            // y always comes from the keyframe's start value, so within a keyframe
                            // the layer does not move vertically.
                            float f3 = pointF3.y;
                            PointF pointF4 = new PointF(f, f3);
                            // The same x drives the container's translationX, so the message moves
                            // with the layer. Once animating is false, any later evaluation yields
                            // 0 and puts it back.
                            errorContainer.setTranslationX(pointF4.x);
                            return pointF4;
                        }
                    });
                }
            }
        };
        // The value callbacks need a loaded composition to resolve key paths, so they are
        // installed from this listener rather than in the constructor.
        lottieAnimationView.addLottieOnCompositionLoadedListener(compositionListener);
    }
}
