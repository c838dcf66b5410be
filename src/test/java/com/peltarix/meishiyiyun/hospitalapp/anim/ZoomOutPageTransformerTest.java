/*
 * Drives ZoomOutPageTransformer over page positions from -2 to 3, applying it to a fresh View each
 * time and checking the resulting scale, horizontal shift and alpha.
 */
package com.peltarix.meishiyiyun.hospitalapp.anim;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZoomOutPageTransformerTest {

    /**
     * Scale X and Y must match within 1e-6, and alpha must stay exactly 1. The expected table is
     * symmetric: scale falls from 1 at position 0 to 0.8 at ±1 (0.9 at ±0.5), the shift has the
     * opposite sign to the position, and beyond ±1 the page keeps 0.8 with no shift.
     */
    private static void assertPage(float position, float scale, float translationX) {
        View page = new View(RuntimeEnvironment.getApplication());
        new ZoomOutPageTransformer().transformPage(page, position);
        String at = "position " + position;
        assertEquals(at, scale, page.getScaleX(), 1e-6f);
        assertEquals(at, scale, page.getScaleY(), 1e-6f);
        assertEquals(at, translationX, page.getTranslationX(), 1e-6f);
        assertEquals(at, 1f, page.getAlpha(), 0f);
    }

    @Test
    public void pagesShrinkTowardsTheEdgesAndStayAtMinimumBeyond() {
        assertPage(-2f, 0.8f, 0f);
        assertPage(-1f, 0.8f, 1.6f);
        assertPage(-0.5f, 0.9f, 1.8f);
        assertPage(0f, 1f, 0f);
        assertPage(0.5f, 0.9f, -1.8f);
        assertPage(1f, 0.8f, -1.6f);
        assertPage(3f, 0.8f, 0f);
    }
}
