/*
 * Maps animation time to progress with a damped cosine.
 */
package za.valnolio.teach.business;

import android.view.animation.Interpolator;

/**
 * Интерполятор "пружинки" для звёзд оценки: затухающие колебания к концу анимации.
 */
public class myBounceInterpolator implements Interpolator {
    private final double mAmplitude;
    private final double mFrequency;

    public myBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // Computes 1 − e^(−t/amplitude)·cos(frequency·t). This is 0 at t = 0 and can overshoot 1.
        // With amplitude 0.2 and frequency 20, t = 0.1 gives about 1.25 and t = 1 about 0.997.
        return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) * Math.cos(mFrequency * time) + 1);
    }
}
