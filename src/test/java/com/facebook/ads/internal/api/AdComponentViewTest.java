/*
 * Checks that AdComponentView passes its view calls to the AdComponentViewApi returned by the
 * provider given to attachAdComponentViewApi, and that attaching calls onAttachedToView.
 */
package com.facebook.ads.internal.api;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdComponentViewTest {

    @Test
    public void viewCallsGoToTheApiItsProviderGives() {
        List<String> calls = new ArrayList<>();
        // A dynamic proxy implements the API by logging each method name in call order and
        // returning null.
        AdComponentViewApi api = (AdComponentViewApi) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {AdComponentViewApi.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        // The empty braces make an anonymous subclass, which is what gets instantiated.
        AdComponentView view = new AdComponentView(RuntimeEnvironment.getApplication()) {
        };

        view.attachAdComponentViewApi(() -> api);
        view.onMeasure(10, 20);
        view.onVisibilityChanged(view, View.INVISIBLE);
        view.onWindowFocusChanged(true);
        view.setLayoutParams(new ViewGroup.LayoutParams(30, 40));

        // The exact match means the attach comes first and each of the four view calls is
        // forwarded once, in order.
        assertEquals(Arrays.asList("onAttachedToView", "onMeasure", "onVisibilityChanged", "onWindowFocusChanged",
                "setLayoutParams"), calls);
    }
}
